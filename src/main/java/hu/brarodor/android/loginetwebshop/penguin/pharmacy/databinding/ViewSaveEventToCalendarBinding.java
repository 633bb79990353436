/*
 * Wraps the view_save_event_to_calendar layout, a ConstraintLayout root holding one CustomButton.
 * inflate creates the tree and hands it to bind, which requires that button and throws if it is
 * absent.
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

public final class ViewSaveEventToCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton saveToCalendarButton;

  private ViewSaveEventToCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton saveToCalendarButton) {
    this.rootView = rootView;
    this.saveToCalendarButton = saveToCalendarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaveEventToCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaveEventToCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind, while the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_save_event_to_calendar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaveEventToCalendarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.saveToCalendarButton;
      CustomButton saveToCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (saveToCalendarButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new ViewSaveEventToCalendarBinding((ConstraintLayout) rootView, saveToCalendarButton);
    }
    // The button is the only lookup, so this always names R.id.saveToCalendarButton, turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
