/*
 * Binds the cart screen layout. Its SwipeRefreshLayout root holds a RecyclerView, a CustomButton
 * inside a FrameLayout, an EmptyScreenView, an OrderModificationBarView and two ConstraintLayout
 * containers. Callers go through either inflate overload, which passes the new tree to bind. Bind
 * resolves the seven children by ID in a fixed order and builds the holder with them. When a child
 * is missing, bind stops at it and throws a NullPointerException with that resource's name. The
 * holder's fields are final and set only by the private constructor.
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
import hu.brarodor.android.loginetwebshop.ui.view.EmptyScreenView;
import hu.brarodor.android.loginetwebshop.ui.view.OrderModificationBarView;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView cartItemsRecyclerView;

  @NonNull
  public final CustomButton checkoutButton;

  @NonNull
  public final FrameLayout checkoutButtonFrameLayout;

  @NonNull
  public final ConstraintLayout emptyScreenContainerConstraintLayout;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final ConstraintLayout notEmptyScreenContainerConstraintLayout;

  @NonNull
  public final OrderModificationBarView orderModificationView;

  /**
   * Not looked up by ID: bind casts the root view into this field, so it equals rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCartBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView cartItemsRecyclerView, @NonNull CustomButton checkoutButton,
      @NonNull FrameLayout checkoutButtonFrameLayout,
      @NonNull ConstraintLayout emptyScreenContainerConstraintLayout,
      @NonNull EmptyScreenView emptyScreenView,
      @NonNull ConstraintLayout notEmptyScreenContainerConstraintLayout,
      @NonNull OrderModificationBarView orderModificationView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cartItemsRecyclerView = cartItemsRecyclerView;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonFrameLayout = checkoutButtonFrameLayout;
    this.emptyScreenContainerConstraintLayout = emptyScreenContainerConstraintLayout;
    this.emptyScreenView = emptyScreenView;
    this.notEmptyScreenContainerConstraintLayout = notEmptyScreenContainerConstraintLayout;
    this.orderModificationView = orderModificationView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. Passing parent only gives the root layout params, and
    // the explicit addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // The checks run in field order, so when several views are missing the exception names the
    // first one, for example cartItemsRecyclerView before checkoutButton.
    missingId: {
      id = R.id.cartItemsRecyclerView;
      RecyclerView cartItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      CustomButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.checkoutButtonFrameLayout;
      FrameLayout checkoutButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.emptyScreenContainerConstraintLayout;
      ConstraintLayout emptyScreenContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.notEmptyScreenContainerConstraintLayout;
      ConstraintLayout notEmptyScreenContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyScreenContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.orderModificationView;
      OrderModificationBarView orderModificationView = ViewBindings.findChildViewById(rootView, id);
      if (orderModificationView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentCartBinding((SwipeRefreshLayout) rootView, cartItemsRecyclerView,
          checkoutButton, checkoutButtonFrameLayout, emptyScreenContainerConstraintLayout,
          emptyScreenView, notEmptyScreenContainerConstraintLayout, orderModificationView,
          swipeRefreshLayout);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
