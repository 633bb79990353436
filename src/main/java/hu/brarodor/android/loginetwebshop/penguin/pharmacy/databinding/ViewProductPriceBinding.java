/*
 * Binds the view_product_price layout. bind looks up each required child view by id under a root
 * view and passes them, together with the root cast to ConstraintLayout, to the private
 * constructor, which stores them in final fields. Both inflate overloads inflate the layout first
 * and then call bind. Callers can therefore use inflate for a new view or bind for one that
 * already exists, then read the widgets from the public fields and attach the view through
 * getRoot.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProductPriceBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootConstraintLayout, because bind passes the
   * one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView additionalProductPriceTextView;

  @NonNull
  public final CustomTextView discountValueTextView;

  @NonNull
  public final CustomTextView expiryDateTextView;

  @NonNull
  public final CustomTextView grossProductPriceTextView;

  @NonNull
  public final CustomTextView nettProductPriceTextView;

  @NonNull
  public final CustomTextView oldPriceLabelTextView;

  @NonNull
  public final CustomTextView oldProductPriceTextView;

  @NonNull
  public final CustomTextView priceLabelTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  /**
   * This field is not a child lookup: bind fills it with the root view itself, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView skuTextView;

  @NonNull
  public final CustomTextView unitPriceTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewProductPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView additionalProductPriceTextView,
      @NonNull CustomTextView discountValueTextView, @NonNull CustomTextView expiryDateTextView,
      @NonNull CustomTextView grossProductPriceTextView,
      @NonNull CustomTextView nettProductPriceTextView,
      @NonNull CustomTextView oldPriceLabelTextView,
      @NonNull CustomTextView oldProductPriceTextView,
      @NonNull CustomTextView priceLabelTextView, @NonNull CustomTextView productPriceTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView skuTextView,
      @NonNull CustomTextView unitPriceTextView) {
    this.rootView = rootView;
    this.additionalProductPriceTextView = additionalProductPriceTextView;
    this.discountValueTextView = discountValueTextView;
    this.expiryDateTextView = expiryDateTextView;
    this.grossProductPriceTextView = grossProductPriceTextView;
    this.nettProductPriceTextView = nettProductPriceTextView;
    this.oldPriceLabelTextView = oldPriceLabelTextView;
    this.oldProductPriceTextView = oldProductPriceTextView;
    this.priceLabelTextView = priceLabelTextView;
    this.productPriceTextView = productPriceTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.skuTextView = skuTextView;
    this.unitPriceTextView = unitPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ViewProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout params, then adds the root by
   * hand when asked. parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static ViewProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so an attached view is bound exactly like a
    // detached one.
    return bind(root);
  }

  /**
   * Checks the required ids one at a time in a fixed order, and the first one not found decides
   * the error. For example, if both skuTextView and unitPriceTextView are absent, the message
   * names skuTextView, because it is checked first.
   */
  @NonNull
  public static ViewProductPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break out of this labeled block therefore
    // skips the constructor and leaves id holding the id that was not found.
    missingId: {
      id = R.id.additionalProductPriceTextView;
      CustomTextView additionalProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.discountValueTextView;
      CustomTextView discountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTextView == null) {
        break missingId;
      }

      id = R.id.expiryDateTextView;
      CustomTextView expiryDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTextView == null) {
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

      id = R.id.priceLabelTextView;
      CustomTextView priceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      CustomTextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so there is no null check here. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.skuTextView;
      CustomTextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      id = R.id.unitPriceTextView;
      CustomTextView unitPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root goes in twice, once as rootView
      // and once as rootConstraintLayout.
      return new ViewProductPriceBinding((ConstraintLayout) rootView, additionalProductPriceTextView,
          discountValueTextView, expiryDateTextView, grossProductPriceTextView,
          nettProductPriceTextView, oldPriceLabelTextView, oldProductPriceTextView,
          priceLabelTextView, productPriceTextView, rootConstraintLayout, skuTextView,
          unitPriceTextView);
    }
    // Turns the numeric id into its resource name so the message names the view. For example, a
    // missing skuTextView gives a name ending in id/skuTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
