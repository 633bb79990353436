/*
 * Binds the fragment_language_chooser layout: a description text, a proceed button, a RecyclerView
 * and an image held as titleTextView, all under a ConstraintLayout root. Inflation passes the root
 * to bind, which requires every child and throws naming the first missing id. Otherwise it builds
 * the binding, which does not change afterwards.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentLanguageChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView descriptionTextView;

  @NonNull
  public final CustomButton proceedButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as an ImageView, so the view under this id in the layout must be one, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView titleTextView;

  private FragmentLanguageChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView descriptionTextView, @NonNull CustomButton proceedButton,
      @NonNull RecyclerView recyclerView, @NonNull ImageView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.proceedButton = proceedButton;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is descriptionTextView, proceedButton, recyclerView, then titleTextView, and
   * the exception names only the first one found missing.
   */
  @NonNull
  public static FragmentLanguageChooserBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      CustomTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      CustomButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      ImageView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast is last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all four children are found.
      return new FragmentLanguageChooserBinding((ConstraintLayout) rootView, descriptionTextView,
          proceedButton, recyclerView, titleTextView);
    }
    // getResourceName gives a package:type/entry string, so the message points at the layout id by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
