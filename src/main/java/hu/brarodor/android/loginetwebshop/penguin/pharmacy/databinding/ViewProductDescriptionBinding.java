/*
 * Wraps one inflated product-description layout and holds typed references to its views, so
 * callers need no repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id and either returns the binding or throws an
 * exception naming the first id it could not find. The root is kept twice, privately for getRoot
 * and publicly as rootConstraintLayout, and both point to the same ConstraintLayout.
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

/**
 * ViewBinding class for simplified access to views in view_product_description.xml.
 */
public final class ViewProductDescriptionBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind passes the same cast root here and
   * to rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView descriptionContentTextView;

  @NonNull
  public final ImageView descriptionIconImageView;

  @NonNull
  public final CustomTextView descriptionTitleTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout expandContainerConstraintLayout;

  @NonNull
  public final ImageView expandImageView;

  @NonNull
  public final CustomTextView expandLabelTextView;

  @NonNull
  public final ConstraintLayout navigatingContainerConstraintLayout;

  @NonNull
  public final ImageView navigatingImageView;

  @NonNull
  public final CustomTextView navigationLabelTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private, so bind is the only way to get an instance; bind calls it only after every lookup has
   * returned a view, which keeps each public field non-null.
   */
  private ViewProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView descriptionContentTextView,
      @NonNull ImageView descriptionIconImageView, @NonNull CustomTextView descriptionTitleTextView,
      @NonNull View dividerView, @NonNull ConstraintLayout expandContainerConstraintLayout,
      @NonNull ImageView expandImageView, @NonNull CustomTextView expandLabelTextView,
      @NonNull ConstraintLayout navigatingContainerConstraintLayout,
      @NonNull ImageView navigatingImageView, @NonNull CustomTextView navigationLabelTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.descriptionContentTextView = descriptionContentTextView;
    this.descriptionIconImageView = descriptionIconImageView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.dividerView = dividerView;
    this.expandContainerConstraintLayout = expandContainerConstraintLayout;
    this.expandImageView = expandImageView;
    this.expandLabelTextView = expandLabelTextView;
    this.navigatingContainerConstraintLayout = navigatingContainerConstraintLayout;
    this.navigatingImageView = navigatingImageView;
    this.navigationLabelTextView = navigationLabelTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached for the caller to add.
   */
  @NonNull
  public static ViewProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the new root rather than
    // the parent; a given parent still supplies layout params. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten required children of rootView in a fixed order and stops at the first one
   * that is absent. id is reassigned before every lookup, so on a break it still holds the id that
   * failed.
   */
  @NonNull
  public static ViewProductDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and falls through to the throw below; only the success path
    // returns from inside it.
    missingId: {
      id = R.id.descriptionContentTextView;
      CustomTextView descriptionContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContentTextView == null) {
        break missingId;
      }

      id = R.id.descriptionIconImageView;
      ImageView descriptionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIconImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTextView;
      CustomTextView descriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.expandContainerConstraintLayout;
      ConstraintLayout expandContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.expandImageView;
      ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandImageView == null) {
        break missingId;
      }

      id = R.id.expandLabelTextView;
      CustomTextView expandLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandLabelTextView == null) {
        break missingId;
      }

      id = R.id.navigatingContainerConstraintLayout;
      ConstraintLayout navigatingContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigatingContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.navigatingImageView;
      ImageView navigatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (navigatingImageView == null) {
        break missingId;
      }

      id = R.id.navigationLabelTextView;
      CustomTextView navigationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationLabelTextView == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProductDescriptionBinding((ConstraintLayout) rootView,
          descriptionContentTextView, descriptionIconImageView, descriptionTitleTextView,
          dividerView, expandContainerConstraintLayout, expandImageView, expandLabelTextView,
          navigatingContainerConstraintLayout, navigatingImageView, navigationLabelTextView,
          rootConstraintLayout);
    }
    // If dividerView is the first absent child, id is R.id.dividerView here, and the message ends
    // with its name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
