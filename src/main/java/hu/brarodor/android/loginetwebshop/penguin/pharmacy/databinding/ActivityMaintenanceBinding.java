/*
 * Ties the activity_maintenance layout to typed fields for its action button, guideline, logo
 * image and two text views. The inflate overloads inflate the layout detached, attach it only when
 * attachToParent is true, and then pass the root to bind. bind finds each child by id in a fixed
 * order and builds the binding only if all five are found, otherwise it throws with the resource
 * name of the first missing id.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton actionButton;

  /**
   * The guideline is required like the visible views, so a layout without it fails in bind even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CustomTextView mainTitleTextView;

  @NonNull
  public final CustomTextView subTitleTextView;

  private ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton actionButton, @NonNull Guideline guideline,
      @NonNull ImageView logoImageView, @NonNull CustomTextView mainTitleTextView,
      @NonNull CustomTextView subTitleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.logoImageView = logoImageView;
    this.mainTitleTextView = mainTitleTextView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // The lookups run in field order, so if the guideline and the logo are both missing, the error
    // reports the guideline.
    missingId: {
      id = R.id.actionButton;
      CustomButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      CustomTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a root of
      // another type throws ClassCastException at this point.
      return new ActivityMaintenanceBinding((ConstraintLayout) rootView, actionButton, guideline,
          logoImageView, mainTitleTextView, subTitleTextView);
    }
    // The failing id is read from the variable id, which holds the last id tried before the break,
    // and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
