/*
 * Ties the activity_main layout to typed fields for its required child views. The inflate
 * overloads inflate the layout without attaching it, attach it by hand if asked, and then hand the
 * root to bind. bind looks up each child id under the root in a fixed order and returns a binding
 * with all fields non-null, or throws naming the first id it could not find. The root itself is a
 * BottomSheetLayout and is exposed twice, once through getRoot and once as the bottomSheetLayout
 * field.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flipboard.bottomsheet.BottomSheetLayout;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.BottomNavigationView;
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutFlowIndicatorView;
import hu.brarodor.android.loginetwebshop.ui.view.LoadingView;
import hu.brarodor.android.loginetwebshop.ui.view.SearchSuggestionsView;
import hu.brarodor.android.loginetwebshop.ui.view.TitleBarView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by looking up a child.
   */
  @NonNull
  public final BottomSheetLayout bottomSheetLayout;

  @NonNull
  public final CheckoutFlowIndicatorView checkoutFlowIndicatorView;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final LoadingView customLoadingView;

  /**
   * Filled from the child with id fragment_container, whose name differs in form from the field
   * name.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final FrameLayout notificationPopupContainer;

  @NonNull
  public final SearchSuggestionsView searchSuggestionsView;

  @NonNull
  public final TitleBarView titleBarView;

  private ActivityMainBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull BottomSheetLayout bottomSheetLayout,
      @NonNull CheckoutFlowIndicatorView checkoutFlowIndicatorView,
      @NonNull ConstraintLayout containerConstraintLayout,
      @NonNull LoadingView customLoadingView, @NonNull LinearLayout fragmentContainer,
      @NonNull FrameLayout fullScreenContainer, @NonNull FrameLayout notificationPopupContainer,
      @NonNull SearchSuggestionsView searchSuggestionsView, @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.checkoutFlowIndicatorView = checkoutFlowIndicatorView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.customLoadingView = customLoadingView;
    this.fragmentContainer = fragmentContainer;
    this.fullScreenContainer = fullScreenContainer;
    this.notificationPopupContainer = notificationPopupContainer;
    this.searchSuggestionsView = searchSuggestionsView;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no parent layout
   * params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that attaching is left to the flag below, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in declaration order, and the exception names only the first id that is
   * missing, even if others are missing too.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // No lookup is needed because the root is used as is. A root that is not a BottomSheetLayout
      // throws ClassCastException here, once bottomNavigationView has been found.
      BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) rootView;

      id = R.id.checkoutFlowIndicatorView;
      CheckoutFlowIndicatorView checkoutFlowIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFlowIndicatorView == null) {
        break missingId;
      }

      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.customLoadingView;
      LoadingView customLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (customLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenContainer;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.notificationPopupContainer;
      FrameLayout notificationPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationPopupContainer == null) {
        break missingId;
      }

      id = R.id.searchSuggestionsView;
      SearchSuggestionsView searchSuggestionsView = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsView == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      return new ActivityMainBinding((BottomSheetLayout) rootView, bottomNavigationView,
          bottomSheetLayout, checkoutFlowIndicatorView, containerConstraintLayout,
          customLoadingView, fragmentContainer, fullScreenContainer, notificationPopupContainer,
          searchSuggestionsView, titleBarView);
    }
    // Converts the numeric id into its resource name so the error message names the view, for
    // example as package:id/titleBarView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a view-specific error, so callers catching that type also
    // catch a layout without a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
