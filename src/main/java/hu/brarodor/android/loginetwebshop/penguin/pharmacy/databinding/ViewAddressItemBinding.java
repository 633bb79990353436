/*
 * Provides typed fields for the view_address_item layout under a RelativeLayout root. The fields
 * are address text, an edit label, an icon, a divider and an inner ConstraintLayout. Construction
 * always goes through bind, either directly or after one of the inflate overloads, and bind
 * returns only when all five children are found by id. rootConstraintLayout is a separate child
 * here, not the root that getRoot() returns.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * ViewAddressItemBinding binding entity from view.
 */
public final class ViewAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView addressTextView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final CustomTextView editLabelTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewAddressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView addressTextView, @NonNull View dividerView,
      @NonNull CustomTextView editLabelTextView, @NonNull ImageView iconImageView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.dividerView = dividerView;
    this.editLabelTextView = editLabelTextView;
    this.iconImageView = iconImageView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. With attachToParent true the view is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is stored before its lookup. With editLabelTextView missing, the first two lookups
    // succeed and the thrown message names editLabelTextView.
    missingId: {
      id = R.id.addressTextView;
      CustomTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.editLabelTextView;
      CustomTextView editLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (editLabelTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ViewAddressItemBinding((RelativeLayout) rootView, addressTextView, dividerView,
          editLabelTextView, iconImageView, rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
