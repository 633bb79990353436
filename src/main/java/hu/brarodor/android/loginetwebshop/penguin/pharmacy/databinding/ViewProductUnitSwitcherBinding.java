/*
 * Binds the unit switcher layout to typed fields. The layout has a quantity side and a weight
 * side, each with a container, an image and a text view, placed around a guideline. inflate
 * inflates the layout and hands it to bind. bind looks up the seven children in order and builds
 * the binding only when all are present. The root ConstraintLayout serves as both getRoot's value
 * and rootConstraintLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProductUnitSwitcherBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Guideline guideline;

  @NonNull public final LinearLayout quantityContainer;

  @NonNull public final ImageView quantityImageButton;

  @NonNull public final CustomTextView quantityTextView;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull public final ConstraintLayout rootConstraintLayout;

  @NonNull public final LinearLayout weightContainer;

  @NonNull public final ImageView weightImageButton;

  @NonNull public final CustomTextView weightTextView;

  private ViewProductUnitSwitcherBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline,
      @NonNull LinearLayout quantityContainer,
      @NonNull ImageView quantityImageButton,
      @NonNull CustomTextView quantityTextView,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull LinearLayout weightContainer,
      @NonNull ImageView weightImageButton,
      @NonNull CustomTextView weightTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.quantityContainer = quantityContainer;
    this.quantityImageButton = quantityImageButton;
    this.quantityTextView = quantityTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.weightContainer = weightContainer;
    this.weightImageButton = weightImageButton;
    this.weightTextView = weightTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductUnitSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build LayoutParams, and attachment is done
   * by addView here. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ViewProductUnitSwitcherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_unit_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductUnitSwitcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.quantityImageButton;
      ImageView quantityImageButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityImageButton == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      CustomTextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      // Cast without a lookup and without changing id, so a root of another type throws
      // ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.weightContainer;
      LinearLayout weightContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightContainer == null) {
        break missingId;
      }

      id = R.id.weightImageButton;
      ImageView weightImageButton = ViewBindings.findChildViewById(rootView, id);
      if (weightImageButton == null) {
        break missingId;
      }

      id = R.id.weightTextView;
      CustomTextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      return new ViewProductUnitSwitcherBinding((ConstraintLayout) rootView, guideline,
          quantityContainer, quantityImageButton, quantityTextView, rootConstraintLayout,
          weightContainer, weightImageButton, weightTextView);
    }
    // Example: with weightContainer absent, id is left as R.id.weightContainer, and the exception
    // names that resource in package:id/weightContainer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
