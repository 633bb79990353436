/*
 * Binds the view_add_social_account_dialog layout, exposing email and password inputs with their
 * layouts, title and subtitle text, and cancel and save controls typed as CustomTextView. Either
 * inflate overload feeds the new view into bind. bind resolves the children in a fixed order and
 * throws NullPointerException naming the first one it cannot find. The root ConstraintLayout is
 * reachable both through getRoot() and through rootConstraintLayout, which are the same object.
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputLayout;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * ViewAddSocialAccountDialogBinding binding entity from view.
 */
public final class ViewAddSocialAccountDialogBinding implements ViewBinding {
  /**
   * Shared with rootConstraintLayout; both come from the same cast of the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final CustomTextInputEditText emailTextInputEditText;

  @NonNull
  public final CustomTextInputLayout emailTextInputLayout;

  @NonNull
  public final CustomTextView mainTitleTextView;

  @NonNull
  public final CustomTextInputEditText passwordTextInputEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  /**
   * Not found by id: bind assigns the cast root view, so this equals getRoot() rather than being a
   * nested layout.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView saveButton;

  @NonNull
  public final CustomTextView subTitleTextView;

  private ViewAddSocialAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView cancelButton,
      @NonNull CustomTextInputEditText emailTextInputEditText,
      @NonNull CustomTextInputLayout emailTextInputLayout,
      @NonNull CustomTextView mainTitleTextView,
      @NonNull CustomTextInputEditText passwordTextInputEditText,
      @NonNull CustomTextInputLayout passwordTextInputLayout,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView saveButton,
      @NonNull CustomTextView subTitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.mainTitleTextView = mainTitleTextView;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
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
  public static ViewAddSocialAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller places getRoot() into a view
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddSocialAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the view is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_add_social_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddSocialAccountDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run cancelButton, the email pair, the title, the password pair, then saveButton and
    // subTitleTextView. id is set before each one, so if both saveButton and subTitleTextView are
    // missing, id is R.id.saveButton at the break and only that name is reported.
    missingId: {
      id = R.id.cancelButton;
      CustomTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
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

      // Placed between lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // only when the six earlier children exist; otherwise the missing-view error comes first.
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

      return new ViewAddSocialAccountDialogBinding((ConstraintLayout) rootView, cancelButton,
          emailTextInputEditText, emailTextInputLayout, mainTitleTextView, passwordTextInputEditText,
          passwordTextInputLayout, rootConstraintLayout, saveButton, subTitleTextView);
    }
    // Runs only after a break, converting the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
