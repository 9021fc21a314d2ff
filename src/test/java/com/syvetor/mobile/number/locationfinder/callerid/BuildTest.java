/*
 * Inflates the splash layout's binding under the app theme and checks that two of its views exist,
 * which fails if the layout or its resources cannot be resolved.
 */
package com.syvetor.mobile.number.locationfinder.callerid;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActSplashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's resources reach the app: a binding inflates its layout from the resource APK. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void bindingInflatesItsLayout() {
        Context context = RuntimeEnvironment.getApplication();
        // Set first so that theme attributes the layout refers to resolve during inflation.
        context.setTheme(R.style.AppTheme);
        ActSplashBinding binding = ActSplashBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.tvCaller);
        assertNotNull(binding.lottie);
    }
}
