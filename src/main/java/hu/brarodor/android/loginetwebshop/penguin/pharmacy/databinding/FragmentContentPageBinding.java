/*
 * Builds a typed holder for a content page screen made of a WebView and a text view inside a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind takes the root as
 * one field and finds the other two by id. If either is missing, bind throws with the id's
 * resource name, so a returned instance has every field filled.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentContentPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, stored a second time by bind; it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final WebView contentPageWebView;

  @NonNull
  public final CustomTextView contentTextView;

  private FragmentContentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull WebView contentPageWebView,
      @NonNull CustomTextView contentTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contentPageWebView = contentPageWebView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout at the top of the layout, the view passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; it gets the new view through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_content_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The cast comes before id is first assigned, but a failed cast throws rather than breaking,
    // and each break follows an assignment. So id always holds a real value when it is read after
    // the block.
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The web view is checked before the text view, so if both are missing the message names
      // contentPageWebView.
      id = R.id.contentPageWebView;
      WebView contentPageWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentPageWebView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      CustomTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      return new FragmentContentPageBinding((ConstraintLayout) rootView, constraintLayout,
          contentPageWebView, contentTextView);
    }
    // Reached only when one of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
