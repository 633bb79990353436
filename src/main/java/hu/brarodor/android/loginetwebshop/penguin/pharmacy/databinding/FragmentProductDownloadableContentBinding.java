/*
 * Inflates the product downloadable content layout, whose root is a ScrollView wrapping a
 * ConstraintLayout, and keeps typed references to the root, that inner layout, a product header
 * and a downloads RecyclerView. bind looks up all three children by ID and throws
 * NullPointerException naming the first that is missing. Because the ConstraintLayout is a
 * descendant, it is found by lookup rather than taken from the root.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductHeaderView;

public final class FragmentProductDownloadableContentBinding implements ViewBinding {
  /**
   * The scrolling container itself; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView downloadableContentsRecyclerView;

  @NonNull
  public final ProductHeaderView productHeaderView;

  /**
   * A child of the ScrollView, not the root, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentProductDownloadableContentBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView downloadableContentsRecyclerView,
      @NonNull ProductHeaderView productHeaderView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.downloadableContentsRecyclerView = downloadableContentsRecyclerView;
    this.productHeaderView = productHeaderView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDownloadableContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent LayoutParams; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDownloadableContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflation returns the ScrollView root. Attaching is done
    // separately below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_downloadable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDownloadableContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. Example: if both the recycler view and the header are missing,
      // the break leaves id at R.id.downloadableContentsRecyclerView and only that view is
      // reported.
      id = R.id.downloadableContentsRecyclerView;
      RecyclerView downloadableContentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downloadableContentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.productHeaderView;
      ProductHeaderView productHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderView == null) {
        break missingId;
      }

      // Looked up, not cast, because the root here is the ScrollView. findChildViewById searches
      // below it, where this layout lives.
      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all three children
      // have been found.
      return new FragmentProductDownloadableContentBinding((ScrollView) rootView,
          downloadableContentsRecyclerView, productHeaderView, rootConstraintLayout);
    }
    // Turns the int left in id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
