/*
 * Binds one delivery-point list item: a ConstraintLayout root holding name, description, address
 * and distance texts, a pipe icon and a divider. inflate builds the layout and hands it to bind,
 * which resolves each child by ID and fails fast on the first one absent. The public final fields
 * then let callers fill the row without their own lookups.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewDeliveryPointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView addressDescriptionTextView;

  @NonNull
  public final CustomTextView addressNameTextView;

  @NonNull
  public final CustomTextView addressTextView;

  @NonNull
  public final CustomTextView distanceTextView;

  /**
   * Typed as plain View, so any view class with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView pipeIcon;

  /**
   * The cast root itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewDeliveryPointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView addressDescriptionTextView,
      @NonNull CustomTextView addressNameTextView, @NonNull CustomTextView addressTextView,
      @NonNull CustomTextView distanceTextView, @NonNull View divider, @NonNull ImageView pipeIcon,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.addressDescriptionTextView = addressDescriptionTextView;
    this.addressNameTextView = addressNameTextView;
    this.addressTextView = addressTextView;
    this.distanceTextView = distanceTextView;
    this.divider = divider;
    this.pipeIcon = pipeIcon;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind. Attaching to a
    // parent, when requested, is a separate addView, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_delivery_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryPointItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the single throw after this block, with id left at the ID that
    // failed, so only the first missing view is reported.
    missingId: {
      id = R.id.addressDescriptionTextView;
      CustomTextView addressDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.addressNameTextView;
      CustomTextView addressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTextView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      CustomTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      CustomTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up like the other children, so a layout without a divider fails binding even though
      // the field is a plain View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pipeIcon;
      ImageView pipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pipeIcon == null) {
        break missingId;
      }

      // The cast comes after all six lookups. A root of the wrong type therefore surfaces as
      // ClassCastException only once every child has been found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // rootView and rootConstraintLayout are given the same cast root.
      return new ViewDeliveryPointItemBinding((ConstraintLayout) rootView,
          addressDescriptionTextView, addressNameTextView, addressTextView, distanceTextView,
          divider, pipeIcon, rootConstraintLayout);
    }
    // The int ID is resolved to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
