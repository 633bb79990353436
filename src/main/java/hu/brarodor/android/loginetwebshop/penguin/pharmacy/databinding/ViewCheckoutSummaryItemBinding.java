/*
 * Binds a checkout summary row laid out in a ConstraintLayout to typed fields for a divider, an
 * edit label, two text lines and the root itself. The inflate overloads create the tree and
 * delegate to bind. bind looks up four ids in a fixed order and throws on the first gap; otherwise
 * it stores the views in final fields, which callers read directly.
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

public final class ViewCheckoutSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView editTextView;

  @NonNull
  public final CustomTextView firstLineTextView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView secondLineTextView;

  private ViewCheckoutSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull CustomTextView editTextView,
      @NonNull CustomTextView firstLineTextView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CustomTextView secondLineTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.editTextView = editTextView;
    this.firstLineTextView = firstLineTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.secondLineTextView = secondLineTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; attaching happens only through addView below, and that needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_checkout_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutSummaryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Checked in order: divider, edit text, first line, second line. A gap earlier in that order
      // hides any later gaps from the message.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTextView;
      CustomTextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.firstLineTextView;
      CustomTextView firstLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstLineTextView == null) {
        break missingId;
      }

      // The cast comes before the second-line lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.secondLineTextView;
      CustomTextView secondLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondLineTextView == null) {
        break missingId;
      }

      return new ViewCheckoutSummaryItemBinding((ConstraintLayout) rootView, divider, editTextView,
          firstLineTextView, rootConstraintLayout, secondLineTextView);
    }
    // For example, a missing second line leaves id at secondLineTextView, and getResourceName
    // turns it into the readable name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
