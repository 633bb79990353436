/*
 * Inflates or wraps a compare-table content layout whose ConstraintLayout root holds one
 * RecyclerView. Both inflate overloads hand the view to bind, which looks up the RecyclerView by
 * id. If it is absent, bind throws a NullPointerException naming the id; otherwise it builds the
 * binding.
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

public final class ViewCompareTableContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child found by id, so a layout without it makes bind fail.
   */
  @NonNull
  public final RecyclerView contentRowRecyclerView;

  /**
   * The same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewCompareTableContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRowRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.contentRowRecyclerView = contentRowRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompareTableContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompareTableContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_compare_table_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompareTableContentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentRowRecyclerView;
      RecyclerView contentRowRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRowRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // lookup has already succeeded.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewCompareTableContentItemBinding((ConstraintLayout) rootView,
          contentRowRecyclerView, rootConstraintLayout);
    }
    // id still holds R.id.contentRowRecyclerView, the only id that can be missing, and its
    // resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
