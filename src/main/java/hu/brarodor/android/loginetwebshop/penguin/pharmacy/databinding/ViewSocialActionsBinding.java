/*
 * Gives direct references to the views of R.layout.view_social_actions: a LinearLayout, a
 * CustomTextView and a nested ConstraintLayout, plus the root. bind looks the three children up by
 * id in that order, casts the root to ConstraintLayout and builds the holder only when all are
 * found. The inflate overloads just create the tree and hand its root to bind. A caller that
 * already has the inflated tree can call bind directly.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

@SuppressWarnings("all")
public final class ViewSocialActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contactLinkContainer;

  @NonNull
  public final CustomTextView copyright;

  @NonNull
  public final ConstraintLayout logoContainerConstraintLayout;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewSocialActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contactLinkContainer, @NonNull CustomTextView copyright,
      @NonNull ConstraintLayout logoContainerConstraintLayout,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.contactLinkContainer = contactLinkContainer;
    this.copyright = copyright;
    this.logoContainerConstraintLayout = logoContainerConstraintLayout;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind always receives the layout's own root.
    // addView below attaches it when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_social_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialActionsBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contactLinkContainer;
      LinearLayout contactLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactLinkContainer == null) {
        break missingId;
      }

      id = R.id.copyright;
      CustomTextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.logoContainerConstraintLayout;
      // Found by id below the root, so this is a separate view from rootConstraintLayout even
      // though both are ConstraintLayouts.
      ConstraintLayout logoContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoContainerConstraintLayout == null) {
        break missingId;
      }

      // Same object as rootView. The cast throws ClassCastException for a root of another type,
      // and only after all three children were found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewSocialActionsBinding((ConstraintLayout) rootView, contactLinkContainer,
          copyright, logoContainerConstraintLayout, rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
