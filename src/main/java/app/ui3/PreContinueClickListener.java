/*
 * Handles the continue button on the first-run country screen. On an RxJava io thread,
 * fire-and-forget, it saves the chosen country and marks the first-run screen as seen. Meanwhile,
 * on the calling thread, it picks the next screen from interstitial readiness and finishes the
 * current activity. The background write and the navigation are not ordered against each other, so
 * the next screen may start before the preferences are committed.
 */
package app.ui3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import ads.interstitial.InterstitialManager;

import com.syvetor.mobile.number.locationfinder.callerid.main.HomeActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.PreActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.SplashActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;

public final class PreContinueClickListener implements View.OnClickListener {
    public final PreActivity activity;

    public PreContinueClickListener(PreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Stores the chosen country in the background
        io.reactivex.rxjava3.core.Observable.create(new io.reactivex.rxjava3.core.ObservableOnSubscribe<Object>() {
            @Override
            public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter) throws Exception {
                PreContinueClickListener preContinueClickListener = PreContinueClickListener.this;
                // When no country name was picked, the dialing code, ISO code and name are all
                // left as they were.
                if (!TextUtils.isEmpty(preContinueClickListener.activity.countryName)) {
                    CountryPrefs countryPrefs = preContinueClickListener.activity.localeHelper;
                    String isdCode = preContinueClickListener.activity.isdCode;
                    countryPrefs.getClass();
                    CountryPrefs.setDefaultIsdCode(isdCode);
                    CountryPrefs countryPrefs2 = preContinueClickListener.activity.localeHelper;
                    String countryIso = preContinueClickListener.activity.countryIso;
                    countryPrefs2.getClass();
                    CountryPrefs.setDefaultCountryCode(countryIso);
                    CountryPrefs countryPrefs3 = preContinueClickListener.activity.localeHelper;
                    String countryName = preContinueClickListener.activity.countryName;
                    countryPrefs3.getClass();
                    CountryPrefs.setDefaultCountryName(countryName);
                }
                CountryPrefs countryPrefs4 = preContinueClickListener.activity.localeHelper;
                countryPrefs4.getClass();
                // The flag defaults to true, so a missing key counts as a first entry; it is
                // written false once, and later clicks skip the write.
                if (CountryPrefs.preferences.getBoolean("KEY_FIRST_ENTER_PRE", true)) {
                    CountryPrefs countryPrefs5 = preContinueClickListener.activity.localeHelper;
                    countryPrefs5.getClass();
                    SharedPreferences.Editor editor = CountryPrefs.preferences.edit();
                    editor.putBoolean("KEY_FIRST_ENTER_PRE", false);
                    // commit() writes synchronously, which here happens on the io scheduler rather
                    // than the UI thread.
                    editor.commit();
                }
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
        InterstitialManager adHelper = InterstitialManager.getInstance();
        adHelper.getClass();
        PreActivity preActivity = this.activity;
        // A showable interstitial leads straight to the home screen; otherwise the splash screen
        // opens with the boolean extra "has loaded inter" set to true.
        if (adHelper.isShowable(InterstitialManager.getConfig().placement)) {
            preActivity.startActivity(new Intent(preActivity, HomeActivity.class));
        } else {
            Intent intent = new Intent(preActivity, SplashActivity.class);
            intent.putExtra("has loaded inter", true);
            preActivity.startActivity(intent);
        }
        // Runs in both branches, so this screen is removed whichever destination was started.
        preActivity.finish();
    }
}
