/*
 * Binds a calendar cell that adds a label to the day and month texts, inside a ConstraintLayout
 * root that also holds a selectable block. The root is kept both through getRoot and as
 * calendarCellConstraintLayout. The label, day, month and block come from id lookups in bind,
 * which every inflate overload reaches. A binding therefore exists only once all four child ids
 * have been found under the root.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCalendarLabeledCellBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout calendarCellConstraintLayout;

  public final CustomTextView dayTextView;

  public final CustomTextView labelTextView;

  public final CustomTextView monthTextView;

  public final ConstraintLayout selectableBlockConstraintLayout;

  private ViewCalendarLabeledCellBinding(ConstraintLayout rootView,
      ConstraintLayout calendarCellConstraintLayout, CustomTextView dayTextView,
      CustomTextView labelTextView, CustomTextView monthTextView,
      ConstraintLayout selectableBlockConstraintLayout) {
    this.rootView = rootView;
    this.calendarCellConstraintLayout = calendarCellConstraintLayout;
    this.dayTextView = dayTextView;
    this.labelTextView = labelTextView;
    this.monthTextView = monthTextView;
    this.selectableBlockConstraintLayout = selectableBlockConstraintLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewCalendarLabeledCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCalendarLabeledCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout's own root rather than the parent, which is the view
    // bind needs. addView then places it in parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.view_calendar_labeled_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCalendarLabeledCellBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run day, label, month, then block. Only the first absent id is reported, so
    // fixing one missing view can reveal the next one on a later bind.
    missingId: {
      ConstraintLayout calendarCellConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.dayTextView;
      CustomTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      CustomTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      CustomTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.selectableBlockConstraintLayout;
      // A view of another type under this id shows up as ClassCastException from the generic
      // lookup, not as the missing-id error below.
      ConstraintLayout selectableBlockConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectableBlockConstraintLayout == null) {
        break missingId;
      }

      return new ViewCalendarLabeledCellBinding((ConstraintLayout) rootView,
          calendarCellConstraintLayout, dayTextView, labelTextView, monthTextView,
          selectableBlockConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
