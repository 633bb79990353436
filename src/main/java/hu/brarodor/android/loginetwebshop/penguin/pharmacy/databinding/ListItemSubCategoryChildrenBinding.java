/*
 * Wraps the list_item_sub_category_children layout: a RelativeLayout root with two required
 * CustomTextViews, for a category name and a results count. inflate builds the tree and forwards
 * it to bind, which checks categoryNameTextView and then resultsCountTextView and throws naming
 * the first one absent. The fields are final and set once, so a binding always refers to the views
 * it was made from.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ListItemSubCategoryChildrenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView categoryNameTextView;

  @NonNull
  public final CustomTextView resultsCountTextView;

  /**
   * The root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  private ListItemSubCategoryChildrenBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView categoryNameTextView, @NonNull CustomTextView resultsCountTextView,
      @NonNull RelativeLayout rootRelativeLayout) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
    this.resultsCountTextView = resultsCountTextView;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubCategoryChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubCategoryChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so the parent only supplies layout parameters and the
    // optional addView below does the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_sub_category_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubCategoryChildrenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it pointing at the child that
    // failed.
    missingId: {
      id = R.id.categoryNameTextView;
      CustomTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.resultsCountTextView;
      CustomTextView resultsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsCountTextView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of the wrong type gives ClassCastException
      // only when the children exist.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      return new ListItemSubCategoryChildrenBinding((RelativeLayout) rootView, categoryNameTextView,
          resultsCountTextView, rootRelativeLayout);
    }
    // For a missing resultsCountTextView the message reads "Missing required view with ID:
    // <package>:id/resultsCountTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
