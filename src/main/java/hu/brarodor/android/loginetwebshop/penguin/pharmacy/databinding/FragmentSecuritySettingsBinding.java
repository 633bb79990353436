/*
 * Gives typed access to the security settings layout. `inflate` builds the view tree and hands its
 * root to `bind`, which finds the fingerprint and pin item views by id and stores them with the
 * root in final fields. The same `LinearLayout` root is kept twice, once as `rootView` behind
 * `getRoot` and once as `constraintLayoutLoginRegistration`.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.SecuritySettingsItemView;

public final class FragmentSecuritySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayoutLoginRegistration;

  @NonNull
  public final SecuritySettingsItemView fingerprintItemView;

  @NonNull
  public final SecuritySettingsItemView pinItemView;

  private FragmentSecuritySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayoutLoginRegistration,
      @NonNull SecuritySettingsItemView fingerprintItemView,
      @NonNull SecuritySettingsItemView pinItemView) {
    this.rootView = rootView;
    this.constraintLayoutLoginRegistration = constraintLayoutLoginRegistration;
    this.fingerprintItemView = fingerprintItemView;
    this.pinItemView = pinItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than `parent`, while `parent`
    // still supplies layout params. If `attachToParent` is true, `parent` must be non-null or
    // `addView` throws `NullPointerException`.
    View root = inflater.inflate(R.layout.fragment_security_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecuritySettingsBinding bind(@NonNull View rootView) {
    // This cast runs before any id lookup, so a root that is not a `LinearLayout` fails with
    // `ClassCastException` first.
    LinearLayout constraintLayoutLoginRegistration = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks out with `id` still set to the id just searched. If `pinItemView` is
    // absent, the message names `pinItemView` after the fingerprint check passed.
    missingId: {
      id = R.id.fingerprintItemView;
      SecuritySettingsItemView fingerprintItemView = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintItemView == null) {
        break missingId;
      }

      id = R.id.pinItemView;
      SecuritySettingsItemView pinItemView = ViewBindings.findChildViewById(rootView, id);
      if (pinItemView == null) {
        break missingId;
      }

      return new FragmentSecuritySettingsBinding((LinearLayout) rootView,
          constraintLayoutLoginRegistration, fingerprintItemView, pinItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
