/*
 * Holds the fixed list of hex colour strings that avatars are drawn from.
 */
package avatar

/** The avatar colours a user can get (one is picked at random and kept). */
object AvatarColors {
    @JvmStatic
    val colors: MutableList<String> = mutableListOf("#00B031", "#FF7629", "#8638EA", "#3B6BE8")
}
