/*
 * Binds the act_compass layout to typed fields, with bind looking up seven children by id in order
 * and the inflate overloads feeding it a freshly inflated root. The root must be a
 * ConstraintLayout and is stored twice, as rootLayout and clCompass. A missing child ends bind
 * with a NullPointerException naming its id.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActCompassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same instance as rootLayout: bind assigns the cast root view here rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout clCompass;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final RelativeLayout rlCompass;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBearing;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongtitude;

  public ActCompassBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clCompass, @NonNull ImageView ivBack, @NonNull ImageView ivCompass,
      @NonNull RelativeLayout rlCompass, @NonNull TextView tvAddress, @NonNull TextView tvBearing,
      @NonNull TextView tvLatitude, @NonNull TextView tvLongtitude) {
    this.rootLayout = rootLayout;
    this.clCompass = clCompass;
    this.ivBack = ivBack;
    this.ivCompass = ivCompass;
    this.rlCompass = rlCompass;
    this.tvAddress = tvAddress;
    this.tvBearing = tvBearing;
    this.tvLatitude = tvLatitude;
    this.tvLongtitude = tvLongtitude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a null parent with attachToParent true fails at addView; otherwise the root is
   * returned unattached or added as the parent's last child.
   */
  @NonNull
  public static ActCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCompassBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      // Unlike the other files' bind, this cast runs first, so a root that is not a
      // ConstraintLayout throws ClassCastException before any child is searched; it also means id
      // is always assigned before the first possible break.
      ConstraintLayout clCompass = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.rl_compass;
      RelativeLayout rlCompass = ViewBindings.findChildViewById(rootView, id);
      if (rlCompass == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bearing;
      TextView tvBearing = ViewBindings.findChildViewById(rootView, id);
      if (tvBearing == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_longtitude;
      TextView tvLongtitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongtitude == null) {
        break missingId;
      }

      // Repeats the cast already checked above, so it cannot fail at this point.
      return new ActCompassBinding((ConstraintLayout) rootView, clCompass, ivBack, ivCompass,
          rlCompass, tvAddress, tvBearing, tvLatitude, tvLongtitude);
    }
    // Example: if tv_bearing is absent, id still holds R.id.tv_bearing from the assignment just
    // before its lookup, and that id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
