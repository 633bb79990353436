/*
 * Binds the selectable checkout menu layout to typed fields for a progress bar, a label, an
 * options RecyclerView and the root RelativeLayout itself. The inflate overloads create the view
 * tree and pass it to bind. bind checks the three child ids in a fixed order and throws on the
 * first missing one; otherwise it returns a holder whose fields never change after construction.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCheckoutSelectableMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CustomTextView menuLabelTextView;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final RecyclerView selectableMenuOptionsRecyclerView;

  private ViewCheckoutSelectableMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull CustomTextView menuLabelTextView,
      @NonNull RelativeLayout rootRelativeLayout,
      @NonNull RecyclerView selectableMenuOptionsRecyclerView) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.menuLabelTextView = menuLabelTextView;
    this.rootRelativeLayout = rootRelativeLayout;
    this.selectableMenuOptionsRecyclerView = selectableMenuOptionsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutSelectableMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutSelectableMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView rather than by the inflater, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_checkout_selectable_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutSelectableMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.loadingProgressBar;
      // Lookups run in order: progress bar, label, then recycler. A missing view that comes
      // earlier is the one reported, even if later ones are also absent.
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.menuLabelTextView;
      CustomTextView menuLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuLabelTextView == null) {
        break missingId;
      }

      // No id lookup here: rootRelativeLayout is the root view itself. The cast also sits between
      // lookups, so a non-RelativeLayout root fails with ClassCastException before the recycler is
      // checked.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.selectableMenuOptionsRecyclerView;
      RecyclerView selectableMenuOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectableMenuOptionsRecyclerView == null) {
        break missingId;
      }

      // rootView and rootRelativeLayout end up referring to the same object.
      return new ViewCheckoutSelectableMenuBinding((RelativeLayout) rootView, loadingProgressBar,
          menuLabelTextView, rootRelativeLayout, selectableMenuOptionsRecyclerView);
    }
    // If only the recycler is missing, id is still selectableMenuOptionsRecyclerView, and its
    // resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
