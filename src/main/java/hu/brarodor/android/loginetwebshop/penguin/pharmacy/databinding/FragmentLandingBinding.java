/*
 * Binds the fragment_landing layout, a ConstraintLayout root with seven required children: an
 * action button, a description title, text and icon, a button frame, a progress bar and a title
 * image. Both inflate overloads hand the inflated root to bind, which searches the children in a
 * fixed order and throws naming the first absent id. Otherwise it casts the root and passes all
 * views to the private constructor. The result does not change once built, and bind is the only
 * way to create it.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final CustomTextView descriptionContentTextView;

  @NonNull
  public final ImageView descriptionIconImageView;

  @NonNull
  public final CustomTextView descriptionTitleTextView;

  @NonNull
  public final FrameLayout landingButtonFrameLayout;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final ImageView titleImageView;

  /**
   * Private, so only bind calls it, with every lookup already null-checked. The two CustomTextView
   * and the two ImageView parameters must stay in the same order as the call in bind, since
   * swapping same-typed arguments still compiles.
   */
  private FragmentLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton actionButton,
      @NonNull CustomTextView descriptionContentTextView,
      @NonNull ImageView descriptionIconImageView,
      @NonNull CustomTextView descriptionTitleTextView,
      @NonNull FrameLayout landingButtonFrameLayout,
      @NonNull ProgressBar productImageProgressBar, @NonNull ImageView titleImageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descriptionContentTextView = descriptionContentTextView;
    this.descriptionIconImageView = descriptionIconImageView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.landingButtonFrameLayout = landingButtonFrameLayout;
    this.productImageProgressBar = productImageProgressBar;
    this.titleImageView = titleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. Attaching happens next by
    // hand and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if descriptionIconImageView is missing, actionButton and
   * descriptionContentTextView have already been found, id equals R.id.descriptionIconImageView
   * when the block exits, and the remaining four are never searched.
   */
  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.actionButton;
      CustomButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.descriptionContentTextView;
      CustomTextView descriptionContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContentTextView == null) {
        break missingId;
      }

      id = R.id.descriptionIconImageView;
      ImageView descriptionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIconImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTextView;
      CustomTextView descriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.landingButtonFrameLayout;
      FrameLayout landingButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.productImageProgressBar;
      ProgressBar productImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productImageProgressBar == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done only after all seven lookups pass, so a wrong root class
      // throws ClassCastException rather than the missing-view message.
      return new FragmentLandingBinding((ConstraintLayout) rootView, actionButton,
          descriptionContentTextView, descriptionIconImageView, descriptionTitleTextView,
          landingButtonFrameLayout, productImageProgressBar, titleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
