/*
 * Binds the view_checkout_flow_indicator layout, whose FrameLayout root holds a child with id
 * indicatorView. inflate builds the hierarchy and passes its root to bind, which looks up that one
 * child. bind throws a NullPointerException naming the id if the child is absent, and otherwise
 * stores both the root and the child.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ViewCheckoutFlowIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is the root itself, the same object getRoot returns; bind fills it by casting, not
   * by an id lookup.
   */
  @NonNull
  public final FrameLayout checkoutFlowIndicatorFrameLayout;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View indicatorView;

  private ViewCheckoutFlowIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout checkoutFlowIndicatorFrameLayout, @NonNull View indicatorView) {
    this.rootView = rootView;
    this.checkoutFlowIndicatorFrameLayout = checkoutFlowIndicatorFrameLayout;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutFlowIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutFlowIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout parameters here; it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_checkout_flow_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutFlowIndicatorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any id is looked
      // up.
      FrameLayout checkoutFlowIndicatorFrameLayout = (FrameLayout) rootView;

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      return new ViewCheckoutFlowIndicatorBinding((FrameLayout) rootView,
          checkoutFlowIndicatorFrameLayout, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
