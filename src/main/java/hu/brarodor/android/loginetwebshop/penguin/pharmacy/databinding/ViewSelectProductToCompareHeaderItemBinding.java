/*
 * Wraps the select-product-to-compare header item layout by casting its root view to
 * ConstraintLayout and exposing that one object both through getRoot and as the public
 * rootConstraintLayout, so bind does no child lookups.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ViewSelectProductToCompareHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewSelectProductToCompareHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectProductToCompareHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach disabled so the parent only provides layout parameters. It then adds the
   * view to parent itself when attachToParent is true, before binding.
   */
  @NonNull
  public static ViewSelectProductToCompareHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_product_to_compare_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectProductToCompareHeaderItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is caught here and
    // reported with the parameter name rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails this cast with a ClassCastException. There is no missing-id
    // message for this layout because nothing is searched.
    ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

    return new ViewSelectProductToCompareHeaderItemBinding((ConstraintLayout) rootView,
        rootConstraintLayout);
  }
}
