/*
 * Binds the product name layout, giving typed access to the product name, skuTextView, status icon
 * and status text views plus the root. inflate creates the layout and passes the root to bind,
 * which finds four children in order and throws a NullPointerException naming the first one
 * missing. Here the root is a ConstraintLayout, and the private root field and
 * rootConstraintLayout refer to the same view.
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

public final class ViewProductNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView skuTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final CustomTextView statusTextView;

  /**
   * Private; bind is the only caller, after each child has been found.
   */
  private ViewProductNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView productNameTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView skuTextView,
      @NonNull ImageView statusImageView, @NonNull CustomTextView statusTextView) {
    this.rootView = rootView;
    this.productNameTextView = productNameTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.skuTextView = skuTextView;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied; the caller attaches the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout's own root; attaching then happens
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductNameBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      // Cast right after the first lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before skuTextView and the status views are checked.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.skuTextView;
      CustomTextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      CustomTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new ViewProductNameBinding((ConstraintLayout) rootView, productNameTextView,
          rootConstraintLayout, skuTextView, statusImageView, statusTextView);
    }
    // Converts the last tried ID into its resource name for the message, for example one ending in
    // id/statusTextView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
