/*
 * Binds the five named children of the fragment_date_selector layout, a calendar, three text views
 * and a container, to final fields of one object whose root is a ConstraintLayout. Inflating and
 * binding share one path: the inflate methods create the view tree and pass it to bind, which
 * fails fast with a NullPointerException naming the first absent id.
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

import hu.brarodor.android.loginetwebshop.calendar.CalendarView;
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * Holds the views of the fragment_date_selector layout, each found once by id in bind.
 */
public final class FragmentDateSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, narrower than the View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CustomTextView dateRangeTextView;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final CustomTextView subtitleTextView;

  @NonNull
  public final CustomTextView titleTextView;

  private FragmentDateSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull CustomTextView dateRangeTextView,
      @NonNull ConstraintLayout emptyContainer, @NonNull CustomTextView subtitleTextView,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dateRangeTextView = dateRangeTextView;
    this.emptyContainer = emptyContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, decides the root's layout params even though the view is not
    // attached yet.
    View root = inflater.inflate(R.layout.fragment_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order calendarView, dateRangeTextView, emptyContainer, subtitleTextView,
    // titleTextView; the first null breaks here and later views are never searched.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dateRangeTextView;
      CustomTextView dateRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTextView == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      CustomTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root of another type than ConstraintLayout fails this cast with a ClassCastException.
      return new FragmentDateSelectorBinding((ConstraintLayout) rootView, calendarView,
          dateRangeTextView, emptyContainer, subtitleTextView, titleTextView);
    }
    // Example: with emptyContainer absent, id was last set to R.id.emptyContainer, so the message
    // ends in a resource name of the form package:id/emptyContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
