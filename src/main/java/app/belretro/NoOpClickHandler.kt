/*
 * A shared click action that deliberately ignores the clicked view.
 */
package app.belretro

/** 空点击处理，不做任何事。 */
object NoOpClickHandler : (android.view.View) -> Unit {
    override fun invoke(_view: android.view.View) {
        // intentionally empty
    }
}
