/*
 * Pairs an edge-lighting color group and a theme with a preview image resource. previewTag 1 or 2
 * selects a mipmap icon and any other tag gives 0. Only a null color group falls back to the
 * theme's previewImg, then to 0.
 */
package model

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.base.edgelightinglibrary.db.bean.ThemeObj
import com.syvetor.mobile.number.locationfinder.callerid.R

data class CallerThemesEntity(
    val edgeLightingColorGroup: ELColorGroup?,
    val themeEntity: ThemeObj?,
    val previewImageId: Int = edgeLightingColorGroup?.let {
        when (it.previewTag) {
            1 -> R.mipmap.icon_theme_pv_love
            2 -> R.mipmap.icon_theme_pv_color
            else -> 0
        }
    } ?: themeEntity?.previewImg ?: 0,
)
