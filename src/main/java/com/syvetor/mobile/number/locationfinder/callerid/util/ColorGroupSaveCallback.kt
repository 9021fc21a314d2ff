/*
 * Runs once the color groups are saved: marks ColorPalette initialized and stores the first
 * group's id as the border color group.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import app.dao.EdgeSettingsWriter

class ColorGroupSaveCallback(private val colorGroups: ArrayList<ELColorGroup>) : (List<ELColorGroup?>) -> Unit {
    override fun invoke(it: List<ELColorGroup?>) {
        ColorPalette.initialized = true
        EdgeSettingsWriter.setBorderColorGroupId(colorGroups[0].id)
    }
}
