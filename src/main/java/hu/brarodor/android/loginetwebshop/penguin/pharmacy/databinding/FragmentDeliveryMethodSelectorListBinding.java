/*
 * Ties the fragment_delivery_method_selector_list layout to one object exposing its
 * ConstraintLayout root and the deliveryMethodsRecyclerView inside it. Inflation, optional
 * attaching and binding run in that order, and bind throws a NullPointerException naming the id
 * when the list view is absent.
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

/**
 * Holds the views of the fragment_delivery_method_selector_list layout,
     each found once by id in bind.
 */
public final class FragmentDeliveryMethodSelectorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deliveryMethodsRecyclerView;

  private FragmentDeliveryMethodSelectorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deliveryMethodsRecyclerView) {
    this.rootView = rootView;
    this.deliveryMethodsRecyclerView = deliveryMethodsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryMethodSelectorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryMethodSelectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the caller's attachToParent flag is applied by hand below rather than
    // passed to the inflater.
    View root = inflater.inflate(R.layout.fragment_delivery_method_selector_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryMethodSelectorListBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the code after this block; id already holds
    // R.id.deliveryMethodsRecyclerView, which the message then names.
    missingId: {
      id = R.id.deliveryMethodsRecyclerView;
      RecyclerView deliveryMethodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodsRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new FragmentDeliveryMethodSelectorListBinding((ConstraintLayout) rootView,
          deliveryMethodsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
