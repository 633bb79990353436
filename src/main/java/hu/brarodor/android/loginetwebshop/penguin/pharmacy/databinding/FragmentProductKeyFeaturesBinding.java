/*
 * Wraps the fragment_product_key_features layout, giving typed access to its product header view
 * and key features view under a ConstraintLayout root. Every path through the inflate methods ends
 * in bind, which resolves productHeaderView and then productKeyFeaturesView and only then calls
 * the private constructor. If either view is absent, bind throws a NullPointerException naming
 * that view's id instead of returning.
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
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductHeaderView;
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductKeyFeaturesView;

/**
 * Holds the views of the fragment_product_key_features layout, each found once by id in bind.
 */
public final class FragmentProductKeyFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductHeaderView productHeaderView;

  @NonNull
  public final ProductKeyFeaturesView productKeyFeaturesView;

  /**
   * Stores the references without checks; the non-null guarantee comes from bind.
   */
  private FragmentProductKeyFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductHeaderView productHeaderView,
      @NonNull ProductKeyFeaturesView productKeyFeaturesView) {
    this.rootView = rootView;
    this.productHeaderView = productHeaderView;
    this.productKeyFeaturesView = productKeyFeaturesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductKeyFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductKeyFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_key_features, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductKeyFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks here, leaving id on the view that was not found.
    missingId: {
      id = R.id.productHeaderView;
      ProductHeaderView productHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderView == null) {
        break missingId;
      }

      id = R.id.productKeyFeaturesView;
      ProductKeyFeaturesView productKeyFeaturesView = ViewBindings.findChildViewById(rootView, id);
      if (productKeyFeaturesView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProductKeyFeaturesBinding((ConstraintLayout) rootView, productHeaderView,
          productKeyFeaturesView);
    }
    // Example: with productKeyFeaturesView absent, the message ends in
    // package:id/productKeyFeaturesView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
