package app.listener;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.util.FlashHelper;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import ads.util.AdsUtils;
import app.dao.CallUiHelper;
import consumer.ConsumerCallback;
import disposable.DisposableHelper;
import holder.ViewHolder;
import ioscheduler.IoScheduler;
import mainscheduler.AndroidSchedulers;
import observable.Observable;
import observer.CallDisposable;
import permission.PermissionChecker;
import permission.PermissionRequester;
import app.device.PreferenceStore;
import ringer.RingerHelper;
import runtime.PermissionUtil;
import source.ObservableSource;
import stream.InterstitialCallback;

/**
 * Reacts to phone call state changes through {@link PhoneStateListener}.
 */
public final class LegacyCallStateListener extends PhoneStateListener {

    public static final int NONE;
    public FlashHelper flashHelper;
    public CallDisposable callSubscription;
    public final Context context;

    static {
        NONE = 0;
    }

    public LegacyCallStateListener(Context context) {
        this.context = context;
    }

    public static void answerCall(LegacyCallStateListener target) {
        Context ctx = target.context;
        try {
            if (Build.VERSION.SDK_INT < 29) {
                RingerHelper.getInstance(ctx).endCall();
                return;
            }

            String[] perms = new String[]{"android.permission.ANSWER_PHONE_CALLS"};
            PermissionChecker checker = AdsUtils.sharedLockB;
            PermissionRequester requester = AdsUtils.sharedLockA;
            if (!(checker.checkPermissions(ctx, perms) && requester.requestPermissions(ctx, perms))) {
                String[] fallbackPerms = new String[]{"android.permission.READ_PHONE_STATE"};
                if (!(checker.checkPermissions(ctx, fallbackPerms) && requester.requestPermissions(ctx, fallbackPerms))) {
                    return;
                }
            }

            TelecomManager telecomManager = (TelecomManager) ctx.getSystemService("telecom");
            if (telecomManager != null) {
                androidx.browser.trusted.g_2.m(telecomManager);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {

        if (state != NONE) {
            if (state == 1) {
                // incoming call is ringing
                CallDisposable previous = callSubscription;
                if (previous != null) {
                    DisposableHelper.dispose(previous);
                }

                final ObservableSource<String> observableS = new ObservableSource<String>() {

                    @Override
                    public final void subscribe(Observable.ObservableEmitter emitter) throws Exception {
                        LegacyCallStateListener owner = LegacyCallStateListener.this;
                        new CountryPrefs(owner.context);
                        Context c = owner.context;
                        if (PreferenceStore.getBoolean(c, "call_flash")
                                && PermissionUtil.hasPermissions(c, PermissionUtil.requiredPermissions(new String[]{"android.permission.CAMERA"}))) {
                            (owner.flashHelper = new FlashHelper(c)).setActive(c, true);

                            ShakeDetector shaker = new ShakeDetector(c);
                            FlashHelper helper = owner.flashHelper;
                            if (PreferenceStore.getBoolean(c, "shake_to_stop")) {
                                shaker.listener = new ShakeStopListener(owner, helper, shaker);
                            }
                        }
                        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        boolean canOverlay = PhoneUtils.hasOverlayPermission(c);
                        String number = incomingNumber;
                        if (canOverlay && CountryPrefs.isCallerIdEnabled()) {
                            if (CountryPrefs.preferences.getBoolean("KEY_CALL_BLOCKER", true)) {
                                DataOriginDatabase db = DataOriginDatabase.getInstance();
                                Cursor cursor = db.queryBlockNumber(number);
                                boolean blocked = false;
                                try {
                                    if (cursor.moveToFirst()) {
                                        String name = cursor.getString(cursor.getColumnIndex("name"));
                                        String message = String.format(c.getString(R.string.util_notification_msg), name);
                                        emitter.onNext(message);
                                        db.insertBlockLog(name, number, sdf.format(new Date()));
                                        if (CountryPrefs.preferences.getBoolean("KEY_NOTIFICATION", true)) {
                                            PhoneUtils.showNotification(c.getString(com.google.ads.mediation.pangle.R.string.app_name), message, message);
                                        }

                                        LegacyCallStateListener.answerCall(owner);
                                        blocked = true;
                                    }
                                } catch (Exception lookupError) {
                                    // a failed lookup lets the call through
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                                if (blocked) {
                                    return;
                                }

                                db.close();
                            }

                            if (CountryPrefs.isCallerIdEnabled()) {
                                IncomingViewSubscriber viewSource = new IncomingViewSubscriber(owner, number);
                                new Observable<>(viewSource).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                            }

                        } else if (CountryPrefs.preferences.getBoolean("KEY_CALL_BLOCKER", true)) {
                            DataOriginDatabase db = DataOriginDatabase.getInstance();
                            Cursor cursor = db.queryBlockNumber(number);
                            boolean blocked = false;
                            try {
                                if (cursor.moveToFirst()) {
                                    String name = cursor.getString(cursor.getColumnIndex("name"));
                                    String message = String.format(c.getString(R.string.util_notification_msg), name);
                                    emitter.onNext(message);
                                    db.insertBlockLog(name, number, sdf.format(new Date()));
                                    if (CountryPrefs.preferences.getBoolean("KEY_NOTIFICATION", true)) {
                                        PhoneUtils.showNotification(c.getString(com.google.ads.mediation.pangle.R.string.app_name), message, message);
                                    }

                                    LegacyCallStateListener.answerCall(owner);
                                    blocked = true;
                                }
                            } catch (Exception lookupError) {
                                // a failed lookup lets the call through
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            if (blocked) {
                                return;
                            }

                            db.close();
                        }
                    }
                };

                InterstitialCallback var9 = new Observable<>(observableS)
                        .subscribeOn(IoScheduler.scheduler)
                        .observeOn(AndroidSchedulers.mainThread());

                ConsumerCallback onNextCallback = new ConsumerCallback() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        String message = (String) o;
                        Context c = LegacyCallStateListener.this.context;
                        if (c != null) {
                            Toast.makeText(c, message, 0).show();
                        }
                    }
                };

                CallDisposable var8 = new CallDisposable<>(onNextCallback);

                var9.subscribe(var8);

                callSubscription = var8;
                return;
            }

            // only the off-hook state falls through to the cleanup below
            if (state != 2) {
                return;
            }
        }

        ViewHolder var22 = CallUiHelper.viewHolder;
        CallUiHelper.reset();
        FlashHelper var23 = flashHelper;
        if (var23 != null) {
            var23.setActive(context, false);
        }
    }
}
