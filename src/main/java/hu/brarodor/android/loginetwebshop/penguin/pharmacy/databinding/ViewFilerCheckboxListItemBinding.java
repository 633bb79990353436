/*
 * Holds typed references to the checkbox, name text and divider of the
 * view_filer_checkbox_list_item layout, whose root is a RelativeLayout. Both inflate overloads
 * produce the view tree and pass it to bind. bind resolves the three children in order and throws
 * naming the first one absent, so a returned binding never has a null field.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewFilerCheckboxListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox filterItemCheckbox;

  @NonNull
  public final CustomTextView nameTextView;

  @NonNull
  public final View viewDivider;

  private ViewFilerCheckboxListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox filterItemCheckbox, @NonNull CustomTextView nameTextView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.filterItemCheckbox = filterItemCheckbox;
    this.nameTextView = nameTextView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilerCheckboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilerCheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_filer_checkbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilerCheckboxListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If several ids are missing, the exception names the first in this order:
      // filterItemCheckbox, then nameTextView, then viewDivider.
      id = R.id.filterItemCheckbox;
      CheckBox filterItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (filterItemCheckbox == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ViewFilerCheckboxListItemBinding((RelativeLayout) rootView, filterItemCheckbox,
          nameTextView, viewDivider);
    }
    // id holds the id of the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
