/*
 * Binds the view_gallery_image_item layout, a ConstraintLayout root containing an image, a
 * progress bar and a second image, to typed fields. inflate creates the tree and hands it to bind,
 * which checks each child id in order and throws naming the first missing one. getRoot() and
 * relativeLayoutProductVariant refer to the same ConstraintLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ViewGalleryImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ConstraintLayout relativeLayoutProductVariant;

  @NonNull
  public final ImageView youtubeIconImageView;

  private ViewGalleryImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ProgressBar loadingProgressBar,
      @NonNull ConstraintLayout relativeLayoutProductVariant,
      @NonNull ImageView youtubeIconImageView) {
    this.rootView = rootView;
    this.image = image;
    this.loadingProgressBar = loadingProgressBar;
    this.relativeLayoutProductVariant = relativeLayoutProductVariant;
    this.youtubeIconImageView = youtubeIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. The view is attached in the next step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_gallery_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // With several ids missing, the first in this order is reported: image, loadingProgressBar,
      // youtubeIconImageView.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Cast, not looked up, so a root of any other type throws ClassCastException here, before
      // youtubeIconImageView is checked.
      ConstraintLayout relativeLayoutProductVariant = (ConstraintLayout) rootView;

      id = R.id.youtubeIconImageView;
      ImageView youtubeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIconImageView == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and relativeLayoutProductVariant return the same
      // view.
      return new ViewGalleryImageItemBinding((ConstraintLayout) rootView, image,
          loadingProgressBar, relativeLayoutProductVariant, youtubeIconImageView);
    }
    // Reached only by break, with id set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
