/*
 * Binds the emptyScreenView, filterContainerLinearLayout and productListRecyclerView of the
 * fragment_product_list layout, with its ConstraintLayout root, to final fields. The inflate
 * methods create the tree and hand it to bind, which looks the three views up in that order and
 * constructs the binding only when all are present. A missing view ends binding with a
 * NullPointerException naming its id.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.EmptyScreenView;

/**
 * Holds the views of the fragment_product_list layout, each found once by id in bind.
 */
public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final LinearLayout filterContainerLinearLayout;

  @NonNull
  public final RecyclerView productListRecyclerView;

  private FragmentProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreenView emptyScreenView, @NonNull LinearLayout filterContainerLinearLayout,
      @NonNull RecyclerView productListRecyclerView) {
    this.rootView = rootView;
    this.emptyScreenView = emptyScreenView;
    this.filterContainerLinearLayout = filterContainerLinearLayout;
    this.productListRecyclerView = productListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own root view; the parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null breaks this block the throw below reads the id
    // that failed.
    missingId: {
      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.filterContainerLinearLayout;
      LinearLayout filterContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.productListRecyclerView;
      RecyclerView productListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productListRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw a ClassCastException.
      return new FragmentProductListBinding((ConstraintLayout) rootView, emptyScreenView,
          filterContainerLinearLayout, productListRecyclerView);
    }
    // Example: if emptyScreenView is found but filterContainerLinearLayout is not, the message
    // ends in package:id/filterContainerLinearLayout and productListRecyclerView is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
