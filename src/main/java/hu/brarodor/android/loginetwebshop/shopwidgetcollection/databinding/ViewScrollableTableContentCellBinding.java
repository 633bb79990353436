/*
 * Binds the table content cell layout: a container, a label and a price text view inside a
 * RelativeLayout root. inflate builds the tree from view_scrollable_table_content_cell and gives
 * the root to bind. bind looks up the container, label and price in that order and builds the
 * binding only when all three are found; otherwise it throws, naming the first missing id. The
 * root is exposed twice, through getRoot and through rootRelativeLayout.
 */
package hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R;

public final class ViewScrollableTableContentCellBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ConstraintLayout containerConstraintLayout;

    public final TextView itemLabelTextView;

    public final TextView priceTextView;

    public final RelativeLayout rootRelativeLayout;

    /**
     * Private; bind is the only caller and passes the same object as both rootView and
     * rootRelativeLayout.
     */
    private ViewScrollableTableContentCellBinding(RelativeLayout rootView,
            ConstraintLayout containerConstraintLayout, TextView itemLabelTextView,
            TextView priceTextView, RelativeLayout rootRelativeLayout) {
        this.rootView = rootView;
        this.containerConstraintLayout = containerConstraintLayout;
        this.itemLabelTextView = itemLabelTextView;
        this.priceTextView = priceTextView;
        this.rootRelativeLayout = rootRelativeLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewScrollableTableContentCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewScrollableTableContentCellBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the cell root is returned; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.view_scrollable_table_content_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewScrollableTableContentCellBinding bind(View rootView) {
        int id;
        // Each failed check falls through to the break with id still set to the view just tried;
        // for example, a missing priceTextView leaves id at R.id.priceTextView.
        missingId:
        {
            id = R.id.containerConstraintLayout;
            ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerConstraintLayout != null) {
                id = R.id.itemLabelTextView;
                TextView itemLabelTextView = ViewBindings.findChildViewById(rootView, id);
                if (itemLabelTextView != null) {
                    id = R.id.priceTextView;
                    TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
                    if (priceTextView != null) {
                        // The root is cast rather than searched for, since findChildViewById skips
                        // the starting view.
                        RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

                        return new ViewScrollableTableContentCellBinding((RelativeLayout) rootView,
                                containerConstraintLayout, itemLabelTextView, priceTextView,
                                rootRelativeLayout);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
