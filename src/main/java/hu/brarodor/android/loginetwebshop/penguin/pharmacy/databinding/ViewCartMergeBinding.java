/*
 * Binds the cart merge layout, a ConstraintLayout holding title, subtitle, current-cart,
 * previous-cart and merge texts, an inner container and three dividers. Both inflate overloads
 * inflate R.layout.view_cart_merge and pass the root to bind. bind finds nine children by ID and
 * casts the root to ConstraintLayout before the private constructor stores everything. If any ID
 * is absent, bind throws a NullPointerException naming it instead of returning a binding.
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCartMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomTextView currentCartTextView;

  /**
   * The dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final CustomTextView mergeTextView;

  @NonNull
  public final CustomTextView previousCartTextView;

  /**
   * Holds the same object as rootView; the container field, by contrast, comes from an ID lookup
   * rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomTextView subTitleTextView;

  @NonNull
  public final CustomTextView titleTextView;

  /**
   * Reached only from bind once all nine lookups and the root cast have succeeded, so every stored
   * reference is non-null.
   */
  private ViewCartMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CustomTextView currentCartTextView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull CustomTextView mergeTextView, @NonNull CustomTextView previousCartTextView,
      @NonNull ConstraintLayout root, @NonNull CustomTextView subTitleTextView,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.currentCartTextView = currentCartTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.mergeTextView = mergeTextView;
    this.previousCartTextView = previousCartTextView;
    this.root = root;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the merge layout's own root, which bind needs;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.view_cart_merge, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartMergeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    // id is updated before every lookup, so a break leaves it set to the absent child. For
    // example, if divider2 is missing, the container, currentCartTextView and divider1 lookups
    // pass, id holds R.id.divider2, and the throw after the block names it.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currentCartTextView;
      CustomTextView currentCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentCartTextView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.mergeTextView;
      CustomTextView mergeTextView = ViewBindings.findChildViewById(rootView, id);
      if (mergeTextView == null) {
        break missingId;
      }

      id = R.id.previousCartTextView;
      CustomTextView previousCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (previousCartTextView == null) {
        break missingId;
      }

      // The root cast comes between the lookups, so a wrong root type raises ClassCastException
      // only after the first seven lookups have passed. If an earlier lookup fails, the missing-ID
      // error is raised instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subTitleTextView;
      CustomTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewCartMergeBinding((ConstraintLayout) rootView, container, currentCartTextView,
          divider1, divider2, divider3, mergeTextView, previousCartTextView, root,
          subTitleTextView, titleTextView);
    }
    // Converts the numeric ID to its package:type/entry name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
