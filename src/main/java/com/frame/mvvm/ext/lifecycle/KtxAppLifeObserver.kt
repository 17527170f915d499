package com.frame.mvvm.ext.lifecycle

import androidx.lifecycle.LifecycleObserver

/**
 * Observer of the whole process's lifecycle, added to ProcessLifecycleOwner by AppInitProvider.
 */
object KtxAppLifeObserver : LifecycleObserver
