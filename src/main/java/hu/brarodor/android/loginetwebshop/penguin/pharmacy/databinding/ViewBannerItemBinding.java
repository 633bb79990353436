/*
 * Inflates the banner item layout and binds its image and loading spinner to final fields. The
 * root layout is exposed both through getRoot and as rootRelativeLayout. Both inflate overloads
 * end in bind, so the lookups and their failure report happen in one place whichever way the view
 * is created.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ViewBannerItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView bannerImageView;

  public final ProgressBar loadingProgressBar;

  public final RelativeLayout rootRelativeLayout;

  private ViewBannerItemBinding(RelativeLayout rootView, ImageView bannerImageView,
      ProgressBar loadingProgressBar, RelativeLayout rootRelativeLayout) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewBannerItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ViewBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBannerItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If the image is found but the
    // progress bar is not, id still holds R.id.loadingProgressBar and the exception names that id.
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // This is not a lookup but the root itself, so it cannot be missing, only of the wrong type.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      return new ViewBannerItemBinding((RelativeLayout) rootView, bannerImageView,
          loadingProgressBar, rootRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
