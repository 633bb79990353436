/*
 * Holds typed references to the views of the custom search layout. The layout has a
 * ConstraintLayout root, a search icon, a text input, a clear icon inside its container, and two
 * right-side icons, each inside a FrameLayout container. Callers get an instance from inflate,
 * which builds the layout and hands it to bind, or from bind directly on a view tree that is
 * already inflated. bind looks up every required child and either returns a fully filled instance
 * or throws. All references are final, so an instance stays tied to the one view tree it was bound
 * to.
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

public final class ViewCustomSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same cast root object here and to
   * rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clearIconContainer;

  @NonNull
  public final ImageView clearIconImageView;

  /**
   * The same object as rootView, not a child of it: bind fills both fields from the one cast of
   * the root view.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final FrameLayout searchFirstRightSideIconContainer;

  @NonNull
  public final ImageView searchFirstRightSideIconImageView;

  @NonNull
  public final ImageView searchIconImageView;

  @NonNull
  public final EditText searchInputEditText;

  @NonNull
  public final FrameLayout searchSecondRightSideIconContainer;

  @NonNull
  public final ImageView searchSecondRightSideIconImageView;

  private ViewCustomSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clearIconContainer, @NonNull ImageView clearIconImageView,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull FrameLayout searchFirstRightSideIconContainer,
      @NonNull ImageView searchFirstRightSideIconImageView, @NonNull ImageView searchIconImageView,
      @NonNull EditText searchInputEditText,
      @NonNull FrameLayout searchSecondRightSideIconContainer,
      @NonNull ImageView searchSecondRightSideIconImageView) {
    this.rootView = rootView;
    this.clearIconContainer = clearIconContainer;
    this.clearIconImageView = clearIconImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.searchFirstRightSideIconContainer = searchFirstRightSideIconContainer;
    this.searchFirstRightSideIconImageView = searchFirstRightSideIconImageView;
    this.searchIconImageView = searchIconImageView;
    this.searchInputEditText = searchInputEditText;
    this.searchSecondRightSideIconContainer = searchSecondRightSideIconContainer;
    this.searchSecondRightSideIconImageView = searchSecondRightSideIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can use it for layout params
    // without attaching. If attachToRoot were true, the inflater would return the parent instead
    // of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_custom_search, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomSearchBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup fails and control leaves the block,
    // id still holds the ID that was not found.
    int id;
    // Children are looked up one by one, and the first null result breaks out to the throw below.
    // Later children are then not checked, so the message names only the first missing view.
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

      // The root is cast rather than looked up by ID. If the inflated root is not a
      // ConstraintLayout, this throws ClassCastException instead of the missing-view error.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.searchFirstRightSideIconContainer;
      FrameLayout searchFirstRightSideIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFirstRightSideIconContainer == null) {
        break missingId;
      }

      id = R.id.searchFirstRightSideIconImageView;
      ImageView searchFirstRightSideIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchFirstRightSideIconImageView == null) {
        break missingId;
      }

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

      id = R.id.searchSecondRightSideIconContainer;
      FrameLayout searchSecondRightSideIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchSecondRightSideIconContainer == null) {
        break missingId;
      }

      id = R.id.searchSecondRightSideIconImageView;
      ImageView searchSecondRightSideIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchSecondRightSideIconImageView == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned a view.
      return new ViewCustomSearchBinding((ConstraintLayout) rootView, clearIconContainer,
          clearIconImageView, rootConstraintLayout, searchFirstRightSideIconContainer,
          searchFirstRightSideIconImageView, searchIconImageView, searchInputEditText,
          searchSecondRightSideIconContainer, searchSecondRightSideIconImageView);
    }
    // Turns the int ID into its resource name for the message. For example, a layout without the
    // input field reports the name of R.id.searchInputEditText rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
