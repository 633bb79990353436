/*
 * Binds the view_product_replacement layout: an arrow image, an icon image and a title text under
 * a ConstraintLayout root. bind finds the three children by id and builds the binding. The inflate
 * overloads inflate the layout and then call bind, so a new view and an existing one are checked
 * the same way.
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

public final class ViewProductReplacementBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root for this field and for rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CustomTextView keyFeaturesTitleTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewProductReplacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ImageView iconImageView,
      @NonNull CustomTextView keyFeaturesTitleTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.iconImageView = iconImageView;
    this.keyFeaturesTitleTextView = keyFeaturesTitleTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params only, and the root is attached afterwards by addView when
   * attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static ViewProductReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductReplacementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Writing id before each search means that a break leaves it naming the view not found. The
    // order is arrowImageView, iconImageView, keyFeaturesTitleTextView, and the first absent one
    // wins.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.keyFeaturesTitleTextView;
      CustomTextView keyFeaturesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyFeaturesTitleTextView == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup is needed. The cast throws ClassCastException
      // if the layout root is some other view type.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProductReplacementBinding((ConstraintLayout) rootView, arrowImageView,
          iconImageView, keyFeaturesTitleTextView, rootConstraintLayout);
    }
    // Builds the message from the failing id's resource name, e.g. a missing iconImageView gives a
    // name ending in id/iconImageView, and the method throws NullPointerException instead of
    // returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
