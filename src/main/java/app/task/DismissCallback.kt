package app.task

/**
 * 以 false 通知外部回调
 *
 * @param callback 外部传入的回调，null 时不执行任何操作
 */
class DismissCallback(
    private val callback: ((Boolean) -> Unit)?
) : () -> Unit {
    /**
     * This always reports false. A null callback makes it a no-op.
     */
    override fun invoke() {
        callback?.invoke(false)
    }
}
