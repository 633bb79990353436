/*
 * Wraps the view_available_category_item layout: a category name text and a no-available image
 * inside a ConstraintLayout root. The inflate overloads create the view and pass it to bind. bind
 * needs both children to exist and otherwise throws NullPointerException naming the absent id.
 * getRoot() and rootConstraintLayout return the same root object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * ViewAvailableCategoryItemBinding binding entity from view.
 */
public final class ViewAvailableCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView categoryNameTextView;

  @NonNull
  public final ImageView noAvailableImageView;

  /**
   * Assigned from the cast root in bind, not from a lookup, so it is identical to the object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewAvailableCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView categoryNameTextView, @NonNull ImageView noAvailableImageView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
    this.noAvailableImageView = noAvailableImageView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvailableCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvailableCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater doesn't attach; attachToParent true leads to addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_available_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvailableCategoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Only two lookups run. If categoryNameTextView is missing, the break happens there and
    // noAvailableImageView is never searched.
    missingId: {
      id = R.id.categoryNameTextView;
      CustomTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.noAvailableImageView;
      ImageView noAvailableImageView = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewAvailableCategoryItemBinding((ConstraintLayout) rootView, categoryNameTextView,
          noAvailableImageView, rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
