/*
 * Gives typed access to a shopping list row built on a RelativeLayout root. The row holds a
 * product image with its loading spinner, name, prices, discount views, quantity buttons, a unit
 * switcher, add-to-cart controls, a remove action and dividers. Both inflate overloads end in
 * bind, which resolves twenty-one children by id, one after another, and constructs the binding
 * only if all are present. The first missing child stops the search and is reported by resource
 * name in a NullPointerException, so children after it are not checked. No field aliases the root;
 * constraintLayout is a separate child found by id.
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

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.AddToCartButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView;

public final class ViewShoppingListItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the RelativeLayout type, so callers get the concrete root
   * class without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddToCartButton addToCartButton;

  @NonNull
  public final ImageView addedToCartImageView;

  @NonNull
  public final CustomTextView addedToCartTextView;

  /**
   * A nested child looked up by id, not the root. The root of this layout is the RelativeLayout
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerHalf;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  /**
   * Required like every other child, so a layout without this guideline id makes bind throw even
   * though a guideline draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton imageButtonDecrease;

  @NonNull
  public final ImageButton imageButtonIncrease;

  @NonNull
  public final ImageView imageViewDiscountFlag;

  @NonNull
  public final ImageView imageViewProductImage;

  /**
   * Typed as ProductUnitSwitcherView, so the view declared under this id must be of that class.
   * Otherwise the assignment in bind fails with ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final ProductUnitSwitcherView measurementSwitcher;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final CustomTextView productPricePerUnit;

  @NonNull
  public final CustomTextView removeFromListTextView;

  @NonNull
  public final CustomTextView textViewDiscount;

  @NonNull
  public final CustomTextView textViewProductName;

  @NonNull
  public final CustomTextView textViewProductOldPrice;

  @NonNull
  public final CustomTextView textViewProductPrice;

  @NonNull
  public final CustomTextView textViewProductQuantity;

  /**
   * Private, and called only from bind after every argument has been checked for null. Arguments
   * follow the same order as the field declarations.
   */
  private ViewShoppingListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AddToCartButton addToCartButton, @NonNull ImageView addedToCartImageView,
      @NonNull CustomTextView addedToCartTextView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View dividerBottom,
      @NonNull View dividerHalf, @NonNull LinearLayout flagsLinearLayout,
      @NonNull Guideline guideline, @NonNull ImageButton imageButtonDecrease,
      @NonNull ImageButton imageButtonIncrease, @NonNull ImageView imageViewDiscountFlag,
      @NonNull ImageView imageViewProductImage,
      @NonNull ProductUnitSwitcherView measurementSwitcher,
      @NonNull ProgressBar productImageProgressBar,
      @NonNull CustomTextView productPricePerUnit,
      @NonNull CustomTextView removeFromListTextView, @NonNull CustomTextView textViewDiscount,
      @NonNull CustomTextView textViewProductName,
      @NonNull CustomTextView textViewProductOldPrice,
      @NonNull CustomTextView textViewProductPrice,
      @NonNull CustomTextView textViewProductQuantity) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addedToCartImageView = addedToCartImageView;
    this.addedToCartTextView = addedToCartTextView;
    this.constraintLayout = constraintLayout;
    this.dividerBottom = dividerBottom;
    this.dividerHalf = dividerHalf;
    this.flagsLinearLayout = flagsLinearLayout;
    this.guideline = guideline;
    this.imageButtonDecrease = imageButtonDecrease;
    this.imageButtonIncrease = imageButtonIncrease;
    this.imageViewDiscountFlag = imageViewDiscountFlag;
    this.imageViewProductImage = imageViewProductImage;
    this.measurementSwitcher = measurementSwitcher;
    this.productImageProgressBar = productImageProgressBar;
    this.productPricePerUnit = productPricePerUnit;
    this.removeFromListTextView = removeFromListTextView;
    this.textViewDiscount = textViewDiscount;
    this.textViewProductName = textViewProductName;
    this.textViewProductOldPrice = textViewProductOldPrice;
    this.textViewProductPrice = textViewProductPrice;
    this.textViewProductQuantity = textViewProductQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation because attach is passed as false.
   * The explicit addView then attaches the row when attachToParent is true, and bind runs on the
   * inflated root either way.
   */
  @NonNull
  public static ViewShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order of the field names. Whichever comes back null first breaks out of
    // the labelled block, leaving id set to that view's id for the throw after the block.
    missingId: {
      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.addedToCartImageView;
      ImageView addedToCartImageView = ViewBindings.findChildViewById(rootView, id);
      if (addedToCartImageView == null) {
        break missingId;
      }

      id = R.id.addedToCartTextView;
      CustomTextView addedToCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (addedToCartTextView == null) {
        break missingId;
      }

      // Because constraintLayout is searched for as a child, a null result here means the layout
      // lacks that id, not that the root has the wrong type.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageButtonDecrease;
      ImageButton imageButtonDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDecrease == null) {
        break missingId;
      }

      id = R.id.imageButtonIncrease;
      ImageButton imageButtonIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonIncrease == null) {
        break missingId;
      }

      id = R.id.imageViewDiscountFlag;
      ImageView imageViewDiscountFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDiscountFlag == null) {
        break missingId;
      }

      id = R.id.imageViewProductImage;
      ImageView imageViewProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProductImage == null) {
        break missingId;
      }

      // The generic findChildViewById result is converted to the declared local type on
      // assignment, which is where a wrongly typed view would surface.
      id = R.id.measurementSwitcher;
      ProductUnitSwitcherView measurementSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (measurementSwitcher == null) {
        break missingId;
      }

      id = R.id.productImageProgressBar;
      ProgressBar productImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productImageProgressBar == null) {
        break missingId;
      }

      id = R.id.productPricePerUnit;
      CustomTextView productPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (productPricePerUnit == null) {
        break missingId;
      }

      id = R.id.removeFromListTextView;
      CustomTextView removeFromListTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeFromListTextView == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      CustomTextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      CustomTextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewProductOldPrice;
      CustomTextView textViewProductOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductOldPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductPrice;
      CustomTextView textViewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductQuantity;
      CustomTextView textViewProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductQuantity == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded. The cast to RelativeLayout is the one
      // remaining point of failure, throwing ClassCastException for a root of another type.
      return new ViewShoppingListItemBinding((RelativeLayout) rootView, addToCartButton,
          addedToCartImageView, addedToCartTextView, constraintLayout, dividerBottom, dividerHalf,
          flagsLinearLayout, guideline, imageButtonDecrease, imageButtonIncrease,
          imageViewDiscountFlag, imageViewProductImage, measurementSwitcher,
          productImageProgressBar, productPricePerUnit, removeFromListTextView, textViewDiscount,
          textViewProductName, textViewProductOldPrice, textViewProductPrice,
          textViewProductQuantity);
    }
    // Example: with every view present except productPricePerUnit, the first fourteen lookups pass
    // and the fifteenth breaks out. The message names the productPricePerUnit resource, and the
    // text views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
