/*
 * Another shared no-op () -> Unit, which behaves the same as EmptyAction.
 */
package app.dialog

internal object EmptyLambdaAction: () -> Unit {
    override fun invoke() = Unit
}
