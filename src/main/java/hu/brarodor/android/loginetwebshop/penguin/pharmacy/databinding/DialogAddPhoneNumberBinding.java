/*
 * Holds typed references to the views of the add-phone-number dialog, so callers reach them
 * without repeated id lookups. Callers get an instance from inflate, which inflates
 * R.layout.dialog_add_phone_number and hands its root to bind, or by calling bind on a view that
 * is already inflated. bind resolves ten children by id, uses the root itself as
 * rootConstraintLayout, and either returns a fully populated binding or throws. Each view field is
 * final and is set once in the private constructor.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputLayout;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class DialogAddPhoneNumberBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes the same cast view here and to
   * rootConstraintLayout, so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final CustomTextView countryCodeTextView;

  @NonNull
  public final CustomTextView mainTitleTextView;

  @NonNull
  public final FrameLayout overlayFrameLayout;

  @NonNull
  public final AppCompatSpinner phoneNumberProviderSpinner;

  @NonNull
  public final CustomTextInputEditText phoneNumberTextInputEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberTextInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView saveButton;

  @NonNull
  public final CustomTextView subTitleTextView;

  /**
   * Private, so instances come only from bind, which returns only after every lookup gave a
   * non-null view.
   */
  private DialogAddPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView cancelButton, @NonNull CustomTextView countryCodeTextView,
      @NonNull CustomTextView mainTitleTextView, @NonNull FrameLayout overlayFrameLayout,
      @NonNull AppCompatSpinner phoneNumberProviderSpinner,
      @NonNull CustomTextInputEditText phoneNumberTextInputEditText,
      @NonNull CustomTextInputLayout phoneNumberTextInputLayout, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView saveButton,
      @NonNull CustomTextView subTitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.countryCodeTextView = countryCodeTextView;
    this.mainTitleTextView = mainTitleTextView;
    this.overlayFrameLayout = overlayFrameLayout;
    this.phoneNumberProviderSpinner = phoneNumberProviderSpinner;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.progressBar = progressBar;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saveButton = saveButton;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container; use the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout parameters; attachment is false here,
    // so inflate returns the layout's own root rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.dialog_add_phone_number, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below while id still
    // holds the id that failed; reaching the return means every lookup found its view.
    missingId: {
      id = R.id.cancelButton;
      CustomTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.countryCodeTextView;
      CustomTextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.overlayFrameLayout;
      FrameLayout overlayFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrameLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberProviderSpinner;
      AppCompatSpinner phoneNumberProviderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberProviderSpinner == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputEditText;
      CustomTextInputEditText phoneNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputLayout;
      CustomTextInputLayout phoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself serves as rootConstraintLayout and needs no lookup; this cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.saveButton;
      CustomTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      CustomTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      return new DialogAddPhoneNumberBinding((ConstraintLayout) rootView, cancelButton,
          countryCodeTextView, mainTitleTextView, overlayFrameLayout, phoneNumberProviderSpinner,
          phoneNumberTextInputEditText, phoneNumberTextInputLayout, progressBar,
          rootConstraintLayout, saveButton, subTitleTextView);
    }
    // Example: if the first seven views exist but progressBar does not, id is R.id.progressBar at
    // the break, so the message names that resource, and saveButton and subTitleTextView are never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
