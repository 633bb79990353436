/*
 * Binds the product list item layout that carries labels for price, old price, discount and
 * package count, giving typed access to its fifteen looked-up child views plus the root. inflate
 * builds the layout and passes its root to bind. bind searches for each child in the listed order
 * and stops at the first missing one; otherwise it hands all of them to the private constructor. A
 * binding therefore never holds a null field. The root is exposed twice, through getRoot and
 * through rootRelativeLayout, and both refer to the same view object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

public final class ViewProductListLabeledItemBinding implements ViewBinding {
  /**
   * Same object as rootRelativeLayout; kept private and returned through getRoot to satisfy the
   * ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cellContainerConstraintLayout;

  @NonNull
  public final CustomTextView discountLabelTextView;

  @NonNull
  public final CustomTextView discountTextView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  /**
   * A ConstraintLayout positioning helper, yet still required to be present, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CustomTextView oldPriceLabelTextView;

  @NonNull
  public final CustomTextView oldProductPriceTextView;

  @NonNull
  public final CustomTextView packageCountLabelTextView;

  @NonNull
  public final CustomTextView packageCountTextView;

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

  /**
   * Not searched for like the other fields; bind takes it by casting the root itself, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  /**
   * Private so that bind is the only way to obtain an instance; the argument order must match the
   * call in bind, where several neighbouring parameters share the CustomTextView type and could be
   * swapped without a compile error.
   */
  private ViewProductListLabeledItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cellContainerConstraintLayout,
      @NonNull CustomTextView discountLabelTextView, @NonNull CustomTextView discountTextView,
      @NonNull DiscountedFlagView discountedFlagView, @NonNull LinearLayout flagsLinearLayout,
      @NonNull Guideline guideline, @NonNull CustomTextView oldPriceLabelTextView,
      @NonNull CustomTextView oldProductPriceTextView,
      @NonNull CustomTextView packageCountLabelTextView,
      @NonNull CustomTextView packageCountTextView,
      @NonNull CustomTextView priceLabelTextView, @NonNull ProgressBar productImageProgressBar,
      @NonNull ImageView productImageView, @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView productPriceTextView,
      @NonNull RelativeLayout rootRelativeLayout) {
    this.rootView = rootView;
    this.cellContainerConstraintLayout = cellContainerConstraintLayout;
    this.discountLabelTextView = discountLabelTextView;
    this.discountTextView = discountTextView;
    this.discountedFlagView = discountedFlagView;
    this.flagsLinearLayout = flagsLinearLayout;
    this.guideline = guideline;
    this.oldPriceLabelTextView = oldPriceLabelTextView;
    this.oldProductPriceTextView = oldProductPriceTextView;
    this.packageCountLabelTextView = packageCountLabelTextView;
    this.packageCountTextView = packageCountTextView;
    this.priceLabelTextView = priceLabelTextView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout reference passed to bind, so changes made through it act on
    // the displayed view.
    return rootView;
  }

  @NonNull
  public static ViewProductListLabeledItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes are not
    // turned into layout parameters; the caller attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListLabeledItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater returning the item root rather than the parent,
    // which bind needs; attaching, if asked for, happens on the next line instead.
    View root = inflater.inflate(R.layout.view_product_list_labeled_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order; the ID reported on failure is that of the first one
   * absent, even if later ones are also missing.
   */
  @NonNull
  public static ViewProductListLabeledItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cellContainerConstraintLayout;
      ConstraintLayout cellContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerConstraintLayout == null) {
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

      id = R.id.oldPriceLabelTextView;
      CustomTextView oldPriceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceLabelTextView == null) {
        break missingId;
      }

      id = R.id.oldProductPriceTextView;
      CustomTextView oldProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.packageCountLabelTextView;
      CustomTextView packageCountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageCountLabelTextView == null) {
        break missingId;
      }

      id = R.id.packageCountTextView;
      CustomTextView packageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageCountTextView == null) {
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

      // Cast instead of searched, because the child lookup only covers views below rootView; it
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      return new ViewProductListLabeledItemBinding((RelativeLayout) rootView,
          cellContainerConstraintLayout, discountLabelTextView, discountTextView,
          discountedFlagView, flagsLinearLayout, guideline, oldPriceLabelTextView,
          oldProductPriceTextView, packageCountLabelTextView, packageCountTextView,
          priceLabelTextView, productImageProgressBar, productImageView, productNameTextView,
          productPriceTextView, rootRelativeLayout);
    }
    // getResourceName turns the integer ID into a readable name, such as one ending in
    // id/guideline when only the guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for every missing child, so callers can tell which one
    // failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
