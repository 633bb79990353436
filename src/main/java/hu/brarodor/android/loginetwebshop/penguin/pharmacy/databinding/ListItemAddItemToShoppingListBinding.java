/*
 * Binds a list-item layout and exposes its three required children as non-null fields: an add
 * button, a name text view and a plain divider view. inflate builds the tree and passes it to
 * bind, which finds each child under the root before calling the private constructor. The root
 * itself must be a RelativeLayout, because bind casts it.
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
import hu.brarodor.android.loginetwebshop.ui.view.AddButtonView;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ListItemAddItemToShoppingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddButtonView addButton;

  @NonNull
  public final CustomTextView textViewAddItemToShoppingListName;

  /**
   * Declared as plain View, so a view of any class carrying this id passes the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ListItemAddItemToShoppingListBinding(@NonNull RelativeLayout rootView,
      @NonNull AddButtonView addButton,
      @NonNull CustomTextView textViewAddItemToShoppingListName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.textViewAddItemToShoppingListName = textViewAddItemToShoppingListName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddItemToShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddItemToShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that it returns the item root, not
    // parent. A given parent only supplies layout parameters, and attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.list_item_add_item_to_shopping_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. The view is also
      // added before bind runs, so if bind fails the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddItemToShoppingListBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; on the first missing one, id names it.
    int id;
    // Example: a tree with addButton but without textViewAddItemToShoppingListName breaks out with
    // id set to that second id, and viewDivider is never searched.
    missingId: {
      id = R.id.addButton;
      AddButtonView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.textViewAddItemToShoppingListName;
      CustomTextView textViewAddItemToShoppingListName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddItemToShoppingListName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ListItemAddItemToShoppingListBinding((RelativeLayout) rootView, addButton,
          textViewAddItemToShoppingListName, viewDivider);
    }
    // Turns the int id into its entry name, so the message shows the view's name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
