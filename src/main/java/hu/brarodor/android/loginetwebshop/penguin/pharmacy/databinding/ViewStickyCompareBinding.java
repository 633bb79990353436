/*
 * Gives direct references to the views of R.layout.view_sticky_compare: a CustomButton, a
 * Guideline and a RecyclerView under a ConstraintLayout root. The inflate overloads create the
 * tree and pass its root to bind, which checks the three ids in order and stops at the first
 * absent one. The Guideline is required like the others, so a layout without it cannot be bound.
 * Only when every lookup succeeds is the root cast and the holder built.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;

@SuppressWarnings("all")
public final class ViewStickyCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton compareButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewStickyCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton compareButton, @NonNull Guideline guideline,
      @NonNull RecyclerView productsRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.compareButton = compareButton;
    this.guideline = guideline;
    this.productsRecyclerView = productsRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickyCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sticky_compare, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyCompareBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.compareButton;
      CustomButton compareButton = ViewBindings.findChildViewById(rootView, id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The local's type comes from ViewBindings' generic return, so a view of another class under
      // this id fails here with ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewStickyCompareBinding((ConstraintLayout) rootView, compareButton, guideline,
          productsRecyclerView, rootConstraintLayout);
    }
    // Turns the last id tried into its resource name. The exception is a NullPointerException even
    // though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
