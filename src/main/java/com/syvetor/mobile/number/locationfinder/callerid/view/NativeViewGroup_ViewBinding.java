/*
 * Fills the ad-related view fields of a NativeViewGroup by finding each child view by id inside
 * the given root view and casting it to its expected widget type. All lookups happen once, in the
 * constructor; unbind is empty, so the fields stay assigned afterwards.
 */
package com.syvetor.mobile.number.locationfinder.callerid.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syvetor.mobile.number.locationfinder.callerid.R;

import binding.ViewUtils;

public class NativeViewGroup_ViewBinding implements Unbinder {
    @UiThread
    public NativeViewGroup_ViewBinding(NativeViewGroup nativeViewGroup, View view) {
        // The quoted string names the target field and is passed alongside the id on every lookup,
        // for both the find and the cast steps.
        nativeViewGroup.mNativeAdView = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.native_ad_view, "field 'mNativeAdView'"), R.id.native_ad_view, "field 'mNativeAdView'", NativeAdView.class);
        nativeViewGroup.mTvHeadLine = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.tv_ad_head_line, "field 'mTvHeadLine'"), R.id.tv_ad_head_line, "field 'mTvHeadLine'", TextView.class);
        nativeViewGroup.mTvAdViser = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.tv_ad_adviser, "field 'mTvAdViser'"), R.id.tv_ad_adviser, "field 'mTvAdViser'", TextView.class);
        // Content and call-to-action are looked up with plain findViewById, which returns null
        // when the id is not in the tree, unlike the other fields, which go through
        // findRequiredView.
        nativeViewGroup.mTvContent = ViewUtils.castView(view.findViewById(R.id.tv_ad_content), R.id.tv_ad_content, "field 'mTvContent'", TextView.class);
        nativeViewGroup.mBtnCallToAction = ViewUtils.castView(view.findViewById(R.id.tv_ad_call_to_action), R.id.tv_ad_call_to_action, "field 'mBtnCallToAction'", TextView.class);
        nativeViewGroup.mIvAdSmallPic = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.iv_ad_small_pic, "field 'mIvAdSmallPic'"), R.id.iv_ad_small_pic, "field 'mIvAdSmallPic'", ImageView.class);
        nativeViewGroup.mMediaView = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.iv_ad_mediaview, "field 'mMediaView'"), R.id.iv_ad_mediaview, "field 'mMediaView'", MediaView.class);
    }

    /**
     * Nothing is cleared here, so the NativeViewGroup keeps its references to the bound views.
     */
    @Override
    public void unbind() {
    }
}
