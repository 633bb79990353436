/*
 * Binds the fragment_gallery layout: a close-icon container, an item indicator and a view pager,
 * with the ConstraintLayout root also stored as rootConstraintLayout. Inflation feeds bind, which
 * finds the three children in order and throws naming the first missing id. If all three are
 * found, it builds the binding, which does not change afterwards.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.GalleryItemIndicatorView;
import hu.brarodor.android.loginetwebshop.util.GalleryViewPager;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeIconContainer;

  @NonNull
  public final GalleryItemIndicatorView galleryItemIndicatorView;

  @NonNull
  public final GalleryViewPager galleryViewPager;

  /**
   * The same object as rootView, since bind takes it from the root instead of searching the
   * descendants.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeIconContainer,
      @NonNull GalleryItemIndicatorView galleryItemIndicatorView,
      @NonNull GalleryViewPager galleryViewPager,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.closeIconContainer = closeIconContainer;
    this.galleryItemIndicatorView = galleryItemIndicatorView;
    this.galleryViewPager = galleryViewPager;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so bind gets the layout root itself. An attachToParent
    // of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks closeIconContainer, then galleryItemIndicatorView, then galleryViewPager. If the
   * indicator and the pager are both absent, only the indicator's id is reported.
   */
  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.closeIconContainer;
      FrameLayout closeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeIconContainer == null) {
        break missingId;
      }

      id = R.id.galleryItemIndicatorView;
      GalleryItemIndicatorView galleryItemIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemIndicatorView == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      GalleryViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      // Reached only after all three children are found, so a wrong root type surfaces as
      // ClassCastException and never as the missing-view message.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentGalleryBinding((ConstraintLayout) rootView, closeIconContainer,
          galleryItemIndicatorView, galleryViewPager, rootConstraintLayout);
    }
    // The name is resolved through the root's Resources, so the id must exist there or
    // getResourceName itself throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
