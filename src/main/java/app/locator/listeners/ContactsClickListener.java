/*
 * Handles the contact button on the search results screen by asking for contact-read permission
 * and, once granted, opening an add or edit contact flow for the searched number. The activity's
 * isAddMode flag picks the flow, and each choice is logged as an analytics event with its own
 * label. A refusal shows a toast, and a permanent refusal opens an explanation dialog titled for
 * contacts that the activity keeps.
 */
package app.locator.listeners;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper.PermissionCallback;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import analytics.EventTracker;
import app.dialog.ReadCallLogPermissionDialog;

/**
 * 联系人点击监听
 */
public final class ContactsClickListener implements View.OnClickListener {

    public final SearchResultsActivity activity;

    public ContactsClickListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] permissions = {Manifest.permission.READ_CONTACTS};
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // The add path calls insertContact and the edit path calls
                // insertContactInBackground; both receive the same searched number and current
                // activity.
                if (activity.isAddMode) {
                    // 添加联系人
                    EventTracker.logEvent("caller_locator_result_page_click", "add");
                    PhoneUtils.insertContact(activity.currentActivity, activity.searchNumber);
                } else {
                    // 编辑联系人
                    EventTracker.logEvent("caller_locator_result_page_click", "edit");
                    PhoneUtils.insertContactInBackground(activity.currentActivity, activity.searchNumber);
                }
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                Toast.makeText(activity.currentActivity, R.string.please_open_read_contact_permission, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionPermanentlyDenied(String[] strings) {
                ReadCallLogPermissionDialog dialog = new ReadCallLogPermissionDialog(
                        activity.currentActivity,  activity.getString(R.string.common_title_contacts),false);
                dialog.show();
                // The activity keeps this dialog in permissionDialog, replacing any dialog stored
                // there before.
                activity.permissionDialog = dialog;
            }
        };

        activity.requestPermission(permissions, true, callback);
    }
}
