/*
 * Holds typed references to the views of the view_variant_selector_item layout: a RelativeLayout
 * root containing a bottom line, a ConstraintLayout, an image and five text views for name, price,
 * size, status and title. inflate builds the view tree and hands its root to bind. Callers that
 * already have the inflated view can call bind directly. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The fields are final
 * and set once in the private constructor, so a binding stays tied to one view tree.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot, while the public
 * fields give typed access to each child without repeated findViewById calls.
 */
public final class ViewVariantSelectorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomTextView nameTextView;

  @NonNull
  public final ImageView pipeImageView;

  @NonNull
  public final CustomTextView priceTextView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final CustomTextView sizeTextView;

  @NonNull
  public final CustomTextView statusTextView;

  @NonNull
  public final CustomTextView titleTextView;

  private ViewVariantSelectorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout constraintLayout,
      @NonNull CustomTextView nameTextView, @NonNull ImageView pipeImageView,
      @NonNull CustomTextView priceTextView, @NonNull RelativeLayout rootRelativeLayout,
      @NonNull CustomTextView sizeTextView, @NonNull CustomTextView statusTextView,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.constraintLayout = constraintLayout;
    this.nameTextView = nameTextView;
    this.pipeImageView = pipeImageView;
    this.priceTextView = priceTextView;
    this.rootRelativeLayout = rootRelativeLayout;
    this.sizeTextView = sizeTextView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVariantSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVariantSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_variant_selector_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with a null parent this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVariantSelectorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pipeImageView;
      ImageView pipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (pipeImageView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      CustomTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root that is not a RelativeLayout throws
      // ClassCastException here, after the five earlier lookups have succeeded.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.sizeTextView;
      CustomTextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      CustomTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewVariantSelectorItemBinding((RelativeLayout) rootView, bottomLine,
          constraintLayout, nameTextView, pipeImageView, priceTextView, rootRelativeLayout,
          sizeTextView, statusTextView, titleTextView);
    }
    // Turns the numeric id into its package:id/name form for the message; for example, a layout
    // lacking sizeTextView passes the first five lookups and fails here with the sizeTextView
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
