/*
 * Shows a favorites tab with two lists, starred contacts and frequently contacted ones, plus a
 * permission guide when contacts access is missing. onViewCreated takes both view models from the
 * host activity, sets up adapters whose clicks open the contact detail screen (request 274) or the
 * number location screen (275), and observes LiveData to fill the lists and switch the empty,
 * frequent and guide views. Frequent contacts are loaded on the IO dispatcher, and only while both
 * call log and contacts permissions are granted. Whenever either view model reports ACCEPTED, that
 * load runs again. Coming back from the detail screen refreshes the contacts so that edits show in
 * the lists.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseFragment
import com.syvetor.mobile.number.locationfinder.callerid.base.FragmentViewBindingDelegate
import com.syvetor.mobile.number.locationfinder.callerid.databinding.FragmentFavoriteBinding
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.FavoriteAdapter
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.FrequentlyContactAdapter
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallLogViewModel
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.ContactViewModel
import app.ui.PermissionState
import app.ui.setVisible
import app.listener.ItemClickListener
import app.listener.ValueCallback
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import app.dialer.handlers.FavoritePermissionCallback
import analytics.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteFragment : BaseFragment(R.layout.fragment_favorite) {
    fun interface FavoriteClickListener : ItemClickListener<ContactsEntity>
    fun interface FrequentClickListener : ValueCallback<ContactsEntity>
    fun interface FrequentLocateClickListener : ValueCallback<ContactsEntity>

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contactViewModel: ContactViewModel
    private lateinit var callLogViewModel: CallLogViewModel

    val binding: FragmentFavoriteBinding by FragmentViewBindingDelegate(FragmentFavoriteBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a host activity, setup stops here and nothing is observed. Scoping the view
        // models to the activity means other owners using the same activity get the same
        // instances.
        val context = activity ?: return
        contactViewModel = ViewModelProvider(context)[ContactViewModel::class.java]
        callLogViewModel = ViewModelProvider(context)[CallLogViewModel::class.java]
        val adapter =
            FavoriteAdapter(context, arrayListOf()) { _, data ->
                EventTracker.logEvent("contacts_favorites_tab_click", "favorites_contacts")
                val intent = Intent(activity, ContactDetailActivity::class.java)
                intent.putExtra("contact entity", data)
                // Request code 274 is matched in onActivityResult, which then refreshes the
                // contacts.
                startActivityForResult(intent, 274)
            }
        binding.rvFavorites.adapter = adapter
        // Observers use the view lifecycle as owner, so they are removed when this view is
        // destroyed.
        contactViewModel.starredContactsLive.observe(viewLifecycleOwner) {
            // A null value is ignored, so the previous list and visibility stay as they were.
            if (it != null) {
                // The adapter gets a fresh ArrayList copy of the observed list, and
                // notifyDataSetChanged redraws every row.
                adapter.contacts = arrayListOf(*it.toTypedArray())
                adapter.notifyDataSetChanged()
                if (it.isEmpty()) {
                    EventTracker.logEvent("contacts_favorites_tab_display", "without_favorites")
                    binding.groupEmpty.setVisible(true)
                    binding.rvFavorites.setVisible(false)
                } else {
                    EventTracker.logEvent("contacts_favorites_tab_display", "with_favorites")
                    binding.groupEmpty.setVisible(false)
                    binding.rvFavorites.setVisible(true)
                }
            }

        }
        val frequentlyContactAdapter = FrequentlyContactAdapter(context, arrayListOf(), {
            val intent = Intent(activity, ContactDetailActivity::class.java)
            // The cast throws ClassCastException if the adapter ever passes something other than a
            // ContactsEntity.
            intent.putExtra("contact entity", it as ContactsEntity)
            startActivityForResult(intent, 274)
        }, {
            val intent = Intent(activity, NumberLocationActivity::class.java)
            intent.putExtra("contact entity", it as ContactsEntity)
            // Request 275 has no case in onActivityResult, so returning from the location screen
            // does not refresh anything.
            startActivityForResult(intent, 275)
        })
        binding.rvFrequently.adapter = frequentlyContactAdapter
        contactViewModel.frequentContactsLive.observe(viewLifecycleOwner) {
            // The whole frequent section is hidden when the list is empty, while the starred list
            // keeps its own empty group.
            binding.groupFrequent.setVisible(it.isNotEmpty())
            if (it.isEmpty()) {
                EventTracker.logEvent("contacts_favorites_tab_display", "without_frequently")
            } else {
                EventTracker.logEvent("contacts_favorites_tab_display", "with_frequently")
            }
            frequentlyContactAdapter.contacts = arrayListOf(*it.toTypedArray())
            frequentlyContactAdapter.notifyDataSetChanged()
        }
        contactViewModel.loadingState.observe(viewLifecycleOwner) {
            when (it) {
                PermissionState.DENIED -> {
                    binding.permissionGuide.visibility = View.VISIBLE
                    // Tapping the prompt asks for READ_CONTACTS. The permanently denied branch
                    // below shows the prompt with no action.
                    binding.permissionGuide.showPermissionPrompt(getString(R.string.common_title_contacts), R.mipmap.icon_contact_permission, false) {
                        requestContactsPermission(context)
                    }
                }
                PermissionState.ACCEPTED -> {
                    binding.permissionGuide.visibility = View.GONE
                    loadFrequentContacts()
                    // A refresh runs only when the starred list is known and empty. A null value
                    // (nothing posted yet) gives null == true, which is false, so no refresh runs.
                    if (contactViewModel.starredContactsLive.value?.isEmpty()==true) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            contactViewModel.refreshContacts(context, false)
                        }
                    }
                }
                PermissionState.PERMANENTLY_DENIED -> {
                    binding.permissionGuide.visibility = View.VISIBLE
                    binding.permissionGuide.showPermissionPrompt(getString(R.string.common_title_contacts), R.mipmap.icon_contact_permission, true, null)
                }
                else -> {}
            }
        }
        // Frequent contacts need the call log too, so a granted call log permission also starts a
        // load.
        callLogViewModel.frequentLiveData.observe(viewLifecycleOwner) {
            if (it == PermissionState.ACCEPTED) {
                loadFrequentContacts()
            }
        }
        // This covers the case where both permissions were already granted before any observer
        // reports ACCEPTED.
        loadFrequentContacts()
    }



    private fun loadFrequentContacts() {
        activity?.apply {
            // Both checks must pass, for example READ_CONTACTS granted but READ_CALL_LOG denied
            // loads nothing.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CALL_LOG
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The coroutine is tied to the fragment's lifecycle, not the view's, and does its
                // permission-checked work off the main thread.
                this@FavoriteFragment.lifecycleScope.launch(Dispatchers.IO) {
                    // Passing true lets it fill the contact cache first when nothing is loaded yet;
                    // the numbers come from the call log, so it needs READ_CALL_LOG as well.
                    contactViewModel.loadFrequentContacts(
                        this@apply,
                        callLogViewModel.getFrequentNumber(this@apply), true
                    )
                }
            }
        }
    }

    /**
     * The host must be a BaseActivity or the cast throws. The result goes to a
     * FavoritePermissionCallback built around this fragment.
     */
    fun requestContactsPermission(activity: FragmentActivity) {
        (activity as BaseActivity).requestPermission(
            arrayOf(Manifest.permission.READ_CONTACTS),
            false, FavoritePermissionCallback(this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the contact detail screen: refresh the contacts
        if(requestCode == 274){
            lifecycleScope.launch(Dispatchers.IO) {
                // The context is read inside the coroutine, so if the fragment has detached by
                // then, no refresh happens.
                context?.let {
                    contactViewModel.refreshContacts(it, true)
                }
            }
        }
    }

    /**
     * Only delegates to super; observers end by themselves because they were registered with
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
