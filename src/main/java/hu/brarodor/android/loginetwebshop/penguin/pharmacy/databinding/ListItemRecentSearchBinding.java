/*
 * Binds the recent search list item. inflate builds R.layout.list_item_recent_search and hands it
 * to bind, which looks up the divider, the name text and the result count text by id and wraps
 * them in an instance. A missing child ends bind with a NullPointerException that names it. The
 * root must be a ConstraintLayout and is also exposed as rootConstraintLayout.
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ListItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView resultCountTextView;

  /**
   * Same object as rootView and getRoot. bind assigns it by casting the root, not by finding it by
   * id.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ListItemRecentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CustomTextView productNameTextView, @NonNull CustomTextView resultCountTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.productNameTextView = productNameTextView;
    this.resultCountTextView = resultCountTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the item root. parent, if given,
   * supplies layout params. addView attaches to it only when attachToParent is true, which then
   * requires parent to be non-null.
   */
  @NonNull
  public static ListItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The lookups run in a fixed order. The first null result breaks out, and the views after it
    // are never checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.resultCountTextView;
      CustomTextView resultCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultCountTextView == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only once all three children have been found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ListItemRecentSearchBinding((ConstraintLayout) rootView, divider,
          productNameTextView, resultCountTextView, rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
