/*
 * Gives typed access to the views of the fragment_theme layout, whose root is a NestedScrollView
 * holding three RecyclerViews and four text views. The two inflate overloads lead into bind, which
 * finds each child by id, stops at the first one it cannot find, and otherwise builds the object
 * through the constructor. After that the fields are fixed references, and getRoot returns the
 * scrolling root for the caller to place on screen.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class FragmentThemeBinding implements ViewBinding {
  /**
   * bind casts the incoming view to NestedScrollView, so this layout must keep a NestedScrollView
   * as its root, or binding throws a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvDialer;

  @NonNull
  public final RecyclerView rvDialpad;

  @NonNull
  public final RecyclerView rvEl;

  @NonNull
  public final AppCompatTextView tvCallerIdTheme;

  @NonNull
  public final AppCompatTextView tvDialer;

  @NonNull
  public final AppCompatTextView tvDialpad;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * Assigns the seven views and the root without checking them; bind is the caller that ensures
   * each one was found.
   */
  public FragmentThemeBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvDialer,
      @NonNull RecyclerView rvDialpad, @NonNull RecyclerView rvEl,
      @NonNull AppCompatTextView tvCallerIdTheme, @NonNull AppCompatTextView tvDialer,
      @NonNull AppCompatTextView tvDialpad, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.rvDialer = rvDialer;
    this.rvDialpad = rvDialpad;
    this.rvEl = rvEl;
    this.tvCallerIdTheme = tvCallerIdTheme;
    this.tvDialer = tvDialer;
    this.tvDialpad = tvDialpad;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params, because attachToRoot is false;
    // adding to the parent happens below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable records which lookup is running, so a break leaves it on the missing
    // view; with rv_dialer present and rv_dialpad absent, id ends as R.id.rv_dialpad.
    missingId: {
      id = R.id.rv_dialer;
      RecyclerView rvDialer = ViewBindings.findChildViewById(rootView, id);
      if (rvDialer == null) {
        break missingId;
      }

      id = R.id.rv_dialpad;
      RecyclerView rvDialpad = ViewBindings.findChildViewById(rootView, id);
      if (rvDialpad == null) {
        break missingId;
      }

      id = R.id.rv_el;
      RecyclerView rvEl = ViewBindings.findChildViewById(rootView, id);
      if (rvEl == null) {
        break missingId;
      }

      id = R.id.tv_caller_id_theme;
      AppCompatTextView tvCallerIdTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerIdTheme == null) {
        break missingId;
      }

      id = R.id.tv_dialer;
      AppCompatTextView tvDialer = ViewBindings.findChildViewById(rootView, id);
      if (tvDialer == null) {
        break missingId;
      }

      id = R.id.tv_dialpad;
      AppCompatTextView tvDialpad = ViewBindings.findChildViewById(rootView, id);
      if (tvDialpad == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Runs only when every lookup above returned a view.
      return new FragmentThemeBinding((NestedScrollView) rootView, rvDialer, rvDialpad, rvEl,
          tvCallerIdTheme, tvDialer, tvDialpad, tvMore);
    }
    // Builds the error text from the resource name, for example one ending in id/tv_more when
    // tv_more is missing, which is more readable than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
