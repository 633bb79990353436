/*
 * Gives typed access to the views of list_item_language, whose root is a ConstraintLayout and not
 * a RelativeLayout. Callers either inflate through one of the two overloads, which end in bind, or
 * call bind on an existing view. bind resolves the divider, the language text and the indicator
 * image, and throws NullPointerException naming the first one it cannot find.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the layout may use any view class under this ID without breaking
   * the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView languageTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ImageView selectedLanguageIndicatorImageView;

  private ListItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CustomTextView languageTextView,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ImageView selectedLanguageIndicatorImageView) {
    this.rootView = rootView;
    this.divider = divider;
    this.languageTextView = languageTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.selectedLanguageIndicatorImageView = selectedLanguageIndicatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the ID that failed, which the
    // exception message then names.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      CustomTextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      // rootConstraintLayout is the root itself. This cast runs before the indicator lookup, so a
      // root of another class throws ClassCastException before a missing indicator could be
      // reported.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.selectedLanguageIndicatorImageView;
      ImageView selectedLanguageIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageIndicatorImageView == null) {
        break missingId;
      }

      return new ListItemLanguageBinding((ConstraintLayout) rootView, divider, languageTextView,
          rootConstraintLayout, selectedLanguageIndicatorImageView);
    }
    // Example: if languageTextView is missing, id holds R.id.languageTextView and the message ends
    // with its package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
