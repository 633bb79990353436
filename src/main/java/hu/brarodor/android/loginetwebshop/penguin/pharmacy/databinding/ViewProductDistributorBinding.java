/*
 * Wraps one inflated product-distributor layout with typed references to five children and the
 * root. inflate builds the tree and passes it to bind. bind finds each child by id and either
 * returns the binding or throws an exception naming the first missing id. rootView and
 * rootConstraintLayout refer to the same ConstraintLayout.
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
 * ViewBinding class for simplified access to views in view_product_distributor.xml.
 */
public final class ViewProductDistributorBinding implements ViewBinding {
  /**
   * Backing field for getRoot; filled from the same cast as rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView descriptionContentTextView;

  @NonNull
  public final ConstraintLayout distributorContentContainerConstraintLayout;

  @NonNull
  public final ImageView distributorIconImageView;

  @NonNull
  public final CustomTextView distributorTitleTextView;

  @NonNull
  public final ImageView expandImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private; reached only from bind, after all five lookups have returned non-null views.
   */
  private ViewProductDistributorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView descriptionContentTextView,
      @NonNull ConstraintLayout distributorContentContainerConstraintLayout,
      @NonNull ImageView distributorIconImageView, @NonNull CustomTextView distributorTitleTextView,
      @NonNull ImageView expandImageView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.descriptionContentTextView = descriptionContentTextView;
    this.distributorContentContainerConstraintLayout = distributorContentContainerConstraintLayout;
    this.distributorIconImageView = distributorIconImageView;
    this.distributorTitleTextView = distributorTitleTextView;
    this.expandImageView = expandImageView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand afterwards, so the returned binding always wraps the
   * inflated root and not parent. An attachToParent of true needs a non-null parent.
   */
  @NonNull
  public static ViewProductDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_distributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each of the five lookups, so when one returns null the break carries the
   * failing id out to the error message below.
   */
  @NonNull
  public static ViewProductDistributorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionContentTextView;
      CustomTextView descriptionContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContentTextView == null) {
        break missingId;
      }

      id = R.id.distributorContentContainerConstraintLayout;
      ConstraintLayout distributorContentContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (distributorContentContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.distributorIconImageView;
      ImageView distributorIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (distributorIconImageView == null) {
        break missingId;
      }

      id = R.id.distributorTitleTextView;
      CustomTextView distributorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (distributorTitleTextView == null) {
        break missingId;
      }

      id = R.id.expandImageView;
      ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandImageView == null) {
        break missingId;
      }

      // Cast only after all lookups, so missing children are reported before a root of the wrong
      // class raises a ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProductDistributorBinding((ConstraintLayout) rootView,
          descriptionContentTextView, distributorContentContainerConstraintLayout,
          distributorIconImageView, distributorTitleTextView, expandImageView,
          rootConstraintLayout);
    }
    // If only expandImageView is absent, the first four lookups pass, id is R.id.expandImageView,
    // and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
