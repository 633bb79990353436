/*
 * Wraps the list_item_sub_category layout and exposes six required children through typed fields:
 * two CustomTextViews, an ImageView, a FrameLayout, a ConstraintLayout and a RecyclerView. The
 * inflate overloads build the view tree and hand it to bind, and bind can also wrap a tree the
 * caller already has. bind looks the children up in declaration order and stops at the first one
 * that is missing. If a layout lacks both expandButtonImageView and recyclerView, only
 * expandButtonImageView appears in the error. All fields are final, so the object is fixed once
 * built.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ListItemSubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView categoryNameTextView;

  @NonNull
  public final ImageView expandButtonImageView;

  @NonNull
  public final FrameLayout menuContentFrameLayout;

  @NonNull
  public final ConstraintLayout menuHeaderConstraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView resultsCountTextView;

  /**
   * Same instance as rootView, kept under a second public name; both come from the one cast in
   * bind.
   */
  @NonNull
  public final LinearLayout rootLinearLayout;

  private ListItemSubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView categoryNameTextView, @NonNull ImageView expandButtonImageView,
      @NonNull FrameLayout menuContentFrameLayout,
      @NonNull ConstraintLayout menuHeaderConstraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView resultsCountTextView, @NonNull LinearLayout rootLinearLayout) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
    this.expandButtonImageView = expandButtonImageView;
    this.menuContentFrameLayout = menuContentFrameLayout;
    this.menuHeaderConstraintLayout = menuHeaderConstraintLayout;
    this.recyclerView = recyclerView;
    this.resultsCountTextView = resultsCountTextView;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so its layout_
    // attributes are not applied to a parent until one is assigned later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A non-null parent only shapes the layout
    // parameters, and the manual addView below does the attaching. Passing true with a null parent
    // ends in a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup. Each step first stores its id
    // in id so the code after the block can report the child that was not found.
    missingId: {
      id = R.id.categoryNameTextView;
      CustomTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.expandButtonImageView;
      ImageView expandButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonImageView == null) {
        break missingId;
      }

      id = R.id.menuContentFrameLayout;
      FrameLayout menuContentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuContentFrameLayout == null) {
        break missingId;
      }

      id = R.id.menuHeaderConstraintLayout;
      ConstraintLayout menuHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is bound here as a plain view. No adapter or layout manager is set in
      // this class, so the caller must provide both.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultsCountTextView;
      CustomTextView resultsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsCountTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      return new ListItemSubCategoryBinding((LinearLayout) rootView, categoryNameTextView,
          expandButtonImageView, menuContentFrameLayout, menuHeaderConstraintLayout, recyclerView,
          resultsCountTextView, rootLinearLayout);
    }
    // The id's full resource name, package:id/entry, goes into the exception text, and a
    // NullPointerException is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
