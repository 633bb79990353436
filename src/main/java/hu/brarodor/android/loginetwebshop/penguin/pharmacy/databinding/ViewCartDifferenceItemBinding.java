/*
 * Binds the cart difference item layout, whose root is a LinearLayout holding a loading spinner, a
 * product image, a name and a price. Either inflate overload inflates
 * R.layout.view_cart_difference_item and passes the root to bind. bind finds the four children in
 * order and uses the root itself as the root field. A missing child makes bind throw a
 * NullPointerException naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCartDifferenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shown alongside productImageView, presumably while an image loads; this class only exposes it
   * and never changes its visibility.
   */
  @NonNull
  public final ProgressBar loadingImageProgressBar;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  /**
   * Same object as rootView, because bind casts the root view for both constructor arguments.
   */
  @NonNull
  public final LinearLayout root;

  private ViewCartDifferenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingImageProgressBar, @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView, @NonNull CustomTextView productPriceTextView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.loadingImageProgressBar = loadingImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartDifferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartDifferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the item's own root; with a non-null parent, that
    // parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_cart_difference_item, parent, false);
    // A true attachToParent with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartDifferenceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id first, so a break leaves id holding the child that was not found. For
    // example, with productPriceTextView missing, three lookups pass and the error names that
    // view.
    missingId: {
      id = R.id.loadingImageProgressBar;
      ProgressBar loadingImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageProgressBar == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, and only after all four
      // lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      return new ViewCartDifferenceItemBinding((LinearLayout) rootView, loadingImageProgressBar,
          productImageView, productNameTextView, productPriceTextView, root);
    }
    // getResourceName turns the ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
