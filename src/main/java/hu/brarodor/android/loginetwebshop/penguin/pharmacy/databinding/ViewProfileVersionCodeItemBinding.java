/*
 * Binds the view_profile_version_code_item layout: a ConstraintLayout root with one label text
 * view. bind is the single place that locates the label; both inflate overloads call it after
 * creating the tree, and the private constructor only stores what bind found. getRoot and
 * rootConstraintLayout refer to one view.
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

public final class ViewProfileVersionCodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView itemLabelTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewProfileVersionCodeItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewProfileVersionCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileVersionCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's return value is used as root only because attach is false here; with true it
    // would return the parent.
    View root = inflater.inflate(R.layout.view_profile_version_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileVersionCodeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants for this id; a null result means the
      // layout no longer contains it.
      id = R.id.itemLabelTextView;
      CustomTextView itemLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelTextView == null) {
        break missingId;
      }

      // Reuses rootView instead of searching, since the root carries this id.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProfileVersionCodeItemBinding((ConstraintLayout) rootView, itemLabelTextView,
          rootConstraintLayout);
    }
    // The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
