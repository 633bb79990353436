/*
 * Binds the key features layout: a ConstraintLayout root holding a divider, an expand container,
 * an icon, title and list, a view-details icon and label, and a navigating container with its
 * image and label. Both inflate methods end in bind, which resolves all ten children by id in a
 * fixed order. It either returns a binding holding every one of them or throws on the first one
 * absent. Nothing is looked up again afterwards, so each field keeps pointing at the view found at
 * bind time.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProductKeyFeaturesBinding implements ViewBinding {
  /**
   * The inflated root; rootConstraintLayout holds the same instance, so either field reaches it,
   * but only this one backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout expandContainerConstraintLayout;

  @NonNull
  public final ImageView keyFeaturesIconImageView;

  @NonNull
  public final RecyclerView keyFeaturesRecyclerView;

  @NonNull
  public final CustomTextView keyFeaturesTitleTextView;

  @NonNull
  public final ImageView keyFeaturesViewDetailsIconImageView;

  @NonNull
  public final CustomTextView keyFeaturesViewDetailsTextView;

  @NonNull
  public final ConstraintLayout navigatingContainerConstraintLayout;

  @NonNull
  public final ImageView navigatingImageView;

  @NonNull
  public final CustomTextView navigationLabelTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Reached only from bind, which has already found every view passed in, so no argument is null
   * here.
   */
  private ViewProductKeyFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull ConstraintLayout expandContainerConstraintLayout,
      @NonNull ImageView keyFeaturesIconImageView, @NonNull RecyclerView keyFeaturesRecyclerView,
      @NonNull CustomTextView keyFeaturesTitleTextView,
      @NonNull ImageView keyFeaturesViewDetailsIconImageView,
      @NonNull CustomTextView keyFeaturesViewDetailsTextView,
      @NonNull ConstraintLayout navigatingContainerConstraintLayout,
      @NonNull ImageView navigatingImageView, @NonNull CustomTextView navigationLabelTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.expandContainerConstraintLayout = expandContainerConstraintLayout;
    this.keyFeaturesIconImageView = keyFeaturesIconImageView;
    this.keyFeaturesRecyclerView = keyFeaturesRecyclerView;
    this.keyFeaturesTitleTextView = keyFeaturesTitleTextView;
    this.keyFeaturesViewDetailsIconImageView = keyFeaturesViewDetailsIconImageView;
    this.keyFeaturesViewDetailsTextView = keyFeaturesViewDetailsTextView;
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

  @NonNull
  public static ViewProductKeyFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductKeyFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent; parent only supplies layout params. With attachToParent true the caller must pass a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_product_key_features, parent, false);
    if (attachToParent) {
      // The child is added after inflation so that the layout root, not the parent, is what bind
      // receives below.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductKeyFeaturesBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dividerView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view with this id is found.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so after a break id holds the first missing view in
      // this order. If both this container and the recycler view were absent, only this container
      // would be reported.
      id = R.id.expandContainerConstraintLayout;
      ConstraintLayout expandContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.keyFeaturesIconImageView;
      ImageView keyFeaturesIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (keyFeaturesIconImageView == null) {
        break missingId;
      }

      id = R.id.keyFeaturesRecyclerView;
      RecyclerView keyFeaturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (keyFeaturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.keyFeaturesTitleTextView;
      CustomTextView keyFeaturesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyFeaturesTitleTextView == null) {
        break missingId;
      }

      id = R.id.keyFeaturesViewDetailsIconImageView;
      ImageView keyFeaturesViewDetailsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (keyFeaturesViewDetailsIconImageView == null) {
        break missingId;
      }

      id = R.id.keyFeaturesViewDetailsTextView;
      CustomTextView keyFeaturesViewDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyFeaturesViewDetailsTextView == null) {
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

      // The root is cast as is; a root of another type throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProductKeyFeaturesBinding((ConstraintLayout) rootView, dividerView,
          expandContainerConstraintLayout, keyFeaturesIconImageView, keyFeaturesRecyclerView,
          keyFeaturesTitleTextView, keyFeaturesViewDetailsIconImageView,
          keyFeaturesViewDetailsTextView, navigatingContainerConstraintLayout, navigatingImageView,
          navigationLabelTextView, rootConstraintLayout);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/navigatingImageView for the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
