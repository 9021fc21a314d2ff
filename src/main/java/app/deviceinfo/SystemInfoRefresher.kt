/*
 * Fills four lists held by the activity with RAM, internal and external storage, battery and
 * uptime rows, then gives each list to its view in the activity binding. Memory and storage are
 * read fresh from ActivityManager and StatFs on every run. Each list is cleared before it is
 * refilled, so repeated runs replace rows instead of adding to them. If the activity has no uptime
 * timer yet, run also starts one that runs UptimeTask every second.
 */
package app.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.device.SystemInfoActivity
import com.syvetor.mobile.number.locationfinder.callerid.device.UptimeTask
import com.syvetor.mobile.number.locationfinder.callerid.util.FileSizeFormatter
import com.syvetor.mobile.number.locationfinder.callerid.view.PhoneInfoView
import java.util.Timer

/**
 * The battery readings are fixed when this object is built, so each instance always reports the
 * values it was given. Only memory, storage and uptime are read again inside run.
 */
class SystemInfoRefresher(
    private val activity: SystemInfoActivity,
    private val currentBatteryLevel: Int,
    private val batStatus: String,
    private val batHealth: String,
    private val batTemperature: Double,
    private val batTechnology: String,
    private val batVoltage: Int
) : Runnable {

    override fun run() {
        // Despite its name, batteryInfoList holds the RAM rows here, and it is the list the
        // ramInfo view receives below.
        val ramList: MutableList<PhoneInfoView.PhoneInfoBean> =
            activity.batteryInfoList
        val activityManager =
            activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val total = memoryInfo.totalMem
        val availMemory = memoryInfo.availMem
        // Clearing before adding keeps exactly three RAM rows after each run.
        ramList.clear()

        ramList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.total_ram),
                FileSizeFormatter.formatFileSize(total)
            )
        )
        // Used memory is the total minus what is available. For example, 4,000,000,000 total and
        // 1,500,000,000 available shows 2,500,000,000 bytes used, which is then formatted.
        ramList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.used_ram),
                FileSizeFormatter.formatFileSize(total - availMemory)
            )
        )
        ramList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.free_ram),
                FileSizeFormatter.formatFileSize(availMemory)
            )
        )

        // memoryInfoList receives the internal storage rows and storageInfoList the external ones.
        // Each list ends up with a total row followed by a free row.
        val internalList: MutableList<PhoneInfoView.PhoneInfoBean> = activity.memoryInfoList
        val externalList: MutableList<PhoneInfoView.PhoneInfoBean> = activity.storageInfoList
        val dataDirectory = Environment.getDataDirectory().absolutePath
        // StatFs on the data directory measures internal storage, while the second StatFs measures
        // the external storage path.
        val stat = StatFs(dataDirectory)
        val path = Environment.getExternalStorageDirectory().absolutePath
        //创建一个StatFs为了来帮助我们获取sdcard的存储空间信息
        val statDcard = StatFs(path)
        //获取单个数据块block的大小(byte)
        val blockSize = stat.blockSizeLong
        val dBlockSize = statDcard.blockSizeLong
        //获取所有数据块数
        val allBlocks = stat.blockCountLong
        // This value is already multiplied by the block size, so the external total is formatted
        // as it is, while the internal total is multiplied only when its row is built.
        val allDBlocks = statDcard.blockCountLong * dBlockSize
        val blocks = stat.availableBlocksLong
        val dBlocks = statDcard.availableBlocksLong
        // Free bytes are the block size times the available blocks. For example, 4096 × 1,000,000
        // gives 4,096,000,000.
        val freeSpace = blockSize * blocks
        val dFreeSpace = dBlockSize * dBlocks
        internalList.clear()
        externalList.clear()
        internalList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.total_space),
                FileSizeFormatter.formatFileSize(allBlocks * blockSize)
            )
        )
        externalList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.total_space),
                FileSizeFormatter.formatFileSize(allDBlocks)
            )
        )
        internalList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.free_space),
                FileSizeFormatter.formatFileSize(freeSpace)
            )
        )
        externalList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.free_space),
                FileSizeFormatter.formatFileSize(dFreeSpace)
            )
        )

        //电池开始
        val batteryList = activity.uptimeInfoList
        // The battery rows, followed by the uptime row, go into uptimeInfoList, which the
        // batteryInfo view receives below.
        batteryList.clear()
        // The level is shown with a percent sign appended, so 85 becomes "85%".
        batteryList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.battery_level),
                StringBuilder().append(currentBatteryLevel).append('%').toString()
            )
        )
        batteryList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.battery_status), batStatus
            )
        )
        batteryList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.battery_health), batHealth
            )
        )
        // The temperature is shown as given, with a degree Celsius sign, so 31.5 becomes "31.5°C".
        // No conversion happens here.
        batteryList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.battery_temp), "$batTemperature\u00b0C"
            )
        )
        batteryList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.battery_tech), batTechnology
            )
        )
        // The voltage is shown as a bare number with no unit.
        batteryList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.battery_voltage),
                batVoltage.toString()
            )
        )

        //系统开机时间
        val time = SystemClock.elapsedRealtime() //毫秒
        // elapsedRealtime counts milliseconds since boot, including deep sleep. For 90,061,000 ms:
        // hours = 25, minutes = 1501 % 60 = 1, seconds = 90061 % 60 = 1. Hours do not wrap at 24.
        val hours = (time / (1000 * 60 * 60)).toInt() //时
        val minutes = (time / (1000 * 60) % 60).toInt() //分
        val second = (time / 1000 % 60).toInt() //秒

        // Each field is padded to two digits, so the example above reads "25:01:01".
        val upTime = String.format("%02d:%02d:%02d", hours, minutes, second)
        batteryList.add(
            PhoneInfoView.PhoneInfoBean(
                activity.getString(R.string.up_time), upTime
            )
        )


        // The views get their lists only after all rows are built, so each view receives complete
        // data.
        activity.binding.ramInfo.setInfo(activity.getString(R.string.ram_info), ramList)
        activity.binding.internalStorageInfo
            .setInfo(activity.getString(R.string.internal_storage_info), internalList)
        activity.binding.externalStorageInfo
            .setInfo(activity.getString(R.string.external_storage_info), externalList)
        activity.binding.batteryInfo
            .setInfo(activity.getString(R.string.battery_info), batteryList)

        // The null check keeps repeated runs from stacking timers. The timer runs UptimeTask at
        // once and then every 1000 ms on the Timer's own thread.
        if (activity.uptimeTimer == null) {
            val timer = Timer()
            timer.schedule(UptimeTask(activity), 0, 1000)
            activity.uptimeTimer = timer
        }
    }

}
