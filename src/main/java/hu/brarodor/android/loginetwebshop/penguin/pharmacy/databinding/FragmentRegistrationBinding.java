/*
 * Wraps one inflated registration layout and exposes its views as typed final fields, so callers
 * need no id lookups of their own. Either inflate method builds the tree from
 * R.layout.fragment_registration, adds it to a parent only on request, and passes the root to
 * bind. bind can also be called directly on a tree built elsewhere. It resolves every required
 * view in one fixed order, then either returns a fully populated instance through the private
 * constructor or throws, so an instance never holds a null field. The layout root must be a
 * FrameLayout, because both bind and getRoot rely on that type.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputLayout;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.TermsAndConditionsView;

/**
 * A view Bindings osztálya.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * The top of the view tree handed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Edit text fields and input layout fields come in pairs that share a prefix: confirm password,
   * email, first name, last name, loyalty card code, password and phone number. Each half of a
   * pair has its own id and is looked up on its own in bind, so a layout that lacks either half
   * fails the whole bind.
   */
  @NonNull
  public final CustomTextInputEditText confirmPasswordTextInputEditText;

  @NonNull
  public final CustomTextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final CustomTextView countryCodeTextView;

  @NonNull
  public final CustomTextInputEditText emailTextInputEditText;

  @NonNull
  public final CustomTextInputLayout emailTextInputLayout;

  @NonNull
  public final CustomTextInputEditText firstNameTextInputEditText;

  @NonNull
  public final CustomTextInputLayout firstNameTextInputLayout;

  /**
   * Its id, fragment_social_login_container, is the only id in this class written with
   * underscores; the field name is its camel-case form, so search for the underscored form in
   * layout files.
   */
  @NonNull
  public final LinearLayout fragmentSocialLoginContainer;

  @NonNull
  public final CustomTextInputEditText lastNameTextInputEditText;

  @NonNull
  public final CustomTextInputLayout lastNameTextInputLayout;

  @NonNull
  public final CustomTextInputEditText loyaltyCardCodeTextInputEditText;

  @NonNull
  public final CustomTextInputLayout loyaltyCardCodeTextInputLayout;

  @NonNull
  public final CustomTextInputEditText passwordTextInputEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  /**
   * This class attaches no adapter or listener to either spinner; callers must do that.
   */
  @NonNull
  public final AppCompatSpinner phoneNumberProviderSpinner;

  @NonNull
  public final CustomTextInputEditText phoneNumberTextInputEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberTextInputLayout;

  @NonNull
  public final CustomButton registrationButton;

  /**
   * Not looked up by id: bind fills it with rootView cast to FrameLayout, so root and getRoot()
   * always return the same view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CustomButton scanBarCodeButton;

  @NonNull
  public final TermsAndConditionsView termsAndConditionsView;

  @NonNull
  public final AppCompatSpinner titleSelectorSpinner;

  /**
   * Private so that only bind can build an instance, and only after every required view has been
   * found; rootView and root receive the same object.
   */
  private FragmentRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextInputEditText confirmPasswordTextInputEditText,
      @NonNull CustomTextInputLayout confirmPasswordTextInputLayout,
      @NonNull ConstraintLayout containerConstraintLayout,
      @NonNull CustomTextView countryCodeTextView,
      @NonNull CustomTextInputEditText emailTextInputEditText,
      @NonNull CustomTextInputLayout emailTextInputLayout,
      @NonNull CustomTextInputEditText firstNameTextInputEditText,
      @NonNull CustomTextInputLayout firstNameTextInputLayout,
      @NonNull LinearLayout fragmentSocialLoginContainer,
      @NonNull CustomTextInputEditText lastNameTextInputEditText,
      @NonNull CustomTextInputLayout lastNameTextInputLayout,
      @NonNull CustomTextInputEditText loyaltyCardCodeTextInputEditText,
      @NonNull CustomTextInputLayout loyaltyCardCodeTextInputLayout,
      @NonNull CustomTextInputEditText passwordTextInputEditText,
      @NonNull CustomTextInputLayout passwordTextInputLayout,
      @NonNull AppCompatSpinner phoneNumberProviderSpinner,
      @NonNull CustomTextInputEditText phoneNumberTextInputEditText,
      @NonNull CustomTextInputLayout phoneNumberTextInputLayout,
      @NonNull CustomButton registrationButton, @NonNull FrameLayout root,
      @NonNull CustomButton scanBarCodeButton, @NonNull TermsAndConditionsView termsAndConditionsView,
      @NonNull AppCompatSpinner titleSelectorSpinner) {
    this.rootView = rootView;
    this.confirmPasswordTextInputEditText = confirmPasswordTextInputEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.containerConstraintLayout = containerConstraintLayout;
    this.countryCodeTextView = countryCodeTextView;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstNameTextInputEditText = firstNameTextInputEditText;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.fragmentSocialLoginContainer = fragmentSocialLoginContainer;
    this.lastNameTextInputEditText = lastNameTextInputEditText;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.loyaltyCardCodeTextInputEditText = loyaltyCardCodeTextInputEditText;
    this.loyaltyCardCodeTextInputLayout = loyaltyCardCodeTextInputLayout;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.phoneNumberProviderSpinner = phoneNumberProviderSpinner;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.registrationButton = registrationButton;
    this.root = root;
    this.scanBarCodeButton = scanBarCodeButton;
    this.termsAndConditionsView = termsAndConditionsView;
    this.titleSelectorSpinner = titleSelectorSpinner;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built without a parent, so no
   * parent-derived layout parameters are created for its root.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when it is false, parent may be null and is only passed to the inflater.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent instead of the layout root, and bind would then cast and search the wrong view.
    // Passing parent still lets the inflater create matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // Attaching here, after inflation, gives the same end state as attachToRoot true, while root
    // still refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout and that contains all twenty-two looked-up views.
   * If the first nineteen lookups succeed, a root of another type fails with ClassCastException at
   * the cast for root.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block, and the code after the block reports
    // whichever id was assigned last. Example: if emailTextInputLayout is absent, the first five
    // lookups succeed, id is left at R.id.emailTextInputLayout, the break skips all later lookups,
    // and the exception names that id.
    missingId: {
      // Assigning id before each lookup is what lets the shared error path name the right view; a
      // new lookup added without this step would report the previous view's id.
      id = R.id.confirmPasswordTextInputEditText;
      // The declared variable type fixes the generic result type. A view that has this id but
      // belongs to another class therefore fails here with ClassCastException; it does not come
      // back as null.
      CustomTextInputEditText confirmPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextInputLayout;
      CustomTextInputLayout confirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.countryCodeTextView;
      CustomTextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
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

      id = R.id.firstNameTextInputEditText;
      CustomTextInputEditText firstNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.firstNameTextInputLayout;
      CustomTextInputLayout firstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_social_login_container;
      LinearLayout fragmentSocialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSocialLoginContainer == null) {
        break missingId;
      }

      id = R.id.lastNameTextInputEditText;
      CustomTextInputEditText lastNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.lastNameTextInputLayout;
      CustomTextInputLayout lastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyCardCodeTextInputEditText;
      CustomTextInputEditText loyaltyCardCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.loyaltyCardCodeTextInputLayout;
      CustomTextInputLayout loyaltyCardCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardCodeTextInputLayout == null) {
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

      id = R.id.registrationButton;
      CustomButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      // No lookup or null check is needed, because this is the tree root itself and cannot be
      // missing. This cast is where a root that is not a FrameLayout fails.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scanBarCodeButton;
      CustomButton scanBarCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanBarCodeButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsView;
      TermsAndConditionsView termsAndConditionsView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsView == null) {
        break missingId;
      }

      id = R.id.titleSelectorSpinner;
      AppCompatSpinner titleSelectorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectorSpinner == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views, which is what backs the @NonNull
      // annotations on the fields.
      return new FragmentRegistrationBinding((FrameLayout) rootView, confirmPasswordTextInputEditText,
          confirmPasswordTextInputLayout, containerConstraintLayout, countryCodeTextView,
          emailTextInputEditText, emailTextInputLayout, firstNameTextInputEditText,
          firstNameTextInputLayout, fragmentSocialLoginContainer, lastNameTextInputEditText,
          lastNameTextInputLayout, loyaltyCardCodeTextInputEditText,
          loyaltyCardCodeTextInputLayout, passwordTextInputEditText, passwordTextInputLayout,
          phoneNumberProviderSpinner, phoneNumberTextInputEditText, phoneNumberTextInputLayout,
          registrationButton, root, scanBarCodeButton, termsAndConditionsView,
          titleSelectorSpinner);
    }
    // Converts the numeric id left by the failed lookup into its full package:id/entry resource
    // name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException instead of producing a null field, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
