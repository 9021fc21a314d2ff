/*
 * Seeds default border color groups when EdgeSettings' borderColorGroupId is -1L. It builds two
 * gradient groups and saves them through ColorGroupRepository. ColorGroupSaveCallback then marks
 * ColorPalette initialized. With any other id, nothing is saved and ColorPalette is marked
 * initialized right away.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import app.dao.ColorGroupRepository
import app.dao.EdgeSettings
import app.dao.EdgeSettingsWriter
import app.dao.LoadColorGroupsList

object DefaultColorGroupInit : (List<ELColorGroup?>) -> Unit {
    override fun invoke(it: List<ELColorGroup?>) {
        if (EdgeSettings.borderColorGroupId == -1L) {
            val colorGroups = ArrayList<ELColorGroup>()
            colorGroups.add(
                ELColorGroup(
                    0,
                    "",
                    1,
                    ELColorGroup.getColorsStr(ColorPalette.gradientColors1),
                    1,
                    "Abbey",
                    1
                )
            )
            // The id is stored here before the save runs, and ColorGroupSaveCallback stores the
            // first group's id again once the save calls back.
            EdgeSettingsWriter.setBorderColorGroupId(colorGroups[0].id)
            colorGroups.add(
                ELColorGroup(
                    0,
                    "",
                    1,
                    ELColorGroup.getColorsStr(ColorPalette.gradientColors2),
                    0,
                    "Julie",
                    2
                )
            )
            ColorGroupRepository.subscribeAndObserve(
                LoadColorGroupsList(colorGroups),
                ColorGroupSaveCallback(colorGroups),
                null
            )
        } else {
            ColorPalette.initialized = true
        }
    }
}
