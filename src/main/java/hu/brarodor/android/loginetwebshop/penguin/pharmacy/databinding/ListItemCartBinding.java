/*
 * Binds a cart list-item layout. bind looks up twenty required children beneath a LinearLayout
 * root, in the order the fields are declared, and passes them with the root to the private
 * constructor, so a binding exists only when every one is present. The root is held twice: as
 * rootView for getRoot and as the public root field. Both inflate overloads route through bind. In
 * the three-argument form, attaching to a parent happens before bind runs, so a failed bind leaves
 * the tree attached.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;
import hu.brarodor.android.loginetwebshop.ui.view.RelatedProductsView;

public final class ListItemCartBinding implements ViewBinding {
  /**
   * The same object as the public root field; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once constructed, because bind stops before reaching
   * the constructor on any null lookup.
   */
  @NonNull
  public final ConstraintLayout cartItemConstraintLayout;

  @NonNull
  public final CustomTextView discountTextView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  /**
   * divider, dividerHalf and dividerView are all declared as plain View. Each lookup therefore
   * accepts any view class under its id, and only the id tells them apart.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerHalf;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  /**
   * A Guideline is also a View, so findChildViewById can return it. Like every other looked-up
   * child, it has to sit beneath the root.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView packageOfferIndicatorImageView;

  @NonNull
  public final CustomTextView productGrossPriceTextView;

  @NonNull
  public final ImageView productImageImageView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productNettPriceTextView;

  @NonNull
  public final CustomTextView productOldPriceTextView;

  @NonNull
  public final CustomTextView productPerUnitTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  @NonNull
  public final CustomTextView productQuantityTextView;

  @NonNull
  public final RelatedProductsView relatedProductsView;

  @NonNull
  public final CustomButton removeButton;

  /**
   * Not looked up. bind sets it from the same cast as rootView, so root and rootView are the same
   * object in every instance.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Called only from bind, with twenty-two arguments. Eight share the type CustomTextView, three
   * are plain View and three are LinearLayout, so a swapped argument still compiles but stores a
   * view in the wrong field.
   */
  private ListItemCartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cartItemConstraintLayout,
      @NonNull CustomTextView discountTextView,
      @NonNull DiscountedFlagView discountedFlagView, @NonNull View divider,
      @NonNull View dividerHalf, @NonNull View dividerView,
      @NonNull LinearLayout flagsLinearLayout, @NonNull Guideline guideline,
      @NonNull ImageView packageOfferIndicatorImageView,
      @NonNull CustomTextView productGrossPriceTextView, @NonNull ImageView productImageImageView,
      @NonNull ProgressBar productImageProgressBar, @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView productNettPriceTextView,
      @NonNull CustomTextView productOldPriceTextView,
      @NonNull CustomTextView productPerUnitTextView,
      @NonNull CustomTextView productPriceTextView,
      @NonNull CustomTextView productQuantityTextView,
      @NonNull RelatedProductsView relatedProductsView, @NonNull CustomButton removeButton,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.cartItemConstraintLayout = cartItemConstraintLayout;
    this.discountTextView = discountTextView;
    this.discountedFlagView = discountedFlagView;
    this.divider = divider;
    this.dividerHalf = dividerHalf;
    this.dividerView = dividerView;
    this.flagsLinearLayout = flagsLinearLayout;
    this.guideline = guideline;
    this.packageOfferIndicatorImageView = packageOfferIndicatorImageView;
    this.productGrossPriceTextView = productGrossPriceTextView;
    this.productImageImageView = productImageImageView;
    this.productImageProgressBar = productImageProgressBar;
    this.productNameTextView = productNameTextView;
    this.productNettPriceTextView = productNettPriceTextView;
    this.productOldPriceTextView = productOldPriceTextView;
    this.productPerUnitTextView = productPerUnitTextView;
    this.productPriceTextView = productPriceTextView;
    this.productQuantityTextView = productQuantityTextView;
    this.relatedProductsView = relatedProductsView;
    this.removeButton = removeButton;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, so it is the very view that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root rather than parent. A non-null parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.list_item_cart, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if productImageProgressBar is missing, the first eleven lookups succeed and the
   * twelfth returns null. id then holds R.id.productImageProgressBar, and the remaining eight
   * children are never searched.
   */
  @NonNull
  public static ListItemCartBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; on the first missing one, id names it.
    int id;
    missingId: {
      id = R.id.cartItemConstraintLayout;
      // The result is cast to the declared type at the assignment. A view with this id but a
      // different class throws ClassCastException rather than counting as missing.
      ConstraintLayout cartItemConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartItemConstraintLayout == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerHalf;
      View dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.packageOfferIndicatorImageView;
      ImageView packageOfferIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (packageOfferIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.productGrossPriceTextView;
      CustomTextView productGrossPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productGrossPriceTextView == null) {
        break missingId;
      }

      id = R.id.productImageImageView;
      ImageView productImageImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageImageView == null) {
        break missingId;
      }

      id = R.id.productImageProgressBar;
      ProgressBar productImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productImageProgressBar == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productNettPriceTextView;
      CustomTextView productNettPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNettPriceTextView == null) {
        break missingId;
      }

      id = R.id.productOldPriceTextView;
      CustomTextView productOldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productOldPriceTextView == null) {
        break missingId;
      }

      id = R.id.productPerUnitTextView;
      CustomTextView productPerUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPerUnitTextView == null) {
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

      id = R.id.relatedProductsView;
      RelatedProductsView relatedProductsView = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      CustomButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, because lookups only cover the root's descendants.
      // A root that is not a LinearLayout throws ClassCastException here, after all twenty lookups
      // have passed.
      LinearLayout root = (LinearLayout) rootView;

      // The arguments follow the constructor's parameter order exactly, and rootView and root
      // receive the same object.
      return new ListItemCartBinding((LinearLayout) rootView, cartItemConstraintLayout,
          discountTextView, discountedFlagView, divider, dividerHalf, dividerView, flagsLinearLayout,
          guideline, packageOfferIndicatorImageView, productGrossPriceTextView,
          productImageImageView, productImageProgressBar, productNameTextView,
          productNettPriceTextView, productOldPriceTextView, productPerUnitTextView,
          productPriceTextView, productQuantityTextView, relatedProductsView, removeButton, root);
    }
    // Reached only through a break, so id holds the first of the twenty ids whose lookup failed.
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate methods, so no partly bound instance ever
    // reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
