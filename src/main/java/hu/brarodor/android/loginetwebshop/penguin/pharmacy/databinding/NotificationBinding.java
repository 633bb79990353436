/*
 * Wraps the notification layout, a RelativeLayout root holding three plain TextViews and an
 * ImageView. The platform TextView is used here, not the CustomTextView found in other layouts of
 * this package. inflate builds the view tree and calls bind, and bind can also wrap a tree
 * inflated elsewhere. bind checks additionalContentTextView, contentTextView, iconImageView and
 * messageTextView in that order and throws on the first absent one. All fields are final.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalContentTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView messageTextView;

  /**
   * The same object as rootView, reached through a public field as well as getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  private NotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalContentTextView, @NonNull TextView contentTextView,
      @NonNull ImageView iconImageView, @NonNull TextView messageTextView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.additionalContentTextView = additionalContentTextView;
    this.contentTextView = contentTextView;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent: the root is returned detached, with no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is hard-coded to false. With a non-null parent, the parent only supplies layout
    // parameters. When attachToParent is true, the addView below attaches the view and requires
    // that parent.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the target id goes into id, so breaking out leaves the missing child's id
    // ready for the error message.
    missingId: {
      id = R.id.additionalContentTextView;
      TextView additionalContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalContentTextView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The cast happens only after all four lookups pass. A root of another type throws
      // ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new NotificationBinding((RelativeLayout) rootView, additionalContentTextView,
          contentTextView, iconImageView, messageTextView, root);
    }
    // Resolves the int id to its package:id/entry name, giving e.g. "Missing required view with
    // ID: <package>:id/messageTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
