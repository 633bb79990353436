/*
 * Gives typed access to the view_filter_header_item layout: a RelativeLayout root holding a header
 * ConstraintLayout, a Guideline, an icon, title and value texts, a FrameLayout content area, a
 * RecyclerView, a RangeSeekbarView and a divider. inflate builds the tree and delegates to bind.
 * bind resolves nine children one after another and stops at the first one missing, with an
 * exception naming it. A returned binding therefore has all nine child fields non-null, and
 * getRoot() gives the RelativeLayout itself.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.RangeSeekbarView;

public final class ViewFilterHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainerFrameLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView filterItemsRecyclerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout headerContainerConstraintLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final RangeSeekbarView rangeSeekBarView;

  @NonNull
  public final CustomTextView titleTextView;

  @NonNull
  public final CustomTextView valueTextView;

  private ViewFilterHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainerFrameLayout, @NonNull View divider,
      @NonNull RecyclerView filterItemsRecyclerView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout headerContainerConstraintLayout, @NonNull ImageView iconImageView,
      @NonNull RangeSeekbarView rangeSeekBarView, @NonNull CustomTextView titleTextView,
      @NonNull CustomTextView valueTextView) {
    this.rootView = rootView;
    this.contentContainerFrameLayout = contentContainerFrameLayout;
    this.divider = divider;
    this.filterItemsRecyclerView = filterItemsRecyclerView;
    this.guideline = guideline;
    this.headerContainerConstraintLayout = headerContainerConstraintLayout;
    this.iconImageView = iconImageView;
    this.rangeSeekBarView = rangeSeekBarView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes yield no layout params, and the view is
    // returned unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create the root's layout params. Attaching follows when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_filter_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The nine lookups run in this order, and the first null one decides the reported id. For
      // example, with both guideline and valueTextView absent, the message names guideline.
      id = R.id.contentContainerFrameLayout;
      FrameLayout contentContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filterItemsRecyclerView;
      RecyclerView filterItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterItemsRecyclerView == null) {
        break missingId;
      }

      // A Guideline is looked up like any other child, so it must carry this id in the layout too,
      // or binding fails.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headerContainerConstraintLayout;
      // This ConstraintLayout is a child found by id, not the root. The root is the
      // RelativeLayout.
      ConstraintLayout headerContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.rangeSeekBarView;
      RangeSeekbarView rangeSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBarView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      CustomTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It runs only after
      // all nine children were found.
      return new ViewFilterHeaderItemBinding((RelativeLayout) rootView, contentContainerFrameLayout,
          divider, filterItemsRecyclerView, guideline, headerContainerConstraintLayout,
          iconImageView, rangeSeekBarView, titleTextView, valueTextView);
    }
    // Only reached through break, so id is the one whose lookup returned null. getResourceName
    // turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
