package app.listener;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyCallback;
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

@RequiresApi(api = 31)
public final class ModernCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {

    public FlashHelper flashHelper;
    public CallDisposable callSubscription;
    public CallDisposable pendingSubscription;
    public InComingThemeView view;
    public final Context context;

    public ModernCallStateListener(Context context) {
        this.context = context;
    }

    /**
     * Blocks for up to four seconds on the app lock, unless the manufacturer check skips it on API 33+.
     */
    public static void waitBeforeAnswer(ModernCallStateListener w) {
        if (!"".equalsIgnoreCase(Build.MANUFACTURER) || Build.VERSION.SDK_INT < 33) {
            Object lock = CustomApp.lock;
            synchronized (lock) {
                try {
                    lock.wait(4000L);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    public static void answerCall(ModernCallStateListener x) {
        CustomApp.incomingNumber = "";
        try {
            if (Build.VERSION.SDK_INT < 29) {
                RingerHelper.getInstance(x.context).endCall();
                return;
            }

            Context ctx = x.context;
            String[] perms = new String[]{"android.permission.ANSWER_PHONE_CALLS"};
            PermissionChecker checker = AdsUtils.sharedLockB;
            PermissionRequester requester = AdsUtils.sharedLockA;
            if (!(checker.checkPermissions(ctx, perms) && requester.requestPermissions(ctx, perms))) {
                Context fallbackCtx = x.context;
                String[] fallbackPerms = new String[]{"android.permission.READ_PHONE_STATE"};
                if (!(checker.checkPermissions(fallbackCtx, fallbackPerms) && requester.requestPermissions(fallbackCtx, fallbackPerms))) {
                    return;
                }
            }

            TelecomManager telecomManager = (TelecomManager) x.context.getSystemService("telecom");
            if (telecomManager != null) {
                androidx.browser.trusted.g_2.m(telecomManager);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public final void onCallStateChanged(int state) {
        if (state != 0) {
            if (state == 1) {
                // incoming call is ringing
                CallDisposable var3 = callSubscription;
                if (var3 != null) {
                    DisposableHelper.dispose(var3);
                }

                final ObservableSource<String> observableS = new ObservableSource<String>() {

                    @Override
                    public final void subscribe(Observable.ObservableEmitter contact) throws Exception {
                        CountryPrefs prefs = new CountryPrefs(ModernCallStateListener.this.context);
                        ModernCallStateListener ctx = ModernCallStateListener.this;
                        Context c = ctx.context;

                        if (PreferenceStore.getBoolean(c, "call_flash")
                                && PermissionUtil.hasPermissions(c, PermissionUtil.requiredPermissions(new String[]{"android.permission.CAMERA"}))) {
                            (ctx.flashHelper = new FlashHelper(ctx.context)).setActive(c, true);

                            ShakeDetector var4 = new ShakeDetector(c);
                            FlashHelper var5 = ctx.flashHelper;
                            if (PreferenceStore.getBoolean(c, "shake_to_stop")) {
                                var4.listener = new ModernShakeStopListener(ctx, var5, var4);
                            }
                        }

                        if (PhoneUtils.hasOverlayPermission(ModernCallStateListener.this.context) && CountryPrefs.isCallerIdEnabled()) {

                            AdPrivacyHolder source = new AdPrivacyHolder();
                            InterstitialCallback var11 = new Observable<>(source)
                                    .subscribeOn(IoScheduler.scheduler)
                                    .observeOn(AndroidSchedulers.mainThread());
                            AdDisplayListener var15 = new AdDisplayListener(this);
                            var11.subscribe(new CallDisposable<>(var15));

                            if (CountryPrefs.preferences.getBoolean("KEY_CALL_BLOCKER", true)) {
                                String incoming = CustomApp.incomingNumber;
                                waitBeforeAnswer(ModernCallStateListener.this);
                                DataOriginDatabase db = DataOriginDatabase.getInstance();

                                Cursor stmt = db.queryBlockNumber(CustomApp.incomingNumber);
                                boolean blocked = false;
                                try {
                                    if (stmt.moveToFirst()) {
                                        String name = stmt.getString(stmt.getColumnIndex("name"));
                                        String message = String.format(ModernCallStateListener.this.context.getString(R.string.util_notification_msg), name);
                                        contact.onNext(message);
                                        String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                                        db.insertBlockLog(name, CustomApp.incomingNumber, dateString);

                                        if (CountryPrefs.preferences.getBoolean("KEY_NOTIFICATION", true)) {
                                            PhoneUtils.showNotification(ModernCallStateListener.this.context.getString(com.google.ads.mediation.pangle.R.string.app_name), message, message);
                                        }

                                        ModernCallStateListener.answerCall(ModernCallStateListener.this);
                                        CustomApp.incomingNumber = "";
                                        blocked = true;
                                    }
                                } catch (Exception lookupError) {
                                    // a failed lookup lets the call through
                                } finally {
                                    if (stmt != null) {
                                        stmt.close();
                                    }
                                }
                                if (blocked) {
                                    return;
                                }

                                db.close();
                            }

                            ModernCallStateListener owner = ModernCallStateListener.this;
                            String pending = CustomApp.incomingNumber;
                            CallDisposable var22 = owner.pendingSubscription;
                            if (var22 != null) {
                                DisposableHelper.dispose(var22);
                            }
                            BlockNumberSource source1 = new BlockNumberSource(owner, prefs);
                            InterstitialCallback var17 = new Observable<>(source1)
                                    .subscribeOn(IoScheduler.scheduler)
                                    .observeOn(AndroidSchedulers.mainThread());

                            AdLoadListener loadListener = new AdLoadListener(owner);
                            CallDisposable var14 = new CallDisposable<>(loadListener);
                            var17.subscribe(var14);
                            owner.pendingSubscription = var14;
                        } else if (CountryPrefs.preferences.getBoolean("KEY_CALL_BLOCKER", true)) {
                            DataOriginDatabase db = DataOriginDatabase.getInstance();
                            waitBeforeAnswer(ModernCallStateListener.this);
                            Cursor st = db.queryBlockNumber(CustomApp.incomingNumber);
                            boolean blocked = false;
                            try {
                                if (st.moveToFirst()) {
                                    String name = st.getString(st.getColumnIndex("name"));
                                    String message = String.format(ModernCallStateListener.this.context.getString(R.string.util_notification_msg), name);
                                    contact.onNext(message);
                                    String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                                    db.insertBlockLog(name, CustomApp.incomingNumber, dateString);

                                    if (CountryPrefs.preferences.getBoolean("KEY_NOTIFICATION", true)) {
                                        PhoneUtils.showNotification(ModernCallStateListener.this.context.getString(com.google.ads.mediation.pangle.R.string.app_name), message, message);
                                    }

                                    ModernCallStateListener.answerCall(ModernCallStateListener.this);
                                    CustomApp.incomingNumber = null;
                                    blocked = true;
                                }
                            } catch (Exception lookupError) {
                                // a failed lookup lets the call through
                            } finally {
                                if (st != null) {
                                    st.close();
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
                        Context c = ModernCallStateListener.this.context;
                        if (c != null) {
                            Toast.makeText(c, message, 0).show();
                        }
                    }
                };

                CallDisposable internalC = new CallDisposable<>(onNextCallback);

                var9.subscribe(internalC);

                callSubscription = internalC;
                return;
            }

            // only the off-hook state falls through to the cleanup below
            if (state != 2) {
                return;
            }
        }
        CustomApp.incomingNumber = "";

        ViewHolder var22 = CallUiHelper.viewHolder;
        CallUiHelper.reset();
        FlashHelper var23 = flashHelper;

        if (var23 != null) {
            var23.setActive(context, false);
        }
    }
}
