/*
 * Binds one delivery-method row: a ConstraintLayout root with a name text, a price text, a
 * selected icon and an arrow icon. inflate creates the row from its layout and passes it to bind,
 * which checks every child, then wraps them and the root in a new instance or throws naming the
 * first missing one.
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

public final class ViewDeliveryMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CustomTextView methodNameTextView;

  @NonNull
  public final CustomTextView methodPriceTextView;

  /**
   * The row root itself, set from the same cast as rootView, so root and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView selectedIconImageView;

  private ViewDeliveryMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CustomTextView methodNameTextView,
      @NonNull CustomTextView methodPriceTextView, @NonNull ConstraintLayout root,
      @NonNull ImageView selectedIconImageView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.methodNameTextView = methodNameTextView;
    this.methodPriceTextView = methodPriceTextView;
    this.root = root;
    this.selectedIconImageView = selectedIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so bind receives the row root, not the parent. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_delivery_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the throw after the block reports exactly the child that
    // was null.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.methodNameTextView;
      CustomTextView methodNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (methodNameTextView == null) {
        break missingId;
      }

      id = R.id.methodPriceTextView;
      CustomTextView methodPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (methodPriceTextView == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup. A non-ConstraintLayout root throws
      // ClassCastException even when all children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.selectedIconImageView;
      ImageView selectedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconImageView == null) {
        break missingId;
      }

      // Returned only after all four child lookups found a view.
      return new ViewDeliveryMethodItemBinding((ConstraintLayout) rootView, arrowImageView,
          methodNameTextView, methodPriceTextView, root, selectedIconImageView);
    }
    // The resource name of the unfound ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
