/*
 * Holds typed references to the children of the post-registration layout: three answer texts,
 * three bullets, the password and confirm-password inputs with their layouts, the registration
 * button, and the title and question texts. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up every required child by id in a fixed order and builds the
 * binding only when all of them are present. Every field is final and set once by the private
 * constructor, so a binding never changes which views it points at.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * getRoot returns the same ConstraintLayout that rootConstraintLayout exposes.
 */
public final class ViewPostRegistrationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public rootConstraintLayout field refers
   * to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView answer1TextView;

  @NonNull
  public final CustomTextView answer2TextView;

  @NonNull
  public final CustomTextView answer3TextView;

  @NonNull
  public final CustomTextView bullet1;

  @NonNull
  public final CustomTextView bullet2;

  @NonNull
  public final CustomTextView bullet3;

  @NonNull
  public final CustomTextInputEditText confirmPasswordTextInputEditText;

  @NonNull
  public final CustomTextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final CustomTextInputEditText passwordTextInputEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  @NonNull
  public final CustomButton registrationButton;

  @NonNull
  public final CustomTextView registrationQuestionTextView;

  @NonNull
  public final CustomTextView registrationTitleTextView;

  /**
   * Same object as rootView, set from a cast of the root in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewPostRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView answer1TextView, @NonNull CustomTextView answer2TextView,
      @NonNull CustomTextView answer3TextView, @NonNull CustomTextView bullet1,
      @NonNull CustomTextView bullet2, @NonNull CustomTextView bullet3,
      @NonNull CustomTextInputEditText confirmPasswordTextInputEditText,
      @NonNull CustomTextInputLayout confirmPasswordTextInputLayout,
      @NonNull CustomTextInputEditText passwordTextInputEditText,
      @NonNull CustomTextInputLayout passwordTextInputLayout,
      @NonNull CustomButton registrationButton,
      @NonNull CustomTextView registrationQuestionTextView,
      @NonNull CustomTextView registrationTitleTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.answer1TextView = answer1TextView;
    this.answer2TextView = answer2TextView;
    this.answer3TextView = answer3TextView;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.confirmPasswordTextInputEditText = confirmPasswordTextInputEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.registrationButton = registrationButton;
    this.registrationQuestionTextView = registrationQuestionTextView;
    this.registrationTitleTextView = registrationTitleTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ViewPostRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, goes to the inflater with attachment off, so it only supplies layout
   * params; the root is then attached by addView if requested and bound either way.
   */
  @NonNull
  public static ViewPostRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_registration, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child not found under rootView; the root
   * itself must be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ViewPostRegistrationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null, so id holds only the earliest missing
    // view; with bullet1 and bullet3 both absent, the error names bullet1 alone.
    missingId: {
      id = R.id.answer1TextView;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none has this id.
      CustomTextView answer1TextView = ViewBindings.findChildViewById(rootView, id);
      if (answer1TextView == null) {
        break missingId;
      }

      id = R.id.answer2TextView;
      CustomTextView answer2TextView = ViewBindings.findChildViewById(rootView, id);
      if (answer2TextView == null) {
        break missingId;
      }

      id = R.id.answer3TextView;
      CustomTextView answer3TextView = ViewBindings.findChildViewById(rootView, id);
      if (answer3TextView == null) {
        break missingId;
      }

      id = R.id.bullet1;
      CustomTextView bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet2;
      CustomTextView bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.bullet3;
      CustomTextView bullet3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet3 == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextInputEditText;
      CustomTextInputEditText confirmPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextInputLayout;
      CustomTextInputLayout confirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordTextInputEditText;
      CustomTextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      CustomTextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      CustomButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.registrationQuestionTextView;
      CustomTextView registrationQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationQuestionTextView == null) {
        break missingId;
      }

      id = R.id.registrationTitleTextView;
      CustomTextView registrationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitleTextView == null) {
        break missingId;
      }

      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewPostRegistrationBinding((ConstraintLayout) rootView, answer1TextView,
          answer2TextView, answer3TextView, bullet1, bullet2, bullet3,
          confirmPasswordTextInputEditText, confirmPasswordTextInputLayout,
          passwordTextInputEditText, passwordTextInputLayout, registrationButton,
          registrationQuestionTextView, registrationTitleTextView, rootConstraintLayout);
    }
    // Reached only through a break, with id set to the missing view; getResourceName gives the
    // package:type/entry form, so a missing bullet2 reports a message ending in ":id/bullet2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
