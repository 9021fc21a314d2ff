package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import callback.AdLoadCallback
import app.ads.AdResult
import analytics.EventTracker
import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import avatar.AvatarColors
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.gyf.immersionbar.ImmersionBar
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper as AdLoader
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityLocationSharingBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.MapAvatarBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.MapAvatarSelectedBinding
import com.syvetor.mobile.number.locationfinder.callerid.location.RemindService
import com.syvetor.mobile.number.locationfinder.callerid.location.adapter.MapFriendAdapter
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendNotificationBean
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeActivity
import com.syvetor.mobile.number.locationfinder.callerid.service.ListenPhoneService
import com.syvetor.mobile.number.locationfinder.callerid.service.LocationHistoryService
import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper as InterstitialHelper
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import app.ui.PermissionState
import app.ui.QueuedDialog
import common.isShowing
import app.ui.setOnClickAction
import app.ui.setVisible
import app.dialog.AddFriendDialog
import app.dialog.DeleteFriendDialog
import app.dialog.FriendInfoDialog
import dialog.PermissionGuideDialog
import dialog.RenameDialog
import app.device.DisplayUtil
import global.AppHolder
import gps.GpsUtils
import gps.LocationFetcher
import gps.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listener.ItemClickListener
import maps.MapLoadedCallback
import org.xmlpull.v1.XmlPullParserException
import repo.ApiRequest
import app.api.NotifyFetcher
import app.api.PrefUtils
import app.api.PushCommandRouter
import app.location.sharing.CheckHistoryGuidance
import app.location.sharing.DismissListener
import tracker.FriendNotificationResultListener
import app.location.sharing.LoadLocalLocation
import app.location.sharing.LocationCallback
import app.location.sharing.MarkHistoryGuideShown
import app.location.sharing.OpenHistoryCoroutine
import tracker.PermissionDialogDismissListener
import app.location.sharing.RefreshAnimatorListener
import app.location.sharing.RemindFriendGpsAction
import tracker.RemindFriendLocationAction
import tracker.StreetViewPermissionCallback
import java.io.IOException
import java.util.Date
import java.util.LinkedList

class LocationSharingActivity : BaseActivity(), OnMapReadyCallback {
    /**
     * NONE is used because the binding is only touched on the main thread; it has no lock.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLocationSharingBinding.inflate(layoutInflater) }
    /**
     * ViewModelProvider keeps the same LocationMapViewModel across configuration changes of this
     * activity.
     */
    val viewModel by lazy { ViewModelProvider(this)[LocationMapViewModel::class.java] }
    var nativeAdRoot: NativeAdView? = null
    var friendAdapter: MapFriendAdapter? = null
    var googleMap: GoogleMap? = null
    var returnFromGpsSettings = false // 是否从GPS设置返回
    var gpsDialogOpened = false // 追踪GPS弹窗是否已打开
    var gpsGrantPending = false // 标记：用户点了去授权GPS，等待GPS状态变化
    var locationGrantPending = false // 标记：用户点了去授权位置权限，等待授权结果
    var selectedFriend: FriendBean.DataDTO? = null
    val friendList = ArrayList<FriendBean.DataDTO>()
    val friendMarkers = HashMap<String, Marker>()
    val helper by lazy { LocationHelper(activity) }
    var entryType = 4

    /**
     * 底部导航向下动画
     */
    val slideDownAnim by lazy { AnimationUtils.loadAnimation(activity, R.anim.slide_down) }

    /**
     * 底部导航向上动画
     */
    val slideUpAnim by lazy { AnimationUtils.loadAnimation(activity, R.anim.slide_up) }

    val notificationQueue = LinkedList<FriendNotificationBean.DataDTO>()
    val pendingQueue = LinkedList<FriendNotificationBean.DataDTO>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // pageOpenCount is shared through the companion and grows on each create, and on each
        // share-code, enter-code or history launch from here.
        LocationMapViewModel.pageOpenCount++
        // 设置沉浸式状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.j(true)
        immersionBar.i.a = Color.parseColor("#00000000")
        immersionBar.e()
        // The ViewModel becomes the global push receiver for this screen, and onDestroy clears
        // both references so pushes stop reaching a destroyed page.
        PushCommandRouter.statusReceiver = viewModel
        PushCommandRouter.messageReceiver = viewModel

        initBase()
        //地图加载
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        //好友通知
        viewModel.notificationRefresh.observe(this) {
            // A new ApiRequest is built per refresh signal and fetched on the app executor;
            // results come back through FriendNotificationResultListener.
            val apiRequest = ApiRequest()
            apiRequest.callback = FriendNotificationResultListener(this)
            CustomApp.executor().execute(NotifyFetcher(apiRequest))
        }
        LocationMapViewModel.refreshFriends.observe(this) {
            viewModel.loadFriends(activity) // 刷新列表
        } //按钮操作
        viewModel.requestPermissionEvent.observe(this) {
            requestLocationPermission()
        }
        viewModel.locationPermissionState.observe(this) { state: PermissionState? ->
            when (state) {
                PermissionState.ACCEPTED -> {
                    if (locationGrantPending) {
                        locationGrantPending = false
                        // ivDelete being visible is used throughout as the marker for the detail
                        // view being open, which picks which analytics page name is logged.
                        if (!binding.ivDelete.isVisible) {
                            EventTracker.log("realtime_tracker_page_click", "grant_location_done")
                        } else {
                            EventTracker.log("realtime_tracker_location_detail_page_click", "grant_location_done")
                        }
                    }
                    viewModel.gpsEnabled.value = GpsUtils.isGpsEnabled(activity)
                }

                PermissionState.REJECTED -> {
                    loadFriendLocations(false, false)
                    refreshGpsStatus()
                    // A plain denial releases the dialog hold. A permanent denial does not release
                    // it here; the guide dialog's dismiss listener handles that path.
                    QueuedDialog.blocked = false
                    QueuedDialog.pending.poll()?.show()
                }

                PermissionState.PERMANENT_REJECTED -> {
                    loadFriendLocations(false, false)
                    val guideDialog = PermissionGuideDialog(activity, getString(R.string.location), true)
                    guideDialog.onConfirm = PermissionDialogConfirmAction(this)
                    guideDialog.show()
                    guideDialog.setOnDismissListener(PermissionDialogDismissListener(this, 0))
                    refreshGpsStatus()
                }

                else -> {}
            }
        }

        //定位组件刷新
        binding.ivRefresh.setOnClickAction {
            EventTracker.log("realtime_tracker_page_click", "map_refresh_icon")
            // The animator is cancelled before restarting so repeated taps do not stack, and the
            // icon is swapped to the animated image first.
            refreshAnimator.value.cancel()
            binding.ivRefresh.setImageResource(R.mipmap.ic_refresh_location_anim)
            refreshAnimator.value.start()
            refreshLocation()
        }
        //当前位置
        binding.ivMyLocation.setOnClickAction {
            EventTracker.log("realtime_tracker_page_click", "map_my_location_icon")
            googleMap?.let { map ->
                viewModel.myInfo.value?.let { me ->
                    if (me.latitude?.toDouble() == 0.0 &&
                        me.longitude?.toDouble() == 0.0
                    ) {
                        requestLocationPermission()
                        return@setOnClickAction
                    }
                    // Zoom 15 is used, the same level focusOnFriend uses for friends.
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(me.latitude!!.toDouble(), me.longitude!!.toDouble()), 15f
                        )
                    )
                }
            }
            // Reached after a camera move, or when the map or own info is still null, so every tap
            // that is not returned early also re-requests permission.
            requestLocationPermission()
        }
        //打开街景视图
        binding.ivStreetView.setOnClickAction {
            EventTracker.log("realtime_tracker_page_click", "map_street_view_icon")
            EventTracker.log("street_view_entrance", "realtime_tracker_page") // 添加打点
            openStreetView()
        }
        binding.tvStreetView.setOnClickAction {
            EventTracker.log(
                "realtime_tracker_location_detail_page_click",
                "street_view"
            )
            EventTracker.log("street_view_entrance", "realtime_tracker_detail_page") // 添加打点
            openStreetView()
        }
        //GPS 检查
        viewModel.gpsEnabled.observe(this) { enabled: Boolean? ->
            refreshGpsStatus()
            // enabled is unwrapped with !!, so posting null to gpsEnabled throws here.
            if (enabled!!) {
                if (gpsDialogOpened) {
                    gpsDialogOpened = false
                }
                if (gpsGrantPending) {
                    gpsGrantPending = false
                    // 跳转GPS授权后返回 授权完成
                    if (binding.ivDelete.isVisible) {
                        EventTracker.log(
                            "realtime_tracker_location_detail_page_click",
                            "grant_gps_done"
                        )
                    } else {
                        EventTracker.log("realtime_tracker_page_click", "grant_gps_done")
                    }
                }
                LocationFetcher.fetch(2000, activity, LocationCallback(this))
                // GPS coming on ends the dialog hold set by requestLocationPermission and shows
                // the next queued dialog, if any.
                QueuedDialog.blocked = false
                QueuedDialog.pending.poll()?.show()
            } else {
                // With GPS off, cached locations are loaded with abandonList true and the GPS
                // dialog is shown. Each false emission shows the dialog again.
                loadFriendLocations(false, true)
                showGpsDialog()
            }
        } //列表item
        friendAdapter = MapFriendAdapter(
            friendList,
            object : ItemClickListener<FriendBean.DataDTO> {
                override fun onItemClick(position: Int, bean: FriendBean.DataDTO) {
                    friendAdapter?.let { adapter ->
                        val selectAction = SelectFriendAction(bean)
                        // Tapping the row that is already selected opens the detail view. Tapping
                        // the trailing add row of a list that is not full opens the add dialog.
                        // Any other row moves the selection.
                        if (position == adapter.selectedPosition) {
                            selectAction.invoke()
                            showFriendDetail(bean)
                        } else if (!adapter.isFull && position == adapter.itemCount - 1) {
                            EventTracker.log("realtime_tracker_page_click", "list_add_friend_icon")
                            AddFriendDialog(activity).show()
                        } else {
                            selectAction.invoke()
                            val previousPosition = adapter.selectedPosition
                            adapter.selectedPosition = position
                            // Both the old and the new position are redrawn so that only one row
                            // shows as selected. selectedToken is then what refreshGpsStatus and
                            // updateFriendStatus compare against.
                            adapter.notifyItemChanged(previousPosition)
                            adapter.notifyItemChanged(adapter.selectedPosition)
                            LocationMapViewModel.selectedToken.value = bean.friendFcmToken
                        }
                    }
                }
            }
        )
        binding.rvFriends.adapter = friendAdapter
        //获取位置信息
        viewModel.myInfo.observe(this) { user ->
            lifecycleScope.launch(
                Dispatchers.IO,
                block = ShareCodeCoroutine(this@LocationSharingActivity, user, null)
            )
        } //共享码
        binding.bgShareCode.setOnClickAction {
            EventTracker.log("realtime_tracker_page_click", "list_share_code")
            InterstitialHelper.startWithAd(
                activity,
                "Inter_ShareCode",
                Intent(activity, ShareCodeActivity::class.java)
            )
            LocationMapViewModel.pageOpenCount++
        } //输入码
        binding.bgEnterCode.setOnClickAction {
            EventTracker.log("realtime_tracker_page_click", "list_enter_code")
            InterstitialHelper.startWithAd(
                activity,
                "Inter_EnterCode",
                Intent(activity, EnterCodeActivity::class.java)
            )
            LocationMapViewModel.pageOpenCount++
        }

        //好友获取完成
        viewModel.friendsLiveData.observe(this) { list: List<FriendBean.DataDTO> ->
            hideLoading() //去掉Loading
            binding.ivRefresh.setImageResource(R.mipmap.ic_refresh_location)
            // Loading is finished, so the spinning refresh icon is stopped and reset to the static
            // image.
            refreshAnimator.value.cancel() // 清理所有不是自己的
            for (key in friendMarkers.keys) {
                // The own entry's marker is the only one kept across a friends refresh; every
                // other marker is taken off the map, while its key stays in friendMarkers until
                // showFriendOnMap replaces it.
                if (key != "myMarkerTag75757575757") {
                    val marker: Marker? = friendMarkers.get(key)
                    if (marker != null) {
                        marker.remove()
                    }
                }
            }
            // With no friends, the refresh button gives way to the my-location button and the
            // empty group replaces the list. The title count shows 0.
            if (list.isEmpty()) {
                binding.ivRefresh.setVisible(false)
                binding.ivMyLocation.setVisible(true)
                binding.rvFriends.setVisible(false)
                binding.groupEmpty.setVisible(true)
                binding.tvMyFriend.text =
                    getString(R.string.my_friends) + " (" + 0 + ")"
            } else {
                binding.ivRefresh.setVisible(true)
                binding.ivMyLocation.setVisible(false)
                binding.rvFriends.setVisible(true)
                binding.groupEmpty.setVisible(false)
                binding.tvMyFriend.text =
                    getString(R.string.my_friends) + " (" + list.size + ")"
                if (friendAdapter != null) {
                    // Ten or more friends counts as full. Below that, a blank entry is appended as
                    // the last row, and onItemClick treats that last row as the add-friend button
                    // (see the isFull check there).
                    val friendsFull: Boolean = list.size >= 10
                    val friends = friendAdapter!!.friendList
                    val hasMe =
                        friends.size > 0 && friends[0].friendFcmToken.equals("myMarkerTag75757575757")
                    val meFriend =
                        if (hasMe) friends[0] else null
                    friends.clear()
                    if (meFriend != null) friends.add(meFriend)
                    friends.addAll(list)
                    friendAdapter!!.isFull = friendsFull
                    // The blank DataDTO is added only when not full, so itemCount - 1 is the add
                    // row only while isFull is false.
                    if (!friendsFull) friends.add(FriendBean.DataDTO())
                    friendAdapter!!.notifyDataSetChanged()
                }
                //实时状态
                LocationMapViewModel.selectedToken.observe(activity, Observer(SelectedTokenObserver(this)))

                // Markers for the new list are drawn off the main thread by ShowFriendsCoroutine.
                lifecycleScope.launch(Dispatchers.IO, block = ShowFriendsCoroutine(this, list, null))
            }
        } //me 自己位置更新
        viewModel.myLocation.observe(this) { location ->
            lifecycleScope.launch(
                Dispatchers.IO,
                block = LocationUpdateCoroutine(this@LocationSharingActivity, location, null)
            )
        } //接受好友定位 消息
        viewModel.friendLocation.observe(this) { f ->
            EventTracker.log("realtime_tracker_locate_friend", "locate_success")
            friendAdapter?.let { adapter ->
                val token = f!!.token
                val newLatitude: Double = f.latitude.toDouble()
                val newLongitude: Double = f.longitude.toDouble()
                val newAddress = f.address
                var updatedFriend: FriendBean.DataDTO?
                val friends = adapter.friendList
                var i = 0
                val size = friends.size
                // Finds the first adapter entry whose token equals the incoming one and updates it
                // in place. The scan ends early at the first entry with a null token, and in that
                // case, or when nothing matches, updatedFriend stays null and no marker is drawn.
                while (true) {
                    if (i < size) {
                        updatedFriend = friends[i]
                        if (updatedFriend.friendFcmToken != null) {
                            if (updatedFriend.friendFcmToken == token) {
                                updatedFriend.latitude = newLatitude
                                updatedFriend.longitude = newLongitude
                                if (!TextUtils.isEmpty(newAddress)) {
                                    updatedFriend.friendAddress = newAddress
                                }
                                // A location push marks the friend as connected and stamps the
                                // display time with the current time, not the friend's submit
                                // time.
                                updatedFriend.status = FriendBean.DataDTO.Status.CONNECTED
                                updatedFriend.displayTime =
                                    LocationMapViewModel.LocationUtils.formatRelativeTime(Date().time)
                                adapter.notifyItemChanged(i)
                                break
                            }
                            i++
                            continue
                        }
                    }
                    updatedFriend = null
                    break
                }
                if (updatedFriend != null) {
                    showFriendOnMap(updatedFriend)
                }
            }
            Unit
        }
        binding.ivBack.setOnClickAction {
            onBackPressed()
        }
        //实时状态
        viewModel.friendNoPermission.observe(this) { f ->
            EventTracker.log(
                "realtime_tracker_locate_friend",
                "no_location_permission"
            )
            friendAdapter?.let { adapter ->
                val token = f!!.token
                // targetFriend is read only when found is true, so the lateinit is always set
                // before use. With no match, updateFriendStatus(null) returns without changes.
                lateinit var targetFriend: FriendBean.DataDTO
                var found = false
                for (i in adapter.friendList.indices) {
                    val nextFriend = adapter.friendList[i]
                    if (nextFriend.friendFcmToken.equals(token)) {
                        nextFriend.locationPermissionGranted = false
                        nextFriend.status = FriendBean.DataDTO.Status.NO_LOCATION
                        adapter.notifyItemChanged(i)
                        targetFriend = nextFriend
                        found = true
                        break
                    }
                }
                if (found) {
                    updateFriendStatus(targetFriend)
                } else {
                    updateFriendStatus(null)
                }
            }
        } //实时状态

        viewModel.friendGpsOff.observe(this) { f ->
            EventTracker.log("realtime_tracker_locate_friend", "no_gps_service")
            friendAdapter?.let { adapter ->
                val token = f!!.token
                lateinit var targetFriend: FriendBean.DataDTO
                var found = false
                for (i in adapter.friendList.indices) {
                    val nextFriend = adapter.friendList[i]
                    if (nextFriend.friendFcmToken.equals(token)) {
                        // Same lookup as the permission handler: only the first matching token is
                        // changed, and its status becomes NO_GPS.
                        nextFriend.gpsOpen = false
                        nextFriend.status = FriendBean.DataDTO.Status.NO_GPS
                        adapter.notifyItemChanged(i)
                        targetFriend = nextFriend
                        found = true
                        break
                    }
                }
                if (found) updateFriendStatus(targetFriend) else updateFriendStatus(null)
            }
        } //网络不稳定

        viewModel.disconnectedTokens.observe(this) { fl ->
            for (s in fl) {
                EventTracker.log("realtime_tracker_locate_friend", "network_disconnected")
            }
            // Every row is rewritten on each emission, so any friend whose token is absent from
            // the latest list is marked as connected again.
            friendAdapter?.let { adapter ->
                for (index in adapter.friendList.indices) {
                    if (fl.contains(adapter.friendList[index].friendFcmToken)) {
                        adapter.friendList[index].isDisconnected = true
                        adapter.notifyItemChanged(index)
                    } else {
                        adapter.friendList[index].isDisconnected = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        } //实时变化
        viewModel.friendStatus.observe(this) { f: FriendBean.DataDTO? ->
            if (null != f) updateFriendStatus(f)
        } //获取位置信息

        refreshLocation()

        nativeAdRoot = binding.nativeAd.adRoot
        AdLoader.loadNative(
            activity,
            binding.nativeAd.root,
            "zero8_Locator_Adaptive_RealTimeTracker"
        )
        AdLoader.loadBanner(
            activity,
            binding.banner,
            "Adaptive_RealTimeTracker",
            object : AdLoadCallback {
                override fun onLoaded(result: AdResult<AdView>) {
                    nativeAdRoot?.setVisible(false)
                }
            }
        )

        // 处理从通知点击进来的Intent（如果Activity已存在会走onNewIntent，这里处理首次创建）
        val intent = intent
        // Notification taps on first creation handle only TYPE_GPS. onNewIntent also handles
        // TYPE_LOCATION. After acting, the reminder service is stopped.
        if (intent != null) {
            val type =
                intent.getStringExtra("EXTRA_TYPE")
            if (type != null) {
                when (type) {
                    "TYPE_GPS" -> {
                        showGpsDialog()
                        stopService(Intent(activity, RemindService::class.java))
                    }
                }
            }
        }

        // 点击遮罩关闭引导弹窗
        binding.guideBg.setOnClickAction {
            binding.groupGuide.setVisible(false)
            EventTracker.log("location_history_guide_click", "close")
            // Closing the guide reapplies the status bar setup from onCreate.
            val guideImmersionBar = ImmersionBar.with(this)
            guideImmersionBar.j(true)
            guideImmersionBar.i.a = Color.parseColor("#00000000")
            guideImmersionBar.e()
        }
        // 打开地图历史
        binding.ivHistory.setOnClickAction {
            EventTracker.log("realtime_tracker_page_click", "map_location_history_icon")
            openLocationHistory()
        }
        binding.ivHistory2.setOnClickAction {
            EventTracker.log(
                "realtime_tracker_location_detail_page_click", "map_location_history_icon")
            openLocationHistory()
        }
    }

    override fun onDestroy() {
        // The animator is cancelled and the global receivers are cleared before super.onDestroy,
        // so no callback reaches this instance afterwards.
        nativeAdRoot = null
        PushCommandRouter.statusReceiver = null
        PushCommandRouter.messageReceiver = null
        binding.ivRefresh.setImageResource(R.mipmap.ic_refresh_location)
        refreshAnimator.value.cancel()
        super.onDestroy()
    }

    /**
     * The queue is drained by recursion, one call per queued item, so the stack depth equals the
     * queue length. Each item's UI work is posted to the main thread rather than run inline.
     */
    fun drainNotificationQueue() {
        notificationQueue.size
        val data = notificationQueue.poll()
        if (data != null) {
            // Add-friend notices and removal notices take separate UI paths, and only removals log
            // the be_deleted event.
            if (data.isAddFriend()) {
                runOnUiThread(androidx.core.content.res.a_2(21, this, data))
            } else {
                EventTracker.log("realtime_tracker_locate_friend", "be_deleted")
                runOnUiThread(androidx.profileinstaller.e_2(23, this, data))
            }
            // 递归处理下一个
            drainNotificationQueue()
        }
    }

    /**
     * Extras are read from the new intent passed in; the activity's stored intent is not replaced
     * here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val type = intent.getStringExtra("EXTRA_TYPE")
            if (type != null) {
                when (type) {
                    "TYPE_GPS" -> {
                        showGpsDialog()
                        stopService(Intent(activity, RemindService::class.java))
                    }

                    "TYPE_LOCATION" -> {
                        requestLocationPermission()
                        stopService(Intent(activity, RemindService::class.java))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 从设置页返回，检查位置权限
        if (returnFromGpsSettings) {
            returnFromGpsSettings = false
            requestLocationPermission()
        }
        // The history guide check runs on IO on every resume, then the banner is re-evaluated,
        // because permission or GPS may have changed while paused.
        lifecycleScope.launch(Dispatchers.IO, block = CheckHistoryGuidance(this, null))
        refreshGpsStatus()
    }

    /**
     * 刷新定位权限与GPS提示栏
     */
    fun refreshGpsStatus() {
        // 仅当选中的是自己时才显示
        if (LocationMapViewModel.selectedToken.value != "myMarkerTag75757575757") {
            return
        }
        // 默认隐藏GPS状态
        binding.clNotification.setVisible(false)
        // 检查定位权限是否授予
        val hasFinePermission =
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        val hasCoarsePermission =
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        // 如果没有定位权限，显示"未开启定位权限"
        if (!hasFinePermission || !hasCoarsePermission) {
            binding.clNotification.setVisible(true)
            binding.tvNotification.text = getString(R.string.please_grant_location)
            binding.ivNotification.setImageResource(R.mipmap.ic_location_sharing_permission)
            binding.tvOperation.text = getString(R.string.grant)
            binding.tvOperation.setVisible(true)
            binding.tvOperation.setOnClickAction {
                locationGrantPending = true
                if (!binding.ivDelete.isShowing()) {
                    EventTracker.log("realtime_tracker_page_click", "grant_location")
                } else {
                    EventTracker.log(
                        "realtime_tracker_location_detail_page_click",
                        "grant_location"
                    )
                }
                requestLocationPermission()
            }
            return
        }
        // 检查GPS/位置服务是否开启
        val gpsEnabled = GpsUtils.isGpsEnabled(activity)
        if (gpsEnabled) {
            // GPS开启了，隐藏GPS状态
            binding.clNotification.setVisible(false)
        } else {
            // GPS关闭了，显示"GPS未开启"
            binding.clNotification.setVisible(true)
            binding.tvNotification.text = getString(R.string.turn_on_gps_service)
            binding.ivNotification.setImageResource(R.mipmap.ic_location_sharing_gps)
            binding.tvOperation.text = getString(R.string.turn_on)
            binding.tvOperation.setVisible(true)
            binding.tvOperation.setOnClickAction {
                gpsGrantPending = true
                if (!binding.ivDelete.isVisible) {
                    EventTracker.log("realtime_tracker_page_click", "grant_gps")
                } else {
                    EventTracker.log("realtime_tracker_location_detail_page_click", "grant_gps")
                }
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // Request code 117. returnFromGpsSettings makes onResume ask for location
                    // permission again once the user comes back from system settings.
                    activity.startActivityForResult(intent, 117)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                returnFromGpsSettings = true
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // Map setup waits for the load callback, not just onMapReady, so markers are drawn only
        // after the tiles are ready.
        map.setOnMapLoadedCallback(MapLoadedCallback(this, map))
    }

    /**
     * The avatar colour is picked once and then persisted, so later calls return the stored value.
     * shuffle reorders AvatarColors.colors in place before taking the first element.
     */
    fun getOrCreateAvatarColor(context: AppCompatActivity): String {
        var color = PrefUtils.getString(context, "SAVE_AVATAR_BG_COLOR", "")
        if (TextUtils.isEmpty(color)) {
            val colors = AvatarColors.colors
            colors.shuffle()
            color = colors[0]
            PrefUtils.putString(context, "SAVE_AVATAR_BG_COLOR", color)
        }
        return color!!
    }

    fun getSavedAccount(context: AppCompatActivity): String {
        // An account that was never saved comes back as the empty default.
        return PrefUtils.getString(context, "account", "")!!
    }

    /**
     * 打开街景视图
     */
    fun openStreetView() {
        // 优先用选中的好友，没有选中则用自己
        val selected: FriendBean.DataDTO? = friendAdapter?.selectedFriend
        // A selected friend other than the own entry opens street view at that friend's
        // coordinates; latitude and longitude must be non-null here.
        if (selected != null && selected.friendFcmToken != "myMarkerTag75757575757") {
            val intent = Intent(activity, StreetViewActivity::class.java)
            intent.putExtra(
                "LOCATION",
                LatLng(selected.latitude!!, selected.longitude!!))
            intent.putExtra("LOCATION_NAME", selected.friendUserName)
            startActivity(intent)
        }
        val current: FriendBean.DataDTO? = friendAdapter?.selectedFriend
        // The selection is read again; for a friend, the method ends here, so the permission path
        // below runs only for the own entry or when nothing is selected.
        if (current != null && current.friendFcmToken != "myMarkerTag75757575757") {
            return
        }
        // 获取自己的位置并打开街景：先校验上下文与权限声明，再发起定位权限请求
        val requestedList = m4.h_2.a(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        val permissionList = if (requestedList.isEmpty()) null else ArrayList<String>(requestedList)
        val callback = StreetViewPermissionCallback(this)
        if (a.a_2.b == null) {
            a.a_2.b = a5.e_2()
        }
        val interceptor = a.a_2.b
        val permissions = ArrayList<String>(permissionList!!)
        if (a.a_2.c == null) {
            // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. The result is cached, and in
            // debuggable builds the checks below throw instead of returning quietly.
            a.a_2.c = (applicationInfo.flags and 2) != 0
        }
        val debugMode: Boolean = a.a_2.c

        // The context chain is unwrapped through ContextWrapper.baseContext until an Activity is
        // found. A chain that ends without one leaves hostActivity null.
        var context: Context? = this
        var hostActivity: Activity? = null
        while (true) {
            if (context is Activity) {
                hostActivity = context
                break
            }
            if (context is ContextWrapper) {
                context = context.baseContext
                if (context != null) {
                    continue
                }
            }
            break
        }
        // A missing, finishing or destroyed activity ends the request. Debug builds throw with the
        // reason, and release builds just return.
        val activityUsable: Boolean = if (hostActivity == null) {
            if (debugMode) {
                throw IllegalArgumentException("The instance of the context must be an activity object")
            }
            false
        } else if (hostActivity.isFinishing) {
            if (debugMode) {
                throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
            }
            false
        } else if (!hostActivity.isDestroyed) {
            true
        } else {
            if (debugMode) {
                throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
            }
            false
        }
        if (!activityUsable) {
            return
        }

        val permissionsUsable: Boolean
        if (permissions.isEmpty()) {
            if (debugMode) {
                throw IllegalArgumentException("The requested permission cannot be empty")
            }
            permissionsUsable = false
        } else {
            // In debug builds, every requested permission must match one of the String static
            // fields read here by reflection, or the request throws.
            if (debugMode) {
                val knownPermissions = ArrayList<String?>()
                val declaredFields = m4.c_2::class.java.declaredFields
                if (declaredFields.isNotEmpty()) {
                    for (field in declaredFields) {
                        if (String::class.java == field.type) {
                            try {
                                knownPermissions.add(field.get(null) as String?)
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    for (permission in permissions) {
                        if (!knownPermissions.contains(permission)) {
                            throw IllegalArgumentException("The $permission is not a dangerous permission or special permission, please do not apply dynamically")
                        }
                    }
                }
            }
            permissionsUsable = true
        }
        if (!permissionsUsable) {
            return
        }

        if (debugMode) {
            if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                || permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                || permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")
            ) {
                var scopedStorage: Boolean
                try {
                    // Flag 128 is PackageManager.GET_META_DATA. The ScopedStorage meta-data value
                    // is parsed as a boolean, and it counts as false when absent or when the
                    // package lookup fails.
                    val metaData = packageManager.getApplicationInfo(packageName, 128).metaData
                    scopedStorage = if (metaData != null && metaData.containsKey("ScopedStorage")) {
                        val scopedValue: Any? = metaData.get("ScopedStorage")
                        java.lang.Boolean.parseBoolean(scopedValue.toString())
                    } else {
                        false
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    scopedStorage = false
                }
                val parser = m4.h_2.i(this)
                if (parser != null) {
                    try {
                        do {
                            // Event type 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT. Only
                            // the first application tag is inspected, then the loop breaks.
                            if (parser.eventType == 2 && "application" == parser.name) {
                                val targetSdkVersion = applicationInfo.targetSdkVersion
                                val legacyStorage = parser.getAttributeBooleanValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "requestLegacyExternalStorage", false
                                )
                                // From target 29, storage requests need
                                // requestLegacyExternalStorage unless scoped storage is declared
                                // and MANAGE_EXTERNAL_STORAGE is not requested.
                                if (targetSdkVersion >= 29 && !legacyStorage
                                    && (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                                            || !scopedStorage)
                                ) {
                                    throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
                                }
                                if (targetSdkVersion >= 30
                                    && !permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    && !scopedStorage
                                ) {
                                    throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use MANAGE_EXTERNAL_STORAGE to apply for permission")
                                }
                                break
                            }
                        } while (parser.next() != 1)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: XmlPullParserException) {
                        e.printStackTrace()
                    } finally {
                        parser.close()
                    }
                }
            }
            // From target 31, fine location must be requested together with coarse. This method
            // always asks for both, so the rule holds.
            if (applicationInfo.targetSdkVersion >= 31
                && permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")
            ) {
                throw IllegalArgumentException("If your app targets Android 12 or higher and requests the ACCESS_FINE_LOCATION runtime permission, you must also request the ACCESS_COARSE_LOCATION permission. You must include both permissions in a single runtime request.")
            }
            // Background location must be paired with fine location and may not be mixed with any
            // non-location permission.
            if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                if (permissions.contains("android.permission.ACCESS_COARSE_LOCATION")
                    && !permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                ) {
                    throw IllegalArgumentException("The application for background location permissions must include precise location permissions")
                }
                for (permission in permissions) {
                    if ("android.permission.ACCESS_FINE_LOCATION" != permission
                        && "android.permission.ACCESS_COARSE_LOCATION" != permission
                        && "android.permission.ACCESS_BACKGROUND_LOCATION" != permission
                    ) {
                        throw IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location")
                    }
                }
            }
            // This is the lowest target SDK the requested set needs: any Bluetooth runtime
            // permission needs 31, all-files access 30, background location, activity recognition
            // or media location 29, handover 28, install, answer-calls or phone-numbers 26, and
            // anything else 23. For the two location permissions used here, the value is 23.
            val minTargetSdk: Int =
                if (!permissions.contains("android.permission.BLUETOOTH_SCAN")
                    && !permissions.contains("android.permission.BLUETOOTH_CONNECT")
                    && !permissions.contains("android.permission.BLUETOOTH_ADVERTISE")
                ) {
                    if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        30
                    } else if (permissions.contains("android.permission.ACCEPT_HANDOVER")) {
                        28
                    } else if (!permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                        && !permissions.contains("android.permission.ACTIVITY_RECOGNITION")
                        && !permissions.contains("android.permission.ACCESS_MEDIA_LOCATION")
                    ) {
                        if (!permissions.contains("android.permission.REQUEST_INSTALL_PACKAGES")
                            && !permissions.contains("android.permission.ANSWER_PHONE_CALLS")
                            && !permissions.contains("android.permission.READ_PHONE_NUMBERS")
                        ) {
                            23
                        } else {
                            26
                        }
                    } else {
                        29
                    }
                } else {
                    31
                }
            if (applicationInfo.targetSdkVersion < minTargetSdk) {
                throw RuntimeException("The targetSdkVersion SDK must be $minTargetSdk or more, if you do not want to upgrade targetSdkVersion, please apply with the old permissions")
            }
        }
        // In debug builds, the manifest's uses-permission entries are collected with their
        // maxSdkVersion, defaulting to Int.MAX_VALUE when unset.
        if (debugMode) {
            // 读取清单中声明的权限及其 maxSdkVersion
            val manifestPermissions = HashMap<String, Int>()
            val parser = m4.h_2.i(this)
            if (parser != null) {
                try {
                    do {
                        if (parser.eventType == 2 && "uses-permission" == parser.name) {
                            manifestPermissions[parser.getAttributeValue(
                                "http://schemas.android.com/apk/res/android",
                                "name"
                            )] = parser.getAttributeIntValue(
                                "http://schemas.android.com/apk/res/android",
                                "maxSdkVersion", Int.MAX_VALUE
                            )
                        }
                    } while (parser.next() != 1)
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                } finally {
                    parser.close()
                }
            }
            // If the XML read yields nothing, the declared permissions are taken from
            // PackageManager with flag 4096 (GET_PERMISSIONS), each without a cap. An empty result
            // still throws.
            if (manifestPermissions.isEmpty()) {
                try {
                    val requestedPermissions = packageManager
                        .getPackageInfo(packageName, 4096).requestedPermissions
                    if (requestedPermissions != null) {
                        for (permission in requestedPermissions) {
                            manifestPermissions[permission] = Int.MAX_VALUE
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            if (manifestPermissions.isEmpty()) {
                throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
            }
            // ApplicationInfo.minSdkVersion exists only from API 24; below that, 23 is assumed.
            val minSdkVersion = if (Build.VERSION.SDK_INT >= 24) {
                applicationInfo.minSdkVersion
            } else {
                23
            }
            for (permission in permissions) {
                if ("android.permission.NOTIFICATION_SERVICE" == permission) {
                    continue
                }
                // Legacy equivalents are checked only when minSdk predates the permission that
                // replaced them.
                if (minSdkVersion < 31) {
                    if ("android.permission.BLUETOOTH_SCAN" == permission) {
                        m4.d_2.a(manifestPermissions, "android.permission.BLUETOOTH_ADMIN", 30)
                        m4.d_2.a(manifestPermissions, "android.permission.ACCESS_COARSE_LOCATION", 30)
                    }
                    if ("android.permission.BLUETOOTH_CONNECT" == permission) {
                        m4.d_2.a(manifestPermissions, "android.permission.BLUETOOTH", 30)
                    }
                    if ("android.permission.BLUETOOTH_ADVERTISE" == permission) {
                        m4.d_2.a(manifestPermissions, "android.permission.BLUETOOTH_ADMIN", 30)
                    }
                }
                if (minSdkVersion < 30 && "android.permission.MANAGE_EXTERNAL_STORAGE" == permission) {
                    m4.d_2.a(manifestPermissions, "android.permission.READ_EXTERNAL_STORAGE", 29)
                    m4.d_2.a(manifestPermissions, "android.permission.WRITE_EXTERNAL_STORAGE", 29)
                }
                if (minSdkVersion < 29 && "android.permission.ACTIVITY_RECOGNITION" == permission) {
                    m4.d_2.a(manifestPermissions, "android.permission.BODY_SENSORS", 26)
                }
                if (minSdkVersion < 26 && "android.permission.READ_PHONE_NUMBERS" == permission) {
                    m4.d_2.a(manifestPermissions, "android.permission.READ_PHONE_STATE", 25)
                }
                m4.d_2.a(manifestPermissions, permission, Int.MAX_VALUE)
            }
        }
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 31, a Bluetooth scan request also gets coarse location added, because the
        // older platform ties scanning to location.
        if (sdkInt < 31 && permissions.contains("android.permission.BLUETOOTH_SCAN")
            && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")
        ) {
            permissions.add("android.permission.ACCESS_COARSE_LOCATION")
        }
        if (sdkInt < 31 && permissions.contains("android.permission.BLUETOOTH_SCAN")) {
            permissions.add("android.permission.ACCESS_COARSE_LOCATION")
        }
        // All-files access excludes the separate read and write storage permissions. Below API 30,
        // those two are added so older devices still get a grant.
        if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            if (permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                || permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")
            ) {
                throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
            }
            if (sdkInt < 30) {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE")
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
        if (!m4.h_2.e() && permissions.contains("android.permission.READ_PHONE_NUMBERS")
            && !permissions.contains("android.permission.READ_PHONE_STATE")
        ) {
            permissions.add("android.permission.READ_PHONE_STATE")
        }
        if (!m4.h_2.c() && permissions.contains("android.permission.ACTIVITY_RECOGNITION")
            && !permissions.contains("android.permission.BODY_SENSORS")
        ) {
            permissions.add("android.permission.BODY_SENSORS")
        }
        if (m4.h_2.g(this, permissions)) {
            interceptor.a(hostActivity, permissions, permissions, true, callback)
        } else {
            interceptor.g(hostActivity, callback, permissions)
        }
    }

    /**
     * Both flags are passed unchanged to LoadLocalLocation. Nothing is launched when activity is
     * null.
     */
    fun loadFriendLocations(abandonLocation: Boolean, abandonList: Boolean) {
        activity?.let { context ->
            lifecycleScope.launch(
                Dispatchers.IO,
                block = LoadLocalLocation(this, context, abandonLocation, abandonList, null)
            )
        }
    }

    /**
     * 将地图镜头移动到好友位置，必要时先补全显示时间
     */
    fun focusOnFriend(friend: FriendBean.DataDTO?) {
        // Nothing happens without a last known location or before the map exists.
        if (friend != null && friend.lastLocationExist()) {
            val map = googleMap
            if (map != null) {
                // displayTime is filled lazily from the submit time. An unparsable or missing time
                // leaves it as an empty string, so it is recomputed on the next call.
                if (TextUtils.isEmpty(friend.displayTime)) {
                    val submitTime: String? = friend.friendLocationSubmitTime
                    var displayTime = ""
                    if (submitTime != null) {
                        val date: Date? = try {
                            LocationMapViewModel.serverDateFormat.parse(submitTime)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (date != null) {
                            displayTime = LocationMapViewModel.LocationUtils.formatRelativeTime(date.time)
                        }
                    }
                    friend.displayTime = displayTime
                }
                if (friend.lastLocationExist()) {
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(friend.latitude.toDouble(), friend.longitude.toDouble()), 15f
                        )
                    )
                }
            }
        }
    }

    /**
     * 绘制好友地图标记，选中的好友使用大气泡
     */
    fun showFriendOnMap(s: FriendBean.DataDTO?) {
        if (s == null) return
        // same is true when s is the friend the adapter has selected, which picks the large bubble
        // over the small one.
        val same =
            friendAdapter != null && friendAdapter!!.selectedFriend != null && friendAdapter!!.selectedFriend!!.friendFcmToken == s.friendFcmToken
        // With no coordinates there is nothing to draw. If this friend was drawn as selected, the
        // previously selected friend is redrawn through recursion after clearing selectedFriend,
        // so that call takes the non-selected branch.
        if (!s.lastLocationExist()) {
            // 没有坐标时：恢复之前选中好友的普通标记
            if (same && selectedFriend != null) {
                val previous = selectedFriend!!
                if (previous == s) return
                selectedFriend = null
                val prevFriend = friendAdapter?.findByToken(
                    previous.friendFcmToken
                )
                if (prevFriend != null) showFriendOnMap(previous)
            }
            return
        }
        // 颜色处理

        val color = android.graphics.Color.parseColor(s.friendAvatarColor)
        val name = s.displayName
        // displayName must be non-empty, because substring(0, 1) throws on an empty name.
        val letter = name.substring(0, 1).uppercase()
        val time = s.displayTime
        val markers = friendMarkers
        if (same) {
            val offset = DisplayUtil.dpToPx(85.67f)
            // Redrawing an already selected friend returns early, so repeated updates for the same
            // selected friend do not rebuild its bubble.
            if (selectedFriend != null && selectedFriend == s) return

            // The old selection is redrawn first while selectedFriend still points to it. Since
            // the adapter now selects s, that call draws it as a small bubble.
            if (selectedFriend != null) {
                val prev = friendAdapter?.findByToken(
                    selectedFriend!!.friendFcmToken
                )
                if (prev != null) showFriendOnMap(selectedFriend!!)
            }
            selectedFriend = s
            val binding = MapAvatarSelectedBinding.inflate(layoutInflater)
            binding.tvTime.text = time
            binding.tvAcronym.text = letter
            binding.tvAcronym.setTextColor(Color.WHITE)
            binding.ivAvatar.setImageResource(
                when (s.friendAvatarColor) {
                    "#00B031" -> R.mipmap.ic_bubble_green_big_new
                    "#FF7629" -> R.mipmap.ic_bubble_orange_big_new
                    "#8638EA" -> R.mipmap.ic_bubble_purple_big_new
                    "#3B6BE8" -> R.mipmap.ic_bubble_blue_big_new
                    else -> R.mipmap.ic_bubble_blue_big_new
                }
            )
            // friendElectricity is unwrapped with !!, so a friend without a battery value throws
            // here. The same holds in the small-bubble branch.
            val powerVal: Double = s.friendElectricity!!.toDouble()
            LocationMapViewModel.LocationUtils.bindBatteryView(
                powerVal,
                binding.tvPower,
                binding.ivPower
            )
            val bg = GradientDrawable()
            bg.setColor(Color.WHITE)
            bg.setStroke(DisplayUtil.dpToPx(0.67f), color)
            bg.cornerRadius = DisplayUtil.dpToPx(28.67f).toFloat()
            binding.clTime.background = bg

            // The view is never attached, so it must be measured and laid out by hand before
            // captureLayout can draw it. The height is fixed at 85.67dp for the selected bubble
            // and 68dp for the small one, and the width is whatever the content needs.
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(offset, View.MeasureSpec.EXACTLY)
            )
            binding.root.layout(
                0, 0, binding.root.measuredWidth, binding.root.measuredHeight
            )
            // 清理之前的Maker
            var oldMarker: Marker? = markers[s.friendFcmToken]
            oldMarker?.remove()

            oldMarker = googleMap?.addMarker(
                MarkerOptions()
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            LocationMapViewModel.LocationUtils.captureLayout(binding.root)
                        )
                    )
                    .position(
                        LatLng(
                            s.latitude.toDouble(),
                            s.longitude.toDouble())
                    )
                    .zIndex(1f)
                    .anchor(0.5f, 1f)
            )
            if (oldMarker != null) {
                oldMarker.setTag(s.friendFcmToken)
                // Markers are keyed by token, and a null token throws here. The tag carries the
                // same token for marker lookups.
                markers[s.friendFcmToken!!] = oldMarker
            }
        } else {
            val binding = MapAvatarBinding.inflate(layoutInflater)
            binding.tvAcronym.text = letter
            binding.tvAcronym.setTextColor(color)
            binding.ivAvatar.setImageResource(
                when (s.friendAvatarColor) {
                    "#00B031" -> R.mipmap.ic_bubble_green_small
                    "#FF7629" -> R.mipmap.ic_bubble_orange_small
                    "#8638EA" -> R.mipmap.ic_bubble_purple_small
                    "#3B6BE8" -> R.mipmap.ic_bubble_blue_small
                    else -> R.mipmap.ic_bubble_blue_small
                }
            )
            binding.tvTime.text = time

            //电池
            val powerVal: Double =  s.friendElectricity!!.toDouble()
            LocationMapViewModel.LocationUtils.bindBatteryView(
                powerVal, binding.tvPower, binding.ivPower
            )
            // 计算并设置布局大小
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(DisplayUtil.dpToPx(68.0f), View.MeasureSpec.EXACTLY)
            )
            binding.root.layout(
                0, 0, binding.root.measuredWidth, binding.root.measuredHeight
            )
            // 清理之前的Maker
            var oldMarker = markers[s.friendFcmToken]
            oldMarker?.remove()
            oldMarker = googleMap?.addMarker(
                MarkerOptions()
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            LocationMapViewModel.LocationUtils.captureLayout(binding.root)
                        )
                    ).position(LatLng(s.latitude.toDouble(), s.longitude.toDouble()))
            )
            if (oldMarker != null) {
                    oldMarker.setTag(s.friendFcmToken)
                markers[s.friendFcmToken!!] = oldMarker
            }
        }
    }

    val refreshAnimator = lazy(LazyThreadSafetyMode.NONE) {
        // One turn takes 500 ms and repeats until cancelled, which happens when the friends list
        // arrives or the activity is destroyed.
        ObjectAnimator.ofFloat(binding.ivRefresh, "rotation", 0f, 360f).apply {
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            addListener(RefreshAnimatorListener(this@LocationSharingActivity))
        }
    }

    /**
     * 请求定位并刷新好友列表与通知
     */
    fun refreshLocation() {
        // Permission is requested first, then both the friends list and the notifications are
        // refreshed through their LiveData triggers.
        requestLocationPermission()
        LocationMapViewModel.refreshFriends.value = true
        viewModel.notificationRefresh.value = true
    }

    /**
     * 显示GPS未开启弹窗
     */
    fun showGpsDialog() {
        // The banner is refreshed before the dialog so the GPS prompt is already in place behind
        // it.
        refreshGpsStatus()

        FriendInfoDialog(
            context = activity,
            title = getString(R.string.no_gps),
            content = getString(R.string.gps_rationale),
            confirmText = getString(R.string.go_to_settings),
            onConfirm = {
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // Same request code 117 as the banner button. Both set returnFromGpsSettings
                    // so the permission re-check runs on resume.
                    activity.startActivityForResult(intent, 117)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                returnFromGpsSettings = true
                gpsDialogOpened = true
            },
            onDismiss = GpsDialogCancelAction
        ).apply {
            setOnDismissListener(DismissListener(this@LocationSharingActivity, 0))
            showDialog()
        }
    }

    /**
     * 请求定位权限
     */
    fun requestLocationPermission() {
        // Queued dialogs are held back while the permission flow runs. They are released again on
        // REJECTED (in the permission observer) or once GPS reports enabled, each time showing one
        // pending dialog.
        QueuedDialog.blocked = true
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        checkPermissions(
            permissions,
            true,
            object : PermissionHelper.PermissionCallback {
                override fun onPermanentlyDenied(permissions: Array<String>) {
                    // 永久拒绝
                    viewModel.locationPermissionState.value = PermissionState.PERMANENT_REJECTED
                }

                override fun onDenied(permissions: Array<String>) {
                    viewModel.locationPermissionState.value = PermissionState.REJECTED
                }

                override fun onGranted() {
                    // The tracking service is started only on a transition into ACCEPTED. A repeat
                    // grant while already ACCEPTED does not start or restart it.
                    if (viewModel.locationPermissionState.value == null || viewModel.locationPermissionState.value != PermissionState.ACCEPTED) {
                        // If neither the history service instance nor the listen service is up,
                        // the listen service is started; otherwise the existing history service is
                        // told to track.
                        if (LocationHistoryService.instance == null && !CustomApp.isListenServiceStarted) {
                            ListenPhoneService.start(activity)
                        } else {
                            LocationHistoryService.instance?.startTracking()
                        }
                    }
                    viewModel.locationPermissionState.value = PermissionState.ACCEPTED
                }
            }
        )
    }

    /**
     * 更新选中好友的状态提示栏
     */
    fun updateFriendStatus(f: FriendBean.DataDTO?) {
        // Updates for a friend who is not the selected one are ignored, so the banner always
        // describes the current selection.
        if (null == f || LocationMapViewModel.selectedToken.value !=
            f.friendFcmToken) return
        if (f.friendFcmToken == "myMarkerTag75757575757") {
            refreshGpsStatus()
        } else {
            binding.clNotification.setVisible(true)

            // Order of priority: disconnected first, then location permission off, then GPS off.
            // Only the last two offer a remind action, and with no problem the banner is hidden.
            if (f.isDisconnected) {
                binding.tvNotification.text = getString(R.string.friend_disconnected)
                binding.ivNotification.setImageResource(R.mipmap.ic_friend_disconnected)
                binding.tvOperation.setVisible(false)
            } else if (!f.locationPermissionGranted) {
                binding.tvNotification.text = getString(R.string.friend_location_permission_off)
                binding.ivNotification.setImageResource(R.mipmap.ic_friend_location_off)
                binding.tvOperation.text = getString(R.string.remind)
                binding.tvOperation.setVisible(true)
                binding.tvOperation.setOnClickAction(RemindFriendLocationAction(this, f))
            } else if (!f.gpsOpen) {
                binding.tvNotification.text = getString(R.string.friend_gps_off)
                binding.ivNotification.setImageResource(R.mipmap.ic_friend_gps_off)
                binding.tvOperation.text = getString(R.string.remind)
                binding.tvOperation.setVisible(true)
                binding.tvOperation.setOnClickAction(RemindFriendGpsAction(this, f))
            } else {
                binding.clNotification.setVisible(false)
            }
        }
    }

    /**
     * 显示好友详情
     */
    fun showFriendDetail(f: FriendBean.DataDTO) {
        // Opening the detail view while it is already open does nothing.
        if (binding.ivDelete.isVisible) return
        // entryType 2 means the own detail view and 3 means a friend's; openLocationHistory logs
        // by it, and onBackPressed resets it to 4.
        entryType = if (f.friendFcmToken == "myMarkerTag75757575757") 2 else 3
        val markers = friendMarkers
        // Every marker except this friend's is hidden. onBackPressed shows them all again.
        for (key in markers.keys) {
            if (key != f.friendFcmToken) {
                val marker: Marker? = markers.get(key)
                if (marker != null) {
                    marker.setVisible(false)
                }
            }
        }
        binding.ivRefresh.setVisible(false)
        binding.ivMyLocation.setVisible(false)
        binding.ivStreetView.setVisible(false)
        binding.clFriend.startAnimation(slideDownAnim)//底部导航动画
        binding.clFriend.setVisible(false)
        binding.ivHistory.setVisible(false)
        binding.ivDelete.setVisible(true)

        // Today and yesterday get a prefix plus the time only; older dates use the full date
        // format. An unparsable or missing submit time leaves the field empty.
        binding.tvTime.text = run {
            val dateStr: String? = f.friendLocationSubmitTime
            var last = ""
            if (dateStr != null) {
                var d: Date? = null
                try {
                    d = LocationMapViewModel.serverDateFormat.parse(dateStr)
                } catch (_: Exception) {
                }
                if (null != d) {
                    val time = d.time
                    if (LocationMapViewModel.LocationUtils.isToday(
                            time
                        )
                    ) last = (AppHolder.context.getString(R.string.location_today)
                            + " " + LocationMapViewModel.timeFormat.format(time)) else if (LocationMapViewModel.LocationUtils.isYesterday(
                            time
                        )
                    ) last = (AppHolder.context.getString(R.string.yesterday)
                            + " " + LocationMapViewModel.timeFormat.format(time)) else last =
                        LocationMapViewModel.dateTimeFormat.format(time)
                }
            }
            last
        }
        // Without an address, the raw latitude and longitude are shown as "lat, lng".
        binding.tvAddress.text =
            if (TextUtils.isEmpty(f.friendAddress)) f.latitude
                .toString() + ", " + f.longitude else f.friendAddress
        binding.tvTitle.text = f.displayName
        // The detail card slides up only when there is a location to show.
        if (f.lastLocationExist()) {
            binding.clDetail.startAnimation(slideUpAnim) //底部导航动画
            binding.groupDetail.setVisible(true)
        }
        if (f.friendFcmToken == "myMarkerTag75757575757") {
            EventTracker.log("realtime_tracker_location_detail_page_display", "me")
            //自己
            binding.tvShareAddress.text = getString(R.string.share_address)
            binding.tvShareAddress.setOnClickAction {
                EventTracker.log("realtime_tracker_location_detail_page_click", "share_address")
                try {
                    val shareIntent =
                        Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.app_name)
                    )
                    // Missing coordinates are shared as 0.0.
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT, String.format(
                            getString(R.string.share_location_content),
                            f.friendAddress, (f.latitude ?: 0.0).toString(),
                            (f.longitude ?: 0.0).toString()
                        )
                    )
                    startActivity(Intent.createChooser(shareIntent, "Share to"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            binding.ivDelete.setImageResource(R.mipmap.ic_rename)
            binding.ivDelete.setOnClickAction {
                EventTracker.log(
                    "realtime_tracker_location_detail_page_click",
                    "rename"
                )
                RenameDialog(
                    activity,
                    f.friendUserName,
                    RenameFriendCallback(this, f)
                ).show()
            }
        } else {
            EventTracker.log("realtime_tracker_location_detail_page_display", "friend")
            //好友
            binding.tvShareAddress.text = getString(R.string.go_there)
            binding.tvShareAddress.setOnClickAction {
                val address: String = f.friendAddress
                val position = (f.latitude.toString() +
                        "," + f.longitude)
                EventTracker.log("realtime_tracker_location_detail_page_click", "go_there")
                val uri = ("google.navigation:q=" + (if (position.isEmpty()) address else position)).toUri()
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                try {
                    // If Google Maps is not installed, starting the explicit MapsActivity throws,
                    // and a toast asks the user to install it.
                    startActivityForResult(intent, 999)
                    overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        activity,
                        R.string.please_install_google_map,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            binding.ivDelete.setImageResource(R.mipmap.ic_delete_friend)
            binding.ivDelete.setOnClickAction {
                EventTracker.log(
                    "realtime_tracker_location_detail_page_click",
                    "delete_friend"
                )
                DeleteFriendDialog(
                    activity,
                    DeleteFriendCallback(this, f, f),
                    DeleteCancelAction
                ).show()
            }
        }
    }

    /**
     * 返回：关闭详情页或引导蒙层，否则回到首页
     */
    override fun onBackPressed() {
        // 如果在好友详情页，直接关闭详情页
        if (binding.ivDelete.isVisible) {
            // 界面变化
            binding.ivStreetView.setVisible(true)
            entryType = 4
            LocationMapViewModel.detailEntryType = 2
            lifecycleScope.launch(Dispatchers.IO, block = CheckHistoryGuidance(this, null))
            if (binding.clDetail.isVisible) {
                binding.clDetail.startAnimation(slideDownAnim)
                binding.groupDetail.setVisible(false)
            }
            binding.clFriend.startAnimation(slideUpAnim)
            binding.clFriend.setVisible(true)
            binding.ivHistory.setVisible(true)
            //刷新按钮和定位按钮 显示状态
            val adapter = friendAdapter
            if (adapter != null) {
                // The refresh button is hidden only when the list holds just the own entry; the
                // my-location button is always its inverse.
                binding.ivRefresh.setVisible(adapter.friendList.size != 1 || adapter.friendList[0].friendFcmToken != "myMarkerTag75757575757")
                binding.ivMyLocation.setVisible(!binding.ivRefresh.isVisible)
                val selectedFriend =
                    adapter.getByToken(LocationMapViewModel.selectedToken.value)
                if (null != selectedFriend && selectedFriend.lastLocationExist()) {
                    EventTracker.log("realtime_tracker_locate_friend", "locate_success")
                }
            }

            binding.ivDelete.setVisible(false)
            binding.tvTitle.text = getString(R.string.real_time_tracker)
            // 显示所有Marker
            for (key in friendMarkers.keys) {
                val marker =
                    friendMarkers[key]
                marker?.setVisible(true)
            }
            if (null == viewModel.friendsLiveData.value || viewModel.friendsLiveData.value!!
                    .isEmpty()
            ) {
            }
            return
        }

        // 如果引导蒙层显示中，点击左上角返回 → 关闭蒙层（不退出）
        if (binding.groupGuide.isVisible) {
            EventTracker.log("location_history_guide_click", "close")
            binding.groupGuide.setVisible(false)
            return
        }

        // 已在主页，展示插屏后返回
        InterstitialHelper.runWithAd(activity, "Inter_BackToHome", androidx.core.widget.a_2(this, 26))
    }

    /**
     * 打开位置历史
     */
    fun openLocationHistory() {
        // 引导蒙层显示中 → 上报 enter 事件
        if (binding.groupGuide.isVisible) {
            EventTracker.log("location_history_guide_click", "enter")
        }

        // 统计入口打点
        var entryFlagSet = false
        when (entryType) {
            2 -> {
                EventTracker.log("location_history_entry_count", "location_detail_me")
                entryFlagSet = true
            }
            3 -> {
                EventTracker.log("location_history_entry_count", "location_detail_friend")
                entryFlagSet = true
            }
        }
        // Entry from the list view is split by whether any friend exists.
        if (!entryFlagSet) {
            // RealTimeTracker 入口，细分打点
            val total = viewModel.friendsLiveData.value
            var counted = false
            // A list of two whose first adapter row is the own entry counts as having no friend.
            // Otherwise, two or more adapter rows count as having a friend.
            if (total != null && total.size == 2) {
                val first = friendAdapter?.friendList?.get(0)
                if (first?.friendFcmToken == "myMarkerTag75757575757") {
                    EventTracker.log("location_history_entry_count", "realtime_tracker_without_friend")
                    counted = true
                }
            }
            if (!counted) {
                val itemCount = friendAdapter?.itemCount ?: 0
                if (itemCount >= 2) {
                    EventTracker.log("location_history_entry_count", "realtime_tracker_with_friend")
                } else {
                    EventTracker.log("location_history_entry_count", "realtime_tracker_without_friend")
                }
            }
        }

        binding.groupGuide.setVisible(false)

        LocationMapViewModel.pageOpenCount++
        // 打开选中对象的位置历史
        val selected = friendAdapter?.selectedFriend
        // With a selection, history opens for that entry by user id; with none,
        // OpenHistoryCoroutine decides on IO.
        if (selected != null) {
            val intent =
                Intent(activity, LocationHistoryActivity::class.java)
            intent.putExtra("EXTRA_NAME", selected.displayName)
            intent.putExtra(
                "EXTRA_USER_ID",
                selected.friendUserId.toString()
            )
            intent.putExtra(
                "EXTRA_AVATAR_COLOR",
                selected.friendAvatarColor
            )
            startActivity(intent)
        }
        // 没有选中对象时
        if (selected == null) {
            lifecycleScope.launch(
                Dispatchers.IO,
                block = OpenHistoryCoroutine(this, null)
            )
        }
        // Opening history from any entry marks the guide as seen, both in memory and through
        // MarkHistoryGuideShown.
        HomeActivity.showHistoryGuide = false
        lifecycleScope.launch(Dispatchers.IO, block = MarkHistoryGuideShown(this, null))
    }
}
