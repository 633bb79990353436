/*
 * Wraps an inflated contact-info layout and exposes its fourteen required child views as non-null
 * public fields, so callers never repeat the id lookups themselves. Either inflate overload builds
 * the view tree and hands it to bind. bind searches for every child under the root and calls the
 * private constructor only after all of them are found, so a tree lacking any of them never yields
 * an instance. An instance holds nothing but these view references, and getRoot hands back the
 * same root that bind received.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Final, with a private constructor, so bind and the inflate methods that call it are the only
 * ways to get an instance.
 */
public final class LayoutContactInfoContentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it was given. A root of any other class
   * fails that cast with ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor. bind passes only views it
   * found, so none of them is null after construction.
   */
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

  @NonNull
  public final CustomTextInputEditText lastNameTextInputEditText;

  @NonNull
  public final CustomTextInputLayout lastNameTextInputLayout;

  @NonNull
  public final AppCompatSpinner phoneNumberProviderSpinner;

  @NonNull
  public final CustomTextInputEditText phoneNumberTextInputEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberTextInputLayout;

  @NonNull
  public final CustomButton saveContactInfoButton;

  @NonNull
  public final AppCompatSpinner titleSelectorSpinner;

  @NonNull
  public final CustomTextInputEditText vatCodeTextInputEditText;

  @NonNull
  public final CustomTextInputLayout vatCodeTextInputLayout;

  /**
   * Only bind calls this. The CustomTextInputEditText and CustomTextInputLayout parameters each
   * repeat five times, so swapping two of them still compiles but wires the wrong view into a
   * field. Keep the argument order in bind matched to this list.
   */
  private LayoutContactInfoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView countryCodeTextView,
      @NonNull CustomTextInputEditText emailTextInputEditText,
      @NonNull CustomTextInputLayout emailTextInputLayout,
      @NonNull CustomTextInputEditText firstNameTextInputEditText,
      @NonNull CustomTextInputLayout firstNameTextInputLayout,
      @NonNull CustomTextInputEditText lastNameTextInputEditText,
      @NonNull CustomTextInputLayout lastNameTextInputLayout,
      @NonNull AppCompatSpinner phoneNumberProviderSpinner,
      @NonNull CustomTextInputEditText phoneNumberTextInputEditText,
      @NonNull CustomTextInputLayout phoneNumberTextInputLayout,
      @NonNull CustomButton saveContactInfoButton, @NonNull AppCompatSpinner titleSelectorSpinner,
      @NonNull CustomTextInputEditText vatCodeTextInputEditText,
      @NonNull CustomTextInputLayout vatCodeTextInputLayout) {
    this.rootView = rootView;
    this.countryCodeTextView = countryCodeTextView;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstNameTextInputEditText = firstNameTextInputEditText;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.lastNameTextInputEditText = lastNameTextInputEditText;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.phoneNumberProviderSpinner = phoneNumberProviderSpinner;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.saveContactInfoButton = saveContactInfoButton;
    this.titleSelectorSpinner = titleSelectorSpinner;
    this.vatCodeTextInputEditText = vatCodeTextInputEditText;
    this.vatCodeTextInputLayout = vatCodeTextInputLayout;
  }

  /**
   * Returns the stored reference, which is the very view bind received, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from a parent. Callers
   * that need those should use the three-argument form.
   */
  @NonNull
  public static LayoutContactInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent. When parent is given, it still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.layout_contact_info_content, parent, false);
    // Attaching is done here instead. If attachToParent is true, parent must be non-null,
    // otherwise addView throws NullPointerException. addView also runs before bind, so if bind
    // then throws, the tree stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree that has countryCodeTextView and emailTextInputEditText but no
   * emailTextInputLayout makes the third lookup return null. The block is left with id equal to
   * R.id.emailTextInputLayout, and the remaining eleven views are never searched.
   */
  @NonNull
  public static LayoutContactInfoContentBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; on the first missing one, id names it.
    int id;
    // Leaving this labeled block by break skips the return, so reaching the code after the block
    // always means a lookup failed.
    missingId: {
      id = R.id.countryCodeTextView;
      // findChildViewById is generic, so its result is cast to the declared type at the
      // assignment. A view that has this id but a different class throws ClassCastException
      // instead of being treated as missing.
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

      id = R.id.saveContactInfoButton;
      CustomButton saveContactInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (saveContactInfoButton == null) {
        break missingId;
      }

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

      // The root is cast only after all fourteen lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // error.
      return new LayoutContactInfoContentBinding((ConstraintLayout) rootView, countryCodeTextView,
          emailTextInputEditText, emailTextInputLayout, firstNameTextInputEditText,
          firstNameTextInputLayout, lastNameTextInputEditText, lastNameTextInputLayout,
          phoneNumberProviderSpinner, phoneNumberTextInputEditText, phoneNumberTextInputLayout,
          saveContactInfoButton, titleSelectorSpinner, vatCodeTextInputEditText,
          vatCodeTextInputLayout);
    }
    // getResourceName turns the int id into its package:type/entry form, ending for instance in
    // id/emailTextInputLayout. It throws Resources.NotFoundException if the resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate methods either return a complete binding or throw.
    // Neither ever returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
