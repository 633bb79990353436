/*
 * Binds the view_checkout_menu_general_item layout, whose root is a LinearLayout. The root is
 * reached only through getRoot, and all seven public fields are children found by id beneath it.
 * inflate builds the hierarchy and hands its root to bind, which resolves the children in order
 * and throws a NullPointerException naming the first missing id. bind casts the root only once
 * every lookup has succeeded.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutSelectableMenuView;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCheckoutMenuGeneralItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held with its own CheckoutSelectableMenuView type, so a view with this id but of another class
   * fails the cast in bind.
   */
  @NonNull
  public final CheckoutSelectableMenuView checkoutSelectableMenuView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final ConstraintLayout menuHeaderConstraintLayout;

  @NonNull
  public final ImageView menuIconImageView;

  @NonNull
  public final CustomTextView menuNameTextView;

  @NonNull
  public final CustomTextView menuValueTextView;

  /**
   * The ImageView and CustomTextView parameters come in pairs of the same type, so swapping a pair
   * at the call in bind still compiles but binds the wrong views.
   */
  private ViewCheckoutMenuGeneralItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckoutSelectableMenuView checkoutSelectableMenuView, @NonNull View dividerView,
      @NonNull ImageView expandIconImageView,
      @NonNull ConstraintLayout menuHeaderConstraintLayout, @NonNull ImageView menuIconImageView,
      @NonNull CustomTextView menuNameTextView, @NonNull CustomTextView menuValueTextView) {
    this.rootView = rootView;
    this.checkoutSelectableMenuView = checkoutSelectableMenuView;
    this.dividerView = dividerView;
    this.expandIconImageView = expandIconImageView;
    this.menuHeaderConstraintLayout = menuHeaderConstraintLayout;
    this.menuIconImageView = menuIconImageView;
    this.menuNameTextView = menuNameTextView;
    this.menuValueTextView = menuValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutMenuGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutMenuGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the explicit addView below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_checkout_menu_general_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutMenuGeneralItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; if checkoutSelectableMenuView and
      // menuValueTextView were both absent, only checkoutSelectableMenuView would be named.
      id = R.id.checkoutSelectableMenuView;
      // findChildViewById searches beneath rootView and the assignment casts the result, so a view
      // with this id but another class throws ClassCastException instead of breaking out.
      CheckoutSelectableMenuView checkoutSelectableMenuView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSelectableMenuView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.expandIconImageView;
      ImageView expandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandIconImageView == null) {
        break missingId;
      }

      id = R.id.menuHeaderConstraintLayout;
      ConstraintLayout menuHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.menuIconImageView;
      ImageView menuIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuIconImageView == null) {
        break missingId;
      }

      id = R.id.menuNameTextView;
      CustomTextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      id = R.id.menuValueTextView;
      CustomTextView menuValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuValueTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ViewCheckoutMenuGeneralItemBinding((LinearLayout) rootView,
          checkoutSelectableMenuView, dividerView, expandIconImageView, menuHeaderConstraintLayout,
          menuIconImageView, menuNameTextView, menuValueTextView);
    }
    // id still holds the view last searched, and getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
