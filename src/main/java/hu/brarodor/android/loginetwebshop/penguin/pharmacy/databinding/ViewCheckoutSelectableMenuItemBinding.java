/*
 * Binds one row of the selectable checkout menu, rooted in a RelativeLayout, to typed fields for
 * its container, divider, method icon, method name, selected indicator and the root itself. Both
 * inflate overloads end in bind. bind resolves five child ids in sequence and throws a
 * NullPointerException naming the first one not found. When every lookup succeeds, the views are
 * handed to the private constructor and stay fixed for the life of the holder.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCheckoutSelectableMenuItemBinding implements ViewBinding {
  /**
   * Backs getRoot; held privately, though the same object is also exposed through
   * rootRelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView methodIconImageView;

  @NonNull
  public final CustomTextView methodNameTextView;

  /**
   * Same reference as rootView, exposed publicly so callers can reach the row root without
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final ImageView selectedIndicatorImageView;

  /**
   * Reachable only through bind, so every field is guaranteed non-null when an instance exists.
   */
  private ViewCheckoutSelectableMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerConstraintLayout, @NonNull View dividerView,
      @NonNull ImageView methodIconImageView, @NonNull CustomTextView methodNameTextView,
      @NonNull RelativeLayout rootRelativeLayout,
      @NonNull ImageView selectedIndicatorImageView) {
    this.rootView = rootView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.dividerView = dividerView;
    this.methodIconImageView = methodIconImageView;
    this.methodNameTextView = methodNameTextView;
    this.rootRelativeLayout = rootRelativeLayout;
    this.selectedIndicatorImageView = selectedIndicatorImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutSelectableMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the row unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutSelectableMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater itself; when attachToParent is true, addView
    // attaches it, which fails on a null parent.
    View root = inflater.inflate(R.layout.view_checkout_selectable_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutSelectableMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The order of lookups is container, divider, icon, name, then selected indicator; the first
      // failure decides which id the exception reports.
      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.methodIconImageView;
      ImageView methodIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (methodIconImageView == null) {
        break missingId;
      }

      id = R.id.methodNameTextView;
      CustomTextView methodNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (methodNameTextView == null) {
        break missingId;
      }

      // The root cast happens before the last lookup, so a root of the wrong type throws
      // ClassCastException even if the selected indicator is missing too.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.selectedIndicatorImageView;
      ImageView selectedIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicatorImageView == null) {
        break missingId;
      }

      return new ViewCheckoutSelectableMenuItemBinding((RelativeLayout) rootView,
          containerConstraintLayout, dividerView, methodIconImageView, methodNameTextView,
          rootRelativeLayout, selectedIndicatorImageView);
    }
    // Example: with the icon present but the name view absent, id stays at methodNameTextView, and
    // the selected indicator is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
