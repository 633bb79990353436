/*
 * Binds the compact replacement-product header layout: an icon, a title and a quantity text inside
 * a root ConstraintLayout. inflate produces the views and bind resolves each one by id, in a fixed
 * order, before building the binding. The first absent id stops the lookups and is reported in a
 * NullPointerException by its resource name.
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
 * ViewBinding for R.layout.view_order_detail_replacement_product_header
 */
public final class ViewOrderDetailReplacementProductHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView replacementIconImageView;

  @NonNull
  public final CustomTextView replacementProductQuantityTextView;

  /**
   * Filled by casting the root in bind, so it is the same object getRoot returns rather than a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView titleTextView;

  private ViewOrderDetailReplacementProductHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView replacementIconImageView,
      @NonNull CustomTextView replacementProductQuantityTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.replacementIconImageView = replacementIconImageView;
    this.replacementProductQuantityTextView = replacementProductQuantityTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailReplacementProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailReplacementProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the root take the parent's layout parameters without being
    // attached yet.
    View root = inflater.inflate(R.layout.view_order_detail_replacement_product_header, parent, false);
    // parent must be non-null whenever this flag is true, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailReplacementProductHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.replacementIconImageView;
      ImageView replacementIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (replacementIconImageView == null) {
        break missingId;
      }

      id = R.id.replacementProductQuantityTextView;
      CustomTextView replacementProductQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (replacementProductQuantityTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; it runs after the first
      // two lookups succeed.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewOrderDetailReplacementProductHeaderBinding((ConstraintLayout) rootView,
          replacementIconImageView, replacementProductQuantityTextView, rootConstraintLayout,
          titleTextView);
    }
    // getResourceName converts the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
