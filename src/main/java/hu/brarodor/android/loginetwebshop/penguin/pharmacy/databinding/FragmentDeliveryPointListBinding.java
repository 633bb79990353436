/*
 * Holds typed references to the four named children of the fragment_delivery_point_list layout
 * under a ConstraintLayout root. Both inflate methods hand the new tree to bind, which resolves
 * the four views in a fixed order and builds the binding only after all are found. Any absent view
 * ends binding with a NullPointerException that names its resource.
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.SimpleSearchView;

/**
 * Holds the views of the fragment_delivery_point_list layout, each found once by id in bind.
 */
public final class FragmentDeliveryPointListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView selectedTimeFrameTextView;

  @NonNull
  public final SimpleSearchView simpleSearchView;

  private FragmentDeliveryPointListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView selectedTimeFrameTextView,
      @NonNull SimpleSearchView simpleSearchView) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.selectedTimeFrameTextView = selectedTimeFrameTextView;
    this.simpleSearchView = simpleSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryPointListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; callers that need the XML layout params
    // applied use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here; the attachToParent check after it does the attaching
    // once the layout params are set.
    View root = inflater.inflate(R.layout.fragment_delivery_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryPointListBinding bind(@NonNull View rootView) {
    int id;
    // Order is divider, recyclerView, selectedTimeFrameTextView, simpleSearchView; a null result
    // breaks out with id still set to the view that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedTimeFrameTextView;
      CustomTextView selectedTimeFrameTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeFrameTextView == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SimpleSearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      return new FragmentDeliveryPointListBinding((ConstraintLayout) rootView, divider,
          recyclerView, selectedTimeFrameTextView, simpleSearchView);
    }
    // Example: if only simpleSearchView is absent, three lookups succeed, id ends as
    // R.id.simpleSearchView, and the message carries a name of the form
    // package:id/simpleSearchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
