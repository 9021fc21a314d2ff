/*
 * Shows the device contacts as a searchable list, gated on the READ_CONTACTS permission. The view
 * model comes from the host activity, so its loadingState and sectionsLive are shared with
 * anything else scoped to that activity. onViewCreated observes loadingState and switches the
 * screen between the search list and a permission guide. requestContactPermission passes the
 * outcome to ContactPermissionCallback, and onActivityResult reloads contacts for one request
 * code.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.base.FragmentViewBindingDelegate
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactSaAdapter
import com.syvetor.mobile.number.locationfinder.callerid.databinding.FragmentContactBinding
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.ContactViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.PermissionState
import app.dialer.handlers.ContactItemClickHandler
import app.dialer.handlers.ContactPermissionCallback
import app.dialer.handlers.FragmentItemClickHandler
import app.dialer.handlers.SearchTextWatcher

class ContactFragment : Fragment(R.layout.fragment_contact) {

    /**
     * Replaced each time loadingState reaches ACCEPTED; the sections observer reads this field
     * instead of a captured adapter, so it updates whichever adapter was built last.
     */
    var contactAdapter: ContactSaAdapter? = null
    val binding by FragmentViewBindingDelegate(FragmentContactBinding::class.java, this)
    /**
     * Assigned in onViewCreated only when the fragment is attached to an activity.
     */
    lateinit var contactViewModel: ContactViewModel

    /**
     * Cleared as soon as a permission request starts; nothing in this class sets it back to true.
     */
    var needsPermissionCheck = true

    @JvmField
    var hasPendingLoad = false

    fun requestContactPermission(activity: FragmentActivity, fromUser: Boolean) {
        needsPermissionCheck = false
        // The result goes to the view model's loadingState, whose ACCEPTED branch shows and loads
        // the list.
        (activity as BaseActivity).requestPermission(
            arrayOf("android.permission.READ_CONTACTS"), false,
            ContactPermissionCallback(this, fromUser)
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 274 triggers a reload; other results just go to the superclass. This
        // reload passes true to refreshContacts, unlike the false used when the permission is
        // accepted.
        if (requestCode == 274) {
            lifecycleScope.launch(Dispatchers.IO) {
                context?.let { contactViewModel.refreshContacts(it, true) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Keyed on the activity, so a recreated view gets the same view model instance and its
            // current state.
            contactViewModel = ViewModelProvider(it)[ContactViewModel::class.java]
            // Observed with this fragment's view as lifecycle owner, so this observer lives as long
            // as the view; reaching ACCEPTED again builds a new adapter and
            // adds another sections observer and another text listener.
            contactViewModel.loadingState.observe(viewLifecycleOwner) { s ->
                when (s) {
                    PermissionState.ACCEPTED -> {
                        EventTracker.logEvent("contacts_tab_display", "with_permission_contact")
                        binding.groupSearch.visibility = View.VISIBLE
                        binding.permissionGuide.visibility = View.GONE
                        contactAdapter = ContactSaAdapter(it, emptyList()).apply {
                            itemClickListener = ContactItemClickHandler(this@ContactFragment)
                            locateListener = FragmentItemClickHandler(this@ContactFragment)
                        }
                        binding.rvContact.adapter = contactAdapter
                        contactViewModel.sectionsLive.observe(viewLifecycleOwner) { sections ->
                            contactAdapter?.setList(sections)
                        }
                        // Launched in the fragment's lifecycleScope on Dispatchers.IO, so the load
                        // runs off the main thread and is cancelled when the fragment is
                        // destroyed, not when only its view is.
                        lifecycleScope.launch(Dispatchers.IO) {
                            contactViewModel.refreshContacts(it, false)
                        }
                        binding.etSearch.addTextChangedListener(SearchTextWatcher(this@ContactFragment))
                        // Returns true only for the search action, marking it consumed with no
                        // further work here; any other action falls through to default handling.
                        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
                            actionId == EditorInfo.IME_ACTION_SEARCH
                        }
                    }

                    PermissionState.DENIED -> {
                        EventTracker.logEvent("contacts_tab_display", "without_permission_contact")
                        binding.groupSearch.visibility = View.GONE
                        binding.permissionGuide.visibility = View.VISIBLE
                        // The false flag comes with a click action: tapping the guide calls
                        // requestContactPermission with fromUser set to true.
                        binding.permissionGuide.showPermissionPrompt(
                            getString(R.string.common_title_contacts),
                            R.mipmap.icon_contact_permission, false,
                        ) {
                            requestContactPermission(it, true)
                        }
                    }

                    PermissionState.PERMANENTLY_DENIED -> {
                        EventTracker.logEvent("contacts_tab_display", "without_permission_contact")
                        binding.groupSearch.visibility = View.GONE
                        binding.permissionGuide.visibility = View.VISIBLE
                        // Unlike DENIED, the flag is true and no click action is passed, so this
                        // guide offers no way to request the permission again.
                        binding.permissionGuide.showPermissionPrompt(
                            getString(R.string.common_title_contacts),
                            R.mipmap.icon_contact_permission, true, null
                        )
                    }

                    // loadingState is nullable; until a state is set, the screen is left
                    // unchanged.
                    null -> {}
                }
            }
        }
    }
}
