package com.syvetor.mobile.number.locationfinder.callerid.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.dao.CallUiHelper
import app.dao.ColorGroupRepository
import app.dao.ColorGroupToMarqueeConfig
import app.dao.EdgeSettings
import app.dao.ThemeStore
import app.preview.PlayerErrorListener
import app.preview.PlayerPreparedListener
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAParser
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.IncomingThemeSaBinding
import com.syvetor.mobile.number.locationfinder.callerid.theme.SvgaLoadCallback
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream

/**
 * The caller-ID overlay of an incoming call: the applied theme (an edge-lighting colour group, or a
 * video or SVGA theme over its image) behind the caller's name, number, region and "carrier - type"
 * line. The close icon takes the overlay down.
 */
class InComingThemeView(context: Context, number: String) : FrameLayout(context) {
    @JvmField
    val binding: IncomingThemeSaBinding = IncomingThemeSaBinding.inflate(LayoutInflater.from(context), this, true)
    private var lookup: Disposable? = null

    /** The overlay takes touches, so the close icon works. */
    fun getCanTouch(): Boolean = true

    init {
        binding.ivClose.setOnClickListener { CallUiHelper.removeOverlay() }
        // Video and SVGA themes have ids -5 and below, each with its folder in ThemeStore.
        val themePath = ThemeStore.pathsById[EdgeSettings.borderColorGroupId]
        if (themePath != null) {
            showTheme(themePath)
        } else {
            ColorGroupRepository.loadColorGroup(EdgeSettings.borderColorGroupId) { group ->
                if (group != null) ColorGroupToMarqueeConfig(EdgeLightingConfigurator(group, context, this)).invoke(group)
            }
        }
        setNumber(number)
    }

    /**
     * Plays a video or SVGA theme as the preview does: its image as background, then its video
     * looping or its SVGA animation once the media has been downloaded.
     */
    private fun showTheme(themePath: String) {
        binding.edgeLighting.visibility = View.GONE
        binding.groupVideo.visibility = View.VISIBLE
        Glide.with(context.applicationContext).load(File("$themePath/image.png")).into(binding.ivBg)
        val file = ThemeStore.themeDirOf(themePath) ?: return
        if (file.name.contains("mp4")) {
            binding.videoView.visibility = View.VISIBLE
            binding.videoView.setVideoURI(Uri.parse(file.toString()))
            binding.videoView.setOnErrorListener(PlayerErrorListener(1))
            binding.videoView.setOnPreparedListener(PlayerPreparedListener(1))
        } else {
            SVGAParser.shareParser().decodeFromInputStream(FileInputStream(file), file.absolutePath, SvgaLoadCallback(binding.svgaIv), true)
        }
    }

    /** Shows the number and, once looked up off the main thread, the caller's details. */
    fun setNumber(number: String) {
        binding.tvNumber.text = number
        lookup?.dispose()
        lookup = Observable.create<Array<String?>> { it.onNext(lookUp(context, number)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { info ->
                binding.tvNumber.text = info[0]
                binding.tvName.text = info[1]
                binding.tvLocation.text = info[2]
                binding.tvCarrier.text = info[3]
            }
    }

    companion object {
        /** The caller's details, in the order number, contact name, location, label. */
        @JvmStatic
        fun lookUp(context: Context, incoming: String?): Array<String?> {
            var number = incoming
            CountryPrefs(context)
            val countryCode = CountryPrefs.getDefaultCountryCode()
            // The contact lookup needs a non-empty number and a granted READ_CONTACTS permission.
            // Otherwise the name is the generic unknown string.
            val contactName = if (number != null && "" != number &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
            ) {
                PhoneUtils.lookupContactName(context, number)
            } else {
                context.getString(R.string.common_unknown)
            }
            // The placeholder is set only after the contact lookup. It is never searched as a contact,
            // but it is passed to the location, carrier and type lookups.
            if (TextUtils.isEmpty(number)) {
                number = context.getString(R.string.common_unknown_number)
            }
            val location = PhoneUtils.getNumberLocation(context, number, countryCode)
            var carrier = PhoneUtils.getCarrierName(context, number, countryCode)
            val numberType = PhoneUtils.getNumberType(context, number, countryCode)
            if (carrier == null || "" == carrier) {
                carrier = "" + context.getString(R.string.common_unknown)
            }
            // The label reads "carrier - type", with the unknown string used when the type is missing.
            val carrierAndType = if (numberType != null && "" != numberType) {
                "$carrier - $numberType"
            } else {
                "$carrier - " + context.getString(R.string.common_unknown)
            }
            return arrayOf(number, contactName, location, carrierAndType)
        }
    }
}
