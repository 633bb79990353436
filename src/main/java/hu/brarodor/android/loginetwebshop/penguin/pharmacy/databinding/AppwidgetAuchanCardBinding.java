/*
 * Inflates the card widget layout, or wraps one already inflated, and holds typed references to
 * its RelativeLayout root and seven views inside it: three images, a LinearLayout and three texts.
 * Both inflate overloads end in bind. bind looks up each required view by id in a fixed order. It
 * either builds the binding with one constructor call or throws, naming the first id it could not
 * find. Every field is final, so a binding stays tied to the views found at bind time.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class AppwidgetAuchanCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appWidgetBarCodeImageView;

  /**
   * Same object as rootView, not a child; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout appWidgetFrameLayout;

  @NonNull
  public final ImageView appWidgetImageView;

  @NonNull
  public final LinearLayout appWidgetLinearLayout;

  @NonNull
  public final ImageView appWidgetLogoImageView;

  @NonNull
  public final TextView appWidgetLoyaltyCardCodeTextView;

  @NonNull
  public final TextView appWidgetNameTextView;

  @NonNull
  public final TextView appWidgetPointsTextView;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private AppwidgetAuchanCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appWidgetBarCodeImageView, @NonNull RelativeLayout appWidgetFrameLayout,
      @NonNull ImageView appWidgetImageView, @NonNull LinearLayout appWidgetLinearLayout,
      @NonNull ImageView appWidgetLogoImageView, @NonNull TextView appWidgetLoyaltyCardCodeTextView,
      @NonNull TextView appWidgetNameTextView, @NonNull TextView appWidgetPointsTextView) {
    this.rootView = rootView;
    this.appWidgetBarCodeImageView = appWidgetBarCodeImageView;
    this.appWidgetFrameLayout = appWidgetFrameLayout;
    this.appWidgetImageView = appWidgetImageView;
    this.appWidgetLinearLayout = appWidgetLinearLayout;
    this.appWidgetLogoImageView = appWidgetLogoImageView;
    this.appWidgetLoyaltyCardCodeTextView = appWidgetLoyaltyCardCodeTextView;
    this.appWidgetNameTextView = appWidgetNameTextView;
    this.appWidgetPointsTextView = appWidgetPointsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAuchanCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAuchanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. attachToRoot false makes inflate
    // return the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.appwidget_auchan_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAuchanCardBinding bind(@NonNull View rootView) {
    // Each break is preceded by an assignment here, so after a break id names the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.appWidgetBarCodeImageView;
      ImageView appWidgetBarCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetBarCodeImageView == null) {
        break missingId;
      }

      // No lookup for this one. A root that is not a RelativeLayout fails here with
      // ClassCastException, after the bar code lookup but before the rest.
      RelativeLayout appWidgetFrameLayout = (RelativeLayout) rootView;

      id = R.id.appWidgetImageView;
      ImageView appWidgetImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetLinearLayout;
      LinearLayout appWidgetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLinearLayout == null) {
        break missingId;
      }

      id = R.id.appWidgetLogoImageView;
      ImageView appWidgetLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLogoImageView == null) {
        break missingId;
      }

      id = R.id.appWidgetLoyaltyCardCodeTextView;
      TextView appWidgetLoyaltyCardCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLoyaltyCardCodeTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetNameTextView;
      TextView appWidgetNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetNameTextView == null) {
        break missingId;
      }

      id = R.id.appWidgetPointsTextView;
      TextView appWidgetPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetPointsTextView == null) {
        break missingId;
      }

      return new AppwidgetAuchanCardBinding((RelativeLayout) rootView, appWidgetBarCodeImageView,
          appWidgetFrameLayout, appWidgetImageView, appWidgetLinearLayout, appWidgetLogoImageView,
          appWidgetLoyaltyCardCodeTextView, appWidgetNameTextView, appWidgetPointsTextView);
    }
    // getResourceName turns the numeric id into a "package:id/name" string. For example, a layout
    // lacking only appWidgetPointsTextView passes six lookups, then throws with a message ending
    // "id/appWidgetPointsTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
