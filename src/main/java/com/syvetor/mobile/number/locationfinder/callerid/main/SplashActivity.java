/*
 * Holds the launch screen until two events have happened: the consent host's onReady and the
 * splash ad's load answer. onCreate fixes the earliest moment to leave in showUntil. onReady
 * creates the loader once and requests the interstitial. Either load answer schedules
 * showAdOrGoHome at showUntil. There the ad is shown if ready, and its end calls goHome. goHome
 * runs only once and destroys the loader before navigating. All timed work goes through one
 * main-thread handler, which onDestroy clears.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActSplashBinding;

import ads.interstitial.InterstitialCallback;
import ads.interstitial.InterstitialLoadListener;
import ads.interstitial.InterstitialManager;
import data.AdDataItem;
import app.ads.AdResult;
import app.ads.consent.AdManager;
import app.ads.consent.ConsentHost;
import app.ads.consent.SplashAdWrapper;
import app.ads.load.AdLoadParams;
import app.ui3.SplashNavigationRunnable;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The splash: shows the app's name while consent is settled and the ad SDK starts (it is the
 * ConsentHost), then requests the splash ad, shows it when one is ready and goes to home once
 * resumed. Coming from the first-run screen ("has loaded inter") it does not keep the name up.
 */
public class SplashActivity extends BaseActivity implements ConsentHost {
    public static int defaultValue;
    /** How long the splash stays at least. */
    public static final long SPLASH_MILLIS = 1500L;

    public ActSplashBinding binding;
    /** The splash ad's loader, around this screen's delegate; made when the ads are ready. */
    public SplashAdWrapper adLoader;
    /**
     * One main-looper handler carries both the font callback and the delayed hand-off, so
     * onDestroy can drop them together.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Measured in SystemClock.uptimeMillis because Handler.postAtTime uses that clock.
     */
    private long showUntil;
    /**
     * Set on the first goHome, so a second call, for example after the ad's end, does not navigate
     * twice.
     */
    private boolean handedOn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActSplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The font loads on the handler's thread, and the title keeps its default typeface until
        // then.
        ResourcesCompat.getFont(this, R.font.outfit_bold, new TypefaceCallback(), handler);
        boolean hasLoadedInter = getIntent().getBooleanExtra("has loaded inter", false);
        // Example: created at uptime 10000 gives showUntil 11500. A load answer at 10400 waits
        // until 11500. An answer at 12000 is already past that time and runs at once. With the
        // flag set, showUntil is the creation time, so the answer is acted on straight away.
        showUntil = SystemClock.uptimeMillis() + (hasLoadedInter ? 0L : SPLASH_MILLIS);
    }

    /** Consent is settled and the ad SDK started: the splash ad is requested. */
    @Override
    public void onReady() {
        // The loader doubles as a guard: once it exists, later onReady calls request nothing more.
        if (isActivityGone() || adLoader != null) {
            return;
        }
        LoaderDelegate delegate = new LoaderDelegate();
        adLoader = new SplashAdWrapper(AdManager.INSTANCE, delegate);
        // The application context is used for the request, so the fetch does not hold this
        // activity.
        InterstitialManager.getInstance().fetchAd(getApplicationContext(), delegate.loadListener);
    }

    /** Once the splash has stayed its time: the ad when one is ready, else home. */
    void showAdOrGoHome() {
        handler.postAtTime(() -> {
            // Checked only when the timed runnable fires, so an ad that became ready during the
            // wait is still shown.
            if (adLoader.isReady()) {
                InterstitialManager.getInstance().showWhenReady(this, new AdLoadParams(
                        InterstitialManager.getConfig().placement, "Inter_Splash",
                        InterstitialManager.getConfig().autoLoad, 0, 0), adLoader.delegate);
            } else {
                goHome();
            }
        }, showUntil);
    }

    /** Hands on to home; the splash ad's loader is destroyed (it preloads the next ads). */
    void goHome() {
        if (handedOn || isActivityGone()) {
            return;
        }
        handedOn = true;
        if (adLoader != null) {
            // Destroyed before navigating, so the loader's work ends with the splash.
            adLoader.destroy();
        }
        new SplashNavigationRunnable(this).run();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending hand-off, so a destroyed splash never shows an ad or opens home.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The splash's side of its ad loader: hears the splash ad's load answer, and its end (closed,
     * or none could show), which leads home.
     */
    public final class LoaderDelegate extends InterstitialCallback {
        /**
         * A loaded ad and a failed load take the same path, and showAdOrGoHome decides from
         * isReady.
         */
        final InterstitialLoadListener loadListener = new InterstitialLoadListener() {
            @Override
            public void onLoaded(AdResult<InterstitialAd> result) {
                showAdOrGoHome();
            }

            @Override
            public void onFailed(AdDataItem error) {
                showAdOrGoHome();
            }
        };

        @Override
        public void onMuteChanged(boolean shown) {
            goHome();
        }
    }

    /** Sets the title's typeface once the font is loaded. */
    public final class TypefaceCallback extends ResourcesCompat.FontCallback {
        @Override
        public void onFontRetrieved(@NonNull Typeface typeface) {
            // Guards against the font arriving after the activity has gone.
            if (!isActivityGone()) {
                binding.tvCaller.setTypeface(typeface);
            }
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
        }
    }
}
