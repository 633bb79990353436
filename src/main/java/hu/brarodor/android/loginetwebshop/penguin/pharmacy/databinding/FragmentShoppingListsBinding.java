/*
 * Gives typed access to the shopping lists overview layout. `inflate` creates the view tree and
 * hands its `ConstraintLayout` root to `bind`. `bind` resolves five child views by id and stores
 * them, with the root, in final fields.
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

/**
 * Instances are created only through `bind` or `inflate`, so every field is set once and is
 * non-null.
 */
public final class FragmentShoppingListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton createListButton;

  @NonNull
  public final ImageView emptyListImageView;

  @NonNull
  public final CustomTextView emptyListInstructionTextView;

  @NonNull
  public final CustomTextView emptyListTextView;

  @NonNull
  public final RecyclerView shoppingListsRecyclerView;

  private FragmentShoppingListsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton createListButton, @NonNull ImageView emptyListImageView,
      @NonNull CustomTextView emptyListInstructionTextView, @NonNull CustomTextView emptyListTextView,
      @NonNull RecyclerView shoppingListsRecyclerView) {
    this.rootView = rootView;
    this.createListButton = createListButton;
    this.emptyListImageView = emptyListImageView;
    this.emptyListInstructionTextView = emptyListInstructionTextView;
    this.emptyListTextView = emptyListTextView;
    this.shoppingListsRecyclerView = shoppingListsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy, and the caller decides where to add `getRoot()`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. A requested
    // attachment is done manually below and needs `parent` to be non-null.
    View root = inflater.inflate(R.layout.fragment_shopping_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListsBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves the block with `id` still naming that view. For
    // example, if `emptyListTextView` is absent, three lookups have succeeded,
    // `shoppingListsRecyclerView` is never searched, and the message names `emptyListTextView`.
    missingId: {
      id = R.id.createListButton;
      // A view found under this id that is not a `CustomButton` throws `ClassCastException` here
      // rather than breaking out.
      CustomButton createListButton = ViewBindings.findChildViewById(rootView, id);
      if (createListButton == null) {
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

      id = R.id.shoppingListsRecyclerView;
      RecyclerView shoppingListsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListsRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root of another type fails here
      // with `ClassCastException`.
      return new FragmentShoppingListsBinding((ConstraintLayout) rootView, createListButton,
          emptyListImageView, emptyListInstructionTextView, emptyListTextView,
          shoppingListsRecyclerView);
    }
    // `getResourceName` turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
