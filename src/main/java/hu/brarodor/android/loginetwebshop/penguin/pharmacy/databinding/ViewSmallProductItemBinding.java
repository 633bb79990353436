/*
 * Gives direct references to the views of R.layout.view_small_product_item. The inflate overloads
 * create the tree, and bind resolves the image view and the CustomTextView by id below the root,
 * then casts the root to ConstraintLayout. The fields reference the live views themselves, so
 * changes made through them show in the layout at once. Lookups run in field order and stop at the
 * first absent view, which bind reports by throwing.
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

@SuppressWarnings("all")
public final class ViewSmallProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewSmallProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImageView, @NonNull CustomTextView productNameTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates detached and with no parent, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind's input the layout root itself; an
    // attached inflate would return the parent instead.
    View root = inflater.inflate(R.layout.view_small_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallProductItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewSmallProductItemBinding((ConstraintLayout) rootView, productImageView,
          productNameTextView, rootConstraintLayout);
    }
    // The message uses the entry name, not the number. For example, it shows productNameTextView's
    // name when only the image view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
