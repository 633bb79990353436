/*
 * Wraps the cart-editing screen, whose ConstraintLayout root holds a single required RecyclerView.
 * The inflate methods build the layout and hand its root to bind. bind looks up the RecyclerView
 * and then exposes the root twice, through getRoot and as rootConstraintLayout.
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

public final class FragmentModifyCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView modifyCartRecyclerView;

  /**
   * This view is not found by ID. bind casts the root view into it, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentModifyCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView modifyCartRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.modifyCartRecyclerView = modifyCartRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyCartBinding inflate(@NonNull LayoutInflater inflater) {
    // It passes a null parent with no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand, so the inflater returns the
    // layout's root rather than the parent. A true attachToParent requires a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_modify_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modifyCartRecyclerView;
      RecyclerView modifyCartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modifyCartRecyclerView == null) {
        break missingId;
      }

      // This line is reached only after the RecyclerView was found, so R.id.modifyCartRecyclerView
      // is the only ID this method can report as missing. A root that is not a ConstraintLayout
      // throws a ClassCastException here instead.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentModifyCartBinding((ConstraintLayout) rootView, modifyCartRecyclerView,
          rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
