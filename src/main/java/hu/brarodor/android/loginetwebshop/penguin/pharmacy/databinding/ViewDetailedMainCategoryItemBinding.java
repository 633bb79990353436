/*
 * Binds a detailed main-category cell. The cell has a FrameLayout root around an inner
 * ConstraintLayout container holding a rounded category image, name, product-count and subcategory
 * texts, a discount flag, a loading progress bar and a divider. inflate builds the layout and
 * passes it to bind. bind resolves every child by ID, casts the root to FrameLayout, and returns
 * an instance with direct references, or throws on the first missing child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewDetailedMainCategoryItemBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a FrameLayout, so getRoot() returns a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView categoryImageView;

  @NonNull
  public final CustomTextView categoryNameTextView;

  /**
   * A child container found by ID, distinct from the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout cellContainerConstraintLayout;

  @NonNull
  public final ImageView discountFlagImageView;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CustomTextView productCountTextView;

  /**
   * The same object as rootView, filled from one cast of the root rather than a lookup.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final CustomTextView subCategoriesTextView;

  private ViewDetailedMainCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView categoryImageView, @NonNull CustomTextView categoryNameTextView,
      @NonNull ConstraintLayout cellContainerConstraintLayout,
      @NonNull ImageView discountFlagImageView, @NonNull View divider,
      @NonNull ProgressBar loadingProgressBar, @NonNull CustomTextView productCountTextView,
      @NonNull FrameLayout rootFrameLayout, @NonNull CustomTextView subCategoriesTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryNameTextView = categoryNameTextView;
    this.cellContainerConstraintLayout = cellContainerConstraintLayout;
    this.discountFlagImageView = discountFlagImageView;
    this.divider = divider;
    this.loadingProgressBar = loadingProgressBar;
    this.productCountTextView = productCountTextView;
    this.rootFrameLayout = rootFrameLayout;
    this.subCategoriesTextView = subCategoriesTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailedMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailedMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this cell's FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.view_detailed_main_category_item, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailedMainCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so when a result is null the break leaves id naming
    // the first child not found.
    missingId: {
      id = R.id.categoryImageView;
      RoundedImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      CustomTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.cellContainerConstraintLayout;
      // The inner container is required like any leaf view. A layout without it fails here, before
      // the remaining children are checked.
      ConstraintLayout cellContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.discountFlagImageView;
      ImageView discountFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountFlagImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.productCountTextView;
      CustomTextView productCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (productCountTextView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens between lookups. A root of another type throws
      // ClassCastException here, after the first seven children were found but before
      // subCategoriesTextView is checked.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.subCategoriesTextView;
      CustomTextView subCategoriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoriesTextView == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeeded.
      return new ViewDetailedMainCategoryItemBinding((FrameLayout) rootView, categoryImageView,
          categoryNameTextView, cellContainerConstraintLayout, discountFlagImageView, divider,
          loadingProgressBar, productCountTextView, rootFrameLayout, subCategoriesTextView);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
