/*
 * Logs a delete click for the preview screen, tagging the event with the screen name plus
 * ",delete". It then hands the group to the repository with an existence check. The selection
 * handler and the error callback share one FinishOnResult, which closes the preview.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import analytics.EventTracker
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import app.dao.ColorGroupExistenceCheck
import app.dao.ColorGroupRepository
import app.dao.ColorGroupSelectionHandler
import app.dao.ErrorCallbackFalse

class DeleteThemeAction(private val colorGroup: ELColorGroup, private val activity: PreviewELActivity) : () -> Unit{
    override fun invoke() { 
        EventTracker.logEvent("theme_preview_page_click",activity.screenName + ",delete")
        val callback = FinishOnResult(activity)
        ColorGroupRepository.subscribeAndObserve(
            ColorGroupExistenceCheck(colorGroup), ColorGroupSelectionHandler(colorGroup,callback),
            ErrorCallbackFalse(callback),)
    }
    
    
}
