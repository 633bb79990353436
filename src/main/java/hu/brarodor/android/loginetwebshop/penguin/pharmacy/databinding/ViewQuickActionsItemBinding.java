/*
 * Gives typed access to the views of the view_quick_actions_item layout, a FrameLayout root
 * holding an icon, a label and an inner ConstraintLayout. inflate builds the tree from the layout
 * resource and passes it to bind, and bind can also wrap a tree inflated elsewhere. bind resolves
 * each required child by id in a fixed order and throws on the first missing one, so a constructed
 * binding never has a null field.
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewQuickActionsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final CustomTextView tileLabelTextView;

  private ViewQuickActionsItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImageView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull FrameLayout rootFrameLayout,
      @NonNull CustomTextView tileLabelTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.rootFrameLayout = rootFrameLayout;
    this.tileLabelTextView = tileLabelTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickActionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickActionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root. Attaching is
    // left to the next step so that the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_quick_actions_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickActionsItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      // This is the root itself, not a looked-up child, so rootFrameLayout and getRoot() are one
      // object. The cast throws ClassCastException for a root of any other type.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.tileLabelTextView;
      CustomTextView tileLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (tileLabelTextView == null) {
        break missingId;
      }

      return new ViewQuickActionsItemBinding((FrameLayout) rootView, iconImageView,
          rootConstraintLayout, rootFrameLayout, tileLabelTextView);
    }
    // Reached only through a break, with id naming the failed lookup. For example, a tree without
    // the label reports the full resource name of R.id.tileLabelTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
