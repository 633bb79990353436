/*
 * Binds the parcel tracking list item. inflate builds R.layout.list_item_parcel_tracking and
 * passes it to bind, which finds the arrow image and the package id text by id and wraps them,
 * with the root, in an instance. bind throws on the first missing child and needs a
 * ConstraintLayout root, which also serves as parcelTrackingConstraintLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ListItemParcelTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView packageIdTextView;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout parcelTrackingConstraintLayout;

  private ListItemParcelTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView packageIdTextView,
      @NonNull ConstraintLayout parcelTrackingConstraintLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.packageIdTextView = packageIdTextView;
    this.parcelTrackingConstraintLayout = parcelTrackingConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemParcelTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attachment goes through addView, so the
   * item root, not parent, is what gets bound. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ListItemParcelTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_parcel_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemParcelTrackingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id is updated before every lookup, so a break leaves it holding the id of the missing view
    // for the message below.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.packageIdTextView;
      TextView packageIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageIdTextView == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a missing child is reported before a wrong root
      // type could throw ClassCastException.
      ConstraintLayout parcelTrackingConstraintLayout = (ConstraintLayout) rootView;

      return new ListItemParcelTrackingBinding((ConstraintLayout) rootView, arrowImageView,
          packageIdTextView, parcelTrackingConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
