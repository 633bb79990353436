/*
 * Holds typed references into the view_add_credit_card layout under a RelativeLayout root. It
 * covers the card name and number input fields with their wrapping layouts, a title, and save and
 * don't-save buttons. The inflate overloads create the view and defer to bind, which fetches all
 * eight children by id in a fixed order and throws on the first absent one. Here
 * rootConstraintLayout is a separate child found by id, so it and getRoot() are different views.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

/**
 * ViewAddCreditCardBinding binding entity from view.
 */
public final class ViewAddCreditCardBinding implements ViewBinding {
  /**
   * The outer RelativeLayout that getRoot() returns; the ConstraintLayout inside it is exposed
   * separately as rootConstraintLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextInputEditText cardNameTextInputEditText;

  @NonNull
  public final CustomTextInputLayout cardNameTextInputLayout;

  @NonNull
  public final CustomTextInputEditText cardNumberTextInputEditText;

  @NonNull
  public final CustomTextInputLayout cardNumberTextInputLayout;

  @NonNull
  public final CustomButton dontWantToSaveCreditCardButton;

  @NonNull
  public final CustomTextView mainTitleTextView;

  /**
   * A descendant of the RelativeLayout root, reached through a lookup rather than being the root
   * itself; bind fails if the layout lacks it.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomButton saveCreditCardButton;

  private ViewAddCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextInputEditText cardNameTextInputEditText,
      @NonNull CustomTextInputLayout cardNameTextInputLayout,
      @NonNull CustomTextInputEditText cardNumberTextInputEditText,
      @NonNull CustomTextInputLayout cardNumberTextInputLayout,
      @NonNull CustomButton dontWantToSaveCreditCardButton,
      @NonNull CustomTextView mainTitleTextView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CustomButton saveCreditCardButton) {
    this.rootView = rootView;
    this.cardNameTextInputEditText = cardNameTextInputEditText;
    this.cardNameTextInputLayout = cardNameTextInputLayout;
    this.cardNumberTextInputEditText = cardNumberTextInputEditText;
    this.cardNumberTextInputLayout = cardNumberTextInputLayout;
    this.dontWantToSaveCreditCardButton = dontWantToSaveCreditCardButton;
    this.mainTitleTextView = mainTitleTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saveCreditCardButton = saveCreditCardButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it is neither attached nor given parent layout params;
    // callers must add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The branch below does the attaching, and it
    // needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.view_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddCreditCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id always holds the most recent lookup target, so a break reports exactly the first missing
    // child. For example, with both card name views present but cardNumberTextInputEditText
    // absent, the third lookup breaks and the message names that id.
    missingId: {
      id = R.id.cardNameTextInputEditText;
      CustomTextInputEditText cardNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.cardNameTextInputLayout;
      CustomTextInputLayout cardNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberTextInputEditText;
      CustomTextInputEditText cardNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberTextInputLayout;
      CustomTextInputLayout cardNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dontWantToSaveCreditCardButton;
      CustomButton dontWantToSaveCreditCardButton = ViewBindings.findChildViewById(rootView, id);
      if (dontWantToSaveCreditCardButton == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      // Looked up by id like the other children, because in this layout it sits under the
      // RelativeLayout instead of being the root.
      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.saveCreditCardButton;
      CustomButton saveCreditCardButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCreditCardButton == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every lookup succeeds, so a root of another
      // type throws ClassCastException here.
      return new ViewAddCreditCardBinding((RelativeLayout) rootView, cardNameTextInputEditText,
          cardNameTextInputLayout, cardNumberTextInputEditText, cardNumberTextInputLayout,
          dontWantToSaveCreditCardButton, mainTitleTextView, rootConstraintLayout,
          saveCreditCardButton);
    }
    // Only reached by a break; the resource name makes the error point to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
