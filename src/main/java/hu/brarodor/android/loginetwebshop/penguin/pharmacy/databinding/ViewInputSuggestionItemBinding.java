/*
 * Holds the RelativeLayout root of view_input_suggestion_item and its single CustomTextView. bind
 * casts the root first, then requires suggestionTextView, throwing with that id's resource name
 * when it is missing.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewInputSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout instance as rootView, kept under a second public name.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final CustomTextView suggestionTextView;

  private ViewInputSuggestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull CustomTextView suggestionTextView) {
    this.rootView = rootView;
    this.rootRelativeLayout = rootRelativeLayout;
    this.suggestionTextView = suggestionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the new root. It is attached to parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_input_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputSuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout fails with ClassCastException
      // ahead of the id check.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.suggestionTextView;
      CustomTextView suggestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTextView == null) {
        break missingId;
      }

      return new ViewInputSuggestionItemBinding((RelativeLayout) rootView, rootRelativeLayout,
          suggestionTextView);
    }
    // Reached only through the break, when id still equals R.id.suggestionTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
