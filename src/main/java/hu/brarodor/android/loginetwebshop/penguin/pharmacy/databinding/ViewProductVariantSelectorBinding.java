/*
 * Binds the variant selector layout: an image view and a RecyclerView for variants under a
 * ConstraintLayout root. inflate inflates the layout and calls bind. bind finds the two children
 * by id and exposes the root both through getRoot and as rootConstraintLayout.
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

public final class ViewProductVariantSelectorBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final ConstraintLayout rootConstraintLayout;

  @NonNull public final RecyclerView variantsRecyclerView;

  private ViewProductVariantSelectorBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull RecyclerView variantsRecyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.variantsRecyclerView = variantsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductVariantSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductVariantSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_product_variant_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductVariantSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself, cast without a lookup; id still holds R.id.imageView at this point.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.variantsRecyclerView;
      RecyclerView variantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (variantsRecyclerView == null) {
        break missingId;
      }

      return new ViewProductVariantSelectorBinding((ConstraintLayout) rootView, imageView,
          rootConstraintLayout, variantsRecyclerView);
    }
    // Example: if imageView was found but variantsRecyclerView was not, id is
    // R.id.variantsRecyclerView, and the message ends with that resource's
    // package:id/variantsRecyclerView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
