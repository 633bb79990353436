/*
 * Binds the review layout, whose root is a ScrollView, to typed fields for its buttons, labels,
 * product header, rating bar, review text input and inner constraint layout. The inflate overloads
 * build the tree from R.layout.fragment_review, attach it to a parent only on request, and pass
 * the root to bind. bind finds all nine views by id in a fixed order. It either returns an
 * instance with every field set or throws NullPointerException naming the first id it could not
 * find.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductHeaderView;

/**
 * A view Bindings osztálya.
 */
public final class FragmentReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView. Unlike constraintLayout in FragmentSearchBinding,
   * rootConstraintLayout below is a separate child found by id, not this view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton cancelButton;

  @NonNull
  public final CustomButton deleteReviewButton;

  @NonNull
  public final CustomTextView editLabelTextView;

  @NonNull
  public final ProductHeaderView productHeaderView;

  /**
   * Typed as the library class SimpleRatingBar, so callers use that class's API to read and set
   * the rating.
   */
  @NonNull
  public final SimpleRatingBar productRatingBar;

  @NonNull
  public final CustomTextView ratingLabelTextView;

  /**
   * The only input field here; it is typed as the Material TextInputEditText, not as the
   * CustomTextInputEditText used in the registration binding.
   */
  @NonNull
  public final TextInputEditText reviewTextInputEditText;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomButton sendButton;

  /**
   * Private; only bind calls it, after all nine lookups have returned views.
   */
  private FragmentReviewBinding(@NonNull ScrollView rootView, @NonNull CustomButton cancelButton,
      @NonNull CustomButton deleteReviewButton, @NonNull CustomTextView editLabelTextView,
      @NonNull ProductHeaderView productHeaderView, @NonNull SimpleRatingBar productRatingBar,
      @NonNull CustomTextView ratingLabelTextView,
      @NonNull TextInputEditText reviewTextInputEditText,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomButton sendButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteReviewButton = deleteReviewButton;
    this.editLabelTextView = editLabelTextView;
    this.productHeaderView = productHeaderView;
    this.productRatingBar = productRatingBar;
    this.ratingLabelTextView = ratingLabelTextView;
    this.reviewTextInputEditText = reviewTextInputEditText;
    this.rootConstraintLayout = rootConstraintLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the ScrollView root that bind casts. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if productRatingBar is missing, the first four lookups succeed, id holds
    // R.id.productRatingBar when the block is left, and the exception message names that id.
    missingId: {
      id = R.id.cancelButton;
      CustomButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteReviewButton;
      CustomButton deleteReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteReviewButton == null) {
        break missingId;
      }

      id = R.id.editLabelTextView;
      CustomTextView editLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (editLabelTextView == null) {
        break missingId;
      }

      id = R.id.productHeaderView;
      ProductHeaderView productHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderView == null) {
        break missingId;
      }

      id = R.id.productRatingBar;
      SimpleRatingBar productRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productRatingBar == null) {
        break missingId;
      }

      id = R.id.ratingLabelTextView;
      CustomTextView ratingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelTextView == null) {
        break missingId;
      }

      id = R.id.reviewTextInputEditText;
      TextInputEditText reviewTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextInputEditText == null) {
        break missingId;
      }

      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      CustomButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The ScrollView cast runs only here, after every lookup. A root of another type therefore
      // passes all nine lookups and then fails with ClassCastException.
      return new FragmentReviewBinding((ScrollView) rootView, cancelButton, deleteReviewButton,
          editLabelTextView, productHeaderView, productRatingBar, ratingLabelTextView,
          reviewTextInputEditText, rootConstraintLayout, sendButton);
    }
    // getResourceName turns the id left by the failed lookup into its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
