/*
 * Binds the inactive-products dialog layout to typed fields: a CustomButton named closeButton, a
 * content container, a title and a RecyclerView. inflate inflates
 * R.layout.dialog_inactive_products, attaches it to a parent only when asked, and passes the root
 * to bind. bind resolves the four children by id in turn and either returns a binding or throws,
 * naming the first missing id. Unlike several sibling bindings, it has no separate field for the
 * root; the root is reachable only through getRoot.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.util.CustomLinearLayout;

public final class DialogInactiveProductsBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind; there is no rootConstraintLayout alias, so
   * getRoot is the way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton closeButton;

  @NonNull
  public final CustomLinearLayout contentContainerLinearLayout;

  @NonNull
  public final CustomTextView mainTitleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogInactiveProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton closeButton,
      @NonNull CustomLinearLayout contentContainerLinearLayout,
      @NonNull CustomTextView mainTitleTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentContainerLinearLayout = contentContainerLinearLayout;
    this.mainTitleTextView = mainTitleTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInactiveProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInactiveProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the layout root comes back for bind; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_inactive_products, parent, false);
    // When attachToParent is true a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInactiveProductsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // A failed lookup breaks to the throw while id still names the view that was not found.
    missingId: {
      id = R.id.closeButton;
      CustomButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentContainerLinearLayout;
      CustomLinearLayout contentContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment, not the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogInactiveProductsBinding((ConstraintLayout) rootView, closeButton,
          contentContainerLinearLayout, mainTitleTextView, recyclerView);
    }
    // Example: if contentContainerLinearLayout is missing, id is R.id.contentContainerLinearLayout
    // at the break and the last two views are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
