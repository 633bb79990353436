/*
 * Gives direct references to R.layout.view_subscribe through eleven public fields: the FrameLayout
 * root plus ten children found by id. The children are the title image and texts, an email
 * CustomTextInputLayout and CustomTextInputEditText, a privacy CheckBox with its texts, a divider
 * and a CustomButton. The inflate overloads create the tree and pass its root to bind. bind looks
 * each child up in field order, casts the root midway and builds the holder only when all are
 * present. rootView and rootFrameLayout are the same object.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputLayout;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

@SuppressWarnings("all")
public final class ViewSubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Resolved by its own id rather than through emailTextInputLayout; both must be present for bind
   * to succeed.
   */
  @NonNull
  public final CustomTextInputEditText emailTextInputEditText;

  @NonNull
  public final CustomTextInputLayout emailTextInputLayout;

  @NonNull
  public final CustomTextView privacyDescriptionTextView;

  @NonNull
  public final CheckBox privacyPolicyCheckBox;

  @NonNull
  public final CustomTextView privacyPolicyLinkTextView;

  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final CustomButton subscribeButton;

  @NonNull
  public final CustomTextView subscribeSubTitleTextView;

  @NonNull
  public final CustomTextView subscribeTitleTextView;

  @NonNull
  public final ImageView titleImageView;

  /**
   * Private, so bind is the only place a holder is made, and every field comes from a successful
   * lookup or the root cast.
   */
  private ViewSubscribeBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull CustomTextInputEditText emailTextInputEditText,
      @NonNull CustomTextInputLayout emailTextInputLayout,
      @NonNull CustomTextView privacyDescriptionTextView, @NonNull CheckBox privacyPolicyCheckBox,
      @NonNull CustomTextView privacyPolicyLinkTextView, @NonNull FrameLayout rootFrameLayout,
      @NonNull CustomButton subscribeButton, @NonNull CustomTextView subscribeSubTitleTextView,
      @NonNull CustomTextView subscribeTitleTextView, @NonNull ImageView titleImageView) {
    this.rootView = rootView;
    this.divider = divider;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.privacyDescriptionTextView = privacyDescriptionTextView;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.privacyPolicyLinkTextView = privacyPolicyLinkTextView;
    this.rootFrameLayout = rootFrameLayout;
    this.subscribeButton = subscribeButton;
    this.subscribeSubTitleTextView = subscribeSubTitleTextView;
    this.subscribeTitleTextView = subscribeTitleTextView;
    this.titleImageView = titleImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and the view is
   * left detached.
   */
  @NonNull
  public static ViewSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the FrameLayout root itself; an attached inflate would hand
    // bind the parent instead.
    View root = inflater.inflate(R.layout.view_subscribe, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscribeBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      // Typed as plain View, so whatever view carries this id is accepted. The typed lookups below
      // throw ClassCastException if their id names a view of another class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      CustomTextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      CustomTextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.privacyDescriptionTextView;
      CustomTextView privacyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheckBox;
      CheckBox privacyPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLinkTextView;
      CustomTextView privacyPolicyLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLinkTextView == null) {
        break missingId;
      }

      // The cast sits between lookups, so for a root that is not a FrameLayout the first six
      // children are still checked first. If any of them is missing, bind gives the missing-view
      // error; otherwise ClassCastException is thrown here, before subscribeButton is looked up.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.subscribeButton;
      CustomButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribeSubTitleTextView;
      CustomTextView subscribeSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.subscribeTitleTextView;
      CustomTextView subscribeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      // Last of ten lookups; reaching the constructor call means every required child was found.
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      return new ViewSubscribeBinding((FrameLayout) rootView, divider, emailTextInputEditText,
          emailTextInputLayout, privacyDescriptionTextView, privacyPolicyCheckBox,
          privacyPolicyLinkTextView, rootFrameLayout, subscribeButton, subscribeSubTitleTextView,
          subscribeTitleTextView, titleImageView);
    }
    // For example, if the first four children are found and privacyPolicyCheckBox is not, id holds
    // that checkbox's id and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
