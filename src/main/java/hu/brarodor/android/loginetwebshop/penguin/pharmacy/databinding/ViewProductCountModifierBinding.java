/*
 * Binds the count modifier layout: a content text view and decrease and increase image buttons on
 * a ConstraintLayout root. inflate creates the tree and hands it to bind. bind finds the three
 * children by id in order and builds the binding only if all exist; otherwise it throws with the
 * first missing id.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProductCountModifierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView contentTextView;

  @NonNull
  public final ImageButton decreaseImageButton;

  @NonNull
  public final ImageButton increaseImageButton;

  /**
   * Same object as rootView, set from a cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewProductCountModifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView contentTextView, @NonNull ImageButton decreaseImageButton,
      @NonNull ImageButton increaseImageButton, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.decreaseImageButton = decreaseImageButton;
    this.increaseImageButton = increaseImageButton;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCountModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params to the inflater; attachToParent true adds the root with
   * addView and so needs a non-null parent.
   */
  @NonNull
  public static ViewProductCountModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_count_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCountModifierBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checked in field order; if decreaseImageButton and increaseImageButton are both absent, only
    // decreaseImageButton is reported.
    missingId: {
      id = R.id.contentTextView;
      CustomTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.decreaseImageButton;
      ImageButton decreaseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseImageButton == null) {
        break missingId;
      }

      id = R.id.increaseImageButton;
      ImageButton increaseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseImageButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProductCountModifierBinding((ConstraintLayout) rootView, contentTextView,
          decreaseImageButton, increaseImageButton, rootConstraintLayout);
    }
    // Reached only through a break; the message ends with the package:id/entry name, such as
    // ":id/contentTextView" when the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
