/*
 * An Application base that puts itself into AppHolder on start, clears `contextHolder`, and
 * creates one ViewModelStore that serves as the app-wide store.
 */
package app.bootstrap

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import holder.AppHolder

open class MvvmApplication : Application(), ViewModelStoreOwner {

    private lateinit var mAppViewModelStore: ViewModelStore

    override fun onCreate() {
        super.onCreate()
        // 赋值
        AppHolder.app = this
        AppHolder.contextHolder = null
        mAppViewModelStore = ViewModelStore()
    }

    /**
     * This is final so subclasses keep this store. Calling it before onCreate throws.
     */
    final override fun getViewModelStore(): ViewModelStore {
        return this.mAppViewModelStore
    }
}
