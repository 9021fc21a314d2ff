/*
 * Parses a place-search response body into AddressBasicBean objects for whoever set the listener.
 * A null body means the request failed and clears the search. A body that does not parse is
 * delivered as a null list. With no listener set, the result is dropped.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.AddressBasicBean

/** Reads a place-search answer (a JSON array of places) and tells the listener. */
class AddressSearcher {
    var listener: Listener? = null

    interface Listener {
        fun onSearchCleared()
        fun onAddressesLoaded(addresses: MutableList<AddressBasicBean>?)
    }

    /** A failed request clears the search; an unreadable answer loads nothing (null). */
    fun onResponse(body: String?) {
        if (body == null) {
            listener?.onSearchCleared()
            return
        }
        val places: MutableList<AddressBasicBean>? = try {
            // The TypeToken carries the list's element type, which Java generics would otherwise
            // erase. Malformed JSON throws JsonSyntaxException, a subclass of the caught type.
            Gson().fromJson(body, object : TypeToken<MutableList<AddressBasicBean>>() {}.type)
        } catch (e: JsonParseException) {
            null
        }
        listener?.onAddressesLoaded(places)
    }
}
