/*
 * Wraps the view_empty_screen layout, a ConstraintLayout root holding title and description text,
 * an icon, a LinearLayout, a button and a CarouselView, and gives callers typed references to
 * each. inflate builds the view tree and delegates to bind. bind checks six child ids in a fixed
 * order and either returns a fully populated binding or throws naming the first id it could not
 * find. rootConstraintLayout and getRoot() return the same root object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.carousel.CarouselView;

public final class ViewEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView descriptionTextView;

  @NonNull
  public final LinearLayout emptyLinearLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CustomButton latestProductsButton;

  @NonNull
  public final CarouselView productCollectionView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView titleTextView;

  private ViewEmptyScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView descriptionTextView, @NonNull LinearLayout emptyLinearLayout,
      @NonNull ImageView iconImageView, @NonNull CustomButton latestProductsButton,
      @NonNull CarouselView productCollectionView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.emptyLinearLayout = emptyLinearLayout;
    this.iconImageView = iconImageView;
    this.latestProductsButton = latestProductsButton;
    this.productCollectionView = productCollectionView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the next step adds
    // the view to parent, which then must not be null.
    View root = inflater.inflate(R.layout.view_empty_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so if both descriptionTextView and titleTextView are missing,
      // the exception names descriptionTextView, the one checked first.
      id = R.id.descriptionTextView;
      CustomTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyLinearLayout;
      LinearLayout emptyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinearLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.latestProductsButton;
      CustomButton latestProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (latestProductsButton == null) {
        break missingId;
      }

      id = R.id.productCollectionView;
      CarouselView productCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (productCollectionView == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so a root of any other type throws
      // ClassCastException here, before titleTextView is checked.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootConstraintLayout, so both fields refer to
      // the same view.
      return new ViewEmptyScreenBinding((ConstraintLayout) rootView, descriptionTextView,
          emptyLinearLayout, iconImageView, latestProductsButton, productCollectionView,
          rootConstraintLayout, titleTextView);
    }
    // Reached only through break. id still holds the id that failed, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
