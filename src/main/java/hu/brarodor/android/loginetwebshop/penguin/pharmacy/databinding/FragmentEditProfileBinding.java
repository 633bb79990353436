/*
 * Binds the views of the fragment_edit_profile layout, whose root is a ScrollView, to typed final
 * fields. These cover five text inputs with their layouts, two spinners, a country code label, two
 * buttons and an inner ConstraintLayout. inflate builds the layout and hands its root to bind, or
 * bind is called directly on an inflated view. bind checks each required view in a fixed order
 * before the private constructor runs, so a returned binding never has a null field. Otherwise it
 * throws, naming the first missing view.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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

/**
 * Instances come only from bind. Fields are public and final, so callers read views directly, and
 * the references stay fixed after binding.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Identical to scrollView, because bind passes the root view for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView countryCodeTextView;

  @NonNull
  public final CustomButton deleteProfileButton;

  @NonNull
  public final CustomTextInputEditText emailTextInputEditText;

  @NonNull
  public final CustomTextInputLayout emailTextInputLayout;

  @NonNull
  public final CustomTextInputEditText firstNameTextInputEditText;

  @NonNull
  public final CustomTextInputLayout firstNameTextInputLayout;

  @NonNull
  public final CustomTextInputEditText lastNameTextInputEditText;

  @NonNull
  public final CustomTextInputLayout lastNameTextInputLayout;

  @NonNull
  public final CustomButton modifyPersonalInfoButton;

  @NonNull
  public final AppCompatSpinner phoneNumberProviderSpinner;

  @NonNull
  public final CustomTextInputEditText phoneNumberTextInputEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberTextInputLayout;

  /**
   * Found among the root's descendants by id, so it is a separate view from the ScrollView root,
   * not another name for it.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Obtained by casting the root instead of by an id lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSpinner titleSelectorSpinner;

  @NonNull
  public final CustomTextInputEditText vatCodeTextInputEditText;

  @NonNull
  public final CustomTextInputLayout vatCodeTextInputLayout;

  /**
   * Only stores references and performs no checks; it relies on bind having verified each view
   * first.
   */
  private FragmentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView countryCodeTextView, @NonNull CustomButton deleteProfileButton,
      @NonNull CustomTextInputEditText emailTextInputEditText,
      @NonNull CustomTextInputLayout emailTextInputLayout,
      @NonNull CustomTextInputEditText firstNameTextInputEditText,
      @NonNull CustomTextInputLayout firstNameTextInputLayout,
      @NonNull CustomTextInputEditText lastNameTextInputEditText,
      @NonNull CustomTextInputLayout lastNameTextInputLayout,
      @NonNull CustomButton modifyPersonalInfoButton,
      @NonNull AppCompatSpinner phoneNumberProviderSpinner,
      @NonNull CustomTextInputEditText phoneNumberTextInputEditText,
      @NonNull CustomTextInputLayout phoneNumberTextInputLayout,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull ScrollView scrollView,
      @NonNull AppCompatSpinner titleSelectorSpinner,
      @NonNull CustomTextInputEditText vatCodeTextInputEditText,
      @NonNull CustomTextInputLayout vatCodeTextInputLayout) {
    this.rootView = rootView;
    this.countryCodeTextView = countryCodeTextView;
    this.deleteProfileButton = deleteProfileButton;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstNameTextInputEditText = firstNameTextInputEditText;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.lastNameTextInputEditText = lastNameTextInputEditText;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.modifyPersonalInfoButton = modifyPersonalInfoButton;
    this.phoneNumberProviderSpinner = phoneNumberProviderSpinner;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.rootConstraintLayout = rootConstraintLayout;
    this.scrollView = scrollView;
    this.titleSelectorSpinner = titleSelectorSpinner;
    this.vatCodeTextInputEditText = vatCodeTextInputEditText;
    this.vatCodeTextInputLayout = vatCodeTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater applies no parent-derived layout params to the root and
   * attaches it nowhere.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root for bind, not the parent. The
    // parent only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // attachToParent of true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still identifies the view that was not
    // found.
    int id;
    // Sixteen lookups run in order, and a null result breaks out of the block with id still set.
    // For example, if firstNameTextInputLayout is absent, the five lookups before it succeed, the
    // sixth breaks, and the remaining ten are never performed.
    missingId: {
      id = R.id.countryCodeTextView;
      CustomTextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.deleteProfileButton;
      CustomButton deleteProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfileButton == null) {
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

      id = R.id.modifyPersonalInfoButton;
      CustomButton modifyPersonalInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyPersonalInfoButton == null) {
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

      // The layout must give the inner ConstraintLayout this id, because this lookup, not the root
      // cast, supplies rootConstraintLayout.
      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. It runs only after the first thirteen lookups pass, and a
      // root that is not a ScrollView throws ClassCastException here, before titleSelectorSpinner
      // and the views after it are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.titleSelectorSpinner;
      AppCompatSpinner titleSelectorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectorSpinner == null) {
        break missingId;
      }

      id = R.id.vatCodeTextInputEditText;
      CustomTextInputEditText vatCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (vatCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.vatCodeTextInputLayout;
      CustomTextInputLayout vatCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vatCodeTextInputLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as scrollView, so getRoot and the scrollView
      // field return the same view.
      return new FragmentEditProfileBinding((ScrollView) rootView, countryCodeTextView,
          deleteProfileButton, emailTextInputEditText, emailTextInputLayout,
          firstNameTextInputEditText, firstNameTextInputLayout, lastNameTextInputEditText,
          lastNameTextInputLayout, modifyPersonalInfoButton, phoneNumberProviderSpinner,
          phoneNumberTextInputEditText, phoneNumberTextInputLayout, rootConstraintLayout, scrollView,
          titleSelectorSpinner, vatCodeTextInputEditText, vatCodeTextInputLayout);
    }
    // Runs only after a break. getResourceName turns the stored id into its full resource name;
    // for example, the message ends in id/vatCodeTextInputLayout when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it escapes bind and both inflate overloads to whichever caller asked for the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
