/*
 * Binds the social login layout, whose root is a ConstraintLayout, to five typed views: two
 * divider views, a LoginButton, a CustomButton and a hint text view. inflate builds the hierarchy
 * and passes its root to bind; bind resolves the five ids in order and either calls the private
 * constructor with all of them or throws naming the first id not found.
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

import com.facebook.login.widget.LoginButton;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentSocialLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both dividers are typed as plain View, so any view class under these ids is accepted.
   */
  @NonNull
  public final View dividerSocialLeftView;

  @NonNull
  public final View dividerSocialRightView;

  @NonNull
  public final LoginButton loginFacebookButton;

  @NonNull
  public final CustomButton loginGoogleButton;

  @NonNull
  public final CustomTextView socialLoginHintTextView;

  /**
   * Private so that only bind, once all five views are found, can create an instance.
   */
  private FragmentSocialLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerSocialLeftView, @NonNull View dividerSocialRightView,
      @NonNull LoginButton loginFacebookButton, @NonNull CustomButton loginGoogleButton,
      @NonNull CustomTextView socialLoginHintTextView) {
    this.rootView = rootView;
    this.dividerSocialLeftView = dividerSocialLeftView;
    this.dividerSocialRightView = dividerSocialRightView;
    this.loginFacebookButton = loginFacebookButton;
    this.loginGoogleButton = loginGoogleButton;
    this.socialLoginHintTextView = socialLoginHintTextView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; attaching is done separately so bind
    // always sees the same root.
    View root = inflater.inflate(R.layout.fragment_social_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Setting id ahead of every lookup means a null result leaves id naming that view. Example: if
    // loginGoogleButton is absent, the two dividers and loginFacebookButton resolve, id stays
    // R.id.loginGoogleButton and socialLoginHintTextView is never looked up.
    missingId: {
      id = R.id.dividerSocialLeftView;
      View dividerSocialLeftView = ViewBindings.findChildViewById(rootView, id);
      if (dividerSocialLeftView == null) {
        break missingId;
      }

      id = R.id.dividerSocialRightView;
      View dividerSocialRightView = ViewBindings.findChildViewById(rootView, id);
      if (dividerSocialRightView == null) {
        break missingId;
      }

      id = R.id.loginFacebookButton;
      LoginButton loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.loginGoogleButton;
      CustomButton loginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleButton == null) {
        break missingId;
      }

      id = R.id.socialLoginHintTextView;
      CustomTextView socialLoginHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginHintTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout; it runs
      // only after all five lookups succeed.
      return new FragmentSocialLoginBinding((ConstraintLayout) rootView, dividerSocialLeftView,
          dividerSocialRightView, loginFacebookButton, loginGoogleButton, socialLoginHintTextView);
    }
    // getResourceName turns the leftover numeric id into its resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
