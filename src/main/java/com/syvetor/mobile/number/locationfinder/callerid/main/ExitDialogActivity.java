/*
 * Shows the exit question on a screen of its own and logs one display event each time the screen
 * is created. The buttons do no work here. Cancel hands this activity to ExitDialogClickListener.
 * Exit calls the shared ConfirmExitAction instance.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogExitBottomAdSaBinding;

import analytics.EventTracker;
import app.ui3.ExitDialogClickListener;

/** The exit question as a dialog-styled screen: Cancel goes back, Exit closes every screen. */
public class ExitDialogActivity extends BaseActivity {
    public DialogExitBottomAdSaBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogExitBottomAdSaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventTracker.logEvent("exit_dialog_display");
        binding.btnCancel.setOnClickListener(new ExitDialogClickListener(this));
        // The instance is looked up when the button is clicked, not when the screen is created.
        binding.btnExit.setOnClickListener(v -> ConfirmExitAction.Companion.getInstance().invoke());
    }
}
