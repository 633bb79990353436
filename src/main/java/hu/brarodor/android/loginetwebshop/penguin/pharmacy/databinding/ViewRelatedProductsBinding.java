/*
 * Gives typed access to the view_related_products layout: a LinearLayout root with two menu
 * ConstraintLayouts, an icon, name and value labels, an expand button, a RecyclerView with a title
 * and a divider, a loading container and one more label. inflate creates the tree and passes it to
 * bind, which looks up all eleven children by id in declaration order. The first absent child ends
 * the lookups and becomes an exception naming that id, so a returned binding holds every view. No
 * public field refers to the root, which is reachable only through getRoot().
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewRelatedProductsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot(), which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView dontNeedReplacementProductTextView;

  @NonNull
  public final ImageView expandButtonImageView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ImageView menuIconImageView;

  @NonNull
  public final CustomTextView menuNameTextView;

  @NonNull
  public final CustomTextView menuValueTextView;

  @NonNull
  public final ConstraintLayout replacementProductMenuContentConstraintLayout;

  @NonNull
  public final ConstraintLayout replacementProductMenuHeaderConstraintLayout;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View replacementProductsDividerView;

  @NonNull
  public final RecyclerView replacementProductsRecyclerView;

  @NonNull
  public final CustomTextView replacementProductsTitleTextView;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * first.
   */
  private ViewRelatedProductsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView dontNeedReplacementProductTextView,
      @NonNull ImageView expandButtonImageView, @NonNull FrameLayout loadingContainer,
      @NonNull ImageView menuIconImageView, @NonNull CustomTextView menuNameTextView,
      @NonNull CustomTextView menuValueTextView,
      @NonNull ConstraintLayout replacementProductMenuContentConstraintLayout,
      @NonNull ConstraintLayout replacementProductMenuHeaderConstraintLayout,
      @NonNull View replacementProductsDividerView,
      @NonNull RecyclerView replacementProductsRecyclerView,
      @NonNull CustomTextView replacementProductsTitleTextView) {
    this.rootView = rootView;
    this.dontNeedReplacementProductTextView = dontNeedReplacementProductTextView;
    this.expandButtonImageView = expandButtonImageView;
    this.loadingContainer = loadingContainer;
    this.menuIconImageView = menuIconImageView;
    this.menuNameTextView = menuNameTextView;
    this.menuValueTextView = menuValueTextView;
    this.replacementProductMenuContentConstraintLayout = replacementProductMenuContentConstraintLayout;
    this.replacementProductMenuHeaderConstraintLayout = replacementProductMenuHeaderConstraintLayout;
    this.replacementProductsDividerView = replacementProductsDividerView;
    this.replacementProductsRecyclerView = replacementProductsRecyclerView;
    this.replacementProductsTitleTextView = replacementProductsTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelatedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRelatedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root itself, which bind
    // must receive. The parent, if any, only lends its layout params.
    View root = inflater.inflate(R.layout.view_related_products, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRelatedProductsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dontNeedReplacementProductTextView;
      // findChildViewById is generic, so its result is cast to CustomTextView on assignment. A
      // view with this id but another class throws ClassCastException here instead of reaching the
      // missing-view message.
      CustomTextView dontNeedReplacementProductTextView = ViewBindings.findChildViewById(rootView, id);
      if (dontNeedReplacementProductTextView == null) {
        break missingId;
      }

      id = R.id.expandButtonImageView;
      ImageView expandButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonImageView == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.menuIconImageView;
      ImageView menuIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuIconImageView == null) {
        break missingId;
      }

      id = R.id.menuNameTextView;
      CustomTextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      id = R.id.menuValueTextView;
      CustomTextView menuValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuValueTextView == null) {
        break missingId;
      }

      // The two menu layouts are resolved like any other child. If both are absent, the exception
      // names the content layout, because it is looked up before the header.
      id = R.id.replacementProductMenuContentConstraintLayout;
      ConstraintLayout replacementProductMenuContentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (replacementProductMenuContentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.replacementProductMenuHeaderConstraintLayout;
      ConstraintLayout replacementProductMenuHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (replacementProductMenuHeaderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.replacementProductsDividerView;
      View replacementProductsDividerView = ViewBindings.findChildViewById(rootView, id);
      if (replacementProductsDividerView == null) {
        break missingId;
      }

      id = R.id.replacementProductsRecyclerView;
      RecyclerView replacementProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replacementProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.replacementProductsTitleTextView;
      CustomTextView replacementProductsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (replacementProductsTitleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was handed a tree whose root is not a
      // LinearLayout, even after every child was found.
      return new ViewRelatedProductsBinding((LinearLayout) rootView,
          dontNeedReplacementProductTextView, expandButtonImageView, loadingContainer,
          menuIconImageView, menuNameTextView, menuValueTextView,
          replacementProductMenuContentConstraintLayout,
          replacementProductMenuHeaderConstraintLayout, replacementProductsDividerView,
          replacementProductsRecyclerView, replacementProductsTitleTextView);
    }
    // id is the last one assigned before the break. For example, with only loadingContainer
    // missing, the two earlier lookups succeed and the message ends with the full resource name of
    // R.id.loadingContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
