/*
 * Binds the fragment_home layout, whose FrameLayout root contains a LinearLayout content container
 * and a NestedScrollView, to typed fields. The inflate overloads produce the tree and call bind,
 * which requires both children and reports the first absent one by resource name. If both are
 * present, it casts the root and constructs the binding.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainerLinearLayout;

  @NonNull
  public final NestedScrollView homeNestedScrollView;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentContainerLinearLayout,
      @NonNull NestedScrollView homeNestedScrollView) {
    this.rootView = rootView;
    this.contentContainerLinearLayout = contentContainerLinearLayout;
    this.homeNestedScrollView = homeNestedScrollView;
  }

  /**
   * Returns the root as a FrameLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root that bind expects. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * contentContainerLinearLayout is searched first, so if both children are missing the exception
   * names it rather than homeNestedScrollView.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.contentContainerLinearLayout;
      LinearLayout contentContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.homeNestedScrollView;
      NestedScrollView homeNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeNestedScrollView == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of a different class throws ClassCastException
      // here.
      return new FragmentHomeBinding((FrameLayout) rootView, contentContainerLinearLayout,
          homeNestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
