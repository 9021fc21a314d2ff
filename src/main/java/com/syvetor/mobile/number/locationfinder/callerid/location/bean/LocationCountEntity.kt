/*
 * Bundles the latest uploaded location, per-tab counts and a flag; each field defaults to null.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean

data class LocationCountEntity(
    var userLocationLatest: LocationUploadEntity? = null,
    var DataLocationCount: List<DateVO>? = null,
    var hasLocationLatest:Boolean? = null
)
