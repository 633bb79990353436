/*
 * Wraps the list_item_small_collection_view layout so callers reach its ConstraintLayout
 * container, RoundedImageView and ProgressBar through typed fields instead of repeated id lookups.
 * Both inflate methods end in bind, and bind can also take a view tree that is already inflated.
 * bind looks up the three required children in a fixed order and throws on the first one that is
 * absent. Every field is final and is set once in the private constructor.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class ListItemSmallCollectionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundedImageView imageViewOther;

  @NonNull
  public final ProgressBar progressBarOther;

  /**
   * Same object as rootView, cast in bind, so getRoot and this field return the identical
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  private ListItemSmallCollectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundedImageView imageViewOther,
      @NonNull ProgressBar progressBarOther, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewOther = imageViewOther;
    this.progressBarOther = progressBarOther;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSmallCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSmallCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a non-null parent only supplies layout
    // parameters and attaching is done on the next line. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_small_collection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSmallCollectionViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block lets the
    // code below name exactly which child was missing.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageViewOther;
      RoundedImageView imageViewOther = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOther == null) {
        break missingId;
      }

      id = R.id.progressBarOther;
      ProgressBar progressBarOther = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOther == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this runs only after all
      // three lookups succeed.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ListItemSmallCollectionViewBinding((RelativeLayout) rootView, container,
          imageViewOther, progressBarOther, root);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads like
    // "Missing required view with ID: <package>:id/imageViewOther".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
