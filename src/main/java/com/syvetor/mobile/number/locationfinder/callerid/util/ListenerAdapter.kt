package com.syvetor.mobile.number.locationfinder.callerid.util

/** Passes a search request's answer to the searcher. */
class ListenerAdapter(val searcher: AddressSearcher) : (String?) -> Unit {
    override fun invoke(body: String?) {
        searcher.onResponse(body)
    }
}
