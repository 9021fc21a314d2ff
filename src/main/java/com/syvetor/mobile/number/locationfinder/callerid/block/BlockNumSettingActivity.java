/*
 * Settings screen with two on/off options: call blocking and block notifications. Both are stored
 * as booleans in CountryPrefs' shared preferences and default to true when unset. Tapping an
 * option's label flips its switch's selected state and writes the new value straight away. The
 * switch's selected state is the only copy of the current setting.
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActCallerblockerSettingBinding;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;

public class BlockNumSettingActivity extends BaseActivity {
    public ActCallerblockerSettingBinding binding;
    public CountryPrefs countryPrefs;
    /**
     * Read once in onCreate to set up the switches. The click handlers never update these fields;
     * they read the switch state.
     */
    public boolean callBlockerEnabled, notificationEnabled;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActCallerblockerSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Built before the static CountryPrefs.preferences is read on the next lines.
        countryPrefs = new CountryPrefs(this);
        callBlockerEnabled = CountryPrefs.preferences.getBoolean("KEY_CALL_BLOCKER", true);
        notificationEnabled = CountryPrefs.preferences.getBoolean("KEY_NOTIFICATION", true);

        binding.switchCallBlocker.setSelected(callBlockerEnabled);
        binding.switchNotification.setSelected(notificationEnabled);

        binding.tvTools.setOnClickListener(v -> {
            View switchCallBlocker = binding.switchCallBlocker;
            // Flips the switch first, then saves its new state, so what is stored always matches
            // what is shown.
            switchCallBlocker.setSelected(!switchCallBlocker.isSelected());
            SharedPreferences.Editor editor = CountryPrefs.preferences.edit();
            editor.putBoolean("KEY_CALL_BLOCKER", binding.switchCallBlocker.isSelected());
            // commit() writes synchronously, so the value is saved before the handler returns.
            editor.commit();
        });
        binding.tvNotification.setOnClickListener(v -> {
            View switchNotification = binding.switchNotification;
            switchNotification.setSelected(!switchNotification.isSelected());
            SharedPreferences.Editor editor = CountryPrefs.preferences.edit();
            editor.putBoolean("KEY_NOTIFICATION", binding.switchNotification.isSelected());
            editor.commit();
        });
        binding.ivBack.setOnClickListener(v -> onBackPressed());

    }
}
