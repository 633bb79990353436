/*
 * Binds the replacement-option layout of the order detail screen, exposing its header container,
 * icons, title, product and quantity texts and divider as typed fields. inflate creates the view
 * tree and delegates to bind; bind looks up each child in a fixed order, checks it for null and
 * builds the immutable binding. A missing child ends the lookups and produces a
 * NullPointerException that carries the resource name of the absent id.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * ViewBinding for R.layout.view_order_detail_replacement_option
 */
public final class ViewOrderDetailReplacementOptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the same root into rootConstraintLayout, so the two fields
   * refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Unlike rootConstraintLayout, this is a real child found by id, a nested container inside the
   * root.
   */
  @NonNull
  public final ConstraintLayout headerConstraintLayout;

  @NonNull
  public final ImageView replacementIconImageView;

  @NonNull
  public final CustomTextView replacementProductQuantityTextView;

  @NonNull
  public final CustomTextView replacementProductTextView;

  @NonNull
  public final ImageView rightIndicatorImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView titleTextView;

  private ViewOrderDetailReplacementOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout headerConstraintLayout,
      @NonNull ImageView replacementIconImageView,
      @NonNull CustomTextView replacementProductQuantityTextView,
      @NonNull CustomTextView replacementProductTextView, @NonNull ImageView rightIndicatorImageView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerConstraintLayout = headerConstraintLayout;
    this.replacementIconImageView = replacementIconImageView;
    this.replacementProductQuantityTextView = replacementProductQuantityTextView;
    this.replacementProductTextView = replacementProductTextView;
    this.rightIndicatorImageView = rightIndicatorImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailReplacementOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailReplacementOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the false flag leaves attaching to the
    // explicit addView call.
    View root = inflater.inflate(R.layout.view_order_detail_replacement_option, parent, false);
    // A true flag with a null parent fails at addView, so callers wanting attachment must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailReplacementOptionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path below; reaching the return means
    // all seven children were found.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerConstraintLayout;
      ConstraintLayout headerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.replacementIconImageView;
      ImageView replacementIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (replacementIconImageView == null) {
        break missingId;
      }

      id = R.id.replacementProductQuantityTextView;
      CustomTextView replacementProductQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (replacementProductQuantityTextView == null) {
        break missingId;
      }

      id = R.id.replacementProductTextView;
      CustomTextView replacementProductTextView = ViewBindings.findChildViewById(rootView, id);
      if (replacementProductTextView == null) {
        break missingId;
      }

      id = R.id.rightIndicatorImageView;
      ImageView rightIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicatorImageView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException once the earlier lookups pass.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewOrderDetailReplacementOptionBinding((ConstraintLayout) rootView, divider,
          headerConstraintLayout, replacementIconImageView, replacementProductQuantityTextView,
          replacementProductTextView, rightIndicatorImageView, rootConstraintLayout, titleTextView);
    }
    // For example, if the layout lacks titleTextView, id is still R.id.titleTextView here and the
    // message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
