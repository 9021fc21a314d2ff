/*
 * Holds one call theme's folder path, local flag, preview resource and head shot. Its id is looked
 * up by path, falling back to -5 when the path is unknown.
 */
package com.base.edgelightinglibrary.db.bean

/**
 * A downloadable call theme: its folder under filesDir, whether it is local, and its preview mipmap.
 */
class ThemeObj(@JvmField var path: String, @JvmField var local: Boolean, @JvmField var previewImg: Int) {
    @JvmField
    var headShot: String = ""

    /** Theme ids are -5, -6, ... in catalogue order (ThemeStore.idsByPath). */
    val themeId: Long
        get() = app.dao.ThemeStore.idsByPath[path] ?: -5L
}
