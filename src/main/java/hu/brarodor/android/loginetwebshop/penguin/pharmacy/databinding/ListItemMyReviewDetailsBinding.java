/*
 * Binds the list_item_my_review_details layout: a product image with its progress bar, a
 * SimpleRatingBar, four CustomTextView fields and a divider. The two inflate overloads funnel into
 * bind, which resolves the eight children in declaration order. The binding is built only when all
 * eight are present; otherwise bind throws NullPointerException with the resource name of the
 * first missing view. The root has no separate alias field here, so it is reached only through
 * getRoot.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ListItemMyReviewDetailsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewProductImage;

  @NonNull
  public final ProgressBar productImageProgressBar;

  /**
   * The lookup result is assigned to this library type, so a view of another class under this ID
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final SimpleRatingBar ratingBarProduct;

  @NonNull
  public final CustomTextView textViewEditReview;

  @NonNull
  public final CustomTextView textViewProductName;

  @NonNull
  public final CustomTextView textViewReviewDate;

  @NonNull
  public final CustomTextView textViewReviewText;

  @NonNull
  public final View viewContentDivider;

  /**
   * Private: instances come only from bind, which checks every child for null before calling this.
   */
  private ListItemMyReviewDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewProductImage, @NonNull ProgressBar productImageProgressBar,
      @NonNull SimpleRatingBar ratingBarProduct, @NonNull CustomTextView textViewEditReview,
      @NonNull CustomTextView textViewProductName, @NonNull CustomTextView textViewReviewDate,
      @NonNull CustomTextView textViewReviewText, @NonNull View viewContentDivider) {
    this.rootView = rootView;
    this.imageViewProductImage = imageViewProductImage;
    this.productImageProgressBar = productImageProgressBar;
    this.ratingBarProduct = ratingBarProduct;
    this.textViewEditReview = textViewEditReview;
    this.textViewProductName = textViewProductName;
    this.textViewReviewDate = textViewReviewDate;
    this.textViewReviewText = textViewReviewText;
    this.viewContentDivider = viewContentDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyReviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only. Attaching is done by addView when requested, and
    // with a null parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_my_review_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyReviewDetailsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break, it identifies exactly the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.imageViewProductImage;
      ImageView imageViewProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProductImage == null) {
        break missingId;
      }

      id = R.id.productImageProgressBar;
      ProgressBar productImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productImageProgressBar == null) {
        break missingId;
      }

      id = R.id.ratingBarProduct;
      SimpleRatingBar ratingBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarProduct == null) {
        break missingId;
      }

      id = R.id.textViewEditReview;
      CustomTextView textViewEditReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditReview == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      CustomTextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewReviewDate;
      CustomTextView textViewReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewDate == null) {
        break missingId;
      }

      id = R.id.textViewReviewText;
      CustomTextView textViewReviewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewText == null) {
        break missingId;
      }

      id = R.id.viewContentDivider;
      View viewContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewContentDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after all eight lookups, so a missing child is
      // reported before a wrong root class would be.
      return new ListItemMyReviewDetailsBinding((RelativeLayout) rootView, imageViewProductImage,
          productImageProgressBar, ratingBarProduct, textViewEditReview, textViewProductName,
          textViewReviewDate, textViewReviewText, viewContentDivider);
    }
    // For example, if both textViewReviewDate and viewContentDivider are missing, only
    // textViewReviewDate is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
