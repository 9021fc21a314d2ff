/*
 * Process-wide singleton that holds the state of the in-app update prompt: the fetched
 * ConfigResponse, the UpdateInfo rule, the current dialog, a weak reference to the Activity and a
 * busy flag. shouldUpdate compares the installed version code with the rule. UpdateTask computes
 * that check and posts the result to the main thread, which calls showUpdateDialog. That shows a
 * ForceUpdateDialog when the response has a secondary DialogConfig and a MaterialAlertDialog
 * otherwise. When the activity is no longer usable, the loaders are cancelled and released and
 * busy is cleared so a later check can run.
 */
package app.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import core.flow.FlowUtils;
import base.ActivityCallbacks;
import appbase.AppContext;
import base.AppLoader;
import link.LinkOpener;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class UpdateManager {
    @NonNull
    public static final UpdateManager INSTANCE = new UpdateManager();

    /**
     * Latest fetched response. Its settings supply the primary Loader returned by getLoader and
     * the secondary DialogConfig that selects the custom dialog.
     */
    public ConfigResponse remoteConfig = null;
    /**
     * Rule that UpdateTask sets before it calls shouldUpdate. When it is null or disabled, no
     * update applies and isForced is false.
     */
    public UpdateInfo updateInfo = null;

    /**
     * Incremented by UpdateTask each time it calls showUpdateDialog.
     */
    public int dialogState = 0;

    /**
     * While true, UpdateTask does not show another prompt. dismissDialog and every abort path set
     * it back to false.
     */
    @NonNull
    public final AtomicBoolean busy = new AtomicBoolean(false);

    /**
     * Held weakly so the manager does not keep a finished Activity alive. UpdateTask reads it when
     * deciding whether to show the prompt.
     */
    @Nullable
    public WeakReference<Activity> activityRef = null;

    @Nullable
    public Dialog dialog = null;

    @Nullable
    public AppLoader loader = null;

    @Nullable
    public ActivityCallbacks forceCheck = null;

    /**
     * Second loader, cancelled or stopped and released together with the primary one whenever the
     * prompt is abandoned, then set to null.
     */
    @Nullable
    public Loader pendingLoader = null;

    /**
     * Dispatches on info.actionType against three strings from FlowUtils.xorToString. The first
     * two pass packageName and payload to LinkOpener, and the third starts an Intent for a Uri
     * built from url. A null info does nothing.
     */
    @MainThread
    public final void performUpdateAction(@NonNull Activity activity, @Nullable UpdateInfo info) {
        if (info == null) return;

        String actionType = info.actionType;
        if (actionType.equals(FlowUtils.xorToString(new byte[]{}, new byte[]{}))) {
            LinkOpener.open(activity, info.packageName, info.payload);
        } else if (actionType.equals(FlowUtils.xorToString(new byte[]{}, new byte[]{}))) {
            LinkOpener.openFromActivity(activity, info.packageName, info.payload);
        } else if (actionType.equals(FlowUtils.xorToString(new byte[]{}, new byte[]{}))) {
            Uri uri;
            try {
                // When encoded is set, the url is URL-decoded first. If decoding or parsing
                // throws, the raw url is parsed instead.
                uri = Uri.parse(info.encoded ?
                        URLDecoder.decode(info.url) : info.url);
            } catch (Exception e) {
                e.printStackTrace();
                uri = Uri.parse(info.url);
            }

            // If no activity can handle the Intent, the exception is only logged.
            try {
                activity.startActivity(new Intent(FlowUtils.xorToString(new byte[]{}, new byte[]{}), uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The prompt stays up after the action only for an enabled, forced update. Otherwise the
        // dialog is closed and busy is cleared.
        if (!(info.enabled && info.forced)) {
            dismissDialog(activity);
        }
    }

    /**
     * Dismisses only while the activity is still usable, because dismissing over a destroyed or
     * finishing window can fail. Because exceptions are caught, busy is cleared even when
     * dismissal is skipped or throws.
     */
    public final void dismissDialog(Activity activity) {
        try {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !activity.isRestricted())
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
        } catch (Exception e) {
            e.printStackTrace();
        }


        busy.set(false);
    }

    /**
     * Builds a MaterialAlertDialog with the same RemoteConfig texts as ForceUpdateDialog. The
     * negative button is added only when the update is not forced.
     */
    public final void showFallbackDialog(Activity activity) {
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        // With no usable activity, nothing is shown: the loaders are cancelled and released,
        // pendingLoader is dropped and busy is cleared.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || activity.isRestricted()) {
            if (getLoader() != null) {
                getLoader().cancel();
                getLoader().release();
            }
            if (null != pendingLoader) {
                pendingLoader.cancel();
                pendingLoader.release();
            }
            pendingLoader = null;

            busy.set(false);
            return;
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(!isForced());
        builder.setTitle(RemoteConfig.getInstance().getForceUpgradeTitle(activity, remoteConfig));
        builder.setMessage(RemoteConfig.getInstance().getForceUpgradeMessage(activity, remoteConfig));
        builder.setPositiveButton(RemoteConfig.getInstance().getUpgradeLabel(activity, remoteConfig),
                new ConfirmClickListener(this, activity));
        if (!isForced()) {
            builder.setNegativeButton(RemoteConfig.getInstance().getExtraInfo(activity, remoteConfig),
                    new CancelClickListener(this, activity));
        }

        // Any dialog already showing is closed first, so the dialog field refers to just one
        // prompt.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = builder.create();
        dialog.setOnDismissListener(new DismissListener(this));
        dialog.setOnShowListener(new ShowListener(this));
        dialog.setCancelable(!isForced());
        dialog.setCanceledOnTouchOutside(!isForced());
        dialog.show();

        // An AlertDialog's buttons are available only after show(), so the caps change comes last.
        TextView button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        if (button != null) button.setAllCaps(false);

        button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
        if (button != null) button.setAllCaps(false);
    }

    /**
     * Returns true only when updateInfo exists, is enabled and is marked forced. For example,
     * enabled=false with forced=true gives false.
     */
    public final boolean isForced() {
        if (!(updateInfo != null && updateInfo.enabled))
            return false;
        return updateInfo.forced;
    }

    /**
     * Returns null until a ConfigResponse has been stored.
     */
    public final Loader getLoader() {
        return remoteConfig == null ? null : remoteConfig.settings.primary;
    }

    /**
     * Any dialog already showing is dismissed before the new one replaces it. An unusable activity
     * aborts the same way as in showFallbackDialog.
     */
    public static void showUpdateDialog(UpdateManager manager, Activity activity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || activity.isRestricted()) {
            if (manager.getLoader() != null) {
                manager.getLoader().cancel();
                manager.getLoader().release();
            }
            if (null != manager.pendingLoader) {
                manager.pendingLoader.cancel();
                manager.pendingLoader.release();
            }
            manager.pendingLoader = null;

            manager.busy.set(false);
            return;
        }

        DialogConfig dialogConfig = manager.remoteConfig == null ? null :
                manager.remoteConfig.settings.secondary;
        if (dialogConfig == null) {
            manager.showFallbackDialog(activity);
            return;
        }
        if (manager.dialog != null && manager.dialog.isShowing()) {
            manager.dialog.dismiss();
            manager.dialog = null;
        }
        manager.dialog = new ForceUpdateDialog(manager, activity,
                dialogConfig, activity);
        manager.dialog.show();
    }

    /**
     * Compares the installed versionCode with updateInfo. With no versionCodes it is true below
     * minVersionCode: build 40 against a minimum of 42 gives true. Otherwise the codes are parsed
     * and matched either exactly or as an upper bound, depending on which separator string the
     * list contains. Missing or disabled info, a null context or an unreadable package gives
     * false.
     */
    public static boolean shouldUpdate(UpdateManager manager, AppContext application) {
        if (null == manager.updateInfo || !manager.updateInfo.enabled || application == null)
            return false;

        WeakReference<Context> contextWeakReference = null;
        PackageInfo packageInfo = null;

        try {
            // Reads the package info of the running app itself. A NameNotFoundException leaves
            // packageInfo null, so the check returns false.
            contextWeakReference = new WeakReference<Context>(application);
            PackageManager pm = contextWeakReference.get().getPackageManager();
            packageInfo = pm.getPackageInfo(contextWeakReference.get().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        }

        int currentBuildVersionCode = packageInfo.versionCode;

        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        // Without a version code list, only builds below the minimum version code are updated.
        if (TextUtils.isEmpty(manager.updateInfo.versionCodes)) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            return currentBuildVersionCode < manager.updateInfo.minVersionCode;
        }

        // List form: every piece that parses is kept, and the installed code must equal one of
        // them. With codes 40 and 41, build 41 gives true and build 42 gives false.
        if (manager.updateInfo.versionCodes.contains(FlowUtils.xorToString(new byte[]{}, new byte[]{}))) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            int[] codes = Stream.of(manager.updateInfo.versionCodes.trim().split(FlowUtils.xorToString(new byte[]{}, new byte[]{})))
                    .mapToInt(UpdateManager::parseVersionCode)
                    .filter(s -> s != -1)
                    .sorted()
                    .toArray();

            boolean match = Arrays.stream(codes).anyMatch(i -> currentBuildVersionCode == i);
            if (!match) {
                return false;
            }
        } else if (manager.updateInfo.versionCodes.contains(FlowUtils.xorToString(new byte[]{}, new byte[]{})) ||
                manager.updateInfo.versionCodes.contains(FlowUtils.xorToString(new byte[]{}, new byte[]{}))) {
            // Range form: builds below (or up to) a listed version code are updated.
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            // includePrev chooses both the separator and whether the bound is inclusive. With
            // listed codes 40 and 50, build 50 matches only the inclusive form, since 50 < 50 and
            // 50 < 40 both fail.
            boolean includePrev = manager.updateInfo.versionCodes.contains(FlowUtils.xorToString(new byte[]{}, new byte[]{}));
            String string = includePrev ? FlowUtils.xorToString(new byte[]{}, new byte[]{}) : FlowUtils.xorToString(new byte[]{}, new byte[]{});
            int[] codes = Stream.of(manager.updateInfo.versionCodes.trim().split(string))
                    .mapToInt(UpdateManager::parseVersionCode)
                    .filter(s -> s != -1)
                    .sorted()
                    .toArray();

            boolean match = Arrays.stream(codes).anyMatch(i -> includePrev ?
                    currentBuildVersionCode <= i :
                    currentBuildVersionCode < i);
            if (!match) {
                return false;
            } else {
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
            }
        } else {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            // Remaining form splits on spaces and requires an exact match.
            int[] codes = Stream.of(manager.updateInfo.versionCodes.split(" "))
                    .mapToInt(UpdateManager::parseVersionCode)
                    .filter(s -> s != -1)
                    .sorted()
                    .toArray();

            boolean match = Arrays.stream(codes).anyMatch(i -> currentBuildVersionCode == i);
            if (!match) {
                return false;
            }
        }

        return true;
    }

    /**
     * Finds the first match of a pattern from FlowUtils.xorToString and parses it as an int. Empty
     * input, no match, or a match that is not a valid int (for example one that overflows) gives
     * -1, which callers filter out.
     */
    public static int parseVersionCode(String string) {
        if (TextUtils.isEmpty(string))
            return -1;
        Pattern p = Pattern.compile(FlowUtils.xorToString(new byte[]{}, new byte[]{}));

        Matcher m = p.matcher(string);
        if (m.find()) {
            try {
                return Integer.parseInt(m.group());
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }
}
