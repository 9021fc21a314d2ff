/*
 * A CompassListener whose update and reset callbacks both do nothing, so compass events are
 * ignored here.
 */
package com.syvetor.mobile.number.locationfinder.callerid.streetview

import support.CompassListener

class CompassNoOpListener : CompassListener {

    override fun onCompassUpdate() {
    }

    override fun onCompassReset() {
    }
}
