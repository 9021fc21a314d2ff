/*
 * Acts as the entry screen and decides from one stored flag whether the country question is
 * needed. When KEY_FIRST_ENTER_PRE is stored false, it forwards to SplashActivity and finishes
 * before any view exists, so binding stays null. Otherwise the device's country is preselected.
 * refreshCountry fills isdCode and countryName from the database. refreshViews then draws them,
 * and the listeners receive this activity to change selectedCountry and continue.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActPreBinding;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import app.ui2.IsdCodeDialog;
import app.ui3.PreContinueClickListener;
import app.ui3.PreDialogClickListener;

/**
 * The launcher: on the first run it asks for the user's country (then Start leaves for home or
 * splash); afterwards it hands straight on to the splash screen.
 */
public class PreActivity extends BaseActivity {
    public static int defaultValue;

    public ActPreBinding binding;
    public CountryPrefs localeHelper;
    public String countryName = "";
    public String isdCode = "";
    public String countryIso = "";
    public String selectedCountry = "";
    public IsdCodeDialog isdCodeDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localeHelper = new CountryPrefs(this);
        // A missing key reads as true, so a fresh install always sees the country screen.
        if (!CountryPrefs.preferences.getBoolean("KEY_FIRST_ENTER_PRE", true)) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        binding = ActPreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        selectedCountry = PhoneUtils.getDeviceCountry(this);
        refreshCountry();
        refreshViews();
        binding.bgWelcomeSelect.setOnClickListener(new PreDialogClickListener(this));
        binding.tvStart.setOnClickListener(new PreContinueClickListener(this));
    }

    /** Looks the selected country up in the IsdCode table: its name and dialling code. */
    public void refreshCountry() {
        // The table is queried with the upper-case code, so a device value of "gb" looks up "GB".
        countryIso = selectedCountry.toUpperCase();
        Cursor cursor = DataOriginDatabase.getInstance().queryIsdByCountry(countryIso);
        try {
            // With no matching row, isdCode and countryName keep their earlier values, which start
            // as empty strings.
            if (cursor.moveToFirst()) {
                isdCode = cursor.getString(cursor.getColumnIndex("isd_code"));
                countryName = cursor.getString(cursor.getColumnIndex("country_full"));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a column throws.
            cursor.close();
        }
    }

    /** Shows the selected country's flag, dialling code and name. */
    public void refreshViews() {
        // Builds the drawable name from the lower-case code, for example "US" becomes flags_us.
        // getIdentifier returns 0 when no such drawable exists, and then the previous flag image
        // stays.
        int flag = getResources().getIdentifier("flags_" + countryIso.toLowerCase(), "drawable", getPackageName());
        if (flag != 0) {
            binding.ivFlag.setImageResource(flag);
        }
        // Stored codes may come with or without the plus: "44" and "+44" both show as "+44".
        String code = isdCode.startsWith("+") ? isdCode : "+" + isdCode;
        binding.tvIsd.setText(code + "  " + countryName);
    }
}
