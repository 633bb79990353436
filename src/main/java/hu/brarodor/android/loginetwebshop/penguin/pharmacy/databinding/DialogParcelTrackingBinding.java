/*
 * Binds the parcel tracking dialog layout to typed references for its content container, title, OK
 * text and package id list. Both inflate methods end in bind, and callers that already hold an
 * inflated root can call bind directly. bind looks up every required child and builds the object
 * only when all four are found, so each public field is set once and never null. getRoot hands
 * back the same root view that bind received.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.util.CustomLinearLayout;

public final class DialogParcelTrackingBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, held as a ConstraintLayout because bind casts it before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLinearLayout contentContainerLinearLayout;

  @NonNull
  public final CustomTextView mainTitleTextView;

  @NonNull
  public final CustomTextView okTextView;

  @NonNull
  public final RecyclerView packageIdsRecyclerView;

  private DialogParcelTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLinearLayout contentContainerLinearLayout,
      @NonNull CustomTextView mainTitleTextView, @NonNull CustomTextView okTextView,
      @NonNull RecyclerView packageIdsRecyclerView) {
    this.rootView = rootView;
    this.contentContainerLinearLayout = contentContainerLinearLayout;
    this.mainTitleTextView = mainTitleTextView;
    this.okTextView = okTextView;
    this.packageIdsRecyclerView = packageIdsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParcelTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params derived from a
    // container and is not added to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParcelTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach false so layout params can be built from it,
    // and attaching is done by hand below; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_parcel_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParcelTrackingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id on the
    // first view not found; if both the title and the OK text are absent, only the title is
    // reported because it is checked first.
    missingId: {
      id = R.id.contentContainerLinearLayout;
      CustomLinearLayout contentContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.okTextView;
      CustomTextView okTextView = ViewBindings.findChildViewById(rootView, id);
      if (okTextView == null) {
        break missingId;
      }

      id = R.id.packageIdsRecyclerView;
      RecyclerView packageIdsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageIdsRecyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast throws ClassCastException
      // when the supplied root is not a ConstraintLayout.
      return new DialogParcelTrackingBinding((ConstraintLayout) rootView,
          contentContainerLinearLayout, mainTitleTextView, okTextView, packageIdsRecyclerView);
    }
    // Turns the numeric id into its full resource name, which ends in id/okTextView when that view
    // was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
