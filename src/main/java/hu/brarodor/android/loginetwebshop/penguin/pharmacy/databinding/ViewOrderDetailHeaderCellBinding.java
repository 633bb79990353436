/*
 * Binds the order header cell layout, which holds an order code text, an order date text and a top
 * guideline, to a holder of typed fields. bind resolves each child by id in a fixed order and
 * throws with the first unresolved id's resource name; otherwise it constructs the holder. The
 * inflate overloads inflate the layout and then call bind.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewOrderDetailHeaderCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView orderCodeTextView;

  @NonNull
  public final CustomTextView orderDateTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Guideline is a ConstraintLayout helper view, but bind still requires it to exist under the
   * root like any other child.
   */
  @NonNull
  public final Guideline topGuideline;

  private ViewOrderDetailHeaderCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView orderCodeTextView, @NonNull CustomTextView orderDateTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.orderCodeTextView = orderCodeTextView;
    this.orderDateTextView = orderDateTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout root itself.
    View root = inflater.inflate(R.layout.view_order_detail_header_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailHeaderCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderCodeTextView;
      CustomTextView orderCodeTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderCodeTextView == null) {
        break missingId;
      }

      id = R.id.orderDateTextView;
      CustomTextView orderDateTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDateTextView == null) {
        break missingId;
      }

      // The root is used directly for this field, so getRoot() and rootConstraintLayout return the
      // same instance.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.topGuideline;
      // Looked up last: if the two text views exist but this guideline does not, the exception
      // names topGuideline.
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new ViewOrderDetailHeaderCellBinding((ConstraintLayout) rootView, orderCodeTextView,
          orderDateTextView, rootConstraintLayout, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix plus the resource name, for example ending in
    // id/orderDateTextView when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
