/*
 * Keeps shared, mutable theme lookups in one object: a theme list, id-to-path and path-to-id maps,
 * and helpers that derive a theme's name and media file from its folder path. Nothing in this
 * object fills the collections.
 */
package app.dao

import com.base.edgelightinglibrary.db.bean.ThemeObj
import com.syvetor.mobile.number.locationfinder.callerid.R
import java.io.File

/**
 * The call-theme catalogue loaded at start (CustomApp) from assets caller_screen/base and
 * caller_screen/main: each theme's folder under filesDir and its id (-5, -6, ...).
 */
object ThemeStore {
    @JvmField
    var rootDir: String = ""

    /** Text of asset caller_screen/base. */
    @JvmField
    var baseConfig: String? = null

    @JvmField
    val themes = ArrayList<ThemeObj>()

    @JvmField
    val idsByPath = HashMap<String, Long>()

    @JvmField
    val pathsById = HashMap<Long, String>()

    /** Base URL of the theme downloads: the setting R.string.theme_server_url. */
    val themesRoot: String
        get() = EdgeLightingRegistry.instance.context.getString(R.string.theme_server_url)

    /** The theme's name: the last segment of its folder path. */
    @JvmStatic
    fun themeKey(path: String): String = path.trimEnd('/').substringAfterLast('/')

    /** The style that picks the accept/reject icons: the theme's name. */
    @JvmStatic
    fun styleOf(path: String): String? = themeKey(path).ifEmpty { null }

    /**
     * The theme's downloaded media (`<name>.svga` for svga themes, else `video.mp4`) inside its
     * folder, or null while it is not downloaded.
     */
    @JvmStatic
    fun themeDirOf(path: String): File? {
        val name = themeKey(path)
        // A name containing "svga" looks for "<name>.svga", e.g. "x_svga" gives "x_svga.svga";
        // every other name uses video.mp4.
        val file = if (name.contains("svga")) File(path, "$name.svga") else File(path, "video.mp4")
        // A missing or zero-length file counts as not downloaded.
        return if (file.isFile && file.length() > 0) file else null
    }
}
