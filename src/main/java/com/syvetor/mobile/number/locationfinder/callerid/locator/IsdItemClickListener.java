/*
 * Handles a tap on one row of the dialling-code list. It reads the row's current position from the
 * view holder, takes the IsdInfo at that position from the adapter, and passes the chosen code or
 * country short name to the page that opened the dialog. The page is chosen by the dialog's type,
 * 1 to 4, and the dialog is then dismissed. The adapter's selection listener is cast to
 * IsdCodeDialog.SelectionHandler, so it must be that class.
 */
package com.syvetor.mobile.number.locationfinder.callerid.locator;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.areacode.AreaActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.PreActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.SettingsActivity;

import app.ui2.IsdCodeDialog;

import app.ui3.CountryLoadTask;

import listener.IsdSelectionListener;

import model.IsdInfo;

import analytics.EventTracker;


public final class IsdItemClickListener implements View.OnClickListener {

    public final IsdsAdapter adapter;
    public final IsdsAdapter.IsdCodeViewHolder viewHolder;

    public IsdItemClickListener(IsdsAdapter isdsAdapter, IsdsAdapter.IsdCodeViewHolder isdCodeViewHolder) {
        this.adapter = isdsAdapter;
        this.viewHolder = isdCodeViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time, so a row that has moved since it was bound still
        // maps to the right entry. RecyclerView's NO_POSITION (-1) fails the range check, and the
        // tap is then ignored.
        int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
        if (adapterPosition < adapter.isdCodes.size() && adapterPosition >= 0) {
            IsdSelectionListener selectionListener = adapter.selectionListener;
            if (selectionListener != null) {
                IsdInfo isdInfo = adapter.isdCodes.get(adapterPosition);
                // This throws ClassCastException if the listener set on the adapter is any other
                // IsdSelectionListener.
                IsdCodeDialog.SelectionHandler handler = (IsdCodeDialog.SelectionHandler) selectionListener;
                if (isdInfo != null) {
                    String isdCode = isdInfo.isdCode;
                    String countryShort = isdInfo.countryShort;
                    IsdCodeDialog dialog = handler.dialog;
                    // 根据弹窗来源页面处理所选国家
                    int type = dialog.type;
                    if (type == 1) {
                        // For each type, dialog.host must be the activity class cast here, or the
                        // cast throws.
                        PreActivity activity = (PreActivity) dialog.host;
                        activity.selectedCountry = countryShort;
                        activity.refreshCountry();
                        activity.refreshViews();
                    } else if (type == 2) {
                        SettingsActivity activity = (SettingsActivity) dialog.host;
                        CountryLoadTask task = new CountryLoadTask(activity, countryShort);
                        // The country load runs on the IO scheduler. No observer is attached, so
                        // its result is not seen here.
                        io.reactivex.rxjava3.core.Observable.create(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
                    } else if (type == 3) {
                        NumbersLocatorActivity activity = (NumbersLocatorActivity) dialog.host;
                        EventTracker.logEvent("callerlocator_click", "select_country");
                        activity.isdCode = isdCode;
                        // This expects a one-character prefix followed by digits: "+44" gives
                        // isdNumber 44. A code with no digits after the first character throws
                        // NumberFormatException.
                        activity.isdNumber = Integer.valueOf(activity.isdCode.substring(1));
                        activity.binding.tvIsdCode.setText(activity.isdCode);
                    } else if (type == 4) {
                        ((AreaActivity) dialog.host).updateCountry(isdCode, countryShort);
                    }
                    // The dialog is dismissed for any type value, including ones not handled
                    // above, as long as the entry is non-null.
                    handler.dialog.dismiss();
                }
            }
        }
    }
}
