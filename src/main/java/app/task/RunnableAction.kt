/*
 * Adapts a nullable Runnable to a Kotlin function type, so a null runnable does nothing.
 */
package app.task

class RunnableAction(public val runnable: Runnable?) : () -> Unit {

	override fun invoke() {
		runnable?.run()
	}
}
