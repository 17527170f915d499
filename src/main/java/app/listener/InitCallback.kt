package app.listener

/** Told after the ad SDK is ready, to preload again for the activity now on top. */
interface InitCallback {
    fun onActivityResumed()
}
