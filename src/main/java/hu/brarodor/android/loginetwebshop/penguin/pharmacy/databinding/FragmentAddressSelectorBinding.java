/*
 * Binds the address selector layout to typed references for an add-address button and an address
 * RecyclerView, both inside a ScrollView root. The inflate overloads inflate the layout and hand
 * its root to bind, which requires both children. If either is absent, bind throws with the
 * missing view's resource name instead of returning.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;

public final class FragmentAddressSelectorBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView; getRoot returns this object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton addNewAddressButton;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  private FragmentAddressSelectorBinding(@NonNull ScrollView rootView,
      @NonNull CustomButton addNewAddressButton, @NonNull RecyclerView addressesRecyclerView) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.addressesRecyclerView = addressesRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.fragment_address_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Storing id before each search lets the single exit point report whichever of the two views
    // was not found, the button first.
    missingId: {
      id = R.id.addNewAddressButton;
      CustomButton addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }

      id = R.id.addressesRecyclerView;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      // Built once both children exist; a root of another type throws ClassCastException at this
      // cast.
      return new FragmentAddressSelectorBinding((ScrollView) rootView, addNewAddressButton,
          addressesRecyclerView);
    }
    // Resolves the failing id into its resource name, such as one ending in
    // id/addressesRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
