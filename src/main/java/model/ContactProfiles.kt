/*
 * Holds a contact name with an integer profile value.
 */
package model

data class ContactProfiles(
    val name: String,
    val profile: Int,
)
