/*
 * Wraps the fragment_recent layout and holds its root ConstraintLayout, an EmptyScreenView and a
 * RecyclerView. inflate builds the view tree and passes its root to bind, which looks up both
 * children by id. bind also works on a view inflated elsewhere, as long as it contains both ids.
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
import hu.brarodor.android.loginetwebshop.ui.view.EmptyScreenView;

/**
 * Holds the views of the fragment_recent layout, each found once by id in bind.
 */
public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreenView emptyScreenView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyScreenView = emptyScreenView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the value returned is the layout root that bind expects. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    int id;
    // emptyScreenView is checked first, so if both views are missing the error names
    // emptyScreenView.
    missingId: {
      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new FragmentRecentBinding((ConstraintLayout) rootView, emptyScreenView, recyclerView);
    }
    // Only reached through a break. It throws NullPointerException with the resource name instead
    // of returning a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
