/*
 * Binds the view_filter_discounted_only layout, a RelativeLayout root with a name text, a checkbox
 * and a divider, to typed fields. inflate creates the tree and calls bind. bind looks up the three
 * children in order and either returns a binding with every field set or throws naming the first
 * id not found.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewFilterDiscountedOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView cellNameTextView;

  @NonNull
  public final CheckBox discountedOnlyCheckbox;

  @NonNull
  public final View viewDividerOnStock;

  private ViewFilterDiscountedOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView cellNameTextView, @NonNull CheckBox discountedOnlyCheckbox,
      @NonNull View viewDividerOnStock) {
    this.rootView = rootView;
    this.cellNameTextView = cellNameTextView;
    this.discountedOnlyCheckbox = discountedOnlyCheckbox;
    this.viewDividerOnStock = viewDividerOnStock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterDiscountedOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterDiscountedOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by hand below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_filter_discounted_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterDiscountedOnlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so a layout missing both this view and discountedOnlyCheckbox reports
      // cellNameTextView.
      id = R.id.cellNameTextView;
      CustomTextView cellNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellNameTextView == null) {
        break missingId;
      }

      id = R.id.discountedOnlyCheckbox;
      CheckBox discountedOnlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (discountedOnlyCheckbox == null) {
        break missingId;
      }

      id = R.id.viewDividerOnStock;
      View viewDividerOnStock = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOnStock == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, even after all three children were found.
      return new ViewFilterDiscountedOnlyBinding((RelativeLayout) rootView, cellNameTextView,
          discountedOnlyCheckbox, viewDividerOnStock);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
