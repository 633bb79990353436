/*
 * Binds the collection layout, rooted in a ConstraintLayout, to typed fields for a progress bar, a
 * RecyclerView, a title and the root itself. Callers inflate through either overload or call bind
 * on an existing tree. bind checks the three child ids in turn and throws on the first one it
 * cannot find; otherwise it returns a holder with fixed references.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar collectionProgressBar;

  @NonNull
  public final RecyclerView collectionRecyclerView;

  /**
   * Holds the same instance as rootView, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView titleTextView;

  private ViewCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar collectionProgressBar, @NonNull RecyclerView collectionRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.collectionProgressBar = collectionProgressBar;
    this.collectionRecyclerView = collectionRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the collection view is created unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the addView below is the sole attach
    // step, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run progress bar, recycler, then title, and that order fixes which id a failure
      // reports.
      id = R.id.collectionProgressBar;
      ProgressBar collectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (collectionProgressBar == null) {
        break missingId;
      }

      id = R.id.collectionRecyclerView;
      RecyclerView collectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecyclerView == null) {
        break missingId;
      }

      // Placed between lookups, so a non-ConstraintLayout root throws ClassCastException before
      // the title is searched.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewCollectionBinding((ConstraintLayout) rootView, collectionProgressBar,
          collectionRecyclerView, rootConstraintLayout, titleTextView);
    }
    // Example: if the recycler is absent, id is collectionRecyclerView, the title is never
    // checked, and the thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
