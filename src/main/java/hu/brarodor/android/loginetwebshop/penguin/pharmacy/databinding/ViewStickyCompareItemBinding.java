/*
 * Gives direct references to the views of R.layout.view_sticky_compare_item: an ImageView and a
 * FrameLayout below a ConstraintLayout root. bind looks both up by id, casts the root and passes
 * them all to the private constructor, which is the only way a holder is made. The inflate
 * overloads create the tree first. Since every field is final, a holder always describes the one
 * tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

@SuppressWarnings("all")
public final class ViewStickyCompareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final FrameLayout removeProductIconContainer;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewStickyCompareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImageView, @NonNull FrameLayout removeProductIconContainer,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.productImageView = productImageView;
    this.removeProductIconContainer = removeProductIconContainer;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickyCompareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root, which bind then casts. When attaching,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_sticky_compare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyCompareItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.removeProductIconContainer;
      // The first descendant carrying this id is taken, wherever it sits in the tree.
      FrameLayout removeProductIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeProductIconContainer == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a missing child is reported before a wrong root type.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewStickyCompareItemBinding((ConstraintLayout) rootView, productImageView,
          removeProductIconContainer, rootConstraintLayout);
    }
    // Example: with the image view present and the icon container absent, id is left at
    // removeProductIconContainer, whose entry name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
