/*
 * Binds the view_checkout_menu_checkbox_item layout: a ConstraintLayout root holding a divider, a
 * CheckBox and a CustomTextView. inflate builds the hierarchy and passes its root to bind, which
 * finds the three children by id. bind throws a NullPointerException naming the first one missing,
 * and otherwise builds an instance whose fields are all non-null.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCheckoutMenuCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View dividerView;

  /**
   * This field is the root itself, also returned by getRoot; it is filled by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CheckBox sameShippingAndBillingCheckBox;

  @NonNull
  public final CustomTextView sameShippingAndBillingText;

  private ViewCheckoutMenuCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CheckBox sameShippingAndBillingCheckBox,
      @NonNull CustomTextView sameShippingAndBillingText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.sameShippingAndBillingCheckBox = sameShippingAndBillingCheckBox;
    this.sameShippingAndBillingText = sameShippingAndBillingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutMenuCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutMenuCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; parent only supplies layout parameters and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_checkout_menu_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutMenuCheckboxItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, rather than the
      // missing-id error, after dividerView has already been found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // Each lookup assigns id first so that the break reports this view; if both the CheckBox and
      // its text were missing, only sameShippingAndBillingCheckBox would be named.
      id = R.id.sameShippingAndBillingCheckBox;
      CheckBox sameShippingAndBillingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sameShippingAndBillingCheckBox == null) {
        break missingId;
      }

      id = R.id.sameShippingAndBillingText;
      CustomTextView sameShippingAndBillingText = ViewBindings.findChildViewById(rootView, id);
      if (sameShippingAndBillingText == null) {
        break missingId;
      }

      return new ViewCheckoutMenuCheckboxItemBinding((ConstraintLayout) rootView, dividerView,
          rootConstraintLayout, sameShippingAndBillingCheckBox, sameShippingAndBillingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
