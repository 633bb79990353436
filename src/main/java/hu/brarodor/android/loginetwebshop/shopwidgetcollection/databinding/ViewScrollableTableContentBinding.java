/*
 * Binds the scrollable table content layout, whose only required child is one recycler view under
 * a RelativeLayout root. inflate builds the tree from view_scrollable_table_content and passes its
 * root to bind. bind returns a binding if the recycler view is found and otherwise throws
 * NullPointerException naming its id.
 */
package hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R;

public final class ViewScrollableTableContentBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView tableContentRecyclerView;

    private ViewScrollableTableContentBinding(RelativeLayout rootView,
            RecyclerView tableContentRecyclerView) {
        this.rootView = rootView;
        this.tableContentRecyclerView = tableContentRecyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewScrollableTableContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewScrollableTableContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is returned; addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_scrollable_table_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewScrollableTableContentBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tableContentRecyclerView;
            RecyclerView tableContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tableContentRecyclerView != null) {
                // The root is cast, not checked, so a root that is not a RelativeLayout throws
                // ClassCastException.
                return new ViewScrollableTableContentBinding((RelativeLayout) rootView, tableContentRecyclerView);
            }
            break missingId;
        }
        // Only one lookup exists, so the error always names tableContentRecyclerView.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
