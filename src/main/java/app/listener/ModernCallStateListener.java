/*
 * Handles call states like LegacyCallStateListener, but through the API 31 TelephonyCallback
 * interface, whose callback carries no number. The number is read from the static
 * CustomApp.incomingNumber instead. On ringing, an io-thread task starts flash and shake-to-stop,
 * starts an overlay pipeline built from OverlayShowSource and OverlayShowConsumer, waits on
 * CustomApp.lock, and checks the block list. It then either ends a blocked call and emits a toast
 * message, or subscribes an IncomingNumberSource pipeline for the overlay. Idle and off-hook clear
 * the stored number, remove the overlay and turn the flash off.
 */
package app.listener;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.syvetor.mobile.number.locationfinder.callerid.CustomApp;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.util.FlashHelper;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import com.syvetor.mobile.number.locationfinder.callerid.view.InComingThemeView;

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

@RequiresApi(api = 31)
public final class ModernCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {

    /**
     * Set during ringing when flash is enabled and permitted; read on idle or off-hook to switch
     * the flash off.
     */
    public FlashHelper flashHelper;
    /**
     * Pipeline of the latest ringing event, disposed when the next ringing event arrives.
     */
    public Disposable callSubscription;
    /**
     * Subscription to the IncomingNumberSource pipeline; the earlier one is disposed before a new
     * one is stored.
     */
    public Disposable pendingSubscription;
    public InComingThemeView view;
    public final Context context;

    public ModernCallStateListener(Context context) {
        this.context = context;
    }

    /**
     * Blocks for up to four seconds on the app lock, unless the manufacturer check skips it on API 33+.
     */
    public static void waitBeforeAnswer(ModernCallStateListener w) {
        // Below API 33 the wait always happens.
        if (!"".equalsIgnoreCase(Build.MANUFACTURER) || Build.VERSION.SDK_INT < 33) {
            Object lock = CustomApp.lock;
            synchronized (lock) {
                try {
                    // Object.wait releases the lock while waiting, so a notify on CustomApp.lock
                    // from another thread ends the wait early. An interrupt also ends it and is
                    // ignored.
                    lock.wait(4000L);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    /**
     * Ends the call in the same way as LegacyCallStateListener.answerCall: RingerHelper below API
     * 29, otherwise TelecomManager.endCall after ANSWER_PHONE_CALLS, or failing that
     * READ_PHONE_STATE, passes both check and request. Exceptions are printed and swallowed.
     */
    public static void answerCall(ModernCallStateListener target) {
        // Cleared before any attempt to end the call, so it is empty even when a permission check
        // stops the method early or an exception is caught.
        CustomApp.incomingNumber = "";
        try {
            if (Build.VERSION.SDK_INT < 29) {
                RingerHelper.getInstance(target.context).endCall();
                return;
            }

            Context ctx = target.context;
            String[] perms = new String[]{"android.permission.ANSWER_PHONE_CALLS"};
            PermissionChecker checker = PermissionChecker.instance;
            PermissionRequester requester = PermissionRequester.instance;
            if (!(checker.checkPermissions(ctx, perms) && requester.requestPermissions(ctx, perms))) {
                Context fallbackCtx = target.context;
                String[] fallbackPerms = new String[]{"android.permission.READ_PHONE_STATE"};
                if (!(checker.checkPermissions(fallbackCtx, fallbackPerms) && requester.requestPermissions(fallbackCtx, fallbackPerms))) {
                    return;
                }
            }

            TelecomManager telecomManager = (TelecomManager) target.context.getSystemService("telecom");
            if (telecomManager != null) {
                telecomManager.endCall();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public final void onCallStateChanged(int state) {
        // CALL_STATE_IDLE skips to the cleanup at the end; the other states are sorted below.
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                // incoming call is ringing
                Disposable previous = callSubscription;
                // Disposing the earlier pipeline stops its block messages from reaching the toast
                // once a new call starts ringing.
                if (previous != null) {
                    previous.dispose();
                }

                // Runs on an io thread because of the subscribeOn below, which matters because
                // waitBeforeAnswer can block it for up to four seconds.
                final ObservableOnSubscribe<String> onRinging = new ObservableOnSubscribe<String>() {

                    @Override
                    public final void subscribe(ObservableEmitter<String> emitter) {
                        CountryPrefs prefs = new CountryPrefs(ModernCallStateListener.this.context);
                        ModernCallStateListener listener = ModernCallStateListener.this;
                        Context c = listener.context;

                        // Flash needs both the call_flash preference and the camera permission;
                        // shake-to-stop is wired only when flash was turned on and shake_to_stop
                        // is set.
                        if (PreferenceStore.getBoolean(c, "call_flash")
                                && PermissionUtil.hasPermissions(c, PermissionUtil.requiredPermissions(new String[]{"android.permission.CAMERA"}))) {
                            (listener.flashHelper = new FlashHelper(listener.context)).setActive(c, true);

                            ShakeDetector shaker = new ShakeDetector(c);
                            FlashHelper helper = listener.flashHelper;
                            if (PreferenceStore.getBoolean(c, "shake_to_stop")) {
                                shaker.listener = new ModernShakeStopListener(listener, helper, shaker);
                            }
                        }

                        // With overlay permission and caller ID on, the overlay pipeline starts
                        // first, then blocking is checked, then number updates are watched.
                        // Otherwise only blocking is checked.
                        if (PhoneUtils.hasOverlayPermission(ModernCallStateListener.this.context) && CountryPrefs.isCallerIdEnabled()) {

                            OverlayShowSource source = new OverlayShowSource();
                            // Its Disposable is not kept, so the next ringing event does not
                            // cancel this overlay pipeline.
                            Observable<Object> overlayShow = Observable.create(source)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                            OverlayShowConsumer overlayConsumer = new OverlayShowConsumer(ModernCallStateListener.this);
                            overlayShow.subscribe(overlayConsumer);

                            // The blocker preference defaults to true, so blocking is on until the
                            // user turns it off.
                            if (CountryPrefs.preferences.getBoolean("KEY_CALL_BLOCKER", true)) {
                                String incoming = CustomApp.incomingNumber;
                                // The lookup runs only after the wait, and it reads
                                // CustomApp.incomingNumber at that later moment, not the value
                                // taken just above.
                                waitBeforeAnswer(ModernCallStateListener.this);
                                DataOriginDatabase db = DataOriginDatabase.getInstance();

                                // A blank stored number is passed to the query unchanged; a null
                                // number depends on queryBlockNumber.
                                Cursor cursor = db.queryBlockNumber(CustomApp.incomingNumber);
                                boolean blocked = false;
                                try {
                                    // A row for this number means it is blocked. For a row named
                                    // Office, the formatted message is emitted for the toast,
                                    // logged with the stored number and the current time,
                                    // optionally posted as a notification, and the call is ended.
                                    // The stored number is then cleared.
                                    if (cursor.moveToFirst()) {
                                        String name = cursor.getString(cursor.getColumnIndex("name"));
                                        String message = String.format(ModernCallStateListener.this.context.getString(R.string.util_notification_msg), name);
                                        emitter.onNext(message);
                                        String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                                        db.insertBlockLog(name, CustomApp.incomingNumber, dateString);

                                        if (CountryPrefs.preferences.getBoolean("KEY_NOTIFICATION", true)) {
                                            PhoneUtils.showNotification(ModernCallStateListener.this.context.getString(R.string.app_name), message, message);
                                        }

                                        ModernCallStateListener.answerCall(ModernCallStateListener.this);
                                        CustomApp.incomingNumber = "";
                                        blocked = true;
                                    }
                                } catch (Exception lookupError) {
                                    // a failed lookup lets the call through
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                                // Blocked calls return here, so no IncomingNumberSource pipeline
                                // is set up for them.
                                if (blocked) {
                                    return;
                                }

                                db.close();
                            }

                            ModernCallStateListener owner = ModernCallStateListener.this;
                            String pending = CustomApp.incomingNumber;
                            // Only one number pipeline is kept: the previous one is disposed
                            // before the new one replaces it.
                            Disposable previousPending = owner.pendingSubscription;
                            if (previousPending != null) {
                                previousPending.dispose();
                            }
                            IncomingNumberSource numberSource = new IncomingNumberSource(owner);
                            // Number updates are produced on an io thread and consumed on the main
                            // thread by OverlayNumberConsumer, which holds this listener.
                            Observable<String> numberUpdates = Observable.create(numberSource)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());

                            OverlayNumberConsumer loadListener = new OverlayNumberConsumer(owner);
                            owner.pendingSubscription = numberUpdates.subscribe(loadListener);
                        } else if (CountryPrefs.preferences.getBoolean("KEY_CALL_BLOCKER", true)) {
                            // Without overlay permission or caller ID, blocking runs with the same
                            // steps, but the database instance is fetched before the wait rather
                            // than after.
                            DataOriginDatabase db = DataOriginDatabase.getInstance();
                            waitBeforeAnswer(ModernCallStateListener.this);
                            Cursor cursor = db.queryBlockNumber(CustomApp.incomingNumber);
                            boolean blocked = false;
                            try {
                                if (cursor.moveToFirst()) {
                                    String name = cursor.getString(cursor.getColumnIndex("name"));
                                    String message = String.format(ModernCallStateListener.this.context.getString(R.string.util_notification_msg), name);
                                    emitter.onNext(message);
                                    String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                                    db.insertBlockLog(name, CustomApp.incomingNumber, dateString);

                                    if (CountryPrefs.preferences.getBoolean("KEY_NOTIFICATION", true)) {
                                        PhoneUtils.showNotification(ModernCallStateListener.this.context.getString(R.string.app_name), message, message);
                                    }

                                    ModernCallStateListener.answerCall(ModernCallStateListener.this);
                                    CustomApp.incomingNumber = "";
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
                        // context is final and set in the constructor, so it is null only if the
                        // constructor received null.
                        Context c = ModernCallStateListener.this.context;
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
                // Nonzero states other than ringing and off-hook leave the number, overlay and
                // flash as they are.
                return;
            }
        }
        // Idle and off-hook clear the stored number, so a later ringing event does not find this
        // call's number there.
        CustomApp.incomingNumber = "";

        // The overlay is removed and any flash started for the ringing call is switched off.
        CallUiHelper.INSTANCE.removeOverlay();
        FlashHelper helper = flashHelper;

        if (helper != null) {
            helper.setActive(context, false);
        }
    }
}
