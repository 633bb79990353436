/*
 * Binds the view_checkout_flow_selectable_item layout: a ConstraintLayout root with two image
 * views and three text views, each found by id. inflate builds the hierarchy and hands its root to
 * bind, which resolves the children in a fixed order. bind throws a NullPointerException naming
 * the first id it cannot find, and otherwise passes everything to the private constructor.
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

public final class ViewCheckoutFlowSelectableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CustomTextView firstLineTextView;

  /**
   * This field is the same object as rootView; bind fills it by casting the root, so no id check
   * covers it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomTextView secondLineTextView;

  @NonNull
  public final ImageView selectedIconImageView;

  @NonNull
  public final CustomTextView twoLineTextView;

  /**
   * Three parameters share the CustomTextView type and two share ImageView, so a swapped argument
   * at the call in bind still compiles but wires a field to the wrong view.
   */
  private ViewCheckoutFlowSelectableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CustomTextView firstLineTextView,
      @NonNull ConstraintLayout root, @NonNull CustomTextView secondLineTextView,
      @NonNull ImageView selectedIconImageView, @NonNull CustomTextView twoLineTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.firstLineTextView = firstLineTextView;
    this.root = root;
    this.secondLineTextView = secondLineTextView;
    this.selectedIconImageView = selectedIconImageView;
    this.twoLineTextView = twoLineTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutFlowSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutFlowSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is done explicitly below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_checkout_flow_selectable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutFlowSelectableItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.firstLineTextView;
      CustomTextView firstLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstLineTextView == null) {
        break missingId;
      }

      // The root is cast without a lookup and without touching id; a root of another type throws
      // ClassCastException here, after the first two lookups have run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.secondLineTextView;
      CustomTextView secondLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondLineTextView == null) {
        break missingId;
      }

      id = R.id.selectedIconImageView;
      ImageView selectedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconImageView == null) {
        break missingId;
      }

      // This is the last of the fixed-order lookups: if secondLineTextView and twoLineTextView
      // were both missing, the message would name only secondLineTextView, the first one reached.
      id = R.id.twoLineTextView;
      CustomTextView twoLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoLineTextView == null) {
        break missingId;
      }

      return new ViewCheckoutFlowSelectableItemBinding((ConstraintLayout) rootView, arrowImageView,
          firstLineTextView, root, secondLineTextView, selectedIconImageView, twoLineTextView);
    }
    // getResourceName gives the readable package:type/entry form of the id, for example a name
    // ending in id/twoLineTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
