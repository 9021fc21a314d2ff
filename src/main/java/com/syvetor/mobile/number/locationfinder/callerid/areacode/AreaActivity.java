/*
 * Lists the area codes of a country calling code and filters them as the user types. onCreate
 * shows the default country and calling code from CountryPrefs, then starts loadAreaCodes on an IO
 * thread. loadAreaCodes reads libphonenumber geocoding tables into cachedAreas and posts showAreas
 * to the main thread through handler. Each keystroke calls search, which filters a snapshot of
 * cachedAreas off the main thread and replaces the adapter's list. updateCountry clears
 * cachedAreas and reloads for a new code, and the spinning loading icon also disables the country
 * picker until showAreas runs.
 */
package com.syvetor.mobile.number.locationfinder.callerid.areacode;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.prefixmapper.PhonePrefixMap;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActAreaCodeNewBinding;
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import app.ui2.IsdCodeDialog;

import contact.ui.SearchEditorActionListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.UpgradeContext;

public class AreaActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public ArrayList<UpgradeContext> areas;
    public AreaAdapter adapter;
    public ActAreaCodeNewBinding binding;
    public ObjectAnimator loadingAnimator;
    /**
     * Bound to the looper of the thread that builds the activity, so loadAreaCodes can post view
     * updates from its background thread.
     */
    public final Handler handler = new Handler();
    /**
     * The full list for the current calling code; null means not loaded yet. The loader fills it
     * and search copies it under a lock on the list itself.
     */
    public ArrayList<UpgradeContext> cachedAreas;
    public CountryPrefs regionHelper;
    public String countryCode;
    public String isdCode;
    /**
     * Count of lines in the last table read, or the cached list size when the cache is reused.
     */
    public int areaCount;
    public String searchText = "";
    public IsdCodeDialog extra;
    public Disposable disposable;
    /**
     * Filters on every text change; the before and after callbacks have no work to do.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            searchText = s.toString();
            search(AreaActivity.this, searchText);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Does nothing until a load has created cachedAreas; empty text matches every area.
     */
    public static void search(final AreaActivity activity, String item) {
        final ArrayList<UpgradeContext> source = activity.cachedAreas;
        if (source != null) {
            Disposable callDisposable = activity.disposable;
            // Only the latest keystroke's result should reach the list, so any earlier filtering
            // still in flight is dropped.
            if (callDisposable != null && !callDisposable.isDisposed()) {
                callDisposable.dispose();
            }

            // The filtering runs on the IO scheduler, and its result is handed back on the main
            // thread: the areas whose name or code contains the text (case ignored) replace the list.
            Observable<List<UpgradeContext>> observable = Observable.<List<UpgradeContext>>create(emitter -> {
                ArrayList<UpgradeContext> found = new ArrayList<>();
                String text = item.toLowerCase(Locale.ROOT);
                ArrayList<UpgradeContext> snapshot;
                // The loader may still be adding to the list on another thread, so the loop walks
                // a copy taken under the same lock addAreas uses.
                synchronized (source) {
                    snapshot = new ArrayList<>(source);
                }
                for (UpgradeContext area : snapshot) {
                    // The name test ignores case, but the code test compares the raw code, so "20"
                    // matches code "201" and a letter typed never matches a code.
                    if (area.name.toLowerCase(Locale.ROOT).contains(text) || area.code.contains(text)) {
                        found.add(area);
                    }
                }
                emitter.onNext(found);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // The subscription is kept so that the next keystroke or onDestroy can dispose it.
            activity.disposable = observable.subscribe(found -> activity.showAreas(found), error -> { });
        }
    }

    /**
     * Runs on a background thread, and every view change is posted to handler. Callers set
     * cachedAreas to null first when they want a fresh read.
     */
    public static void loadAreaCodes(final AreaActivity activity) {
        if (activity.cachedAreas == null) {
            activity.handler.post(() -> activity.setLoading(true));
            activity.cachedAreas = new ArrayList<UpgradeContext>();

            int isd;
            // A calling code that can't be parsed is treated as 1.
            try {
                isd = Integer.parseInt(activity.isdCode);
            } catch (Exception e) {
                isd = 1;
            }

            if (isd == 1) {
                // Each of prefixes 200 to 999 is tried as its own English table, for example
                // "1201_en". Prefixes with no table are skipped, and the results add up in
                // cachedAreas.
                for (int code = 200; code <= 999; code++) {
                    // USA area-code tables are stored as one resource per three-digit prefix
                    PhonePrefixMap data = readPrefixMap("1" + code + "_en");
                    if (data != null) {
                        addAreas(activity, data);
                    }
                }

                activity.handler.post(() -> activity.showAreas(activity.cachedAreas));
            } else {
                // -1 marks the cached national number as unset; it is filled once by parsing a
                // fixed sample number against the device's country, and a parse failure leaves it
                // at -1.
                if (PhoneUtils.lastRequestTime == -1L) {
                    PhoneNumberUtil util = PhoneNumberUtil.getInstance();

                    try {
                        String reg = PhoneUtils.getDeviceCountry(activity);
                        String pn = "+12015550100";

                        PhoneUtils.lastRequestTime = util.parse(pn, reg).getNationalNumber();
                    } catch (NumberParseException e) {
                    }
                }

                Locale locale = activity.getResources().getConfiguration().locale;
                long nationalNumber = PhoneUtils.lastRequestTime;
                String lang = locale.getLanguage();

                // For +1 the table key is the sample number's area code plus 1000
                int key;
                if (isd != 1) {
                    key = isd;
                } else {
                    key = (int) (nationalNumber / 10000000L) + 1000;
                }
                // The first try uses the device language, such as "44_de" for calling code 44 on a
                // German device.
                PhonePrefixMap data = readPrefixMap(key + "_" + lang);

                // With no table in the device language, the English table with the same key is
                // tried.
                if (data == null) {
                    long fallbackNumber = PhoneUtils.lastRequestTime;
                    String fallbackLang = Locale.US.getLanguage();
                    if (isd == 1) {
                        isd = (int) (fallbackNumber / 10000000L) + 1000;
                    }
                    data = readPrefixMap(isd + "_" + fallbackLang);
                }

                if (data != null) {
                    addAreas(activity, data);

                    activity.handler.post(() -> activity.showAreas(activity.cachedAreas));
                } else {
                    // Posted when neither language has a table for this code: an empty list.
                    activity.handler.post(() -> activity.showAreas(new ArrayList<>()));
                }
            }
        } else {
            // A list already loaded is shown again without reading any tables.
            activity.areaCount = activity.cachedAreas.size();
            activity.handler.post(() -> activity.showAreas(activity.cachedAreas));
        }
    }

    /** The geocoder's prefix table in its data file "<key>_<language>", or null when the geocoder has no such file. */
    static PhonePrefixMap readPrefixMap(String file) {
        InputStream resource = PhonePrefixMap.class.getResourceAsStream("/com/google/i18n/phonenumbers/geocoding/data/" + file);
        if (resource == null) {
            return null;
        }
        // The resource holds a serialized prefix map, read with readExternal. Try-with-resources
        // closes the stream, and a read error gives null like a missing file.
        try (ObjectInputStream stream = new ObjectInputStream(resource)) {
            PhonePrefixMap map = new PhonePrefixMap();
            map.readExternal(stream);
            return map;
        } catch (IOException e) {
            return null;
        }
    }

    /** Adds a table's entries (its text form holds one "prefix|description" line each) to cachedAreas. */
    static void addAreas(AreaActivity activity, PhonePrefixMap data) {
        // Lines without a bar are skipped, but still count in areaCount.
        String[] lines = data.toString().split("\n");
        activity.areaCount = lines.length;
        for (String line : lines) {
            int bar = line.indexOf('|');
            if (bar < 0) {
                continue;
            }
            // The calling code's first match is removed from the full prefix: with isdCode "1",
            // prefix "1201" becomes "201". Each add holds the list's lock so search can copy it
            // safely.
            String numCode = line.substring(0, bar).replaceFirst(activity.isdCode, "");
            synchronized (activity.cachedAreas) {
                activity.cachedAreas.add(new UpgradeContext(line.substring(bar + 1), numCode));
            }
        }
    }

    /** Shows a copy of the given areas and ends the loading state. */
    public void showAreas(List<UpgradeContext> list) {
        // The adapter gets its own copy, so later additions to cachedAreas don't change the rows
        // until the list is shown again.
        adapter.items = new ArrayList<>(list);
        adapter.notifyDataSetChanged();
        setLoading(false);
    }

    public void updateCountry(String isd, String code) {
        // The first character, the plus sign, is dropped: "+44" is stored as "44".
        isdCode = isd.substring(1);
        countryCode = code;
        binding.tvIsd.setText(countryCode + " +" + isdCode);

        // The flag drawable is looked up by name, for example "flags_gb" for "GB".
        int flagId = getResources().getIdentifier("flags_" + countryCode.toLowerCase(), "drawable", getPackageName());
        binding.ivFlag.setImageResource(flagId);

        // The old list is dropped and the tables for the new code are read on an IO thread; the
        // subscription joins the base class's disposables.
        disposables.add(Observable.create(emitter -> {
            cachedAreas = null;
            loadAreaCodes(AreaActivity.this);
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    public void setLoading(boolean enable) {
        if (enable) {
            // The country picker is disabled while a load runs.
            binding.touchIsd.setEnabled(false);
            loadingAnimator.start();
            binding.ivLoading.setVisibility(View.VISIBLE);
        } else {
            binding.touchIsd.setEnabled(true);
            loadingAnimator.cancel();
            binding.ivLoading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActAreaCodeNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // One full turn every 2000 ms at constant speed, repeated until setLoading(false) cancels
        // it.
        loadingAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f);
        loadingAnimator.setDuration(2000);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadingAnimator.setRepeatMode(ObjectAnimator.RESTART);

        binding.etSearch.addTextChangedListener(searchWatcher);
        binding.etSearch.setOnEditorActionListener(new SearchEditorActionListener());

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // The picker dialog is resized after show.
        binding.touchIsd.setOnClickListener(v -> {
            extra = new IsdCodeDialog(this, 4);
            extra.show();
            extra.resizeWindow();
        });

        areas = new ArrayList<UpgradeContext>();
        binding.rvArea.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new AreaAdapter(this, areas);
        binding.rvArea.setAdapter(adapter);

        regionHelper = new CountryPrefs(this);
        // The starting calling code and country come from CountryPrefs; they set the label, the
        // flag and the first load.
        isdCode = CountryPrefs.getDefaultIsdCode();
        countryCode = regionHelper.getDefaultCountryCode();

        binding.tvIsd.setText(countryCode + " +" + isdCode);
        int flagId = getResources().getIdentifier("flags_" + countryCode.toLowerCase(), "drawable", getPackageName());
        binding.ivFlag.setImageResource(flagId);

        setLoading(false);

        // The first load runs on an IO thread, so reading the tables does not block onCreate.
        disposables.add(Observable.create(emitter -> {
            cachedAreas = null;
            loadAreaCodes(AreaActivity.this);
        }).subscribeOn(Schedulers.io()).subscribe());

    }

    @Override
    public void onDestroy() {
        // Stops a search still in flight, so its result won't reach the views after the activity
        // is gone.
        Disposable callDisposable = disposable;
        if (callDisposable != null && !callDisposable.isDisposed()) {
            callDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // finish runs from the interstitial helper's callback, not right away.
        AdHelper.showInterstitial(this ,"Inter_BackToHome", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

}
