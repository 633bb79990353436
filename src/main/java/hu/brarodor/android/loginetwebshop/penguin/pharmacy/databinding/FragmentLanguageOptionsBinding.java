/*
 * Holds typed references to the language options screen's views: a RecyclerView, a CustomTextView
 * and a divider View under a ConstraintLayout root. Either inflate method builds the layout and
 * passes its root to bind. bind looks up each of the three children by ID and constructs the
 * binding only when all of them are found.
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

public final class FragmentLanguageOptionsBinding implements ViewBinding {
  /**
   * This is the layout's root view, which getRoot returns. bind casts the incoming view to
   * ConstraintLayout only after all lookups succeed, so a root of another type fails with a
   * ClassCastException rather than a missing-ID error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageOptionsRecyclerView;

  @NonNull
  public final CustomTextView languageOptionsTextView;

  @NonNull
  public final View viewDivider;

  private FragmentLanguageOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageOptionsRecyclerView,
      @NonNull CustomTextView languageOptionsTextView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.languageOptionsRecyclerView = languageOptionsRecyclerView;
    this.languageOptionsTextView = languageOptionsTextView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // It passes a null parent with no attachment, so the root is inflated standalone and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment disabled and attached afterwards by hand, so the
    // inflater returns the layout's own root, not the parent. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_language_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out of this block
    // with id naming exactly the absent view. Lookups run in the order shown and stop at the first
    // miss.
    missingId: {
      id = R.id.languageOptionsRecyclerView;
      RecyclerView languageOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.languageOptionsTextView;
      CustomTextView languageOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageOptionsTextView == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new FragmentLanguageOptionsBinding((ConstraintLayout) rootView,
          languageOptionsRecyclerView, languageOptionsTextView, viewDivider);
    }
    // Example: if the recycler and text view are present but the divider is missing, id still
    // holds R.id.viewDivider. The message then ends with that view's full resource name, in
    // package:id/viewDivider form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
