/*
 * Binds the add-to-shopping-list screen layout to typed references for a list RecyclerView, a
 * create-list button and an image with two texts for the empty state. The inflate overloads
 * produce the root and delegate to bind, which must find all five children before it builds the
 * object. The first child it cannot find causes an exception naming that view, so no partly filled
 * binding is ever returned. getRoot exposes the ConstraintLayout root given to bind.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentAddItemToShoppingListBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field here: bind throws rather than leave it null.
   */
  @NonNull
  public final CustomButton createListToAddButton;

  @NonNull
  public final ImageView emptyListImageView;

  @NonNull
  public final CustomTextView emptyListInstructionTextView;

  @NonNull
  public final CustomTextView emptyListTextView;

  @NonNull
  public final RecyclerView shoppingListsToAddRecyclerView;

  private FragmentAddItemToShoppingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton createListToAddButton, @NonNull ImageView emptyListImageView,
      @NonNull CustomTextView emptyListInstructionTextView, @NonNull CustomTextView emptyListTextView,
      @NonNull RecyclerView shoppingListsToAddRecyclerView) {
    this.rootView = rootView;
    this.createListToAddButton = createListToAddButton;
    this.emptyListImageView = emptyListImageView;
    this.emptyListInstructionTextView = emptyListInstructionTextView;
    this.emptyListTextView = emptyListTextView;
    this.shoppingListsToAddRecyclerView = shoppingListsToAddRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddItemToShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root carries no layout params from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddItemToShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater and the add happens below, so bind gets this
    // layout's root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_item_to_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddItemToShoppingListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Because id is updated right before each search, a break reports the earliest missing view in
    // this order; if the image and the list are both absent, the image is named.
    missingId: {
      id = R.id.createListToAddButton;
      CustomButton createListToAddButton = ViewBindings.findChildViewById(rootView, id);
      if (createListToAddButton == null) {
        break missingId;
      }

      id = R.id.emptyListImageView;
      ImageView emptyListImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImageView == null) {
        break missingId;
      }

      id = R.id.emptyListInstructionTextView;
      CustomTextView emptyListInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListInstructionTextView == null) {
        break missingId;
      }

      id = R.id.emptyListTextView;
      CustomTextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.shoppingListsToAddRecyclerView;
      RecyclerView shoppingListsToAddRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListsToAddRecyclerView == null) {
        break missingId;
      }

      // Reached once all five children were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentAddItemToShoppingListBinding((ConstraintLayout) rootView,
          createListToAddButton, emptyListImageView, emptyListInstructionTextView,
          emptyListTextView, shoppingListsToAddRecyclerView);
    }
    // Maps the failing id to its full resource name, for instance ending in
    // id/shoppingListsToAddRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
