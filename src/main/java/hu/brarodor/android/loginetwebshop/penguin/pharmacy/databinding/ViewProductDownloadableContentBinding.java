/*
 * Wraps one inflated downloadable-content layout with typed references to three children and the
 * root, built by bind either directly or through inflate. bind throws an exception naming the
 * first absent id unless all three children are found. rootView and rootConstraintLayout are the
 * same object.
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
 * ViewBinding class for simplified access to views in view_product_downloadable_content.xml.
 */
public final class ViewProductDownloadableContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView titleTextView;

  /**
   * Private; only bind builds instances, and only once every lookup has succeeded.
   */
  private ViewProductDownloadableContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ImageView downloadImageView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.downloadImageView = downloadImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDownloadableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent by hand when asked, so parent must be non-null
   * if attachToParent is true.
   */
  @NonNull
  public static ViewProductDownloadableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_downloadable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a null result breaks out with the failing id still in
   * id.
   */
  @NonNull
  public static ViewProductDownloadableContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      // Cast between lookups, so a root that is not a ConstraintLayout throws a ClassCastException
      // before titleTextView is checked, even if titleTextView is also missing.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewProductDownloadableContentBinding((ConstraintLayout) rootView, arrowImageView,
          downloadImageView, rootConstraintLayout, titleTextView);
    }
    // With both image views present and titleTextView absent, id is R.id.titleTextView and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
