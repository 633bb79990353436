/*
 * Binds the view_product_rating layout. bind finds the arrow image, the jump-to-review text and
 * the rating bar under a root view and stores them, with the root cast to ConstraintLayout, in the
 * binding's final fields. The inflate overloads create the layout and then pass it through the
 * same bind.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProductRatingBinding implements ViewBinding {
  /**
   * The same object as rootConstraintLayout, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CustomTextView jumpToReviewTextView;

  @NonNull
  public final SimpleRatingBar productRatingBar;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewProductRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CustomTextView jumpToReviewTextView,
      @NonNull SimpleRatingBar productRatingBar, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.jumpToReviewTextView = jumpToReviewTextView;
    this.productRatingBar = productRatingBar;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the root is added by hand
   * afterwards. attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ViewProductRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out leaves it set to the missing view's id.
    // The order is arrowImageView, then jumpToReviewTextView, then productRatingBar, and the first
    // absent one is the one reported.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.jumpToReviewTextView;
      CustomTextView jumpToReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (jumpToReviewTextView == null) {
        break missingId;
      }

      id = R.id.productRatingBar;
      SimpleRatingBar productRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productRatingBar == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no null check. A root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProductRatingBinding((ConstraintLayout) rootView, arrowImageView,
          jumpToReviewTextView, productRatingBar, rootConstraintLayout);
    }
    // Converts the failing id to its resource name for the message, e.g. a missing
    // productRatingBar yields a name ending in id/productRatingBar, thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
