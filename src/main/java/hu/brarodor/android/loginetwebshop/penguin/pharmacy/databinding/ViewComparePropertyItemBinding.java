/*
 * Inflates or wraps a compare-property row layout and exposes its child views as final fields. The
 * fields are a name and a description text, plus paired left and right groups of the same view
 * types: a background container, a content container, a rating bar and a value text, with a
 * vertical guideline between them. Both inflate overloads end in bind. bind resolves every child
 * by id in a fixed order and throws a NullPointerException naming the first missing id. Only after
 * every lookup succeeds does it call the private constructor, so every field of a built instance
 * is non-null.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * Instances come only from bind, because the constructor is private; the view references are set
 * once and never change.
 */
public final class ViewComparePropertyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView descriptionTextView;

  /**
   * Each side pairs a background FrameLayout with a content FrameLayout, and bind checks each id
   * on its own, so removing either one from the layout makes binding fail.
   */
  @NonNull
  public final FrameLayout leftContentBackgroundContainer;

  @NonNull
  public final FrameLayout leftContentContainer;

  @NonNull
  public final SimpleRatingBar leftProductRatingBar;

  @NonNull
  public final CustomTextView leftValueTextView;

  @NonNull
  public final CustomTextView nameTextView;

  @NonNull
  public final FrameLayout rightContentBackgroundContainer;

  @NonNull
  public final FrameLayout rightContentContainer;

  @NonNull
  public final SimpleRatingBar rightProductRatingBar;

  @NonNull
  public final CustomTextView rightValueTextView;

  /**
   * The same object as rootView, obtained in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Looked up last in bind, after the root has already been cast.
   */
  @NonNull
  public final Guideline verticalGuideline;

  private ViewComparePropertyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView descriptionTextView,
      @NonNull FrameLayout leftContentBackgroundContainer,
      @NonNull FrameLayout leftContentContainer, @NonNull SimpleRatingBar leftProductRatingBar,
      @NonNull CustomTextView leftValueTextView, @NonNull CustomTextView nameTextView,
      @NonNull FrameLayout rightContentBackgroundContainer,
      @NonNull FrameLayout rightContentContainer, @NonNull SimpleRatingBar rightProductRatingBar,
      @NonNull CustomTextView rightValueTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.leftContentBackgroundContainer = leftContentBackgroundContainer;
    this.leftContentContainer = leftContentContainer;
    this.leftProductRatingBar = leftProductRatingBar;
    this.leftValueTextView = leftValueTextView;
    this.nameTextView = nameTextView;
    this.rightContentBackgroundContainer = rightContentBackgroundContainer;
    this.rightContentContainer = rightContentContainer;
    this.rightProductRatingBar = rightProductRatingBar;
    this.rightValueTextView = rightValueTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ViewComparePropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach false so it can supply layout params, and the
   * view is attached separately by addView only when asked; attachToParent true therefore needs a
   * non-null parent.
   */
  @NonNull
  public static ViewComparePropertyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_compare_property_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree; each lookup's generic result is assigned to the field's
   * type, so a child with the right id but another class throws ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public static ViewComparePropertyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      CustomTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.leftContentBackgroundContainer;
      FrameLayout leftContentBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContentBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.leftContentContainer;
      FrameLayout leftContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContentContainer == null) {
        break missingId;
      }

      id = R.id.leftProductRatingBar;
      SimpleRatingBar leftProductRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (leftProductRatingBar == null) {
        break missingId;
      }

      id = R.id.leftValueTextView;
      CustomTextView leftValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftValueTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rightContentBackgroundContainer;
      FrameLayout rightContentBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContentBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.rightContentContainer;
      FrameLayout rightContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContentContainer == null) {
        break missingId;
      }

      id = R.id.rightProductRatingBar;
      SimpleRatingBar rightProductRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rightProductRatingBar == null) {
        break missingId;
      }

      id = R.id.rightValueTextView;
      CustomTextView rightValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightValueTextView == null) {
        break missingId;
      }

      // The root itself becomes rootConstraintLayout; because this cast runs before the guideline
      // lookup, a root that is not a ConstraintLayout throws ClassCastException even when the
      // guideline is also absent.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view, so no null is passed to the
      // constructor.
      return new ViewComparePropertyItemBinding((ConstraintLayout) rootView, descriptionTextView,
          leftContentBackgroundContainer, leftContentContainer, leftProductRatingBar,
          leftValueTextView, nameTextView, rightContentBackgroundContainer, rightContentContainer,
          rightProductRatingBar, rightValueTextView, rootConstraintLayout, verticalGuideline);
    }
    // Reached only through a break, with id holding the first missing view; for example, if
    // nameTextView is absent, the five lookups before it succeeded and id equals
    // R.id.nameTextView, whose full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
