/*
 * Wraps one inflated horizontal carousel item in an object whose final fields hold its views, so
 * callers reach the product name, prices, image, spinner, rating bar and flags without repeated ID
 * lookups. Both inflate overloads build the tree from R.layout.view_carousel_horizontal_item and
 * hand it to bind. bind looks up thirteen child IDs in a fixed order and only then calls the
 * private constructor. Every instance therefore comes through bind, and each field is set once to
 * a found view. A layout lacking any of the IDs ends in a NullPointerException instead of an
 * object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

public final class ViewCarouselHorizontalItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root view for this field and for
   * rootFrameLayout, so the two always reference one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final CustomTextView discountTextView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  @NonNull
  public final CustomTextView grossProductPriceTextView;

  /**
   * A layout helper that ConstraintLayout uses for positioning, yet bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CustomTextView nettProductPriceTextView;

  @NonNull
  public final CustomTextView oldProductPriceTextView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final RoundedImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  @NonNull
  public final SimpleRatingBar ratingBarProduct;

  @NonNull
  public final FrameLayout rootFrameLayout;

  private ViewCarouselHorizontalItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerConstraintLayout, @NonNull CustomTextView discountTextView,
      @NonNull DiscountedFlagView discountedFlagView, @NonNull LinearLayout flagsLinearLayout,
      @NonNull CustomTextView grossProductPriceTextView, @NonNull Guideline guideline,
      @NonNull CustomTextView nettProductPriceTextView,
      @NonNull CustomTextView oldProductPriceTextView,
      @NonNull ProgressBar productImageProgressBar, @NonNull RoundedImageView productImageView,
      @NonNull CustomTextView productNameTextView, @NonNull CustomTextView productPriceTextView,
      @NonNull SimpleRatingBar ratingBarProduct, @NonNull FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.discountTextView = discountTextView;
    this.discountedFlagView = discountedFlagView;
    this.flagsLinearLayout = flagsLinearLayout;
    this.grossProductPriceTextView = grossProductPriceTextView;
    this.guideline = guideline;
    this.nettProductPriceTextView = nettProductPriceTextView;
    this.oldProductPriceTextView = oldProductPriceTextView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.ratingBarProduct = ratingBarProduct;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build the root's layout parameters;
   * the caller supplies or accepts defaults when it adds the view elsewhere.
   */
  @NonNull
  public static ViewCarouselHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attachment is done separately below, so the parent only
    // shapes the root's layout parameters and the returned view is the inflated root, which is
    // what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_carousel_horizontal_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child ID throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ViewCarouselHorizontalItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so on break it names the view that was not found. For
    // example, if discountedFlagView is absent, the first two lookups succeed, id holds
    // R.id.discountedFlagView, and control jumps past the return to the throw below.
    missingId: {
      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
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

      id = R.id.grossProductPriceTextView;
      CustomTextView grossProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (grossProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nettProductPriceTextView;
      CustomTextView nettProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (nettProductPriceTextView == null) {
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
      RoundedImageView productImageView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ratingBarProduct;
      SimpleRatingBar ratingBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarProduct == null) {
        break missingId;
      }

      // This is not a lookup: the root itself becomes rootFrameLayout. If the layout's root is
      // some other view type, the cast throws ClassCastException instead of the missing-ID error.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      return new ViewCarouselHorizontalItemBinding((FrameLayout) rootView,
          containerConstraintLayout, discountTextView, discountedFlagView, flagsLinearLayout,
          grossProductPriceTextView, guideline, nettProductPriceTextView, oldProductPriceTextView,
          productImageProgressBar, productImageView, productNameTextView, productPriceTextView,
          ratingBarProduct, rootFrameLayout);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message ends
    // in something like id/ratingBarProduct rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
