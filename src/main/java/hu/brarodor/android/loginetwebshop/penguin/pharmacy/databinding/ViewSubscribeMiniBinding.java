/*
 * Gives direct references to the views of R.layout.view_subscribe_mini under a RelativeLayout
 * root: a divider, a CheckBox and a CustomTextView. The inflate overloads create the tree and pass
 * its root to bind. bind looks the three ids up in order and builds the holder only when all are
 * found. There is no public root field, so the root is reached only through getRoot.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

@SuppressWarnings("all")
public final class ViewSubscribeMiniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CheckBox subscribeCheckBox;

  @NonNull
  public final CustomTextView subscribeTextView;

  private ViewSubscribeMiniBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
      @NonNull CheckBox subscribeCheckBox, @NonNull CustomTextView subscribeTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.subscribeCheckBox = subscribeCheckBox;
    this.subscribeTextView = subscribeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscribeMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscribeMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. A true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_subscribe_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscribeMiniBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dividerView;
      // Plain View type, so any view class under this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.subscribeCheckBox;
      CheckBox subscribeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCheckBox == null) {
        break missingId;
      }

      id = R.id.subscribeTextView;
      CustomTextView subscribeTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast is done only here, after every lookup succeeded, so a missing
      // child is reported before a wrong root type.
      return new ViewSubscribeMiniBinding((RelativeLayout) rootView, dividerView, subscribeCheckBox,
          subscribeTextView);
    }
    // For example, with the divider and checkbox found but the text view missing, id is left at
    // subscribeTextView, whose entry name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
