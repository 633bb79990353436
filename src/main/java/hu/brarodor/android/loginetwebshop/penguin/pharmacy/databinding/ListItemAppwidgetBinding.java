/*
 * Binds a list-item layout that has one looked-up child, an image view, and exposes the root
 * LinearLayout twice: as getRoot's value and as linearLayoutAppWidgetItem. bind is the only path
 * to an instance, and it throws NullPointerException if the image view is absent.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ListItemAppwidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewAppWidgetItem;

  /**
   * Refers to the same object as rootView, since bind fills both from a single cast.
   */
  @NonNull
  public final LinearLayout linearLayoutAppWidgetItem;

  private ListItemAppwidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewAppWidgetItem,
      @NonNull LinearLayout linearLayoutAppWidgetItem) {
    this.rootView = rootView;
    this.imageViewAppWidgetItem = imageViewAppWidgetItem;
    this.linearLayoutAppWidgetItem = linearLayoutAppWidgetItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root; attaching, when asked for, happens
    // through addView before bind.
    View root = inflater.inflate(R.layout.list_item_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppwidgetBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; on the first missing one, id names it.
    int id;
    missingId: {
      id = R.id.imageViewAppWidgetItem;
      ImageView imageViewAppWidgetItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppWidgetItem == null) {
        break missingId;
      }

      // The root is cast rather than searched, because the child lookup walks only the root's
      // descendants and would not match the root's own id. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout linearLayoutAppWidgetItem = (LinearLayout) rootView;

      return new ListItemAppwidgetBinding((LinearLayout) rootView, imageViewAppWidgetItem,
          linearLayoutAppWidgetItem);
    }
    // Reached only when imageViewAppWidgetItem is absent, since that is the single lookup that can
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
