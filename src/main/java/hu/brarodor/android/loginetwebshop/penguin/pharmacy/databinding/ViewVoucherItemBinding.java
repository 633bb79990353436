/*
 * Holds typed references to the views of the view_voucher_item layout: a ConstraintLayout root
 * with two image views, a FrameLayout and five text views. The text views cover description,
 * additional description, discount value, and the start and end of validity. inflate builds the
 * view tree and delegates to bind, which resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Once bind returns, every field is
 * non-null and belongs to the same root, which both getRoot and rootConstraintLayout expose.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewVoucherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView additionalDescriptionTextView;

  @NonNull
  public final ImageView deleteIconImageView;

  @NonNull
  public final CustomTextView descriptionTextView;

  @NonNull
  public final CustomTextView discountValueTextView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView validFromTextView;

  @NonNull
  public final CustomTextView validToTextView;

  @NonNull
  public final ImageView voucherIconImageView;

  @NonNull
  public final FrameLayout voucherItemBackground;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private ViewVoucherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView additionalDescriptionTextView,
      @NonNull ImageView deleteIconImageView, @NonNull CustomTextView descriptionTextView,
      @NonNull CustomTextView discountValueTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView validFromTextView,
      @NonNull CustomTextView validToTextView, @NonNull ImageView voucherIconImageView,
      @NonNull FrameLayout voucherItemBackground) {
    this.rootView = rootView;
    this.additionalDescriptionTextView = additionalDescriptionTextView;
    this.deleteIconImageView = deleteIconImageView;
    this.descriptionTextView = descriptionTextView;
    this.discountValueTextView = discountValueTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.validFromTextView = validFromTextView;
    this.validToTextView = validToTextView;
    this.voucherIconImageView = voucherIconImageView;
    this.voucherItemBackground = voucherItemBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching
    // happens below, keeping the returned root the voucher item itself.
    View root = inflater.inflate(R.layout.view_voucher_item, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the id of the view that
    // was missing.
    missingId: {
      id = R.id.additionalDescriptionTextView;
      CustomTextView additionalDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.deleteIconImageView;
      ImageView deleteIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CustomTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.discountValueTextView;
      CustomTextView discountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTextView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here once the four earlier lookups have passed.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.validFromTextView;
      CustomTextView validFromTextView = ViewBindings.findChildViewById(rootView, id);
      if (validFromTextView == null) {
        break missingId;
      }

      id = R.id.validToTextView;
      CustomTextView validToTextView = ViewBindings.findChildViewById(rootView, id);
      if (validToTextView == null) {
        break missingId;
      }

      id = R.id.voucherIconImageView;
      ImageView voucherIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (voucherIconImageView == null) {
        break missingId;
      }

      id = R.id.voucherItemBackground;
      FrameLayout voucherItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (voucherItemBackground == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so getRoot and
      // rootConstraintLayout return the same view.
      return new ViewVoucherItemBinding((ConstraintLayout) rootView, additionalDescriptionTextView,
          deleteIconImageView, descriptionTextView, discountValueTextView, rootConstraintLayout,
          validFromTextView, validToTextView, voucherIconImageView, voucherItemBackground);
    }
    // getResourceName gives the readable package:id/name form; a layout without
    // voucherItemBackground, the last lookup, fails here only after all seven earlier lookups and
    // the root cast have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
