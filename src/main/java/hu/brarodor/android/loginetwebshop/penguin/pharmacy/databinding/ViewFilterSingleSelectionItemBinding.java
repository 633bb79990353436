/*
 * Wraps the view_filter_single_selection_item layout, whose ConstraintLayout root holds a name
 * text, an image and a divider. inflate builds the tree and calls bind, which finds each child by
 * id in order and throws naming the first one absent. On success every field is set, and
 * rootConstraintLayout is the same object getRoot() returns.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewFilterSingleSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView nameTextView;

  @NonNull
  public final ImageView pipeImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final View viewDivider;

  private ViewFilterSingleSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView nameTextView, @NonNull ImageView pipeImageView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.pipeImageView = pipeImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSingleSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterSingleSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so the parent only lends layout params. When attachToParent is true,
    // the next lines add the view, and parent must not be null.
    View root = inflater.inflate(R.layout.view_filter_single_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterSingleSelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for errors: nameTextView, then pipeImageView, then viewDivider, with the
      // first null one reported.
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

      // The root is cast instead of searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before viewDivider is checked.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.viewDivider;
      // Typed as plain View, so any view class with this id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewFilterSingleSelectionItemBinding((ConstraintLayout) rootView, nameTextView,
          pipeImageView, rootConstraintLayout, viewDivider);
    }
    // id still holds the failed lookup, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
