/*
 * Binds the shopping list item, rooted at a RelativeLayout. inflate builds
 * R.layout.list_item_shopping_lists and delegates to bind. bind finds an inner ConstraintLayout,
 * two text views and a divider by id and stores them through the private constructor. It fails
 * with a NullPointerException on the first one that is missing.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ListItemShoppingListsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child ConstraintLayout found by the id R.id.root, separate from rootView. getRoot returns
   * the outer RelativeLayout, not this view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomTextView textViewEditLabel;

  @NonNull
  public final CustomTextView textViewShoppingListName;

  @NonNull
  public final View viewDivider;

  private ListItemShoppingListsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout root, @NonNull CustomTextView textViewEditLabel,
      @NonNull CustomTextView textViewShoppingListName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.root = root;
    this.textViewEditLabel = textViewEditLabel;
    this.textViewShoppingListName = textViewShoppingListName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShoppingListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only resolves layout params. The item root is returned and bound, and addView attaches
   * it only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ListItemShoppingListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_shopping_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShoppingListsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.root;
      // This local root is the child layout, not rootView. inflate uses its own local of the same
      // name for the whole inflated view.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.textViewEditLabel;
      CustomTextView textViewEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditLabel == null) {
        break missingId;
      }

      id = R.id.textViewShoppingListName;
      CustomTextView textViewShoppingListName = ViewBindings.findChildViewById(rootView, id);
      if (textViewShoppingListName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a RelativeLayout is detected only after
      // all four children have been found.
      return new ListItemShoppingListsBinding((RelativeLayout) rootView, root, textViewEditLabel,
          textViewShoppingListName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
