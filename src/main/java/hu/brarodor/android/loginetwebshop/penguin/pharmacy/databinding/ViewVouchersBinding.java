/*
 * Holds typed references to the views of the view_vouchers layout. These are a ConstraintLayout
 * root with two nested ConstraintLayouts, an EditText for a coupon code, two AppCompatImageViews,
 * three text views, a divider and a RecyclerView. inflate creates the tree from the layout
 * resource and passes its root to bind. bind runs ten id lookups and one root cast in a fixed
 * order. It builds the binding only when all of them succeed, and otherwise throws a
 * NullPointerException that names the first missing id. The binding only references these views;
 * it sets no text, listeners or adapter on them.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView addCouponCodeTextView;

  @NonNull
  public final CustomTextView addCouponTitleTextView;

  @NonNull
  public final AppCompatImageView couponArrowIconImageView;

  @NonNull
  public final EditText couponCodeEditText;

  @NonNull
  public final ConstraintLayout couponContentConstraintLayout;

  @NonNull
  public final AppCompatImageView couponIconImageView;

  @NonNull
  public final CustomTextView couponTitleTextView;

  @NonNull
  public final ConstraintLayout couponsToAddConstraintLayout;

  @NonNull
  public final View dividerView;

  /**
   * Points to the root itself; bind casts rootView instead of looking this id up among the
   * children.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Only the RecyclerView reference is kept here; its adapter and contents come from whoever uses
   * the binding.
   */
  @NonNull
  public final RecyclerView vouchersRecyclerView;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private ViewVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView addCouponCodeTextView,
      @NonNull CustomTextView addCouponTitleTextView,
      @NonNull AppCompatImageView couponArrowIconImageView, @NonNull EditText couponCodeEditText,
      @NonNull ConstraintLayout couponContentConstraintLayout,
      @NonNull AppCompatImageView couponIconImageView, @NonNull CustomTextView couponTitleTextView,
      @NonNull ConstraintLayout couponsToAddConstraintLayout, @NonNull View dividerView,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull RecyclerView vouchersRecyclerView) {
    this.rootView = rootView;
    this.addCouponCodeTextView = addCouponCodeTextView;
    this.addCouponTitleTextView = addCouponTitleTextView;
    this.couponArrowIconImageView = couponArrowIconImageView;
    this.couponCodeEditText = couponCodeEditText;
    this.couponContentConstraintLayout = couponContentConstraintLayout;
    this.couponIconImageView = couponIconImageView;
    this.couponTitleTextView = couponTitleTextView;
    this.couponsToAddConstraintLayout = couponsToAddConstraintLayout;
    this.dividerView = dividerView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.vouchersRecyclerView = vouchersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from the layout's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's own root; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_vouchers, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView is invoked on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVouchersBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before calling findChildViewById, so a break leaves the id of the
    // first absent view for the error below.
    missingId: {
      id = R.id.addCouponCodeTextView;
      CustomTextView addCouponCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (addCouponCodeTextView == null) {
        break missingId;
      }

      id = R.id.addCouponTitleTextView;
      CustomTextView addCouponTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addCouponTitleTextView == null) {
        break missingId;
      }

      id = R.id.couponArrowIconImageView;
      // The found view is returned as the declared type; a view with this id of an incompatible
      // class fails with ClassCastException rather than the missing-id error.
      AppCompatImageView couponArrowIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponArrowIconImageView == null) {
        break missingId;
      }

      id = R.id.couponCodeEditText;
      EditText couponCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeEditText == null) {
        break missingId;
      }

      id = R.id.couponContentConstraintLayout;
      ConstraintLayout couponContentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponContentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.couponIconImageView;
      AppCompatImageView couponIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponIconImageView == null) {
        break missingId;
      }

      id = R.id.couponTitleTextView;
      CustomTextView couponTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTextView == null) {
        break missingId;
      }

      id = R.id.couponsToAddConstraintLayout;
      ConstraintLayout couponsToAddConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponsToAddConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; it is cast here after the nine preceding lookups, and
      // again when constructing the binding.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.vouchersRecyclerView;
      // The RecyclerView is looked up last, so a layout missing it is reported only after every
      // other child has been found.
      RecyclerView vouchersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersRecyclerView == null) {
        break missingId;
      }

      return new ViewVouchersBinding((ConstraintLayout) rootView, addCouponCodeTextView,
          addCouponTitleTextView, couponArrowIconImageView, couponCodeEditText,
          couponContentConstraintLayout, couponIconImageView, couponTitleTextView,
          couponsToAddConstraintLayout, dividerView, rootConstraintLayout, vouchersRecyclerView);
    }
    // Converts the stored id to its package:id/name string; for example, a missing dividerView
    // yields the message ending in id/dividerView after eight lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
