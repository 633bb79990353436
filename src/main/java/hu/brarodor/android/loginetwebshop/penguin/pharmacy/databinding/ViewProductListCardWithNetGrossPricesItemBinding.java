/*
 * Wraps one inflated product list card, a RelativeLayout holding price, VAT, quantity, rating,
 * flag and cart views, and exposes each required child as a final field. Callers get an instance
 * from inflate, which inflates the layout resource and hands its root to bind, or call bind
 * directly on a view inflated elsewhere. bind looks up every child in a fixed order and builds the
 * object through the private constructor only when all of them are found, so a returned binding
 * never holds a null field. A missing child ends the lookup with a NullPointerException naming the
 * first absent ID.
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

/** The layout used by product list items having net and gross prices and flags.*/
public final class ViewProductListCardWithNetGrossPricesItemBinding implements ViewBinding {

  // view_product_list_card_with_net_gross_prices_item.xml
  /** Add to cart button.*/
  public final AddToCartButton addToCartButton;

  /** Container of the cell content.*/
  public final ConstraintLayout cellContainerConstraintLayout;

  /** Button for quantity in-/decreasing.*/
  public final ImageButton decreaseImageButton;

  /** Discounted flag indicator.*/
  public final DiscountedFlagView discountedFlagView;

  /** Container of the flags.*/
  public final LinearLayout flagsLinearLayout;

  /** Gross Price label.*/
  public final CustomTextView grossPriceLabelTextView;

  /** Gross Price.*/
  public final CustomTextView grossPriceTextView;

  /** Layout guideline.*/
  public final Guideline guideline;

  /** Button for quantity in-/decreasing.*/
  public final ImageButton increaseImageButton;

  /** Net Price label.*/
  public final CustomTextView netPriceLabelTextView;

  /** Net Price.*/
  public final CustomTextView netPriceTextView;

  /** Product image progress bar.*/
  public final ProgressBar productImageProgressBar;

  /** Product image.*/
  public final ImageView productImageView;

  /** Product name.*/
  public final CustomTextView productNameTextView;

  /** Product quantity.*/
  public final CustomTextView productQuantityTextView;

  /** Product rating.*/
  public final SimpleRatingBar productRatingBar;

  /** Root layout of the item.*/
  public final RelativeLayout rootRelativeLayout;

  /** VAT label.*/
  public final CustomTextView vatTextView;

  /** VAT value.*/
  public final CustomTextView vatValueTextView;

  /**
   * Same object as rootRelativeLayout, since bind passes the cast root view into both constructor
   * parameters; getRoot returns this one.
   */
  private final RelativeLayout rootView;

  /**
   * Private, so every instance comes from bind, which calls this only after every lookup
   * succeeded; each argument is stored once in a final field and never reassigned.
   */
  private ViewProductListCardWithNetGrossPricesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AddToCartButton addToCartButton,
      @NonNull ConstraintLayout cellContainerConstraintLayout,
      @NonNull ImageButton decreaseImageButton, @NonNull DiscountedFlagView discountedFlagView,
      @NonNull LinearLayout flagsLinearLayout,
      @NonNull CustomTextView grossPriceLabelTextView, @NonNull CustomTextView grossPriceTextView,
      @NonNull Guideline guideline, @NonNull ImageButton increaseImageButton,
      @NonNull CustomTextView netPriceLabelTextView, @NonNull CustomTextView netPriceTextView,
      @NonNull ProgressBar productImageProgressBar, @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView, @NonNull CustomTextView productQuantityTextView,
      @NonNull SimpleRatingBar productRatingBar, @NonNull RelativeLayout rootRelativeLayout,
      @NonNull CustomTextView vatTextView, @NonNull CustomTextView vatValueTextView) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.cellContainerConstraintLayout = cellContainerConstraintLayout;
    this.decreaseImageButton = decreaseImageButton;
    this.discountedFlagView = discountedFlagView;
    this.flagsLinearLayout = flagsLinearLayout;
    this.grossPriceLabelTextView = grossPriceLabelTextView;
    this.grossPriceTextView = grossPriceTextView;
    this.guideline = guideline;
    this.increaseImageButton = increaseImageButton;
    this.netPriceLabelTextView = netPriceLabelTextView;
    this.netPriceTextView = netPriceTextView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productQuantityTextView = productQuantityTextView;
    this.productRatingBar = productRatingBar;
    this.rootRelativeLayout = rootRelativeLayout;
    this.vatTextView = vatTextView;
    this.vatValueTextView = vatValueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was given to bind, the top of the card's hierarchy, which is what a
    // caller adds to a list or container.
    return rootView;
  }

  @NonNull
  public static ViewProductListCardWithNetGrossPricesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until some caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListCardWithNetGrossPricesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters suited to it, while
    // attachment is always deferred here (false) and done by the next lines if asked for.
    View root = inflater.inflate(R.layout.view_product_list_card_with_net_gross_prices_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the same root whether or not it was attached, so the fields and
    // getRoot do not depend on the attach choice.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every child ID below among its descendants;
   * findChildViewById searches the children of rootView and does not match rootView itself.
   */
  @NonNull
  public static ViewProductListCardWithNetGrossPricesItemBinding bind(@NonNull View rootView) {
    // Set before each lookup and declared outside the block, so after a failed lookup it still
    // holds the ID of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error lines after it, skipping
    // construction; the block can only finish normally through its return statement.
    missingId: {
      id = R.id.addToCartButton;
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

      id = R.id.grossPriceLabelTextView;
      CustomTextView grossPriceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (grossPriceLabelTextView == null) {
        break missingId;
      }

      id = R.id.grossPriceTextView;
      CustomTextView grossPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (grossPriceTextView == null) {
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

      id = R.id.netPriceLabelTextView;
      CustomTextView netPriceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (netPriceLabelTextView == null) {
        break missingId;
      }

      id = R.id.netPriceTextView;
      CustomTextView netPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (netPriceTextView == null) {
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

      // The root itself becomes rootRelativeLayout without any ID lookup or null check; a root of
      // another type throws ClassCastException here, before the VAT lookups run.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.vatTextView;
      CustomTextView vatTextView = ViewBindings.findChildViewById(rootView, id);
      if (vatTextView == null) {
        break missingId;
      }

      id = R.id.vatValueTextView;
      CustomTextView vatValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (vatValueTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views; the argument order must
      // match the constructor's parameters, and the root is passed twice, as rootView and as
      // rootRelativeLayout.
      return new ViewProductListCardWithNetGrossPricesItemBinding((RelativeLayout) rootView,
          addToCartButton, cellContainerConstraintLayout, decreaseImageButton, discountedFlagView,
          flagsLinearLayout, grossPriceLabelTextView, grossPriceTextView, guideline,
          increaseImageButton, netPriceLabelTextView, netPriceTextView, productImageProgressBar,
          productImageView, productNameTextView, productQuantityTextView, productRatingBar,
          rootRelativeLayout, vatTextView, vatValueTextView);
    }
    // Example: if every view through productRatingBar is found but vatTextView is absent, id still
    // equals R.id.vatTextView and getResourceName yields its full name in the
    // package:id/vatTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several views are absent, and
    // it is raised as NullPointerException rather than a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
