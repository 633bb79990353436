/*
 * Binds the package-offers layout: a title, an offers list and a progress bar inside a root
 * ConstraintLayout. inflate builds the views and bind resolves each child by id in a fixed order
 * before creating the binding. Unlike the other bindings here, the title is typed as a plain
 * TextView. A missing child raises a NullPointerException that names the absent id.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

/**
 * ViewBinding for R.layout.view_package_offers
 */
public final class ViewPackageOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView packageOffersRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Typed as a plain TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView titleTextView;

  private ViewPackageOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView packageOffersRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.packageOffersRecyclerView = packageOffersRecyclerView;
    this.progressBar = progressBar;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackageOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; false keeps the inflater from attaching the root
    // itself.
    View root = inflater.inflate(R.layout.view_package_offers, parent, false);
    if (attachToParent) {
      // Called directly on parent, so a null parent with a true flag throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackageOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Breaking out of this block skips the return, so the code after it runs only when a lookup
      // failed.
      id = R.id.packageOffersRecyclerView;
      RecyclerView packageOffersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageOffersRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException after the
      // first two lookups.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewPackageOffersBinding((ConstraintLayout) rootView, packageOffersRecyclerView,
          progressBar, rootConstraintLayout, titleTextView);
    }
    // id still holds the failing lookup's id, so the message names, for instance, titleTextView
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
