/*
 * Holds typed references to the views of the view_products_summary_title layout: its
 * RelativeLayout root and one product name text view. Both inflate overloads end in bind, which
 * looks the child up once and builds the object, so callers never search by id again.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewProductsSummaryTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  private ViewProductsSummaryTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView productNameTextView,
      @NonNull RelativeLayout rootRelativeLayout) {
    this.rootView = rootView;
    this.productNameTextView = productNameTextView;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsSummaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductsSummaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent, which bind needs; passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_products_summary_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductsSummaryTitleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the view that was missing, so
    // the message below can name it.
    missingId: {
      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      // Same object as rootView under the layout's own id name; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      return new ViewProductsSummaryTitleBinding((RelativeLayout) rootView, productNameTextView,
          rootRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
