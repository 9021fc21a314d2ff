/*
 * Hands a loaded color group to the wrapped callback, substituting the palette's default group for
 * null.
 */
package app.dao

import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import com.base.edgelightinglibrary.db.bean.ELColorGroup

class ColorGroupNullableCallback(private val onVisibility: (ELColorGroup) -> Unit) :
    Function1<ELColorGroup?, Unit> {
    override fun invoke(it: ELColorGroup?) {
        onVisibility(it ?: ColorPalette.defaultColorGroup())
    }
}
