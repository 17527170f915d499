package app.utils

/**
 * Stand-in for the on-device prediction models (no model files ship with the app): every request
 * gets no labels, which callers read as "none".
 */
object ModelRequest {
    enum class Feature {
        MTML_INTEGRITY_DETECT
    }

    @JvmStatic
    fun execute(feature: Feature, dense: Array<FloatArray>, texts: Array<String>): Array<String?>? = null
}
