package app.utils

import java.io.File

/**
 * Stand-in for the on-device prediction models (no model files ship with the app): every request
 * gets no labels, which callers read as "none".
 */
object ModelRequest {
    enum class Feature {
        MTML_INTEGRITY_DETECT
    }

    /** One model to fetch: its name, version and rule file URL; the model and rule file once loaded. */
    class Item(@JvmField val name: String, @JvmField val version: Int, @JvmField val ruleUrl: String?) {
        @JvmField
        var model: ModelConfig? = null
        @JvmField
        var ruleFile: File? = null
    }

    @JvmStatic
    fun execute(feature: Feature, dense: Array<FloatArray>, texts: Array<String>): Array<String?>? = null
}
