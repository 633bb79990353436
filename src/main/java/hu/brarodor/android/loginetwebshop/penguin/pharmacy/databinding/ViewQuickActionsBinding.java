/*
 * Binds the view_quick_actions layout, a ConstraintLayout root holding one RecyclerView for quick
 * action entries. inflate builds the view tree and bind resolves the list by id, throwing with the
 * id's resource name when it is absent. The binding only stores references; the list's adapter and
 * layout manager are not set up here.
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

public final class ViewQuickActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as a plain reference; callers attach an adapter and layout manager before items can
   * appear.
   */
  @NonNull
  public final RecyclerView quickActionsRecyclerView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewQuickActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quickActionsRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.quickActionsRecyclerView = quickActionsRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The list's parent is passed for layout params but attachment is deferred, so root is this
    // layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.view_quick_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sole required lookup; when it fails, the error path reports R.id.quickActionsRecyclerView.
      id = R.id.quickActionsRecyclerView;
      RecyclerView quickActionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickActionsRecyclerView == null) {
        break missingId;
      }

      // Refers to the same object as rootView; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewQuickActionsBinding((ConstraintLayout) rootView, quickActionsRecyclerView,
          rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
