/*
 * Binds the vouchers layout: a coupon button and its frame, an empty state view, a list, a tab
 * layout, and the root. inflate creates the view tree and passes its root to bind. bind resolves
 * each child by ID and either builds the binding or throws with the name of the first ID it could
 * not find. The instance's fields are final, so it holds one tree for its whole life.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.EmptyScreenView;

public final class FragmentVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton addCouponButton;

  @NonNull
  public final FrameLayout addCouponButtonFrameLayout;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set by bind to the root view itself rather than found by ID, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton addCouponButton, @NonNull FrameLayout addCouponButtonFrameLayout,
      @NonNull EmptyScreenView emptyScreenView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.addCouponButton = addCouponButton;
    this.addCouponButtonFrameLayout = addCouponButtonFrameLayout;
    this.emptyScreenView = emptyScreenView;
    this.recyclerView = recyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; attaching is a separate addView step
    // that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVouchersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and the first null breaks out with id naming that view.
    // Later lookups are then skipped, so only one missing view is ever reported.
    missingId: {
      id = R.id.addCouponButton;
      CustomButton addCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (addCouponButton == null) {
        break missingId;
      }

      id = R.id.addCouponButtonFrameLayout;
      FrameLayout addCouponButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCouponButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root with a cast, between the list lookup and the tab lookup; no ID check
      // is needed because the root is already in hand.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // A missing TabLayout is still reported after the root cast, which throws ClassCastException
      // first if the root is not a ConstraintLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentVouchersBinding((ConstraintLayout) rootView, addCouponButton,
          addCouponButtonFrameLayout, emptyScreenView, recyclerView, rootConstraintLayout,
          tabLayout);
    }
    // id holds the first missing view's ID; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
