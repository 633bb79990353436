/*
 * Binds the stores list layout, whose root is a ConstraintLayout, to an empty-state text view, a
 * RecyclerView, a subtitle text view, and the root itself as rootConstraintLayout. inflate builds
 * the hierarchy and passes its root to bind, which finds the three other views by id and either
 * builds the binding or throws naming the first id not found.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, since bind casts the root into both.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView subtitleTextView;

  /**
   * Private so that only bind, once every lookup has succeeded, can create an instance.
   */
  private FragmentStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView emptyTextView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CustomTextView subtitleTextView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.subtitleTextView = subtitleTextView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching happens below so bind
    // works on the same root either way.
    View root = inflater.inflate(R.layout.fragment_stores, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup so a null result leaves it naming that view. Example: if
    // recyclerView is missing, emptyTextView resolves, id holds R.id.recyclerView, and
    // subtitleTextView is never searched.
    missingId: {
      id = R.id.emptyTextView;
      CustomTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.recyclerView, which is harmless because nothing
      // breaks out at this step; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.subtitleTextView;
      CustomTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new FragmentStoresBinding((ConstraintLayout) rootView, emptyTextView, recyclerView,
          rootConstraintLayout, subtitleTextView);
    }
    // getResourceName converts the leftover numeric id into its resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
