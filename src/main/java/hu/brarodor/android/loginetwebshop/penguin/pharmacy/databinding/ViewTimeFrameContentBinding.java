/*
 * Binds the time-frame content layout, whose RelativeLayout root must contain one RecyclerView.
 * inflate delegates to bind, which finds that list by id and builds the binding, or throws when
 * the list is absent.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ViewTimeFrameContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView timeFrameContentRecyclerView;

  private ViewTimeFrameContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView timeFrameContentRecyclerView) {
    this.rootView = rootView;
    this.timeFrameContentRecyclerView = timeFrameContentRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeFrameContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeFrameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView here rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_time_frame_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeFrameContentBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // With a single child, the break happens only when timeFrameContentRecyclerView is not found
    // under rootView. id still holds that child's id for the message below.
    missingId: {
      id = R.id.timeFrameContentRecyclerView;
      RecyclerView timeFrameContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameContentRecyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even though
      // the list was found.
      return new ViewTimeFrameContentBinding((RelativeLayout) rootView,
          timeFrameContentRecyclerView);
    }
    // Builds the error text from the child's resource name, for example one ending in
    // id/timeFrameContentRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
