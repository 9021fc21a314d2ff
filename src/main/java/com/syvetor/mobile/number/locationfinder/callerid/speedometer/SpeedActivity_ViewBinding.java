/*
 * Binds SpeedActivity's views from a root view. Each field is looked up by id with
 * findRequiredView, which throws if the view is missing, and then cast to its type. The back and
 * start views also get debounced listeners that route to onViewClicked. unbind clears all the
 * fields and both listeners, and a second call throws.
 */
package com.syvetor.mobile.number.locationfinder.callerid.speedometer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.syvetor.mobile.number.locationfinder.callerid.R;

public class SpeedActivity_ViewBinding implements Unbinder {
    private SpeedActivity target;
    /**
     * Kept so unbind can remove the listener after the activity's field has been nulled.
     */
    public final View ivBackView;
    public final View startView;

    @UiThread
    public SpeedActivity_ViewBinding(SpeedActivity speedActivity, View view) {
        this.target = speedActivity;
        View backIcon = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        speedActivity.ivBack = Utils.castView(backIcon, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = backIcon;
        // Set after the field assignment so the listener's target already holds its views.
        ivBackView.setOnClickListener(new BackClickListener(speedActivity));
        speedActivity.mViewSpeedmeter = Utils.castView(Utils.findRequiredView(view, R.id.view_speedmeter, "field 'mViewSpeedmeter'"), R.id.view_speedmeter, "field 'mViewSpeedmeter'", ImageSpeedometer.class);
        View startButton = Utils.findRequiredView(view, R.id.tv_start, "field 'tvStartPause' and method 'onViewClicked'");
        speedActivity.tvStartPause = Utils.castView(startButton, R.id.tv_start, "field 'tvStartPause'", TextView.class);
        startView = startButton;
        startView.setOnClickListener(new StartClickListener(speedActivity));
        speedActivity.tvNum = Utils.castView(Utils.findRequiredView(view, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'", TextView.class);
        speedActivity.clVelometer = Utils.castView(Utils.findRequiredView(view, R.id.cl_velometer, "field 'clVelometer'"), R.id.cl_velometer, "field 'clVelometer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeedActivity target = this.target;
        // A null target means unbind already ran, so the second call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBack = null;
        target.mViewSpeedmeter = null;
        target.tvStartPause = null;
        target.tvNum = null;
        target.clVelometer = null;
        // Listeners are removed last so the views stop referencing the activity through
        // BackClickListener and StartClickListener.
        ivBackView.setOnClickListener(null);
        startView.setOnClickListener(null);
    }
}
