/*
 * One Robolectric test clicks each SettingsActivity row in turn and reads the started intent with
 * nextStartedActivity. That call removes the intent it returns, so each read sees only the intent
 * of the row just clicked. The country steps use waitFor, polling the saved code, the shown text
 * and the locator's code until each matches.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import android.content.Intent
import app.ui2.IsdCodeDialog
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemesAct
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J6 + J7: each settings row's action; picking a country in the picker saves and shows it, and the locator then uses its code. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun eachRowDoesItsAction() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val b = settings.binding

        b.bgTheme.performClick()
        val themes = shadowOf(settings).nextStartedActivity
        assertEquals(ThemesAct::class.java.name, themes.component!!.className)
        assertTrue(themes.getBooleanExtra("from setting", false))

        b.bgShare.performClick()
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the share intent under EXTRA_INTENT, so the text is read from the
        // inner intent.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + settings.packageName))

        b.bgFeedback.performClick()
        val mail = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Exactly mailto:, so no recipient is in the URI.
        assertEquals("mailto:", mail.dataString)

        b.bgPrivacy.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Dismissed so the privacy dialog is closed before the country picker opens.
        ShadowDialog.getLatestDialog().dismiss()

        // Country: the picker lists the IsdCode table; a tap on a row saves that country.
        b.bgCountry.performClick()
        val picker = ShadowDialog.getLatestDialog() as IsdCodeDialog
        pickCountry(picker, "Jap")
        // Picking a row also closes the picker.
        assertTrue(!picker.isShowing)
        waitFor("saved country") { CountryPrefs.getDefaultCountryCode().takeIf { it == "JP" } }
        waitFor("shown country") { b.tvCountryInfo.text.toString().takeIf { it.endsWith("+81") } }
        // The next lookup starts from the saved country's code.
        val locator = Robolectric.buildActivity(NumbersLocatorActivity::class.java).setup().get()
        waitFor("locator code") { locator.binding.tvIsdCode.text.toString().takeIf { it == "+81" } }

        // Back finishes the settings screen.
        b.ivBack.performClick()
        assertTrue(settings.isFinishing)
    }
}
