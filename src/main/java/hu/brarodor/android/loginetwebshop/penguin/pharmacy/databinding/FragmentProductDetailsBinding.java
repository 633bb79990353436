/*
 * Inflates the product details layout, whose root is a FrameLayout, and keeps a typed reference to
 * the single RecyclerView it contains. bind needs only that one lookup and throws
 * NullPointerException naming it if it is absent.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout; getRoot narrows the ViewBinding return type to match, so callers get the
   * FrameLayout without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView productDetailRecyclerView;

  private FragmentProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView productDetailRecyclerView) {
    this.rootView = rootView;
    this.productDetailRecyclerView = productDetailRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns this root with parent-typed LayoutParams.
    // Attaching on request below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches the descendants of rootView only; the root is never a match.
      id = R.id.productDetailRecyclerView;
      RecyclerView productDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after the lookup has
      // succeeded.
      return new FragmentProductDetailsBinding((FrameLayout) rootView,
          productDetailRecyclerView);
    }
    // Reached only when productDetailRecyclerView was missing, so id always holds its ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
