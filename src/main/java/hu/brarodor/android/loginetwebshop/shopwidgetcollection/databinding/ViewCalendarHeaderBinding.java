/*
 * Binds the seven day text views of the calendar header layout to typed fields. inflate builds the
 * view tree from view_calendar_header and hands its root to bind. bind looks up each day view in
 * turn and returns a binding only when all seven exist; otherwise it throws NullPointerException
 * naming the first missing id. The root must be a ConstraintLayout, because bind casts it.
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

public final class ViewCalendarHeaderBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; unlike the day views it is not looked up, only cast.
     */
    private final ConstraintLayout rootView;

    public final TextView fifthDayTextView;

    public final TextView firstDayTextView;

    public final TextView fourthDayTextView;

    public final TextView secondDayTextView;

    public final TextView seventhDayTextView;

    public final TextView sixthDayTextView;

    public final TextView thirdDayTextView;

    /**
     * Private, so every instance comes from bind with all seven views non-null.
     */
    private ViewCalendarHeaderBinding(ConstraintLayout rootView, TextView fifthDayTextView, TextView firstDayTextView,
            TextView fourthDayTextView, TextView secondDayTextView, TextView seventhDayTextView,
            TextView sixthDayTextView, TextView thirdDayTextView) {
        this.rootView = rootView;
        this.fifthDayTextView = fifthDayTextView;
        this.firstDayTextView = firstDayTextView;
        this.fourthDayTextView = fourthDayTextView;
        this.secondDayTextView = secondDayTextView;
        this.seventhDayTextView = seventhDayTextView;
        this.sixthDayTextView = sixthDayTextView;
        this.thirdDayTextView = thirdDayTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewCalendarHeaderBinding inflate(LayoutInflater inflater) {
        // Detached inflate: there is no parent, so nothing is attached and no container params
        // apply.
        return inflate(inflater, null, false);
    }

    public static ViewCalendarHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater, so the returned view is the layout root;
        // passing true for attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_calendar_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCalendarHeaderBinding bind(View rootView) {
        int id;
        // Lookups run in the order fifth, first, fourth, second, seventh, sixth, third, and that
        // order decides which id the error names: if second and third are both missing, the
        // message names secondDayTextView.
        missingId:
        {
            id = R.id.fifthDayTextView;
            // findChildViewById skips the root itself; if a view with this id exists but is not a
            // TextView, the implicit cast on assignment throws ClassCastException instead.
            TextView fifthDayTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthDayTextView != null) {
                id = R.id.firstDayTextView;
                TextView firstDayTextView = ViewBindings.findChildViewById(rootView, id);
                if (firstDayTextView != null) {
                    id = R.id.fourthDayTextView;
                    TextView fourthDayTextView = ViewBindings.findChildViewById(rootView, id);
                    if (fourthDayTextView != null) {
                        id = R.id.secondDayTextView;
                        TextView secondDayTextView = ViewBindings.findChildViewById(rootView, id);
                        if (secondDayTextView != null) {
                            id = R.id.seventhDayTextView;
                            TextView seventhDayTextView = ViewBindings.findChildViewById(rootView, id);
                            if (seventhDayTextView != null) {
                                id = R.id.sixthDayTextView;
                                TextView sixthDayTextView = ViewBindings.findChildViewById(rootView, id);
                                if (sixthDayTextView != null) {
                                    id = R.id.thirdDayTextView;
                                    TextView thirdDayTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdDayTextView != null) {
                                        return new ViewCalendarHeaderBinding((ConstraintLayout) rootView, fifthDayTextView, firstDayTextView, fourthDayTextView, secondDayTextView, seventhDayTextView, sixthDayTextView, thirdDayTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, with id holding the id of the failed lookup, which
        // getResourceName turns into a readable name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
