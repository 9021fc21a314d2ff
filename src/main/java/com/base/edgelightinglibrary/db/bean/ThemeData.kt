/*
 * Parses the theme catalogue JSON into a list of folder names with Gson. Null or empty input
 * yields null rather than an empty catalogue.
 */
package com.base.edgelightinglibrary.db.bean

import com.google.gson.Gson

/**
 * The theme catalogue read from assets caller_screen/main: {"lists":[{"folder":"..."}]}.
 */
class ThemeData {
    var lists: ArrayList<Folder> = ArrayList()

    class Folder {
        var folder: String = ""
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String?): ThemeData? =
            if (json.isNullOrEmpty()) null else Gson().fromJson(json, ThemeData::class.java)
    }
}
