/*
 * Inflates or wraps the init widget layout and exposes its RelativeLayout root together with a
 * no-card text, a progress bar and an inner RelativeLayout. Both inflate overloads end in bind,
 * which checks the three children in order and throws with the name of the first one missing.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class AppwidgetInitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, filled in bind by a cast; no separate child view plays this role.
   */
  @NonNull
  public final RelativeLayout appWidgetFrameLayout;

  @NonNull
  public final TextView appWidgetNoCardTextView;

  @NonNull
  public final ProgressBar appWidgetProgressBar;

  @NonNull
  public final RelativeLayout appWidgetRelativeLayout;

  private AppwidgetInitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appWidgetFrameLayout, @NonNull TextView appWidgetNoCardTextView,
      @NonNull ProgressBar appWidgetProgressBar,
      @NonNull RelativeLayout appWidgetRelativeLayout) {
    this.rootView = rootView;
    this.appWidgetFrameLayout = appWidgetFrameLayout;
    this.appWidgetNoCardTextView = appWidgetNoCardTextView;
    this.appWidgetProgressBar = appWidgetProgressBar;
    this.appWidgetRelativeLayout = appWidgetRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInitBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of parent, which is what
    // bind must receive. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done first and without a null check, so a root of another type fails with
      // ClassCastException before any id is looked up.
      RelativeLayout appWidgetFrameLayout = (RelativeLayout) rootView;

      id = R.id.appWidgetNoCardTextView;
      TextView appWidgetNoCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetNoCardTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetProgressBar;
      ProgressBar appWidgetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetProgressBar == null) {
        break missingId;
      }

      id = R.id.appWidgetRelativeLayout;
      RelativeLayout appWidgetRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetRelativeLayout == null) {
        break missingId;
      }

      return new AppwidgetInitBinding((RelativeLayout) rootView, appWidgetFrameLayout,
          appWidgetNoCardTextView, appWidgetProgressBar, appWidgetRelativeLayout);
    }
    // Reached only through a break, so id names the first of the three children that was absent,
    // in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
