/*
 * Binds one bottom navigation tab by inflating its layout and resolving the tab icon, tab label
 * and notification counter, kept as final fields next to the ConstraintLayout root. Callers either
 * inflate through the overloads, which all lead into bind, or pass an existing tab view to bind
 * directly. bind checks each required child in turn and fails with a NullPointerException naming
 * the first absent id. A layout edit that drops or renames one of these ids therefore shows up on
 * the first bind.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewBottomNavigationItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomTextView notificationCounterTextView;

  public final ConstraintLayout rootConstraintLayout;

  public final ImageView tabIconImageView;

  public final CustomTextView tabTextView;

  private ViewBottomNavigationItemBinding(ConstraintLayout rootView,
      CustomTextView notificationCounterTextView, ConstraintLayout rootConstraintLayout,
      ImageView tabIconImageView, CustomTextView tabTextView) {
    this.rootView = rootView;
    this.notificationCounterTextView = notificationCounterTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tabIconImageView = tabIconImageView;
    this.tabTextView = tabTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewBottomNavigationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBottomNavigationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done below with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBottomNavigationItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.notificationCounterTextView;
      CustomTextView notificationCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCounterTextView == null) {
        break missingId;
      }

      // This is the root itself rather than a child, so it needs no null check. It sits between
      // lookups, but only a ClassCastException can come from it.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.tabIconImageView;
      ImageView tabIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabIconImageView == null) {
        break missingId;
      }

      id = R.id.tabTextView;
      CustomTextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      return new ViewBottomNavigationItemBinding((ConstraintLayout) rootView,
          notificationCounterTextView, rootConstraintLayout, tabIconImageView, tabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
