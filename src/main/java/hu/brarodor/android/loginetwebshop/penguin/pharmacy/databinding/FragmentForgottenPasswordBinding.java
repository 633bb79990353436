/*
 * Binds the fragment_forgotten_password layout: an email input with its layout wrapper, a hint
 * text and a send button, plus the ConstraintLayout root under two names. Both inflate overloads
 * end in bind, which looks up the four children in order and throws naming the first one absent.
 * Otherwise it constructs the binding, which does not change once built.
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

public final class FragmentForgottenPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextInputEditText emailTextInputEditText;

  @NonNull
  public final CustomTextInputLayout emailTextInputLayout;

  @NonNull
  public final CustomTextView hintTextView;

  /**
   * Holds the very same object as rootView, because bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomButton sendPasswordRequestButton;

  private FragmentForgottenPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextInputEditText emailTextInputEditText,
      @NonNull CustomTextInputLayout emailTextInputLayout, @NonNull CustomTextView hintTextView,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CustomButton sendPasswordRequestButton) {
    this.rootView = rootView;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.hintTextView = hintTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.sendPasswordRequestButton = sendPasswordRequestButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. parent, when given,
    // only shapes layout params, and attaching requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_forgotten_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is emailTextInputEditText, emailTextInputLayout, hintTextView, then
   * sendPasswordRequestButton. The first null ends the labeled block with id still set to that
   * view's id, and the throw then reports it.
   */
  @NonNull
  public static FragmentForgottenPasswordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.hintTextView;
      CustomTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, because findChildViewById only searches
      // below rootView. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the button is even checked.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.sendPasswordRequestButton;
      CustomButton sendPasswordRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPasswordRequestButton == null) {
        break missingId;
      }

      return new FragmentForgottenPasswordBinding((ConstraintLayout) rootView,
          emailTextInputEditText, emailTextInputLayout, hintTextView, rootConstraintLayout,
          sendPasswordRequestButton);
    }
    // Turns the integer id into its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
