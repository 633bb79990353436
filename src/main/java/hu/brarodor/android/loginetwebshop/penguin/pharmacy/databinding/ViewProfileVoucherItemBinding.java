/*
 * Binds the view_profile_voucher_item layout, a ConstraintLayout card made of a coupon background,
 * a dashed line, a pipe icon in its own frame, and texts for the discount, its description, the
 * code, the voucher description and the validity start and end. Callers inflate or bind an
 * existing view; bind looks up each of the ten children by id in a fixed order and passes them
 * with the root to the private constructor. A missing child aborts with an exception naming it, so
 * no partially filled binding escapes. voucherItemConstraintLayout and getRoot return the same
 * root view.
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

public final class ViewProfileVoucherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponBackgroundImageView;

  @NonNull
  public final ImageView dashedLineImageView;

  @NonNull
  public final CustomTextView discountValueDescriptionTextView;

  @NonNull
  public final CustomTextView discountValueTextView;

  /**
   * Held separately from pipeIconImageView; each is found by its own id, so the container and the
   * icon can be shown, hidden or styled independently.
   */
  @NonNull
  public final FrameLayout pipeIconContainerFrameLayout;

  @NonNull
  public final ImageView pipeIconImageView;

  @NonNull
  public final CustomTextView validFromTextView;

  @NonNull
  public final CustomTextView validToTextView;

  @NonNull
  public final CustomTextView voucherCodeTextView;

  @NonNull
  public final CustomTextView voucherDescriptionTextView;

  /**
   * The root view itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout voucherItemConstraintLayout;

  /**
   * Private, so every instance comes from bind with all eleven views already verified non-null;
   * argument order must match the call in bind.
   */
  private ViewProfileVoucherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponBackgroundImageView, @NonNull ImageView dashedLineImageView,
      @NonNull CustomTextView discountValueDescriptionTextView,
      @NonNull CustomTextView discountValueTextView,
      @NonNull FrameLayout pipeIconContainerFrameLayout, @NonNull ImageView pipeIconImageView,
      @NonNull CustomTextView validFromTextView, @NonNull CustomTextView validToTextView,
      @NonNull CustomTextView voucherCodeTextView,
      @NonNull CustomTextView voucherDescriptionTextView,
      @NonNull ConstraintLayout voucherItemConstraintLayout) {
    this.rootView = rootView;
    this.couponBackgroundImageView = couponBackgroundImageView;
    this.dashedLineImageView = dashedLineImageView;
    this.discountValueDescriptionTextView = discountValueDescriptionTextView;
    this.discountValueTextView = discountValueTextView;
    this.pipeIconContainerFrameLayout = pipeIconContainerFrameLayout;
    this.pipeIconImageView = pipeIconImageView;
    this.validFromTextView = validFromTextView;
    this.validToTextView = validToTextView;
    this.voucherCodeTextView = voucherCodeTextView;
    this.voucherDescriptionTextView = voucherDescriptionTextView;
    this.voucherItemConstraintLayout = voucherItemConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent; when used in a list, the two-argument form with the list as
    // parent is what gives the root proper layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the card root; adding to parent afterwards
    // keeps the same effect when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileVoucherItemBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run top to bottom and stop at the first absent view: if validToTextView is
    // missing, id holds R.id.validToTextView and the code and description texts are never
    // searched, so only that one id is reported.
    missingId: {
      id = R.id.couponBackgroundImageView;
      ImageView couponBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.dashedLineImageView;
      ImageView dashedLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashedLineImageView == null) {
        break missingId;
      }

      id = R.id.discountValueDescriptionTextView;
      CustomTextView discountValueDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountValueDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.discountValueTextView;
      CustomTextView discountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTextView == null) {
        break missingId;
      }

      // Each lookup searches from rootView, not from a previously found view, so the icon below is
      // located regardless of where it sits under the root.
      id = R.id.pipeIconContainerFrameLayout;
      FrameLayout pipeIconContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (pipeIconContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.pipeIconImageView;
      ImageView pipeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (pipeIconImageView == null) {
        break missingId;
      }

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

      id = R.id.voucherCodeTextView;
      CustomTextView voucherCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeTextView == null) {
        break missingId;
      }

      id = R.id.voucherDescriptionTextView;
      CustomTextView voucherDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescriptionTextView == null) {
        break missingId;
      }

      // Cast rather than searched because the root carries this id; a root of another type fails
      // here with ClassCastException after all lookups succeeded.
      ConstraintLayout voucherItemConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProfileVoucherItemBinding((ConstraintLayout) rootView,
          couponBackgroundImageView, dashedLineImageView, discountValueDescriptionTextView,
          discountValueTextView, pipeIconContainerFrameLayout, pipeIconImageView, validFromTextView,
          validToTextView, voucherCodeTextView, voucherDescriptionTextView,
          voucherItemConstraintLayout);
    }
    // Uses id as set by the last assignment before the break, so the message names exactly the
    // first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
