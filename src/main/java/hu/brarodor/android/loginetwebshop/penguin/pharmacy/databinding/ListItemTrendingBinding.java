/*
 * Wraps the list_item_trending layout and exposes a divider, an ImageView icon and two
 * CustomTextViews, a product name and a result count, plus the ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind. bind can also take an existing tree, for example
 * a recycled row. Lookups run in the order divider, iconImageView, productNameTextView,
 * resultCountTextView. The first missing one ends bind with an exception naming it, so later gaps
 * are not reported.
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

public final class ListItemTrendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so the lookup accepts any view type carrying this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView resultCountTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ListItemTrendingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView iconImageView, @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView resultCountTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconImageView = iconImageView;
    this.productNameTextView = productNameTextView;
    this.resultCountTextView = resultCountTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are derived from a container, and the returned root
    // is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. The parent, if present, only shapes
    // layout parameters, and attaching is left to the addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.list_item_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrendingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the id it searched for,
    // so the code after the block reports that exact child.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.resultCountTextView;
      CustomTextView resultCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultCountTextView == null) {
        break missingId;
      }

      // Reached only after all four children are found. A non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ListItemTrendingBinding((ConstraintLayout) rootView, divider, iconImageView,
          productNameTextView, resultCountTextView, rootConstraintLayout);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // <package>:id/iconImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
