/*
 * Binds the user-list item layout, a ConstraintLayout root whose children include a product image
 * with a progress bar, a name, a rating bar, several price texts, quantity buttons, a unit
 * switcher, action buttons, status views, flags and dividers. Both inflate overloads end in bind.
 * bind finds twenty-five children by id and throws on the first one absent, so a binding is only
 * built with every field set. rootConstraintLayout is the root itself, which makes it the same
 * object that getRoot returns.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView;

public final class ViewUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToCartButton addToCartButton;

  @NonNull
  public final CustomTextView addedToCartTextView;

  @NonNull
  public final ImageButton decreaseImageButton;

  @NonNull
  public final CustomTextView discountTextView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  /**
   * dividerBottom and dividerHalf are typed as plain View, so a view of any class with these ids
   * satisfies the lookup, and callers get only View methods on them.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerHalf;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  @NonNull
  public final CustomTextView grossProductPriceTextView;

  /**
   * A Guideline draws nothing, but it is still required; a layout without it fails in bind like
   * any other missing child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton increaseImageButton;

  @NonNull
  public final CustomTextView nettProductPriceTextView;

  @NonNull
  public final CustomButton notAvailableButton;

  @NonNull
  public final CustomTextView oldProductPriceTextView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productPricePerUnitTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  @NonNull
  public final CustomTextView productQuantityTextView;

  /**
   * The rating bar type comes from an external library. Like every field, it is checked against
   * the view's actual class when bind assigns the lookup result.
   */
  @NonNull
  public final SimpleRatingBar productRatingBar;

  @NonNull
  public final CustomButton removeButton;

  /**
   * Same object as rootView, because bind assigns the cast root here rather than searching the
   * children.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final CustomTextView statusTextView;

  @NonNull
  public final ProductUnitSwitcherView unitSwitcher;

  /**
   * Twenty-seven parameters, many of which share a type such as CustomTextView, CustomButton or
   * ImageView. Their order must match the call in bind, since swapping two of the same type
   * compiles and binds the wrong view.
   */
  private ViewUserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToCartButton addToCartButton, @NonNull CustomTextView addedToCartTextView,
      @NonNull ImageButton decreaseImageButton, @NonNull CustomTextView discountTextView,
      @NonNull DiscountedFlagView discountedFlagView, @NonNull View dividerBottom,
      @NonNull View dividerHalf, @NonNull LinearLayout flagsLinearLayout,
      @NonNull CustomTextView grossProductPriceTextView, @NonNull Guideline guideline,
      @NonNull ImageButton increaseImageButton, @NonNull CustomTextView nettProductPriceTextView,
      @NonNull CustomButton notAvailableButton, @NonNull CustomTextView oldProductPriceTextView,
      @NonNull ProgressBar productImageProgressBar, @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView productPricePerUnitTextView,
      @NonNull CustomTextView productPriceTextView, @NonNull CustomTextView productQuantityTextView,
      @NonNull SimpleRatingBar productRatingBar, @NonNull CustomButton removeButton,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull ImageView statusImageView,
      @NonNull CustomTextView statusTextView, @NonNull ProductUnitSwitcherView unitSwitcher) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addedToCartTextView = addedToCartTextView;
    this.decreaseImageButton = decreaseImageButton;
    this.discountTextView = discountTextView;
    this.discountedFlagView = discountedFlagView;
    this.dividerBottom = dividerBottom;
    this.dividerHalf = dividerHalf;
    this.flagsLinearLayout = flagsLinearLayout;
    this.grossProductPriceTextView = grossProductPriceTextView;
    this.guideline = guideline;
    this.increaseImageButton = increaseImageButton;
    this.nettProductPriceTextView = nettProductPriceTextView;
    this.notAvailableButton = notAvailableButton;
    this.oldProductPriceTextView = oldProductPriceTextView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPricePerUnitTextView = productPricePerUnitTextView;
    this.productPriceTextView = productPriceTextView;
    this.productQuantityTextView = productQuantityTextView;
    this.productRatingBar = productRatingBar;
    this.removeButton = removeButton;
    this.rootConstraintLayout = rootConstraintLayout;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
    this.unitSwitcher = unitSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ViewUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens below through addView. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserListItemBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Every lookup writes id first, so a break leaves the id of the first missing view in this
    // alphabetical sequence. For example, if dividerHalf and unitSwitcher are both absent, the
    // message names dividerHalf.
    missingId: {
      id = R.id.addToCartButton;
      // findChildViewById returns a generic type, so a child with this id but a different view
      // class throws ClassCastException at this assignment instead of reaching the null check.
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.addedToCartTextView;
      CustomTextView addedToCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (addedToCartTextView == null) {
        break missingId;
      }

      id = R.id.decreaseImageButton;
      ImageButton decreaseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseImageButton == null) {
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

      id = R.id.dividerBottom;
      // Because the target type is plain View, a view of any class with this id passes; only a
      // missing id breaks out.
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerHalf;
      View dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      id = R.id.flagsLinearLayout;
      LinearLayout flagsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagsLinearLayout == null) {
        break missingId;
      }

      id = R.id.grossProductPriceTextView;
      CustomTextView grossProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (grossProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is looked up like any visible child; its absence triggers the same
      // missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.increaseImageButton;
      ImageButton increaseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseImageButton == null) {
        break missingId;
      }

      id = R.id.nettProductPriceTextView;
      CustomTextView nettProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (nettProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.notAvailableButton;
      CustomButton notAvailableButton = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableButton == null) {
        break missingId;
      }

      id = R.id.oldProductPriceTextView;
      CustomTextView oldProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldProductPriceTextView == null) {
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

      id = R.id.productPricePerUnitTextView;
      CustomTextView productPricePerUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPricePerUnitTextView == null) {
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

      id = R.id.removeButton;
      CustomButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is not searched for; it is cast and stored as rootConstraintLayout. A root that
      // is not a ConstraintLayout throws ClassCastException here, before the last three lookups
      // run.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      CustomTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.unitSwitcher;
      ProductUnitSwitcherView unitSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitcher == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootConstraintLayout hold the same
      // instance. Argument order must follow the constructor's parameters exactly.
      return new ViewUserListItemBinding((ConstraintLayout) rootView, addToCartButton,
          addedToCartTextView, decreaseImageButton, discountTextView, discountedFlagView,
          dividerBottom, dividerHalf, flagsLinearLayout, grossProductPriceTextView, guideline,
          increaseImageButton, nettProductPriceTextView, notAvailableButton, oldProductPriceTextView,
          productImageProgressBar, productImageView, productNameTextView, productPricePerUnitTextView,
          productPriceTextView, productQuantityTextView, productRatingBar, removeButton,
          rootConstraintLayout, statusImageView, statusTextView, unitSwitcher);
    }
    // Reached only by a break; resolves the id to its resource name for the exception text, for
    // example a name ending in id/productRatingBar. The failure surfaces as a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
