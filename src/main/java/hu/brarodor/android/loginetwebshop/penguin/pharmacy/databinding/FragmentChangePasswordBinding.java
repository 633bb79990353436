/*
 * Binds the change password layout, a ScrollView root whose descendants include a
 * ConstraintLayout, three CustomTextInputEditTexts, three CustomTextInputLayouts, two
 * CustomTextViews and a CustomButton. The inflate overloads inflate the layout and pass its root
 * to bind. Bind looks up all ten children by ID and builds the holder. If any lookup fails, bind
 * throws a NullPointerException naming the first missing resource. Here rootConstraintLayout is a
 * separate child found by ID, not the root cast to a type.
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

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputLayout;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton changePasswordButton;

  @NonNull
  public final CustomTextView changePasswordTextView;

  @NonNull
  public final CustomTextInputEditText confirmNewPasswordTextInputEditText;

  @NonNull
  public final CustomTextInputEditText currentPasswordTextInputEditText;

  @NonNull
  public final CustomTextInputLayout currentPasswordTextInputLayout;

  @NonNull
  public final CustomTextView forgottenPasswordTextView;

  @NonNull
  public final CustomTextInputLayout newPasswordTextInputLayout;

  /**
   * A child found by ID under the ScrollView, not the root itself, so it is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextInputEditText textInputEditTextNewPassword;

  @NonNull
  public final CustomTextInputLayout textInputLayoutConfirmNewPassword;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull CustomButton changePasswordButton, @NonNull CustomTextView changePasswordTextView,
      @NonNull CustomTextInputEditText confirmNewPasswordTextInputEditText,
      @NonNull CustomTextInputEditText currentPasswordTextInputEditText,
      @NonNull CustomTextInputLayout currentPasswordTextInputLayout,
      @NonNull CustomTextView forgottenPasswordTextView,
      @NonNull CustomTextInputLayout newPasswordTextInputLayout,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CustomTextInputEditText textInputEditTextNewPassword,
      @NonNull CustomTextInputLayout textInputLayoutConfirmNewPassword) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.changePasswordTextView = changePasswordTextView;
    this.confirmNewPasswordTextInputEditText = confirmNewPasswordTextInputEditText;
    this.currentPasswordTextInputEditText = currentPasswordTextInputEditText;
    this.currentPasswordTextInputLayout = currentPasswordTextInputLayout;
    this.forgottenPasswordTextView = forgottenPasswordTextView;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.rootConstraintLayout = rootConstraintLayout;
    this.textInputEditTextNewPassword = textInputEditTextNewPassword;
    this.textInputLayoutConfirmNewPassword = textInputLayoutConfirmNewPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own ScrollView root for bind. The
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was not found.
    // With none missing, control returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.changePasswordButton;
      CustomButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.changePasswordTextView;
      CustomTextView changePasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTextView == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordTextInputEditText;
      CustomTextInputEditText confirmNewPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordTextInputEditText;
      CustomTextInputEditText currentPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordTextInputLayout;
      CustomTextInputLayout currentPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordTextView;
      CustomTextView forgottenPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordTextView == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInputLayout;
      CustomTextInputLayout newPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputLayout == null) {
        break missingId;
      }

      // The ConstraintLayout is required like the other children. If it is absent, the error names
      // rootConstraintLayout even though the ScrollView root was found.
      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.textInputEditTextNewPassword;
      CustomTextInputEditText textInputEditTextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextNewPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutConfirmNewPassword;
      CustomTextInputLayout textInputLayoutConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmNewPassword == null) {
        break missingId;
      }

      // Only the root is cast here. A top view that is not a ScrollView throws ClassCastException
      // after all ten lookups succeed.
      return new FragmentChangePasswordBinding((ScrollView) rootView, changePasswordButton,
          changePasswordTextView, confirmNewPasswordTextInputEditText,
          currentPasswordTextInputEditText, currentPasswordTextInputLayout,
          forgottenPasswordTextView, newPasswordTextInputLayout, rootConstraintLayout,
          textInputEditTextNewPassword, textInputLayoutConfirmNewPassword);
    }
    // Reached only through a break. getResourceName resolves the failed ID to its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
