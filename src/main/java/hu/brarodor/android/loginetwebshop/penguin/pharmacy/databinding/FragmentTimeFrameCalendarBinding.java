/*
 * Binds the time-frame calendar layout, rooted in a FrameLayout, to an object that holds typed
 * references to its views. These include a CoordinatorLayout with a collapsing toolbar, the
 * project's CalendarView and TimeFrameSelectorView, and many CustomTextView labels. Both inflate
 * methods delegate to bind, which looks up thirty views by ID in a fixed order and passes them,
 * together with the root, to the private constructor in a single call. The root is stored twice:
 * privately as rootView behind getRoot, and publicly as rootFrameLayout. If any looked-up view is
 * absent, bind throws instead of returning, so callers never receive a partly filled binding.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import hu.brarodor.android.loginetwebshop.calendar.CalendarView;
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.timeFrameSelector.TimeFrameSelectorView;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentTimeFrameCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout calendarBlock;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomTextView dateRangeTextView;

  @NonNull
  public final ConstraintLayout deliveryNotificationBlockConstraintLayout;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout headerConstraintLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView leftArrowImageView;

  @NonNull
  public final ImageView mailNotificationImageView;

  @NonNull
  public final CustomTextView mailNotificationLabelTextView;

  @NonNull
  public final CustomTextView notificationsLabelTextView;

  @NonNull
  public final ImageView phoneNotificationImageView;

  @NonNull
  public final CustomTextView phoneNotificationLabelTextView;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final CustomTextView selectedDateTextView;

  @NonNull
  public final CustomTextView selectedDayTextView;

  @NonNull
  public final CustomTextView subtitleTextView;

  @NonNull
  public final CustomTextView timeFrameDescriptionTextView;

  @NonNull
  public final ConstraintLayout timeFrameHeaderConstraintLayout;

  @NonNull
  public final ConstraintLayout timeFrameSelectorContainerConstraintLayout;

  /**
   * Typed as the project's TimeFrameSelectorView; like every field here, it is final and points at
   * the view from the one inflation that built this binding.
   */
  @NonNull
  public final TimeFrameSelectorView timeFrameSelectorView;

  @NonNull
  public final CustomTextView timeFrameType2TextView;

  @NonNull
  public final CustomTextView timeFrameType3TextView;

  @NonNull
  public final GridLayout timeFrameTypeGridLayout;

  @NonNull
  public final CustomTextView timeFrameTypeTextView;

  @NonNull
  public final CustomTextView titleTextView;

  /**
   * The parameters are sorted by name in the same order as the fields, and bind passes its locals
   * in that order. Many parameters share a type, so swapping two of the same type would still
   * compile but wire the wrong views; keep the field list, this signature and the call in bind in
   * step.
   */
  private FragmentTimeFrameCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout calendarBlock, @NonNull CalendarView calendarView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CustomTextView dateRangeTextView,
      @NonNull ConstraintLayout deliveryNotificationBlockConstraintLayout,
      @NonNull ConstraintLayout emptyContainer, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout headerConstraintLayout, @NonNull ImageView iconImageView,
      @NonNull ImageView leftArrowImageView, @NonNull ImageView mailNotificationImageView,
      @NonNull CustomTextView mailNotificationLabelTextView,
      @NonNull CustomTextView notificationsLabelTextView,
      @NonNull ImageView phoneNotificationImageView,
      @NonNull CustomTextView phoneNotificationLabelTextView,
      @NonNull ImageView rightArrowImageView, @NonNull FrameLayout rootFrameLayout,
      @NonNull CustomTextView selectedDateTextView, @NonNull CustomTextView selectedDayTextView,
      @NonNull CustomTextView subtitleTextView,
      @NonNull CustomTextView timeFrameDescriptionTextView,
      @NonNull ConstraintLayout timeFrameHeaderConstraintLayout,
      @NonNull ConstraintLayout timeFrameSelectorContainerConstraintLayout,
      @NonNull TimeFrameSelectorView timeFrameSelectorView,
      @NonNull CustomTextView timeFrameType2TextView,
      @NonNull CustomTextView timeFrameType3TextView,
      @NonNull GridLayout timeFrameTypeGridLayout,
      @NonNull CustomTextView timeFrameTypeTextView,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.calendarBlock = calendarBlock;
    this.calendarView = calendarView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.dateRangeTextView = dateRangeTextView;
    this.deliveryNotificationBlockConstraintLayout = deliveryNotificationBlockConstraintLayout;
    this.emptyContainer = emptyContainer;
    this.guideLine = guideLine;
    this.headerConstraintLayout = headerConstraintLayout;
    this.iconImageView = iconImageView;
    this.leftArrowImageView = leftArrowImageView;
    this.mailNotificationImageView = mailNotificationImageView;
    this.mailNotificationLabelTextView = mailNotificationLabelTextView;
    this.notificationsLabelTextView = notificationsLabelTextView;
    this.phoneNotificationImageView = phoneNotificationImageView;
    this.phoneNotificationLabelTextView = phoneNotificationLabelTextView;
    this.rightArrowImageView = rightArrowImageView;
    this.rootFrameLayout = rootFrameLayout;
    this.selectedDateTextView = selectedDateTextView;
    this.selectedDayTextView = selectedDayTextView;
    this.subtitleTextView = subtitleTextView;
    this.timeFrameDescriptionTextView = timeFrameDescriptionTextView;
    this.timeFrameHeaderConstraintLayout = timeFrameHeaderConstraintLayout;
    this.timeFrameSelectorContainerConstraintLayout = timeFrameSelectorContainerConstraintLayout;
    this.timeFrameSelectorView = timeFrameSelectorView;
    this.timeFrameType2TextView = timeFrameType2TextView;
    this.timeFrameType3TextView = timeFrameType3TextView;
    this.timeFrameTypeGridLayout = timeFrameTypeGridLayout;
    this.timeFrameTypeTextView = timeFrameTypeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, the view a caller places on screen; its declared type is
    // narrowed from View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentTimeFrameCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeFrameCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the layout's own FrameLayout as the returned view rather than the
    // parent; the parent, if given, only supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_time_frame_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeFrameCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // ID. For example, if the first eight views resolve but guideLine does not, the block exits
    // with id equal to R.id.guideLine, the remaining lookups are skipped, and the message names
    // guideLine.
    missingId: {
      id = R.id.calendarBlock;
      // findChildViewById returns its generic type, so the view is cast to ConstraintLayout on
      // assignment; a view of a different class throws ClassCastException here instead of breaking
      // out to the missing-ID message.
      ConstraintLayout calendarBlock = ViewBindings.findChildViewById(rootView, id);
      if (calendarBlock == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // The search covers the whole subtree below rootView, not only its direct children, so views
      // nested inside this CoordinatorLayout or the collapsing toolbar resolve from the same root.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dateRangeTextView;
      CustomTextView dateRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTextView == null) {
        break missingId;
      }

      id = R.id.deliveryNotificationBlockConstraintLayout;
      // A null from any lookup means no view with that ID exists anywhere under the root, whether
      // it was removed from the layout or placed outside this subtree.
      ConstraintLayout deliveryNotificationBlockConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotificationBlockConstraintLayout == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.headerConstraintLayout;
      ConstraintLayout headerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.leftArrowImageView;
      ImageView leftArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImageView == null) {
        break missingId;
      }

      id = R.id.mailNotificationImageView;
      ImageView mailNotificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (mailNotificationImageView == null) {
        break missingId;
      }

      id = R.id.mailNotificationLabelTextView;
      CustomTextView mailNotificationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailNotificationLabelTextView == null) {
        break missingId;
      }

      id = R.id.notificationsLabelTextView;
      CustomTextView notificationsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLabelTextView == null) {
        break missingId;
      }

      id = R.id.phoneNotificationImageView;
      ImageView phoneNotificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNotificationImageView == null) {
        break missingId;
      }

      id = R.id.phoneNotificationLabelTextView;
      CustomTextView phoneNotificationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNotificationLabelTextView == null) {
        break missingId;
      }

      id = R.id.rightArrowImageView;
      ImageView rightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImageView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById matches only views
      // below rootView. At this point id still holds the right-arrow ID, but no break follows the
      // cast, so the message is unaffected. A root that is not a FrameLayout throws
      // ClassCastException before the remaining lookups run.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.selectedDateTextView;
      CustomTextView selectedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateTextView == null) {
        break missingId;
      }

      id = R.id.selectedDayTextView;
      CustomTextView selectedDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      CustomTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.timeFrameDescriptionTextView;
      CustomTextView timeFrameDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.timeFrameHeaderConstraintLayout;
      ConstraintLayout timeFrameHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameHeaderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.timeFrameSelectorContainerConstraintLayout;
      ConstraintLayout timeFrameSelectorContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameSelectorContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.timeFrameSelectorView;
      // A project view type; if the layout declares a plain View or any other class under this ID,
      // assignment fails rather than the lookup returning null.
      TimeFrameSelectorView timeFrameSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameSelectorView == null) {
        break missingId;
      }

      id = R.id.timeFrameType2TextView;
      CustomTextView timeFrameType2TextView = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameType2TextView == null) {
        break missingId;
      }

      id = R.id.timeFrameType3TextView;
      CustomTextView timeFrameType3TextView = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameType3TextView == null) {
        break missingId;
      }

      id = R.id.timeFrameTypeGridLayout;
      GridLayout timeFrameTypeGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameTypeGridLayout == null) {
        break missingId;
      }

      id = R.id.timeFrameTypeTextView;
      CustomTextView timeFrameTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameTypeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast again and also passed as rootFrameLayout, so the first argument and the
      // twentieth refer to the same object.
      return new FragmentTimeFrameCalendarBinding((FrameLayout) rootView, calendarBlock, calendarView,
          collapsingToolbarLayout, contentContainer, coordinatorLayout, dateRangeTextView,
          deliveryNotificationBlockConstraintLayout, emptyContainer, guideLine,
          headerConstraintLayout, iconImageView, leftArrowImageView, mailNotificationImageView,
          mailNotificationLabelTextView, notificationsLabelTextView, phoneNotificationImageView,
          phoneNotificationLabelTextView, rightArrowImageView, rootFrameLayout, selectedDateTextView,
          selectedDayTextView, subtitleTextView, timeFrameDescriptionTextView,
          timeFrameHeaderConstraintLayout, timeFrameSelectorContainerConstraintLayout,
          timeFrameSelectorView, timeFrameType2TextView, timeFrameType3TextView,
          timeFrameTypeGridLayout, timeFrameTypeTextView, titleTextView);
    }
    // Reached only through a break; getResourceName converts the numeric ID into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
