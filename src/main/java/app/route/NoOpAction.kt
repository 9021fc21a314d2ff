/*
 * Shared action that does nothing, for places requiring a () -> Unit.
 */
package app.route

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
