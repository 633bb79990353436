/*
 * Gives typed access to the view_review_item layout: a RelativeLayout root around a
 * ConstraintLayout container, a SimpleRatingBar and labels for user name, post date and review
 * content. inflate builds the tree and passes it to bind, which looks up the five children by id
 * in a fixed order. Any missing child stops the lookups and raises an exception naming it, so a
 * returned binding has all fields set.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewReviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final CustomTextView postDateTextView;

  /**
   * The rating widget comes from an imported library. bind fails with ClassCastException if the
   * view under R.id.ratingBar is of another class.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final CustomTextView reviewContentTextView;

  @NonNull
  public final CustomTextView userNameTextView;

  private ViewReviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerConstraintLayout, @NonNull CustomTextView postDateTextView,
      @NonNull SimpleRatingBar ratingBar, @NonNull CustomTextView reviewContentTextView,
      @NonNull CustomTextView userNameTextView) {
    this.rootView = rootView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.postDateTextView = postDateTextView;
    this.ratingBar = ratingBar;
    this.reviewContentTextView = reviewContentTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so that the layout root, not the parent, comes back for
    // bind.
    View root = inflater.inflate(R.layout.view_review_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.postDateTextView;
      CustomTextView postDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (postDateTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewContentTextView;
      CustomTextView reviewContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      CustomTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The root is only cast, not looked up, and no field besides rootView keeps it. A root that
      // is not a RelativeLayout throws ClassCastException.
      return new ViewReviewItemBinding((RelativeLayout) rootView, containerConstraintLayout,
          postDateTextView, ratingBar, reviewContentTextView, userNameTextView);
    }
    // Only reached by a break. With postDateTextView absent, the container lookup has already
    // passed and id holds R.id.postDateTextView, which getResourceName turns into its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
