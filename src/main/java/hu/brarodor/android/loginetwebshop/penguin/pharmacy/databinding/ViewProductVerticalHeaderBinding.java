/*
 * Binds the vertical product header layout: a product image, a progress bar tied to it, and a name
 * text view under a ConstraintLayout root. inflate inflates the layout and calls bind. bind
 * resolves the three children in order and fails on the first absent one. The root is reachable
 * both through getRoot and as rootConstraintLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProductVerticalHeaderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ProgressBar productImageProgressBar;

  @NonNull public final ImageView productImageView;

  @NonNull public final CustomTextView productNameTextView;

  @NonNull public final ConstraintLayout rootConstraintLayout;

  private ViewProductVerticalHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ProgressBar productImageProgressBar,
      @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.productImageProgressBar = productImageProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The null parent means the layout root's layout_ attributes are not turned into LayoutParams,
   * so the caller supplies them when attaching.
   */
  @NonNull
  public static ViewProductVerticalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductVerticalHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_vertical_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductVerticalHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Placed after the three lookups, so a root that is not a ConstraintLayout fails only once
      // those children have been found, and with ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProductVerticalHeaderBinding((ConstraintLayout) rootView,
          productImageProgressBar, productImageView, productNameTextView, rootConstraintLayout);
    }
    // Example: with productImageView absent, id is R.id.productImageView when the block is left,
    // and the NullPointerException message names it in package:id/productImageView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
