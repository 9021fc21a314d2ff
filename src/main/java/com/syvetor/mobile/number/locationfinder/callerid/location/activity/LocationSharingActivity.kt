/*
 * Runs the real-time tracker screen: a Google map with markers for this user and each friend, a
 * friend list at the bottom, a status bar for permission, GPS and friend states, and a detail
 * panel. onCreate links LocationMapViewModel LiveData to list and marker updates: the friend list,
 * this user's own row, friend location pushes, and permission and GPS state. Slower work is handed
 * to helper objects run on the IO dispatcher. The static LocationMapViewModel.selectedToken ties
 * list selection, the large map bubble and the status bar together, and the token
 * "myMarkerTag75757575757" marks this user's own entry. Pending flags carry a tap on a grant
 * button across the permission or settings round trip, so the completion event is logged on
 * return.
 */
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
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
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
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import app.ui.PermissionState
import app.ui.QueuedDialog
import app.ui.setOnClickAction
import app.ui.setVisible
import app.dialog.AddFriendDialog
import app.dialog.DeleteFriendDialog
import app.dialog.FriendInfoDialog
import app.dialog.ReadCallLogPermissionDialog
import app.dialog.RenameDialog
import app.device.DisplayUtil
import appbase.AppContext
import app.location.GpsUtils
import app.location.LocationUtils
import app.location.AddressResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listener.ItemClickListener
import app.api.ApiClient
import app.api.NotifyFetcher
import app.api.PrefUtils
import app.api.PushCommandRouter
import app.location.sharing.CheckHistoryGuidance
import app.location.sharing.DismissListener
import app.location.sharing.FriendNotificationCallback
import app.location.sharing.LoadLocalLocation
import app.location.sharing.LocationCallback
import app.location.sharing.MarkHistoryGuideShown
import app.location.sharing.OpenHistoryCoroutine
import app.location.sharing.RefreshAnimatorListener
import app.location.sharing.RemindFriendGpsAction
import app.location.sharing.RemindFriendLocationAction
import app.location.sharing.LocationSharingCallback
import java.util.Date
import java.util.LinkedList

class LocationSharingActivity : BaseActivity(), OnMapReadyCallback {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLocationSharingBinding.inflate(layoutInflater) }
    val viewModel by lazy { ViewModelProvider(this)[LocationMapViewModel::class.java] }
    var nativeAdRoot: NativeAdView? = null
    var friendAdapter: MapFriendAdapter? = null
    var googleMap: GoogleMap? = null
    var returnFromGpsSettings = false // 是否从GPS设置返回
    var gpsDialogOpened = false // 追踪GPS弹窗是否已打开
    var gpsGrantPending = false // 标记：用户点了去授权GPS，等待GPS状态变化
    var locationGrantPending = false // 标记：用户点了去授权位置权限，等待授权结果
    /**
     * The friend last drawn with the large bubble; showFriendOnMap reads it to redraw that friend
     * small when another one takes the large bubble.
     */
    var selectedFriend: FriendBean.DataDTO? = null
    val friendList = ArrayList<FriendBean.DataDTO>()
    /**
     * Markers keyed by token. showFriendOnMap removes a token's old marker before storing the new
     * one, so each token keeps one marker; the friend list observer removes friends' markers from
     * the map but leaves their keys here until they are redrawn.
     */
    val friendMarkers = HashMap<String, Marker>()
    val helper by lazy { AddressResolver(currentActivity) }
    /**
     * Set to 4 on the main list, 2 while this user's own detail is open and 3 for a friend's
     * detail; openLocationHistory logs its entry source from this value.
     */
    var entryType = 4

    /**
     * 底部导航向下动画
     */
    val slideDownAnim by lazy { AnimationUtils.loadAnimation(currentActivity, R.anim.slide_down) }

    /**
     * 底部导航向上动画
     */
    val slideUpAnim by lazy { AnimationUtils.loadAnimation(currentActivity, R.anim.slide_up) }

    /** Selects the friend of an add-friend notice on the map. */
    class FriendTokenSetter(private val dto: FriendNotificationBean.DataDTO) : Function0<Unit> {
        override fun invoke() {
            // Setting the shared token to this friend's token makes SelectFriendByToken select
            // that friend.
            LocationMapViewModel.selectedToken.value = dto.friendFcmToken
        }
    }

    /**
     * No-op cancel action for the GPS dialog.
     */
    object EmptyUnitAction : Function0<Unit> {
        override fun invoke() {
        }
    }

    /**
     * Hands the selection back to this user's own entry for the given friend's notice.
     */
    object ResetMarkerTagAction : Function1<FriendNotificationBean.DataDTO, Unit> {
        override fun invoke(dto: FriendNotificationBean.DataDTO) {
            // Reset only when this friend is still the current selection, so a later selection of
            // another friend is left alone.
            if (LocationMapViewModel.selectedToken.value == dto.friendFcmToken) {
                LocationMapViewModel.selectedToken.value = "myMarkerTag75757575757"
            }
        }
    }

    /**
     * drainNotificationQueue polls from the head, so notices are handled oldest first.
     */
    val notificationQueue = LinkedList<FriendNotificationBean.DataDTO>()
    val pendingQueue = LinkedList<FriendNotificationBean.DataDTO>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Counts screen openings; the share-code, enter-code and history buttons add to the same
        // static.
        LocationMapViewModel.pageOpenCount++
        // 设置沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColorInt(Color.parseColor("#00000000")).init()
        // The ViewModel receives push status and messages while this screen exists; onDestroy sets
        // both back to null so the router no longer holds it.
        PushCommandRouter.statusReceiver = viewModel
        PushCommandRouter.messageReceiver = viewModel

        //地图加载
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        //好友通知
        viewModel.notificationRefresh.observe(this) {
            // A new ApiClient is built per refresh signal and fetched on the app executor;
            // results come back through FriendNotificationCallback.
            val apiRequest = ApiClient()
            apiRequest.listener = FriendNotificationCallback(this)
            CustomApp.getExecutor().execute(NotifyFetcher(apiRequest))
        }
        // refreshLocation sets this to true each time; setting a LiveData value notifies observers
        // even when it is unchanged, so every refresh reloads the friends.
        LocationMapViewModel.refreshFriends.observe(this) {
            viewModel.loadFriends(currentActivity) // 刷新列表
        } //按钮操作
        viewModel.requestPermissionEvent.observe(this) {
            requestLocationPermission()
        }
        // Permission results from requestLocationPermission arrive here as states.
        viewModel.locationPermissionState.observe(this) { state: PermissionState? ->
            when (state) {
                PermissionState.ACCEPTED -> {
                    // Only a tap on the status bar's grant button sets this flag, so the done
                    // event is logged once per such tap; a visible delete icon means the detail
                    // panel is open, which picks the event name.
                    if (locationGrantPending) {
                        locationGrantPending = false
                        if (!binding.ivDelete.isVisible) {
                            EventTracker.log("realtime_tracker_page_click", "grant_location_done")
                        } else {
                            EventTracker.log("realtime_tracker_location_detail_page_click", "grant_location_done")
                        }
                    }
                    // Feeding the current GPS state into gpsEnabled triggers its observer, which
                    // either fetches a location or shows the GPS dialog.
                    viewModel.gpsEnabled.value = GpsUtils.isGpsEnabled(currentActivity)
                }

                PermissionState.DENIED -> {
                    // With permission denied, LoadLocalLocation runs with both flags false and the
                    // status bar is redrawn.
                    loadFriendLocations(false, false)
                    refreshGpsStatus()
                    // requestLocationPermission blocked the dialog queue; a denial releases it and
                    // shows the next waiting dialog, if any.
                    QueuedDialog.blocked = false
                    QueuedDialog.pending.poll()?.show()
                }

                // A permanent denial shows a guide dialog whose allow action is SetFlagAction,
                // with DismissListener attached after it is shown.
                PermissionState.PERMANENTLY_DENIED -> {
                    loadFriendLocations(false, false)
                    val guideDialog = ReadCallLogPermissionDialog(currentActivity, getString(R.string.location), true)
                    guideDialog.onAllow = SetFlagAction(this)
                    guideDialog.show()
                    guideDialog.setOnDismissListener(DismissListener(this, 0))
                    refreshGpsStatus()
                }

                else -> {}
            }
        }

        //定位组件刷新
        binding.ivRefresh.setOnClickAction {
            EventTracker.log("realtime_tracker_page_click", "map_refresh_icon")
            // Cancelling first restarts the spin if it is already running; the animation repeats
            // until the friend list observer or onDestroy cancels it.
            refreshAnimator.value.cancel()
            binding.ivRefresh.setImageResource(R.mipmap.ic_refresh_location_anim)
            refreshAnimator.value.start()
            refreshLocation()
        }
        //当前位置
        binding.ivMyLocation.setOnClickAction {
            EventTracker.log("realtime_tracker_page_click", "map_my_location_icon")
            // If the map or own info is missing, only the permission request below runs. Own
            // coordinates of exactly 0.0, 0.0 count as no fix, so permission is requested and the
            // camera stays put; otherwise the camera jumps to them at zoom 15 and permission is
            // still requested.
            googleMap?.let { map ->
                viewModel.myInfo.value?.let { me ->
                    if (me.latitude?.toDouble() == 0.0 &&
                        me.longitude?.toDouble() == 0.0
                    ) {
                        requestLocationPermission()
                        return@setOnClickAction
                    }
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(me.latitude!!.toDouble(), me.longitude!!.toDouble()), 15f
                        )
                    )
                }
            }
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
            // enabled!! throws on a null value, so only true or false may be posted. When GPS is
            // on, the dialog flag is cleared, completion is logged if the user came from the
            // turn-on button, a location is fetched through LocationCallback, and the dialog queue
            // held by requestLocationPermission is released.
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
                LocationUtils.fetchLocation(2000, currentActivity, LocationCallback(this))
                QueuedDialog.blocked = false
                QueuedDialog.pending.poll()?.show()
            } else {
                // With GPS off, LoadLocalLocation runs with abandonList true and the GPS dialog is
                // shown.
                loadFriendLocations(false, true)
                showGpsDialog()
            }
        } //列表item
        // Rows are this user's own entry when present, then the friends, then, with fewer than 10
        // friends, a blank add-friend row last; the friends observer keeps this layout.
        friendAdapter = MapFriendAdapter(
            friendList,
            object : ItemClickListener<FriendBean.DataDTO> {
                override fun onItemClick(position: Int, bean: FriendBean.DataDTO) {
                    friendAdapter?.let { adapter ->
                        val selectAction = FriendMarkerClickAction(bean)
                        // Tapping the selected row again opens its detail. Tapping the last row
                        // while addItemEnabled is false (fewer than 10 friends, so it is the blank
                        // row) opens AddFriendDialog. Any other row becomes selected: both rows
                        // redraw and selectedToken changes, which SelectFriendByToken reacts to.
                        // Example: own row plus 3 friends gives 5 items, and position 4 opens the
                        // add dialog.
                        if (position == adapter.selectedPosition) {
                            selectAction.invoke()
                            showFriendDetail(bean)
                        } else if (!adapter.addItemEnabled && position == adapter.itemCount - 1) {
                            EventTracker.log("realtime_tracker_page_click", "list_add_friend_icon")
                            AddFriendDialog(currentActivity).show()
                        } else {
                            selectAction.invoke()
                            val previousPosition = adapter.selectedPosition
                            adapter.selectedPosition = position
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
            lifecycleScope.launch(Dispatchers.IO) { shareCodeCoroutine(user) }
        } //共享码
        // The share-code screen is opened through AdHelper.startWithAd, and the screen-open count
        // goes up too.
        binding.bgShareCode.setOnClickAction {
            EventTracker.log("realtime_tracker_page_click", "list_share_code")
            AdHelper.startWithAd(
                currentActivity,
                "Inter_ShareCode",
                Intent(currentActivity, ShareCodeActivity::class.java)
            )
            LocationMapViewModel.pageOpenCount++
        } //输入码
        binding.bgEnterCode.setOnClickAction {
            EventTracker.log("realtime_tracker_page_click", "list_enter_code")
            AdHelper.startWithAd(
                currentActivity,
                "Inter_EnterCode",
                Intent(currentActivity, EnterCodeActivity::class.java)
            )
            LocationMapViewModel.pageOpenCount++
        }

        //好友获取完成
        //实时状态
        // Observed once here; registering it inside the friends observer stacked one more
        // observer on every refresh.
        LocationMapViewModel.selectedToken.observe(currentActivity, Observer(SelectFriendByToken(this)))
        // On each list, loading and the refresh spin stop, every marker but this user's is
        // removed, and the list, count label and buttons are rebuilt. An empty list shows the
        // empty group, a count of 0 and the my-location button instead of refresh.
        viewModel.friendsLiveData.observe(this) { list: List<FriendBean.DataDTO> ->
            dismissProgressDialog() //去掉Loading
            binding.ivRefresh.setImageResource(R.mipmap.ic_refresh_location)
            refreshAnimator.value.cancel() // 清理所有不是自己的
            for (key in friendMarkers.keys) {
                if (key != "myMarkerTag75757575757") {
                    val marker: Marker? = friendMarkers.get(key)
                    if (marker != null) {
                        marker.remove()
                    }
                }
            }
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
                    // Example: 10 friends make friendsFull true, so no blank row is added and the
                    // last row is a real friend; with 9 friends a blank row follows them.
                    val friendsFull: Boolean = list.size >= 10
                    val friends = friendAdapter!!.friends
                    // Keeps this user's row at index 0 across rebuilds, since it is not part of
                    // the incoming list.
                    val hasMe =
                        friends.size > 0 && friends[0].friendFcmToken.equals("myMarkerTag75757575757")
                    val meFriend =
                        if (hasMe) friends[0] else null
                    friends.clear()
                    if (meFriend != null) friends.add(meFriend)
                    friends.addAll(list)
                    friendAdapter!!.addItemEnabled = friendsFull
                    // The added row is a default DataDTO with no token, which the add-friend click
                    // case relies on by position.
                    if (!friendsFull) friends.add(FriendBean.DataDTO())
                    friendAdapter!!.notifyDataSetChanged()
                }
                // Markers for the new list are drawn once the map exists (addFriendsCoroutine).
                lifecycleScope.launch(Dispatchers.IO) { addFriendsCoroutine(list) }
            }
        } //me 自己位置更新
        // This user's own row (from the last fix or the saved one) goes first in the list and on
        // the map.
        viewModel.selectedFriendLiveData.observe(this) { me ->
            lifecycleScope.launch(Dispatchers.IO) { addFriendCoroutine(me) }
        }
        viewModel.myLocation.observe(this) { location ->
            lifecycleScope.launch(Dispatchers.IO) { myLocationMarkerCoroutine(location) }
        } //接受好友定位 消息
        // A location push for one friend updates the first row with that token. It sets the
        // coordinates, the address only when the new one is non-empty, CONNECTED status and a
        // display time taken from now. It then redraws the row and the friend's marker.
        viewModel.friendLocation.observe(this) { f ->
            EventTracker.log("realtime_tracker_locate_friend", "locate_success")
            friendAdapter?.let { adapter ->
                val token = f!!.token
                val newLatitude: Double = f.latitude.toDouble()
                val newLongitude: Double = f.longitude.toDouble()
                val newAddress = f.address
                var updatedFriend: FriendBean.DataDTO?
                val friends = adapter.friends
                // The scan stops at the first row whose token is null, such as the blank row added
                // last, and then reports no match.
                var i = 0
                val size = friends.size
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
                // showFriendOnMap picks the large or small bubble by whether this row is the
                // adapter's selection.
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
            // Marks the first row with the token as lacking location permission;
            // updateFriendStatus then changes the status bar only if that friend is the selected
            // one, and does nothing for null.
            friendAdapter?.let { adapter ->
                val token = f!!.token
                lateinit var targetFriend: FriendBean.DataDTO
                var found = false
                for (i in adapter.friends.indices) {
                    val nextFriend = adapter.friends[i]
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

        // Works like the permission case, but marks GPS as off with NO_GPS status.
        viewModel.friendGpsOff.observe(this) { f ->
            EventTracker.log("realtime_tracker_locate_friend", "no_gps_service")
            friendAdapter?.let { adapter ->
                val token = f!!.token
                lateinit var targetFriend: FriendBean.DataDTO
                var found = false
                for (i in adapter.friends.indices) {
                    val nextFriend = adapter.friends[i]
                    if (nextFriend.friendFcmToken.equals(token)) {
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

        // One network_disconnected event is logged per token. Every row's flag is then set from
        // membership in this list, so a friend absent from a later list is marked connected again.
        viewModel.disconnectedTokens.observe(this) { fl ->
            for (s in fl) {
                EventTracker.log("realtime_tracker_locate_friend", "network_disconnected")
            }
            friendAdapter?.let { adapter ->
                for (index in adapter.friends.indices) {
                    if (fl.contains(adapter.friends[index].friendFcmToken)) {
                        adapter.friends[index].isDisconnected = true
                        adapter.notifyItemChanged(index)
                    } else {
                        adapter.friends[index].isDisconnected = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        } //实时变化
        // Status changes for any friend reach the status bar only when that friend is selected.
        viewModel.friendStatus.observe(this) { f: FriendBean.DataDTO? ->
            if (null != f) updateFriendStatus(f)
        } //获取位置信息

        // At startup this sends the permission request and the friend and notice refresh signals.
        refreshLocation()

        nativeAdRoot = binding.nativeAd.adRoot
        AdHelper.loadNative(
            currentActivity,
            binding.nativeAd.root,
            "zero8_Locator_Adaptive_RealTimeTracker"
        )
        AdHelper.loadBanner(
            currentActivity,
            binding.banner,
            "Adaptive_RealTimeTracker",
            object : AdLoadCallback {
                override fun onResult(result: AdResult<AdView>) {
                    // The native ad container is hidden for any banner result.
                    nativeAdRoot?.setVisible(false)
                }
            }
        )

        // 处理从通知点击进来的Intent（如果Activity已存在会走onNewIntent，这里处理首次创建）
        val intent = intent
        // Notification taps on first creation are handled as in onNewIntent (TYPE_GPS and
        // TYPE_LOCATION). After acting, the reminder service is stopped.
        if (intent != null) {
            val type =
                intent.getStringExtra("EXTRA_TYPE")
            if (type != null) {
                when (type) {
                    "TYPE_GPS" -> {
                        showGpsDialog()
                        stopService(Intent(currentActivity, RemindService::class.java))
                    }

                    "TYPE_LOCATION" -> {
                        requestLocationPermission()
                        stopService(Intent(currentActivity, RemindService::class.java))
                    }
                }
            }
        }

        // 点击遮罩关闭引导弹窗
        binding.guideBg.setOnClickAction {
            binding.groupGuide.setVisible(false)
            EventTracker.log("location_history_guide_click", "close")
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColorInt(Color.parseColor("#00000000")).init()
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

    /**
     * Reading refreshAnimator.value creates the animator if it was never used, so the cancel has
     * an object to act on.
     */
    override fun onDestroy() {
        nativeAdRoot = null
        // Undoes the router assignments made in onCreate.
        PushCommandRouter.statusReceiver = null
        PushCommandRouter.messageReceiver = null
        binding.ivRefresh.setImageResource(R.mipmap.ic_refresh_location)
        refreshAnimator.value.cancel()
        super.onDestroy()
    }

    /**
     * Takes one notice from the head, posts its handling to the UI thread, then calls itself until
     * the queue is empty. Add-friend notices and deletion notices go to different runnables, and
     * deletions log be_deleted first. Each queued notice adds one level of recursion.
     */
    fun drainNotificationQueue() {
        notificationQueue.size
        val data = notificationQueue.poll()
        if (data != null) {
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
     * Handles a notification tap while this screen already exists: TYPE_GPS shows the GPS dialog,
     * TYPE_LOCATION asks for permission, and either one stops RemindService.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val type = intent.getStringExtra("EXTRA_TYPE")
            if (type != null) {
                when (type) {
                    "TYPE_GPS" -> {
                        showGpsDialog()
                        stopService(Intent(currentActivity, RemindService::class.java))
                    }

                    "TYPE_LOCATION" -> {
                        requestLocationPermission()
                        stopService(Intent(currentActivity, RemindService::class.java))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 从设置页返回，检查位置权限
        if (returnFromGpsSettings) {
            // Set when the location settings screen was opened; clearing it first keeps the
            // permission request to one per return.
            returnFromGpsSettings = false
            requestLocationPermission()
        }
        // CheckHistoryGuidance runs off the main thread on every resume.
        lifecycleScope.launch(Dispatchers.IO) { CheckHistoryGuidance(this@LocationSharingActivity)() }
        // The status bar is redrawn because permission or GPS may have changed while the screen
        // was away.
        refreshGpsStatus()
    }

    /**
     * 刷新定位权限与GPS提示栏
     */
    fun refreshGpsStatus() {
        // 仅当选中的是自己时才显示
        if (LocationMapViewModel.selectedToken.value != "myMarkerTag75757575757") {
            // Friends' states are shown by updateFriendStatus instead.
            return
        }
        // 默认隐藏GPS状态
        binding.clNotification.setVisible(false)
        // 检查定位权限是否授予
        val hasFinePermission =
            ContextCompat.checkSelfPermission(
                currentActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        // Both fine and coarse permissions are required. Missing either shows the grant prompt and
        // skips the GPS check, so the GPS prompt only appears once permission is held.
        val hasCoarsePermission =
            ContextCompat.checkSelfPermission(
                currentActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        // 如果没有定位权限，显示"未开启定位权限"
        if (!hasFinePermission || !hasCoarsePermission) {
            binding.clNotification.setVisible(true)
            binding.tvNotification.text = getString(R.string.please_grant_location)
            binding.ivNotification.setImageResource(R.mipmap.ic_location_sharing_permission)
            binding.tvOperation.text = getString(R.string.grant)
            binding.tvOperation.setVisible(true)
            // The flag set here lets the ACCEPTED branch log grant_location_done after the result
            // comes back.
            binding.tvOperation.setOnClickAction {
                locationGrantPending = true
                if (!binding.ivDelete.isVisible) {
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
        val gpsEnabled = GpsUtils.isGpsEnabled(currentActivity)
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
            // gpsGrantPending lets the gpsEnabled observer log grant_gps_done, and
            // returnFromGpsSettings makes onResume request permission again. A failure to open
            // settings is only printed, and the flag is set either way.
            binding.tvOperation.setOnClickAction {
                gpsGrantPending = true
                if (!binding.ivDelete.isVisible) {
                    EventTracker.log("realtime_tracker_page_click", "grant_gps")
                } else {
                    EventTracker.log("realtime_tracker_location_detail_page_click", "grant_gps")
                }
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    currentActivity.startActivityForResult(intent, 117)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                returnFromGpsSettings = true
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // Setup waits for the map to finish loading; MapLoadedCallback gets both this activity and
        // the map.
        map.setOnMapLoadedCallback(MapLoadedCallback(this, map))
    }

    fun getOrCreateAvatarColor(context: AppCompatActivity): String {
        // The first call shuffles AvatarColors.colors, takes the first entry and saves it under
        // SAVE_AVATAR_BG_COLOR; later calls return the saved colour, so it stays fixed across
        // launches.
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
        return PrefUtils.getString(context, "account", "")!!
    }

    /**
     * 打开街景视图
     */
    fun openStreetView() {
        // 优先用选中的好友，没有选中则用自己
        val selected: FriendBean.DataDTO? = friendAdapter?.selectedFriend
        // A selected friend other than this user opens street view at their coordinates, which
        // must be non-null; a selected own entry or no selection falls through to the permission
        // path below.
        if (selected != null && selected.friendFcmToken != "myMarkerTag75757575757") {
            val intent = Intent(currentActivity, StreetViewActivity::class.java)
            intent.putExtra(
                "LOCATION",
                LatLng(selected.latitude!!, selected.longitude!!))
            intent.putExtra("LOCATION_NAME", selected.friendUserName)
            startActivity(intent)
        }
        val current: FriendBean.DataDTO? = friendAdapter?.selectedFriend
        if (current != null && current.friendFcmToken != "myMarkerTag75757575757") {
            return
        }
        // 获取自己的位置并打开街景：先请求定位权限
        val callback = LocationSharingCallback(this)
        // Own street view needs the location permission. A grant hands off to
        // LocationSharingCallback.openStreetView, a permanent denial shows its location dialog,
        // and a plain denial does nothing.
        requestPermission(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            true,
            object : PermissionHelper.PermissionCallback {
                override fun onPermissionGranted() {
                    callback.openStreetView(true)
                }

                override fun onPermissionDenied(permissions: Array<String>) {
                }

                override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
                    callback.showLocationDialog()
                }
            }
        )
    }

    fun loadFriendLocations(abandonLocation: Boolean, abandonList: Boolean) {
        // Skipped when currentActivity is null; otherwise LoadLocalLocation runs on the IO
        // dispatcher with both flags passed through.
        currentActivity?.let { context ->
            lifecycleScope.launch(Dispatchers.IO) { LoadLocalLocation(this@LocationSharingActivity, context, abandonLocation, abandonList)() }
        }
    }

    /**
     * 将地图镜头移动到好友位置，必要时先补全显示时间
     */
    fun focusOnFriend(friend: FriendBean.DataDTO?) {
        // Nothing happens for a null friend, a friend without a last location, or before googleMap
        // is set.
        if (friend != null && friend.lastLocationExist()) {
            val map = googleMap
            if (map != null) {
                // An empty display time is filled from friendLocationSubmitTime as relative time;
                // a missing or unparsable time leaves it an empty string.
                if (TextUtils.isEmpty(friend.displayTime)) {
                    val submitTime: String? = friend.friendLocationSubmitTime
                    var displayTime = ""
                    if (submitTime != null) {
                        val date: Date? = try {
                            LocationMapViewModel.dateTimeFormat.parse(submitTime)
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
        // The large bubble is used when s has the same token as the adapter's selection, and the
        // small one otherwise.
        if (s == null) return
        val same =
            friendAdapter != null && friendAdapter!!.selectedFriend != null && friendAdapter!!.selectedFriend!!.friendFcmToken == s.friendFcmToken
        // Without coordinates no marker is drawn. If s is the selection and another friend still
        // holds the large bubble, selectedFriend is cleared and that friend is redrawn, now small
        // because its token differs from the selection.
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
        // parseColor throws on an invalid friendAvatarColor, and substring(0, 1) needs a non-empty
        // displayName.
        val name = s.displayName
        val letter = name.substring(0, 1).uppercase()
        val time = s.displayTime
        val markers = friendMarkers
        if (same) {
            val offset = DisplayUtil.dpToPx(85.67f)
            // Redrawing an already selected friend rebuilds its bubble at the new position
            // without redrawing a previous selection.
            val reselected = selectedFriend != null && selectedFriend == s

            // Example: moving the selection from A to B calls this for B while selectedFriend is
            // still A. A is redrawn first and, with a token unlike the selection, gets the small
            // bubble; then B becomes selectedFriend and gets the large one.
            if (selectedFriend != null && !reselected) {
                val prev = friendAdapter?.findByToken(
                    selectedFriend!!.friendFcmToken
                )
                if (prev != null) showFriendOnMap(selectedFriend!!)
            }
            // Stored before drawing, so later calls know which friend holds the large bubble.
            selectedFriend = s
            val binding = MapAvatarSelectedBinding.inflate(layoutInflater)
            binding.tvTime.text = time
            binding.tvAcronym.text = letter
            binding.tvAcronym.setTextColor(Color.WHITE)
            // Colours without a matching bubble image use the blue one.
            binding.ivAvatar.setImageResource(
                when (s.friendAvatarColor) {
                    "#00B031" -> R.mipmap.ic_bubble_green_big_new
                    "#FF7629" -> R.mipmap.ic_bubble_orange_big_new
                    "#8638EA" -> R.mipmap.ic_bubble_purple_big_new
                    "#3B6BE8" -> R.mipmap.ic_bubble_blue_big_new
                    else -> R.mipmap.ic_bubble_blue_big_new
                }
            )
            // friendElectricity must be non-null here, as in the small bubble.
            val powerVal: Double = s.friendElectricity!!.toDouble()
            LocationMapViewModel.LocationUtils.bindBatteryView(
                powerVal,
                binding.tvPower,
                binding.ivPower
            )
            // The time label gets a white rounded background outlined in the friend's colour.
            val bg = GradientDrawable()
            bg.setColor(Color.WHITE)
            bg.setStroke(DisplayUtil.dpToPx(0.67f), color)
            bg.cornerRadius = DisplayUtil.dpToPx(28.67f).toFloat()
            binding.clTime.background = bg

            // Width wraps the content and height is fixed to 85.67dp; the layout call gives the
            // view bounds before captureLayout renders it.
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(offset, View.MeasureSpec.EXACTLY)
            )
            binding.root.layout(
                0, 0, binding.root.measuredWidth, binding.root.measuredHeight
            )
            // 清理之前的Maker
            var oldMarker: Marker? = markers[s.friendFcmToken]
            // Removing the old marker first keeps one marker per token in friendMarkers.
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
            // The marker's tag and its key in the map are both the token, and the !! throws for a
            // null token.
            if (oldMarker != null) {
                oldMarker.setTag(s.friendFcmToken)
                markers[s.friendFcmToken!!] = oldMarker
            }
        } else {
            // In the small bubble the initial is drawn in the friend's colour, and the height is
            // fixed to 68dp.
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
            // The small marker keeps the Maps default anchor and zIndex 0, so a large bubble with
            // zIndex 1 is drawn above it.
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

    /**
     * A Lazy object rather than a delegated property, so callers go through .value; one turn takes
     * 500 ms and repeats until cancelled.
     */
    val refreshAnimator = lazy(LazyThreadSafetyMode.NONE) {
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
        // Asks for permission, which leads on to a location fetch once granted with GPS on, then
        // signals a friend reload and a notice re-fetch.
        requestLocationPermission()
        LocationMapViewModel.refreshFriends.value = true
        viewModel.notificationRefresh.value = true
    }

    /**
     * 显示GPS未开启弹窗
     */
    fun showGpsDialog() {
        // The status bar is redrawn before the dialog appears.
        refreshGpsStatus()

        // The settings action sets returnFromGpsSettings, so onResume asks for permission again.
        // It also sets gpsDialogOpened, which the gpsEnabled observer clears once GPS is on.
        FriendInfoDialog(
            currentActivity,
            title = getString(R.string.no_gps),
            content = getString(R.string.gps_rationale),
            btText = getString(R.string.go_to_settings),
            action = {
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    currentActivity.startActivityForResult(intent, 117)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                returnFromGpsSettings = true
                gpsDialogOpened = true
            },
            onCancel = EmptyUnitAction
        ).apply {
            setOnDismissListener(DismissListener(this@LocationSharingActivity, 0))
            showNow()
        }
    }

    /**
     * 请求定位权限
     */
    fun requestLocationPermission() {
        // Blocks the dialog queue until a result comes in; a denial, or GPS turning on later,
        // releases it and shows the next dialog.
        QueuedDialog.blocked = true
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        requestPermission(
            permissions,
            true,
            object : PermissionHelper.PermissionCallback {
                override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
                    // 永久拒绝
                    viewModel.locationPermissionState.value = PermissionState.PERMANENTLY_DENIED
                }

                override fun onPermissionDenied(permissions: Array<String>) {
                    viewModel.locationPermissionState.value = PermissionState.DENIED
                }

                override fun onPermissionGranted() {
                    // Tracking starts only when the state was not already ACCEPTED, so repeated
                    // grants do not restart it. ListenPhoneService starts when no
                    // LocationHistoryService instance exists and the listen service is not flagged
                    // as started; otherwise an existing instance starts tracking.
                    if (viewModel.locationPermissionState.value == null || viewModel.locationPermissionState.value != PermissionState.ACCEPTED) {
                        if (LocationHistoryService.instance == null && !CustomApp.isListenServiceStarted) {
                            ListenPhoneService.start(currentActivity)
                        } else {
                            LocationHistoryService.instance?.startTracking()
                        }
                    }
                    // ACCEPTED is set after tracking is started, so the observer's GPS check runs
                    // after that.
                    viewModel.locationPermissionState.value = PermissionState.ACCEPTED
                }
            }
        )
    }

    /**
     * 更新选中好友的状态提示栏
     */
    fun updateFriendStatus(f: FriendBean.DataDTO?) {
        // Only the selected entry drives the status bar; null or any other friend is ignored.
        if (null == f || LocationMapViewModel.selectedToken.value !=
            f.friendFcmToken) return
        if (f.friendFcmToken == "myMarkerTag75757575757") {
            refreshGpsStatus()
        } else {
            binding.clNotification.setVisible(true)

            // Checks run in order: disconnected, no location permission, GPS off; a friend with
            // none of these hides the bar. Only the permission and GPS cases offer a remind
            // button.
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
        // A visible delete or rename icon means the detail panel is already open, so a second call
        // does nothing.
        if (binding.ivDelete.isVisible) return
        // Records who the panel belongs to for the history entry log: 2 for this user, 3 for a
        // friend.
        entryType = if (f.friendFcmToken == "myMarkerTag75757575757") 2 else 3
        val markers = friendMarkers
        // Hides every other marker, so only this entry stays on the map until onBackPressed shows
        // them all again.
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

        // The submit time is shown as today plus the time, yesterday plus the time, or the full
        // date and time; missing or unparsable input gives an empty label.
        binding.tvTime.text = run {
            val dateStr: String? = f.friendLocationSubmitTime
            var last = ""
            if (dateStr != null) {
                var d: Date? = null
                try {
                    d = LocationMapViewModel.dateTimeFormat.parse(dateStr)
                } catch (_: Exception) {
                }
                if (null != d) {
                    val time = d.time
                    if (LocationMapViewModel.LocationUtils.isToday(
                            time
                        )
                    ) last = (AppContext.context.getString(R.string.location_today)
                            + " " + LocationMapViewModel.timeFormat.format(time)) else if (LocationMapViewModel.LocationUtils.isYesterday(
                            time
                        )
                    ) last = (AppContext.context.getString(R.string.yesterday)
                            + " " + LocationMapViewModel.timeFormat.format(time)) else last =
                        LocationMapViewModel.dateTimeFormat.format(time)
                }
            }
            last
        }
        // Without an address, the coordinates are shown as latitude, longitude.
        binding.tvAddress.text =
            if (TextUtils.isEmpty(f.friendAddress)) f.latitude
                .toString() + ", " + f.longitude else f.friendAddress
        binding.tvTitle.text = f.displayName
        // The slide-up panel only appears when a last location exists.
        if (f.lastLocationExist()) {
            binding.clDetail.startAnimation(slideUpAnim) //底部导航动画
            binding.groupDetail.setVisible(true)
        }
        // This user's own entry gets share-address and rename actions; a friend gets
        // navigate-there and delete.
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
                    currentActivity,
                    f.friendUserName,
                    SubmitRenameAction(this, f)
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
                // position always contains a comma, so it is never empty and the navigation query
                // always uses the coordinates.
                val uri = ("google.navigation:q=" + (if (position.isEmpty()) address else position)).toUri()
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The intent targets the Google Maps app directly; when it cannot be started the
                // exception is caught and a toast asks for Google Maps.
                intent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                try {
                    startActivityForResult(intent, 999)
                    overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        currentActivity,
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
                    currentActivity,
                    ShareDeleteCallback(this, f, f),
                    ShareCancelCallback,
                    f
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
            // Leaving the detail panel sets the entry source back to 4 and brings back the list,
            // the history button, the refresh or my-location button, and all markers.
            entryType = 4
            LocationMapViewModel.detailEntryType = 2
            lifecycleScope.launch(Dispatchers.IO) { CheckHistoryGuidance(this@LocationSharingActivity)() }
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
                // Refresh is hidden only when the list holds just this user's row; for example,
                // rows [me] hide refresh and show my-location, while rows [me, blank row] show
                // refresh.
                binding.ivRefresh.setVisible(adapter.friends.size != 1 || adapter.friends[0].friendFcmToken != "myMarkerTag75757575757")
                binding.ivMyLocation.setVisible(!binding.ivRefresh.isVisible)
                val selectedFriend =
                    adapter.findByToken(LocationMapViewModel.selectedToken.value)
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
            // A back press while the guide overlay is visible only closes the overlay.
            EventTracker.log("location_history_guide_click", "close")
            binding.groupGuide.setVisible(false)
            return
        }

        // 已在主页，展示插屏后返回
        AdHelper.runWithAd(currentActivity, "Inter_BackToHome", androidx.core.widget.a_2(this, 26))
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
        // Detail entries log their own source; otherwise the main list logs with or without
        // friends.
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
        if (!entryFlagSet) {
            // RealTimeTracker 入口，细分打点
            val total = viewModel.friendsLiveData.value
            var counted = false
            // friendsLiveData holding exactly 2 entries while the first adapter row is this user's
            // logs without_friend; otherwise an adapter itemCount of 2 or more logs with_friend.
            if (total != null && total.size == 2) {
                val first = friendAdapter?.friends?.get(0)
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

        // Opening history counts as a screen open.
        LocationMapViewModel.pageOpenCount++
        // 打开选中对象的位置历史
        val selected = friendAdapter?.selectedFriend
        // These are the extras LocationHistoryActivity reads for its title, the user id it passes
        // to refreshTab, and the avatar colour.
        if (selected != null) {
            val intent =
                Intent(currentActivity, LocationHistoryActivity::class.java)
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
            // With no selection, OpenHistoryCoroutine runs on the IO dispatcher instead.
            lifecycleScope.launch(Dispatchers.IO) { OpenHistoryCoroutine(this@LocationSharingActivity).run() }
        }
        // accountLinked is cleared and the guide is marked shown on every call, whichever path
        // opened history.
        HomeActivity.accountLinked = false
        lifecycleScope.launch(Dispatchers.IO) { MarkHistoryGuideShown(this@LocationSharingActivity).run() }
    }
}
