/*
 * One test that opens BlockNumSettingActivity, checks that both switches start selected, and taps
 * the tools and notification labels. It then finishes the activity and opens a new one. The new
 * instance must show both switches unselected, so the taps were stored rather than kept in the
 * first screen's views.
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The blocker settings: both toggles start on, and a tap's new state is there when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class BlockNumSettingActivityTest {
    @Test
    public void togglesPersist() {
        BlockNumSettingActivity settings = Robolectric.buildActivity(BlockNumSettingActivity.class).setup().get();
        assertTrue(settings.binding.switchCallBlocker.isSelected());
        assertTrue(settings.binding.switchNotification.isSelected());
        // The taps go to the labels, not the switches; the second screen's state shows that each
        // label flips its switch.
        settings.binding.tvTools.performClick();
        settings.binding.tvNotification.performClick();
        settings.finish();

        BlockNumSettingActivity again = Robolectric.buildActivity(BlockNumSettingActivity.class).setup().get();
        assertFalse(again.binding.switchCallBlocker.isSelected());
        assertFalse(again.binding.switchNotification.isSelected());
    }
}
