/*
 * Gives typed access to a main category tile whose FrameLayout root contains a container
 * ConstraintLayout, a rounded category image, a name text, a discount flag image and a loading
 * spinner. inflate produces the view and passes it to bind, which finds the five children by id. A
 * missing child makes bind throw with that child's resource name. The root is exposed twice,
 * privately through getRoot and publicly as rootFrameLayout, both holding the same object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewSimpleMainCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * RoundedImageView comes from the makeramen library, so the view under this id must be of that
   * class. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView categoryImageView;

  @NonNull
  public final CustomTextView categoryNameTextView;

  @NonNull
  public final ConstraintLayout cellContainerConstraintLayout;

  @NonNull
  public final ImageView discountFlagImageView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so this field
   * cannot be reported as missing.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  /**
   * Private and called only from bind, which has null-checked the five children and passes the
   * root twice.
   */
  private ViewSimpleMainCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView categoryImageView, @NonNull CustomTextView categoryNameTextView,
      @NonNull ConstraintLayout cellContainerConstraintLayout,
      @NonNull ImageView discountFlagImageView, @NonNull ProgressBar loadingProgressBar,
      @NonNull FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryNameTextView = categoryNameTextView;
    this.cellContainerConstraintLayout = cellContainerConstraintLayout;
    this.discountFlagImageView = discountFlagImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so parent contributes only layout parameters, then adds the
   * tile to parent when attachToParent is true and binds it.
   */
  @NonNull
  public static ViewSimpleMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_main_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleMainCategoryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run category image, name text, container, discount flag, then progress bar. The
    // first null exits the block with id holding that view's id.
    missingId: {
      id = R.id.categoryImageView;
      RoundedImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      CustomTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.cellContainerConstraintLayout;
      ConstraintLayout cellContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.discountFlagImageView;
      ImageView discountFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountFlagImageView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Done after all five lookups, so a missing child is reported before a wrongly typed root
      // could raise ClassCastException.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      return new ViewSimpleMainCategoryItemBinding((FrameLayout) rootView, categoryImageView,
          categoryNameTextView, cellContainerConstraintLayout, discountFlagImageView,
          loadingProgressBar, rootFrameLayout);
    }
    // Example: a layout lacking discountFlagImageView passes the first three lookups and breaks at
    // the fourth, so the message names that id. The progress bar is not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
