/*
 * Mutable holder for one place returned by a search, with a nested Address for the named parts.
 * Coordinates default to 0.0, and every text field, or the whole Address, may stay null.
 */
package com.syvetor.mobile.number.locationfinder.callerid.db.entity

/** One place of a place-search answer (JSON keys as the search service names them). */
class AddressBasicBean {
    var lat: Double = 0.0
    var lon: Double = 0.0
    var display_name: String? = null
    var address: Address? = null

    class Address {
        var village: String? = null
        var city: String? = null
        var county: String? = null
        var state: String? = null
        var country: String? = null
    }
}
