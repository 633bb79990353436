/*
 * Inflates or wraps the info window layout, a LinearLayout holding a title text, a description
 * text and a select button, and exposes typed references to them. Both inflate overloads end in
 * bind, which resolves the three children in order and either constructs the binding or throws
 * with the first missing id's resource name.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class CustomInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView descriptionTextView;

  @NonNull
  public final CustomButton selectButton;

  @NonNull
  public final CustomTextView titleTextView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CustomInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView descriptionTextView, @NonNull CustomButton selectButton,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.selectButton = selectButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the window's own root because attachToRoot is false. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // Unlike bindings whose root also fills a field, nothing here casts the root before the
    // lookups. All three can succeed, and then the cast in the return fails for a root that is not
    // a LinearLayout.
    missingId: {
      id = R.id.descriptionTextView;
      CustomTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.selectButton;
      CustomButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even though every child was
      // found.
      return new CustomInfoWindowBinding((LinearLayout) rootView, descriptionTextView, selectButton,
          titleTextView);
    }
    // id holds whichever of description, button or title was looked up last, which is the one
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
