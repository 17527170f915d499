package app.config

/**
 * Build-time switches. The new style shows the HEALTHY tab between EARNING and ME.
 */
object FeatureSwitch {
    @JvmStatic
    var useNewStyle = true

    @JvmStatic
    fun isUseNewStyle(): Boolean = useNewStyle
}
