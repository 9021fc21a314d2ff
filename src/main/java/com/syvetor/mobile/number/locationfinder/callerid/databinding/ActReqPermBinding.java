/*
 * Holds direct references to the seven child views of the act_req_perm layout and to its
 * FrameLayout root. Both inflate methods end in bind, and bind can also be called on a root that
 * was inflated elsewhere. bind finds every child by id in a fixed order and stops at the first one
 * it cannot find. Because of that, a built instance never has a null field.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActReqPermBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivGrant;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGrant;

  @NonNull
  public final TextView tvLink1;

  @NonNull
  public final TextView tvLink2;

  @NonNull
  public final TextView tvPermContact;

  @NonNull
  public final TextView tvPrivacy;

  public ActReqPermBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGrant,
      @NonNull TextView tvDesc, @NonNull TextView tvGrant, @NonNull TextView tvLink1,
      @NonNull TextView tvLink2, @NonNull TextView tvPermContact, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.ivGrant = ivGrant;
    this.tvDesc = tvDesc;
    this.tvGrant = tvGrant;
    this.tvLink1 = tvLink1;
    this.tvLink2 = tvLink2;
    this.tvPermContact = tvPermContact;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReqPermBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent until some caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReqPermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view itself. The parent is passed only so it can
    // supply the root's layout params, and the addView below does the attaching. So attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_req_perm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReqPermBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view. For example,
    // if tvLink2 is absent, the message carries that id's name, and tvPermContact and tvPrivacy
    // are never searched.
    missingId: {
      id = R.id.ivGrant;
      ImageView ivGrant = ViewBindings.findChildViewById(rootView, id);
      if (ivGrant == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGrant;
      TextView tvGrant = ViewBindings.findChildViewById(rootView, id);
      if (tvGrant == null) {
        break missingId;
      }

      id = R.id.tvLink1;
      TextView tvLink1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLink1 == null) {
        break missingId;
      }

      id = R.id.tvLink2;
      TextView tvLink2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLink2 == null) {
        break missingId;
      }

      id = R.id.tvPermContact;
      TextView tvPermContact = ViewBindings.findChildViewById(rootView, id);
      if (tvPermContact == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // This cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActReqPermBinding((FrameLayout) rootView, ivGrant, tvDesc, tvGrant, tvLink1,
          tvLink2, tvPermContact, tvPrivacy);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
