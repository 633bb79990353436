/*
 * Binds the shipping address form layout to typed, final references for each of its id-bearing
 * views, so callers can reach every field, button and container without their own lookups. An
 * instance comes from inflate, which builds R.layout.fragment_shipping_address_form and then binds
 * it, or from bind, for a view tree that already exists. bind searches below the root for every
 * required id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id; only when all are found does it call the private
 * constructor. The instance holds nothing but these references, set once, and its root, a
 * CustomScrollView, is reachable both through getRoot and the scrollView field.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomScrollView;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputLayout;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.InputSuggestionsView;

/**
 * Final and immutable: every view reference is a final field set once by the private constructor,
 * so a binding cannot be pointed at another view tree; binding a new tree means calling bind again
 * and getting a new instance.
 */
public final class FragmentShippingAddressFormBinding implements ViewBinding {
  /**
   * Private because callers reach it through getRoot; it is the same object as the public
   * scrollView field, since bind passes the root in for both.
   */
  @NonNull
  private final CustomScrollView rootView;

  /**
   * Container views get their own fields just as inputs do, and bind treats them as required as
   * well, so renaming a container's id in the layout makes bind throw even if no caller reads the
   * field.
   */
  @NonNull
  public final ConstraintLayout addressDetailsConstraintLayout;

  /**
   * Each CustomTextInputEditText field is paired with a CustomTextInputLayout of the same prefix;
   * bind requires both ids, so removing either one from the layout fails the whole binding, not
   * just that field.
   */
  @NonNull
  public final CustomTextInputEditText addressLine1TextInputEditText;

  @NonNull
  public final CustomTextInputLayout addressLine1TextInputLayout;

  @NonNull
  public final CustomTextInputEditText addressLine2TextInputEditText;

  @NonNull
  public final CustomTextInputLayout addressLine2TextInputLayout;

  /**
   * Second container field; like addressDetailsConstraintLayout it is only a reference, and the
   * binding never changes its visibility or children.
   */
  @NonNull
  public final ConstraintLayout addressLinesConstraintLayout;

  @NonNull
  public final CustomTextInputEditText buildingTextInputEditText;

  @NonNull
  public final CustomTextInputLayout buildingTextInputLayout;

  @NonNull
  public final CustomTextInputEditText cityTextInputEditText;

  @NonNull
  public final CustomTextInputLayout cityTextInputLayout;

  /**
   * A text view, not an input, yet still required by bind; the binding reads and writes no text on
   * it, leaving whatever the layout set at inflation.
   */
  @NonNull
  public final CustomTextView countryCodeTextView;

  @NonNull
  public final CustomTextInputEditText countryTextInputEditText;

  @NonNull
  public final CustomTextInputLayout countryTextInputLayout;

  /**
   * A plain platform CheckBox; the layout's view with this id must be a CheckBox or a subclass,
   * otherwise the assignment in bind throws ClassCastException rather than the missing-id
   * exception.
   */
  @NonNull
  public final CheckBox defaultAddressCheckBox;

  @NonNull
  public final ConstraintLayout defaultAddressConstraintLayout;

  @NonNull
  public final CustomTextView defaultAddressTextView;

  /**
   * deleteAddressButton and saveAddressButton are only exposed here; the binding attaches no
   * listeners, so the caller wires both buttons.
   */
  @NonNull
  public final CustomButton deleteAddressButton;

  /**
   * The details, parcel and unprefixed sets each have their own city, country and post code
   * inputs; they are separate views with separate ids, so text written to one set does not appear
   * in the others.
   */
  @NonNull
  public final CustomTextInputEditText detailsCityTextInputEditText;

  @NonNull
  public final CustomTextInputLayout detailsCityTextInputLayout;

  @NonNull
  public final CustomTextInputEditText detailsCountryTextInputEditText;

  @NonNull
  public final CustomTextInputLayout detailsCountryTextInputLayout;

  @NonNull
  public final CustomTextInputEditText detailsPostCodeTextInputEditText;

  @NonNull
  public final CustomTextInputLayout detailsPostCodeTextInputLayout;

  @NonNull
  public final CustomTextInputEditText districtTextInputEditText;

  @NonNull
  public final CustomTextInputLayout districtTextInputLayout;

  @NonNull
  public final CustomTextInputEditText doorTextInputEditText;

  @NonNull
  public final CustomTextInputLayout doorTextInputLayout;

  @NonNull
  public final CustomTextInputEditText floorTextInputEditText;

  @NonNull
  public final CustomTextInputLayout floorTextInputLayout;

  @NonNull
  public final CustomTextInputEditText nameTextInputEditText;

  @NonNull
  public final CustomTextInputLayout nameTextInputLayout;

  @NonNull
  public final CustomTextInputEditText noteTextInputEditText;

  @NonNull
  public final CustomTextInputLayout noteTextInputLayout;

  /**
   * Title text views are required like the inputs; a layout variant that drops a title still has
   * to keep its id for bind to succeed.
   */
  @NonNull
  public final CustomTextView otherTitleTextView;

  @NonNull
  public final CustomTextInputEditText parcelCityTextInputEditText;

  @NonNull
  public final CustomTextInputLayout parcelCityTextInputLayout;

  @NonNull
  public final CustomTextInputEditText parcelCountryTextInputEditText;

  @NonNull
  public final CustomTextInputLayout parcelCountryTextInputLayout;

  /**
   * Container for the parcel number input pair below; being a separate view, hiding it in the
   * caller does not remove the pair from the binding, whose references stay valid.
   */
  @NonNull
  public final ConstraintLayout parcelNumberConstraintLayout;

  @NonNull
  public final CustomTextInputEditText parcelNumberTextInputEditText;

  @NonNull
  public final CustomTextInputLayout parcelNumberTextInputLayout;

  @NonNull
  public final CustomTextInputEditText parcelPostCodeTextInputEditText;

  @NonNull
  public final CustomTextInputLayout parcelPostCodeTextInputLayout;

  /**
   * An AppCompatSpinner; the binding sets no adapter or selection on it, so it keeps whatever the
   * inflated layout gave it until the caller sets them.
   */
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
  public final CustomTextView recipientTitleTextView;

  /**
   * Despite its name this is a descendant of the root, found by search in bind; the actual root is
   * the CustomScrollView held in rootView and scrollView.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomButton saveAddressButton;

  /**
   * Same reference as rootView: bind casts the root instead of searching for it, because
   * findChildViewById searches only the root's children and their descendants and so could never
   * return the root itself.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final CustomTextView shippingAddressTitleTextView;

  @NonNull
  public final CustomTextInputEditText staircaseTextInputEditText;

  @NonNull
  public final CustomTextInputLayout staircaseTextInputLayout;

  /**
   * Bound independently of streetNameTextInputEditText; the binding makes no link between the two,
   * so any connection between suggestions and the street name input is up to the caller.
   */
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

  /**
   * Material TabLayout; it is the last lookup in bind, so it is reached only after every other
   * required view has been found.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private so that instances come only from bind, which has checked each argument for null first.
   * Many parameters share a type, so two swapped arguments in the call would still compile yet
   * store the wrong views.
   */
  private FragmentShippingAddressFormBinding(@NonNull CustomScrollView rootView,
      @NonNull ConstraintLayout addressDetailsConstraintLayout,
      @NonNull CustomTextInputEditText addressLine1TextInputEditText,
      @NonNull CustomTextInputLayout addressLine1TextInputLayout,
      @NonNull CustomTextInputEditText addressLine2TextInputEditText,
      @NonNull CustomTextInputLayout addressLine2TextInputLayout,
      @NonNull ConstraintLayout addressLinesConstraintLayout,
      @NonNull CustomTextInputEditText buildingTextInputEditText,
      @NonNull CustomTextInputLayout buildingTextInputLayout,
      @NonNull CustomTextInputEditText cityTextInputEditText,
      @NonNull CustomTextInputLayout cityTextInputLayout,
      @NonNull CustomTextView countryCodeTextView,
      @NonNull CustomTextInputEditText countryTextInputEditText,
      @NonNull CustomTextInputLayout countryTextInputLayout,
      @NonNull CheckBox defaultAddressCheckBox,
      @NonNull ConstraintLayout defaultAddressConstraintLayout,
      @NonNull CustomTextView defaultAddressTextView,
      @NonNull CustomButton deleteAddressButton,
      @NonNull CustomTextInputEditText detailsCityTextInputEditText,
      @NonNull CustomTextInputLayout detailsCityTextInputLayout,
      @NonNull CustomTextInputEditText detailsCountryTextInputEditText,
      @NonNull CustomTextInputLayout detailsCountryTextInputLayout,
      @NonNull CustomTextInputEditText detailsPostCodeTextInputEditText,
      @NonNull CustomTextInputLayout detailsPostCodeTextInputLayout,
      @NonNull CustomTextInputEditText districtTextInputEditText,
      @NonNull CustomTextInputLayout districtTextInputLayout,
      @NonNull CustomTextInputEditText doorTextInputEditText,
      @NonNull CustomTextInputLayout doorTextInputLayout,
      @NonNull CustomTextInputEditText floorTextInputEditText,
      @NonNull CustomTextInputLayout floorTextInputLayout,
      @NonNull CustomTextInputEditText nameTextInputEditText,
      @NonNull CustomTextInputLayout nameTextInputLayout,
      @NonNull CustomTextInputEditText noteTextInputEditText,
      @NonNull CustomTextInputLayout noteTextInputLayout,
      @NonNull CustomTextView otherTitleTextView,
      @NonNull CustomTextInputEditText parcelCityTextInputEditText,
      @NonNull CustomTextInputLayout parcelCityTextInputLayout,
      @NonNull CustomTextInputEditText parcelCountryTextInputEditText,
      @NonNull CustomTextInputLayout parcelCountryTextInputLayout,
      @NonNull ConstraintLayout parcelNumberConstraintLayout,
      @NonNull CustomTextInputEditText parcelNumberTextInputEditText,
      @NonNull CustomTextInputLayout parcelNumberTextInputLayout,
      @NonNull CustomTextInputEditText parcelPostCodeTextInputEditText,
      @NonNull CustomTextInputLayout parcelPostCodeTextInputLayout,
      @NonNull AppCompatSpinner phoneNumberProviderSpinner,
      @NonNull CustomTextInputEditText phoneNumberTextInputEditText,
      @NonNull CustomTextInputLayout phoneNumberTextInputLayout,
      @NonNull CustomTextInputEditText postCodeTextInputEditText,
      @NonNull CustomTextInputLayout postCodeTextInputLayout,
      @NonNull CustomTextView recipientTitleTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomButton saveAddressButton,
      @NonNull CustomScrollView scrollView, @NonNull CustomTextView shippingAddressTitleTextView,
      @NonNull CustomTextInputEditText staircaseTextInputEditText,
      @NonNull CustomTextInputLayout staircaseTextInputLayout,
      @NonNull InputSuggestionsView streetNameSuggestionsView,
      @NonNull CustomTextInputEditText streetNameTextInputEditText,
      @NonNull CustomTextInputLayout streetNameTextInputLayout,
      @NonNull CustomTextInputEditText streetNoTextInputEditText,
      @NonNull CustomTextInputLayout streetNoTextInputLayout,
      @NonNull CustomTextInputEditText streetTypeTextInputEditText,
      @NonNull CustomTextInputLayout streetTypeTextInputLayout, @NonNull TabLayout tabLayout) {
    // Plain assignments with no checks; the non-null promise of every field rests on bind having
    // verified each view before calling here.
    this.rootView = rootView;
    this.addressDetailsConstraintLayout = addressDetailsConstraintLayout;
    this.addressLine1TextInputEditText = addressLine1TextInputEditText;
    this.addressLine1TextInputLayout = addressLine1TextInputLayout;
    this.addressLine2TextInputEditText = addressLine2TextInputEditText;
    this.addressLine2TextInputLayout = addressLine2TextInputLayout;
    this.addressLinesConstraintLayout = addressLinesConstraintLayout;
    this.buildingTextInputEditText = buildingTextInputEditText;
    this.buildingTextInputLayout = buildingTextInputLayout;
    this.cityTextInputEditText = cityTextInputEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.countryCodeTextView = countryCodeTextView;
    this.countryTextInputEditText = countryTextInputEditText;
    this.countryTextInputLayout = countryTextInputLayout;
    this.defaultAddressCheckBox = defaultAddressCheckBox;
    this.defaultAddressConstraintLayout = defaultAddressConstraintLayout;
    this.defaultAddressTextView = defaultAddressTextView;
    this.deleteAddressButton = deleteAddressButton;
    this.detailsCityTextInputEditText = detailsCityTextInputEditText;
    this.detailsCityTextInputLayout = detailsCityTextInputLayout;
    this.detailsCountryTextInputEditText = detailsCountryTextInputEditText;
    this.detailsCountryTextInputLayout = detailsCountryTextInputLayout;
    this.detailsPostCodeTextInputEditText = detailsPostCodeTextInputEditText;
    this.detailsPostCodeTextInputLayout = detailsPostCodeTextInputLayout;
    this.districtTextInputEditText = districtTextInputEditText;
    this.districtTextInputLayout = districtTextInputLayout;
    this.doorTextInputEditText = doorTextInputEditText;
    this.doorTextInputLayout = doorTextInputLayout;
    this.floorTextInputEditText = floorTextInputEditText;
    this.floorTextInputLayout = floorTextInputLayout;
    this.nameTextInputEditText = nameTextInputEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.noteTextInputEditText = noteTextInputEditText;
    this.noteTextInputLayout = noteTextInputLayout;
    this.otherTitleTextView = otherTitleTextView;
    this.parcelCityTextInputEditText = parcelCityTextInputEditText;
    this.parcelCityTextInputLayout = parcelCityTextInputLayout;
    this.parcelCountryTextInputEditText = parcelCountryTextInputEditText;
    this.parcelCountryTextInputLayout = parcelCountryTextInputLayout;
    this.parcelNumberConstraintLayout = parcelNumberConstraintLayout;
    this.parcelNumberTextInputEditText = parcelNumberTextInputEditText;
    this.parcelNumberTextInputLayout = parcelNumberTextInputLayout;
    this.parcelPostCodeTextInputEditText = parcelPostCodeTextInputEditText;
    this.parcelPostCodeTextInputLayout = parcelPostCodeTextInputLayout;
    this.phoneNumberProviderSpinner = phoneNumberProviderSpinner;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.postCodeTextInputEditText = postCodeTextInputEditText;
    this.postCodeTextInputLayout = postCodeTextInputLayout;
    this.recipientTitleTextView = recipientTitleTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saveAddressButton = saveAddressButton;
    // scrollView receives the same object as rootView, so both fields point at one view.
    this.scrollView = scrollView;
    this.shippingAddressTitleTextView = shippingAddressTitleTextView;
    this.staircaseTextInputEditText = staircaseTextInputEditText;
    this.staircaseTextInputLayout = staircaseTextInputLayout;
    this.streetNameSuggestionsView = streetNameSuggestionsView;
    this.streetNameTextInputEditText = streetNameTextInputEditText;
    this.streetNameTextInputLayout = streetNameTextInputLayout;
    this.streetNoTextInputEditText = streetNoTextInputEditText;
    this.streetNoTextInputLayout = streetNoTextInputLayout;
    this.streetTypeTextInputEditText = streetTypeTextInputEditText;
    this.streetTypeTextInputLayout = streetTypeTextInputLayout;
    this.tabLayout = tabLayout;
  }

  /**
   * Narrows ViewBinding's View return type to CustomScrollView, so callers can use scroll-view
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into layout params from a
    // container, and nothing is attached; the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static FragmentShippingAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false: passing true would make LayoutInflater return the
    // parent instead of the layout's root, and bind needs the root. The parent is still passed so
    // layout params for the root are built from it.
    View root = inflater.inflate(R.layout.fragment_shipping_address_form, parent, false);
    // Attaching by hand afterwards keeps the binding's root the same whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate adds no checks of its own, so a layout lacking a required id fails here with bind's
    // exception, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CustomScrollView containing every required id, for
   * example one inflated elsewhere. Each call does a full set of searches and returns a new
   * instance.
   */
  @NonNull
  public static FragmentShippingAddressFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the message below then names.
    int id;
    // Labeled block as the single failure exit: each null check breaks out to the throw below,
    // skipping every later lookup and the constructor, so no partly filled binding is ever built.
    missingId: {
      // Lookups run in the same order as the fields, and when several ids are absent only the
      // first in this order is reported. With both defaultAddressCheckBox and tabLayout absent,
      // for example, the error names defaultAddressCheckBox.
      id = R.id.addressDetailsConstraintLayout;
      // findChildViewById is generic and its result is cast to the declared type, so a view that
      // carries this id but is of another class throws ClassCastException here instead of
      // returning null.
      ConstraintLayout addressDetailsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.addressLine1TextInputEditText;
      CustomTextInputEditText addressLine1TextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1TextInputEditText == null) {
        break missingId;
      }

      id = R.id.addressLine1TextInputLayout;
      CustomTextInputLayout addressLine1TextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1TextInputLayout == null) {
        break missingId;
      }

      id = R.id.addressLine2TextInputEditText;
      CustomTextInputEditText addressLine2TextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2TextInputEditText == null) {
        break missingId;
      }

      id = R.id.addressLine2TextInputLayout;
      CustomTextInputLayout addressLine2TextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2TextInputLayout == null) {
        break missingId;
      }

      id = R.id.addressLinesConstraintLayout;
      ConstraintLayout addressLinesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLinesConstraintLayout == null) {
        break missingId;
      }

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

      // Only a missing id leads to the break; a view of the wrong class with this id throws
      // ClassCastException on this assignment instead.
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

      id = R.id.detailsCityTextInputEditText;
      CustomTextInputEditText detailsCityTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailsCityTextInputEditText == null) {
        break missingId;
      }

      id = R.id.detailsCityTextInputLayout;
      CustomTextInputLayout detailsCityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsCityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.detailsCountryTextInputEditText;
      CustomTextInputEditText detailsCountryTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailsCountryTextInputEditText == null) {
        break missingId;
      }

      id = R.id.detailsCountryTextInputLayout;
      CustomTextInputLayout detailsCountryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsCountryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.detailsPostCodeTextInputEditText;
      CustomTextInputEditText detailsPostCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailsPostCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.detailsPostCodeTextInputLayout;
      CustomTextInputLayout detailsPostCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsPostCodeTextInputLayout == null) {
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

      id = R.id.nameTextInputEditText;
      CustomTextInputEditText nameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.nameTextInputLayout;
      CustomTextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.noteTextInputEditText;
      CustomTextInputEditText noteTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteTextInputEditText == null) {
        break missingId;
      }

      id = R.id.noteTextInputLayout;
      CustomTextInputLayout noteTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTextInputLayout == null) {
        break missingId;
      }

      id = R.id.otherTitleTextView;
      CustomTextView otherTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherTitleTextView == null) {
        break missingId;
      }

      id = R.id.parcelCityTextInputEditText;
      CustomTextInputEditText parcelCityTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (parcelCityTextInputEditText == null) {
        break missingId;
      }

      id = R.id.parcelCityTextInputLayout;
      CustomTextInputLayout parcelCityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (parcelCityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.parcelCountryTextInputEditText;
      CustomTextInputEditText parcelCountryTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (parcelCountryTextInputEditText == null) {
        break missingId;
      }

      id = R.id.parcelCountryTextInputLayout;
      CustomTextInputLayout parcelCountryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (parcelCountryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.parcelNumberConstraintLayout;
      ConstraintLayout parcelNumberConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parcelNumberConstraintLayout == null) {
        break missingId;
      }

      id = R.id.parcelNumberTextInputEditText;
      CustomTextInputEditText parcelNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (parcelNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.parcelNumberTextInputLayout;
      CustomTextInputLayout parcelNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (parcelNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.parcelPostCodeTextInputEditText;
      CustomTextInputEditText parcelPostCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (parcelPostCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.parcelPostCodeTextInputLayout;
      CustomTextInputLayout parcelPostCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (parcelPostCodeTextInputLayout == null) {
        break missingId;
      }

      // Lookup by id alone; the spinner's adapter and state are not inspected, so a spinner with
      // no entries still binds.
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

      id = R.id.recipientTitleTextView;
      CustomTextView recipientTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientTitleTextView == null) {
        break missingId;
      }

      // Found by search like any child, unlike the root itself, which is handled separately below.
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

      // Not looked up and not null-checked, since rootView is the parameter itself; a root that is
      // not a CustomScrollView throws ClassCastException here, after all earlier lookups have
      // succeeded.
      CustomScrollView scrollView = (CustomScrollView) rootView;

      id = R.id.shippingAddressTitleTextView;
      CustomTextView shippingAddressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTitleTextView == null) {
        break missingId;
      }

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

      // The suggestions view is required even though it is a separate view from the street name
      // input it sits beside; both ids must be present.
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

      // Last required id; if it is absent, id holds R.id.tabLayout when control reaches the throw.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the first
      // parameter, giving the same object as scrollView.
      return new FragmentShippingAddressFormBinding((CustomScrollView) rootView,
          addressDetailsConstraintLayout, addressLine1TextInputEditText, addressLine1TextInputLayout,
          addressLine2TextInputEditText, addressLine2TextInputLayout, addressLinesConstraintLayout,
          buildingTextInputEditText, buildingTextInputLayout, cityTextInputEditText,
          cityTextInputLayout, countryCodeTextView, countryTextInputEditText,
          countryTextInputLayout, defaultAddressCheckBox, defaultAddressConstraintLayout,
          defaultAddressTextView, deleteAddressButton, detailsCityTextInputEditText,
          detailsCityTextInputLayout, detailsCountryTextInputEditText, detailsCountryTextInputLayout,
          detailsPostCodeTextInputEditText, detailsPostCodeTextInputLayout,
          districtTextInputEditText, districtTextInputLayout, doorTextInputEditText,
          doorTextInputLayout, floorTextInputEditText, floorTextInputLayout, nameTextInputEditText,
          nameTextInputLayout, noteTextInputEditText, noteTextInputLayout, otherTitleTextView,
          parcelCityTextInputEditText, parcelCityTextInputLayout, parcelCountryTextInputEditText,
          parcelCountryTextInputLayout, parcelNumberConstraintLayout, parcelNumberTextInputEditText,
          parcelNumberTextInputLayout, parcelPostCodeTextInputEditText,
          parcelPostCodeTextInputLayout, phoneNumberProviderSpinner, phoneNumberTextInputEditText,
          phoneNumberTextInputLayout, postCodeTextInputEditText, postCodeTextInputLayout,
          recipientTitleTextView, rootConstraintLayout, saveAddressButton, scrollView,
          shippingAddressTitleTextView, staircaseTextInputEditText, staircaseTextInputLayout,
          streetNameSuggestionsView, streetNameTextInputEditText, streetNameTextInputLayout,
          streetNoTextInputEditText, streetNoTextInputLayout, streetTypeTextInputEditText,
          streetTypeTextInputLayout, tabLayout);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing tabLayout
    // gives a name ending in :id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a null binding; for the example above the message reads
    // Missing required view with ID: followed by that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
