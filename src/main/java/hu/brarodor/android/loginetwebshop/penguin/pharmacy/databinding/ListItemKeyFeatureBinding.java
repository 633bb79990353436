/*
 * Binds the list_item_key_feature layout and exposes its guideline, its two text views and its
 * root as fields. inflate creates the view and passes the root to bind, which looks up each child
 * by ID and stops at the first one missing. The root is exposed twice, through getRoot and through
 * the root field, and both hold the same object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ListItemKeyFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView valueTextView;

  private ListItemKeyFeatureBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView nameTextView, @NonNull RelativeLayout root, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.nameTextView = nameTextView;
    this.root = root;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemKeyFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemKeyFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below when requested and
    // needs a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_key_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemKeyFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the child that was
    // not found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast runs before valueTextView is checked. A root that is not a RelativeLayout
      // therefore throws ClassCastException, even if valueTextView is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ListItemKeyFeatureBinding((RelativeLayout) rootView, guideline, nameTextView, root,
          valueTextView);
    }
    // Reports the resource name of the first ID whose lookup returned null. For example, if both
    // guideline and nameTextView are missing, only guideline is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
