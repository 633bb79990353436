/*
 * Gives typed access to the session selector layout, whose root is a `ScrollView`. `inflate` loads
 * the layout and calls `bind`. `bind` resolves child views by id and turns the contact-info child
 * into its own nested binding via `LayoutContactInfoContentBinding.bind`. The first absent id
 * stops binding with a `NullPointerException` naming that id.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentSessionSelectorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is a nested binding object, not a view. Its views belong to the included contact-info
   * layout found under `R.id.contactInfoContainer`.
   */
  @NonNull
  public final LayoutContactInfoContentBinding contactInfoContainer;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final CustomTextView firstPurchaseTextView;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final CustomButton loginButton;

  @NonNull
  public final CustomButton registrationButton;

  @NonNull
  public final View rightDivider;

  /**
   * Filled with the root itself by a cast in `bind`, so it is the same `ScrollView` that `getRoot`
   * returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomButton withoutRegistrationButton;

  private FragmentSessionSelectorBinding(@NonNull ScrollView rootView,
      @NonNull LayoutContactInfoContentBinding contactInfoContainer,
      @NonNull ConstraintLayout containerConstraintLayout,
      @NonNull CustomTextView firstPurchaseTextView, @NonNull View leftDivider,
      @NonNull CustomButton loginButton, @NonNull CustomButton registrationButton,
      @NonNull View rightDivider, @NonNull ScrollView scrollView,
      @NonNull CustomButton withoutRegistrationButton) {
    this.rootView = rootView;
    this.contactInfoContainer = contactInfoContainer;
    this.containerConstraintLayout = containerConstraintLayout;
    this.firstPurchaseTextView = firstPurchaseTextView;
    this.leftDivider = leftDivider;
    this.loginButton = loginButton;
    this.registrationButton = registrationButton;
    this.rightDivider = rightDivider;
    this.scrollView = scrollView;
    this.withoutRegistrationButton = withoutRegistrationButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the layout root and not
    // `parent`. A null `parent` with `attachToParent` true makes `addView` throw.
    View root = inflater.inflate(R.layout.fragment_session_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves `id` on the failing lookup, so the exception reports the
    // first missing view in this order.
    missingId: {
      id = R.id.contactInfoContainer;
      // Looked up as a plain `View` because only its child layout matters. The typed wrapping
      // happens two lines below.
      View contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }
      // Runs only after the null check above has passed. Anything missing inside the included
      // layout is handled by that class's own `bind`, not by this method's labeled block.
      LayoutContactInfoContentBinding binding_contactInfoContainer = LayoutContactInfoContentBinding.bind(contactInfoContainer);

      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.firstPurchaseTextView;
      CustomTextView firstPurchaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstPurchaseTextView == null) {
        break missingId;
      }

      id = R.id.leftDivider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.loginButton;
      CustomButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      CustomButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.rightDivider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-`ScrollView` root throws `ClassCastException` only
      // after the seven earlier ids resolve, and before `withoutRegistrationButton` is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.withoutRegistrationButton;
      CustomButton withoutRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (withoutRegistrationButton == null) {
        break missingId;
      }

      // The nested binding, not the raw container view, is what gets stored.
      return new FragmentSessionSelectorBinding((ScrollView) rootView,
          binding_contactInfoContainer, containerConstraintLayout, firstPurchaseTextView,
          leftDivider, loginButton, registrationButton, rightDivider, scrollView,
          withoutRegistrationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
