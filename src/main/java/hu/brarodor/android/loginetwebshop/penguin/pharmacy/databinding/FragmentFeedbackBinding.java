/*
 * Wraps the fragment_feedback layout so callers reach its twelve named child views as typed final
 * fields instead of looking each one up. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds every required child by id, stops at the first one absent and
 * throws with that id's resource name. Otherwise it casts the root to a ScrollView and passes
 * everything to the private constructor, so instances are fixed once built and bind is the only
 * way to create one.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.PostRegistrationView;
import hu.brarodor.android.loginetwebshop.ui.view.SaveEventToCalendarView;
import hu.brarodor.android.loginetwebshop.ui.view.carousel.CarouselView;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * The layout root stays private and is reached only through getRoot, which returns it with its
   * concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView commentTextView;

  @NonNull
  public final CustomButton homeScreenButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CustomButton ordersButton;

  @NonNull
  public final CustomTextView phoneTextView;

  @NonNull
  public final PostRegistrationView postRegistrationView;

  @NonNull
  public final CarouselView productCollectionView;

  /**
   * Searched for as a descendant of the ScrollView root, so it is a separate view from the root
   * and must carry the rootConstraintLayout id inside the layout.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final SaveEventToCalendarView saveEventToCalendarView;

  @NonNull
  public final CustomTextView thankYouLabelTextView;

  @NonNull
  public final CustomTextView trackingIdLabelTextView;

  @NonNull
  public final CustomTextView trackingIdTextView;

  /**
   * Only bind calls this, after null-checking every lookup. The parameter order must match that
   * call exactly, since several parameters share the CustomTextView type and a swap would still
   * compile.
   */
  private FragmentFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView commentTextView, @NonNull CustomButton homeScreenButton,
      @NonNull ImageView iconImageView, @NonNull CustomButton ordersButton,
      @NonNull CustomTextView phoneTextView, @NonNull PostRegistrationView postRegistrationView,
      @NonNull CarouselView productCollectionView,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull SaveEventToCalendarView saveEventToCalendarView,
      @NonNull CustomTextView thankYouLabelTextView,
      @NonNull CustomTextView trackingIdLabelTextView,
      @NonNull CustomTextView trackingIdTextView) {
    this.rootView = rootView;
    this.commentTextView = commentTextView;
    this.homeScreenButton = homeScreenButton;
    this.iconImageView = iconImageView;
    this.ordersButton = ordersButton;
    this.phoneTextView = phoneTextView;
    this.postRegistrationView = postRegistrationView;
    this.productCollectionView = productCollectionView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saveEventToCalendarView = saveEventToCalendarView;
    this.thankYouLabelTextView = thankYouLabelTextView;
    this.trackingIdLabelTextView = trackingIdLabelTextView;
    this.trackingIdTextView = trackingIdTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the inflated root rather than
    // parent, and that root is what gets bound. parent only supplies layout params, and any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first missing one. For example, if
   * homeScreenButton is absent, id still holds R.id.homeScreenButton when the block is left, and
   * the later ids are never searched. A view found under an id but of another class throws
   * ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.commentTextView;
      CustomTextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.homeScreenButton;
      CustomButton homeScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.ordersButton;
      CustomButton ordersButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersButton == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      CustomTextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.postRegistrationView;
      PostRegistrationView postRegistrationView = ViewBindings.findChildViewById(rootView, id);
      if (postRegistrationView == null) {
        break missingId;
      }

      id = R.id.productCollectionView;
      CarouselView productCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (productCollectionView == null) {
        break missingId;
      }

      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.saveEventToCalendarView;
      SaveEventToCalendarView saveEventToCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (saveEventToCalendarView == null) {
        break missingId;
      }

      id = R.id.thankYouLabelTextView;
      CustomTextView thankYouLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (thankYouLabelTextView == null) {
        break missingId;
      }

      id = R.id.trackingIdLabelTextView;
      CustomTextView trackingIdLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (trackingIdLabelTextView == null) {
        break missingId;
      }

      id = R.id.trackingIdTextView;
      CustomTextView trackingIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (trackingIdTextView == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a ScrollView
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentFeedbackBinding((ScrollView) rootView, commentTextView, homeScreenButton,
          iconImageView, ordersButton, phoneTextView, postRegistrationView, productCollectionView,
          rootConstraintLayout, saveEventToCalendarView, thankYouLabelTextView,
          trackingIdLabelTextView, trackingIdTextView);
    }
    // getResourceName gives the package:type/entry form, so the message names the id as declared
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
