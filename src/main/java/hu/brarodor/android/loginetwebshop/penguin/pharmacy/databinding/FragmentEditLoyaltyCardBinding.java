/*
 * Binds the views of the fragment_edit_loyalty_card layout, whose root is a ConstraintLayout, to
 * typed final fields: a text input with its layout, a label and two buttons. inflate builds the
 * layout and passes its root to bind. bind resolves each child by id and either returns a complete
 * binding or throws, naming the first view it could not find.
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentEditLoyaltyCardBinding implements ViewBinding {
  /**
   * Same object as rootConstraintLayout, because both come from the one view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText loyaltyCardCodeTextInputEditText;

  @NonNull
  public final TextInputLayout loyaltyCardCodeTextInputLayout;

  @NonNull
  public final CustomTextView loyaltyCardLabelTextView;

  @NonNull
  public final CustomButton readLoyaltyCardButton;

  /**
   * Taken by casting the root rather than by an id lookup, so no child with a matching id is
   * required.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomButton saveLoyaltyCardButton;

  private FragmentEditLoyaltyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText loyaltyCardCodeTextInputEditText,
      @NonNull TextInputLayout loyaltyCardCodeTextInputLayout,
      @NonNull CustomTextView loyaltyCardLabelTextView,
      @NonNull CustomButton readLoyaltyCardButton,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CustomButton saveLoyaltyCardButton) {
    this.rootView = rootView;
    this.loyaltyCardCodeTextInputEditText = loyaltyCardCodeTextInputEditText;
    this.loyaltyCardCodeTextInputLayout = loyaltyCardCodeTextInputLayout;
    this.loyaltyCardLabelTextView = loyaltyCardLabelTextView;
    this.readLoyaltyCardButton = readLoyaltyCardButton;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saveLoyaltyCardButton = saveLoyaltyCardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no parent-derived layout params are applied to the root, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentEditLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root rather than the parent. The
    // parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_edit_loyalty_card, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLoyaltyCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the block can name the view that failed.
    int id;
    missingId: {
      id = R.id.loyaltyCardCodeTextInputEditText;
      TextInputEditText loyaltyCardCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.loyaltyCardCodeTextInputLayout;
      TextInputLayout loyaltyCardCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyCardLabelTextView;
      CustomTextView loyaltyCardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardLabelTextView == null) {
        break missingId;
      }

      id = R.id.readLoyaltyCardButton;
      CustomButton readLoyaltyCardButton = ViewBindings.findChildViewById(rootView, id);
      if (readLoyaltyCardButton == null) {
        break missingId;
      }

      // The root cast sits before the saveLoyaltyCardButton lookup. A root of the wrong type
      // therefore throws ClassCastException here, even if that button is also missing.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.saveLoyaltyCardButton;
      CustomButton saveLoyaltyCardButton = ViewBindings.findChildViewById(rootView, id);
      if (saveLoyaltyCardButton == null) {
        break missingId;
      }

      return new FragmentEditLoyaltyCardBinding((ConstraintLayout) rootView,
          loyaltyCardCodeTextInputEditText, loyaltyCardCodeTextInputLayout,
          loyaltyCardLabelTextView, readLoyaltyCardButton, rootConstraintLayout,
          saveLoyaltyCardButton);
    }
    // Reached only via break, and it names the first missing view in lookup order. For example, if
    // the first two lookups succeed and loyaltyCardLabelTextView is absent, that view is named and
    // readLoyaltyCardButton is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
