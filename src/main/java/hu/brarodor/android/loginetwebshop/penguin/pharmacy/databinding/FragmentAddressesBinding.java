/*
 * Holds typed references to the views of the addresses screen layout: a FloatingActionButton, a
 * RecyclerView, an EmptyScreenView and the ConstraintLayout at the root. Either inflate overload
 * turns the layout resource into a view tree and hands it to bind. Bind looks up each required
 * child by ID and builds the immutable holder through the private constructor. If a child is
 * absent, bind throws a NullPointerException naming the first missing resource, so callers get
 * either a complete binding or none.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.EmptyScreenView;

public final class FragmentAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addAddressFloatingActionButton;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  /**
   * Bind fills this from the same object as rootView, so this field and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addAddressFloatingActionButton,
      @NonNull RecyclerView addressesRecyclerView,
      @NonNull EmptyScreenView emptyScreenView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.addAddressFloatingActionButton = addAddressFloatingActionButton;
    this.addressesRecyclerView = addressesRecyclerView;
    this.emptyScreenView = emptyScreenView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout params. Attaching
    // happens separately through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.addAddressFloatingActionButton;
      FloatingActionButton addAddressFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.addressesRecyclerView;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      // The root itself becomes the ConstraintLayout field. The cast throws ClassCastException if
      // the layout's top view is of another type.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentAddressesBinding((ConstraintLayout) rootView,
          addAddressFloatingActionButton, addressesRecyclerView, emptyScreenView,
          rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
