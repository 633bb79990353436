/*
 * Gives typed access to the compare-product selection layout. `inflate` loads the layout,
 * optionally attaches it, and passes the root to `bind`. `bind` looks up twelve child views by id
 * in a fixed order and wraps them with the root in one holder whose view fields are all final and
 * non-null. No view is optional: the empty and non-empty containers are both required, so the
 * layout must always contain both. The first id that cannot be found aborts binding with a
 * `NullPointerException` that carries that id's resource name.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentSelectProductToCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContentContainerConstraintLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout emptyContainerConstraintLayout;

  @NonNull
  public final ConstraintLayout headerContainerConstraintLayout;

  @NonNull
  public final ConstraintLayout notEmptyContainerConstraintLayout;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final FrameLayout removeProductIconContainer;

  /**
   * Holds the root view itself, filled by a cast in `bind` rather than by a lookup. It is the same
   * object that `getRoot` returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomButton searchButton;

  @NonNull
  public final CustomTextView titleTextView;

  private FragmentSelectProductToCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContentContainerConstraintLayout,
      @NonNull CheckBox checkbox, @NonNull TextView descriptionTextView,
      @NonNull ConstraintLayout emptyContainerConstraintLayout,
      @NonNull ConstraintLayout headerContainerConstraintLayout,
      @NonNull ConstraintLayout notEmptyContainerConstraintLayout, @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView, @NonNull RecyclerView productsRecyclerView,
      @NonNull FrameLayout removeProductIconContainer,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomButton searchButton,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.bottomContentContainerConstraintLayout = bottomContentContainerConstraintLayout;
    this.checkbox = checkbox;
    this.descriptionTextView = descriptionTextView;
    this.emptyContainerConstraintLayout = emptyContainerConstraintLayout;
    this.headerContainerConstraintLayout = headerContainerConstraintLayout;
    this.notEmptyContainerConstraintLayout = notEmptyContainerConstraintLayout;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productsRecyclerView = productsRecyclerView;
    this.removeProductIconContainer = removeProductIconContainer;
    this.rootConstraintLayout = rootConstraintLayout;
    this.searchButton = searchButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectProductToCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the view tree comes back detached. The caller must add
    // `getRoot()` to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectProductToCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, while
    // `parent` still supplies layout params. Attachment, when requested, is done by hand on the
    // next line.
    View root = inflater.inflate(R.layout.fragment_select_product_to_compare, parent, false);
    if (attachToParent) {
      // `addView` on a null `parent` throws here, so `attachToParent` true requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectProductToCompareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below. `id`
    // always holds the last id tried, so only the first missing view is reported. For example, if
    // `checkbox` is absent, the `bottomContentContainerConstraintLayout` check has passed, `id`
    // equals `R.id.checkbox`, and the remaining lookups never run.
    missingId: {
      id = R.id.bottomContentContainerConstraintLayout;
      ConstraintLayout bottomContentContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyContainerConstraintLayout;
      ConstraintLayout emptyContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.headerContainerConstraintLayout;
      ConstraintLayout headerContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.notEmptyContainerConstraintLayout;
      ConstraintLayout notEmptyContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.removeProductIconContainer;
      FrameLayout removeProductIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeProductIconContainer == null) {
        break missingId;
      }

      // The cast sits after the first ten lookups. A root that is not a `ConstraintLayout`
      // therefore surfaces as `ClassCastException` only once those ten views are found, and before
      // `searchButton` is checked.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.searchButton;
      CustomButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast again here
      // and lands in both `rootView` and `rootConstraintLayout`.
      return new FragmentSelectProductToCompareBinding((ConstraintLayout) rootView,
          bottomContentContainerConstraintLayout, checkbox, descriptionTextView,
          emptyContainerConstraintLayout, headerContainerConstraintLayout,
          notEmptyContainerConstraintLayout, productImageView, productNameTextView,
          productsRecyclerView, removeProductIconContainer, rootConstraintLayout, searchButton,
          titleTextView);
    }
    // `getResourceName` yields the "package:type/entry" form of the failing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
