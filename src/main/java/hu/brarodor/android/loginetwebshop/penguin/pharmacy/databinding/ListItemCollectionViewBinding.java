/*
 * Holds typed references to the views of the list_item_collection_view layout, so callers reach
 * them as fields instead of repeating lookups. Both inflate overloads produce the layout and hand
 * its root to bind, which finds each required child by ID and builds the instance. bind can also
 * be called directly on a view that is already inflated. All fields are final and set once in the
 * private constructor, so a binding keeps pointing at the view tree it was built from.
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
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ListItemCollectionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView collectionImageView;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final CustomTextView descriptionTextView;

  @NonNull
  public final ProgressBar imageProgressBar;

  /**
   * This is the root itself, not a child, so bind gets it by casting instead of looking it up by
   * ID.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  private ListItemCollectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView collectionImageView,
      @NonNull ConstraintLayout containerConstraintLayout,
      @NonNull CustomTextView descriptionTextView, @NonNull ProgressBar imageProgressBar,
      @NonNull RelativeLayout rootRelativeLayout) {
    this.rootView = rootView;
    this.collectionImageView = collectionImageView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.descriptionTextView = descriptionTextView;
    this.imageProgressBar = imageProgressBar;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater but attachment is refused there, so parent only supplies
   * layout parameters and addView below decides attachment. Passing attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ListItemCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_collection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectionViewBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, when a lookup returns null and the break leaves
    // the block, it still names the view that failed.
    int id;
    missingId: {
      id = R.id.collectionImageView;
      RoundedImageView collectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageView == null) {
        break missingId;
      }

      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CustomTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      // Both casts throw ClassCastException if the root is not a RelativeLayout, and they run only
      // after all four children have been found.
      return new ListItemCollectionViewBinding((RelativeLayout) rootView, collectionImageView,
          containerConstraintLayout, descriptionTextView, imageProgressBar, rootRelativeLayout);
    }
    // Only the first missing view in lookup order is reported. For example, if descriptionTextView
    // is absent, id still holds R.id.descriptionTextView and the message ends with its full
    // package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
