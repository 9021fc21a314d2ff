/*
 * Pairs a click action with its last click time in milliseconds.
 */
package app.ui

internal class ClickAction(val action: () -> Unit) {
    var lastClickTime = 0L
}
