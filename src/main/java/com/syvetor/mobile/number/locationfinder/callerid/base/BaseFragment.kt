package com.syvetor.mobile.number.locationfinder.callerid.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the dialer's tab fragments: each inflates the layout it names. */
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
