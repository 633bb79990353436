/*
 * Binds the product list card layout, a RelativeLayout root, to typed references for nineteen
 * child views. They include the add-to-cart, decrease, increase and not-available buttons, a
 * quantity label, discount and price labels, flag views, the product image with its progress bar,
 * the name and the rating bar. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up every child in a fixed order and throws on the first one absent, so a returned
 * binding always holds every field non-null. Unlike the big list item binding, every child here is
 * required, including the guideline and old price label.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import hu.brarodor.android.loginetwebshop.ui.view.AddToCartButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

public final class ViewProductListCardItemBinding implements ViewBinding {
  /**
   * The inflated root; rootRelativeLayout refers to the same RelativeLayout, and getRoot returns
   * this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and set once in the constructor, so they keep pointing at the
   * views that bind found.
   */
  @NonNull
  public final AddToCartButton addToCartButton;

  @NonNull
  public final ConstraintLayout cellContainerConstraintLayout;

  @NonNull
  public final ImageButton decreaseImageButton;

  @NonNull
  public final CustomTextView discountLabelTextView;

  @NonNull
  public final CustomTextView discountTextView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton increaseImageButton;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final CustomButton notAvailableButton;

  @NonNull
  public final CustomTextView oldProductPriceTextView;

  @NonNull
  public final CustomTextView priceLabelTextView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  @NonNull
  public final CustomTextView productQuantityTextView;

  @NonNull
  public final SimpleRatingBar productRatingBar;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  /**
   * Parameters follow the field order, and many share the CustomTextView or ImageButton type.
   * Swapping two of them would still compile but would bind a field to the wrong view, so callers
   * must keep this order.
   */
  private ViewProductListCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AddToCartButton addToCartButton,
      @NonNull ConstraintLayout cellContainerConstraintLayout,
      @NonNull ImageButton decreaseImageButton, @NonNull CustomTextView discountLabelTextView,
      @NonNull CustomTextView discountTextView, @NonNull DiscountedFlagView discountedFlagView,
      @NonNull LinearLayout flagsLinearLayout, @NonNull Guideline guideline,
      @NonNull ImageButton increaseImageButton, @NonNull ImageView moreImageView,
      @NonNull CustomButton notAvailableButton,
      @NonNull CustomTextView oldProductPriceTextView, @NonNull CustomTextView priceLabelTextView,
      @NonNull ProgressBar productImageProgressBar, @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView productPriceTextView,
      @NonNull CustomTextView productQuantityTextView,
      @NonNull SimpleRatingBar productRatingBar, @NonNull RelativeLayout rootRelativeLayout) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.cellContainerConstraintLayout = cellContainerConstraintLayout;
    this.decreaseImageButton = decreaseImageButton;
    this.discountLabelTextView = discountLabelTextView;
    this.discountTextView = discountTextView;
    this.discountedFlagView = discountedFlagView;
    this.flagsLinearLayout = flagsLinearLayout;
    this.guideline = guideline;
    this.increaseImageButton = increaseImageButton;
    this.moreImageView = moreImageView;
    this.notAvailableButton = notAvailableButton;
    this.oldProductPriceTextView = oldProductPriceTextView;
    this.priceLabelTextView = priceLabelTextView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.productQuantityTextView = productQuantityTextView;
    this.productRatingBar = productRatingBar;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductListCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: no parent supplies layout params and nothing is attached, which leaves
    // attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, comes back; parent only
    // supplies layout params. A parent is required when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_product_list_card_item, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout itself, which bind expects
      // below.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductListCardItemBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a check breaks out, id is exactly the view
      // that failed. If both addToCartButton and guideline were missing, only addToCartButton
      // would be reported, because it is checked first.
      id = R.id.addToCartButton;
      // findChildViewById looks among the root's descendants, not the root itself, and returns
      // null when nothing carries this id.
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.cellContainerConstraintLayout;
      ConstraintLayout cellContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.decreaseImageButton;
      ImageButton decreaseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseImageButton == null) {
        break missingId;
      }

      id = R.id.discountLabelTextView;
      CustomTextView discountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountLabelTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      CustomTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.discountedFlagView;
      DiscountedFlagView discountedFlagView = ViewBindings.findChildViewById(rootView, id);
      if (discountedFlagView == null) {
        break missingId;
      }

      id = R.id.flagsLinearLayout;
      LinearLayout flagsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagsLinearLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Required here, so a layout lacking the guideline makes bind throw instead of leaving the
      // field null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.increaseImageButton;
      ImageButton increaseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseImageButton == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.notAvailableButton;
      CustomButton notAvailableButton = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableButton == null) {
        break missingId;
      }

      id = R.id.oldProductPriceTextView;
      // Required here too; every field in this binding is non-null once bind returns.
      CustomTextView oldProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceLabelTextView;
      CustomTextView priceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelTextView == null) {
        break missingId;
      }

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

      id = R.id.productQuantityTextView;
      CustomTextView productQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityTextView == null) {
        break missingId;
      }

      id = R.id.productRatingBar;
      SimpleRatingBar productRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productRatingBar == null) {
        break missingId;
      }

      // A direct cast; a root of any other type throws ClassCastException rather than the
      // missing-view error.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      // The arguments follow the constructor's parameter order exactly; the cast root and
      // rootRelativeLayout are the same object.
      return new ViewProductListCardItemBinding((RelativeLayout) rootView, addToCartButton,
          cellContainerConstraintLayout, decreaseImageButton, discountLabelTextView,
          discountTextView, discountedFlagView, flagsLinearLayout, guideline, increaseImageButton,
          moreImageView, notAvailableButton, oldProductPriceTextView, priceLabelTextView,
          productImageProgressBar, productImageView, productNameTextView, productPriceTextView,
          productQuantityTextView, productRatingBar, rootRelativeLayout);
    }
    // Reached only through a break. getResourceName turns the last assigned id into its
    // package:type/entry name, so a missing productRatingBar produces a message ending in
    // id/productRatingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
