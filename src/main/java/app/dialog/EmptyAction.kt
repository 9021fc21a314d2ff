/*
 * A shared no-op callback for places that need a () -> Unit action.
 */
package app.dialog

internal object EmptyAction: () -> Unit {
    override fun invoke() = Unit
}
