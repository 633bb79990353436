/*
 * Wraps one inflated product-gallery layout and exposes its flag views, image pager, page
 * indicator and root. inflate builds the tree and passes it to bind. bind resolves the four
 * children by id and either returns the binding or throws an exception naming the first id it did
 * not find. The private rootView and the public rootConstraintLayout are one object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

/**
 * ViewBinding class for simplified access to views in view_product_gallery.xml.
 */
public final class ViewProductGalleryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  @NonNull
  public final LinearLayout flagsLinearLayout;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final CustomTextView pageNumberIndicatorTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private; bind calls it only when all four lookups have produced views.
   */
  private ViewProductGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountedFlagView discountedFlagView, @NonNull LinearLayout flagsLinearLayout,
      @NonNull ViewPager imagesViewPager, @NonNull CustomTextView pageNumberIndicatorTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.discountedFlagView = discountedFlagView;
    this.flagsLinearLayout = flagsLinearLayout;
    this.imagesViewPager = imagesViewPager;
    this.pageNumberIndicatorTextView = pageNumberIndicatorTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the inflated root, not the parent, is returned and
   * bound. An attachToParent of true needs a non-null parent for the addView call.
   */
  @NonNull
  public static ViewProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups run in field order, and id is updated before each one, so a break leaves the
   * failing id for the error below.
   */
  @NonNull
  public static ViewProductGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.imagesViewPager;
      ViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.pageNumberIndicatorTextView;
      CustomTextView pageNumberIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberIndicatorTextView == null) {
        break missingId;
      }

      // Cast only after every lookup, so missing children are reported before any
      // ClassCastException from a root of another type.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewProductGalleryBinding((ConstraintLayout) rootView, discountedFlagView,
          flagsLinearLayout, imagesViewPager, pageNumberIndicatorTextView, rootConstraintLayout);
    }
    // If imagesViewPager is absent, id is R.id.imagesViewPager when the block is left, and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
