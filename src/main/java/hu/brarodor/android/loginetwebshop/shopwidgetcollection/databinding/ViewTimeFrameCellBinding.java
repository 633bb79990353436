/*
 * Wraps the view_time_frame_cell layout: a root ConstraintLayout holding two nested
 * ConstraintLayouts, two image views and four text views. inflate builds the tree and hands its
 * root to bind. bind finds eight children by id, one after another, and stops at the first missing
 * one. The root itself is exposed twice, as getRoot() and as rootConstraintLayout, and both are
 * the same object.
 */
package hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R;

/**
 * Holds the views of the view_time_frame_cell layout, each found once by id in bind.
 */
public final class ViewTimeFrameCellBinding implements ViewBinding {
    /**
     * Same object as rootConstraintLayout. It is kept private and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout cellContentConstraintLayout;

    public final ConstraintLayout cellHeaderConstraintLayout;

    public final ImageView dottedLineImageView;

    public final TextView endTimeTextView;

    public final TextView labelTextView;

    public final ImageView notiImageView;

    /**
     * Not looked up by id: bind fills it by casting the root, so it always equals getRoot().
     */
    public final ConstraintLayout rootConstraintLayout;

    public final TextView startTimeTextView;

    public final TextView titleTextView;

    /**
     * Called only from bind, which passes the root once as rootView and once as
     * rootConstraintLayout, with every other argument already checked for null.
     */
    private ViewTimeFrameCellBinding(ConstraintLayout rootView,
            ConstraintLayout cellContentConstraintLayout,
            ConstraintLayout cellHeaderConstraintLayout, ImageView dottedLineImageView,
            TextView endTimeTextView, TextView labelTextView, ImageView notiImageView,
            ConstraintLayout rootConstraintLayout, TextView startTimeTextView,
            TextView titleTextView) {
        this.rootView = rootView;
        this.cellContentConstraintLayout = cellContentConstraintLayout;
        this.cellHeaderConstraintLayout = cellHeaderConstraintLayout;
        this.dottedLineImageView = dottedLineImageView;
        this.endTimeTextView = endTimeTextView;
        this.labelTextView = labelTextView;
        this.notiImageView = notiImageView;
        this.rootConstraintLayout = rootConstraintLayout;
        this.startTimeTextView = startTimeTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewTimeFrameCellBinding inflate(LayoutInflater inflater) {
        // With no parent, no LayoutParams are built for the root, and the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ViewTimeFrameCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot true the inflater would return parent instead of the layout root.
        // Attaching is therefore done separately with addView, and parent must not be null then.
        View root = inflater.inflate(R.layout.view_time_frame_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewTimeFrameCellBinding bind(View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it on the view that was not found.
        // Only that first missing view is reported.
        missingId: {
            id = R.id.cellContentConstraintLayout;
            ConstraintLayout cellContentConstraintLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (cellContentConstraintLayout == null) {
                break missingId;
            }

            id = R.id.cellHeaderConstraintLayout;
            ConstraintLayout cellHeaderConstraintLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (cellHeaderConstraintLayout == null) {
                break missingId;
            }

            id = R.id.dottedLineImageView;
            ImageView dottedLineImageView = ViewBindings.findChildViewById(rootView, id);
            if (dottedLineImageView == null) {
                break missingId;
            }

            id = R.id.endTimeTextView;
            TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTextView == null) {
                break missingId;
            }

            id = R.id.labelTextView;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            id = R.id.notiImageView;
            ImageView notiImageView = ViewBindings.findChildViewById(rootView, id);
            if (notiImageView == null) {
                break missingId;
            }

            // The root is taken as rootConstraintLayout without a lookup and without changing id,
            // so this step cannot break out. It throws ClassCastException if the root is not a
            // ConstraintLayout, before the remaining lookups run.
            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.startTimeTextView;
            TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded. rootView is cast again here and is
            // the same object as rootConstraintLayout.
            return new ViewTimeFrameCellBinding((ConstraintLayout) rootView,
                    cellContentConstraintLayout, cellHeaderConstraintLayout, dottedLineImageView,
                    endTimeTextView, labelTextView, notiImageView, rootConstraintLayout,
                    startTimeTextView, titleTextView);
        }
        // getResourceName turns the numeric id into the package:id/name form, for example a name
        // ending in id/titleTextView when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
