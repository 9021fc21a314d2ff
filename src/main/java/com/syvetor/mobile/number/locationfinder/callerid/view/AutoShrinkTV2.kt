package com.syvetor.mobile.number.locationfinder.callerid.view

import android.content.Context
import android.util.AttributeSet

/** The second form of the shrinking text view (contact detail's edit label). */
class AutoShrinkTV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AutoShrinkText(context, attrs, defStyleAttr)
