/*
 * Binds the large product list item layout, whose root is a RelativeLayout, to typed references
 * for its container, discount flag, image and progress bar, name, price and rating bar. Three
 * views are optional: the discount value label, the guideline and the old price label. They are
 * looked up without affecting error reporting and may stay null. The others are required, and bind
 * throws on the first one absent in its lookup order. Both inflate methods inflate the layout and
 * then hand the root to bind.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

public final class ViewProductListBigItemBinding implements ViewBinding {
  /**
   * The inflated RelativeLayout; rootRelativeLayout points at the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cellContainerConstraintLayout;

  /**
   * Null when the bound layout has no view with this id; callers must check before use, as for
   * guideline and oldProductPriceTextView.
   */
  @Nullable
  public final CustomTextView discountValueTextView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  @Nullable
  public final Guideline guideline;

  @Nullable
  public final CustomTextView oldProductPriceTextView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  @NonNull
  public final SimpleRatingBar productRatingBar;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  /**
   * Private, so only bind constructs it, after the seven required children are known to be
   * non-null.
   */
  private ViewProductListBigItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cellContainerConstraintLayout,
      @Nullable CustomTextView discountValueTextView,
      @NonNull DiscountedFlagView discountedFlagView, @Nullable Guideline guideline,
      @Nullable CustomTextView oldProductPriceTextView,
      @NonNull ProgressBar productImageProgressBar, @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView, @NonNull CustomTextView productPriceTextView,
      @NonNull SimpleRatingBar productRatingBar, @NonNull RelativeLayout rootRelativeLayout) {
    this.rootView = rootView;
    this.cellContainerConstraintLayout = cellContainerConstraintLayout;
    this.discountValueTextView = discountValueTextView;
    this.discountedFlagView = discountedFlagView;
    this.guideline = guideline;
    this.oldProductPriceTextView = oldProductPriceTextView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.productRatingBar = productRatingBar;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductListBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back; parent only supplies layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_list_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductListBigItemBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out with its id for the error message;
    // the discount value, guideline and old price views are optional.
    int id;
    missingId: {
      id = R.id.cellContainerConstraintLayout;
      ConstraintLayout cellContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerConstraintLayout == null) {
        break missingId;
      }

      // An optional lookup: id is not reassigned, so if a later required view is missing, the
      // error still names that view and not this one.
      CustomTextView discountValueTextView = ViewBindings.findChildViewById(rootView, R.id.discountValueTextView);

      id = R.id.discountedFlagView;
      DiscountedFlagView discountedFlagView = ViewBindings.findChildViewById(rootView, id);
      if (discountedFlagView == null) {
        break missingId;
      }

      // Also optional; a missing guideline just leaves the field null instead of ending the bind.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // Optional like the two above; the error path is reached only from the required checks.
      CustomTextView oldProductPriceTextView = ViewBindings.findChildViewById(rootView, R.id.oldProductPriceTextView);

      id = R.id.productImageProgressBar;
      ProgressBar productImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productImageProgressBar == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      CustomTextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.productRatingBar;
      SimpleRatingBar productRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productRatingBar == null) {
        break missingId;
      }

      // The root is cast directly; a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      return new ViewProductListBigItemBinding((RelativeLayout) rootView,
          cellContainerConstraintLayout, discountValueTextView, discountedFlagView, guideline,
          oldProductPriceTextView, productImageProgressBar, productImageView, productNameTextView,
          productPriceTextView, productRatingBar, rootRelativeLayout);
    }
    // id holds the last required id assigned. If productPriceTextView is absent, id was set to it
    // just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
