/*
 * Wraps the order-detail personal-info layout so callers reach its icons, text views and divider
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and passes the root to bind. bind resolves every child once and hands them to the private
 * constructor, giving an object whose fields never change. If an expected id is absent, bind stops
 * at that lookup and throws a NullPointerException naming it, so the layout and this class must
 * change together.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * ViewBinding for R.layout.view_order_detail_personal_infos
 */
public final class ViewOrderDetailPersonalInfosBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same ConstraintLayout object as
   * rootConstraintLayout, because bind derives both from one cast of the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deliveryAddressImageView;

  @NonNull
  public final CustomTextView deliveryAddressTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView emailIconImageView;

  @NonNull
  public final ImageView paymentIconImageView;

  @NonNull
  public final CustomTextView paymentMethodNameTextView;

  @NonNull
  public final ImageView phoneIconImageView;

  @NonNull
  public final CustomTextView phoneNumberTextView;

  /**
   * Not found by id lookup: bind fills it by casting the root, so it is the very view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView userEmailTextView;

  @NonNull
  public final CustomTextView userNameTextView;

  /**
   * Private, so instances come only from bind, which has already rejected every null child.
   */
  private ViewOrderDetailPersonalInfosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deliveryAddressImageView, @NonNull CustomTextView deliveryAddressTextView,
      @NonNull View divider, @NonNull ImageView emailIconImageView,
      @NonNull ImageView paymentIconImageView, @NonNull CustomTextView paymentMethodNameTextView,
      @NonNull ImageView phoneIconImageView, @NonNull CustomTextView phoneNumberTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView userEmailTextView,
      @NonNull CustomTextView userNameTextView) {
    this.rootView = rootView;
    this.deliveryAddressImageView = deliveryAddressImageView;
    this.deliveryAddressTextView = deliveryAddressTextView;
    this.divider = divider;
    this.emailIconImageView = emailIconImageView;
    this.paymentIconImageView = paymentIconImageView;
    this.paymentMethodNameTextView = paymentMethodNameTextView;
    this.phoneIconImageView = phoneIconImageView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.userEmailTextView = userEmailTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailPersonalInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailPersonalInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but false
    // stops it from attaching; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_order_detail_personal_infos, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailPersonalInfosBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the return and falling through
    // to the error path with id still holding the failing id.
    missingId: {
      // Each step stores the id before the lookup so the error path can name the missing view;
      // lookups run in this fixed order and the first missing one is reported.
      id = R.id.deliveryAddressImageView;
      ImageView deliveryAddressImageView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressImageView == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTextView;
      CustomTextView deliveryAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailIconImageView;
      ImageView emailIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailIconImageView == null) {
        break missingId;
      }

      id = R.id.paymentIconImageView;
      ImageView paymentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentIconImageView == null) {
        break missingId;
      }

      id = R.id.paymentMethodNameTextView;
      CustomTextView paymentMethodNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNameTextView == null) {
        break missingId;
      }

      id = R.id.phoneIconImageView;
      ImageView phoneIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconImageView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      CustomTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException, though
      // only after the eight lookups above have succeeded.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.userEmailTextView;
      CustomTextView userEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      CustomTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new ViewOrderDetailPersonalInfosBinding((ConstraintLayout) rootView,
          deliveryAddressImageView, deliveryAddressTextView, divider, emailIconImageView,
          paymentIconImageView, paymentMethodNameTextView, phoneIconImageView, phoneNumberTextView,
          rootConstraintLayout, userEmailTextView, userNameTextView);
    }
    // Turns the numeric id into its resource name; for example, if userEmailTextView is absent, id
    // equals R.id.userEmailTextView here and the name ends in id/userEmailTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
