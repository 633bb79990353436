/*
 * Binds view_long_main_category_item: a FrameLayout root holding an arrow ImageView, a name
 * CustomTextView and an inner ConstraintLayout. inflate builds the tree and calls bind. bind looks
 * up the three children in a fixed order and constructs the holder only when all are found;
 * otherwise it throws, naming the first missing id. The root is reachable both through getRoot and
 * through rootFrameLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewLongMainCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CustomTextView categoryNameTextView;

  @NonNull
  public final ConstraintLayout cellContainerConstraintLayout;

  /**
   * Same FrameLayout as rootView, set by casting the root after the lookups.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  /**
   * Private, so only bind creates instances, after every child has been found.
   */
  private ViewLongMainCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CustomTextView categoryNameTextView,
      @NonNull ConstraintLayout cellContainerConstraintLayout,
      @NonNull FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.categoryNameTextView = categoryNameTextView;
    this.cellContainerConstraintLayout = cellContainerConstraintLayout;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLongMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root's layout_ attributes have no container to
    // produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLongMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call yields the item root, which bind needs. Attachment is a
    // separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_long_main_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLongMainCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, with an arrow present but no
    // categoryNameTextView, id is R.id.categoryNameTextView when the break happens, so
    // cellContainerConstraintLayout is never checked.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      CustomTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.cellContainerConstraintLayout;
      ConstraintLayout cellContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerConstraintLayout == null) {
        break missingId;
      }

      // The cast follows all three lookups, so a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-id exception.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      return new ViewLongMainCategoryItemBinding((FrameLayout) rootView, arrowImageView,
          categoryNameTextView, cellContainerConstraintLayout, rootFrameLayout);
    }
    // The message carries the package:type/entry name that getResourceName returns for the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
