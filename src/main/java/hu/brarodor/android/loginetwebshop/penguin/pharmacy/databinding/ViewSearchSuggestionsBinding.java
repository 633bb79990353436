/*
 * Gives typed access to the search suggestions layout, whose ConstraintLayout root holds one
 * RecyclerView. Both inflate overloads end in bind, which looks the RecyclerView up by id. If the
 * view is present, bind builds the binding; if not, it throws with the resource name of the
 * missing id. The resulting object only hands out the views it was constructed with.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ViewSearchSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchSuggestionsRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that the RecyclerView
   * exists.
   */
  private ViewSearchSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchSuggestionsRecyclerView) {
    this.rootView = rootView;
    this.searchSuggestionsRecyclerView = searchSuggestionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout parameters for the root.
   * The view is added to parent afterwards when attachToParent is true, and then bound.
   */
  @NonNull
  public static ViewSearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchSuggestionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block with id still set, so control skips the
    // return and falls through to the throw below.
    missingId: {
      id = R.id.searchSuggestionsRecyclerView;
      RecyclerView searchSuggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsRecyclerView == null) {
        break missingId;
      }

      return new ViewSearchSuggestionsBinding((ConstraintLayout) rootView,
          searchSuggestionsRecyclerView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
