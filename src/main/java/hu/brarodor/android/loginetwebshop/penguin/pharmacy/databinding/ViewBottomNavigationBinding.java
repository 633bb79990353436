/*
 * Binds the bottom navigation layout, whose only named view is its LinearLayout root, so the
 * binding holds that root twice: through getRoot and as rootLinearLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ViewBottomNavigationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout rootLinearLayout;

  private ViewBottomNavigationBinding(LinearLayout rootView, LinearLayout rootLinearLayout) {
    this.rootView = rootView;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBottomNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBottomNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBottomNavigationBinding bind(View rootView) {
    // With no child lookups there is no missing id to report, so a null root is rejected
    // explicitly instead of failing at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, and the same object becomes both
    // rootView and rootLinearLayout.
    LinearLayout rootLinearLayout = (LinearLayout) rootView;

    return new ViewBottomNavigationBinding((LinearLayout) rootView, rootLinearLayout);
  }
}
