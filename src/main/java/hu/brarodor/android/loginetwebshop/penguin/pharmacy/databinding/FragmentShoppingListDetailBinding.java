/*
 * Gives typed access to the shopping list detail layout. `inflate` builds the view tree and passes
 * its `ConstraintLayout` root to `bind`. `bind` resolves ten child views by id, one after another,
 * and stores them with the root in final fields. Both the empty-list group and the non-empty group
 * are looked up unconditionally, so the layout must carry both. The root is not among the fields,
 * but is reachable only through `getRoot`. The first missing id aborts with a
 * `NullPointerException` naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.carousel.CarouselView;

public final class FragmentShoppingListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton addAllToCartButton;

  /**
   * Bound separately from `addAllToCartButton`. Both ids must exist even though one holds the
   * other, if the layout nests them that way.
   */
  @NonNull
  public final FrameLayout addAllToCartButtonFrameLayout;

  @NonNull
  public final ConstraintLayout emptyContainerConstraintLayout;

  @NonNull
  public final ImageView emptyListImageView;

  @NonNull
  public final CustomTextView emptyListInstructionTextView;

  @NonNull
  public final CustomTextView emptyListTextView;

  @NonNull
  public final CustomButton latestProductsButton;

  @NonNull
  public final ConstraintLayout notEmptyContainerConstraintLayout;

  /**
   * Typed as `CarouselView`, so the view found under this id must be that class or a subclass, or
   * the implicit cast in `bind` fails.
   */
  @NonNull
  public final CarouselView productCollectionView;

  @NonNull
  public final RecyclerView productsInShoppingListRecyclerView;

  private FragmentShoppingListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton addAllToCartButton, @NonNull FrameLayout addAllToCartButtonFrameLayout,
      @NonNull ConstraintLayout emptyContainerConstraintLayout,
      @NonNull ImageView emptyListImageView, @NonNull CustomTextView emptyListInstructionTextView,
      @NonNull CustomTextView emptyListTextView, @NonNull CustomButton latestProductsButton,
      @NonNull ConstraintLayout notEmptyContainerConstraintLayout,
      @NonNull CarouselView productCollectionView,
      @NonNull RecyclerView productsInShoppingListRecyclerView) {
    this.rootView = rootView;
    this.addAllToCartButton = addAllToCartButton;
    this.addAllToCartButtonFrameLayout = addAllToCartButtonFrameLayout;
    this.emptyContainerConstraintLayout = emptyContainerConstraintLayout;
    this.emptyListImageView = emptyListImageView;
    this.emptyListInstructionTextView = emptyListInstructionTextView;
    this.emptyListTextView = emptyListTextView;
    this.latestProductsButton = latestProductsButton;
    this.notEmptyContainerConstraintLayout = notEmptyContainerConstraintLayout;
    this.productCollectionView = productCollectionView;
    this.productsInShoppingListRecyclerView = productsInShoppingListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation. Adding the returned root to a parent is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root itself. `attachToParent`
    // then decides attachment on the next line, which needs a non-null `parent`.
    View root = inflater.inflate(R.layout.fragment_shopping_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into `id` before searching. A null result jumps past the
    // constructor call, so the message always names the first id in this order that could not be
    // found. With ten lookups, a missing `productCollectionView` means nine checks passed and the
    // tenth never runs.
    missingId: {
      id = R.id.addAllToCartButton;
      // `findChildViewById` searches below `rootView` and returns null when nothing matches. The
      // generic return is cast to the declared local type, so a wrong widget type throws
      // `ClassCastException` instead of breaking out.
      CustomButton addAllToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllToCartButton == null) {
        break missingId;
      }

      id = R.id.addAllToCartButtonFrameLayout;
      FrameLayout addAllToCartButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAllToCartButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.emptyContainerConstraintLayout;
      ConstraintLayout emptyContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainerConstraintLayout == null) {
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

      id = R.id.latestProductsButton;
      CustomButton latestProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (latestProductsButton == null) {
        break missingId;
      }

      id = R.id.notEmptyContainerConstraintLayout;
      ConstraintLayout notEmptyContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.productCollectionView;
      CarouselView productCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (productCollectionView == null) {
        break missingId;
      }

      id = R.id.productsInShoppingListRecyclerView;
      RecyclerView productsInShoppingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsInShoppingListRecyclerView == null) {
        break missingId;
      }

      // The root cast occurs only here, after all ten lookups succeed. A root that is not a
      // `ConstraintLayout` therefore fails last.
      return new FragmentShoppingListDetailBinding((ConstraintLayout) rootView, addAllToCartButton,
          addAllToCartButtonFrameLayout, emptyContainerConstraintLayout, emptyListImageView,
          emptyListInstructionTextView, emptyListTextView, latestProductsButton,
          notEmptyContainerConstraintLayout, productCollectionView, productsInShoppingListRecyclerView);
    }
    // Reached only through a `break`, so `id` is always the failing id and never left unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
