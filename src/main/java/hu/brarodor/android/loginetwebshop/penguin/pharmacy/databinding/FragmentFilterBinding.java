/*
 * Binds the fragment_filter layout, a ConstraintLayout root holding a RecyclerView and a
 * CustomTextView, to typed fields. The inflate overloads build the tree and call bind, which looks
 * up both children in order and throws naming the first absent id. If both are found, it casts the
 * root and constructs the binding.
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final CustomTextView resetAllFiltersTextView;

  private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterRecyclerView, @NonNull CustomTextView resetAllFiltersTextView) {
    this.rootView = rootView;
    this.filterRecyclerView = filterRecyclerView;
    this.resetAllFiltersTextView = resetAllFiltersTextView;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays manual so that bind receives the inflated root. parent only supplies layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * filterRecyclerView is checked before resetAllFiltersTextView, so when both are missing the
   * exception names filterRecyclerView.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.resetAllFiltersTextView;
      CustomTextView resetAllFiltersTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetAllFiltersTextView == null) {
        break missingId;
      }

      // The cast comes after both lookups succeed, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentFilterBinding((ConstraintLayout) rootView, filterRecyclerView,
          resetAllFiltersTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
