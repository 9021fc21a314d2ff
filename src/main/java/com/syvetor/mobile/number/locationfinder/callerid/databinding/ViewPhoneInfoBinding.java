/*
 * Gives typed access to the line, mask, rvInfo and tvInfo views of the view_phone_info layout.
 * inflate adds the layout's contents to the given parent and binds against that parent, which
 * becomes the root returned by getRoot. bind looks up the four children in a fixed order and
 * throws as soon as one is absent.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ViewPhoneInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View mask;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvInfo;

  public ViewPhoneInfoBinding(@NonNull View rootView, @NonNull View line, @NonNull View mask,
      @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.line = line;
    this.mask = mask;
    this.rvInfo = rvInfo;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused with a NullPointerException before inflating, since the contents go
    // into this parent and it is then searched for the children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_phone_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPhoneInfoBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the break skips construction while id still holds
    // that view's id, which the message below reports by resource name.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ViewPhoneInfoBinding(rootView, line, mask, rvInfo, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
