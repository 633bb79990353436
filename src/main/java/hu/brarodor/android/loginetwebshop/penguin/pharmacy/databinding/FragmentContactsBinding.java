/*
 * Builds a typed holder for the contacts screen, whose root is a ScrollView. The fields cover the
 * title, the arrow image, the label and value text views for customer service and email, the phone
 * and item layouts, and the stores label. inflate creates the tree and hands it to bind. bind
 * searches for eleven children by id in a fixed order, takes the root itself for one more field,
 * and passes everything to the private constructor. If any search comes back empty, bind throws,
 * naming the first missing id, so a returned instance has every field filled.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class FragmentContactsBinding implements ViewBinding {
  /**
   * The top view that bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ConstraintLayout contactDetailsConstraintLayout;

  @NonNull
  public final CustomTextView customerServiceLabelTextView;

  @NonNull
  public final CustomTextView customerServiceTextView;

  @NonNull
  public final CustomTextView emailLabelTextView;

  @NonNull
  public final CustomTextView emailTextView;

  @NonNull
  public final LinearLayout itemContainerLinearLayout;

  @NonNull
  public final CustomTextView phoneNumberLabelTextView;

  @NonNull
  public final LinearLayout phonesLinearLayout;

  /**
   * Despite its name, this holds a ScrollView: bind stores the root view itself here, so it is the
   * same object as rootView and getRoot().
   */
  @NonNull
  public final ScrollView rootConstraintLayout;

  @NonNull
  public final CustomTextView storesLabelTextView;

  @NonNull
  public final CustomTextView titleTextView;

  private FragmentContactsBinding(@NonNull ScrollView rootView, @NonNull ImageView arrowImageView,
      @NonNull ConstraintLayout contactDetailsConstraintLayout,
      @NonNull CustomTextView customerServiceLabelTextView,
      @NonNull CustomTextView customerServiceTextView,
      @NonNull CustomTextView emailLabelTextView, @NonNull CustomTextView emailTextView,
      @NonNull LinearLayout itemContainerLinearLayout, @NonNull CustomTextView phoneNumberLabelTextView,
      @NonNull LinearLayout phonesLinearLayout, @NonNull ScrollView rootConstraintLayout,
      @NonNull CustomTextView storesLabelTextView, @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.contactDetailsConstraintLayout = contactDetailsConstraintLayout;
    this.customerServiceLabelTextView = customerServiceLabelTextView;
    this.customerServiceTextView = customerServiceTextView;
    this.emailLabelTextView = emailLabelTextView;
    this.emailTextView = emailTextView;
    this.itemContainerLinearLayout = itemContainerLinearLayout;
    this.phoneNumberLabelTextView = phoneNumberLabelTextView;
    this.phonesLinearLayout = phonesLinearLayout;
    this.rootConstraintLayout = rootConstraintLayout;
    this.storesLabelTextView = storesLabelTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the ScrollView at the top of the layout, the object passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the root is added to parent only when
    // attachToParent is true, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned right before each search, so after a break it names the view that was not
    // found. Checks run in the order below; with both emailTextView and titleTextView missing, the
    // message names emailTextView because it is checked first.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.contactDetailsConstraintLayout;
      ConstraintLayout contactDetailsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.customerServiceLabelTextView;
      CustomTextView customerServiceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceLabelTextView == null) {
        break missingId;
      }

      id = R.id.customerServiceTextView;
      CustomTextView customerServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTextView == null) {
        break missingId;
      }

      id = R.id.emailLabelTextView;
      CustomTextView emailLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailLabelTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      CustomTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.itemContainerLinearLayout;
      LinearLayout itemContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabelTextView;
      CustomTextView phoneNumberLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabelTextView == null) {
        break missingId;
      }

      id = R.id.phonesLinearLayout;
      LinearLayout phonesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonesLinearLayout == null) {
        break missingId;
      }

      // Placed between the phone and stores lookups, this is a cast of the root, not a search. A
      // root that is not a ScrollView throws ClassCastException here, before the stores and title
      // checks run.
      ScrollView rootConstraintLayout = (ScrollView) rootView;

      id = R.id.storesLabelTextView;
      CustomTextView storesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (storesLabelTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All eleven found views plus the cast root go in; rootView and rootConstraintLayout receive
      // the same object.
      return new FragmentContactsBinding((ScrollView) rootView, arrowImageView,
          contactDetailsConstraintLayout, customerServiceLabelTextView, customerServiceTextView,
          emailLabelTextView, emailTextView, itemContainerLinearLayout, phoneNumberLabelTextView,
          phonesLinearLayout, rootConstraintLayout, storesLabelTextView, titleTextView);
    }
    // Maps the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
