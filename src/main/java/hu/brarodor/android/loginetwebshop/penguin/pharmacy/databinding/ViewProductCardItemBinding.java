/*
 * Binds the product card layout. Its root is a FrameLayout, and it holds a separate
 * rootConstraintLayout child plus the product image, name and price texts (price, gross, nett and
 * old), the discount flag, the flags row, the overlay, the loading bar, the selection image and
 * the wish-list button. inflate creates the tree and passes it to bind. bind finds each of the
 * thirteen children by id and constructs the binding only when all exist. The root is exposed both
 * as rootFrameLayout and through getRoot.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

/**
 * Fields are final and set once by the private constructor, so a binding keeps pointing at the
 * same views for its whole lifetime.
 */
public final class ViewProductCardItemBinding implements ViewBinding {
  /**
   * The root FrameLayout; rootFrameLayout refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton addToWishListButton;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  @NonNull
  public final CustomTextView grossProductPriceTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CustomTextView nettProductPriceTextView;

  @NonNull
  public final CustomTextView oldProductPriceTextView;

  @NonNull
  public final ConstraintLayout overlayConstraintLayout;

  @NonNull
  public final RoundedImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  /**
   * A child found by id in bind, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final ImageView selectedImageView;

  private ViewProductCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton addToWishListButton, @NonNull DiscountedFlagView discountedFlagView,
      @NonNull LinearLayout flagsLinearLayout, @NonNull CustomTextView grossProductPriceTextView,
      @NonNull ProgressBar loadingProgressBar, @NonNull CustomTextView nettProductPriceTextView,
      @NonNull CustomTextView oldProductPriceTextView,
      @NonNull ConstraintLayout overlayConstraintLayout, @NonNull RoundedImageView productImageView,
      @NonNull CustomTextView productNameTextView, @NonNull CustomTextView productPriceTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull FrameLayout rootFrameLayout,
      @NonNull ImageView selectedImageView) {
    this.rootView = rootView;
    this.addToWishListButton = addToWishListButton;
    this.discountedFlagView = discountedFlagView;
    this.flagsLinearLayout = flagsLinearLayout;
    this.grossProductPriceTextView = grossProductPriceTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.nettProductPriceTextView = nettProductPriceTextView;
    this.oldProductPriceTextView = oldProductPriceTextView;
    this.overlayConstraintLayout = overlayConstraintLayout;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.rootFrameLayout = rootFrameLayout;
    this.selectedImageView = selectedImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching is left to the explicit
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewProductCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for the first missing child, or with ClassCastException if the
   * root is not a FrameLayout or a child's class does not match its field type.
   */
  @NonNull
  public static ViewProductCardItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Children are checked in field order, so with productNameTextView and selectedImageView both
    // absent, only productNameTextView is named.
    missingId: {
      id = R.id.addToWishListButton;
      CustomButton addToWishListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWishListButton == null) {
        break missingId;
      }

      id = R.id.discountedFlagView;
      DiscountedFlagView discountedFlagView = ViewBindings.findChildViewById(rootView, id);
      if (discountedFlagView == null) {
        break missingId;
      }

      id = R.id.flagsLinearLayout;
      LinearLayout flagsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagsLinearLayout == null) {
        break missingId;
      }

      id = R.id.grossProductPriceTextView;
      CustomTextView grossProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (grossProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.nettProductPriceTextView;
      CustomTextView nettProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (nettProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.oldProductPriceTextView;
      CustomTextView oldProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.overlayConstraintLayout;
      ConstraintLayout overlayConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayConstraintLayout == null) {
        break missingId;
      }

      id = R.id.productImageView;
      RoundedImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      CustomTextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.rootConstraintLayout;
      // Looked up by id like the other children rather than cast from the root, so the layout must
      // contain a ConstraintLayout with this id below the FrameLayout.
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      // The cast comes before the selectedImageView lookup, so a root that is not a FrameLayout
      // throws ClassCastException even when selectedImageView is also missing.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.selectedImageView;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      return new ViewProductCardItemBinding((FrameLayout) rootView, addToWishListButton,
          discountedFlagView, flagsLinearLayout, grossProductPriceTextView, loadingProgressBar,
          nettProductPriceTextView, oldProductPriceTextView, overlayConstraintLayout,
          productImageView, productNameTextView, productPriceTextView, rootConstraintLayout,
          rootFrameLayout, selectedImageView);
    }
    // Reached only through a break; the message carries the package:id/entry name, for example one
    // ending in ":id/loadingProgressBar" when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
