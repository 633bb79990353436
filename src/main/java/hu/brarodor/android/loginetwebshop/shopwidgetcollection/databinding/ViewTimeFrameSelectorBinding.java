/*
 * Wraps the view_time_frame_selector layout and holds its root ConstraintLayout, a TextView named
 * emptyBlock and a RecyclerView. inflate creates the tree and passes its root to bind. bind looks
 * up emptyBlock, then timeFrameRecyclerView, and returns a binding only when both exist.
 */
package hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R;

/**
 * Holds the views of the view_time_frame_selector layout, each found once by id in bind.
 */
public final class ViewTimeFrameSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView emptyBlock;

    public final RecyclerView timeFrameRecyclerView;

    private ViewTimeFrameSelectorBinding(ConstraintLayout rootView, TextView emptyBlock,
            RecyclerView timeFrameRecyclerView) {
        this.rootView = rootView;
        this.emptyBlock = emptyBlock;
        this.timeFrameRecyclerView = timeFrameRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewTimeFrameSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTimeFrameSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. When
        // attachToParent is true the root is added to parent afterwards, so parent must be
        // non-null.
        View root = inflater.inflate(R.layout.view_time_frame_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewTimeFrameSelectorBinding bind(View rootView) {
        int id;
        // A null result breaks out of this block with id still set to the missing view, so only
        // the first missing one is named.
        missingId: {
            id = R.id.emptyBlock;
            TextView emptyBlock = ViewBindings.findChildViewById(rootView, id);
            if (emptyBlock == null) {
                break missingId;
            }

            id = R.id.timeFrameRecyclerView;
            RecyclerView timeFrameRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (timeFrameRecyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new ViewTimeFrameSelectorBinding((ConstraintLayout) rootView, emptyBlock,
                    timeFrameRecyclerView);
        }
        // For example, if emptyBlock is absent, the message ends in id/emptyBlock, in
        // getResourceName's package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
