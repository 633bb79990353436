/*
 * Builds a typed holder for the credit card screen: a card image and a "more information" button
 * inside its frame, under a ConstraintLayout root. inflate creates the tree and passes the root to
 * bind. bind finds the three children in a fixed order and passes them to the private constructor.
 * If any child is missing, bind throws naming that id, so a returned instance always has every
 * field filled.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;

public final class FragmentCreditCardBinding implements ViewBinding {
  /**
   * The top view of the layout; unlike the other screens' holders, no second field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView creditCardImageView;

  @NonNull
  public final CustomButton moreInformationButton;

  @NonNull
  public final FrameLayout moreInformationButtonFrameLayout;

  private FragmentCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView creditCardImageView, @NonNull CustomButton moreInformationButton,
      @NonNull FrameLayout moreInformationButtonFrameLayout) {
    this.rootView = rootView;
    this.creditCardImageView = creditCardImageView;
    this.moreInformationButton = moreInformationButton;
    this.moreInformationButtonFrameLayout = moreInformationButtonFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees the layout's own root, then attaches it by addView only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. With the button
    // and its frame both absent, the message names moreInformationButton, because it is checked
    // first.
    missingId: {
      id = R.id.creditCardImageView;
      ImageView creditCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImageView == null) {
        break missingId;
      }

      id = R.id.moreInformationButton;
      CustomButton moreInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInformationButton == null) {
        break missingId;
      }

      id = R.id.moreInformationButtonFrameLayout;
      FrameLayout moreInformationButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInformationButtonFrameLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root of the wrong type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentCreditCardBinding((ConstraintLayout) rootView, creditCardImageView,
          moreInformationButton, moreInformationButtonFrameLayout);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
