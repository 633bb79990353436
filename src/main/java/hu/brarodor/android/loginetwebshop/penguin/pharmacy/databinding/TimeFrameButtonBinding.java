/*
 * Wraps the inflated time_frame_button layout so callers reach its three floating action buttons
 * and three text views through typed fields instead of repeated id lookups. Both inflate overloads
 * produce the view and hand it to bind, which is the only place an instance is built. bind
 * resolves every child in a fixed order and refuses to return a partial binding. The root
 * ConstraintLayout is exposed both by getRoot() and by the public root field, which are the same
 * object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * TimeFrameButtonBinding binding entity from view.
 */
public final class TimeFrameButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView deliveryTierInfoTextView;

  @NonNull
  public final FloatingActionButton locationFloatingActionButton;

  @NonNull
  public final CustomTextView locationTextView;

  /**
   * Not filled by a child lookup: bind assigns the root view cast to ConstraintLayout, so this is
   * identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton timeFloatingActionButton;

  @NonNull
  public final FloatingActionButton timeFrameFloatingActionButton;

  @NonNull
  public final CustomTextView timeTextView;

  private TimeFrameButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView deliveryTierInfoTextView,
      @NonNull FloatingActionButton locationFloatingActionButton,
      @NonNull CustomTextView locationTextView, @NonNull ConstraintLayout root,
      @NonNull FloatingActionButton timeFloatingActionButton,
      @NonNull FloatingActionButton timeFrameFloatingActionButton,
      @NonNull CustomTextView timeTextView) {
    this.rootView = rootView;
    this.deliveryTierInfoTextView = deliveryTierInfoTextView;
    this.locationFloatingActionButton = locationFloatingActionButton;
    this.locationTextView = locationTextView;
    this.root = root;
    this.timeFloatingActionButton = timeFloatingActionButton;
    this.timeFrameFloatingActionButton = timeFrameFloatingActionButton;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeFrameButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent-derived layout params and is not
    // attached anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeFrameButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params. Attaching happens
    // in the branch below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.time_frame_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeFrameButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup sets id first, so on a break id names the view that was missing. For example, if
    // only locationTextView is absent, the first two lookups succeed, id is R.id.locationTextView,
    // and the thrown message ends with that resource's name.
    missingId: {
      id = R.id.deliveryTierInfoTextView;
      CustomTextView deliveryTierInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTierInfoTextView == null) {
        break missingId;
      }

      id = R.id.locationFloatingActionButton;
      FloatingActionButton locationFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (locationFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      CustomTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout, but only
      // after the three earlier children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.timeFloatingActionButton;
      FloatingActionButton timeFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (timeFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.timeFrameFloatingActionButton;
      FloatingActionButton timeFrameFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      CustomTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new TimeFrameButtonBinding((ConstraintLayout) rootView, deliveryTierInfoTextView,
          locationFloatingActionButton, locationTextView, root, timeFloatingActionButton,
          timeFrameFloatingActionButton, timeTextView);
    }
    // Reached only through a break; turns the numeric id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
