/*
 * Holds the nineteen child views of list_item_order plus the root, so an order row can be filled
 * without repeated lookups. Both inflate overloads end in bind, which checks each child by ID in
 * alphabetical order. bind either builds the binding or throws NullPointerException naming the
 * first ID it did not find. The root is exposed through getRoot and through rootRelativeLayout,
 * which hold the same object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ListItemOrderBinding implements ViewBinding {
  /**
   * This is the same instance as rootRelativeLayout, and getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutOrderItem;

  /**
   * Like orderId, this field holds a CustomTextView, not a data value. Since the field is final,
   * callers change what it shows by setting the view's content.
   */
  @NonNull
  public final CustomTextView deliveryAddress;

  /**
   * Declared as a plain View, so any view class may carry this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView modifyIcon;

  @NonNull
  public final CustomTextView orderDateTextView;

  @NonNull
  public final CustomTextView orderDetailLabel;

  @NonNull
  public final CustomTextView orderDetailSummary;

  @NonNull
  public final CustomTextView orderId;

  @NonNull
  public final CustomTextView orderIdLabel;

  @NonNull
  public final ImageView orderStateIcon;

  @NonNull
  public final CustomTextView orderStateLabel;

  @NonNull
  public final ConstraintLayout parcelTrackingBlockConstraintLayout;

  @NonNull
  public final ImageView parcelTrackingIconImageView;

  @NonNull
  public final CustomTextView parcelTrackingTextView;

  @NonNull
  public final CustomTextView paymentMethodNameTextView;

  /**
   * This is the root itself, obtained by casting in bind and not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final ImageView timeFrameIcon;

  @NonNull
  public final CustomTextView timeFrameLabel;

  /**
   * Private: bind is the only caller, and it passes each child only after checking it for null.
   */
  private ListItemOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayoutOrderItem,
      @NonNull CustomTextView deliveryAddress, @NonNull View divider,
      @NonNull ConstraintLayout headerContainer, @NonNull ImageView locationIcon,
      @NonNull ImageView modifyIcon, @NonNull CustomTextView orderDateTextView,
      @NonNull CustomTextView orderDetailLabel, @NonNull CustomTextView orderDetailSummary,
      @NonNull CustomTextView orderId, @NonNull CustomTextView orderIdLabel,
      @NonNull ImageView orderStateIcon, @NonNull CustomTextView orderStateLabel,
      @NonNull ConstraintLayout parcelTrackingBlockConstraintLayout,
      @NonNull ImageView parcelTrackingIconImageView,
      @NonNull CustomTextView parcelTrackingTextView,
      @NonNull CustomTextView paymentMethodNameTextView,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull ImageView timeFrameIcon,
      @NonNull CustomTextView timeFrameLabel) {
    this.rootView = rootView;
    this.constraintLayoutOrderItem = constraintLayoutOrderItem;
    this.deliveryAddress = deliveryAddress;
    this.divider = divider;
    this.headerContainer = headerContainer;
    this.locationIcon = locationIcon;
    this.modifyIcon = modifyIcon;
    this.orderDateTextView = orderDateTextView;
    this.orderDetailLabel = orderDetailLabel;
    this.orderDetailSummary = orderDetailSummary;
    this.orderId = orderId;
    this.orderIdLabel = orderIdLabel;
    this.orderStateIcon = orderStateIcon;
    this.orderStateLabel = orderStateLabel;
    this.parcelTrackingBlockConstraintLayout = parcelTrackingBlockConstraintLayout;
    this.parcelTrackingIconImageView = parcelTrackingIconImageView;
    this.parcelTrackingTextView = parcelTrackingTextView;
    this.paymentMethodNameTextView = paymentMethodNameTextView;
    this.rootRelativeLayout = rootRelativeLayout;
    this.timeFrameIcon = timeFrameIcon;
    this.timeFrameLabel = timeFrameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; parent only contributes layout parameters.
   * Passing attachToParent true needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so a break out of the labelled block leaves it naming the
    // view that failed.
    int id;
    missingId: {
      // findChildViewById searches only the views below the root, at any depth. Moving a child
      // deeper in the layout does not affect bind, but the root's own ID is not matched this way.
      id = R.id.constraintLayoutOrderItem;
      ConstraintLayout constraintLayoutOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOrderItem == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      CustomTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.modifyIcon;
      ImageView modifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifyIcon == null) {
        break missingId;
      }

      id = R.id.orderDateTextView;
      CustomTextView orderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTextView == null) {
        break missingId;
      }

      id = R.id.orderDetailLabel;
      CustomTextView orderDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLabel == null) {
        break missingId;
      }

      id = R.id.orderDetailSummary;
      CustomTextView orderDetailSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSummary == null) {
        break missingId;
      }

      id = R.id.orderId;
      CustomTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderIdLabel;
      CustomTextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.orderStateIcon;
      ImageView orderStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderStateIcon == null) {
        break missingId;
      }

      id = R.id.orderStateLabel;
      CustomTextView orderStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderStateLabel == null) {
        break missingId;
      }

      id = R.id.parcelTrackingBlockConstraintLayout;
      ConstraintLayout parcelTrackingBlockConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parcelTrackingBlockConstraintLayout == null) {
        break missingId;
      }

      id = R.id.parcelTrackingIconImageView;
      ImageView parcelTrackingIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (parcelTrackingIconImageView == null) {
        break missingId;
      }

      id = R.id.parcelTrackingTextView;
      CustomTextView parcelTrackingTextView = ViewBindings.findChildViewById(rootView, id);
      if (parcelTrackingTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodNameTextView;
      CustomTextView paymentMethodNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNameTextView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of another class throws ClassCastException here,
      // before timeFrameIcon and timeFrameLabel are checked.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.timeFrameIcon;
      ImageView timeFrameIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameIcon == null) {
        break missingId;
      }

      id = R.id.timeFrameLabel;
      CustomTextView timeFrameLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameLabel == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ListItemOrderBinding((RelativeLayout) rootView, constraintLayoutOrderItem,
          deliveryAddress, divider, headerContainer, locationIcon, modifyIcon, orderDateTextView,
          orderDetailLabel, orderDetailSummary, orderId, orderIdLabel, orderStateIcon,
          orderStateLabel, parcelTrackingBlockConstraintLayout, parcelTrackingIconImageView,
          parcelTrackingTextView, paymentMethodNameTextView, rootRelativeLayout, timeFrameIcon,
          timeFrameLabel);
    }
    // For example, if orderStateIcon and timeFrameLabel are both missing, only orderStateIcon is
    // reported, since it is checked first. The message then ends with its full package:id/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
