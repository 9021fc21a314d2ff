/*
 * Hosts the call-blocking screen: a ViewPager with two tabs, the blocked-number list and the block
 * log, each with a clickable title strip above it. The toolbar button changes with the selected
 * page: on the first page it adds a number, on the second it clears the log. Adding first asks for
 * the answer-calls permission on Android O and later, then shows a choice between picking a
 * contact and typing a number. The activity also keeps the dialog that explains a denied
 * permission in permissionDialog. On back press it may show an interstitial ad before finishing,
 * depending on whether the number list has entries.
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActBlockNewBinding;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogSelectBlockBinding;
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import appbase.AppContext;
import app.blocklist.AddBlackListTextWatcher;
import app.blocklist.AddBlackNumberListener;
import app.blocklist.BlockLogClearer;
import app.blocklist.CallLogPermissionCallback;
import app.blocklist.DismissDialogListener;
import app.blocklist.PhonePermissionCallback;
import app.dialog.DeleteAllDialog;
import app.dialog.ReadCallLogPermissionDialog;
import app.device.DisplayUtil;
import app.model.BlockNumberEntity;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import app.ui2.TabIndicatorView;
import app.ui2.TypefaceTextView;

import java.util.ArrayList;

public class BlockNumActivity extends BaseActivity {

    /**
     * Tab shown when the launching intent has no TO_TAB_ITEM extra; 0 matches the first title, the
     * block-number list.
     */
    public static final int DEFAULT_INDEX = 0;

    public ActBlockNewBinding binding;
    /**
     * Null until ContactPermissionCallback stores a dialog after a permanent denial;
     * onActivityResult reads it and closes it.
     */
    public ReadCallLogPermissionDialog permissionDialog;

    /**
     * On Android O and later, ANSWER_PHONE_CALLS must be requested first and
     * PhonePermissionCallback handles the result. Older versions go straight to the choice dialog.
     */
    public final View.OnClickListener addClickListener = view -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermission(new String[]{"android.permission.ANSWER_PHONE_CALLS"}, true, new PhonePermissionCallback(BlockNumActivity.this));
        } else {
            showBlockChoiceDialog();
        }
    };

    /**
     * Shows DeleteAllDialog and hands it a BlockLogClearer; the dialog decides when that clearer
     * runs.
     */
    public final View.OnClickListener deleteClickListener = v -> {
        DeleteAllDialog deleteAllDialog = new DeleteAllDialog(BlockNumActivity.this, new BlockLogClearer());
        deleteAllDialog.show();
    };

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActBlockNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        // Sets the button for the first page here because moving the pager to an item it already
        // shows does not call onPageSelected. Without this line, opening on page 0 would leave the
        // button with no icon or listener.
        updateAddButton(0);

        // Drops the cached fragments so getInstance() builds fresh ones for this activity instead
        // of reusing ones bound to an earlier activity.
        BlockNumbersFragment.instance = null;
        BlockLogFragment.instance = null;
        //adapter & pageChangeListener
        TabsAdapter adapter = new TabsAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                // Keeps the toolbar button in step with the page, whether the user swipes or taps
                // a title.
                updateAddButton(position);
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });

        final String titles[] = {
                getString(R.string.common_title_block_number),
                getString(R.string.common_title_block_log)
        };

        CommonNavigator navigator = new CommonNavigator(this);
        // Two titles, each with weight 0.5, so each takes half the strip. Tapping a title moves
        // the pager to that index, and ViewPagerHelper keeps the indicator in step with swipes.
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return titles.length;
            }

            @Override public IPagerTitleView getTitleView(Context context, final int index) {
                final TypefaceTextView titleView = new TypefaceTextView(currentActivity);
                titleView.setText(titles[index]);
                titleView.setTextSize(16);
                // Half the screen width, so the two titles fill the row even when the text is
                // short.
                titleView.setMinWidth(DisplayUtil.getScreenWidth() / 2);
                titleView.setSelectTypeFace(ResourcesCompat.getFont(currentActivity, R.font.outfit_regular));
                titleView.setNormalTypeFace(titleView.getSelectTypeFace());
                titleView.setNormalColor(Color.parseColor("#091521"));
                titleView.setSelectedColor(Color.parseColor("#3B6BE8"));
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new TabIndicatorView(currentActivity);
                indicator.setColors(Color.parseColor("#3B6BE8"));
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dpToPx(1.33f));
                indicator.setLineWidth(DisplayUtil.dpToPx(168));
                return indicator;
            }

            @Override
            public float getTitleWeight() {
                return 0.5f;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        binding.tabLayout.setNavigator(navigator);
        // Without this binding the strip would not follow the pager's scroll and page selection.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager);

        //跳转至Tab
        int index = DEFAULT_INDEX;
        if (getIntent() != null) {
            // Any index other than 0 or 1 still goes to setCurrentItem, but updateAddButton
            // ignores it, so the button stays as it was.
            index = getIntent().getIntExtra("TO_TAB_ITEM", DEFAULT_INDEX);//默认跳转至拦截号码
            if (PhoneUtils.notificationManager == null) {
                // The shared NotificationManager in PhoneUtils is created on first use and then
                // reused.
                PhoneUtils.notificationManager = (NotificationManager) AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // Clears the notification posted under this id whenever the screen opens from an
            // intent.
            PhoneUtils.notificationManager.cancel(4454);
        }
        binding.viewPager.setCurrentItem(index);

        binding.ivSetting.setOnClickListener(v -> startActivity(new Intent(currentActivity, BlockNumSettingActivity.class)));
    }

    /**
     * Only indexes 0 and 1 are handled. For any other value the button keeps its last icon and
     * listener.
     */
    public final void updateAddButton(final int index) {
        if (index == 0) {
            binding.ivAdd.setImageResource(R.mipmap.icon_block_add);
            binding.ivAdd.setOnClickListener(addClickListener);
        } else if (index == 1) {
            binding.ivAdd.setImageResource(R.mipmap.icon_block_delete);
            binding.ivAdd.setOnClickListener(deleteClickListener);
        }
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the user comes back from the screen for this request code, and checks each
        // permission again.
        if (requestCode == 1124) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") ==
                    PackageManager.PERMISSION_GRANTED) {
                // Closes the explanation dialog only if contacts access is now granted and the
                // dialog is still showing.
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CALL_LOG") ==
                    PackageManager.PERMISSION_GRANTED) {
                // If call-log access is granted, passes the request through requestPermission
                // again so CallLogPermissionCallback handles the result.
                requestPermission(new String[]{"android.permission.READ_CALL_LOG"}, false, new CallLogPermissionCallback(BlockNumActivity.this));
            }
        }
    }

    /**
     * The R.array.block_from array must hold at least two labels: index 0 is the contact option
     * and index 1 is manual entry.
     */
    public final void showBlockChoiceDialog() {
        final DialogSelectBlockBinding blockBinding = DialogSelectBlockBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(currentActivity).setView(blockBinding.getRoot()).show();
        // getWindow() is not null here because show() has already created the dialog's window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is 77.8% of the screen width, cut down to an int. For example, a 1080 px
        // screen gives 840.24, so the width is 840 px.
        dialog.getWindow().setLayout(Float.valueOf(DisplayUtil.getScreenWidth() * 0.778f).intValue(), ViewGroup.LayoutParams.WRAP_CONTENT);
        String blockFromLabels[] = getResources().getStringArray(R.array.block_from);
        blockBinding.tvFromContact.setText(blockFromLabels[0]);
        blockBinding.tvManually.setText(blockFromLabels[1]);
        // The contact option asks for READ_CONTACTS and then closes this dialog.
        blockBinding.tvFromContact.setOnClickListener(new ContactPermissionClickListener(BlockNumActivity.this, dialog));
        //手动输入
        blockBinding.tvManually.setOnClickListener(v -> {
            // Manual entry opens a second dialog with the same transparent background and width.
            DialogAddBlackListBinding addBlackListBinding = DialogAddBlackListBinding.inflate(getLayoutInflater());
            AlertDialog addDialog = new AlertDialog.Builder(BlockNumActivity.this.currentActivity).setView(addBlackListBinding.getRoot()).show();
            addDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            addDialog.getWindow().setLayout(Float.valueOf(DisplayUtil.getScreenWidth() * 0.778f).intValue(),
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
            addBlackListBinding.etNumber.addTextChangedListener(new AddBlackListTextWatcher(addBlackListBinding));
            addBlackListBinding.tvCancel.setOnClickListener(new DismissDialogListener(addDialog));
            addBlackListBinding.tvEnsure.setOnClickListener(new AddBlackNumberListener(BlockNumActivity.this, addBlackListBinding, addDialog));
            // The confirm button starts unselected and disabled, so an empty field cannot be
            // submitted straight away.
            addBlackListBinding.tvEnsure.setSelected(false);
            addBlackListBinding.tvEnsure.setEnabled(false);
            // The choice dialog is closed only after the input dialog is showing.
            dialog.dismiss();
        });
    }

    @Override public final void onBackPressed() {
        // getInstance() builds a new, unattached fragment if none exists; its blockNumbers is then
        // null and counts as 0.
        ArrayList<BlockNumberEntity> callLogs = BlockNumbersFragment.getInstance().blockNumbers;
        int data = callLogs == null ? 0 : callLogs.size();
        // blockNumbers holds section headers as well as numbers, but a header is only added with
        // an entry, so any size above 0 means at least one blocked number.
        if (data > 0) {
            // The ad helper calls finish when it is done, so the activity closes whether or not
            // the ad shows.
            AdHelper.showInterstitial(this, "Inter_BackToHome", this::finish);
        } else {
            finish();
        }
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Clears the cached list fragment so the next getInstance() builds a new one instead of
        // one tied to this destroyed activity.
        BlockNumbersFragment.instance = null;
        String dbName = DataOriginDatabase.dbName;
    }
}
