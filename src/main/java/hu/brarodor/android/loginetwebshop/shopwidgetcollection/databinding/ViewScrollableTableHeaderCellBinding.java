/*
 * Binds the table header cell layout, a ConstraintLayout root holding one title text view. inflate
 * builds the tree from view_scrollable_table_header_cell and passes the root to bind. bind returns
 * a binding if the title view is found and otherwise throws NullPointerException naming its id.
 */
package hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R;

public final class ViewScrollableTableHeaderCellBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleTextView;

    private ViewScrollableTableHeaderCellBinding(ConstraintLayout rootView, TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewScrollableTableHeaderCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewScrollableTableHeaderCellBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root itself is returned; attaching below needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_scrollable_table_header_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewScrollableTableHeaderCellBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.titleTextView;
            // A view with this id that is not a TextView makes the implicit cast on assignment
            // throw ClassCastException.
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView != null) {
                return new ViewScrollableTableHeaderCellBinding((ConstraintLayout) rootView, titleTextView);
            }
            break missingId;
        }
        // Only reached when the title lookup fails, so the message always names titleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
