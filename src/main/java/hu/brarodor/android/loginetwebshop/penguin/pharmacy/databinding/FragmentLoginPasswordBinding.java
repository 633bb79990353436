/*
 * Gives typed access to the password login screen: a ScrollView root wrapping a ConstraintLayout
 * with email, title and hint text views, the password input layout and field, a forgotten-password
 * text and the login button. The inflate methods build the layout and pass its root to bind. bind
 * looks up the eight children by ID in a fixed order and throws on the first one that is absent.
 * The root is exposed twice, through getRoot and as the public rootScrollView, and both refer to
 * the same ScrollView.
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

public final class FragmentLoginPasswordBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. It is the same instance as rootScrollView, because bind
   * passes the cast root view for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final CustomTextView emailTextView;

  @NonNull
  public final CustomTextView forgottenPasswordTextView;

  @NonNull
  public final CustomButton loginButton;

  @NonNull
  public final CustomTextView mainPageTitleTextView;

  @NonNull
  public final CustomTextView passwordHintTextView;

  @NonNull
  public final CustomTextInputEditText passwordTextInputEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  /**
   * This view is not found by ID. bind fills it by casting the root view itself, so it always
   * equals getRoot().
   */
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument.
   */
  private FragmentLoginPasswordBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout containerConstraintLayout,
      @NonNull CustomTextView emailTextView, @NonNull CustomTextView forgottenPasswordTextView,
      @NonNull CustomButton loginButton, @NonNull CustomTextView mainPageTitleTextView,
      @NonNull CustomTextView passwordHintTextView,
      @NonNull CustomTextInputEditText passwordTextInputEditText,
      @NonNull CustomTextInputLayout passwordTextInputLayout,
      @NonNull ScrollView rootScrollView) {
    this.rootView = rootView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.emailTextView = emailTextView;
    this.forgottenPasswordTextView = forgottenPasswordTextView;
    this.loginButton = loginButton;
    this.mainPageTitleTextView = mainPageTitleTextView;
    this.passwordHintTextView = passwordHintTextView;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // It passes a null parent with no attachment, so the root is inflated standalone and the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand, so the inflater returns the
    // ScrollView root that bind expects rather than the parent. A true attachToParent needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this labelled block leaves id on the first
    // view that could not be found. Views checked later in the block are never examined.
    missingId: {
      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      CustomTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordTextView;
      CustomTextView forgottenPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordTextView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      CustomButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mainPageTitleTextView;
      CustomTextView mainPageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainPageTitleTextView == null) {
        break missingId;
      }

      id = R.id.passwordHintTextView;
      CustomTextView passwordHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintTextView == null) {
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

      // The cast runs only after all eight lookups succeed, so a missing child is reported before
      // a wrong root type. If the root is not a ScrollView, this line throws a ClassCastException
      // instead of the missing-ID error.
      ScrollView rootScrollView = (ScrollView) rootView;

      return new FragmentLoginPasswordBinding((ScrollView) rootView, containerConstraintLayout,
          emailTextView, forgottenPasswordTextView, loginButton, mainPageTitleTextView,
          passwordHintTextView, passwordTextInputEditText, passwordTextInputLayout,
          rootScrollView);
    }
    // Example: if only the login button is missing, the first three lookups succeed and id is left
    // at R.id.loginButton. The exception names that view, and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
