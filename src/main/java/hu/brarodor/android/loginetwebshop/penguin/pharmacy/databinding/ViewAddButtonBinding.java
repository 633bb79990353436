/*
 * Gives typed access to the view_add_button layout: two image buttons, a label, a frame container
 * and a progress bar under a ConstraintLayout root. Inflation always routes through bind, which
 * looks up the five children in order and throws on the first one it cannot find. Any instance
 * returned therefore has every field set. The root field and getRoot() hand back the same object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * ViewAddButtonBinding binding entity from view.
 */
public final class ViewAddButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addIcon;

  @NonNull
  public final CustomTextView addItemLabel;

  @NonNull
  public final ImageButton addedIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  private ViewAddButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addIcon,
      @NonNull CustomTextView addItemLabel, @NonNull ImageButton addedIcon,
      @NonNull FrameLayout container, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addItemLabel = addItemLabel;
    this.addedIcon = addedIcon;
    this.container = container;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the view is added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The order of checks decides which id is reported. With both addIcon and progressBar absent,
    // the break happens at addIcon and only that name appears in the message.
    missingId: {
      id = R.id.addIcon;
      ImageButton addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.addItemLabel;
      CustomTextView addItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (addItemLabel == null) {
        break missingId;
      }

      id = R.id.addedIcon;
      ImageButton addedIcon = ViewBindings.findChildViewById(rootView, id);
      if (addedIcon == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A layout whose root is not a ConstraintLayout
      // passes all five lookups and then fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ViewAddButtonBinding((ConstraintLayout) rootView, addIcon, addItemLabel, addedIcon,
          container, progressBar, root);
    }
    // Resolves the last id tried into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
