/*
 * Binds the trending-now layout, rooted in a ConstraintLayout, to an object holding the project's
 * EmptyScreenView and a RecyclerView found under that root. Both inflate methods delegate to bind,
 * which checks both children before calling the private constructor; getRoot returns the root for
 * display.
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

public final class FragmentTrendingNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, which carries this ID,
   * rather than by searching.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentTrendingNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreenView emptyScreenView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.emptyScreenView = emptyScreenView;
    this.recyclerView = recyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument returns the layout's own root; the parent only supplies layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trending_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingNowBinding bind(@NonNull View rootView) {
    int id;
    // If emptyScreenView is missing, the block exits with id still set to its ID and recyclerView
    // is never searched, so the message names emptyScreenView.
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

      // findChildViewById matches only views below the root, so the root is cast here instead; a
      // root of another type throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentTrendingNowBinding((ConstraintLayout) rootView, emptyScreenView, recyclerView,
          rootConstraintLayout);
    }
    // Reached only through a break; the resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
