/*
 * Wraps one inflated product-dialog layout and gives typed references to its eighteen looked-up
 * children plus the root. inflate builds the tree and passes it to bind. bind resolves every child
 * by id and either returns a fully filled binding or throws an exception naming the first id that
 * was missing. The root appears both as the private rootView behind getRoot and as the public
 * cellContainerConstraintLayout, and these are one and the same object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

/**
 * ViewBinding class for simplified access to views in view_product_dialog.xml.
 */
public final class ViewProductDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to cellContainerConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToCartButton addToCartButton;

  /**
   * Not a child lookup but the root view itself, so changing its properties changes the view that
   * getRoot returns.
   */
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

  /**
   * A ConstraintLayout helper that other children can be positioned against; it is bound like any
   * other view and must be present, or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton increaseImageButton;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ImageView moreImageView;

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

  /**
   * Private; bind calls it only after all eighteen lookups have succeeded, so none of the twenty
   * arguments is null.
   */
  private ViewProductDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToCartButton addToCartButton,
      @NonNull ConstraintLayout cellContainerConstraintLayout,
      @NonNull ImageButton decreaseImageButton, @NonNull CustomTextView discountLabelTextView,
      @NonNull CustomTextView discountTextView, @NonNull DiscountedFlagView discountedFlagView,
      @NonNull LinearLayout flagsLinearLayout, @NonNull Guideline guideline,
      @NonNull ImageButton increaseImageButton, @NonNull FrameLayout loadingContainer,
      @NonNull ImageView moreImageView, @NonNull CustomTextView oldProductPriceTextView,
      @NonNull CustomTextView priceLabelTextView, @NonNull ProgressBar productImageProgressBar,
      @NonNull ImageView productImageView, @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView productPriceTextView,
      @NonNull CustomTextView productQuantityTextView, @NonNull SimpleRatingBar productRatingBar) {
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
    this.loadingContainer = loadingContainer;
    this.moreImageView = moreImageView;
    this.oldProductPriceTextView = oldProductPriceTextView;
    this.priceLabelTextView = priceLabelTextView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.productQuantityTextView = productQuantityTextView;
    this.productRatingBar = productRatingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching, so the returned root is detached.
   */
  @NonNull
  public static ViewProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that inflate returns the inflated root itself instead of the
    // parent; a given parent still supplies layout params. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order and stores each id in id before its lookup, so a break
   * leaves the failing id there for the error message. Each lookup is typed by the variable it is
   * assigned to. A view that has the right id but a different class therefore fails with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ViewProductDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the throw; every fully successful pass
    // returns from inside it.
    missingId: {
      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // Cast early, between the first and second lookups. A root that is not a ConstraintLayout
      // throws a ClassCastException before decreaseImageButton or any later child is checked,
      // though a missing addToCartButton is still reported first.
      ConstraintLayout cellContainerConstraintLayout = (ConstraintLayout) rootView;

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
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.increaseImageButton;
      ImageButton increaseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseImageButton == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.oldProductPriceTextView;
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

      // The root is cast again for rootView, so both constructor arguments refer to the same
      // object.
      return new ViewProductDialogBinding((ConstraintLayout) rootView, addToCartButton,
          cellContainerConstraintLayout, decreaseImageButton, discountLabelTextView,
          discountTextView, discountedFlagView, flagsLinearLayout, guideline, increaseImageButton,
          loadingContainer, moreImageView, oldProductPriceTextView, priceLabelTextView,
          productImageProgressBar, productImageView, productNameTextView, productPriceTextView,
          productQuantityTextView, productRatingBar);
    }
    // If addToCartButton is present but discountTextView is absent, the lookups stop after
    // discountLabelTextView. id then equals R.id.discountTextView, and the exception message ends
    // with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
