/*
 * Gives typed access to the views of the user list detail layout so a screen can use them without
 * its own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and throws at the first one it cannot find,
 * naming that ID. The fields are final and set once in the private constructor, so a binding keeps
 * pointing at the tree it was built from.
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

public final class FragmentUserListDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it was
   * given, so it is the same object as rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton addAllToCartCustomButton;

  @NonNull
  public final FrameLayout addAllToCartFrameLayout;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final FrameLayout errorStateOverlay;

  /**
   * Looked up like any other child, so a layout without this guideline fails bind even though a
   * guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout loggedOutStateContainerConstraintLayout;

  @NonNull
  public final CustomButton loginButton;

  @NonNull
  public final CustomTextView loginTextView;

  @NonNull
  public final ConstraintLayout notEmptyContainerConstraintLayout;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it and getRoot() give the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentUserListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton addAllToCartCustomButton,
      @NonNull FrameLayout addAllToCartFrameLayout, @NonNull EmptyScreenView emptyScreenView,
      @NonNull FrameLayout errorStateOverlay, @NonNull Guideline guideline,
      @NonNull ConstraintLayout loggedOutStateContainerConstraintLayout,
      @NonNull CustomButton loginButton, @NonNull CustomTextView loginTextView,
      @NonNull ConstraintLayout notEmptyContainerConstraintLayout,
      @NonNull RecyclerView productsRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.addAllToCartCustomButton = addAllToCartCustomButton;
    this.addAllToCartFrameLayout = addAllToCartFrameLayout;
    this.emptyScreenView = emptyScreenView;
    this.errorStateOverlay = errorStateOverlay;
    this.guideline = guideline;
    this.loggedOutStateContainerConstraintLayout = loggedOutStateContainerConstraintLayout;
    this.loginButton = loginButton;
    this.loginTextView = loginTextView;
    this.notEmptyContainerConstraintLayout = notEmptyContainerConstraintLayout;
    this.productsRecyclerView = productsRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the result is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent's type without adding the view; the add happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_user_list_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. The code after the block turns that ID into the error. For example, if the empty
    // screen view is absent, the two cart lookups succeed, id becomes R.id.emptyScreenView, and
    // the exception names that view.
    missingId: {
      id = R.id.addAllToCartCustomButton;
      CustomButton addAllToCartCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllToCartCustomButton == null) {
        break missingId;
      }

      id = R.id.addAllToCartFrameLayout;
      FrameLayout addAllToCartFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAllToCartFrameLayout == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.errorStateOverlay;
      FrameLayout errorStateOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorStateOverlay == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loggedOutStateContainerConstraintLayout;
      ConstraintLayout loggedOutStateContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutStateContainerConstraintLayout == null) {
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

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      // The root needs no lookup; the cast fails with ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentUserListDetailBinding((ConstraintLayout) rootView,
          addAllToCartCustomButton, addAllToCartFrameLayout, emptyScreenView, errorStateOverlay,
          guideline, loggedOutStateContainerConstraintLayout, loginButton, loginTextView,
          notEmptyContainerConstraintLayout, productsRecyclerView, rootConstraintLayout);
    }
    // Reached only through a break, so id is the first missing view. getResourceName returns the
    // full resource name in package:type/entry form, which makes the message readable without a
    // numeric ID. The String local can share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
