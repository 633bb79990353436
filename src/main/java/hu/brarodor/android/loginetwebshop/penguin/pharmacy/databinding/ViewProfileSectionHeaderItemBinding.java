/*
 * Binds the view_profile_section_header_item layout, a ConstraintLayout holding one label text
 * view. inflate produces the view tree and bind resolves the label by id, throwing with the id's
 * resource name when it is absent. The root is exposed both through getRoot and through
 * rootConstraintLayout, which are the same object.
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

public final class ViewProfileSectionHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView itemLabelTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewProfileSectionHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView itemLabelTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.itemLabelTextView = itemLabelTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds to parent if asked, so root is always this layout's own top
    // view; bind relies on that to cast it.
    View root = inflater.inflate(R.layout.view_profile_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSectionHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one required child, so id can only be R.id.itemLabelTextView when the error path
      // runs.
      id = R.id.itemLabelTextView;
      CustomTextView itemLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException rather than the missing-view exception if the root
      // type in the layout changes.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProfileSectionHeaderItemBinding((ConstraintLayout) rootView, itemLabelTextView,
          rootConstraintLayout);
    }
    // Builds the message from the resource name of the missing id and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
