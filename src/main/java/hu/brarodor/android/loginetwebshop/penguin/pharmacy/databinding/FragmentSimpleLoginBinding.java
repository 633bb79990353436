/*
 * Binds the simple login layout to typed fields so callers reach its views without repeated
 * lookups. A caller gets an instance from inflate, which builds the hierarchy and hands its root
 * to bind, or calls bind on a root it already has. bind resolves every required view by id, and
 * only a complete set reaches the private constructor. All references are final, so the object
 * always reflects the hierarchy as it was when bind ran. A layout lacking any required id makes
 * bind throw rather than return a partial binding.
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

public final class FragmentSimpleLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind passes the same root object here and to
   * rootScrollView, so both fields hold one view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final CustomTextInputEditText emailTextInputEditText;

  @NonNull
  public final CustomTextInputLayout emailTextInputLayout;

  @NonNull
  public final LinearLayout fragmentSocialLoginContainer;

  @NonNull
  public final CustomTextView hintTextView;

  @NonNull
  public final CustomTextView mainPageTitleTextView;

  @NonNull
  public final CustomButton nextButton;

  /**
   * Not found by lookup: bind casts the root itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Private so that bind, after every lookup has succeeded, is the only place an instance is
   * created; each argument is stored unchanged.
   */
  private FragmentSimpleLoginBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout containerConstraintLayout,
      @NonNull CustomTextInputEditText emailTextInputEditText,
      @NonNull CustomTextInputLayout emailTextInputLayout,
      @NonNull LinearLayout fragmentSocialLoginContainer, @NonNull CustomTextView hintTextView,
      @NonNull CustomTextView mainPageTitleTextView, @NonNull CustomButton nextButton,
      @NonNull ScrollView rootScrollView) {
    this.rootView = rootView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.fragmentSocialLoginContainer = fragmentSocialLoginContainer;
    this.hintTextView = hintTextView;
    this.mainPageTitleTextView = mainPageTitleTextView;
    this.nextButton = nextButton;
    this.rootScrollView = rootScrollView;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is still used to build layout
    // params for the root. Attaching separately below lets bind run on the same root in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_simple_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; a null parent
      // here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a null result leaves id naming that view, and the
    // lookup order decides which id is reported when several are missing. Example: if only
    // emailTextInputLayout is absent, the first two lookups succeed, id is left at
    // R.id.emailTextInputLayout and control jumps past the return.
    missingId: {
      id = R.id.containerConstraintLayout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException instead of
      // yielding null.
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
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

      id = R.id.fragment_social_login_container;
      LinearLayout fragmentSocialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSocialLoginContainer == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      CustomTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.mainPageTitleTextView;
      CustomTextView mainPageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainPageTitleTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CustomButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // No lookup and no id change: the cast throws ClassCastException if the root is not a
      // ScrollView.
      ScrollView rootScrollView = (ScrollView) rootView;

      return new FragmentSimpleLoginBinding((ScrollView) rootView, containerConstraintLayout,
          emailTextInputEditText, emailTextInputLayout, fragmentSocialLoginContainer, hintTextView,
          mainPageTitleTextView, nextButton, rootScrollView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, for example ending in id/nextButton rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
