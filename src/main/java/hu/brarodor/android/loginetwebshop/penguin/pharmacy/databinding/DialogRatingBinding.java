/*
 * Binds the rating dialog layout to typed references for a star rating bar, a text field, title
 * and subtitle, the later and OK buttons, and the button container. A binding is produced only
 * through bind, which both inflate overloads call with the root they inflate. bind checks seven
 * children in turn and throws on the first one it cannot find, so every field of a built object is
 * non-null. The root is a LinearLayout and appears both as the private rootView and as the public
 * rootLinearLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class DialogRatingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Rating bar widget from the SimpleRatingBar library, found under the root by its id.
   */
  @NonNull
  public final SimpleRatingBar appRatingBar;

  @NonNull
  public final ConstraintLayout buttonContainerConstraintLayout;

  @NonNull
  public final CustomTextView laterButton;

  @NonNull
  public final CustomTextView mainTitleTextView;

  @NonNull
  public final CustomTextView okButton;

  @NonNull
  public final TextInputEditText ratingTextInputEditText;

  /**
   * Same instance as rootView, taken from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final CustomTextView subTitleTextView;

  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull SimpleRatingBar appRatingBar,
      @NonNull ConstraintLayout buttonContainerConstraintLayout,
      @NonNull CustomTextView laterButton, @NonNull CustomTextView mainTitleTextView,
      @NonNull CustomTextView okButton, @NonNull TextInputEditText ratingTextInputEditText,
      @NonNull LinearLayout rootLinearLayout, @NonNull CustomTextView subTitleTextView) {
    this.rootView = rootView;
    this.appRatingBar = appRatingBar;
    this.buttonContainerConstraintLayout = buttonContainerConstraintLayout;
    this.laterButton = laterButton;
    this.mainTitleTextView = mainTitleTextView;
    this.okButton = okButton;
    this.ratingTextInputEditText = ratingTextInputEditText;
    this.rootLinearLayout = rootLinearLayout;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog root starts detached and gets no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The label gives one exit point for all seven failing lookups; because id is written before
    // each search, it still holds the failing id at the break.
    missingId: {
      id = R.id.appRatingBar;
      SimpleRatingBar appRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (appRatingBar == null) {
        break missingId;
      }

      id = R.id.buttonContainerConstraintLayout;
      ConstraintLayout buttonContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.laterButton;
      CustomTextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      CustomTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ratingTextInputEditText;
      TextInputEditText ratingTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextInputEditText == null) {
        break missingId;
      }

      // A cast with no lookup, so id keeps the previous value and no break can happen here; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      id = R.id.subTitleTextView;
      CustomTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // All seven child lookups succeeded to get here; rootView and rootLinearLayout receive the
      // same root object.
      return new DialogRatingBinding((LinearLayout) rootView, appRatingBar,
          buttonContainerConstraintLayout, laterButton, mainTitleTextView, okButton,
          ratingTextInputEditText, rootLinearLayout, subTitleTextView);
    }
    // The resource name of the last tried id makes the message specific, for example ending in
    // id/subTitleTextView when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
