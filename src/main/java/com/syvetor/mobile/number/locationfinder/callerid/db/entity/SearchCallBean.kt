/*
 * Plain holder, not a Room entity, pairing an optional phone number and name with an optional
 * contact id.
 */
package com.syvetor.mobile.number.locationfinder.callerid.db.entity

data class SearchCallBean(
    val phoneNumber: String?,
    val name: String?,
    val contactId: Long? = null
)
