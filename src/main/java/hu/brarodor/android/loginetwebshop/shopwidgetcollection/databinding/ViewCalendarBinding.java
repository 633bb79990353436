/*
 * Gives typed access to the calendar layout's views, so callers skip repeated id lookups. Either
 * inflate overload builds the tree from the view_calendar layout and passes its root to bind. bind
 * looks up each required child by id and returns a binding only when all of them are found;
 * otherwise it throws, naming the first id it could not find. The root appears twice, as getRoot's
 * result and as calendarViewConstraintLayout.
 */
package hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.calendar.CalendarHeaderView;
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R;

public final class ViewCalendarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CalendarHeaderView calendarHeaderView;

    public final ConstraintLayout calendarViewConstraintLayout;

    public final RecyclerView contentTableRecyclerView;

    /**
     * Private, so instances come only from bind, which has already checked that each looked-up
     * view is non-null.
     */
    private ViewCalendarBinding(ConstraintLayout rootView, CalendarHeaderView calendarHeaderView, ConstraintLayout calendarViewConstraintLayout, RecyclerView contentTableRecyclerView) {
        this.rootView = rootView;
        this.calendarHeaderView = calendarHeaderView;
        this.calendarViewConstraintLayout = calendarViewConstraintLayout;
        this.contentTableRecyclerView = contentTableRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewCalendarBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent to resolve layout params against.
        return inflate(inflater, null, false);
    }

    public static ViewCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the layout root comes back rather than the parent;
        // attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCalendarBinding bind(View rootView) {
        int id;
        // id keeps the last id tried, so after the break it names the view that was missing.
        missingId:
        {
            id = R.id.calendarHeaderView;
            CalendarHeaderView calendarHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (calendarHeaderView != null) {
                ConstraintLayout calendarViewConstraintLayout = (ConstraintLayout) rootView;

                id = R.id.contentTableRecyclerView;
                RecyclerView contentTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (contentTableRecyclerView != null) {
                    return new ViewCalendarBinding((ConstraintLayout) rootView, calendarHeaderView,
                            calendarViewConstraintLayout, contentTableRecyclerView);
                }
            }
            break missingId;
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
