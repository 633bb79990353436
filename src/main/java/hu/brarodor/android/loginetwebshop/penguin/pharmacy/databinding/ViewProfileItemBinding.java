/*
 * Binds the view_profile_item layout: a ConstraintLayout row with an icon on each side and a label
 * text between them. Callers either inflate a fresh row or bind an existing view; in both cases
 * bind performs the id lookups and hands the results to the private constructor. Every public
 * field is final and set once, so a binding stays tied to the view tree it was created from.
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

public final class ViewProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconOnLeftImageView;

  @NonNull
  public final ImageView iconOnRightImageView;

  @NonNull
  public final CustomTextView itemLabelTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconOnLeftImageView, @NonNull ImageView iconOnRightImageView,
      @NonNull CustomTextView itemLabelTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.iconOnLeftImageView = iconOnLeftImageView;
    this.iconOnRightImageView = iconOnRightImageView;
    this.itemLabelTextView = itemLabelTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would make it return the parent instead of the row, so the row is
    // added by hand after inflating.
    View root = inflater.inflate(R.layout.view_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups are checked in the order left icon, right icon, label; the first null
    // jumps past the return to the error path with id naming that view.
    missingId: {
      id = R.id.iconOnLeftImageView;
      ImageView iconOnLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconOnLeftImageView == null) {
        break missingId;
      }

      id = R.id.iconOnRightImageView;
      ImageView iconOnRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconOnRightImageView == null) {
        break missingId;
      }

      id = R.id.itemLabelTextView;
      CustomTextView itemLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelTextView == null) {
        break missingId;
      }

      // No search is needed for this field because it is the root itself; it shares identity with
      // rootView.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProfileItemBinding((ConstraintLayout) rootView, iconOnLeftImageView,
          iconOnRightImageView, itemLabelTextView, rootConstraintLayout);
    }
    // Reached only through a break above, where id was set to the failing lookup just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
