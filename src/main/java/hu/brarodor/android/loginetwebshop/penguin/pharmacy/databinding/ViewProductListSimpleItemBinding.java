/*
 * Binds the simpler product list item layout, which shows name, price, old price, discount value,
 * a rating bar and the product image with its loading progress bar. inflate creates the layout and
 * passes its root to bind. bind finds ten required children in a fixed order and, only if all are
 * present, builds the binding through the private constructor. Any missing child aborts with a
 * NullPointerException naming it, so a returned binding has no null field. rootRelativeLayout and
 * the private root field hold the same view.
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

public final class ViewProductListSimpleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cellContainerConstraintLayout;

  @NonNull
  public final CustomTextView discountValueTextView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CustomTextView oldProductPriceTextView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  /**
   * Type from the imported simpleratingbar library; like every other field it must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final SimpleRatingBar productRatingBar;

  /**
   * Taken by casting the root in bind, not by lookup, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  /**
   * Only bind calls this; several CustomTextView parameters share a type, so arguments in the
   * wrong order would still compile and wire up the wrong views.
   */
  private ViewProductListSimpleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cellContainerConstraintLayout,
      @NonNull CustomTextView discountValueTextView,
      @NonNull DiscountedFlagView discountedFlagView, @NonNull Guideline guideline,
      @NonNull CustomTextView oldProductPriceTextView,
      @NonNull ProgressBar productImageProgressBar, @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView productPriceTextView,
      @NonNull SimpleRatingBar productRatingBar,
      @NonNull RelativeLayout rootRelativeLayout) {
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
    // Returns the root that was bound, which callers add to the hierarchy themselves when inflate
    // was not asked to attach it.
    return rootView;
  }

  @NonNull
  public static ViewProductListSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root's layout_ attributes without a
    // container to turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the argument, so the inflater returns the item
    // root itself; with true it would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.view_product_list_simple_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as it is a RelativeLayout whose children carry the
   * expected IDs.
   */
  @NonNull
  public static ViewProductListSimpleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cellContainerConstraintLayout;
      ConstraintLayout cellContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.discountValueTextView;
      CustomTextView discountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTextView == null) {
        break missingId;
      }

      id = R.id.discountedFlagView;
      DiscountedFlagView discountedFlagView = ViewBindings.findChildViewById(rootView, id);
      if (discountedFlagView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      // Cast rather than searched for, because the lookup covers only rootView's descendants; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      return new ViewProductListSimpleItemBinding((RelativeLayout) rootView,
          cellContainerConstraintLayout, discountValueTextView, discountedFlagView, guideline,
          oldProductPriceTextView, productImageProgressBar, productImageView, productNameTextView,
          productPriceTextView, productRatingBar, rootRelativeLayout);
    }
    // id holds the last ID assigned before the break, so if the rating bar alone is missing, the
    // message names the productRatingBar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
