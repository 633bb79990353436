/*
 * Binds the view_inactive_product_item layout, a ConstraintLayout root holding three
 * CustomTextViews for count, name and price. Either inflate call leads to bind, which requires all
 * three ids before it constructs the holder.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewInactiveProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView countTextView;

  @NonNull
  public final CustomTextView nameTextView;

  @NonNull
  public final CustomTextView priceTextView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ViewInactiveProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView countTextView, @NonNull CustomTextView nameTextView,
      @NonNull CustomTextView priceTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInactiveProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInactiveProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when asked, and
    // bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.view_inactive_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInactiveProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view. For example, a layout with
    // countTextView and nameTextView but no priceTextView reaches the third check and reports
    // priceTextView.
    missingId: {
      id = R.id.countTextView;
      CustomTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      CustomTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException at this point.
      return new ViewInactiveProductItemBinding((ConstraintLayout) rootView, countTextView,
          nameTextView, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
