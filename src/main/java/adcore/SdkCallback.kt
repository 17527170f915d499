package adcore

/** Told once the AppLovin SDK has initialised (or failed to, so waiting preloads go on). */
interface SdkCallback {
    fun onInitialized()
}
