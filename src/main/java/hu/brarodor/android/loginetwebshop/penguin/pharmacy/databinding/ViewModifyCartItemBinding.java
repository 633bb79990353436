/*
 * Wraps the cart-item edit layout in a holder that exposes its child views as typed, non-null
 * fields. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or call bind directly on a view tree they already have. bind looks up every
 * required child by resource id in a fixed order. On the first child it cannot find, it throws
 * with that id's resource name; otherwise it passes all views to the private constructor. getRoot
 * hands back the outer ConstraintLayout, which is the same object stored in rootConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;
import hu.brarodor.android.loginetwebshop.ui.view.RelatedProductsView;
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView;

/**
 * All fields are final and set once in the constructor, so a holder's references stay tied to the
 * view tree that was passed to bind.
 */
public final class ViewModifyCartItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same instance as rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cartItemContainer;

  @NonNull
  public final ImageButton decreaseImageButton;

  @NonNull
  public final CustomTextView discountTextView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  /**
   * The three divider fields are typed as plain View, so bind casts nothing for them and accepts
   * any view class that carries those ids.
   */
  @NonNull
  public final View dividerHalf;

  @NonNull
  public final View dividerReplacementProductBottom;

  @NonNull
  public final View dividerReplacementProductTop;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  @NonNull
  public final CustomTextView grossProductPriceTextView;

  @NonNull
  public final ImageButton increaseImageButton;

  @NonNull
  public final CustomTextView nettProductPriceTextView;

  @NonNull
  public final ImageView packageOfferIndicatorImageView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productOldPriceTextView;

  @NonNull
  public final CustomTextView productPricePerUnitTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  @NonNull
  public final CustomTextView productQuantityTextView;

  @NonNull
  public final RelatedProductsView relatedProductsView;

  @NonNull
  public final CustomButton removeButton;

  /**
   * Not found by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ProductUnitSwitcherView unitSwitcher;

  /**
   * Private and called from bind after all lookups have succeeded, which is why every field can be
   * marked non-null.
   */
  private ViewModifyCartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cartItemContainer, @NonNull ImageButton decreaseImageButton,
      @NonNull CustomTextView discountTextView, @NonNull DiscountedFlagView discountedFlagView,
      @NonNull View dividerHalf, @NonNull View dividerReplacementProductBottom,
      @NonNull View dividerReplacementProductTop, @NonNull LinearLayout flagsLinearLayout,
      @NonNull CustomTextView grossProductPriceTextView, @NonNull ImageButton increaseImageButton,
      @NonNull CustomTextView nettProductPriceTextView,
      @NonNull ImageView packageOfferIndicatorImageView,
      @NonNull ProgressBar productImageProgressBar, @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView productOldPriceTextView,
      @NonNull CustomTextView productPricePerUnitTextView,
      @NonNull CustomTextView productPriceTextView,
      @NonNull CustomTextView productQuantityTextView,
      @NonNull RelatedProductsView relatedProductsView, @NonNull CustomButton removeButton,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ProductUnitSwitcherView unitSwitcher) {
    this.rootView = rootView;
    this.cartItemContainer = cartItemContainer;
    this.decreaseImageButton = decreaseImageButton;
    this.discountTextView = discountTextView;
    this.discountedFlagView = discountedFlagView;
    this.dividerHalf = dividerHalf;
    this.dividerReplacementProductBottom = dividerReplacementProductBottom;
    this.dividerReplacementProductTop = dividerReplacementProductTop;
    this.flagsLinearLayout = flagsLinearLayout;
    this.grossProductPriceTextView = grossProductPriceTextView;
    this.increaseImageButton = increaseImageButton;
    this.nettProductPriceTextView = nettProductPriceTextView;
    this.packageOfferIndicatorImageView = packageOfferIndicatorImageView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productOldPriceTextView = productOldPriceTextView;
    this.productPricePerUnitTextView = productPricePerUnitTextView;
    this.productPriceTextView = productPriceTextView;
    this.productQuantityTextView = productQuantityTextView;
    this.relatedProductsView = relatedProductsView;
    this.removeButton = removeButton;
    this.rootConstraintLayout = rootConstraintLayout;
    this.unitSwitcher = unitSwitcher;
  }

  /**
   * Satisfies ViewBinding, but returns the ConstraintLayout type rather than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so LayoutInflater has no parent from which
   * to create layout params for the root.
   */
  @NonNull
  public static ViewModifyCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModifyCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot
    // stays false so that inflate returns the layout root rather than the parent, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.view_modify_cart_item, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required child is missing the exception is thrown
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on an existing tree as well as on one just inflated. rootView must be a ConstraintLayout
   * and must contain every required id below it, or an exception is thrown.
   */
  @NonNull
  public static ViewModifyCartItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // The normal exit from this block is the return at its end; any break skips to the error path
    // after it.
    missingId: {
      id = R.id.cartItemContainer;
      // findChildViewById searches the views under rootView. A view that is found but is not a
      // ConstraintLayout makes this cast throw ClassCastException instead of reaching the null
      // check.
      ConstraintLayout cartItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cartItemContainer == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so if both this button and a
      // later view are absent, only this button's id is reported.
      id = R.id.decreaseImageButton;
      ImageButton decreaseImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (decreaseImageButton == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      CustomTextView discountTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.discountedFlagView;
      DiscountedFlagView discountedFlagView = (DiscountedFlagView) ViewBindings.findChildViewById(rootView, id);
      if (discountedFlagView == null) {
        break missingId;
      }

      id = R.id.dividerHalf;
      View dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      id = R.id.dividerReplacementProductBottom;
      View dividerReplacementProductBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerReplacementProductBottom == null) {
        break missingId;
      }

      id = R.id.dividerReplacementProductTop;
      View dividerReplacementProductTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerReplacementProductTop == null) {
        break missingId;
      }

      id = R.id.flagsLinearLayout;
      LinearLayout flagsLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flagsLinearLayout == null) {
        break missingId;
      }

      id = R.id.grossProductPriceTextView;
      CustomTextView grossProductPriceTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (grossProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.increaseImageButton;
      ImageButton increaseImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (increaseImageButton == null) {
        break missingId;
      }

      id = R.id.nettProductPriceTextView;
      CustomTextView nettProductPriceTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (nettProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.packageOfferIndicatorImageView;
      ImageView packageOfferIndicatorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (packageOfferIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.productImageProgressBar;
      ProgressBar productImageProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (productImageProgressBar == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CustomTextView productNameTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productOldPriceTextView;
      CustomTextView productOldPriceTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productOldPriceTextView == null) {
        break missingId;
      }

      id = R.id.productPricePerUnitTextView;
      CustomTextView productPricePerUnitTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productPricePerUnitTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      CustomTextView productPriceTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.productQuantityTextView;
      CustomTextView productQuantityTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productQuantityTextView == null) {
        break missingId;
      }

      id = R.id.relatedProductsView;
      RelatedProductsView relatedProductsView = (RelatedProductsView) ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      CustomButton removeButton = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException, not the missing-view exception.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // Looked up after the root cast, so id is set again here; a miss reports this view's id, not
      // removeButton's.
      id = R.id.unitSwitcher;
      ProductUnitSwitcherView unitSwitcher = (ProductUnitSwitcherView) ViewBindings.findChildViewById(rootView, id);
      if (unitSwitcher == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, so both root fields end up
      // holding the same object.
      return new ViewModifyCartItemBinding((ConstraintLayout) rootView, cartItemContainer,
          decreaseImageButton, discountTextView, discountedFlagView, dividerHalf,
          dividerReplacementProductBottom, dividerReplacementProductTop, flagsLinearLayout,
          grossProductPriceTextView, increaseImageButton, nettProductPriceTextView,
          packageOfferIndicatorImageView, productImageProgressBar, productImageView,
          productNameTextView, productOldPriceTextView, productPricePerUnitTextView,
          productPriceTextView, productQuantityTextView, relatedProductsView, removeButton,
          rootConstraintLayout, unitSwitcher);
    }
    // Turns the failing integer id into its full resource name. For example, if
    // decreaseImageButton was absent, id still holds R.id.decreaseImageButton and the name comes
    // back in package:id/decreaseImageButton form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to catch a missing layout child must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
