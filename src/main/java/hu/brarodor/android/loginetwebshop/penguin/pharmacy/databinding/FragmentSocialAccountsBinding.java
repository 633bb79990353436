/*
 * Holds typed references to the social accounts layout: a ScrollView root and ten views below it,
 * among them two delete text views, two containers with description text, a LoginButton and a
 * CustomButton. inflate builds the hierarchy and passes its root to bind, which looks up each view
 * by id in a fixed order. bind either hands all ten to the private constructor or throws naming
 * the first id it could not find. Because every field is final and non-null, callers may use any
 * of them without checks once an instance exists.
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

import com.facebook.login.widget.LoginButton;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentSocialAccountsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView deleteFacebookTextView;

  @NonNull
  public final CustomTextView deleteGoogleTextView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout facebookContainer;

  @NonNull
  public final CustomTextView facebookDescriptionTextView;

  @NonNull
  public final ConstraintLayout googleContainer;

  @NonNull
  public final CustomTextView googleDescriptionTextView;

  @NonNull
  public final LoginButton loginFacebookButton;

  @NonNull
  public final CustomButton loginGoogleButton;

  /**
   * Found by id below the root, so it is a separate view from rootView, not the root cast to
   * another type.
   */
  @NonNull
  public final LinearLayout rootLinearLayout;

  /**
   * Private so that only bind, after confirming every view, can construct the binding; arguments
   * are stored as given.
   */
  private FragmentSocialAccountsBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView deleteFacebookTextView,
      @NonNull CustomTextView deleteGoogleTextView, @NonNull View divider,
      @NonNull ConstraintLayout facebookContainer,
      @NonNull CustomTextView facebookDescriptionTextView,
      @NonNull ConstraintLayout googleContainer,
      @NonNull CustomTextView googleDescriptionTextView,
      @NonNull LoginButton loginFacebookButton, @NonNull CustomButton loginGoogleButton,
      @NonNull LinearLayout rootLinearLayout) {
    this.rootView = rootView;
    this.deleteFacebookTextView = deleteFacebookTextView;
    this.deleteGoogleTextView = deleteGoogleTextView;
    this.divider = divider;
    this.facebookContainer = facebookContainer;
    this.facebookDescriptionTextView = facebookDescriptionTextView;
    this.googleContainer = googleContainer;
    this.googleDescriptionTextView = googleDescriptionTextView;
    this.loginFacebookButton = loginFacebookButton;
    this.loginGoogleButton = loginGoogleButton;
    this.rootLinearLayout = rootLinearLayout;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent, when given, only supplies layout
    // params, and the root is added below if asked.
    View root = inflater.inflate(R.layout.fragment_social_accounts, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so callers must
      // pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialAccountsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a failed lookup leaves it naming that view. Example: if
    // deleteFacebookTextView and deleteGoogleTextView resolve but divider does not, id holds
    // R.id.divider and control skips to the exception; later ids are never checked.
    missingId: {
      id = R.id.deleteFacebookTextView;
      CustomTextView deleteFacebookTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteFacebookTextView == null) {
        break missingId;
      }

      id = R.id.deleteGoogleTextView;
      CustomTextView deleteGoogleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteGoogleTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.facebookContainer;
      ConstraintLayout facebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (facebookContainer == null) {
        break missingId;
      }

      id = R.id.facebookDescriptionTextView;
      CustomTextView facebookDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (facebookDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.googleContainer;
      ConstraintLayout googleContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleContainer == null) {
        break missingId;
      }

      id = R.id.googleDescriptionTextView;
      CustomTextView googleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (googleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.loginFacebookButton;
      // The generic lookup casts to LoginButton at this assignment, so a different view class
      // under this id throws ClassCastException rather than breaking out.
      LoginButton loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.loginGoogleButton;
      CustomButton loginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleButton == null) {
        break missingId;
      }

      id = R.id.rootLinearLayout;
      LinearLayout rootLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups succeed, and throws ClassCastException if
      // the root is not a ScrollView.
      return new FragmentSocialAccountsBinding((ScrollView) rootView, deleteFacebookTextView,
          deleteGoogleTextView, divider, facebookContainer, facebookDescriptionTextView,
          googleContainer, googleDescriptionTextView, loginFacebookButton, loginGoogleButton,
          rootLinearLayout);
    }
    // Converts the numeric id left by the failed step into its resource name, so the exception
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
