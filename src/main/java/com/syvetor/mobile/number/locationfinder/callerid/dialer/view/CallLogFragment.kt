/*
 * Shows the device call log in a list, using the call log view model shared across the host
 * activity. Permission state from frequentLiveData decides what is shown. Until ACCEPTED arrives,
 * a permission prompt is shown. On ACCEPTED, the fragment hides the prompt, starts the first page
 * load and registers a content observer that reloads the list when the call log changes. Each
 * callLogsLiveData emission rebuilds the adapter and switches between the empty group and the
 * list. The pending flags carry a user's tap through to the later ACCEPTED state, so the matching
 * "done" event is logged once.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.Manifest
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.CallLog
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialer.handlers.CallLogPermissionCallback
import app.ui.PermissionState
import app.ui.setOnClickAction
import app.ui.setVisible
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseFragment
import com.syvetor.mobile.number.locationfinder.callerid.base.FragmentViewBindingDelegate
import com.syvetor.mobile.number.locationfinder.callerid.calllog.CallerLogAdapter
import com.syvetor.mobile.number.locationfinder.callerid.databinding.FragmentCallLogBinding
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallLogViewModel
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import analytics.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.CallLogEntry

class CallLogFragment : BaseFragment(R.layout.fragment_call_log) {
    /**
     * Set when the prompt is tapped and cleared on the next ACCEPTED, so "permission_allow_done"
     * is logged once for each tap.
     */
    var allowPending = false
    /**
     * Set only when requestCallLogPermission is called with isFromSettings true, and cleared on
     * ACCEPTED.
     */
    private var settingsPending = false
    /**
     * Set after the first emission of either kind, empty or not. Once it is set, onResume starts
     * logging tab display events.
     */
    private var emptyLogged = false
    /**
     * Read from preferences on an IO coroutine, with 1 as the default when the key is absent.
     */
    var buttonStyle = 0
    var dialerTheme = 0
    @JvmField
    var viewModel: CallLogViewModel? = null
    val binding by FragmentViewBindingDelegate(FragmentCallLogBinding::class.java, this)

    // Reloads the list whenever the system call log changes
    private val callLogObserver = object : ContentObserver(Handler()) {
        // Returning true means the observer also receives change notifications caused by this
        // observer's own changes.
        override fun deliverSelfNotifications(): Boolean {
            return true
        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // The observer is unregistered only in onDestroy, so a change can arrive after the
            // view is gone; such changes are skipped.
            if (view == null) return
            lifecycleScope.launch(Dispatchers.IO) {
                activity?.let { viewModel?.reload(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity nothing is set up, including observers and click handlers.
        val activityCtx = activity ?: return

        viewModel = ViewModelProvider(activityCtx).get(CallLogViewModel::class.java)

        binding.apply {
            groupEmpty.visibility = View.GONE
            // The prompt is shown by default and stays until a permission state says otherwise.
            permissionGuide.visibility = View.VISIBLE
            permissionGuide.showPermissionPrompt(
                getString(R.string.call_logs),
                R.mipmap.icon_call_log_permission,
                false
            ) {
                allowPending = true
                EventTracker.logEvent("call_logs_page_click", "permission_allow_guide")
                requestCallLogPermission(activityCtx, isFromSettings = false)
            }
        }

        // Observed with this fragment's view as owner, so updates stop when the view is destroyed.
        viewModel?.callLogsLiveData?.observe(viewLifecycleOwner) { logs ->
            val callLogs = logs as ArrayList<CallLogEntry>
            binding.rvCallLog.run {
                // A fresh adapter is built on every emission, and its scroll listener replaces the
                // last one, so a scroll asks for one more page.
                val adapter = CallerLogAdapter(
                    callLogs,
                    CallLogItemClickListener(callLogs, this@CallLogFragment, activityCtx),
                    CallLogClickListener(this@CallLogFragment, callLogs)
                )
                // Removing the old listeners stops them from counting against the item count of a
                // discarded adapter.
                clearOnScrollListeners()
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val lm = recyclerView.layoutManager as LinearLayoutManager?
                            // Load the next page once the list is scrolled past 80%
                            if (lm != null && lm.findLastVisibleItemPosition() >= adapter.itemCount * 0.8f) {
                                EventTracker.logEvent("call_logs_page_click", "upload_more")
                                // This runs in the activity's scope rather than the fragment's, so
                                // the load continues even if this view is destroyed.
                                activityCtx.lifecycleScope.launch(Dispatchers.IO) {
                                    viewModel?.loadMoreCallLogs(activityCtx)
                                }
                            }
                        }
                    }
                })
                setAdapter(adapter)
            }

            if (callLogs.isEmpty()) {
                if (!emptyLogged) {
                    EventTracker.logEvent("call_logs_page_display", "without_call_log")
                    EventTracker.logEvent("call_logs_tab_display", "without_logs")
                    emptyLogged = true
                }
                binding.groupEmpty.setVisible(true)
                binding.rvCallLog.setVisible(false)
            } else {
                if (!emptyLogged) {
                    EventTracker.logEvent("call_logs_page_display", "with_call_log")
                    EventTracker.logEvent("call_logs_tab_display", "with_logs")
                    emptyLogged = true
                }
                binding.groupEmpty.setVisible(false)
                binding.rvCallLog.setVisible(true)

                val vm = viewModel
                // Fires once for each view model: firstPage stays true afterwards, and only a
                // newest entry whose type equals 2 sets it.
                if (vm != null && !vm.firstPage && callLogs[0].type == 2) {
                    vm.firstPage = true
                    EventTracker.logEvent("call_logs_tab_click", "dialpad_call_done")
                }
            }
        }

        viewModel?.frequentLiveData?.observe(viewLifecycleOwner) {
            // A null state falls into the else branch and changes nothing.
            when (it as PermissionState?) {
                PermissionState.ACCEPTED -> {
                    if (allowPending) {
                        allowPending = false
                        EventTracker.logEvent("call_logs_page_click", "permission_allow_done")
                    }
                    try {
                        // A registration failure is only printed; the prompt is still hidden and
                        // loading still starts.
                        activityCtx.contentResolver.registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (settingsPending) {
                        settingsPending = false
                        EventTracker.logEvent("call_logs_page_click", "permission_settings_done")
                    }
                    binding.permissionGuide.visibility = View.GONE
                    // The first page of the call log is read once the permission is there.
                    lifecycleScope.launch(Dispatchers.IO) { callLogLoadCoroutine(this@CallLogFragment) }

                    activityCtx.lifecycleScope.launch(Dispatchers.IO) {
                        // The constructor call comes before CountryPrefs.preferences is read, and
                        // that order is kept here and in onResume.
                        CountryPrefs(context)
                        buttonStyle = CountryPrefs.preferences.getInt("selected button style index", 1)
                        dialerTheme = CountryPrefs.preferences.getInt("selected dialer theme index", 1)
                    }
                }
                PermissionState.DENIED -> {
                    binding.groupEmpty.visibility = View.GONE
                    binding.permissionGuide.visibility = View.VISIBLE
                    // This installs the same tap handler as onViewCreated, so a later tap again
                    // sets allowPending and requests the permission.
                    binding.permissionGuide.showPermissionPrompt(
                        getString(R.string.call_logs),
                        R.mipmap.icon_call_log_permission,
                        false
                    ) {
                        allowPending = true
                        EventTracker.logEvent("call_logs_page_click", "permission_allow_guide")
                        requestCallLogPermission(activityCtx, isFromSettings = false)
                    }
                }
                PermissionState.PERMANENTLY_DENIED -> {
                    binding.groupEmpty.visibility = View.GONE
                    binding.permissionGuide.visibility = View.VISIBLE
                    // Passes true with no action, so this prompt offers no tap handler that
                    // requests the permission.
                    binding.permissionGuide.showPermissionPrompt(
                        getString(R.string.call_logs),
                        R.mipmap.icon_call_log_permission,
                        true,
                        null
                    )
                }
                else -> null
            }
        }

        binding.ivDialpad.setOnClickAction {
            EventTracker.logEvent("call_logs_tab_click", "dialpad_icon")
            // Hides the icon and clears syncing before showing the dial pad; the host activity
            // must be a CallActivity for the cast to work.
            binding.ivDialpad.visibility = View.GONE
            viewModel?.syncing = false
            (activityCtx as CallActivity).showDialpad()
        }
    }

    override fun onResume() {
        super.onResume()
        // Preferences are re-read on each resume, so style or theme changes made elsewhere are
        // picked up.
        lifecycleScope.launch(Dispatchers.IO) {
            CountryPrefs(context)
            buttonStyle = CountryPrefs.preferences.getInt("selected button style index", 1)
            dialerTheme = CountryPrefs.preferences.getInt("selected dialer theme index", 1)
        }
        // The tab event reflects the view model's current items, and only after the first list
        // emission has been logged.
        if (emptyLogged) {
            viewModel?.let {
                if (it.callLogItems.isNotEmpty()) {
                    EventTracker.logEvent("call_logs_tab_display", "with_logs")
                } else {
                    EventTracker.logEvent("call_logs_tab_display", "without_logs")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel?.release()
        }
        try {
            // The call goes through activity, which may already be null here; failures are
            // ignored.
            activity?.contentResolver?.unregisterContentObserver(callLogObserver)
        } catch (ignore: Exception) {
        }
    }

    fun requestCallLogPermission(activity: FragmentActivity, isFromSettings: Boolean) {
        // No request is made once the view is gone, and settingsPending is left unchanged in that
        // case.
        if (view == null) return
        if (isFromSettings) {
            settingsPending = true
        }
        // Requires a BaseActivity host. Any exception, including a failed cast, is swallowed and
        // no request is made.
        try {
            (activity as BaseActivity).requestPermission(
                arrayOf(Manifest.permission.READ_CALL_LOG),
                true,
                CallLogPermissionCallback(this@CallLogFragment)
            )
        } catch (ignore: Exception) {
        }
    }
}
