/*
 * Phone-number locator screen. It shows a Google map centred on the device's best last-known
 * location, or else on the default country's stored centre and bounds, and lets the user search a
 * typed or passed-in number with a chosen dialling code. initViews inflates the binding and
 * requests the map; onCreate uses the binding, so initViews must have run first. Background work
 * runs as RxJava observables on the IO scheduler, with results delivered on the main thread. Each
 * kept Disposable is disposed in onDestroy. Input is checked in handleInput, then startSearch
 * stores inputNumber and runs LocateNumberTask.
 */
package com.syvetor.mobile.number.locationfinder.callerid.locator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityLocatorBinding;
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import java.util.List;

import app.ui2.IsdCodeDialog;

import app.dialog.ReadCallLogPermissionDialog;

import app.ads.AdResult;

import callback.AdLoadCallback;


import analytics.EventTracker;

import listener.ErrorRunnable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;



import io.reactivex.rxjava3.core.Observable;

import app.locator.listeners.ClearNumberClickListener;
import app.locator.listeners.ContactsClickListener2;
import app.locator.listeners.LocatorCallback;
import app.locator.listeners.LocatorPermissionCallback;
import app.locator.listeners.LocatorSearchResultConsumer;
import app.locator.listeners.LocatorSubscriber;
import app.locator.listeners.MyLocationClickListener;
import app.locator.listeners.NumberInputWatcher;
import app.locator.listeners.BackClickListener3;
import app.locator.listeners.SearchClickListener;
import app.locator.listeners.SearchFocusChangeListener;
import app.locator.listeners.ShowDialogClickListener;
import app.locator.listeners.LocateNumberTask;

public class NumbersLocatorActivity extends BaseActivity implements OnMapReadyCallback {
    public static final int DEFAULT_REQUEST_CODE = 0x00;

    public ActivityLocatorBinding binding;
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    /**
     * Set only in onMapReady together with map, so it is non-null whenever map is.
     */
    public BitmapDescriptor markerIcon = null;
    public boolean shouldCenterMap = true;

    public DataOriginDatabase databaseHelper;

    /**
     * Replaced on each updateMapLocation call, which first disposes the previous run.
     */
    public Disposable locationTask;
    /**
     * Only one number search is live at a time, because startSearch disposes the previous one.
     */
    public Disposable numberSearchTask;

    public String inputNumber;
    public volatile String formattedNumber;
    // The default country's ISO code, the region the typed number is read in.
    public String lastSearchNumber;
    public String locationText;
    public String resultText;
    /**
     * Holds the result of getDefaultCountryName(), written on the IO thread in updateMapLocation.
     */
    public String countryCode;

    public IsdCodeDialog isdCodeDialog;
    /**
     * The dialling prefix put in front of numbers typed without "+". The ISD dialog sets it, and
     * isdNumber is then the digits after its first character.
     */
    public volatile String isdCode;
    public int isdNumber;

    public CountryPrefs locationHelper;
    public Marker currentMarker;
    /**
     * currentLatLng, latitude and longitude are written on the IO thread in updateMapLocation and
     * read on the main thread in its consumer.
     */
    public LatLng currentLatLng;
    public double latitude;
    public double longitude;
    /**
     * Set to true when a number arrives through onNewIntent. While it is true, startSearch skips
     * the search_num event.
     */
    public boolean fromIntent = false;
    /**
     * When null, the camera zooms to currentLatLng at level 10 instead of fitting these bounds.
     */
    public LatLngBounds bounds;
    public Disposable isdSearchTask;
    public Disposable adDisposable;
    public Disposable dialogDisposable;
    public Disposable contactDisposable;

    /**
     * Both dialogs are dismissed in onActivityResult once their permissions turn out to be
     * granted.
     */
    public ReadCallLogPermissionDialog locationPermissionDialog;
    public ReadCallLogPermissionDialog contactsPermissionDialog;

    @SuppressLint("HandlerLeak")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化打点
        EventTracker.logScreen("caller_locator_page_display");
        // Asks for fine and coarse location together. LocatorPermissionCallback receives the
        // outcome.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, true, new LocatorPermissionCallback(this));

        LocatorCallback locatorCallback = new LocatorCallback(this);

        // 错误监听
        new ErrorRunnable(this).callback = locatorCallback;

        binding.etNumber.setOnFocusChangeListener(new SearchFocusChangeListener(this));


        // LocatorSubscriber runs on the IO scheduler and its items reach
        // LocatorSearchResultConsumer on the main thread. The subscription is kept in
        // isdSearchTask so onDestroy can dispose it.
        ObservableOnSubscribe<Object> source = new LocatorSubscriber(this);

        Observable<Object> observable = Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LocatorSearchResultConsumer consumer = new LocatorSearchResultConsumer(this);
        isdSearchTask = observable.subscribe(consumer);

        // One listener is shared by the search icon and the find-location text, so both start the
        // same search.
        SearchClickListener searchClickListener = new SearchClickListener(this);
        binding.ivSearch.setOnClickListener(searchClickListener);
        binding.tvFindLocation.setOnClickListener(searchClickListener);
        binding.ivContactEntrance.setOnClickListener(new ContactsClickListener2(this));
        // editorActionListener is an instance field initialised when the object is built, so it is
        // already set here.
        binding.etNumber.setOnEditorActionListener(editorActionListener);

        binding.etNumber.addTextChangedListener(new NumberInputWatcher(this));
        binding.ivClear.setOnClickListener(new ClearNumberClickListener(this));
        binding.ivBack.setOnClickListener(new BackClickListener3(this));
        binding.bgIsd.setOnClickListener(new ShowDialogClickListener(this));
        com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper.initSmallNativeAd(currentActivity, binding.nativeAd.getRoot(), "zero8_Locator_Adaptive_number_locator");
        // The callback hides the native ad root for any result, including a null adResult, so the
        // banner replaces the native slot once it answers.
        com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper.initAdaptiveBannerAd(currentActivity, binding.banner, "Adaptive_NumLocator", new AdLoadCallback() {

            @Override
            public final void onResult(@Nullable AdResult<AdView> adResult) {
                // The banner's answer hides the native ad root.
                binding.nativeAd.adRoot.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public final void initViews() {
        // 视图绑定
        binding = ActivityLocatorBinding.inflate(getLayoutInflater());
        // The content view must be set first, because the map fragment is declared in this layout
        // and findFragmentById only finds it once the layout is attached.
        setContentView(binding.getRoot());
        // 初始化 GoogleMap
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.frgMap);
        // The map arrives later in onMapReady, which makes the first call to updateMapLocation.
        mapFragment.getMapAsync(this);

        binding.ivMyLocation.setOnClickListener(new MyLocationClickListener(this));
    }

    /**
     * 最后位置的辅助方法
     */
    @SuppressLint("MissingPermission")
    @Nullable
    public final Location findBestLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return null;
        // Only enabled providers are returned, so with none enabled the method returns null.
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // If neither fine nor coarse location is granted, the method returns null before
            // reading any location.
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) && PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                return null;
            }
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            // A smaller accuracy value is a tighter radius in metres, so a 20 m fix replaces a 100
            // m one. On a tie the earlier provider's fix is kept.
            if (lastKnownLocation != null && (bestLocation == null || lastKnownLocation.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = lastKnownLocation;
            }
        }
        return bestLocation;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1124 is handled. The location dialog closes only when both fine and
        // coarse location are granted, the contacts dialog when READ_CONTACTS is granted, and each
        // only if it is showing.
        if (requestCode == 1124) {
            // 检查位置权限结果
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (null != locationPermissionDialog && locationPermissionDialog.isShowing())
                    locationPermissionDialog.dismiss();
            }

            // 检查联系人权限结果
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)) {
                if (null != contactsPermissionDialog && contactsPermissionDialog.isShowing())
                    contactsPermissionDialog.dismiss();
            }

        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // map is stored before updateMapLocation because that method's consumer returns early
        // while map is null.
        map = googleMap;
        // 设置图标
        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_location_marker);
        // 更新地图位置
        updateMapLocation();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        String number = intent.getStringExtra("EXTRA_NUMBER");
        if (null != number) {
            // fromIntent is set before handleInput, so the search started from the intent is not
            // logged as a user click.
            fromIntent = true;
            binding.etNumber.setText(number);
            handleInput(number);
        }
    }

    @Override
    public final void onDestroy() {
        // Each task is disposed only if it is still live, then cleared. All of this happens before
        // super.onDestroy.
        if (null != locationTask && !locationTask.isDisposed()) {
            locationTask.dispose();
            locationTask = null;
        }
        if (null != numberSearchTask && !numberSearchTask.isDisposed()) {
            numberSearchTask.dispose();
            numberSearchTask = null;
        }
        if (null != isdSearchTask && !isdSearchTask.isDisposed()) {
            isdSearchTask.dispose();
            isdSearchTask = null;
        }
        if (null != dialogDisposable && !dialogDisposable.isDisposed()) {
            dialogDisposable.dispose();
            dialogDisposable = null;
        }
        if (null != contactDisposable && !contactDisposable.isDisposed()) {
            contactDisposable.dispose();
            contactDisposable = null;
        }

        if (null != adDisposable && !adDisposable.isDisposed()) {
            adDisposable.dispose();
            adDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * 更新地图
     */
    @SuppressLint("MissingPermission")
    public final void updateMapLocation() {
        // 判断 locationTask 是否存在
        if (null != locationTask && !locationTask.isDisposed()) {
            // Disposing the earlier run means only the latest run can move the map. The field
            // itself is overwritten when the new subscription is made.
            locationTask.dispose();
        }
        // Runs on the IO scheduler and reads the database there. Fields such as latitude,
        // longitude and bounds are written here and read later on the main thread.
        ObservableOnSubscribe<Object> source = emitter -> {
            // Starts from (0, 0), so a run that finds no location ends at that point.
            latitude = 0.0d;
            longitude = 0.0d;
            if (null == locationHelper) {
                // CountryPrefs is created on first use and then reused.
                locationHelper = new CountryPrefs(this);
            }
            countryCode = locationHelper.getDefaultCountryName();
            String iso = locationHelper.getDefaultCountryCode();
            databaseHelper = DataOriginDatabase.getInstance();
            // 调用数据库
            String centerText = null;
            String northEastText = null;
            String southWestText = null;
            Cursor cursor = null;
            try {
                // Looks up the default country's row by ISO code. Only the first matching row is
                // read.
                cursor = databaseHelper.getReadableDatabase().rawQuery("select * from IsdCode where country_short = ?;", new String[]{iso});
                if (cursor.moveToFirst()) {
                    centerText = cursor.getString(cursor.getColumnIndex("lat_lng"));
                    northEastText = cursor.getString(cursor.getColumnIndex("ne_lat_lng"));
                    southWestText = cursor.getString(cursor.getColumnIndex("sw_lat_lng"));
                }
            } catch (Exception e) {
                // 查询失败时保留已读到的值
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // 解析 "纬度,经度" 格式的坐标，空值时为 (0, 0)
            LatLng center;
            // Text is read as "lat,lng", so "51.5,-0.12" gives LatLng(51.5, -0.12). Text without a
            // comma or with non-numeric parts throws inside the emitter, so onNext is not reached
            // and the map is not updated.
            if (centerText != null && !"".equals(centerText)) {
                String[] parts = centerText.split(",");
                center = new LatLng(Double.valueOf(parts[0]), Double.valueOf(parts[1]));
            } else {
                center = new LatLng(0.0, 0.0);
            }
            LatLng northEast;
            if (northEastText != null && !"".equals(northEastText)) {
                String[] parts = northEastText.split(",");
                northEast = new LatLng(Double.valueOf(parts[0]), Double.valueOf(parts[1]));
            } else {
                northEast = new LatLng(0.0, 0.0);
            }
            LatLng southWest;
            if (southWestText != null && !"".equals(southWestText)) {
                String[] parts = southWestText.split(",");
                southWest = new LatLng(Double.valueOf(parts[0]), Double.valueOf(parts[1]));
            } else {
                southWest = new LatLng(0.0, 0.0);
            }
            // The array order is centre, north-east, then south-west.
            LatLng[] result = {center, northEast, southWest};
            Location bestLocation = findBestLocation();
            // A device fix takes priority over the country data. Bounds are cleared so the camera
            // zooms straight to that point.
            if (null != bestLocation) {
                latitude = bestLocation.getLatitude();
                longitude = bestLocation.getLongitude();
                bounds = null;
            } else {
                // 判断 LatLng 对象是否为 null
                if (null == result[0]) {
                    runOnUiThread(new NoResultRunnable(this));
                } else {
                    // 设置纬度
                    latitude = result[0].latitude;
                    // 设置经度
                    longitude = result[0].longitude;
                    // Only the north-east point is tested: (0, 0) there means no bounds. Otherwise
                    // the bounds are built to span the north-east and south-west points.
                    if (result[1].latitude == 0.0 && result[1].longitude == 0.0)
                        bounds = null;
                    else
                        bounds = LatLngBounds.builder().include(result[1]).include(result[2]).build();
                }
            }
            // 设置标签的显示位置，通过LatLng参数确定其显示的位置
            currentLatLng = new LatLng(latitude, longitude);
            // A single item is emitted. The consumer ignores its value and reads the fields
            // instead.
            emitter.onNext(1);
        };
        Observable<Object> observable = Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Consumer<Object> callback = (Object t) -> {
            // Results that arrive after the activity is gone are dropped.
            if (isActivityGone()) {
                return;
            }
            // 设置位置点
            currentLatLng = new LatLng(latitude, longitude);
            if (null == map) {
                return;
            }
            // 地图清除
            map.clear();
            // 添加标记
            LatLng location = currentLatLng;
            Marker marker = currentMarker;
            // 判断 Marker 是否为 null
            if (marker != null) {
                marker.remove();
            }
            // Anchor (0.5, 0.5) centres the icon on the point. Z-index 5 draws it above overlays
            // with a lower z-index.
            currentMarker = map.addMarker(new MarkerOptions().icon(markerIcon).position(location).anchor(0.5f, 0.5f));
            currentMarker.setPosition(location);
            currentMarker.setZIndex(5);
            // 判断地图视图是否为 null
            if (null != mapFragment.getView()) {
                int width = mapFragment.getView().getWidth();
                int height = mapFragment.getView().getHeight();
                if (bounds != null && width > 0 && height > 0) {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
                } else {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 10.0f));
                }
            }
        };
        locationTask = observable.subscribe(callback);
    }

    // 实现搜索回调
    public final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 判断是否为搜索操作
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏键盘
                PhoneUtils.hideKeyboard(v);
                NumbersLocatorActivity.this.handleInput(binding.etNumber.getText().toString());
                return true;
            }
            return false;
        }
    };

    public final void handleInput(String input) {
        // 判断号码是否为 null
        if (input == null) {
            return;
        }
        // 判断号码是否包含 "+"
        if (input.contains("+")) {
            // 判断号码长度是否小于 5
            if (input.length() < 5) {
                Toast.makeText(this, R.string.please_enter_a_valid_phone_number, Toast.LENGTH_SHORT).show();
            } else if (input.startsWith("+")) {
                // 检查输入的id是否包括：+
                if (input.substring(1, input.length()).contains("+")) {
                    Toast.makeText(this, R.string.common_result_number_error, Toast.LENGTH_SHORT).show();
                } else {
                    startSearch(input);
                }
            } else {
                Toast.makeText(this, R.string.common_result_number_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Input without "+" needs at least 3 characters. The current dialling code is then put
            // in front, so "+44" and "2071234567" are searched as "+442071234567".
            if (input.length() < 3) {
                Toast.makeText(this, R.string.please_enter_a_valid_phone_number, Toast.LENGTH_SHORT).show();
            } else {
                startSearch(isdCode + input);
            }
        }
    }

    public final void startSearch(String number) {
        // inputNumber is set here before LocateNumberTask is created with this activity.
        inputNumber = number;
        if (!fromIntent) {
            // 实现上传地点搜索的打点
            EventTracker.logEvent("callerlocator_click", "search_num");
        }
        // Any earlier search is disposed, so only the latest one keeps running.
        if (null != numberSearchTask && !numberSearchTask.isDisposed()) {
            numberSearchTask.dispose();
            numberSearchTask = null;
        }

        ObservableOnSubscribe<Object> source = new LocateNumberTask(this);
        Observable<Object> observable = Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // It is subscribed with no callbacks. The Disposable is kept only so a later search or
        // onDestroy can cancel it.
        numberSearchTask = observable.subscribe();
    }

    @Override
    public final void onBackPressed() {
        // Closing waits on the ad helper: finish runs only when it calls this Runnable, and the
        // default back handling is not used.
        AdHelper.showBackInterstitial(this, "Inter_BackToHome", new Runnable() {
            @Override
            public final void run() {
                NumbersLocatorActivity.this.finish();
            }
        });
    }


    @Override
    public final void onResume() {
        super.onResume();
    }
}
