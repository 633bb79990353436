/*
 * Binds the product button container layout: the add-to-cart button, the shopping list, stock
 * reminder, wish list, compare and not-available buttons, and the root ConstraintLayout. inflate
 * creates the view tree and passes it to bind. bind resolves the six buttons by id in a fixed
 * order and builds the binding only if all are found; otherwise it throws with the first missing
 * id.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.AddToCartButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;

/**
 * Each child is assigned straight to its field type, so a layout view of another class fails with
 * ClassCastException in bind instead of producing a null.
 */
public final class ViewProductButtonContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToCartButton addToCartButton;

  @NonNull
  public final CustomButton addToShoppingListButton;

  @NonNull
  public final CustomButton addToStockReminderButton;

  @NonNull
  public final CustomButton addToWishListButton;

  @NonNull
  public final CustomButton compareButton;

  @NonNull
  public final CustomButton notAvailableButton;

  /**
   * Same object as rootView, taken from a cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewProductButtonContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToCartButton addToCartButton,
      @NonNull CustomButton addToShoppingListButton,
      @NonNull CustomButton addToStockReminderButton,
      @NonNull CustomButton addToWishListButton,
      @NonNull CustomButton compareButton,
      @NonNull CustomButton notAvailableButton,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToShoppingListButton = addToShoppingListButton;
    this.addToStockReminderButton = addToStockReminderButton;
    this.addToWishListButton = addToWishListButton;
    this.compareButton = compareButton;
    this.notAvailableButton = notAvailableButton;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductButtonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachment off, so it only shapes layout params; addView
   * then attaches the root when asked, which requires a non-null parent.
   */
  @NonNull
  public static ViewProductButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_button_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductButtonContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order and end at the first null, so if compareButton and
    // notAvailableButton are both absent, only compareButton is reported.
    missingId: {
      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.addToShoppingListButton;
      CustomButton addToShoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToShoppingListButton == null) {
        break missingId;
      }

      id = R.id.addToStockReminderButton;
      CustomButton addToStockReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (addToStockReminderButton == null) {
        break missingId;
      }

      id = R.id.addToWishListButton;
      CustomButton addToWishListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWishListButton == null) {
        break missingId;
      }

      id = R.id.compareButton;
      CustomButton compareButton = ViewBindings.findChildViewById(rootView, id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.notAvailableButton;
      CustomButton notAvailableButton = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all six buttons were found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProductButtonContainerBinding((ConstraintLayout) rootView, addToCartButton,
          addToShoppingListButton, addToStockReminderButton, addToWishListButton, compareButton,
          notAvailableButton, rootConstraintLayout);
    }
    // Reached only by a break; getResourceName gives the package:id/entry name, so a missing
    // addToWishListButton yields a message ending in ":id/addToWishListButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
