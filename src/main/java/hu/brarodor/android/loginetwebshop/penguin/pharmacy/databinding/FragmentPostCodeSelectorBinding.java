/*
 * Inflates the post code selector layout and keeps typed references to its root ConstraintLayout
 * and ten views beneath it: a post code input with its TextInputLayout, a categories list and its
 * title, several text views, a guideline and a save button inside a frame. bind checks the views
 * one by one in declaration order and stops at the first that is missing, throwing an exception
 * that names it. The root is stored twice, as the private rootView behind getRoot and as the
 * public root field, and both refer to the same instance.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentPostCodeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocompletePostCodeInput;

  @NonNull
  public final RecyclerView availableCategoriesRecyclerView;

  @NonNull
  public final CustomTextView availableCategoriesTitleTextView;

  @NonNull
  public final CustomTextView cityTextView;

  /**
   * A Guideline only positions other views in a ConstraintLayout and draws nothing. It is still
   * required, so a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CustomTextView noDeliveryTextView;

  @NonNull
  public final TextInputLayout postCodeTextInputLayout;

  /**
   * The same instance as rootView; bind passes the received view for both arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomButton saveButton;

  @NonNull
  public final FrameLayout saveButtonFrameLayout;

  @NonNull
  public final CustomTextView selectedTimeFrameTextView;

  /**
   * Stores views that are already resolved and performs no checks of its own. It is private, so
   * instances come only from bind, which has verified every argument first.
   */
  private FragmentPostCodeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autocompletePostCodeInput,
      @NonNull RecyclerView availableCategoriesRecyclerView,
      @NonNull CustomTextView availableCategoriesTitleTextView,
      @NonNull CustomTextView cityTextView, @NonNull Guideline guideline,
      @NonNull CustomTextView noDeliveryTextView, @NonNull TextInputLayout postCodeTextInputLayout,
      @NonNull ConstraintLayout root, @NonNull CustomButton saveButton,
      @NonNull FrameLayout saveButtonFrameLayout,
      @NonNull CustomTextView selectedTimeFrameTextView) {
    this.rootView = rootView;
    this.autocompletePostCodeInput = autocompletePostCodeInput;
    this.availableCategoriesRecyclerView = availableCategoriesRecyclerView;
    this.availableCategoriesTitleTextView = availableCategoriesTitleTextView;
    this.cityTextView = cityTextView;
    this.guideline = guideline;
    this.noDeliveryTextView = noDeliveryTextView;
    this.postCodeTextInputLayout = postCodeTextInputLayout;
    this.root = root;
    this.saveButton = saveButton;
    this.saveButtonFrameLayout = saveButtonFrameLayout;
    this.selectedTimeFrameTextView = selectedTimeFrameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostCodeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the returned root has no LayoutParams
    // yet and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostCodeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Inflation always returns the new root, and attaching
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_post_code_selector, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostCodeSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches only below rootView. id is overwritten before every call, so after a
      // break it names the view that was just found missing.
      id = R.id.autocompletePostCodeInput;
      AutoCompleteTextView autocompletePostCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (autocompletePostCodeInput == null) {
        break missingId;
      }

      id = R.id.availableCategoriesRecyclerView;
      RecyclerView availableCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availableCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.availableCategoriesTitleTextView;
      CustomTextView availableCategoriesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableCategoriesTitleTextView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      CustomTextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.noDeliveryTextView;
      CustomTextView noDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.postCodeTextInputLayout;
      TextInputLayout postCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postCodeTextInputLayout == null) {
        break missingId;
      }

      // The root is cast between the lookups, not looked up. If the root is not a
      // ConstraintLayout, ClassCastException is raised here, after the first seven views have been
      // found and before saveButton is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Example: if both saveButton and selectedTimeFrameTextView are missing, this check breaks
      // with id equal to R.id.saveButton. The message names only saveButton, and the later lookup
      // never runs.
      id = R.id.saveButton;
      CustomButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonFrameLayout;
      FrameLayout saveButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.selectedTimeFrameTextView;
      CustomTextView selectedTimeFrameTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeFrameTextView == null) {
        break missingId;
      }

      // Repeats the cast already made for root, so the first and ninth constructor arguments are
      // the same view.
      return new FragmentPostCodeSelectorBinding((ConstraintLayout) rootView,
          autocompletePostCodeInput, availableCategoriesRecyclerView,
          availableCategoriesTitleTextView, cityTextView, guideline, noDeliveryTextView,
          postCodeTextInputLayout, root, saveButton, saveButtonFrameLayout,
          selectedTimeFrameTextView);
    }
    // Reached only through a break. id then holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
