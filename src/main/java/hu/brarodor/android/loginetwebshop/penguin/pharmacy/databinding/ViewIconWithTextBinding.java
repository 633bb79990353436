/*
 * Wraps the inflated view_icon_with_text tree so callers reach its ConstraintLayout root, icon
 * ImageView and CustomTextView label through fields instead of repeated lookups. Both inflate
 * overloads end in bind, which checks each child id in turn and either builds the holder or throws
 * an exception naming the first absent id.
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

public final class ViewIconWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CustomTextView labelTextView;

  /**
   * Holds the same object as rootView, because bind casts the root once for each of the two
   * fields.
   */
  @NonNull
  public final ConstraintLayout rootLinearLayout;

  private ViewIconWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull CustomTextView labelTextView,
      @NonNull ConstraintLayout rootLinearLayout) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root rather than the parent, which bind needs.
    // The parent is still passed so the root's layout attributes turn into matching layout params.
    View root = inflater.inflate(R.layout.view_icon_with_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconWithTextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so a break leaves the failing id for the message
    // below. For example, a layout without labelTextView passes the icon check, sets id to
    // R.id.labelTextView, gets null and breaks.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      CustomTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      ConstraintLayout rootLinearLayout = (ConstraintLayout) rootView;

      return new ViewIconWithTextBinding((ConstraintLayout) rootView, iconImageView, labelTextView,
          rootLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
