/*
 * Binds the carousel layout: a ConstraintLayout root with a header layout, an icon, a title, a
 * loading spinner and a RecyclerView for the items. bind resolves the five children by id and
 * keeps them with the root, which is exposed both through getRoot and as rootConstraintLayout. The
 * inflate overloads only create the view tree and hand it to bind. A binding from any path
 * therefore holds non-null references to all five children.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCarouselBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout headerConstraintLayout;

  public final ImageView iconImageView;

  public final ProgressBar loadingProgressBar;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootConstraintLayout;

  public final CustomTextView titleTextView;

  private ViewCarouselBinding(ConstraintLayout rootView, ConstraintLayout headerConstraintLayout,
      ImageView iconImageView, ProgressBar loadingProgressBar, RecyclerView recyclerView,
      ConstraintLayout rootConstraintLayout, CustomTextView titleTextView) {
    this.rootView = rootView;
    this.headerConstraintLayout = headerConstraintLayout;
    this.iconImageView = iconImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerView = recyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewCarouselBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ViewCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCarouselBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go header, icon, spinner, recycler, then title. With everything present except the
    // title, id ends as R.id.titleTextView and the exception names that resource.
    missingId: {
      id = R.id.headerConstraintLayout;
      ConstraintLayout headerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast sits among the lookups, so a root of the wrong type fails here only after
      // the first four children have been found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewCarouselBinding((ConstraintLayout) rootView, headerConstraintLayout,
          iconImageView, loadingProgressBar, recyclerView, rootConstraintLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the recorded id into its package-qualified resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
