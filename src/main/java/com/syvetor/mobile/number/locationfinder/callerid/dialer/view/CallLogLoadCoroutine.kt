/*
 * Asks the fragment's view model, if it has one, to load more call logs.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

suspend fun callLogLoadCoroutine(fragment: CallLogFragment) {
    fragment.viewModel?.loadMoreCallLogs(fragment.context)
}
