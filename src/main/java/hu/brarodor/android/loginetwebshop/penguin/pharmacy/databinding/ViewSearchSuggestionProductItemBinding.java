/*
 * Wraps the view_search_suggestion_product_item layout, a ConstraintLayout root with a divider, a
 * product image, a progress bar, a name label, two price labels and a prices layout. bind resolves
 * the divider, treats the root itself as rootConstraintLayout, then resolves six more children. It
 * stops at the first absent one with an exception naming its id. inflate feeds a freshly inflated
 * tree into that same path, so every route to an instance goes through these checks.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewSearchSuggestionProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ConstraintLayout suggestedPricesConstraintLayout;

  @NonNull
  public final ImageView suggestedProductImageView;

  @NonNull
  public final CustomTextView suggestedProductItemPricePerUitTextView;

  @NonNull
  public final CustomTextView suggestedProductItemPriceTextView;

  @NonNull
  public final CustomTextView suggestedProductNameTextView;

  /**
   * Declared as ProgressBar, so the view under this id must be a ProgressBar or a subclass,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar suggestedProductProgressBar;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * rootConstraintLayout.
   */
  private ViewSearchSuggestionProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ConstraintLayout suggestedPricesConstraintLayout,
      @NonNull ImageView suggestedProductImageView,
      @NonNull CustomTextView suggestedProductItemPricePerUitTextView,
      @NonNull CustomTextView suggestedProductItemPriceTextView,
      @NonNull CustomTextView suggestedProductNameTextView,
      @NonNull ProgressBar suggestedProductProgressBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.rootConstraintLayout = rootConstraintLayout;
    this.suggestedPricesConstraintLayout = suggestedPricesConstraintLayout;
    this.suggestedProductImageView = suggestedProductImageView;
    this.suggestedProductItemPricePerUitTextView = suggestedProductItemPricePerUitTextView;
    this.suggestedProductItemPriceTextView = suggestedProductItemPriceTextView;
    this.suggestedProductNameTextView = suggestedProductNameTextView;
    this.suggestedProductProgressBar = suggestedProductProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchSuggestionProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchSuggestionProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root so that bind gets it, while any parent given
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_search_suggestion_product_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchSuggestionProductItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast does not change id. If it fails, it throws ClassCastException rather than the
      // missing-view exception below.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both the prices layout and the image are absent, only
      // R.id.suggestedPricesConstraintLayout is reported.
      id = R.id.suggestedPricesConstraintLayout;
      ConstraintLayout suggestedPricesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPricesConstraintLayout == null) {
        break missingId;
      }

      id = R.id.suggestedProductImageView;
      ImageView suggestedProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedProductImageView == null) {
        break missingId;
      }

      id = R.id.suggestedProductItemPricePerUitTextView;
      CustomTextView suggestedProductItemPricePerUitTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedProductItemPricePerUitTextView == null) {
        break missingId;
      }

      id = R.id.suggestedProductItemPriceTextView;
      CustomTextView suggestedProductItemPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedProductItemPriceTextView == null) {
        break missingId;
      }

      id = R.id.suggestedProductNameTextView;
      CustomTextView suggestedProductNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedProductNameTextView == null) {
        break missingId;
      }

      id = R.id.suggestedProductProgressBar;
      ProgressBar suggestedProductProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (suggestedProductProgressBar == null) {
        break missingId;
      }

      // Getting here needs all seven looked-up children to be present. The binding then holds nine
      // references, counting rootView.
      return new ViewSearchSuggestionProductItemBinding((ConstraintLayout) rootView, divider,
          rootConstraintLayout, suggestedPricesConstraintLayout, suggestedProductImageView,
          suggestedProductItemPricePerUitTextView, suggestedProductItemPriceTextView,
          suggestedProductNameTextView, suggestedProductProgressBar);
    }
    // id holds the id set just before the failed lookup. With only the progress bar missing, six
    // lookups pass and R.id.suggestedProductProgressBar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
