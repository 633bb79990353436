/*
 * Binds the view_charity layout to typed fields, so callers can reach its sixteen identified child
 * views and the root itself without repeated lookups. Callers can use inflate, which builds the
 * hierarchy and hands its root to bind, or call bind directly on a hierarchy they already hold.
 * bind resolves each child by id in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, and only then runs the private constructor. An instance therefore
 * exists only when every field holds a non-null view.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputLayout;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one
 * hierarchy passed to bind; binding a fresh hierarchy needs a new instance.
 */
public final class ViewCharityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout charityAmountConstraintLayout;

  @NonNull
  public final CustomTextInputEditText charityAmountTextInputEditText;

  @NonNull
  public final CustomTextInputLayout charityAmountTextInputLayout;

  @NonNull
  public final TabLayout charityAmountTypeTabLayout;

  @NonNull
  public final CheckBox charityCheckbox;

  @NonNull
  public final CustomTextView charityCheckboxTitleTextView;

  /**
   * This field is not looked up by id: bind fills it by casting the root, so no missing-id check
   * covers it, and it refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout charityConstraintLayout;

  @NonNull
  public final CustomTextView charityDescriptionTextView;

  @NonNull
  public final ImageView charityImageView;

  @NonNull
  public final CustomButton charitySaveButton;

  @NonNull
  public final CustomTextView currencyTextView;

  @NonNull
  public final ConstraintLayout editableStateConstraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CustomTextView roundingTextView;

  @NonNull
  public final CustomTextView savedAmountTextView;

  @NonNull
  public final ConstraintLayout savedStateConstraintLayout;

  @NonNull
  public final CustomTextView savedStateTitleTextView;

  /**
   * The constructor is private so that bind, after checking each view, is the only way in; that is
   * what makes the NonNull annotations hold. Many parameters share the CustomTextView or
   * ConstraintLayout type, so swapping two arguments at the call in bind still compiles but wires
   * fields to the wrong views.
   */
  private ViewCharityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout charityAmountConstraintLayout,
      @NonNull CustomTextInputEditText charityAmountTextInputEditText,
      @NonNull CustomTextInputLayout charityAmountTextInputLayout,
      @NonNull TabLayout charityAmountTypeTabLayout, @NonNull CheckBox charityCheckbox,
      @NonNull CustomTextView charityCheckboxTitleTextView,
      @NonNull ConstraintLayout charityConstraintLayout,
      @NonNull CustomTextView charityDescriptionTextView, @NonNull ImageView charityImageView,
      @NonNull CustomButton charitySaveButton, @NonNull CustomTextView currencyTextView,
      @NonNull ConstraintLayout editableStateConstraintLayout, @NonNull Guideline guideline,
      @NonNull CustomTextView roundingTextView, @NonNull CustomTextView savedAmountTextView,
      @NonNull ConstraintLayout savedStateConstraintLayout,
      @NonNull CustomTextView savedStateTitleTextView) {
    this.rootView = rootView;
    this.charityAmountConstraintLayout = charityAmountConstraintLayout;
    this.charityAmountTextInputEditText = charityAmountTextInputEditText;
    this.charityAmountTextInputLayout = charityAmountTextInputLayout;
    this.charityAmountTypeTabLayout = charityAmountTypeTabLayout;
    this.charityCheckbox = charityCheckbox;
    this.charityCheckboxTitleTextView = charityCheckboxTitleTextView;
    this.charityConstraintLayout = charityConstraintLayout;
    this.charityDescriptionTextView = charityDescriptionTextView;
    this.charityImageView = charityImageView;
    this.charitySaveButton = charitySaveButton;
    this.currencyTextView = currencyTextView;
    this.editableStateConstraintLayout = editableStateConstraintLayout;
    this.guideline = guideline;
    this.roundingTextView = roundingTextView;
    this.savedAmountTextView = savedAmountTextView;
    this.savedStateConstraintLayout = savedStateConstraintLayout;
    this.savedStateTitleTextView = savedStateTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, typed as ConstraintLayout rather than View, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ViewCharityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the returned root is detached and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCharityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: parent only supplies
    // layout parameters here, and attaching happens explicitly on the next lines. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_charity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation makes a layout that lacks any expected id fail at this call
    // rather than later, when the view is used.
    return bind(root);
  }

  @NonNull
  public static ViewCharityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The success path returns from inside this labeled block, so code after it runs only after a
    // break, with id holding the view that was not found.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view just searched; a
      // lookup added without this step would report the previous id.
      id = R.id.charityAmountConstraintLayout;
      // findChildViewById searches beneath rootView, and the assignment casts the result to the
      // declared type, so a view with this id but another class throws ClassCastException instead
      // of breaking out.
      ConstraintLayout charityAmountConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (charityAmountConstraintLayout == null) {
        break missingId;
      }

      id = R.id.charityAmountTextInputEditText;
      CustomTextInputEditText charityAmountTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (charityAmountTextInputEditText == null) {
        break missingId;
      }

      id = R.id.charityAmountTextInputLayout;
      CustomTextInputLayout charityAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (charityAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.charityAmountTypeTabLayout;
      TabLayout charityAmountTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (charityAmountTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.charityCheckbox;
      CheckBox charityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (charityCheckbox == null) {
        break missingId;
      }

      id = R.id.charityCheckboxTitleTextView;
      CustomTextView charityCheckboxTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (charityCheckboxTitleTextView == null) {
        break missingId;
      }

      // The root itself is cast rather than searched, leaving id unchanged; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the six lookups above have already
      // succeeded.
      ConstraintLayout charityConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.charityDescriptionTextView;
      CustomTextView charityDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (charityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.charityImageView;
      ImageView charityImageView = ViewBindings.findChildViewById(rootView, id);
      if (charityImageView == null) {
        break missingId;
      }

      id = R.id.charitySaveButton;
      CustomButton charitySaveButton = ViewBindings.findChildViewById(rootView, id);
      if (charitySaveButton == null) {
        break missingId;
      }

      id = R.id.currencyTextView;
      CustomTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.editableStateConstraintLayout;
      ConstraintLayout editableStateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (editableStateConstraintLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss: if guideline and
      // savedAmountTextView were both absent, the message would name only guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.roundingTextView;
      CustomTextView roundingTextView = ViewBindings.findChildViewById(rootView, id);
      if (roundingTextView == null) {
        break missingId;
      }

      id = R.id.savedAmountTextView;
      CustomTextView savedAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (savedAmountTextView == null) {
        break missingId;
      }

      id = R.id.savedStateConstraintLayout;
      ConstraintLayout savedStateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedStateConstraintLayout == null) {
        break missingId;
      }

      id = R.id.savedStateTitleTextView;
      CustomTextView savedStateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (savedStateTitleTextView == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and charityConstraintLayout end up referring to
      // the same view.
      return new ViewCharityBinding((ConstraintLayout) rootView, charityAmountConstraintLayout,
          charityAmountTextInputEditText, charityAmountTextInputLayout, charityAmountTypeTabLayout,
          charityCheckbox, charityCheckboxTitleTextView, charityConstraintLayout,
          charityDescriptionTextView, charityImageView, charitySaveButton, currencyTextView,
          editableStateConstraintLayout, guideline, roundingTextView, savedAmountTextView,
          savedStateConstraintLayout, savedStateTitleTextView);
    }
    // Resources.getResourceName turns the int id into its readable package:type/entry form, so the
    // message for a missing guideline ends in id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than null being returned, so bind never yields a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
