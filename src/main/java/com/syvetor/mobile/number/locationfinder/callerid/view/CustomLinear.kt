package com.syvetor.mobile.number.locationfinder.callerid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The LinearLayout that the screens' layouts use as the holder of a banner ad. */
class CustomLinear @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
