/*
 * Builds a read-only device status screen from four lists of label/value rows: device identity,
 * network, Android version, and operator/country. onViewCreated fills each list from Build,
 * Settings.Secure, TelephonyManager, WifiManager and NetworkInterface, then hands the lists to the
 * bound views. Only the operator/country section stays live. A PhoneStateListener registered at
 * the end of onViewCreated rebuilds that list on every service-state change. onDestroyView
 * unregisters the listener before the view goes away.
 */
package com.syvetor.mobile.number.locationfinder.callerid.device

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.FragmentViewBindingDelegate
import com.syvetor.mobile.number.locationfinder.callerid.databinding.FragStatusInfoBinding
import com.syvetor.mobile.number.locationfinder.callerid.util.DeviceNameUtils
import com.syvetor.mobile.number.locationfinder.callerid.view.PhoneInfoView.PhoneInfoBean

import java.net.NetworkInterface
import java.util.Collections

class StatusInfoFragment : Fragment(R.layout.frag_status_info) {
    val binding by FragmentViewBindingDelegate(FragStatusInfoBinding::class.java, this)
    /**
     * Each list is cleared before it is refilled, so a recreated view shows each row once instead
     * of appending duplicates.
     */
    private val deviceInfoList = mutableListOf<PhoneInfoBean>()
    private val networkInfoList = mutableListOf<PhoneInfoBean>()
    private val osList = mutableListOf<PhoneInfoBean>()
    /**
     * Shared by onViewCreated and phoneStateListener. fillOperatorCountryInfo always rebuilds it
     * to three rows, and each caller then appends one service-state row, giving four.
     */
    private val operatorCountryList = mutableListOf<PhoneInfoBean>()

    @SuppressLint("HardwareIds")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is filled when the fragment has no context. Inside the block, `this` is the
        // Context, so getString, contentResolver and getSystemService resolve against it.
        context?.apply {
            deviceInfoList.clear()
            val deviceName = Build.DEVICE
            val modelName = Build.MODEL

            // Capitalize the first letter of every word in the model name
            val humanizeModelName = if (TextUtils.isEmpty(modelName)) {
                modelName
            } else {
                val stringBuilder = StringBuilder()
                // The flag stays true through digits and punctuation and is reset only by
                // whitespace. So "pixel 7a" becomes "Pixel 7A": the '7' is not a letter and leaves
                // the flag set, so the following 'a' is capitalized.
                var flag = true
                for (temp in modelName.toCharArray()) {
                    if (flag && Character.isLetter(temp)) {
                        stringBuilder.append(Character.toUpperCase(temp))
                        flag = false
                    } else if (Character.isWhitespace(temp)) {
                        flag = true
                        stringBuilder.append(temp)
                    } else {
                        stringBuilder.append(temp)
                    }
                }
                stringBuilder.toString()
            }

            val deviceNameResult = getString(R.string.device_name)
            val deviceNameResultValue = DeviceNameUtils.getDeviceName(
                deviceName, modelName, humanizeModelName
            )
            deviceInfoList.add(PhoneInfoBean(deviceNameResult, deviceNameResultValue))

            val modelNameResult = getString(R.string.model_name)
            val modelNameResultValue = Build.MODEL
            deviceInfoList.add(PhoneInfoBean(modelNameResult, modelNameResultValue))

            val brandName = getString(R.string.brand_name)
            val brandNameValue = Build.BRAND
            deviceInfoList.add(PhoneInfoBean(brandName, brandNameValue))

            val productName = getString(R.string.product_name)
            val productNameValue = Build.PRODUCT
            deviceInfoList.add(PhoneInfoBean(productName, productNameValue))

            // This row, under the imei_no label, holds Settings.Secure.ANDROID_ID; the HardwareIds
            // suppression on onViewCreated covers this read.
            val imei = getString(R.string.imei_no)
            val imeiValue =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            deviceInfoList.add(PhoneInfoBean(imei, imeiValue))

            networkInfoList.clear()
            val telephonyManager =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val networkType = getString(R.string.network_type)
            // PHONE_TYPE_NONE and any other unlisted type give an empty value rather than a
            // placeholder text.
            val networkTypeValue = when (telephonyManager.phoneType) {
                TelephonyManager.PHONE_TYPE_CDMA -> "CDMA"
                TelephonyManager.PHONE_TYPE_GSM -> "GSM"
                TelephonyManager.PHONE_TYPE_SIP -> "SIP"
                else -> ""
            }
            networkInfoList.add(PhoneInfoBean(networkType, networkTypeValue))

            val wifiManager =
                applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val ipAddress = wifiInfo.ipAddress
            // The IPv4 address is packed with the first octet in the lowest byte
            val ip = "${ipAddress and 0xff}." +
                "${ipAddress shr 8 and 0xff}." +
                "${ipAddress shr 16 and 0xff}." +
                "${ipAddress shr 24 and 0xff}"

            val deviceIpResult = getString(R.string.ip_address)
            val deviceIpValue = ip
            networkInfoList.add(PhoneInfoBean(deviceIpResult, deviceIpValue))

            // Only the first interface in the enumeration order is used, whichever it is. A null
            // enumeration or a null hardware address (which makes macBytes.indices throw) lands in
            // the catch block and shows "No H/W".
            val mac = try {
                val all: List<NetworkInterface> =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                if (all.isEmpty()) {
                    "No H/W"
                } else {
                    val macBytes = all[0].getHardwareAddress()
                    val resultMacString = StringBuilder()
                    for (i in macBytes.indices) {
                        // %X formats a Byte as unsigned, so -1 prints as FF. The bytes {0x02,
                        // 0xAB} build "02:AB:".
                        resultMacString.append(String.format("%02X:", macBytes[i]))
                    }
                    // Drops the trailing colon, so "02:AB:" becomes "02:AB". An empty address
                    // array leaves the builder empty and yields "".
                    if (resultMacString.length > 0) {
                        resultMacString.deleteCharAt(resultMacString.length - 1)
                    }
                    resultMacString.toString()
                }
            } catch (_: Exception) {
                "No H/W"
            }
            val macString = getString(R.string.mac_address)
            val macValue = mac
            networkInfoList.add(PhoneInfoBean(macString, macValue))

            osList.clear()
            val apiLevel = Build.VERSION.SDK_INT
            val apiVersion = Build.VERSION.RELEASE

            val androidVer = getString(R.string.android_ver)
            val androidVerValue = apiVersion
            osList.add(PhoneInfoBean(androidVer, androidVerValue))

            val apiLevelString = getString(R.string.api_level)
            val apiLevelValue = apiLevel.toString()
            osList.add(PhoneInfoBean(apiLevelString, apiLevelValue))

            // These three sections are drawn once here and never refreshed; only operatorCountry
            // is redrawn later.
            binding.deviceInfo.setInfo(getString(R.string.device_info), deviceInfoList)
            binding.networkInfo.setInfo(getString(R.string.network_info), networkInfoList)
            binding.androidOs.setInfo(getString(R.string.android_os), osList)

            // A not_available service-state row is appended as a placeholder until the listener
            // reports a real state.
            fillOperatorCountryInfo(this, operatorCountryList)

            operatorCountryList.add(
                PhoneInfoBean(getString(R.string.service_state), getString(R.string.not_available))
            )
            binding.operatorCountry.setInfo(
                getString(R.string.operator_and_country),
                operatorCountryList
            )

            val telephonyManager2 =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Registration comes last, after the placeholder row is drawn, so a callback arriving
            // afterwards replaces that row instead of racing the initial fill.
            telephonyManager2.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE)
        }
    }

    /**
     * A property initializer runs at construction, so this object exists before onViewCreated
     * registers it. onDestroyView unregisters the same instance.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onServiceStateChanged(serviceState: ServiceState?) {
            super.onServiceStateChanged(serviceState)

            // A null state is ignored, leaving the previously drawn rows in place.
            if (serviceState != null) {
                context?.apply {
                    // Refilling first clears the list, so repeated callbacks keep exactly four
                    // rows rather than growing it.
                    fillOperatorCountryInfo(this, operatorCountryList)
                    val serviceStateString = getString(R.string.service_state)
                    val serviceStateState = serviceState.state
                    // Any state outside the four listed maps to not_available.
                    val serviceStateValue: String = when (serviceStateState) {
                        ServiceState.STATE_IN_SERVICE -> getString(R.string.in_service)
                        ServiceState.STATE_OUT_OF_SERVICE -> getString(R.string.out_of_service)
                        ServiceState.STATE_EMERGENCY_ONLY -> getString(R.string.emergency_only)
                        ServiceState.STATE_POWER_OFF -> getString(R.string.power_off)
                        else -> getString(R.string.not_available)
                    }
                    operatorCountryList.add(PhoneInfoBean(serviceStateString, serviceStateValue))
                    binding.operatorCountry.setInfo(
                        getString(R.string.operator_and_country),
                        operatorCountryList
                    )
                }
            }
        }
    }

    /**
     * Unregistering before super stops callbacks that would touch binding after the view is
     * destroyed. The safe cast tolerates a missing context.
     */
    override fun onDestroyView() {
        (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        super.onDestroyView()
    }

    /**
     * Clears the given list and appends exactly three rows in order: operator, country, roaming.
     */
    private fun fillOperatorCountryInfo(
        context: Context,
        operatorCountryList: MutableList<PhoneInfoBean>
    ) {
        operatorCountryList.clear()
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // An empty operator name shows the common_unknown text instead of a blank value.
        operatorCountryList.add(
            PhoneInfoBean(
                context.getString(R.string.operator),
                telephonyManager.networkOperatorName.ifEmpty { context.getString(R.string.common_unknown) })
        )

        // The country comes from the configuration locale of the app's resources, not from the SIM
        // or the network.
        operatorCountryList.add(
            PhoneInfoBean(
                context.getString(R.string.country),
                context.resources.configuration.locale.displayCountry
            )
        )

        operatorCountryList.add(
            PhoneInfoBean(
                context.getString(R.string.roaming), try {
                    // getInt without a default throws when the setting is absent, and the catch
                    // then shows off. Only the value 1 counts as on.
                    val value = Settings.Secure.getInt(
                        context.contentResolver, Settings.Secure.DATA_ROAMING
                    )
                    if (value == 1) context.getString(R.string.on) else context.getString(R.string.off)
                } catch (e: Exception) {
                    context.getString(R.string.off)
                }
            )
        )
    }
}
