/*
 * Binds the view_profile_voucher_header_item layout, a RelativeLayout root containing the vouchers
 * title text view. inflate builds the tree and calls bind, which looks up the title and constructs
 * the binding. The root has no separate public field; it is reachable only through getRoot.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProfileVoucherHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView vouchersTitleTextView;

  private ViewProfileVoucherHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView vouchersTitleTextView) {
    this.rootView = rootView;
    this.vouchersTitleTextView = vouchersTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileVoucherHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileVoucherHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating so bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_profile_voucher_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileVoucherHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if the lookup returns null, id already names it for the error
      // below.
      id = R.id.vouchersTitleTextView;
      CustomTextView vouchersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersTitleTextView == null) {
        break missingId;
      }

      // The root is cast directly in the constructor call; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ViewProfileVoucherHeaderItemBinding((RelativeLayout) rootView,
          vouchersTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
