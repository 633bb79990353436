/*
 * Wraps the fragment_product_reviews layout so callers reach its root ConstraintLayout and five
 * child views through final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every child by id and only then calls the
 * private constructor, so a binding exists only when all five views were found. bind can also wrap
 * a view tree that was inflated elsewhere, as long as it contains all five ids.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductHeaderView;
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductReviewsView;

/**
 * Holds the views of the fragment_product_reviews layout, each found once by id in bind.
 */
public final class FragmentProductReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductHeaderView productHeaderView;

  @NonNull
  public final ProductReviewsView productReviewsView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomButton writeReviewButton;

  @NonNull
  public final FrameLayout writeReviewButtonFrameLayout;

  /**
   * Private, and bind is its only caller, after every lookup has returned a view, so none of the
   * fields is ever null.
   */
  private FragmentProductReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductHeaderView productHeaderView, @NonNull ProductReviewsView productReviewsView,
      @NonNull ScrollView scrollView, @NonNull CustomButton writeReviewButton,
      @NonNull FrameLayout writeReviewButtonFrameLayout) {
    this.rootView = rootView;
    this.productHeaderView = productHeaderView;
    this.productReviewsView = productReviewsView;
    this.scrollView = scrollView;
    this.writeReviewButton = writeReviewButton;
    this.writeReviewButtonFrameLayout = writeReviewButtonFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build the root's LayoutParams from, so
    // the root's layout_ attributes have no effect until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true the inflater would return parent
    // instead of the layout root that bind needs, so the root is added by addView below. parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view that
    // is missing. Views are checked in this order and only the first missing one is reported.
    missingId: {
      id = R.id.productHeaderView;
      ProductHeaderView productHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderView == null) {
        break missingId;
      }

      id = R.id.productReviewsView;
      ProductReviewsView productReviewsView = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.writeReviewButton;
      CustomButton writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      id = R.id.writeReviewButtonFrameLayout;
      FrameLayout writeReviewButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButtonFrameLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentProductReviewsBinding((ConstraintLayout) rootView, productHeaderView,
          productReviewsView, scrollView, writeReviewButton, writeReviewButtonFrameLayout);
    }
    // getResourceName gives the full package:id/name form, for example a name ending in
    // id/scrollView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
