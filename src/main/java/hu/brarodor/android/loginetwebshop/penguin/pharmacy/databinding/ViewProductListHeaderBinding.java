/*
 * Holds typed references to the image, text, progress bar and divider views of the product list
 * header layout, so callers can reach them without repeated lookups. Both inflate overloads build
 * the layout and hand its root to bind. bind looks up each required child in a fixed order and
 * passes them all to the private constructor. Because the constructor is private, every instance
 * has already passed bind's checks, so no public field is null. The fields are final, so a binding
 * always points at the views of the one root it was built from.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProductListHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boxIconImageView;

  @NonNull
  public final CustomTextView descriptionContentTextView;

  @NonNull
  public final ImageView descriptionIconImageView;

  @NonNull
  public final CustomTextView descriptionTitleTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView listItemCountTextView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final ImageView titleImageView;

  private ViewProductListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boxIconImageView, @NonNull CustomTextView descriptionContentTextView,
      @NonNull ImageView descriptionIconImageView, @NonNull CustomTextView descriptionTitleTextView,
      @NonNull View divider, @NonNull CustomTextView listItemCountTextView,
      @NonNull ProgressBar productImageProgressBar, @NonNull ImageView titleImageView) {
    this.rootView = rootView;
    this.boxIconImageView = boxIconImageView;
    this.descriptionContentTextView = descriptionContentTextView;
    this.descriptionIconImageView = descriptionIconImageView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.divider = divider;
    this.listItemCountTextView = listItemCountTextView;
    this.productImageProgressBar = productImageProgressBar;
    this.titleImageView = titleImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind needs; a parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_product_list_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child, in the order checked below, that the view
   * does not contain, instead of returning a partial binding.
   */
  @NonNull
  public static ViewProductListHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.boxIconImageView;
      ImageView boxIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (boxIconImageView == null) {
        break missingId;
      }

      id = R.id.descriptionContentTextView;
      CustomTextView descriptionContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContentTextView == null) {
        break missingId;
      }

      id = R.id.descriptionIconImageView;
      ImageView descriptionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIconImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTextView;
      CustomTextView descriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.listItemCountTextView;
      CustomTextView listItemCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCountTextView == null) {
        break missingId;
      }

      id = R.id.productImageProgressBar;
      ProgressBar productImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productImageProgressBar == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ViewProductListHeaderBinding((RelativeLayout) rootView, boxIconImageView,
          descriptionContentTextView, descriptionIconImageView, descriptionTitleTextView, divider,
          listItemCountTextView, productImageProgressBar, titleImageView);
    }
    // id still holds the last ID tried, so getResourceName yields its full name in the form
    // package:id/entry, for example ending in id/divider when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
