/*
 * Binds view_language_item, a LinearLayout root with two CustomTextViews, one for a flag icon and
 * one for a language name. bind looks both up in order and constructs the holder only if neither
 * is missing.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewLanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView flagIconTextView;

  @NonNull
  public final CustomTextView languageNameTextView;

  /**
   * Private, so every instance comes from bind with both text views already found.
   */
  private ViewLanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView flagIconTextView, @NonNull CustomTextView languageNameTextView) {
    this.rootView = rootView;
    this.flagIconTextView = flagIconTextView;
    this.languageNameTextView = languageNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attachment is a separate addView call, so the
    // returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.view_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If flagIconTextView is absent, the method stops here without looking up
      // languageNameTextView, so the message names flagIconTextView even when both are absent.
      id = R.id.flagIconTextView;
      CustomTextView flagIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (flagIconTextView == null) {
        break missingId;
      }

      id = R.id.languageNameTextView;
      CustomTextView languageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageNameTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups pass, so a wrong root type throws
      // ClassCastException here instead.
      return new ViewLanguageItemBinding((LinearLayout) rootView, flagIconTextView,
          languageNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
