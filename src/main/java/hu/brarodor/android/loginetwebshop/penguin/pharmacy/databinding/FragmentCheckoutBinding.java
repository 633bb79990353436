/*
 * Builds a typed holder for the checkout screen's views. Either inflate overload creates the view
 * tree and passes its root to bind. bind finds each required child by id and hands them all to the
 * private constructor, so inflate or bind is the only way to get an instance. Every field is
 * assigned once and never changes. If any required child is absent, bind throws instead of
 * returning a partly filled object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.OrderModificationBarView;

public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Holds the top view that bind received, cast to ConstraintLayout; it is the same object stored
   * in rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkoutRecyclerView;

  @NonNull
  public final OrderModificationBarView orderModificationView;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomButton submitOrderButton;

  @NonNull
  public final FrameLayout submitOrderButtonFrameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView userStatusTextView;

  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkoutRecyclerView,
      @NonNull OrderModificationBarView orderModificationView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomButton submitOrderButton,
      @NonNull FrameLayout submitOrderButtonFrameLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomTextView userStatusTextView) {
    this.rootView = rootView;
    this.checkoutRecyclerView = checkoutRecyclerView;
    this.orderModificationView = orderModificationView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.submitOrderButton = submitOrderButton;
    this.submitOrderButtonFrameLayout = submitOrderButtonFrameLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userStatusTextView = userStatusTextView;
  }

  /**
   * Returns the top of the inflated tree, the same view that was passed to bind, for the host to
   * place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off, but still passes parent so the inflater can build layout
    // params that suit it. That way the returned view is the layout's own root, which bind needs;
    // attaching is then done by addView only when asked.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was missing.
    // The order of steps decides which id is reported when several are absent: with both the
    // recycler view and the submit button gone, the message names checkoutRecyclerView.
    missingId: {
      id = R.id.checkoutRecyclerView;
      RecyclerView checkoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderModificationView;
      OrderModificationBarView orderModificationView = ViewBindings.findChildViewById(rootView, id);
      if (orderModificationView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookups look for children of the
      // root; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.submitOrderButton;
      CustomButton submitOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderButton == null) {
        break missingId;
      }

      id = R.id.submitOrderButtonFrameLayout;
      FrameLayout submitOrderButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.userStatusTextView;
      CustomTextView userStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (userStatusTextView == null) {
        break missingId;
      }

      return new FragmentCheckoutBinding((ConstraintLayout) rootView, checkoutRecyclerView,
          orderModificationView, rootConstraintLayout, submitOrderButton,
          submitOrderButtonFrameLayout, swipeRefreshLayout, userStatusTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
