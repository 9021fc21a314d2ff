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

import callbacks.AdPrivacyHolder;
import callbacks.AppOpenAdRequest;
import callbacks.AppOpenLoadListener;
import callbacks.AreaListUpdater;
import callbacks.AreaSearchSource;
import callbacks.BackClickListener;
import callbacks.CachedAreasRunnable;
import callbacks.IsdClickListener;
import callbacks.SearchActionListener;
import callbacks.ShowAreasRunnable;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActAreaCodeNewBinding;
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import app.ui2.IsdCodeDialog;

import f7.i_2;

import g1.e_2;
import g1.f_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.logging.Level;

import model.UpgradeContext;

import x7.b_2;

public class AreaActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public ArrayList<UpgradeContext> areas;
    public AreaAdapter adapter;
    public ActAreaCodeNewBinding binding;
    public ObjectAnimator loadingAnimator;
    public final Handler handler = new Handler();
    public ArrayList<UpgradeContext> cachedAreas;
    public CountryPrefs regionHelper;
    public String countryCode;
    public String isdCode;
    public int areaCount;
    public String searchText = "";
    public IsdCodeDialog extra;
    public b_2 disposable;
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
     * Starts a new search only once the area list has been loaded. Any search still running is
     * disposed first, so results from an older query can never overwrite a newer one.
     */
    public static void search(final AreaActivity activity, String item) {
        if (activity.cachedAreas != null) {
            b_2 callDisposable = activity.disposable;
            if (callDisposable != null && !callDisposable.a()) {
                u7.b_2.b(activity.disposable);
            }

            // The filtering runs on the o8.a_2.a scheduler, and its result is handed back through
            // q7.a_2.a().
            i_2 observable = new y7.b_2<>(new AreaSearchSource(activity, item)).R(o8.a_2.a).N(q7.a_2.a());
            b_2 observer = new b_2<>(new AppOpenAdRequest(activity));
            observable.P(observer);
            // The observer is kept so that the next keystroke or onDestroy can dispose it.
            activity.disposable = observer;
        }
    }

    /**
     * Builds cachedAreas once for the current ISD code. If it is already filled, it only reposts
     * the cached list. The UI is updated through handler posts, since this runs off the main
     * thread.
     */
    public static void loadAreaCodes(final AreaActivity activity) {
        if (activity.cachedAreas == null) {
            activity.handler.post(new AppOpenLoadListener(activity));
            // This is set before loading, so that a search started while loading sees a list that
            // is not null and may be only part-filled.
            activity.cachedAreas = new ArrayList<UpgradeContext>();

            int isd;
            try {
                isd = Integer.parseInt(activity.isdCode);
            } catch (Exception e) {
                // An ISD code that cannot be parsed is treated as +1.
                isd = 1;
            }

            if (isd == 1) {
                // Tries every three-digit prefix from 200 to 999. A prefix with no resource adds
                // an empty map and so contributes no areas.
                for (int code = 200; code <= 999; code++) {
                    g1.g_2 reader = g1.d_2.c().a;
                    HashMap prefixMaps = reader.c;
                    e_2 loadedMap = new e_2();
                    ObjectInputStream stream = null;
                    try {
                        // USA area-code tables are stored as one resource per three-digit prefix
                        InputStream resource = g1.g_2.class.getResourceAsStream(reader.a + "1" + code + "_en");
                        if (resource != null) {
                            stream = new ObjectInputStream(resource);
                            loadedMap.readExternal(stream);
                        }
                        // The map is stored under a fixed key on each pass, so each prefix
                        // replaces the one before it.
                        prefixMaps.put("USA_ONLY", loadedMap);
                    } catch (IOException e) {
                        g1.g_2.d.log(Level.WARNING, e.toString());
                    } finally {
                        g1.g_2.a(stream);
                    }

                    e_2 data = (e_2) prefixMaps.get("USA_ONLY");

                    if (data != null && data.b != null) {
                        f_2 storage = data.b;
                        activity.areaCount = storage.a;

                        for (int i = 0; i < activity.areaCount; i++) {
                            String numCode = String.valueOf(storage.b(i));
                            // Removes the first match of the ISD digits from the code. Because
                            // replaceFirst takes a regex, this can match inside the code as well
                            // as at its start.
                            numCode = numCode.replaceFirst(activity.isdCode, "");

                            UpgradeContext area;
                            area = new UpgradeContext(storage.a(i), numCode);

                            activity.cachedAreas.add(area);
                        }
                    }
                }

                activity.handler.post(new ShowAreasRunnable(activity));
            } else {
                // Computed once per process. -1 means it has not been computed yet, and it stays
                // -1 if parsing fails.
                if (PhoneUtils.lastCheckedTime == -1L) {
                    j4.e_2 util = j4.e_2.a();

                    try {
                        String reg = PhoneUtils.getDeviceCountry(activity);
                        String pn = "+12015550100";

                        PhoneUtils.lastCheckedTime = util.m(reg, pn).b;
                    } catch (j4.c_2 e) {
                    }
                }

                Locale locale = activity.getResources().getConfiguration().locale;
                g1.d_2 geocoder = g1.d_2.c();
                long nationalNumber = PhoneUtils.lastCheckedTime;
                String lang = locale.getLanguage();
                g1.g_2 reader = geocoder.a;

                // For +1 the table key is the sample number's area code plus 1000
                int key;
                if (isd != 1) {
                    key = isd;
                } else {
                    key = (int) (nationalNumber / 10000000L) + 1000;
                }
                e_2 data = reader.c(key, lang, "");

                // If there is no table in the device language, the lookup is repeated with
                // English.
                if (data == null) {
                    long fallbackNumber = PhoneUtils.lastCheckedTime;
                    String fallbackLang = Locale.US.getLanguage();
                    g1.g_2 fallbackReader = geocoder.a;
                    if (isd == 1) {
                        isd = (int) (fallbackNumber / 10000000L) + 1000;
                    }
                    data = fallbackReader.c(isd, fallbackLang, "");
                }

                if (data != null) {
                    f_2 storage = data.b;
                    if (storage != null) {
                        activity.areaCount = storage.a;

                        for (int i = 0; i < activity.areaCount; i++) {
                            String numCode = String.valueOf(storage.b(i));
                            numCode = numCode.replaceFirst(activity.isdCode, "");

                            UpgradeContext area;
                            area = new UpgradeContext(storage.a(i), numCode);

                            activity.cachedAreas.add(area);
                        }
                    }

                    activity.handler.post(new AreaListUpdater(activity));
                } else {
                    // Posted when neither language has a table for this code.
                    activity.handler.post(new AdPrivacyHolder(activity));
                }
            }
        } else {
            // areaCount is kept in step with the cached list so the UI can report its size.
            activity.areaCount = activity.cachedAreas.size();
            activity.handler.post(new CachedAreasRunnable(activity));
        }
    }

    /**
     * isd is expected to begin with a single prefix character such as "+", which is stripped off.
     * For example, "+44" gives isdCode "44".
     */
    public void updateCountry(String isd, String code) {
        isdCode = isd.substring(1);
        countryCode = code;
        binding.tvIsd.setText(countryCode + " +" + isdCode);

        // This returns 0 if there is no flag drawable for the country, and then the image is
        // cleared.
        int flagId = getResources().getIdentifier("flags_" + countryCode.toLowerCase(), "drawable", getPackageName());
        binding.ivFlag.setImageResource(flagId);

        (new y7.b_2<>(new p7.c_2<Object>() {
            @Override
            public void b(y7.b_2.a_2 emitter) throws Exception {
                // Clearing the cache forces the list to be rebuilt for the new ISD code, on a
                // background thread.
                cachedAreas = null;
                loadAreaCodes(AreaActivity.this);
            }
        })).R(o8.a_2.a).O();
    }

    /**
     * The ISD picker is disabled while loading, so the country cannot change while a load is still
     * running.
     */
    public void setLoading(boolean enable) {
        if (enable) {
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

        // A spinner that turns once every two seconds at a steady speed and repeats until it is
        // cancelled.
        loadingAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f);
        loadingAnimator.setDuration(2000);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadingAnimator.setRepeatMode(ObjectAnimator.RESTART);

        binding.etSearch.addTextChangedListener(searchWatcher);
        binding.etSearch.setOnEditorActionListener(new SearchActionListener());

        binding.ivBack.setOnClickListener(new BackClickListener(this));
        binding.touchIsd.setOnClickListener(new IsdClickListener(this));

        areas = new ArrayList<UpgradeContext>();
        binding.rvArea.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new AreaAdapter(this, areas);
        binding.rvArea.setAdapter(adapter);

        regionHelper = new CountryPrefs(this);
        // The ISD code is read without a leading "+", matching the form that updateCountry stores.
        isdCode = CountryPrefs.getDefaultIsdCode();
        countryCode = regionHelper.getDefaultCountryCode();

        binding.tvIsd.setText(countryCode + " +" + isdCode);
        int flagId = getResources().getIdentifier("flags_" + countryCode.toLowerCase(), "drawable", getPackageName());
        binding.ivFlag.setImageResource(flagId);

        setLoading(false);

        (new y7.b_2<>(new p7.c_2<Object>() {
            @Override
            public void b(y7.b_2.a_2 emitter) throws Exception {
                cachedAreas = null;
                loadAreaCodes(AreaActivity.this);
            }
        })).R(o8.a_2.a).O();

    }

    @Override
    public void onDestroy() {
        // Disposes any running search so it cannot deliver results to a destroyed activity.
        b_2 callDisposable = disposable;
        if (callDisposable != null && !callDisposable.a()) {
            u7.b_2.b(disposable);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // finish() runs only through the callback, so the activity closes after the interstitial
        // step completes.
        AdHelper.showInterstitial(this ,"Inter_BackToHome", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

}
