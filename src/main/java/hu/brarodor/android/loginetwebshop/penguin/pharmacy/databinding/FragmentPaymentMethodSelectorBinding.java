/*
 * Inflates the payment method selector layout and keeps typed references to its root
 * ConstraintLayout, a coupon button, a recycler view, a scroll view and a vouchers view. inflate
 * delegates to bind, which looks up each child by ID in turn and throws NullPointerException
 * naming the first one that is absent. Nothing is cached between calls: each inflate or bind call
 * builds a new holder over the given hierarchy.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.VouchersView;

public final class FragmentPaymentMethodSelectorBinding implements ViewBinding {
  /**
   * Not found by ID: bind casts the view it receives, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton addNewCouponButton;

  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VouchersView vouchersView;

  private FragmentPaymentMethodSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton addNewCouponButton, @NonNull RecyclerView paymentMethodsRecyclerView,
      @NonNull ScrollView scrollView, @NonNull VouchersView vouchersView) {
    this.rootView = rootView;
    this.addNewCouponButton = addNewCouponButton;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    this.scrollView = scrollView;
    this.vouchersView = vouchersView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the root itself while still giving it
    // LayoutParams typed for that parent.
    View root = inflater.inflate(R.layout.fragment_payment_method_selector, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and search only the descendants of rootView, so a view carrying
      // one of these IDs at the root itself would not be found.
      id = R.id.addNewCouponButton;
      CustomButton addNewCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewCouponButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodsRecyclerView;
      RecyclerView paymentMethodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vouchersView;
      VouchersView vouchersView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersView == null) {
        break missingId;
      }

      // The root cast comes only after all four children are found. A hierarchy that lacks a child
      // therefore reports the missing ID before any ClassCastException from a root of the wrong
      // type.
      return new FragmentPaymentMethodSelectorBinding((ConstraintLayout) rootView,
          addNewCouponButton, paymentMethodsRecyclerView, scrollView, vouchersView);
    }
    // getResourceName turns the int left in id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
