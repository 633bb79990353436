/*
 * Binds the products summary row layout: name, price and quantity text views and a guideline under
 * a ConstraintLayout root. inflate inflates the layout and calls bind. bind finds the four
 * children by id in order and throws on the first absent one. The root is exposed both through
 * getRoot and as rootConstraintLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProductsSummaryItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Guideline guideline;

  @NonNull public final CustomTextView productNameTextView;

  @NonNull public final CustomTextView productPriceTextView;

  @NonNull public final CustomTextView productQuantityTextView;

  @NonNull public final ConstraintLayout rootConstraintLayout;

  private ViewProductsSummaryItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline,
      @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView productPriceTextView,
      @NonNull CustomTextView productQuantityTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.productQuantityTextView = productQuantityTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductsSummaryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching LayoutParams are built. Attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_products_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductsSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which id is reported when more than one is absent: guideline is
      // checked first, then name, price and quantity.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      // The root is cast, not looked up, and the same object is stored as rootView and as this
      // field.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProductsSummaryItemBinding((ConstraintLayout) rootView, guideline,
          productNameTextView, productPriceTextView, productQuantityTextView,
          rootConstraintLayout);
    }
    // Example: if productPriceTextView is absent, id holds R.id.productPriceTextView, and the
    // message is the fixed prefix plus its package:id/productPriceTextView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
