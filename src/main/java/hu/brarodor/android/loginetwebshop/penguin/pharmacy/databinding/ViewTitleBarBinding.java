/*
 * Binds the title bar layout: a FrameLayout root with a search view and its container, a title
 * text, a logo, a left icon slot, two right icon slots and a right-side text action. Both inflate
 * overloads route through bind, which resolves thirteen children by id in the alphabetical order
 * of their names. bind returns a binding with all fields set, or throws on the first child that is
 * missing. rootFrameLayout is not looked up; it is the root itself, so getRoot and rootFrameLayout
 * return the same object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomSearchView;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomSearchView customSearchView;

  /**
   * Each icon slot is a FrameLayout container paired with an ImageView field. Both halves are
   * required, so a layout that has only one of the pair fails in bind.
   */
  @NonNull
  public final FrameLayout firstRightSideIconContainer;

  @NonNull
  public final ImageView firstRightSideIconImageView;

  @NonNull
  public final FrameLayout leftSideIconContainer;

  @NonNull
  public final ImageView leftSideIconImageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ConstraintLayout navigationBarContainer;

  @NonNull
  public final ConstraintLayout rightSideActionContainer;

  @NonNull
  public final CustomTextView rightSideTextView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it instead of
   * searching the children.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final FrameLayout secondRightSideIconContainer;

  @NonNull
  public final ImageView secondRightSideIconImageView;

  @NonNull
  public final CustomTextView titleTextView;

  /**
   * Every view arrives already resolved. Several parameters share a type (FrameLayout, ImageView,
   * ConstraintLayout, CustomTextView), so the order here and in the call in bind must match; a
   * swap would still compile and bind the wrong view.
   */
  private ViewTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSearchView customSearchView,
      @NonNull FrameLayout firstRightSideIconContainer,
      @NonNull ImageView firstRightSideIconImageView,
      @NonNull FrameLayout leftSideIconContainer,
      @NonNull ImageView leftSideIconImageView, @NonNull ImageView logoImageView,
      @NonNull ConstraintLayout navigationBarContainer,
      @NonNull ConstraintLayout rightSideActionContainer,
      @NonNull CustomTextView rightSideTextView, @NonNull FrameLayout rootFrameLayout,
      @NonNull ConstraintLayout searchBarContainer,
      @NonNull FrameLayout secondRightSideIconContainer,
      @NonNull ImageView secondRightSideIconImageView,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.customSearchView = customSearchView;
    this.firstRightSideIconContainer = firstRightSideIconContainer;
    this.firstRightSideIconImageView = firstRightSideIconImageView;
    this.leftSideIconContainer = leftSideIconContainer;
    this.leftSideIconImageView = leftSideIconImageView;
    this.logoImageView = logoImageView;
    this.navigationBarContainer = navigationBarContainer;
    this.rightSideActionContainer = rightSideActionContainer;
    this.rightSideTextView = rightSideTextView;
    this.rootFrameLayout = rootFrameLayout;
    this.searchBarContainer = searchBarContainer;
    this.secondRightSideIconContainer = secondRightSideIconContainer;
    this.secondRightSideIconImageView = secondRightSideIconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done by addView below. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // id is written before each search, so breaking out leaves the id of the first missing child
    // in the order below. For example, if logoImageView and titleTextView are both gone, the
    // message names logoImageView.
    missingId: {
      id = R.id.customSearchView;
      // findChildViewById returns a generic type, so a child with this id but a different view
      // class throws ClassCastException at this assignment rather than reaching the null check.
      CustomSearchView customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.firstRightSideIconContainer;
      FrameLayout firstRightSideIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstRightSideIconContainer == null) {
        break missingId;
      }

      id = R.id.firstRightSideIconImageView;
      ImageView firstRightSideIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstRightSideIconImageView == null) {
        break missingId;
      }

      id = R.id.leftSideIconContainer;
      FrameLayout leftSideIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftSideIconContainer == null) {
        break missingId;
      }

      id = R.id.leftSideIconImageView;
      ImageView leftSideIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftSideIconImageView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.navigationBarContainer;
      ConstraintLayout navigationBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContainer == null) {
        break missingId;
      }

      id = R.id.rightSideActionContainer;
      ConstraintLayout rightSideActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightSideActionContainer == null) {
        break missingId;
      }

      id = R.id.rightSideTextView;
      CustomTextView rightSideTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightSideTextView == null) {
        break missingId;
      }

      // The root needs no lookup and becomes rootFrameLayout directly. If the root is not a
      // FrameLayout, the cast throws ClassCastException here, before the last four lookups run.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.searchBarContainer;
      ConstraintLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.secondRightSideIconContainer;
      FrameLayout secondRightSideIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondRightSideIconContainer == null) {
        break missingId;
      }

      id = R.id.secondRightSideIconImageView;
      ImageView secondRightSideIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondRightSideIconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and rootFrameLayout is passed later, so both
      // fields end up holding the same FrameLayout.
      return new ViewTitleBarBinding((FrameLayout) rootView, customSearchView,
          firstRightSideIconContainer, firstRightSideIconImageView, leftSideIconContainer,
          leftSideIconImageView, logoImageView, navigationBarContainer, rightSideActionContainer,
          rightSideTextView, rootFrameLayout, searchBarContainer, secondRightSideIconContainer,
          secondRightSideIconImageView, titleTextView);
    }
    // Reached only by a break; converts the id to its resource name so the error tells which child
    // is missing, for example a name ending in id/searchBarContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
