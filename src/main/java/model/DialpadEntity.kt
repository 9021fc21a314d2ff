/*
 * A dialpad key's string with its optional list of letters.
 */
package model

data class DialpadEntity(
    val string: String,
    val letters: List<String>?,
)
