/*
 * Gives each built-in call theme, by position, the avatar constant that its preview shows.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import com.syvetor.mobile.number.locationfinder.callerid.util.AvatarUtils

/** The contact shown on each built-in call theme, in catalogue order. */
object ThemeAssets {
    @JvmField
    val headShots = arrayOf(
        AvatarUtils.JULIE, AvatarUtils.ABBEY, AvatarUtils.ALICE,
        AvatarUtils.DORIS, AvatarUtils.CATHY, AvatarUtils.ANNA
    )
}
