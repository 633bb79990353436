/*
 * Inflates the product description layout and keeps typed references to its root ConstraintLayout
 * and three views within it: a description text view, a product header and a scroll view. bind
 * finds the three views in order and throws NullPointerException with the resource name of the
 * first one missing. The root is checked only by the cast at construction.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductHeaderView;

public final class FragmentProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView descriptionTextView;

  @NonNull
  public final ProductHeaderView productHeaderView;

  /**
   * Unlike a ScrollView root, this one sits below the root and is found by ID.
   */
  @NonNull
  public final ScrollView scrollView;

  private FragmentProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView descriptionTextView,
      @NonNull ProductHeaderView productHeaderView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.productHeaderView = productHeaderView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching keeps the inflated root as the returned view. When
    // attachToParent is true, the caller must supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id changes before each lookup so that a break leaves the ID of the missing view in it.
      // Example: if productHeaderView is absent, id is R.id.productHeaderView and scrollView is
      // never searched.
      id = R.id.descriptionTextView;
      CustomTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.productHeaderView;
      ProductHeaderView productHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentProductDescriptionBinding((ConstraintLayout) rootView,
          descriptionTextView, productHeaderView, scrollView);
    }
    // getResourceName produces the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
