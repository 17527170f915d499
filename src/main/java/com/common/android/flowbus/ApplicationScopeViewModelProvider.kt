/*
 * Keeps one process-wide ViewModelStore and hands out the EventBusCore held in it, so every caller
 * of eventBusCore shares one instance.
 */
package com.common.android.flowbus

import androidx.annotation.RestrictTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import push.PushTracker

/**
 * Creates ViewModels scoped to the whole application's lifecycle
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object ApplicationScopeViewModelProvider : ViewModelStoreOwner {
    private val store = ViewModelStore()
    override fun getViewModelStore(): ViewModelStore = store
    /**
     * Lazy so PushTracker.application is first read on the first eventBusCore access, not when the
     * object loads.
     */
    private val viewModelProviderLazy: Lazy<ViewModelProvider> = lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(PushTracker.application))
    }

    val eventBusCore: ViewModel
        get() = viewModelProviderLazy.value[EventBusCore::class.java]
}
