/*
 * Wraps the inflated sub-categories layout, whose root is a CoordinatorLayout, in an object that
 * exposes seven of its child views as typed final fields. Both inflate methods end in bind, and
 * bind is the only caller of the private constructor. Because bind throws when a child is absent,
 * a returned binding never holds a null view.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.carousel.CarouselView;

public final class FragmentSubCategoriesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final ImageView categoryHeaderImageView;

  @NonNull
  public final ImageView discountFlagImageView;

  @NonNull
  public final FrameLayout headerImageContainer;

  @NonNull
  public final FrameLayout headerProductsContainer;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView subCategoriesRecyclerView;

  /**
   * Private, so every instance comes from bind, which passes each argument only after checking
   * that it is non-null.
   */
  private FragmentSubCategoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CarouselView carouselView, @NonNull ImageView categoryHeaderImageView,
      @NonNull ImageView discountFlagImageView, @NonNull FrameLayout headerImageContainer,
      @NonNull FrameLayout headerProductsContainer, @NonNull ProgressBar loadingProgressBar,
      @NonNull RecyclerView subCategoriesRecyclerView) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.categoryHeaderImageView = categoryHeaderImageView;
    this.discountFlagImageView = discountFlagImageView;
    this.headerImageContainer = headerImageContainer;
    this.headerProductsContainer = headerProductsContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.subCategoriesRecyclerView = subCategoriesRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated view has no parent layout params and the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root rather than the parent; the
    // parent only supplies layout params, and attaching happens below. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sub_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if the carousel is found but categoryHeaderImageView is not, the
    // block exits there, the later lookups never run, and the message names
    // categoryHeaderImageView.
    missingId: {
      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.categoryHeaderImageView;
      ImageView categoryHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderImageView == null) {
        break missingId;
      }

      id = R.id.discountFlagImageView;
      ImageView discountFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountFlagImageView == null) {
        break missingId;
      }

      id = R.id.headerImageContainer;
      FrameLayout headerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerImageContainer == null) {
        break missingId;
      }

      id = R.id.headerProductsContainer;
      FrameLayout headerProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerProductsContainer == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.subCategoriesRecyclerView;
      RecyclerView subCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoriesRecyclerView == null) {
        break missingId;
      }

      // Needs a CoordinatorLayout root; any other root type throws ClassCastException here, even
      // when every child was found.
      return new FragmentSubCategoriesBinding((CoordinatorLayout) rootView, carouselView,
          categoryHeaderImageView, discountFlagImageView, headerImageContainer,
          headerProductsContainer, loadingProgressBar, subCategoriesRecyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
