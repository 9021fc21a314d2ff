/*
 * Watches call states through the older PhoneStateListener API. For a ringing call, work runs on
 * an io thread: it turns on the camera flash with optional shake-to-stop and checks the number
 * against the block list. It then either ends a blocked call or shows the caller overlay. A
 * blocked call's message is sent to the main thread and shown as a toast. Idle and off-hook states
 * remove the overlay and turn the flash off, using the flashHelper saved during ringing;
 * callSubscription lets the next ringing event cancel the previous pipeline.
 */
package app.listener;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.util.FlashHelper;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.dao.CallUiHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import permission.PermissionChecker;
import permission.PermissionRequester;
import app.device.PreferenceStore;
import ringer.RingerHelper;
import runtime.PermissionUtil;

/**
 * Reacts to phone call state changes through {@link PhoneStateListener}.
 */
public final class LegacyCallStateListener extends PhoneStateListener {

    /**
     * Compared with the state code in onCallStateChanged; 0 is the value TelephonyManager uses for
     * CALL_STATE_IDLE, so idle goes straight to the cleanup.
     */
    public static final int NONE;
    /**
     * Set during ringing when flash is enabled and permitted, then read on idle or off-hook to
     * turn the flash off; it stays null if flash was never started.
     */
    public FlashHelper flashHelper;
    /**
     * Holds the pipeline of the latest ringing event so the next ringing event can dispose it
     * first.
     */
    public Disposable callSubscription;
    public final Context context;

    static {
        NONE = 0;
    }

    public LegacyCallStateListener(Context context) {
        this.context = context;
    }

    /**
     * Ends the current call rather than picking it up: below API 29 through RingerHelper,
     * otherwise through TelecomManager.endCall once a permission pair passes. Every exception is
     * printed and swallowed, so callers never see a failure.
     */
    public static void answerCall(LegacyCallStateListener target) {
        Context ctx = target.context;
        try {
            if (Build.VERSION.SDK_INT < 29) {
                RingerHelper.getInstance(ctx).endCall();
                return;
            }

            String[] perms = new String[]{"android.permission.ANSWER_PHONE_CALLS"};
            PermissionChecker checker = PermissionChecker.instance;
            PermissionRequester requester = PermissionRequester.instance;
            // Both the check and the request must return true. ANSWER_PHONE_CALLS is tried first;
            // READ_PHONE_STATE is tried only if that fails, and if both fail the method returns
            // without ending the call.
            if (!(checker.checkPermissions(ctx, perms) && requester.requestPermissions(ctx, perms))) {
                String[] fallbackPerms = new String[]{"android.permission.READ_PHONE_STATE"};
                if (!(checker.checkPermissions(ctx, fallbackPerms) && requester.requestPermissions(ctx, fallbackPerms))) {
                    return;
                }
            }

            // getSystemService can return null, so endCall is only reached when the service
            // exists.
            TelecomManager telecomManager = (TelecomManager) ctx.getSystemService("telecom");
            if (telecomManager != null) {
                telecomManager.endCall();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {

        // Any nonzero state is handled in this block; state 0 skips to the overlay and flash
        // cleanup at the end.
        if (state != NONE) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                // incoming call is ringing
                Disposable previous = callSubscription;
                // Disposing the earlier pipeline means its messages no longer reach the toast once
                // a new call starts ringing.
                if (previous != null) {
                    previous.dispose();
                }

                // Runs on an io thread because of the subscribeOn below, so the flash setup,
                // database lookup and logging stay off the main thread.
                final ObservableOnSubscribe<String> onRinging = new ObservableOnSubscribe<String>() {

                    @Override
                    public final void subscribe(ObservableEmitter<String> emitter) {
                        LegacyCallStateListener owner = LegacyCallStateListener.this;
                        new CountryPrefs(owner.context);
                        Context c = owner.context;
                        // Flash needs both the call_flash preference and the camera permission;
                        // without either, flashHelper keeps whatever value it had before.
                        if (PreferenceStore.getBoolean(c, "call_flash")
                                && PermissionUtil.hasPermissions(c, PermissionUtil.requiredPermissions(new String[]{"android.permission.CAMERA"}))) {
                            (owner.flashHelper = new FlashHelper(c)).setActive(c, true);

                            // The detector is created whenever flash starts, but it gets a
                            // ShakeStopListener only when shake_to_stop is set.
                            ShakeDetector shaker = new ShakeDetector(c);
                            FlashHelper helper = owner.flashHelper;
                            if (PreferenceStore.getBoolean(c, "shake_to_stop")) {
                                shaker.listener = new ShakeStopListener(owner, helper, shaker);
                            }
                        }
                        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // Two branches follow. With overlay permission and caller ID on, blocking
                        // is checked and then the overlay is shown. Otherwise only blocking is
                        // checked.
                        boolean canOverlay = PhoneUtils.hasOverlayPermission(c);
                        String number = incomingNumber;
                        if (canOverlay && CountryPrefs.isCallerIdEnabled()) {
                            // The blocker preference defaults to true, so blocking is on until the
                            // user turns it off.
                            if (CountryPrefs.preferences.getBoolean("KEY_CALL_BLOCKER", true)) {
                                DataOriginDatabase db = DataOriginDatabase.getInstance();
                                Cursor cursor = db.queryBlockNumber(number);
                                boolean blocked = false;
                                try {
                                    // A row for this number means it is blocked. For a row named
                                    // Office, the formatted message is emitted for the toast,
                                    // logged with the current time in yyyy-MM-dd HH:mm:ss form,
                                    // optionally posted as a notification, and then the call is
                                    // ended.
                                    if (cursor.moveToFirst()) {
                                        String name = cursor.getString(cursor.getColumnIndex("name"));
                                        String message = String.format(c.getString(R.string.util_notification_msg), name);
                                        emitter.onNext(message);
                                        db.insertBlockLog(name, number, sdf.format(new Date()));
                                        if (CountryPrefs.preferences.getBoolean("KEY_NOTIFICATION", true)) {
                                            PhoneUtils.showNotification(c.getString(R.string.app_name), message, message);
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
                                // A blocked call returns here, so no overlay is created for it.
                                if (blocked) {
                                    return;
                                }

                                db.close();
                            }

                            // Caller ID is checked a second time right before the overlay is
                            // built.
                            if (CountryPrefs.isCallerIdEnabled()) {
                                IncomingViewSubscriber viewSource = new IncomingViewSubscriber(owner, number);
                                // The view is built on the main thread because Android views must
                                // be created there; the result is not observed.
                                Observable.create(viewSource).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                            }

                        } else if (CountryPrefs.preferences.getBoolean("KEY_CALL_BLOCKER", true)) {
                            // Reached without overlay permission or caller ID: the same block
                            // lookup, log, notification and call ending run, but no overlay
                            // follows.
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
                                        PhoneUtils.showNotification(c.getString(R.string.app_name), message, message);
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

                // Block messages are produced on an io thread and delivered on the main thread,
                // where Toast has to run.
                Observable<String> blockMessages = Observable.create(onRinging)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

                Consumer<String> onNextCallback = new Consumer<String>() {
                    @Override
                    public final void accept(String message) {
                        Context c = LegacyCallStateListener.this.context;
                        // context is final and set in the constructor, so it is null only if the
                        // constructor received null.
                        if (c != null) {
                            Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                };

                // Stored so the next ringing event can dispose this pipeline.
                callSubscription = blockMessages.subscribe(onNextCallback);
                return;
            }

            // only the off-hook state falls through to the cleanup below
            if (state != TelephonyManager.CALL_STATE_OFFHOOK) {
                // Nonzero states other than ringing and off-hook leave the overlay and flash as
                // they are.
                return;
            }
        }

        // Reached for idle and off-hook. The overlay is removed and any flash started for the
        // ringing call is switched off, whether the call was picked up or ended.
        CallUiHelper.INSTANCE.removeOverlay();
        FlashHelper helper = flashHelper;
        if (helper != null) {
            helper.setActive(context, false);
        }
    }
}
