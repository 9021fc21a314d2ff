/*
 * A WebViewClient with no overrides, so it keeps only the base class behaviour.
 */
package com.syvetor.mobile.number.locationfinder.callerid.streetview

import android.webkit.WebViewClient

class BlankWebViewClient : WebViewClient()
