/*
 * Builds a typed holder for the checkout summary screen's views. It follows the same
 * inflate-then-bind path as the checkout holder, but requires only a recycler view, a submit
 * button and the button's frame. bind checks them in a fixed order and throws on the first one
 * missing, so a returned instance always has every field filled. The constructor is private, so
 * instances come only from inflate or bind.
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

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;

public final class FragmentCheckoutSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkoutRecyclerView;

  /**
   * Holds the root view itself, cast by bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomButton submitOrderButton;

  @NonNull
  public final FrameLayout submitOrderButtonFrameLayout;

  private FragmentCheckoutSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkoutRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomButton submitOrderButton,
      @NonNull FrameLayout submitOrderButtonFrameLayout) {
    this.rootView = rootView;
    this.checkoutRecyclerView = checkoutRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.submitOrderButton = submitOrderButton;
    this.submitOrderButtonFrameLayout = submitOrderButtonFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, the top of this layout.
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's own root; parent only supplies layout params
    // unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_checkout_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search so that a break reports the view that failed. The checks
    // run recycler view, then button, then frame; if only the frame is missing, the message names
    // submitOrderButtonFrameLayout.
    missingId: {
      id = R.id.checkoutRecyclerView;
      RecyclerView checkoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutRecyclerView == null) {
        break missingId;
      }

      // A cast, not a lookup; a root of another type throws ClassCastException instead of the
      // missing-view exception.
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

      return new FragmentCheckoutSummaryBinding((ConstraintLayout) rootView, checkoutRecyclerView,
          rootConstraintLayout, submitOrderButton, submitOrderButtonFrameLayout);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
