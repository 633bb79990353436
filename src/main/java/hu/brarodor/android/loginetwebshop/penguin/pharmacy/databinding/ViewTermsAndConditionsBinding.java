/*
 * Inflates or wraps the terms-and-conditions layout and exposes its checkbox, three text views and
 * inner ConstraintLayout as public final fields. Both inflate overloads end in bind. bind looks up
 * each required child by id, then either builds the binding through the private constructor or
 * throws when one is absent. As a result, every instance holds all five children plus the
 * RelativeLayout root.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox acceptCheckBox;

  @NonNull
  public final CustomTextView contentTextView;

  @NonNull
  public final CustomTextView eulaTextView;

  @NonNull
  public final CustomTextView ppTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private, so bind is the only way to get an instance; it receives views that were already found
   * and checked to be non-null.
   */
  private ViewTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox acceptCheckBox, @NonNull CustomTextView contentTextView,
      @NonNull CustomTextView eulaTextView, @NonNull CustomTextView ppTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.acceptCheckBox = acceptCheckBox;
    this.contentTextView = contentTextView;
    this.eulaTextView = eulaTextView;
    this.ppTextView = ppTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ViewTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below. A true attachToParent therefore needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTermsAndConditionsBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id at the first missing
    // child in this order. For example, if eulaTextView and ppTextView are both absent, the error
    // names eulaTextView.
    missingId: {
      id = R.id.acceptCheckBox;
      CheckBox acceptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      CustomTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.eulaTextView;
      CustomTextView eulaTextView = ViewBindings.findChildViewById(rootView, id);
      if (eulaTextView == null) {
        break missingId;
      }

      id = R.id.ppTextView;
      CustomTextView ppTextView = ViewBindings.findChildViewById(rootView, id);
      if (ppTextView == null) {
        break missingId;
      }

      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      // The cast runs only after all five children were found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ViewTermsAndConditionsBinding((RelativeLayout) rootView, acceptCheckBox,
          contentTextView, eulaTextView, ppTextView, rootConstraintLayout);
    }
    // Reached only by a break; turns the numeric id into its resource name for the message, such
    // as a name ending in id/acceptCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
