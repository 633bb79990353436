/*
 * Binds the package-items layout: a title, a list and a progress bar inside a root
 * ConstraintLayout. inflate builds the views, then bind looks each child up by id in a fixed order
 * and constructs the binding. A missing child stops bind and produces a NullPointerException
 * naming the absent id.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * ViewBinding for R.layout.view_package_items
 */
public final class ViewPackageItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView packageItemsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind fills this by casting the root, so it is the same object as the private rootView.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView titleTextView;

  private ViewPackageItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView packageItemsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.packageItemsRecyclerView = packageItemsRecyclerView;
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
  public static ViewPackageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters without attaching it; attaching
    // happens only through the flag.
    View root = inflater.inflate(R.layout.view_package_items, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackageItemsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, skipping the return and reaching the error path with id still
    // naming the failed view.
    missingId: {
      id = R.id.packageItemsRecyclerView;
      RecyclerView packageItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after the list and
      // progress bar were found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewPackageItemsBinding((ConstraintLayout) rootView, packageItemsRecyclerView,
          progressBar, rootConstraintLayout, titleTextView);
    }
    // Looks up the resource name of the id that failed so the exception names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
