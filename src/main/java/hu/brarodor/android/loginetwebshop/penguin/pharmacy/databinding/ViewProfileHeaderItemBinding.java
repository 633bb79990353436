/*
 * Binds the view_profile_header_item layout, a ConstraintLayout root holding a card, a profile
 * picture, name and email texts and a loading spinner. inflate creates the view tree and hands it
 * to bind; bind resolves every child by id and passes them all to the private constructor. The
 * result is either a fully populated instance or an exception, never one with a missing field.
 * getRoot returns the top view for an adapter or parent to attach.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProfileHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView emailTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CustomTextView nameTextView;

  @NonNull
  public final ImageView profilePictureImageView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewProfileHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CustomTextView emailTextView,
      @NonNull ProgressBar loadingProgressBar, @NonNull CustomTextView nameTextView,
      @NonNull ImageView profilePictureImageView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.emailTextView = emailTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.nameTextView = nameTextView;
    this.profilePictureImageView = profilePictureImageView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so any width and
    // height on the root's XML are not applied until a parent assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root receives layout params suited to that parent type,
    // even though attaching is done separately below.
    View root = inflater.inflate(R.layout.view_profile_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view: if emailTextView is missing,
    // id holds R.id.emailTextView and the progress bar, name and picture are never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      CustomTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.profilePictureImageView;
      ImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      // The layout root is itself the rootConstraintLayout view, so it is cast rather than looked
      // up; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProfileHeaderItemBinding((ConstraintLayout) rootView, cardView, emailTextView,
          loadingProgressBar, nameTextView, profilePictureImageView, rootConstraintLayout);
    }
    // getResourceName yields the package:type/entry form, so the message ends with text like
    // id/emailTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
