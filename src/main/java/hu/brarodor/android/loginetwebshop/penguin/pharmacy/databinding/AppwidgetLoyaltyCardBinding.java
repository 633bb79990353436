/*
 * Inflates or wraps the loyalty card widget layout and holds typed references to its
 * RelativeLayout root and seven views under it: bar code, logo and Minta images, a LinearLayout,
 * and card code, name and points texts. Both inflate overloads pass the new root to bind. bind
 * resolves each id in sequence and returns a fully populated binding, or throws with the resource
 * name of the first view it did not find. Every field is final and set once by the private
 * constructor.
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

public final class AppwidgetLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appWidgetBarCodeImageView;

  /**
   * Points to rootView itself; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout appWidgetFrameLayout;

  @NonNull
  public final LinearLayout appWidgetLinearLayout;

  @NonNull
  public final ImageView appWidgetLogoImageView;

  @NonNull
  public final TextView appWidgetLoyaltyCardCodeTextView;

  @NonNull
  public final ImageView appWidgetMintaImageView;

  @NonNull
  public final TextView appWidgetNameTextView;

  @NonNull
  public final TextView appWidgetPointsTextView;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private AppwidgetLoyaltyCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appWidgetBarCodeImageView, @NonNull RelativeLayout appWidgetFrameLayout,
      @NonNull LinearLayout appWidgetLinearLayout, @NonNull ImageView appWidgetLogoImageView,
      @NonNull TextView appWidgetLoyaltyCardCodeTextView,
      @NonNull ImageView appWidgetMintaImageView, @NonNull TextView appWidgetNameTextView,
      @NonNull TextView appWidgetPointsTextView) {
    this.rootView = rootView;
    this.appWidgetBarCodeImageView = appWidgetBarCodeImageView;
    this.appWidgetFrameLayout = appWidgetFrameLayout;
    this.appWidgetLinearLayout = appWidgetLinearLayout;
    this.appWidgetLogoImageView = appWidgetLogoImageView;
    this.appWidgetLoyaltyCardCodeTextView = appWidgetLoyaltyCardCodeTextView;
    this.appWidgetMintaImageView = appWidgetMintaImageView;
    this.appWidgetNameTextView = appWidgetNameTextView;
    this.appWidgetPointsTextView = appWidgetPointsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Inflating with attachToRoot true would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.appwidget_loyalty_card, parent, false);
    // parent must be non-null on this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetLoyaltyCardBinding bind(@NonNull View rootView) {
    // Left unassigned until a lookup; every break below follows an assignment, so the throw always
    // has a value to report.
    int id;
    // Any null lookup jumps past the return to the exception code after this labeled block.
    missingId: {
      id = R.id.appWidgetBarCodeImageView;
      ImageView appWidgetBarCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetBarCodeImageView == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException once the bar code
      // image has been found, before the remaining six lookups.
      RelativeLayout appWidgetFrameLayout = (RelativeLayout) rootView;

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

      // Looked up by its own id like the other children; a layout without it fails here even when
      // the earlier four views exist.
      id = R.id.appWidgetMintaImageView;
      ImageView appWidgetMintaImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetMintaImageView == null) {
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

      return new AppwidgetLoyaltyCardBinding((RelativeLayout) rootView, appWidgetBarCodeImageView,
          appWidgetFrameLayout, appWidgetLinearLayout, appWidgetLogoImageView,
          appWidgetLoyaltyCardCodeTextView, appWidgetMintaImageView, appWidgetNameTextView,
          appWidgetPointsTextView);
    }
    // For example, if only appWidgetNameTextView is absent, five lookups succeed. The message then
    // ends with the "id/appWidgetNameTextView" part of the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
