/*
 * Holds direct references to the views of the order detail profile list item, so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which inflates
 * R.layout.list_item_order_detail_profile and passes the result to bind, or calls bind on a view
 * that is already inflated. bind finds fourteen child views by id in a fixed order and stops at
 * the first one that is absent. When all are found it passes them to the private constructor,
 * which only stores them. The root must be a ConstraintLayout, and that same object backs both
 * getRoot and the constraintLayout field.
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

public final class ListItemOrderDetailProfileBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root itself instead of looking up a child, so this is
   * not a separate nested layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomTextView discountTextView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  @NonNull
  public final CustomTextView grossProductPriceTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CustomTextView nettProductPriceTextView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productOldPriceTextView;

  @NonNull
  public final CustomTextView productPerUnitTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  @NonNull
  public final CustomTextView productQuantityTextView;

  /**
   * Only stores references. bind is the sole caller, and it has already rejected every null before
   * getting here.
   */
  private ListItemOrderDetailProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CustomTextView discountTextView,
      @NonNull DiscountedFlagView discountedFlagView, @NonNull View divider,
      @NonNull LinearLayout flagsLinearLayout, @NonNull CustomTextView grossProductPriceTextView,
      @NonNull Guideline guideline, @NonNull CustomTextView nettProductPriceTextView,
      @NonNull ProgressBar productImageProgressBar, @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView productOldPriceTextView,
      @NonNull CustomTextView productPerUnitTextView, @NonNull CustomTextView productPriceTextView,
      @NonNull CustomTextView productQuantityTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.discountTextView = discountTextView;
    this.discountedFlagView = discountedFlagView;
    this.divider = divider;
    this.flagsLinearLayout = flagsLinearLayout;
    this.grossProductPriceTextView = grossProductPriceTextView;
    this.guideline = guideline;
    this.nettProductPriceTextView = nettProductPriceTextView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productOldPriceTextView = productOldPriceTextView;
    this.productPerUnitTextView = productPerUnitTextView;
    this.productPriceTextView = productPriceTextView;
    this.productQuantityTextView = productQuantityTextView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root's layout attributes from XML
   * have no parent to be resolved against.
   */
  @NonNull
  public static ListItemOrderDetailProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root's layout params can be resolved. attachToRoot
   * is false, so the returned view is the item root rather than parent, which is what bind needs.
   * If attachment is requested, addView does it afterwards, so a true attachToParent requires a
   * non-null parent.
   */
  @NonNull
  public static ListItemOrderDetailProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_order_detail_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderDetailProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed.
    // Moving an id assignment after its lookup would make the message report the wrong view.
    missingId: {
      // The cast comes first: a root that is not a ConstraintLayout throws ClassCastException
      // here, before any child lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.discountTextView;
      // findChildViewById returns null when no view with this id exists beneath rootView, and that
      // null triggers the break.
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

      // Reached only when all fourteen lookups succeed. The root is cast again for the rootView
      // field and is also passed as constraintLayout.
      return new ListItemOrderDetailProfileBinding((ConstraintLayout) rootView, constraintLayout,
          discountTextView, discountedFlagView, divider, flagsLinearLayout,
          grossProductPriceTextView, guideline, nettProductPriceTextView,
          productImageProgressBar, productImageView, productNameTextView,
          productOldPriceTextView, productPerUnitTextView, productPriceTextView,
          productQuantityTextView);
    }
    // Turns the numeric id into its resource name. For example, if only productQuantityTextView is
    // absent, the last lookup breaks and the message names R.id.productQuantityTextView instead of
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
