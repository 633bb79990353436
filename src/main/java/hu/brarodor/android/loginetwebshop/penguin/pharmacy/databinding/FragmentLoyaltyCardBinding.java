/*
 * Holds typed references to every view of the loyalty card screen: barcode, logo and picture
 * images, name and card label texts, two points label/value pairs with their ConstraintLayout
 * containers, two frame containers, a divider and the switch-card button. The inflate methods
 * build the layout and pass its root to bind. bind looks up sixteen children by ID in alphabetical
 * order and stops with an exception at the first one absent. The root ConstraintLayout is held
 * both as the private rootView and as the public rootConstraintLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentLoyaltyCardBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. It is the same instance as rootConstraintLayout, because
   * bind derives both by casting the one view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barCodeImageView;

  @NonNull
  public final FrameLayout bottomContentContainerFrameLayout;

  /**
   * The points label and value exist in two copies, prefixed bottom and top, each pair with its
   * own container. All four text views and both containers are required, so a layout that drops
   * either set fails in bind.
   */
  @NonNull
  public final CustomTextView bottomLoyaltyCardPointsLabelTextView;

  @NonNull
  public final CustomTextView bottomLoyaltyCardPointsValueTextView;

  @NonNull
  public final ConstraintLayout bottomPointContainerConstraintLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ConstraintLayout loyaltyCardConstraintLayout;

  @NonNull
  public final FrameLayout loyaltyCardContainerFrameLayout;

  @NonNull
  public final CustomTextView loyaltyCardLabelTextView;

  @NonNull
  public final CustomTextView nameTextView;

  @NonNull
  public final ImageView pictureImageView;

  /**
   * This view is not found by ID. bind fills it by casting the root view, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomButton switchCardButton;

  @NonNull
  public final CustomTextView topLoyaltyCardPointsLabelTextView;

  @NonNull
  public final CustomTextView topLoyaltyCardPointsValueTextView;

  @NonNull
  public final ConstraintLayout topPointContainerConstraintLayout;

  /**
   * The constructor is private, so instances come only from bind, which supplies a non-null view
   * for each of the eighteen parameters.
   */
  private FragmentLoyaltyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barCodeImageView,
      @NonNull FrameLayout bottomContentContainerFrameLayout,
      @NonNull CustomTextView bottomLoyaltyCardPointsLabelTextView,
      @NonNull CustomTextView bottomLoyaltyCardPointsValueTextView,
      @NonNull ConstraintLayout bottomPointContainerConstraintLayout, @NonNull View dividerView,
      @NonNull ImageView logoImageView, @NonNull ConstraintLayout loyaltyCardConstraintLayout,
      @NonNull FrameLayout loyaltyCardContainerFrameLayout,
      @NonNull CustomTextView loyaltyCardLabelTextView, @NonNull CustomTextView nameTextView,
      @NonNull ImageView pictureImageView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CustomButton switchCardButton,
      @NonNull CustomTextView topLoyaltyCardPointsLabelTextView,
      @NonNull CustomTextView topLoyaltyCardPointsValueTextView,
      @NonNull ConstraintLayout topPointContainerConstraintLayout) {
    this.rootView = rootView;
    this.barCodeImageView = barCodeImageView;
    this.bottomContentContainerFrameLayout = bottomContentContainerFrameLayout;
    this.bottomLoyaltyCardPointsLabelTextView = bottomLoyaltyCardPointsLabelTextView;
    this.bottomLoyaltyCardPointsValueTextView = bottomLoyaltyCardPointsValueTextView;
    this.bottomPointContainerConstraintLayout = bottomPointContainerConstraintLayout;
    this.dividerView = dividerView;
    this.logoImageView = logoImageView;
    this.loyaltyCardConstraintLayout = loyaltyCardConstraintLayout;
    this.loyaltyCardContainerFrameLayout = loyaltyCardContainerFrameLayout;
    this.loyaltyCardLabelTextView = loyaltyCardLabelTextView;
    this.nameTextView = nameTextView;
    this.pictureImageView = pictureImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.switchCardButton = switchCardButton;
    this.topLoyaltyCardPointsLabelTextView = topLoyaltyCardPointsLabelTextView;
    this.topLoyaltyCardPointsValueTextView = topLoyaltyCardPointsValueTextView;
    this.topPointContainerConstraintLayout = topPointContainerConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // It passes a null parent with no attachment, so the root is inflated standalone and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off and attached by hand afterwards, so the inflater
    // returns the ConstraintLayout root that bind expects. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so a break out of this labelled block leaves id on
    // the first missing view. Any views after it are not checked, and only one missing ID is ever
    // reported.
    missingId: {
      id = R.id.barCodeImageView;
      ImageView barCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImageView == null) {
        break missingId;
      }

      id = R.id.bottomContentContainerFrameLayout;
      FrameLayout bottomContentContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.bottomLoyaltyCardPointsLabelTextView;
      CustomTextView bottomLoyaltyCardPointsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoyaltyCardPointsLabelTextView == null) {
        break missingId;
      }

      id = R.id.bottomLoyaltyCardPointsValueTextView;
      CustomTextView bottomLoyaltyCardPointsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoyaltyCardPointsValueTextView == null) {
        break missingId;
      }

      id = R.id.bottomPointContainerConstraintLayout;
      ConstraintLayout bottomPointContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPointContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyCardConstraintLayout;
      ConstraintLayout loyaltyCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyCardContainerFrameLayout;
      FrameLayout loyaltyCardContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyCardLabelTextView;
      CustomTextView loyaltyCardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardLabelTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pictureImageView;
      ImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictureImageView == null) {
        break missingId;
      }

      // The root cast sits between the lookups in alphabetical position. If the root is not a
      // ConstraintLayout, this line throws a ClassCastException once the first twelve children are
      // found, before switchCardButton and the three top views are searched.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // If this lookup or any later one fails, the root has already passed its cast. A missing
      // view from here on therefore always produces the missing-ID exception.
      id = R.id.switchCardButton;
      CustomButton switchCardButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCardButton == null) {
        break missingId;
      }

      id = R.id.topLoyaltyCardPointsLabelTextView;
      CustomTextView topLoyaltyCardPointsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (topLoyaltyCardPointsLabelTextView == null) {
        break missingId;
      }

      id = R.id.topLoyaltyCardPointsValueTextView;
      CustomTextView topLoyaltyCardPointsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (topLoyaltyCardPointsValueTextView == null) {
        break missingId;
      }

      id = R.id.topPointContainerConstraintLayout;
      ConstraintLayout topPointContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPointContainerConstraintLayout == null) {
        break missingId;
      }

      return new FragmentLoyaltyCardBinding((ConstraintLayout) rootView, barCodeImageView,
          bottomContentContainerFrameLayout, bottomLoyaltyCardPointsLabelTextView,
          bottomLoyaltyCardPointsValueTextView, bottomPointContainerConstraintLayout, dividerView,
          logoImageView, loyaltyCardConstraintLayout, loyaltyCardContainerFrameLayout,
          loyaltyCardLabelTextView, nameTextView, pictureImageView, rootConstraintLayout,
          switchCardButton, topLoyaltyCardPointsLabelTextView, topLoyaltyCardPointsValueTextView,
          topPointContainerConstraintLayout);
    }
    // Example: if topPointContainerConstraintLayout is the only missing view, fifteen lookups and
    // the root cast succeed. id ends at R.id.topPointContainerConstraintLayout, and the exception
    // message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
