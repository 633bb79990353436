/*
 * Binds the PIN code dialog layout to typed references for its title, text input container, edit
 * field and cancel and save buttons. The inflate overloads both pass their freshly inflated root
 * to bind, which searches for each required child in a fixed order. If any lookup fails, bind
 * throws instead of returning a partial binding, so every public field of a built object is
 * non-null. The root view is exposed twice, once through getRoot and once as rootConstraintLayout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class DialogPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final TextInputLayout inputContainer;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final CustomTextView mainTitleTextView;

  /**
   * Holds the very same object as rootView, because bind casts the root itself instead of
   * searching for a child with this name.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView saveButton;

  private DialogPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView cancelButton, @NonNull TextInputLayout inputContainer,
      @NonNull TextInputEditText inputEditText, @NonNull CustomTextView mainTitleTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.inputContainer = inputContainer;
    this.inputEditText = inputEditText;
    this.mainTitleTextView = mainTitleTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent: the layout is inflated detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below rather than done by the inflater; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is assigned just before every search, so after a break it names the first absent view;
    // the order cancel, container, edit text, title, save decides which one is reported when
    // several are missing.
    missingId: {
      id = R.id.cancelButton;
      CustomTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      TextInputLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.saveButton;
      CustomTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Both the first and the sixth argument are the root, giving rootView and
      // rootConstraintLayout one shared instance.
      return new DialogPinCodeBinding((ConstraintLayout) rootView, cancelButton, inputContainer,
          inputEditText, mainTitleTextView, rootConstraintLayout, saveButton);
    }
    // Converts the failed id into its resource name so the exception message names the view, for
    // example ending in id/saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
