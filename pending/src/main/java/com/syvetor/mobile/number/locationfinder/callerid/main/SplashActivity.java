package com.syvetor.mobile.number.locationfinder.callerid.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActSplashBinding;

import app.ui3.SplashNavigationRunnable;

/**
 * The splash: shows the app's name while the start-up runs, then goes to home once resumed.
 * Coming from the first-run screen ("has loaded inter") it does not wait for the splash ad.
 */
public class SplashActivity extends BaseActivity {
    public static int defaultValue;
    /** How long the splash stays when no splash ad is shown. */
    public static final long SPLASH_MILLIS = 1500L;

    public ActSplashBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActSplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ResourcesCompat.getFont(this, R.font.outfit_bold, new TypefaceCallback(), handler);
        boolean hasLoadedInter = getIntent().getBooleanExtra("has loaded inter", false);
        handler.postDelayed(new SplashNavigationRunnable(this), hasLoadedInter ? 0L : SPLASH_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Sets the title's typeface once the font is loaded. */
    public final class TypefaceCallback extends ResourcesCompat.FontCallback {
        @Override
        public void onFontRetrieved(@NonNull Typeface typeface) {
            if (!isActivityGone()) {
                binding.tvCaller.setTypeface(typeface);
            }
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
        }
    }
}
