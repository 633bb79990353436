/*
 * Builds a typed holder for the contact info screen, whose root is a ScrollView. The screen's
 * content is bound as a nested holder rather than as separate views. bind finds the container
 * child, passes it to LayoutContactInfoContentBinding.bind, and keeps the resulting object, so
 * callers reach the content's views through contactInfoContainer.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class FragmentContactInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested holder, not a view; it is built from the child whose id is contactInfoContainer.
   */
  @NonNull
  public final LayoutContactInfoContentBinding contactInfoContainer;

  @NonNull
  public final ScrollView scrollView;

  private FragmentContactInfoBinding(@NonNull ScrollView rootView,
      @NonNull LayoutContactInfoContentBinding contactInfoContainer,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contactInfoContainer = contactInfoContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contactInfoContainer;
      View contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }
      // The found child is passed on for its own binding, so anything that bind call throws comes
      // out of this method too.
      LayoutContactInfoContentBinding binding_contactInfoContainer = LayoutContactInfoContentBinding.bind(contactInfoContainer);

      // The root is cast, not searched for, so this field is the same object as rootView; any root
      // that is not a ScrollView throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentContactInfoBinding((ScrollView) rootView, binding_contactInfoContainer,
          scrollView);
    }
    // The only lookup that can break is contactInfoContainer, so that is the only name this
    // message can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
