package com.frame.mvvm.ext.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Observer of the whole process's lifecycle, added to ProcessLifecycleOwner by AppInitProvider.
 */
object KtxAppLifeObserver : DefaultLifecycleObserver
