/*
 * Holds direct references to the views of view_iconed_main_category_item: a FrameLayout root, a
 * RoundedImageView, a CustomTextView, an inner ConstraintLayout, a flag ImageView and a
 * ProgressBar. inflate creates the view tree and passes it to bind. bind checks five child ids in
 * a fixed order and builds the holder only when all of them are present; otherwise it throws,
 * naming the missing id. After construction every field is final and non-null.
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

public final class ViewIconedMainCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
   * Refers to the same FrameLayout as rootView, so no separate lookup is made for it.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  private ViewIconedMainCategoryItemBinding(@NonNull FrameLayout rootView,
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
  public static ViewIconedMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconedMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root itself, so bind
    // searches the item's own tree. The parent is only used for layout params here, and addView
    // below attaches the root when asked.
    View root = inflater.inflate(R.layout.view_iconed_main_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconedMainCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, name, container, flag, progress bar, and the first null
    // skips the rest. So if both the flag and the progress bar were absent, only
    // discountFlagImageView is reported.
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

      // The cast happens only after all five lookups succeed, so a root that is not a FrameLayout
      // fails with ClassCastException rather than the missing-id exception.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      return new ViewIconedMainCategoryItemBinding((FrameLayout) rootView, categoryImageView,
          categoryNameTextView, cellContainerConstraintLayout, discountFlagImageView,
          loadingProgressBar, rootFrameLayout);
    }
    // getResourceName turns the last id set above into its package:type/entry name, and that name
    // ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
