/*
 * Binds the views of the fragment_detailed_login layout, whose root is a ScrollView, to typed
 * final fields. inflate builds the layout and hands its root to bind, or bind is called directly
 * on a view that is already inflated. bind resolves every required view by id before the private
 * constructor runs. It then either returns a binding whose fields are all set or throws, naming
 * the first view it could not find, so code holding a binding can use each field without null
 * checks.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * Instances come only from bind, through the private constructor, and every field is final, so the
 * set of views cannot change once a binding exists.
 */
public final class FragmentDetailedLoginBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as rootScrollView, because bind passes the one root view
   * for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CustomTextInputEditText emailTextInputEditText;

  @NonNull
  public final CustomTextInputLayout emailTextInputLayout;

  @NonNull
  public final CustomTextView forgottenPasswordTextView;

  @NonNull
  public final LinearLayout fragmentSocialLoginContainer;

  @NonNull
  public final CustomButton loginButton;

  @NonNull
  public final CustomTextInputEditText passwordTextInputEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  @NonNull
  public final CustomButton registrationButton;

  /**
   * Not looked up by id: bind obtains it by casting the root, so it is the root itself rather than
   * one of its descendants.
   */
  @NonNull
  public final ScrollView rootScrollView;

  private FragmentDetailedLoginBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout containerConstraintLayout, @NonNull View dividerView,
      @NonNull CustomTextInputEditText emailTextInputEditText,
      @NonNull CustomTextInputLayout emailTextInputLayout,
      @NonNull CustomTextView forgottenPasswordTextView,
      @NonNull LinearLayout fragmentSocialLoginContainer, @NonNull CustomButton loginButton,
      @NonNull CustomTextInputEditText passwordTextInputEditText,
      @NonNull CustomTextInputLayout passwordTextInputLayout,
      @NonNull CustomButton registrationButton, @NonNull ScrollView rootScrollView) {
    this.rootView = rootView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.dividerView = dividerView;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgottenPasswordTextView = forgottenPasswordTextView;
    this.fragmentSocialLoginContainer = fragmentSocialLoginContainer;
    this.loginButton = loginButton;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.registrationButton = registrationButton;
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater applies no parent-derived layout params to the root, and the
   * root is not attached anywhere.
   */
  @NonNull
  public static FragmentDetailedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the inflated root itself, which bind
    // needs; with true it would return the parent instead. The parent here only supplies layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_detailed_login, parent, false);
    // An attachToParent of true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedLoginBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, when a break leaves the block, it still holds the id
    // of the view that was not found.
    int id;
    // Lookups run in a fixed order, and the first view that is not found breaks out of this block.
    // Later views are never examined, so at most one missing id is reported. Reaching the return
    // means all ten child lookups succeeded.
    missingId: {
      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      CustomTextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      CustomTextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordTextView;
      CustomTextView forgottenPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordTextView == null) {
        break missingId;
      }

      id = R.id.fragment_social_login_container;
      LinearLayout fragmentSocialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSocialLoginContainer == null) {
        break missingId;
      }

      id = R.id.loginButton;
      CustomButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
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

      // This cast runs only after every lookup has passed, so a missing child is reported before a
      // root of the wrong type, which would raise ClassCastException here.
      ScrollView rootScrollView = (ScrollView) rootView;

      return new FragmentDetailedLoginBinding((ScrollView) rootView, containerConstraintLayout,
          dividerView, emailTextInputEditText, emailTextInputLayout, forgottenPasswordTextView,
          fragmentSocialLoginContainer, loginButton, passwordTextInputEditText,
          passwordTextInputLayout, registrationButton, rootScrollView);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name; for example, if only dividerView is missing, the message ends in
    // id/dividerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both inflate overloads as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
