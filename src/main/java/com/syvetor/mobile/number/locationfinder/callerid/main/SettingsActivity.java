/*
 * Builds the settings screen from one layout. It logs its display and shows the stored default
 * country as "name +code" from the static CountryPrefs getters. Each row passes this activity to
 * its own click listener, which does the row's work. The screen holds no state of its own beyond
 * the binding, the prefs helper and the dialog field.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActSettingNewBinding;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;

import analytics.EventTracker;
import app.ui2.IsdCodeDialog;
import app.ui3.BackClickListener;
import app.ui3.CountryClickListener;
import app.ui3.FeedbackClickListener;
import app.ui3.PrivacyClickListener;
import app.ui3.ShareClickListener;
import app.ui3.ThemesClickListener;

/** Settings: the country (with its dialling code), caller themes, privacy, share and feedback. */
public class SettingsActivity extends BaseActivity {
    public static int defaultValue;

    public ActSettingNewBinding binding;
    public CountryPrefs prefsHelper;
    public IsdCodeDialog isdCodeDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActSettingNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventTracker.logEvent("settings_page_display");
        prefsHelper = new CountryPrefs(this);
        // The plus is always added here, so a stored code that already begins with "+" would show
        // two.
        binding.tvCountryInfo.setText(CountryPrefs.getDefaultCountryName() + " +" + CountryPrefs.getDefaultIsdCode());
        // Every listener receives the activity itself, so each can start screens or open dialogs
        // from it.
        binding.ivBack.setOnClickListener(new BackClickListener(this));
        binding.bgCountry.setOnClickListener(new CountryClickListener(this));
        binding.bgTheme.setOnClickListener(new ThemesClickListener(this));
        binding.bgPrivacy.setOnClickListener(new PrivacyClickListener(this));
        binding.bgShare.setOnClickListener(new ShareClickListener(this));
        binding.bgFeedback.setOnClickListener(new FeedbackClickListener(this));
    }
}
