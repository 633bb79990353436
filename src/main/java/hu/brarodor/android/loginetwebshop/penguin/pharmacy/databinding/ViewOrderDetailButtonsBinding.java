/*
 * Binds a layout with three buttons and a calendar-save view to an immutable holder of typed,
 * non-null fields. Both inflate overloads end in bind. bind checks each required child by id in
 * order and throws on the first miss, naming its resource; otherwise it passes everything to the
 * private constructor. The outer ConstraintLayout serves as both the getRoot result and
 * rootConstraintLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.SaveEventToCalendarView;

public final class ViewOrderDetailButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton addToCartButton;

  @NonNull
  public final CustomButton deleteOrderButton;

  @NonNull
  public final CustomButton postPaymentButton;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final SaveEventToCalendarView saveEventToCalendarView;

  /**
   * Reached only from bind, once all four child lookups have succeeded.
   */
  private ViewOrderDetailButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton addToCartButton, @NonNull CustomButton deleteOrderButton,
      @NonNull CustomButton postPaymentButton,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull SaveEventToCalendarView saveEventToCalendarView) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.deleteOrderButton = deleteOrderButton;
    this.postPaymentButton = postPaymentButton;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saveEventToCalendarView = saveEventToCalendarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching, which leaves the root detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_detail_buttons, parent, false);
    // If this is true and parent is null, addView cannot be called, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addToCartButton;
      CustomButton addToCartButton = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.deleteOrderButton;
      CustomButton deleteOrderButton = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteOrderButton == null) {
        break missingId;
      }

      id = R.id.postPaymentButton;
      CustomButton postPaymentButton = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (postPaymentButton == null) {
        break missingId;
      }

      // Assigned from the root cast before the calendar view lookup. That lookup sets id again, so
      // a missing saveEventToCalendarView is reported under its own id.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.saveEventToCalendarView;
      // A child found under this id but of another class throws ClassCastException here rather
      // than the missing-view exception.
      SaveEventToCalendarView saveEventToCalendarView = (SaveEventToCalendarView) ViewBindings.findChildViewById(rootView, id);
      if (saveEventToCalendarView == null) {
        break missingId;
      }

      return new ViewOrderDetailButtonsBinding((ConstraintLayout) rootView, addToCartButton,
          deleteOrderButton, postPaymentButton, rootConstraintLayout, saveEventToCalendarView);
    }
    // getResourceName gives the package-qualified name, so a missing deleteOrderButton appears as
    // package:id/deleteOrderButton in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
