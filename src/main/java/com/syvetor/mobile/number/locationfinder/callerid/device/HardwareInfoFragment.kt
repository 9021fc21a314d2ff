/*
 * Fills three info cards with CPU, screen and camera figures read from sysfs, Build, the window's
 * display and the legacy Camera API. onViewCreated builds the CPU and screen rows, puts in camera
 * rows marked unknown, and then asks the hosting DeviceInfoActivity for the camera permission.
 * loadCameraInfo, which that activity calls once the permission is granted, opens each camera to
 * find its largest picture size and replaces the camera rows. The row lists are fields, and each
 * pass clears and refills them before handing them to setInfo.
 */
package com.syvetor.mobile.number.locationfinder.callerid.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Point
import android.hardware.Camera
import android.hardware.Camera.CameraInfo
import android.hardware.Camera.Parameters
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.FragmentViewBindingDelegate
import com.syvetor.mobile.number.locationfinder.callerid.databinding.FragHardwareInfoBinding
import com.syvetor.mobile.number.locationfinder.callerid.util.CpuFileFilter
import com.syvetor.mobile.number.locationfinder.callerid.view.PhoneInfoView
import app.deviceinfo.CameraPermissionCallback
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Locale

/**
 * 硬件信息界面
 */
class HardwareInfoFragment: Fragment(R.layout.frag_hardware_info) {

    /**
     * Row lists for the three cards, cleared before each fill so that creating the view again does
     * not duplicate rows.
     */
    private val cpuItems = arrayListOf<PhoneInfoView.PhoneInfoBean>()
    private val screenItems = arrayListOf<PhoneInfoView.PhoneInfoBean>()
    private val cameraItems = arrayListOf<PhoneInfoView.PhoneInfoBean>()

    private val binding by FragmentViewBindingDelegate(FragHardwareInfoBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when detached, so nothing is filled and no permission is requested.
        val context = context ?: return
        //## CPU信息

        cpuItems.clear()
        var item = context.getString(R.string.cpu_core)
        val cpus: Array<File>? =
            File("/sys/devices/system/cpu/").listFiles(CpuFileFilter())
        var cpuNum = "${cpus?.size ?: 0}"
        cpuItems.add(PhoneInfoView.PhoneInfoBean(item, cpuNum))
        val maxCpuFreq: String = try {
            val reader = RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r")
            val line = reader.readLine()
            reader.close()
            // The first line is parsed as an integer and divided by 1,000,000, so 2841600 becomes
            // "2.84 Ghz". A read failure shows the unknown string instead.
            String.format(Locale.US, "%.2f Ghz", line.toInt() / 1000000.0)
        } catch (e: IOException) {
            e.printStackTrace()
            context.getString(R.string.common_unknown)
        }
        item = context.getString(R.string.max_frequency)
        cpuItems.add(PhoneInfoView.PhoneInfoBean(item, maxCpuFreq))
        val abi2 = Build.CPU_ABI2
        // 指令集
        val abis = if (abi2.isNullOrEmpty()) {
            Build.CPU_ABI
        } else {
            "${Build.CPU_ABI},$abi2"
        }
        item = context.getString(R.string.instruction_set)
        cpuItems.add(PhoneInfoView.PhoneInfoBean(item, abis))
        // ## 屏幕信息
        val activity = activity
        // Screen rows need the activity's window manager. Without an activity, the screen list
        // keeps whatever it already holds, which is empty on first creation.
        if (activity != null) {

            screenItems.clear()
            item = activity.getString(R.string.resolution)
            val width = activity.windowManager.defaultDisplay.width
            val height = activity.windowManager.defaultDisplay.height
            screenItems.add(PhoneInfoView.PhoneInfoBean(item, "${width} * $height"))
            item = activity.getString(R.string.screen_density)
            val density = Resources.getSystem().displayMetrics.densityDpi.toString()
            screenItems.add(PhoneInfoView.PhoneInfoBean(item, density))
            item = activity.getString(R.string.refresh_rate)
            screenItems.add(PhoneInfoView.PhoneInfoBean(item, "${activity.windowManager.defaultDisplay.refreshRate}Hz"))

            val sizeOfScreen = computePhysicalSize(activity)
            item = activity.getString(R.string.physical_sizee)
            // Two apostrophes follow the number, as in "6.58''".
            screenItems.add(PhoneInfoView.PhoneInfoBean(item, "$sizeOfScreen''"))
        }

        // ## 照片信息
        cameraItems.clear()
        item = context.getString(R.string.front_camera)
        // These rows show unknown until loadCameraInfo replaces them after the permission check.
        cameraItems.add(PhoneInfoView.PhoneInfoBean(item, context.getString(R.string.common_unknown)))
        item = context.getString(R.string.back_camera)
        cameraItems.add(PhoneInfoView.PhoneInfoBean(item, context.getString(R.string.common_unknown)))


        binding.cpuInfo.setInfo(context.getString(R.string.cpu_info), cpuItems)
        binding.screenInfo.setInfo(context.getString(R.string.screen), screenItems)
        binding.cameraInfo.setInfo(context.getString(R.string.camera), cameraItems)

        // The cast requires the host to be DeviceInfoActivity; any other host throws
        // ClassCastException here.
        this.activity?.let {
            (it as DeviceInfoActivity).requestPermission(
                arrayOf(Manifest.permission.CAMERA),
                false,
                CameraPermissionCallback(it)
            )
        }


    }

    /**
     * Computes the screen diagonal from the real display size and the system's dots per inch as
     * sqrt((w/xdpi)^2 + (h/ydpi)^2). For 1080 by 2400 pixels at 400 dpi both ways, that is
     * sqrt(2.7^2 + 6.0^2) = 6.58, returned as "6.58". Any failure before the result is formed
     * returns "0.00".
     */
    @SuppressLint("PrivateApi", "NewApi")
    private fun computePhysicalSize(activity: FragmentActivity): String {
        var heightPixels = 0
        var widthPixels = 0
        try {
            val display = activity.windowManager.defaultDisplay
            display.getMetrics(DisplayMetrics())
            val point = Point()
            // getRealSize is called by reflection and gives the full display size, including areas
            // such as system bars.
            Display::class.java.getMethod("getRealSize", Point::class.java).invoke(display, point)

            widthPixels = point.x
            heightPixels = point.y
            activity.windowManager.defaultDisplay.getMetrics(DisplayMetrics())

            val x = 0.0
            val y = Math.pow(widthPixels / Resources.getSystem().displayMetrics.xdpi.toDouble(), 2.0)
            try {
                return String.format(
                    Locale.US, "%.2f", Math.sqrt(
                        Math.pow(heightPixels / Resources.getSystem().displayMetrics.ydpi.toDouble(), 2.0) + y
                    )
                )
            } catch (ignored: Exception) {
                ignored.printStackTrace()
                // Since x is 0.0, this result uses only the width term.
                return String.format(Locale.US, "%.2f", Math.sqrt(y + x))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return String.format(Locale.US, "%.2f", Math.sqrt(0.0))
        }

    }

     /**
      * Writes to binding, so it must run while the view exists. For each front or back camera that
      * opens, it takes the largest width times height among the supported picture sizes and
      * divides by 1,024,000. For example, 4000 by 3000 gives 11.72, shown as "11 MegaPixel" after
      * truncation to an integer.
      */
     fun loadCameraInfo() {
         cameraItems.clear()
        // 判断并保存摄像头的最大分辨率
        val number = Camera.getNumberOfCameras()
        // -1 means no value was found. It stays -1 when no camera on that side opens or lists
        // sizes, and the row then shows unknown. With several cameras on one side, the value from
        // the last one scanned is kept, because the per-camera maximum restarts at -1.
        var frontCameraMax = -1f
        var behindCameraMax = -1f
        for (i in 0 until number) {
            val getCameraInfo = CameraInfo()
            Camera.getCameraInfo(i, getCameraInfo)
            if (getCameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
                // Camera.open can throw if the camera is busy; that camera is then skipped.
                val camera = try { Camera.open(i) } catch (e: RuntimeException) { null } ?: continue
                val parameters: Parameters = camera.parameters
                val supportedPictureSizes: List<Camera.Size> = parameters.supportedPictureSizes
                var frontCameraTemp : Long = -1
                for  (j in 0 until  supportedPictureSizes.size){
                    // Widening height to Long makes the product Long, so large sizes cannot
                    // overflow Int.
                    val mm = supportedPictureSizes[j].width * supportedPictureSizes[j].height.toLong()
                    if (frontCameraTemp < mm){
                        frontCameraTemp = mm
                        frontCameraMax = (frontCameraTemp / 1024000.0f)
                    }
                }
                // Released after reading so this screen does not keep the camera open.
                camera.release()
            }else if (getCameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
                val camera = try { Camera.open(i) } catch (e: RuntimeException) { null } ?: continue
                val parameters: Parameters = camera.parameters
                val supportedPictureSizes: List<Camera.Size> = parameters.supportedPictureSizes
                var behindCameraTemp : Long = -1
                for  (j in 0 until  supportedPictureSizes.size){
                    val mm = supportedPictureSizes[j].width * supportedPictureSizes[j].height.toLong()
                    if (behindCameraTemp < mm){
                        behindCameraTemp = mm
                        behindCameraMax = (behindCameraTemp / 1024000.0f)
                    }
                }
                try {
                    camera.release()
                } catch (ignored: Exception) {
                }
            }
        }

        // 设置前置摄像头分辨率数据
        var item = getString(R.string.front_camera)
        var value: String = if (frontCameraMax == -1f) {
            getString(R.string.common_unknown)
        } else {
            "${frontCameraMax.toInt()} MegaPixel"
        }

        cameraItems.add(PhoneInfoView.PhoneInfoBean(
            item, value))

        // 设置后置摄像头分辨率数据
        item = getString(R.string.back_camera)
        value = if (behindCameraMax == -1f) {
            getString(R.string.common_unknown)
        } else {
            "${behindCameraMax.toInt()} MegaPixel"
        }

        cameraItems.add(PhoneInfoView.PhoneInfoBean(

            item, value))

        // 保存摄像头我数据
        binding.cameraInfo.setInfo(getString(R.string.camera),cameraItems)
    }


}
