/*
 * Gives direct references to the views of R.layout.view_summary under a ConstraintLayout root: a
 * divider, a RecyclerView and a title CustomTextView. The inflate overloads create the tree and
 * pass its root to bind. bind checks the ids in order, casts the root right after the divider
 * lookup and builds the holder only when everything is found. rootView and rootConstraintLayout
 * hold the same object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

@SuppressWarnings("all")
public final class ViewSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final RecyclerView summaryRecyclerView;

  @NonNull
  public final CustomTextView titleTextView;

  private ViewSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull RecyclerView summaryRecyclerView, @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.rootConstraintLayout = rootConstraintLayout;
    this.summaryRecyclerView = summaryRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied and the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root. addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Cast right after the divider check: with the divider present, a root that is not a
      // ConstraintLayout throws ClassCastException before the recycler view and title are looked
      // up.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.summaryRecyclerView;
      RecyclerView summaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewSummaryBinding((ConstraintLayout) rootView, divider, rootConstraintLayout,
          summaryRecyclerView, titleTextView);
    }
    // For example, a layout lacking only titleTextView passes the first two checks and reports
    // titleTextView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
