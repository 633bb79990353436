/*
 * Binds the cart difference layout: three CustomTextViews, a RecyclerView, a LinearLayout and a
 * CustomButton, all under a ConstraintLayout root. Both inflate overloads create the view tree and
 * delegate to bind. Bind finds the six children by ID, then builds an immutable holder with them
 * and the root. A missing child makes bind throw a NullPointerException naming that child's
 * resource, so a returned binding has every field set.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentCartDifferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView cartDifferenceDescriptionTextView;

  @NonNull
  public final RecyclerView cartDifferenceRecyclerView;

  @NonNull
  public final CustomTextView cartDifferenceSubtitleTextView;

  @NonNull
  public final CustomTextView cartDifferenceTitleTextView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CustomButton okButton;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private FragmentCartDifferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView cartDifferenceDescriptionTextView,
      @NonNull RecyclerView cartDifferenceRecyclerView,
      @NonNull CustomTextView cartDifferenceSubtitleTextView,
      @NonNull CustomTextView cartDifferenceTitleTextView, @NonNull LinearLayout contentContainer,
      @NonNull CustomButton okButton, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.cartDifferenceDescriptionTextView = cartDifferenceDescriptionTextView;
    this.cartDifferenceRecyclerView = cartDifferenceRecyclerView;
    this.cartDifferenceSubtitleTextView = cartDifferenceSubtitleTextView;
    this.cartDifferenceTitleTextView = cartDifferenceTitleTextView;
    this.contentContainer = contentContainer;
    this.okButton = okButton;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartDifferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartDifferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, which bind
    // needs. A given parent receives the view through addView instead.
    View root = inflater.inflate(R.layout.fragment_cart_difference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartDifferenceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // Checks follow field order, and the first missing view stops the search, so only one missing
    // ID is reported even if more are absent.
    missingId: {
      id = R.id.cartDifferenceDescriptionTextView;
      CustomTextView cartDifferenceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartDifferenceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cartDifferenceRecyclerView;
      RecyclerView cartDifferenceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartDifferenceRecyclerView == null) {
        break missingId;
      }

      id = R.id.cartDifferenceSubtitleTextView;
      CustomTextView cartDifferenceSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartDifferenceSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.cartDifferenceTitleTextView;
      CustomTextView cartDifferenceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartDifferenceTitleTextView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.okButton;
      CustomButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentCartDifferenceBinding((ConstraintLayout) rootView,
          cartDifferenceDescriptionTextView, cartDifferenceRecyclerView,
          cartDifferenceSubtitleTextView, cartDifferenceTitleTextView, contentContainer, okButton,
          rootConstraintLayout);
    }
    // Turns the failed numeric ID left in id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
