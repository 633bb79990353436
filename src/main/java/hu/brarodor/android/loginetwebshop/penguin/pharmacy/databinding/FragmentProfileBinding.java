/*
 * Wraps the fragment_profile layout and gives typed access to its root ConstraintLayout, a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds both children by id and builds the binding only when neither is
 * missing; otherwise it throws.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

/**
 * Holds the views of the fragment_profile layout, each found once by id in bind.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView profileRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.profileRecyclerView = profileRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller must put getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent.
    // Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first lookup that returns null, and id then still
    // names that view for the message below.
    missingId: {
      id = R.id.profileRecyclerView;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast of the root throws ClassCastException
      // for any other root type.
      return new FragmentProfileBinding((ConstraintLayout) rootView, profileRecyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
