/*
 * Gives typed access to the widgets of the billing address form layout, so callers reach each view
 * through a field instead of looking it up themselves. Callers start with `inflate`, which
 * inflates `R.layout.fragment_billing_address_form` and hands its root to `bind`, or call `bind`
 * directly on a view already inflated from that layout. `bind` looks up every child ID in a fixed
 * order, then passes all results to the private constructor in one call. If any lookup returns
 * null, `bind` stops at that ID and throws `NullPointerException` naming it. The binding holds no
 * state beyond the view references captured once at bind time.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomScrollView;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputLayout;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.InputSuggestionsView;

/**
 * Implements `ViewBinding` with the layout's `CustomScrollView` as root. Its constructor is
 * private, so instances come only from `bind`, directly or through `inflate`, and every field
 * therefore points at a view that was found.
 */
public final class FragmentBillingAddressFormBinding implements ViewBinding {
  /**
   * Private, unlike the widget fields, and exposed only through `getRoot()`. Set from the view
   * passed to `bind`, cast to `CustomScrollView`.
   */
  @NonNull
  private final CustomScrollView rootView;

  /**
   * Each public field is final and assigned once in the constructor. The binding keeps a strong
   * reference to every view for as long as the binding itself is reachable.
   */
  @NonNull
  public final CustomTextView billingAddressTitleTextView;

  /**
   * Most input fields come in pairs: a `CustomTextInputEditText` and a `CustomTextInputLayout`
   * with the same prefix. `bind` looks up each half by its own ID, so both must exist in the
   * layout, and nothing here checks that one is nested inside the other.
   */
  @NonNull
  public final CustomTextInputEditText buildingTextInputEditText;

  @NonNull
  public final CustomTextInputLayout buildingTextInputLayout;

  @NonNull
  public final CustomTextInputEditText cityTextInputEditText;

  @NonNull
  public final CustomTextInputLayout cityTextInputLayout;

  @NonNull
  public final CustomTextView companyAddressDescriptionTextView;

  @NonNull
  public final ImageView companyDescriptionIconImageView;

  @NonNull
  public final CustomTextInputEditText companyNameTextInputEditText;

  @NonNull
  public final CustomTextInputLayout companyNameTextInputLayout;

  /**
   * Declared as `ConstraintLayout`, so the view with this ID must be a `ConstraintLayout` or a
   * subclass. If it is another class, the assignment in `bind` throws `ClassCastException` instead
   * of the missing-ID exception.
   */
  @NonNull
  public final ConstraintLayout companyRelativeLayout;

  @NonNull
  public final SwitchCompat companySwitch;

  @NonNull
  public final CustomTextView companyTextView;

  @NonNull
  public final CustomTextView countryCodeTextView;

  @NonNull
  public final CustomTextInputEditText countryTextInputEditText;

  @NonNull
  public final CustomTextInputLayout countryTextInputLayout;

  @NonNull
  public final CheckBox defaultAddressCheckBox;

  @NonNull
  public final ConstraintLayout defaultAddressConstraintLayout;

  @NonNull
  public final CustomTextView defaultAddressTextView;

  @NonNull
  public final CustomButton deleteAddressButton;

  @NonNull
  public final CustomTextInputEditText districtTextInputEditText;

  @NonNull
  public final CustomTextInputLayout districtTextInputLayout;

  /**
   * Typed as plain `View`, so any view class carrying this ID satisfies the lookup. Only its
   * absence makes `bind` fail.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextInputEditText doorTextInputEditText;

  @NonNull
  public final CustomTextInputLayout doorTextInputLayout;

  @NonNull
  public final CustomTextInputEditText floorTextInputEditText;

  @NonNull
  public final CustomTextInputLayout floorTextInputLayout;

  @NonNull
  public final CustomTextView personalDataTitleTextView;

  @NonNull
  public final AppCompatSpinner phoneNumberProviderSpinner;

  @NonNull
  public final CustomTextInputEditText phoneNumberTextInputEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberTextInputLayout;

  @NonNull
  public final CustomTextInputEditText postCodeTextInputEditText;

  @NonNull
  public final CustomTextInputLayout postCodeTextInputLayout;

  @NonNull
  public final CustomTextInputEditText recipientNameTextInputEditText;

  @NonNull
  public final CustomTextInputLayout recipientNameTextInputLayout;

  /**
   * Found by ID below the root. It is a different object from `rootView` and `scrollView`, which
   * are the root scroll view itself.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomButton saveAddressButton;

  /**
   * Not looked up by ID. `bind` assigns it the same `rootView` reference that becomes the private
   * root field, so `scrollView == getRoot()` always holds for a bound instance.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final CustomTextInputEditText staircaseTextInputEditText;

  @NonNull
  public final CustomTextInputLayout staircaseTextInputLayout;

  @NonNull
  public final InputSuggestionsView streetNameSuggestionsView;

  @NonNull
  public final CustomTextInputEditText streetNameTextInputEditText;

  @NonNull
  public final CustomTextInputLayout streetNameTextInputLayout;

  @NonNull
  public final CustomTextInputEditText streetNoTextInputEditText;

  @NonNull
  public final CustomTextInputLayout streetNoTextInputLayout;

  @NonNull
  public final CustomTextInputEditText streetTypeTextInputEditText;

  @NonNull
  public final CustomTextInputLayout streetTypeTextInputLayout;

  @NonNull
  public final CustomTextInputEditText vatCodeTextInputEditText;

  @NonNull
  public final CustomTextInputLayout vatCodeTextInputLayout;

  private FragmentBillingAddressFormBinding(@NonNull CustomScrollView rootView,
      @NonNull CustomTextView billingAddressTitleTextView,
      @NonNull CustomTextInputEditText buildingTextInputEditText,
      @NonNull CustomTextInputLayout buildingTextInputLayout,
      @NonNull CustomTextInputEditText cityTextInputEditText,
      @NonNull CustomTextInputLayout cityTextInputLayout,
      @NonNull CustomTextView companyAddressDescriptionTextView,
      @NonNull ImageView companyDescriptionIconImageView,
      @NonNull CustomTextInputEditText companyNameTextInputEditText,
      @NonNull CustomTextInputLayout companyNameTextInputLayout,
      @NonNull ConstraintLayout companyRelativeLayout, @NonNull SwitchCompat companySwitch,
      @NonNull CustomTextView companyTextView, @NonNull CustomTextView countryCodeTextView,
      @NonNull CustomTextInputEditText countryTextInputEditText,
      @NonNull CustomTextInputLayout countryTextInputLayout,
      @NonNull CheckBox defaultAddressCheckBox,
      @NonNull ConstraintLayout defaultAddressConstraintLayout,
      @NonNull CustomTextView defaultAddressTextView, @NonNull CustomButton deleteAddressButton,
      @NonNull CustomTextInputEditText districtTextInputEditText,
      @NonNull CustomTextInputLayout districtTextInputLayout, @NonNull View divider,
      @NonNull CustomTextInputEditText doorTextInputEditText,
      @NonNull CustomTextInputLayout doorTextInputLayout,
      @NonNull CustomTextInputEditText floorTextInputEditText,
      @NonNull CustomTextInputLayout floorTextInputLayout,
      @NonNull CustomTextView personalDataTitleTextView,
      @NonNull AppCompatSpinner phoneNumberProviderSpinner,
      @NonNull CustomTextInputEditText phoneNumberTextInputEditText,
      @NonNull CustomTextInputLayout phoneNumberTextInputLayout,
      @NonNull CustomTextInputEditText postCodeTextInputEditText,
      @NonNull CustomTextInputLayout postCodeTextInputLayout,
      @NonNull CustomTextInputEditText recipientNameTextInputEditText,
      @NonNull CustomTextInputLayout recipientNameTextInputLayout,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomButton saveAddressButton,
      @NonNull CustomScrollView scrollView,
      @NonNull CustomTextInputEditText staircaseTextInputEditText,
      @NonNull CustomTextInputLayout staircaseTextInputLayout,
      @NonNull InputSuggestionsView streetNameSuggestionsView,
      @NonNull CustomTextInputEditText streetNameTextInputEditText,
      @NonNull CustomTextInputLayout streetNameTextInputLayout,
      @NonNull CustomTextInputEditText streetNoTextInputEditText,
      @NonNull CustomTextInputLayout streetNoTextInputLayout,
      @NonNull CustomTextInputEditText streetTypeTextInputEditText,
      @NonNull CustomTextInputLayout streetTypeTextInputLayout,
      @NonNull CustomTextInputEditText vatCodeTextInputEditText,
      @NonNull CustomTextInputLayout vatCodeTextInputLayout) {
    // The root reference is stored here and again as `scrollView` below. Both fields alias one
    // view.
    this.rootView = rootView;
    this.billingAddressTitleTextView = billingAddressTitleTextView;
    this.buildingTextInputEditText = buildingTextInputEditText;
    this.buildingTextInputLayout = buildingTextInputLayout;
    this.cityTextInputEditText = cityTextInputEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.companyAddressDescriptionTextView = companyAddressDescriptionTextView;
    this.companyDescriptionIconImageView = companyDescriptionIconImageView;
    this.companyNameTextInputEditText = companyNameTextInputEditText;
    this.companyNameTextInputLayout = companyNameTextInputLayout;
    this.companyRelativeLayout = companyRelativeLayout;
    this.companySwitch = companySwitch;
    this.companyTextView = companyTextView;
    this.countryCodeTextView = countryCodeTextView;
    this.countryTextInputEditText = countryTextInputEditText;
    this.countryTextInputLayout = countryTextInputLayout;
    this.defaultAddressCheckBox = defaultAddressCheckBox;
    this.defaultAddressConstraintLayout = defaultAddressConstraintLayout;
    this.defaultAddressTextView = defaultAddressTextView;
    this.deleteAddressButton = deleteAddressButton;
    this.districtTextInputEditText = districtTextInputEditText;
    this.districtTextInputLayout = districtTextInputLayout;
    this.divider = divider;
    this.doorTextInputEditText = doorTextInputEditText;
    this.doorTextInputLayout = doorTextInputLayout;
    this.floorTextInputEditText = floorTextInputEditText;
    this.floorTextInputLayout = floorTextInputLayout;
    this.personalDataTitleTextView = personalDataTitleTextView;
    this.phoneNumberProviderSpinner = phoneNumberProviderSpinner;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.postCodeTextInputEditText = postCodeTextInputEditText;
    this.postCodeTextInputLayout = postCodeTextInputLayout;
    this.recipientNameTextInputEditText = recipientNameTextInputEditText;
    this.recipientNameTextInputLayout = recipientNameTextInputLayout;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saveAddressButton = saveAddressButton;
    this.scrollView = scrollView;
    this.staircaseTextInputEditText = staircaseTextInputEditText;
    this.staircaseTextInputLayout = staircaseTextInputLayout;
    this.streetNameSuggestionsView = streetNameSuggestionsView;
    this.streetNameTextInputEditText = streetNameTextInputEditText;
    this.streetNameTextInputLayout = streetNameTextInputLayout;
    this.streetNoTextInputEditText = streetNoTextInputEditText;
    this.streetNoTextInputLayout = streetNoTextInputLayout;
    this.streetTypeTextInputEditText = streetTypeTextInputEditText;
    this.streetTypeTextInputLayout = streetTypeTextInputLayout;
    this.vatCodeTextInputEditText = vatCodeTextInputEditText;
    this.vatCodeTextInputLayout = vatCodeTextInputLayout;
  }

  /**
   * Satisfies `ViewBinding` with a narrowed return type, so callers get a `CustomScrollView`
   * without casting. This is the object a fragment would return as its content view.
   */
  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Because no parent is supplied, the inflater
   * cannot build layout params from the root element's layout attributes, so the root gets none
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentBillingAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against `parent`, when given, so the root's layout attributes are resolved for that
   * container. The inflater is always told not to attach, which makes it return the layout root
   * rather than `parent`, and that root is what `bind` needs.
   */
  @NonNull
  public static FragmentBillingAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_billing_address_form, parent, false);
    // Precondition: `parent` must be non-null when `attachToParent` is true, or `addView` throws
    // `NullPointerException`. When `attachToParent` is false, `parent` may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional `addView`. If `bind` throws, the inflated tree has already been
    // added to `parent`.
    return bind(root);
  }

  /**
   * `rootView` must be the root of this layout: a `CustomScrollView` that contains every required
   * ID. Lookups run before the root is cast. A missing ID therefore surfaces as
   * `NullPointerException`, and a root of the wrong class surfaces as `ClassCastException` only
   * after the lookups up to `saveAddressButton` have succeeded.
   */
  @NonNull
  public static FragmentBillingAddressFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block whose only normal exit is the `return`. Every failed lookup breaks out with
    // `id` still holding the ID that failed, so reaching the code after the block always means
    // some view was not found.
    missingId: {
      // Each step sets `id` before the lookup so the error path can report exactly the ID that
      // returned null. If this assignment were moved after the lookup, the message would name the
      // previous ID.
      id = R.id.billingAddressTitleTextView;
      CustomTextView billingAddressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressTitleTextView == null) {
        break missingId;
      }

      // Lookups run in field-name order, and the first null wins. For example, if both
      // `cityTextInputLayout` and `divider` are absent, only `cityTextInputLayout` is reported.
      // After adding a view, rerun until every missing ID has been fixed.
      id = R.id.buildingTextInputEditText;
      CustomTextInputEditText buildingTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (buildingTextInputEditText == null) {
        break missingId;
      }

      id = R.id.buildingTextInputLayout;
      CustomTextInputLayout buildingTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingTextInputLayout == null) {
        break missingId;
      }

      id = R.id.cityTextInputEditText;
      CustomTextInputEditText cityTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInputEditText == null) {
        break missingId;
      }

      id = R.id.cityTextInputLayout;
      CustomTextInputLayout cityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.companyAddressDescriptionTextView;
      CustomTextView companyAddressDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.companyDescriptionIconImageView;
      // The local's declared type drives the generic return of `findChildViewById`. A view with
      // this ID of another class therefore fails here with `ClassCastException`, not through
      // `missingId`.
      ImageView companyDescriptionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyDescriptionIconImageView == null) {
        break missingId;
      }

      id = R.id.companyNameTextInputEditText;
      CustomTextInputEditText companyNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.companyNameTextInputLayout;
      CustomTextInputLayout companyNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.companyRelativeLayout;
      ConstraintLayout companyRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyRelativeLayout == null) {
        break missingId;
      }

      id = R.id.companySwitch;
      SwitchCompat companySwitch = ViewBindings.findChildViewById(rootView, id);
      if (companySwitch == null) {
        break missingId;
      }

      id = R.id.companyTextView;
      CustomTextView companyTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.countryCodeTextView;
      CustomTextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.countryTextInputEditText;
      CustomTextInputEditText countryTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryTextInputEditText == null) {
        break missingId;
      }

      id = R.id.countryTextInputLayout;
      CustomTextInputLayout countryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.defaultAddressCheckBox;
      CheckBox defaultAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressCheckBox == null) {
        break missingId;
      }

      id = R.id.defaultAddressConstraintLayout;
      ConstraintLayout defaultAddressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.defaultAddressTextView;
      CustomTextView defaultAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressTextView == null) {
        break missingId;
      }

      id = R.id.deleteAddressButton;
      CustomButton deleteAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddressButton == null) {
        break missingId;
      }

      id = R.id.districtTextInputEditText;
      CustomTextInputEditText districtTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (districtTextInputEditText == null) {
        break missingId;
      }

      id = R.id.districtTextInputLayout;
      CustomTextInputLayout districtTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtTextInputLayout == null) {
        break missingId;
      }

      // Even a plain `View` is required. A null here breaks out just like the typed lookups.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doorTextInputEditText;
      CustomTextInputEditText doorTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (doorTextInputEditText == null) {
        break missingId;
      }

      id = R.id.doorTextInputLayout;
      CustomTextInputLayout doorTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorTextInputLayout == null) {
        break missingId;
      }

      id = R.id.floorTextInputEditText;
      CustomTextInputEditText floorTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (floorTextInputEditText == null) {
        break missingId;
      }

      id = R.id.floorTextInputLayout;
      CustomTextInputLayout floorTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorTextInputLayout == null) {
        break missingId;
      }

      id = R.id.personalDataTitleTextView;
      CustomTextView personalDataTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalDataTitleTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberProviderSpinner;
      AppCompatSpinner phoneNumberProviderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberProviderSpinner == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputEditText;
      CustomTextInputEditText phoneNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputLayout;
      CustomTextInputLayout phoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.postCodeTextInputEditText;
      CustomTextInputEditText postCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (postCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.postCodeTextInputLayout;
      CustomTextInputLayout postCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recipientNameTextInputEditText;
      CustomTextInputEditText recipientNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.recipientNameTextInputLayout;
      CustomTextInputLayout recipientNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTextInputLayout == null) {
        break missingId;
      }

      // Searched as a descendant of `rootView`. It is a separate container from the scroll view
      // root.
      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.saveAddressButton;
      CustomButton saveAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButton == null) {
        break missingId;
      }

      // The only entry without a lookup, because the root view is itself this field's value. The
      // cast sits at this point in the sequence, so a non-`CustomScrollView` root throws
      // `ClassCastException` here, after the earlier IDs were all found.
      CustomScrollView scrollView = (CustomScrollView) rootView;

      id = R.id.staircaseTextInputEditText;
      CustomTextInputEditText staircaseTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (staircaseTextInputEditText == null) {
        break missingId;
      }

      id = R.id.staircaseTextInputLayout;
      CustomTextInputLayout staircaseTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (staircaseTextInputLayout == null) {
        break missingId;
      }

      // Bound like the other widgets. The suggestions view must be present in the layout even
      // though the form could run without it, and its absence aborts the whole bind.
      id = R.id.streetNameSuggestionsView;
      InputSuggestionsView streetNameSuggestionsView = ViewBindings.findChildViewById(rootView, id);
      if (streetNameSuggestionsView == null) {
        break missingId;
      }

      id = R.id.streetNameTextInputEditText;
      CustomTextInputEditText streetNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.streetNameTextInputLayout;
      CustomTextInputLayout streetNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.streetNoTextInputEditText;
      CustomTextInputEditText streetNoTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNoTextInputEditText == null) {
        break missingId;
      }

      id = R.id.streetNoTextInputLayout;
      CustomTextInputLayout streetNoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNoTextInputLayout == null) {
        break missingId;
      }

      id = R.id.streetTypeTextInputEditText;
      CustomTextInputEditText streetTypeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetTypeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.streetTypeTextInputLayout;
      CustomTextInputLayout streetTypeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetTypeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.vatCodeTextInputEditText;
      CustomTextInputEditText vatCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (vatCodeTextInputEditText == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every ID was found, and control reaches the
      // constructor call.
      id = R.id.vatCodeTextInputLayout;
      CustomTextInputLayout vatCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vatCodeTextInputLayout == null) {
        break missingId;
      }

      // Arguments must line up one-to-one with the constructor's parameter order. The cast repeats
      // the one made for `scrollView`, so both fields receive the same root object.
      return new FragmentBillingAddressFormBinding((CustomScrollView) rootView,
          billingAddressTitleTextView, buildingTextInputEditText, buildingTextInputLayout,
          cityTextInputEditText, cityTextInputLayout, companyAddressDescriptionTextView,
          companyDescriptionIconImageView, companyNameTextInputEditText, companyNameTextInputLayout,
          companyRelativeLayout, companySwitch, companyTextView, countryCodeTextView,
          countryTextInputEditText, countryTextInputLayout, defaultAddressCheckBox,
          defaultAddressConstraintLayout, defaultAddressTextView, deleteAddressButton,
          districtTextInputEditText, districtTextInputLayout, divider, doorTextInputEditText,
          doorTextInputLayout, floorTextInputEditText, floorTextInputLayout,
          personalDataTitleTextView, phoneNumberProviderSpinner, phoneNumberTextInputEditText,
          phoneNumberTextInputLayout, postCodeTextInputEditText, postCodeTextInputLayout,
          recipientNameTextInputEditText, recipientNameTextInputLayout, rootConstraintLayout,
          saveAddressButton, scrollView, staircaseTextInputEditText, staircaseTextInputLayout,
          streetNameSuggestionsView, streetNameTextInputEditText, streetNameTextInputLayout,
          streetNoTextInputEditText, streetNoTextInputLayout, streetTypeTextInputEditText,
          streetTypeTextInputLayout, vatCodeTextInputEditText, vatCodeTextInputLayout);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name, in the form
    // `package:type/entry`. For example, a missing divider yields a name ending in `id/divider`.
    // An ID unknown to the resources would make `getResourceName` throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object. The
    // message is the fixed prefix followed by the resource name computed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
