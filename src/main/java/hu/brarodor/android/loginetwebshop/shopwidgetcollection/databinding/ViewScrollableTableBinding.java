/*
 * Binds the scrollable table layout's views: three recycler views and a corner frame, plus the
 * root itself. inflate builds the tree from view_scrollable_table and hands the root to bind. bind
 * looks up the content, corner, horizontal and vertical views in that order and returns a binding
 * only if all four are found; otherwise it throws, naming the first id that failed.
 * rootConstraintLayout and getRoot return the same root object.
 */
package hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R;

public final class ViewScrollableTableBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView contentRecyclerView;

    public final FrameLayout cornerFrameLayout;

    public final RecyclerView horizontalRecyclerView;

    public final ConstraintLayout rootConstraintLayout;

    public final RecyclerView verticalRecyclerView;

    /**
     * Private, so the only way in is bind, which checks each looked-up view for null first.
     */
    private ViewScrollableTableBinding(ConstraintLayout rootView, RecyclerView contentRecyclerView,
            FrameLayout cornerFrameLayout, RecyclerView horizontalRecyclerView,
            ConstraintLayout rootConstraintLayout, RecyclerView verticalRecyclerView) {
        this.rootView = rootView;
        this.contentRecyclerView = contentRecyclerView;
        this.cornerFrameLayout = cornerFrameLayout;
        this.horizontalRecyclerView = horizontalRecyclerView;
        this.rootConstraintLayout = rootConstraintLayout;
        this.verticalRecyclerView = verticalRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewScrollableTableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewScrollableTableBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the layout root is returned; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_scrollable_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewScrollableTableBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so when one fails and control breaks out, it holds
        // that view's id.
        missingId:
        {
            id = R.id.contentRecyclerView;
            RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contentRecyclerView != null) {
                id = R.id.cornerFrameLayout;
                FrameLayout cornerFrameLayout = ViewBindings.findChildViewById(rootView, id);
                if (cornerFrameLayout != null) {
                    id = R.id.horizontalRecyclerView;
                    RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (horizontalRecyclerView != null) {
                        // The root is not searched for but cast, because findChildViewById skips
                        // the view it starts from.
                        ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

                        id = R.id.verticalRecyclerView;
                        RecyclerView verticalRecyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (verticalRecyclerView != null) {
                            return new ViewScrollableTableBinding((ConstraintLayout) rootView,
                                    contentRecyclerView, cornerFrameLayout, horizontalRecyclerView,
                                    rootConstraintLayout, verticalRecyclerView);
                        }
                    }
                }
            }
            break missingId;
        }
        // The local variable reuses the label's name; Java keeps labels and variables in separate
        // namespaces, so this compiles, and the label is already out of scope here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
