/*
 * Holds typed references to the views of one vertical carousel item, built from
 * R.layout.view_carousel_vertical_item by either inflate overload and then checked by bind. bind
 * finds ten child IDs in a fixed order and casts the root to FrameLayout before the private
 * constructor stores them all. Unlike the horizontal item binding, it has no discount text,
 * guideline or rating bar, so layouts without those views still bind. If any required ID is
 * absent, bind throws a NullPointerException naming that ID, and no binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

public final class ViewCarouselVerticalItemBinding implements ViewBinding {
  /**
   * getRoot returns this field; it holds the same object as rootFrameLayout, because bind passes
   * the cast root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  @NonNull
  public final CustomTextView grossProductPriceTextView;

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
  public final FrameLayout rootFrameLayout;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field can hold null; the
   * constructor itself validates nothing.
   */
  private ViewCarouselVerticalItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerConstraintLayout,
      @NonNull DiscountedFlagView discountedFlagView, @NonNull LinearLayout flagsLinearLayout,
      @NonNull CustomTextView grossProductPriceTextView,
      @NonNull CustomTextView nettProductPriceTextView,
      @NonNull CustomTextView oldProductPriceTextView,
      @NonNull ProgressBar productImageProgressBar, @NonNull RoundedImageView productImageView,
      @NonNull CustomTextView productNameTextView, @NonNull CustomTextView productPriceTextView,
      @NonNull FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.discountedFlagView = discountedFlagView;
    this.flagsLinearLayout = flagsLinearLayout;
    this.grossProductPriceTextView = grossProductPriceTextView;
    this.nettProductPriceTextView = nettProductPriceTextView;
    this.oldProductPriceTextView = oldProductPriceTextView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the result is
   * detached and its root has no parent-derived layout parameters.
   */
  @NonNull
  public static ViewCarouselVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so the call returns the inflated
    // root itself; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_carousel_vertical_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound only after it may have been added to the parent, so a binding failure
    // leaves the view attached.
    return bind(root);
  }

  @NonNull
  public static ViewCarouselVerticalItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip the return with break, leaving id set to the
    // ID that failed. For example, if only productNameTextView is missing, eight lookups pass, id
    // becomes R.id.productNameTextView, and the throw after the block reports that name.
    missingId: {
      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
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

      // The root is cast rather than looked up, so a non-FrameLayout root fails here with
      // ClassCastException after all lookups have passed.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      return new ViewCarouselVerticalItemBinding((FrameLayout) rootView, containerConstraintLayout,
          discountedFlagView, flagsLinearLayout, grossProductPriceTextView,
          nettProductPriceTextView, oldProductPriceTextView, productImageProgressBar,
          productImageView, productNameTextView, productPriceTextView, rootFrameLayout);
    }
    // The resource name gives a readable package:type/entry string for the message instead of the
    // raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
