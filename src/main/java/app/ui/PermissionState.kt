/*
 * The three possible outcomes of a permission request, carrying no extra data.
 */
package app.ui

/** Outcome of a runtime permission request, as the permission-guide screens show it. */
enum class PermissionState {
    ACCEPTED,
    DENIED,
    PERMANENTLY_DENIED,
}
