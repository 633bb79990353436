/*
 * Gives typed access to a simple search bar: a ConstraintLayout root holding a search icon, a text
 * input and a clear icon wrapped in a FrameLayout container. inflate creates the layout, and bind
 * resolves the four children by id. bind stops at the first absent child with a
 * NullPointerException naming it. rootConstraintLayout and getRoot refer to the same root object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ViewSimpleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container and the icon inside it are bound as separate fields, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout clearIconContainer;

  @NonNull
  public final ImageView clearIconImageView;

  /**
   * Not a separate child: bind fills it by casting the root, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ImageView searchIconImageView;

  @NonNull
  public final EditText searchInputEditText;

  private ViewSimpleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clearIconContainer, @NonNull ImageView clearIconImageView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull ImageView searchIconImageView,
      @NonNull EditText searchInputEditText) {
    this.rootView = rootView;
    this.clearIconContainer = clearIconContainer;
    this.clearIconImageView = clearIconImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.searchIconImageView = searchIconImageView;
    this.searchInputEditText = searchInputEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach false, which gives the root matching layout
   * parameters. Attaching happens only through the explicit addView when attachToParent is true.
   */
  @NonNull
  public static ViewSimpleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order is clear container, clear icon, then search icon and input, with the root cast in
    // between. A null result at any lookup breaks out with id set to that view's id.
    missingId: {
      id = R.id.clearIconContainer;
      FrameLayout clearIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearIconContainer == null) {
        break missingId;
      }

      id = R.id.clearIconImageView;
      ImageView clearIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearIconImageView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the search icon and input are looked up. A missing clear
      // container or clear icon is still reported first.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.searchIconImageView;
      ImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      id = R.id.searchInputEditText;
      EditText searchInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputEditText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, so every constructor argument
      // is present.
      return new ViewSimpleSearchBinding((ConstraintLayout) rootView, clearIconContainer,
          clearIconImageView, rootConstraintLayout, searchIconImageView, searchInputEditText);
    }
    // Example: if searchInputEditText is absent, three lookups succeed and id ends as
    // R.id.searchInputEditText, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
