/*
 * Room row in saved_contacts marking one contact id as starred. Only the generated id is the key,
 * so the same contactId can appear in more than one row.
 */
package com.syvetor.mobile.number.locationfinder.callerid.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "saved_contacts")
data class StaredContactEntity(
    val contactId: Long,
    @PrimaryKey(true)
    val id: Int = 0
)
