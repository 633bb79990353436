/*
 * Binds the checkout menu option layout, whose root is a RelativeLayout, to typed fields for its
 * checkbox item view and general item view. Both inflate overloads end in bind. bind looks up each
 * child by id and throws on the first one that is absent; otherwise it wraps the root and both
 * children in an immutable holder.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutMenuCheckboxItemView;
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutMenuGeneralItemView;

public final class ViewCheckoutMenuOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckoutMenuCheckboxItemView checkoutMenuCheckboxItemView;

  @NonNull
  public final CheckoutMenuGeneralItemView checkoutMenuGeneralItemView;

  /**
   * Private, so every instance comes from bind, and only after both child lookups returned
   * non-null.
   */
  private ViewCheckoutMenuOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckoutMenuCheckboxItemView checkoutMenuCheckboxItemView,
      @NonNull CheckoutMenuGeneralItemView checkoutMenuGeneralItemView) {
    this.rootView = rootView;
    this.checkoutMenuCheckboxItemView = checkoutMenuCheckboxItemView;
    this.checkoutMenuGeneralItemView = checkoutMenuGeneralItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends layout params and the
    // addView below does the attaching; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkout_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutMenuOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.checkoutMenuCheckboxItemView;
      CheckoutMenuCheckboxItemView checkoutMenuCheckboxItemView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutMenuCheckboxItemView == null) {
        break missingId;
      }

      id = R.id.checkoutMenuGeneralItemView;
      CheckoutMenuGeneralItemView checkoutMenuGeneralItemView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutMenuGeneralItemView == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new ViewCheckoutMenuOptionBinding((RelativeLayout) rootView, checkoutMenuCheckboxItemView,
          checkoutMenuGeneralItemView);
    }
    // For example, a layout with the checkbox item but no general item leaves id at
    // checkoutMenuGeneralItemView, and the message names that id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
