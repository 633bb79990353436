/*
 * Gives direct references to the views of R.layout.view_small_collection. Both inflate overloads
 * build the tree and pass its root to bind. bind finds the progress bar and recycler view among
 * the root's descendants and casts the root to ConstraintLayout. The holder keeps these views in
 * final fields, and getRoot returns the same object as rootConstraintLayout. A missing child makes
 * bind throw rather than return a partly filled holder.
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

@SuppressWarnings("all")
public final class ViewSmallCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar collectionProgressBar;

  @NonNull
  public final RecyclerView collectionRecyclerView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewSmallCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar collectionProgressBar, @NonNull RecyclerView collectionRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.collectionProgressBar = collectionProgressBar;
    this.collectionRecyclerView = collectionRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater give the root LayoutParams that match the
    // parent's type, while attaching is left to the next lines.
    View root = inflater.inflate(R.layout.view_small_collection, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallCollectionBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // children were found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewSmallCollectionBinding((ConstraintLayout) rootView, collectionProgressBar,
          collectionRecyclerView, rootConstraintLayout);
    }
    // id still holds the last id tried. With the progress bar found and the recycler view absent,
    // the message names collectionRecyclerView's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
