/*
 * Binds the order detail screen: a ConstraintLayout root holding an OrderDetailHeaderCellView and
 * a RecyclerView. The inflate methods build the layout and pass its root to bind. bind looks up
 * the header, then the recycler, and throws naming the first that is absent. The root is exposed
 * through getRoot and again as rootConstraintLayout, and both are the same object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.orderDetail.OrderDetailHeaderCellView;

public final class FragmentOrderDetailProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderDetailHeaderCellView orderDetailHeaderCellView;

  @NonNull
  public final RecyclerView orderDetailItemsRecyclerView;

  /**
   * This view is not looked up by ID. bind fills it by casting the root view, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentOrderDetailProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderDetailHeaderCellView orderDetailHeaderCellView,
      @NonNull RecyclerView orderDetailItemsRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.orderDetailHeaderCellView = orderDetailHeaderCellView;
    this.orderDetailItemsRecyclerView = orderDetailItemsRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // It passes a null parent with no attachment, so the root is inflated standalone and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off and attached by hand afterwards, so bind receives
    // the layout's own root. A true attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_detail_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked first. A layout missing both children therefore reports
      // R.id.orderDetailHeaderCellView and never reaches the recycler lookup.
      id = R.id.orderDetailHeaderCellView;
      OrderDetailHeaderCellView orderDetailHeaderCellView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailHeaderCellView == null) {
        break missingId;
      }

      id = R.id.orderDetailItemsRecyclerView;
      RecyclerView orderDetailItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemsRecyclerView == null) {
        break missingId;
      }

      // The cast runs only once both children are found. A root of another type throws a
      // ClassCastException here rather than the missing-ID error below.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentOrderDetailProfileBinding((ConstraintLayout) rootView,
          orderDetailHeaderCellView, orderDetailItemsRecyclerView, rootConstraintLayout);
    }
    // id still holds the ID whose lookup failed. Example: if only the recycler is absent, the
    // message ends with the resource name of orderDetailItemsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
