/*
 * Inflates the product categories layout and keeps typed references to its root ConstraintLayout
 * and the categories RecyclerView inside it. bind requires a single lookup. The root needs none
 * because it is the view that bind receives, and rootConstraintLayout is that same object under a
 * public name.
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

public final class FragmentProductCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  /**
   * The same instance that getRoot returns; bind passes rootView for both.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentProductCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams type for the root without attaching it. The addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required lookup. If it fails, id stays R.id.categoriesRecyclerView and the
      // exception names that view.
      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root layout is taken by casting. A root of
      // any other type throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentProductCategoriesBinding((ConstraintLayout) rootView,
          categoriesRecyclerView, rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
