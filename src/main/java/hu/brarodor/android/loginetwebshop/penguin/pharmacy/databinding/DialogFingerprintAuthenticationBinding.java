/*
 * Binds the fingerprint-authentication dialog layout to typed fields: a cancel view, an ImageView,
 * a title, a subtitle and the root. inflate inflates R.layout.dialog_fingerprint_authentication,
 * attaches it to a parent only when asked, and passes the root to bind. bind resolves the four
 * children by id in turn and either returns a binding or throws with the name of the first missing
 * id.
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

public final class DialogFingerprintAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView cancelButton;

  /**
   * Unlike the other views here this is a plain ImageView, so the lookup in bind requires the view
   * with this id to be an ImageView.
   */
  @NonNull
  public final ImageView fingerprintImageView;

  @NonNull
  public final CustomTextView mainTitleTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView subTitleTextView;

  private DialogFingerprintAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView cancelButton, @NonNull ImageView fingerprintImageView,
      @NonNull CustomTextView mainTitleTextView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CustomTextView subTitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.fingerprintImageView = fingerprintImageView;
    this.mainTitleTextView = mainTitleTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root that bind needs; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_fingerprint_authentication, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintAuthenticationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Every failed lookup breaks to the throw below; id keeps the id of the view that was not
    // found.
    missingId: {
      id = R.id.cancelButton;
      CustomTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fingerprintImageView;
      // findChildViewById is generic, so the assignment inserts a cast; a view with this id of
      // another type throws ClassCastException instead of the missing-view error.
      ImageView fingerprintImageView = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintImageView == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      // The root doubles as rootConstraintLayout; the cast throws ClassCastException if the root
      // is another type.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.subTitleTextView;
      CustomTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      return new DialogFingerprintAuthenticationBinding((ConstraintLayout) rootView, cancelButton,
          fingerprintImageView, mainTitleTextView, rootConstraintLayout, subTitleTextView);
    }
    // Example: a layout without mainTitleTextView breaks with id equal to R.id.mainTitleTextView,
    // so subTitleTextView is never searched for and the message names the title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
