/*
 * Stateless singleton callback whose invocation does nothing.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

object ShareCancelCallback : () -> Unit {
    override fun invoke() { }
}
