/*
 * Inflates or wraps the custom button layout and exposes its ConstraintLayout root with a custom
 * text view, an icon and a progress bar. Both inflate overloads end in bind, which resolves the
 * three children in order and throws with the first missing id's resource name, so a returned
 * binding has no null fields.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ContentCustomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child; bind gets it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout customButtonConstraintLayout;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final ProgressBar progressBar;

  private ContentCustomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customButtonConstraintLayout,
      @NonNull CustomTextView customTextView, @NonNull AppCompatImageView iconImageView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.customButtonConstraintLayout = customButtonConstraintLayout;
    this.customTextView = customTextView;
    this.iconImageView = iconImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the button tree unattached; adding getRoot() to a parent is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind needs. When
    // attachToParent is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.content_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCustomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException instead of the
      // missing-view exception.
      ConstraintLayout customButtonConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ContentCustomButtonBinding((ConstraintLayout) rootView,
          customButtonConstraintLayout, customTextView, iconImageView, progressBar);
    }
    // Only a break reaches here, and id then holds the child that was not found, checked in text,
    // icon, progress order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
