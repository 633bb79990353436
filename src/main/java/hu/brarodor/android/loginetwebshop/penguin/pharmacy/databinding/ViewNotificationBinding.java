/*
 * Binds the notification layout, which has a message text and two icon images, to typed fields on
 * an immutable holder. inflate creates the tree and forwards it to bind. bind finds each required
 * child by id and throws with the first missing id's resource name; otherwise it builds the
 * holder, whose root is the outer ConstraintLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIconImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CustomTextView messageTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIconImageView, @NonNull ImageView iconImageView,
      @NonNull CustomTextView messageTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.closeIconImageView = closeIconImageView;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. The view is added to the
    // parent only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves the unresolved id in place for the
    // message below.
    missingId: {
      id = R.id.closeIconImageView;
      ImageView closeIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIconImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      CustomTextView messageTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root itself becomes rootConstraintLayout; a root of any other type throws
      // ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewNotificationBinding((ConstraintLayout) rootView, closeIconImageView,
          iconImageView, messageTextView, rootConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if messageTextView is absent, the message ends in that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
