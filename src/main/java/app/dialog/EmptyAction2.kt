/*
 * A shared do-nothing callback used as a default dialog action.
 */
package app.dialog

object EmptyAction2 : () -> Unit {
    override fun invoke() {
        // 这是一个空函数
    }
}
