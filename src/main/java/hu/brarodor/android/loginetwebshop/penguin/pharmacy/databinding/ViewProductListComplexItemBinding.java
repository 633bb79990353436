/*
 * Wraps one inflated complex product list item, a RelativeLayout whose children cover cart
 * controls and indicators, several prices, discount and package offer markers, a status message,
 * dividers and a unit switcher, and exposes each as a final field. inflate inflates the item
 * layout and passes its root to bind, and bind can also be called on a view inflated elsewhere.
 * bind resolves twenty-eight child views by ID in a fixed order, then builds the object through
 * the private constructor, so a returned binding never holds a null field. The first child not
 * found stops the lookup and raises a NullPointerException naming that ID.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.AddToCartButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView;

/**
 * The layout used by complex product list items.
 */
public final class ViewProductListComplexItemBinding implements ViewBinding {
    // view_product_list_complex_item.xml

    /**
     * Add to cart button.
     */
    public final AddToCartButton addToCartButton;

    /**
     * Product added to cart image indicator.
     */
    public final ImageView addedToCartImageView;

    /**
     * Product added to cart indicator label.
     */
    public final CustomTextView addedToCartTextView;

    /**
     * Container of the cell content.
     */
    public final ConstraintLayout cellContainerConstraintLayout;

    /**
     * Button for quantity in-/decreasing.
     */
    public final ImageButton decreaseImageButton;

    /**
     * Discount value.
     */
    public final CustomTextView discountTextView;

    /**
     * Discounted flag indicator.
     */
    public final DiscountedFlagView discountedFlagView;

    /**
     * Divider on the bottom side.
     */
    public final View dividerBottom;

    /**
     * Divider in the center.
     */
    public final View dividerHalf;

    /**
     * Container of product flag indicators.
     */
    public final LinearLayout flagsLinearLayout;

    /**
     * Layout guideline.
     */
    public final Guideline guideline;

    /**
     * Button for quantity in-/decreasing.
     */
    public final ImageButton increaseImageButton;

    /**
     * Image representing "More" actions.
     */
    public final ImageView moreImageView;

    /**
     * Not available button.
     */
    public final CustomButton notAvailableButton;

    /**
     * Old product price.
     */
    public final CustomTextView oldProductPriceTextView;

    /**
     * Package offer indicator image view.
     */
    public final ImageView packageOfferIndicatorImageView;

    /**
     * Additional product price.
     */
    public final CustomTextView productAdditionalPriceTextView;

    /**
     * Product image progress bar.
     */
    public final ProgressBar productImageProgressBar;

    /**
     * Product image.
     */
    public final ImageView productImageView;

    /**
     * Product name.
     */
    public final CustomTextView productNameTextView;

    /**
     * Price per unit.
     */
    public final CustomTextView productPricePerUnitTextView;

    /**
     * Product price.
     */
    public final CustomTextView productPriceTextView;

    /**
     * Product quantity indicator.
     */
    public final CustomTextView productQuantityTextView;

    /**
     * Root layout of the item.
     */
    public final RelativeLayout rootRelativeLayout;

    /**
     * Status symbol image view.
     */
    public final ImageView statusImageView;

    /**
     * Status indicator area.
     */
    public final RelativeLayout statusRelativeLayout;

    /**
     * Status message label.
     */
    public final CustomTextView statusTextView;

    /**
     * The container of the top section.
     */
    public final ConstraintLayout topContainerConstraintLayout;

    /**
     * Units switcher.
     */
    public final ProductUnitSwitcherView unitSwitcher;

    /**
     * Holds the same object as rootRelativeLayout, since bind passes the cast root into both
     * parameters; it is the value getRoot returns and is not exposed as a public field.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so every instance comes from bind after all twenty-eight lookups succeeded; callers
     * cannot build a binding with null or mismatched views.
     */
    private ViewProductListComplexItemBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final AddToCartButton addToCartButton,
            @NonNull final ImageView addedToCartImageView,
            @NonNull final CustomTextView addedToCartTextView,
            @NonNull final ConstraintLayout cellContainerConstraintLayout,
            @NonNull final ImageButton decreaseImageButton,
            @NonNull final CustomTextView discountTextView,
            @NonNull final DiscountedFlagView discountedFlagView,
            @NonNull final View dividerBottom,
            @NonNull final View dividerHalf,
            @NonNull final LinearLayout flagsLinearLayout,
            @NonNull final Guideline guideline,
            @NonNull final ImageButton increaseImageButton,
            @NonNull final ImageView moreImageView,
            @NonNull final CustomButton notAvailableButton,
            @NonNull final CustomTextView oldProductPriceTextView,
            @NonNull final ImageView packageOfferIndicatorImageView,
            @NonNull final CustomTextView productAdditionalPriceTextView,
            @NonNull final ProgressBar productImageProgressBar,
            @NonNull final ImageView productImageView,
            @NonNull final CustomTextView productNameTextView,
            @NonNull final CustomTextView productPricePerUnitTextView,
            @NonNull final CustomTextView productPriceTextView,
            @NonNull final CustomTextView productQuantityTextView,
            @NonNull final RelativeLayout rootRelativeLayout,
            @NonNull final ImageView statusImageView,
            @NonNull final RelativeLayout statusRelativeLayout,
            @NonNull final CustomTextView statusTextView,
            @NonNull final ConstraintLayout topContainerConstraintLayout,
            @NonNull final ProductUnitSwitcherView unitSwitcher) {
        // Assignments mirror the parameter list one to one; each final field is set exactly once
        // here and never changes for the life of the binding.
        this.rootView = rootView;
        this.addToCartButton = addToCartButton;
        this.addedToCartImageView = addedToCartImageView;
        this.addedToCartTextView = addedToCartTextView;
        this.cellContainerConstraintLayout = cellContainerConstraintLayout;
        this.decreaseImageButton = decreaseImageButton;
        this.discountTextView = discountTextView;
        this.discountedFlagView = discountedFlagView;
        this.dividerBottom = dividerBottom;
        this.dividerHalf = dividerHalf;
        this.flagsLinearLayout = flagsLinearLayout;
        this.guideline = guideline;
        this.increaseImageButton = increaseImageButton;
        this.moreImageView = moreImageView;
        this.notAvailableButton = notAvailableButton;
        this.oldProductPriceTextView = oldProductPriceTextView;
        this.packageOfferIndicatorImageView = packageOfferIndicatorImageView;
        this.productAdditionalPriceTextView = productAdditionalPriceTextView;
        this.productImageProgressBar = productImageProgressBar;
        this.productImageView = productImageView;
        this.productNameTextView = productNameTextView;
        this.productPricePerUnitTextView = productPricePerUnitTextView;
        this.productPriceTextView = productPriceTextView;
        this.productQuantityTextView = productQuantityTextView;
        this.rootRelativeLayout = rootRelativeLayout;
        this.statusImageView = statusImageView;
        this.statusRelativeLayout = statusRelativeLayout;
        this.statusTextView = statusTextView;
        this.topContainerConstraintLayout = topContainerConstraintLayout;
        this.unitSwitcher = unitSwitcher;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the top view of the item, the same view that was passed to bind, which the
        // caller adds to a list or container.
        return rootView;
    }

    @NonNull
    public static ViewProductListComplexItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no layout parameters
        // from a container until some caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the necessary binding variable.
     *
     * @param inflater       the inflater to inflate the layout resource
     * @param parent         the parent view
     * @param attachToParent if we need to attach the inflated view to parent
     * @return the inflated view binding variable
     */
    @NonNull
    public static ViewProductListComplexItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is always false here; the parent, when given, only supplies layout
        // parameters for the root, and attaching is handled separately below.
        View root = inflater.inflate(R.layout.view_product_list_complex_item, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from the same root whether or not it was attached, so the fields
        // and getRoot do not depend on the attach choice.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout that contains every ID below among its descendants;
     * findChildViewById searches the children of rootView and does not match rootView itself,
     * returning null when no view has the ID.
     */
    @NonNull
    public static ViewProductListComplexItemBinding bind(@NonNull View rootView) {
        // Declared outside the block and updated before each lookup, so on failure it still holds
        // the ID of the view that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error lines below it; the
        // block can end normally only through its return statement.
        missingId:
        {
            // Lookups run in this fixed sequence; the order matters only on failure, since it
            // decides which missing ID is reported first.
            id = R.id.addToCartButton;
            AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
            if (addToCartButton == null) {
                break missingId;
            }

            id = R.id.addedToCartImageView;
            ImageView addedToCartImageView = ViewBindings.findChildViewById(rootView, id);
            if (addedToCartImageView == null) {
                break missingId;
            }

            id = R.id.addedToCartTextView;
            CustomTextView addedToCartTextView = ViewBindings.findChildViewById(rootView, id);
            if (addedToCartTextView == null) {
                break missingId;
            }

            id = R.id.cellContainerConstraintLayout;
            ConstraintLayout cellContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (cellContainerConstraintLayout == null) {
                break missingId;
            }

            id = R.id.decreaseImageButton;
            ImageButton decreaseImageButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseImageButton == null) {
                break missingId;
            }

            id = R.id.discountTextView;
            CustomTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
            if (discountTextView == null) {
                break missingId;
            }

            id = R.id.discountedFlagView;
            DiscountedFlagView discountedFlagView = ViewBindings.findChildViewById(rootView, id);
            if (discountedFlagView == null) {
                break missingId;
            }

            // The dividers are bound as plain View, so the lookup accepts any view class for these
            // IDs, while the typed lookups around them throw ClassCastException if the view found
            // has a different class.
            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.dividerHalf;
            View dividerHalf = ViewBindings.findChildViewById(rootView, id);
            if (dividerHalf == null) {
                break missingId;
            }

            id = R.id.flagsLinearLayout;
            LinearLayout flagsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (flagsLinearLayout == null) {
                break missingId;
            }

            // The Guideline is found by ID like any other view, so the layout must contain it for
            // binding to succeed even though it is a layout helper.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.increaseImageButton;
            ImageButton increaseImageButton = ViewBindings.findChildViewById(rootView, id);
            if (increaseImageButton == null) {
                break missingId;
            }

            id = R.id.moreImageView;
            ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
            if (moreImageView == null) {
                break missingId;
            }

            id = R.id.notAvailableButton;
            CustomButton notAvailableButton = ViewBindings.findChildViewById(rootView, id);
            if (notAvailableButton == null) {
                break missingId;
            }

            id = R.id.oldProductPriceTextView;
            CustomTextView oldProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (oldProductPriceTextView == null) {
                break missingId;
            }

            id = R.id.packageOfferIndicatorImageView;
            ImageView packageOfferIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
            if (packageOfferIndicatorImageView == null) {
                break missingId;
            }

            id = R.id.productAdditionalPriceTextView;
            CustomTextView productAdditionalPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (productAdditionalPriceTextView == null) {
                break missingId;
            }

            id = R.id.productImageProgressBar;
            ProgressBar productImageProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (productImageProgressBar == null) {
                break missingId;
            }

            id = R.id.productImageView;
            ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
            if (productImageView == null) {
                break missingId;
            }

            id = R.id.productNameTextView;
            CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (productNameTextView == null) {
                break missingId;
            }

            id = R.id.productPricePerUnitTextView;
            CustomTextView productPricePerUnitTextView = ViewBindings.findChildViewById(rootView, id);
            if (productPricePerUnitTextView == null) {
                break missingId;
            }

            id = R.id.productPriceTextView;
            CustomTextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (productPriceTextView == null) {
                break missingId;
            }

            id = R.id.productQuantityTextView;
            CustomTextView productQuantityTextView = ViewBindings.findChildViewById(rootView, id);
            if (productQuantityTextView == null) {
                break missingId;
            }

            // The root is not looked up by ID; it is cast directly and becomes rootRelativeLayout,
            // and a root of another type throws ClassCastException here, before the status and
            // unit switcher lookups run.
            RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

            id = R.id.statusImageView;
            ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusImageView == null) {
                break missingId;
            }

            id = R.id.statusRelativeLayout;
            // Unlike the root, this RelativeLayout is a nested child and is found by ID with the
            // same null check as the others.
            RelativeLayout statusRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusRelativeLayout == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            CustomTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.topContainerConstraintLayout;
            ConstraintLayout topContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (topContainerConstraintLayout == null) {
                break missingId;
            }

            // Last lookup; once unitSwitcher is found, all twenty-eight children are known to be
            // non-null and the constructor can run.
            id = R.id.unitSwitcher;
            ProductUnitSwitcherView unitSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (unitSwitcher == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly, since many
            // parameters share a type and a swap would still compile; the root appears twice, as
            // rootView and as rootRelativeLayout.
            return new ViewProductListComplexItemBinding(
                    (RelativeLayout) rootView,
                    addToCartButton,
                    addedToCartImageView,
                    addedToCartTextView,
                    cellContainerConstraintLayout,
                    decreaseImageButton,
                    discountTextView,
                    discountedFlagView,
                    dividerBottom,
                    dividerHalf,
                    flagsLinearLayout,
                    guideline,
                    increaseImageButton,
                    moreImageView,
                    notAvailableButton,
                    oldProductPriceTextView,
                    packageOfferIndicatorImageView,
                    productAdditionalPriceTextView,
                    productImageProgressBar,
                    productImageView,
                    productNameTextView,
                    productPricePerUnitTextView,
                    productPriceTextView,
                    productQuantityTextView,
                    rootRelativeLayout,
                    statusImageView,
                    statusRelativeLayout,
                    statusTextView,
                    topContainerConstraintLayout,
                    unitSwitcher);
        }
        // Example: if every view through productPriceTextView is found but productQuantityTextView
        // is absent, id is R.id.productQuantityTextView and getResourceName returns its full name
        // in the package:id/productQuantityTextView form.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID in lookup order is reported, even if more are absent, and it
        // is raised as NullPointerException rather than a dedicated exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId));
    }
}
