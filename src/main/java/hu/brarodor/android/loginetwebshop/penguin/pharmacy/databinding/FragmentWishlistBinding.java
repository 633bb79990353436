/*
 * Gives typed access to the views of the wishlist layout, including a cart button, logged-out and
 * non-empty containers, and the product list, so a screen can use them directly. The inflate
 * overloads build the tree and pass the root to bind. bind checks each required child by ID in a
 * fixed order, returns a complete binding only if all are present, and otherwise throws a
 * NullPointerException naming the first ID it could not find. The root appears twice: getRoot
 * returns it, and rootConstraintLayout holds the same instance.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.EmptyScreenView;

public final class FragmentWishlistBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view, so a root that is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton addToCartCustomButton;

  @NonNull
  public final FrameLayout addToCartFrameLayout;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  /**
   * Required like every other child, so a layout without this guideline makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout loggedOutStatContainerConstraintLayout;

  @NonNull
  public final CustomButton loginButton;

  @NonNull
  public final CustomTextView loginTextView;

  @NonNull
  public final ConstraintLayout notEmptyContainerConstraintLayout;

  @NonNull
  public final RecyclerView recyclerViewWishListProducts;

  /**
   * Points at the root view itself, since bind assigns it from the cast root rather than looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already been checked to be non-null.
   */
  private FragmentWishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton addToCartCustomButton, @NonNull FrameLayout addToCartFrameLayout,
      @NonNull EmptyScreenView emptyScreenView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout loggedOutStatContainerConstraintLayout,
      @NonNull CustomButton loginButton, @NonNull CustomTextView loginTextView,
      @NonNull ConstraintLayout notEmptyContainerConstraintLayout,
      @NonNull RecyclerView recyclerViewWishListProducts,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.addToCartCustomButton = addToCartCustomButton;
    this.addToCartFrameLayout = addToCartFrameLayout;
    this.emptyScreenView = emptyScreenView;
    this.guideline = guideline;
    this.loggedOutStatContainerConstraintLayout = loggedOutStatContainerConstraintLayout;
    this.loginButton = loginButton;
    this.loginTextView = loginTextView;
    this.notEmptyContainerConstraintLayout = notEmptyContainerConstraintLayout;
    this.recyclerViewWishListProducts = recyclerViewWishListProducts;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    // A true flag with a null parent fails with a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out of this block, leaving id on the missing view.
    // For example, if only the product list is absent, all eight earlier lookups succeed, id ends
    // at R.id.recyclerViewWishListProducts, and the exception names that view.
    missingId: {
      id = R.id.addToCartCustomButton;
      CustomButton addToCartCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartCustomButton == null) {
        break missingId;
      }

      id = R.id.addToCartFrameLayout;
      FrameLayout addToCartFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartFrameLayout == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loggedOutStatContainerConstraintLayout;
      ConstraintLayout loggedOutStatContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutStatContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      CustomButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      CustomTextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.notEmptyContainerConstraintLayout;
      ConstraintLayout notEmptyContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewWishListProducts;
      RecyclerView recyclerViewWishListProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWishListProducts == null) {
        break missingId;
      }

      // No ID lookup is needed for the root; it reuses the view passed in.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // Reached only when all nine lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentWishlistBinding((ConstraintLayout) rootView, addToCartCustomButton,
          addToCartFrameLayout, emptyScreenView, guideline, loggedOutStatContainerConstraintLayout,
          loginButton, loginTextView, notEmptyContainerConstraintLayout,
          recyclerViewWishListProducts, rootConstraintLayout);
    }
    // Only reachable through a break. getResourceName maps the failing ID to its
    // package:type/entry name so the exception message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
