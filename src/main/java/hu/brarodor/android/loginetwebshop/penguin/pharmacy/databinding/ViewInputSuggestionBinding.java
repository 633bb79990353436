/*
 * Gives typed access to view_input_suggestion: a LinearLayout root, also exposed as
 * rootConstraintLayout, and a RecyclerView. bind needs just the one child id and throws, naming
 * that id, when it is absent.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ViewInputSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the LinearLayout root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootConstraintLayout;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  private ViewInputSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootConstraintLayout, @NonNull RecyclerView suggestionsRecyclerView) {
    this.rootView = rootView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root, not the parent. Attaching, when requested, goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_input_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the RecyclerView is searched for.
      LinearLayout rootConstraintLayout = (LinearLayout) rootView;

      // id is assigned right before the only break, which keeps it definitely assigned for the
      // exception message below.
      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      return new ViewInputSuggestionBinding((LinearLayout) rootView, rootConstraintLayout,
          suggestionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
