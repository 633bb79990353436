/*
 * Holds typed references to the views of the view_zoomable_gallery_item layout: a FrameLayout root
 * holding a ProgressBar and a PhotoView. inflate creates the view tree and passes it to bind,
 * which resolves both children by id. It throws a NullPointerException naming the first missing
 * one.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ViewZoomableGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final PhotoView productImagePhotoView;

  private ViewZoomableGalleryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull PhotoView productImagePhotoView) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.productImagePhotoView = productImagePhotoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZoomableGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZoomableGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FrameLayout root itself, which bind then casts; the
    // optional attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.view_zoomable_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZoomableGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of whichever of the two
    // views was absent.
    missingId: {
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.productImagePhotoView;
      PhotoView productImagePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (productImagePhotoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ViewZoomableGalleryItemBinding((FrameLayout) rootView, loadingProgressBar,
          productImagePhotoView);
    }
    // The id becomes its package:id/name form; a layout lacking productImagePhotoView reports that
    // entry, because loadingProgressBar is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
