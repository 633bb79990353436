/*
 * Binds the discount flag layout: a ConstraintLayout root with a discount flag image and a
 * percent-value flag made of an image and a CustomTextView. inflate builds the layout and passes
 * it to bind, which finds the three children and wraps them with the root, or throws naming the
 * first one missing. Unlike the other bindings here, it exposes no public field for the root, so
 * getRoot() is the only way to reach it.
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

public final class ViewDiscountedFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView discountFlagImageView;

  @NonNull
  public final ImageView percentValueFlagImageView;

  @NonNull
  public final CustomTextView percentValueFlagTextView;

  private ViewDiscountedFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView discountFlagImageView, @NonNull ImageView percentValueFlagImageView,
      @NonNull CustomTextView percentValueFlagTextView) {
    this.rootView = rootView;
    this.discountFlagImageView = discountFlagImageView;
    this.percentValueFlagImageView = percentValueFlagImageView;
    this.percentValueFlagTextView = percentValueFlagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscountedFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscountedFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. Attaching is done by the
    // addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_discounted_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscountedFlagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result breaks out with id still set to that
    // child's ID.
    missingId: {
      id = R.id.discountFlagImageView;
      ImageView discountFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountFlagImageView == null) {
        break missingId;
      }

      id = R.id.percentValueFlagImageView;
      ImageView percentValueFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (percentValueFlagImageView == null) {
        break missingId;
      }

      id = R.id.percentValueFlagTextView;
      CustomTextView percentValueFlagTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentValueFlagTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. A root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ViewDiscountedFlagBinding((ConstraintLayout) rootView, discountFlagImageView,
          percentValueFlagImageView, percentValueFlagTextView);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
