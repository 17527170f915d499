// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's activation flag: set once
// MatrixViewUtils.initialize has run, so a second call does nothing. It is no licence check.
package activation

class ActivationGuard {
    @JvmField
    var activated = false
}
