/*
 * Inflates or wraps the add-coupon dialog layout and exposes its ConstraintLayout root with a
 * title, a subtitle, a text input container and its edit field, and cancel and save controls typed
 * as custom text views. Both inflate overloads end in bind, which resolves each id in order. bind
 * returns a fully populated binding or throws, naming the first view it did not find.
 * rootConstraintLayout and getRoot() refer to one and the same view.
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

public final class DialogAddCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final TextInputLayout inputContainer;

  /**
   * Found by its own id, independently of inputContainer, so both ids must exist in the layout.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final CustomTextView mainTitleTextView;

  /**
   * Same object as rootView; bind obtains it by a cast, not an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView saveButton;

  @NonNull
  public final CustomTextView subTitleTextView;

  /**
   * Reached only from bind, after all six child lookups have returned non-null.
   */
  private DialogAddCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView cancelButton, @NonNull TextInputLayout inputContainer,
      @NonNull TextInputEditText inputEditText, @NonNull CustomTextView mainTitleTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView saveButton,
      @NonNull CustomTextView subTitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.inputContainer = inputContainer;
    this.inputEditText = inputEditText;
    this.mainTitleTextView = mainTitleTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saveButton = saveButton;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the dialog view unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate hand back the dialog's root rather than parent, which is
    // what bind must search. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCouponBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which problem is reported. A layout missing mainTitleTextView
    // throws the missing-view exception before the root cast is ever tried.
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

      // Runs only after four lookups succeed. A root of another type then fails with
      // ClassCastException, not the missing-view message.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.saveButton;
      CustomTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      CustomTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      return new DialogAddCouponBinding((ConstraintLayout) rootView, cancelButton, inputContainer,
          inputEditText, mainTitleTextView, rootConstraintLayout, saveButton, subTitleTextView);
    }
    // For example, if only subTitleTextView is absent, the five earlier steps pass. The message
    // then ends with the "id/subTitleTextView" part of the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
