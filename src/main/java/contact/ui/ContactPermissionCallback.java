/*
 * Reacts to the result of asking for contact access. When access is granted, the search group is
 * shown, the permission guide is hidden and the load chain starts. That chain runs ContactLoadTask
 * on the io scheduler, then ContactReloadConsumer on the main thread, and its subscription is kept
 * in the activity's disposables. Either kind of denial hides search and shows the guide. Only the
 * ordinary denial gives the guide a retry action.
 */
package contact.ui;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

public final class ContactPermissionCallback implements PermissionHelper.PermissionCallback {
    public final ContactActivity activity;

    @Override
    public final void onPermissionPermanentlyDenied(String[] permissions) {
        ContactActivity contactActivity = this.activity;
        contactActivity.binding.groupSearch.setVisibility(View.GONE);
        contactActivity.binding.permissionGuide.setVisibility(View.VISIBLE);
        // Unlike the ordinary denial, the prompt gets true and no Runnable, so no new permission
        // request can start from here.
        contactActivity.binding.permissionGuide.showPermissionPrompt(contactActivity.getString(R.string.common_title_contacts), R.mipmap.icon_contact_permission, true, null);
    }

    @Override
    public final void onPermissionDenied(String[] permissions) {
        ContactActivity contactActivity = this.activity;
        contactActivity.binding.groupSearch.setVisibility(View.GONE);
        contactActivity.binding.permissionGuide.setVisibility(View.VISIBLE);
        contactActivity.binding.permissionGuide.showPermissionPrompt(contactActivity.getString(R.string.common_title_contacts), R.mipmap.icon_contact_permission, false, new Runnable() {
            @Override
            public final void run() {
                ContactActivity retryActivity = ContactPermissionCallback.this.activity;
                // Each retry asks for READ_CONTACTS again with a fresh callback for the same
                // activity, so the outcome comes back into these three methods.
                retryActivity.requestPermission(new String[]{"android.permission.READ_CONTACTS"}, true, new ContactPermissionCallback(retryActivity));
            }
        });
    }

    @Override
    public final void onPermissionGranted() {
        ContactActivity contactActivity = this.activity;
        contactActivity.binding.groupSearch.setVisibility(View.VISIBLE);
        contactActivity.binding.permissionGuide.setVisibility(View.GONE);
        // The subscription goes into the activity's disposables, so it can be disposed together
        // with the activity's other work.
        contactActivity.disposables.add(io.reactivex.rxjava3.core.Observable.create(new ContactLoadTask(contactActivity)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ContactReloadConsumer(contactActivity)));
    }

    public ContactPermissionCallback(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }
}
