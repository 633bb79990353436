/*
 * Binds the product reviews layout to typed fields so callers reach its views without their own id
 * lookups. Both inflate overloads inflate the layout and then call bind. bind looks up each
 * required child by id in a fixed order and gives up at the first one that is absent. Once all are
 * found, the private constructor stores them in final fields. The root RelativeLayout is held
 * twice: as the private rootView returned by getRoot, and as the public reviewsRelativeLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.rd.PageIndicatorView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * An instance exists only once every listed view has been found, so callers can use any public
 * field without a null check.
 */
public final class ViewProductReviewsBinding implements ViewBinding {
  /**
   * Holds the same object as reviewsRelativeLayout, because bind casts the one root view for both.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final CustomTextView allTextView;

  @NonNull public final View backgroundLine;

  @NonNull public final CustomTextView leftNumberOfReviewsTitleTextView;

  @NonNull public final PageIndicatorView pageIndicatorView;

  /**
   * ratingBar1 to ratingBar5 and ratingLine1 to ratingLine5 are each bound to the id with the same
   * name; the code gives the numbers no further meaning.
   */
  @NonNull public final SimpleRatingBar ratingBar1;

  @NonNull public final SimpleRatingBar ratingBar2;

  @NonNull public final SimpleRatingBar ratingBar3;

  @NonNull public final SimpleRatingBar ratingBar4;

  @NonNull public final SimpleRatingBar ratingBar5;

  @NonNull public final View ratingLine1;

  @NonNull public final View ratingLine2;

  @NonNull public final View ratingLine3;

  @NonNull public final View ratingLine4;

  @NonNull public final View ratingLine5;

  @NonNull public final CustomTextView ratingStarsTextView;

  @NonNull public final CustomTextView ratingTextView;

  @NonNull public final ConstraintLayout reviewsContentConstraintLayout;

  @NonNull public final ConstraintLayout reviewsHeaderConstraintLayout;

  @NonNull public final ImageView reviewsIconImageView;

  @NonNull public final RecyclerView reviewsRecyclerView;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull public final RelativeLayout reviewsRelativeLayout;

  @NonNull public final CustomTextView reviewsTitleTextView;

  @NonNull public final CustomTextView rightNumberOfReviewsTitleTextView;

  @NonNull public final CustomTextView titleTextView;

  @NonNull public final ViewPager viewPager;

  @NonNull public final CustomButton writeReviewCustomButton;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private ViewProductReviewsBinding(
      @NonNull RelativeLayout rootView,
      @NonNull CustomTextView allTextView,
      @NonNull View backgroundLine,
      @NonNull CustomTextView leftNumberOfReviewsTitleTextView,
      @NonNull PageIndicatorView pageIndicatorView,
      @NonNull SimpleRatingBar ratingBar1,
      @NonNull SimpleRatingBar ratingBar2,
      @NonNull SimpleRatingBar ratingBar3,
      @NonNull SimpleRatingBar ratingBar4,
      @NonNull SimpleRatingBar ratingBar5,
      @NonNull View ratingLine1,
      @NonNull View ratingLine2,
      @NonNull View ratingLine3,
      @NonNull View ratingLine4,
      @NonNull View ratingLine5,
      @NonNull CustomTextView ratingStarsTextView,
      @NonNull CustomTextView ratingTextView,
      @NonNull ConstraintLayout reviewsContentConstraintLayout,
      @NonNull ConstraintLayout reviewsHeaderConstraintLayout,
      @NonNull ImageView reviewsIconImageView,
      @NonNull RecyclerView reviewsRecyclerView,
      @NonNull RelativeLayout reviewsRelativeLayout,
      @NonNull CustomTextView reviewsTitleTextView,
      @NonNull CustomTextView rightNumberOfReviewsTitleTextView,
      @NonNull CustomTextView titleTextView,
      @NonNull ViewPager viewPager,
      @NonNull CustomButton writeReviewCustomButton) {
    this.rootView = rootView;
    this.allTextView = allTextView;
    this.backgroundLine = backgroundLine;
    this.leftNumberOfReviewsTitleTextView = leftNumberOfReviewsTitleTextView;
    this.pageIndicatorView = pageIndicatorView;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.ratingBar5 = ratingBar5;
    this.ratingLine1 = ratingLine1;
    this.ratingLine2 = ratingLine2;
    this.ratingLine3 = ratingLine3;
    this.ratingLine4 = ratingLine4;
    this.ratingLine5 = ratingLine5;
    this.ratingStarsTextView = ratingStarsTextView;
    this.ratingTextView = ratingTextView;
    this.reviewsContentConstraintLayout = reviewsContentConstraintLayout;
    this.reviewsHeaderConstraintLayout = reviewsHeaderConstraintLayout;
    this.reviewsIconImageView = reviewsIconImageView;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.reviewsRelativeLayout = reviewsRelativeLayout;
    this.reviewsTitleTextView = reviewsTitleTextView;
    this.rightNumberOfReviewsTitleTextView = rightNumberOfReviewsTitleTextView;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
    this.writeReviewCustomButton = writeReviewCustomButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, the inflater cannot turn the layout_
   * attributes on the layout's root into LayoutParams, so the caller must supply those when adding
   * the view somewhere.
   */
  @NonNull
  public static ViewProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so it can build matching LayoutParams for the root.
   * attachToParent is still given to it as false, and the view is added here instead, before
   * binding. attachToParent true with a null parent fails in addView with a NullPointerException.
   */
  @NonNull
  public static ViewProductReviewsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning a partial binding. The message names the
   * first required id, in the order below, that has no matching descendant.
   */
  @NonNull
  public static ViewProductReviewsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // holds the id that failed.
    int id;
    missingId: {
      id = R.id.allTextView;
      // The lookup's generic return type is taken from the variable it is assigned to. A view that
      // has this id but a different class fails here with ClassCastException, not with the
      // missing-view message.
      CustomTextView allTextView = ViewBindings.findChildViewById(rootView, id);
      if (allTextView == null) {
        break missingId;
      }

      id = R.id.backgroundLine;
      View backgroundLine = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLine == null) {
        break missingId;
      }

      id = R.id.leftNumberOfReviewsTitleTextView;
      CustomTextView leftNumberOfReviewsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftNumberOfReviewsTitleTextView == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      SimpleRatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      SimpleRatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      SimpleRatingBar ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.ratingBar4;
      SimpleRatingBar ratingBar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar4 == null) {
        break missingId;
      }

      id = R.id.ratingBar5;
      SimpleRatingBar ratingBar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar5 == null) {
        break missingId;
      }

      id = R.id.ratingLine1;
      View ratingLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine1 == null) {
        break missingId;
      }

      id = R.id.ratingLine2;
      View ratingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine2 == null) {
        break missingId;
      }

      id = R.id.ratingLine3;
      View ratingLine3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine3 == null) {
        break missingId;
      }

      id = R.id.ratingLine4;
      View ratingLine4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine4 == null) {
        break missingId;
      }

      id = R.id.ratingLine5;
      View ratingLine5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine5 == null) {
        break missingId;
      }

      id = R.id.ratingStarsTextView;
      CustomTextView ratingStarsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarsTextView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      CustomTextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.reviewsContentConstraintLayout;
      ConstraintLayout reviewsContentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsContentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.reviewsHeaderConstraintLayout;
      ConstraintLayout reviewsHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsHeaderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.reviewsIconImageView;
      ImageView reviewsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsIconImageView == null) {
        break missingId;
      }

      id = R.id.reviewsRecyclerView;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      RelativeLayout reviewsRelativeLayout = (RelativeLayout) rootView;

      id = R.id.reviewsTitleTextView;
      CustomTextView reviewsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitleTextView == null) {
        break missingId;
      }

      id = R.id.rightNumberOfReviewsTitleTextView;
      CustomTextView rightNumberOfReviewsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightNumberOfReviewsTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.writeReviewCustomButton;
      CustomButton writeReviewCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewCustomButton == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed.
      return new ViewProductReviewsBinding((RelativeLayout) rootView, allTextView, backgroundLine,
          leftNumberOfReviewsTitleTextView, pageIndicatorView, ratingBar1, ratingBar2, ratingBar3,
          ratingBar4, ratingBar5, ratingLine1, ratingLine2, ratingLine3, ratingLine4, ratingLine5,
          ratingStarsTextView, ratingTextView, reviewsContentConstraintLayout,
          reviewsHeaderConstraintLayout, reviewsIconImageView, reviewsRecyclerView,
          reviewsRelativeLayout, reviewsTitleTextView, rightNumberOfReviewsTitleTextView,
          titleTextView, viewPager, writeReviewCustomButton);
    }
    // Example: if ratingBar3 is absent, the break after its lookup leaves id equal to
    // R.id.ratingBar3. getResourceName then gives a name of the form package:id/ratingBar3, and
    // the exception message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
