/*
 * Collects the settings for a title bar view into one object whose properties are read-only once
 * created: its type, icon resource ids, texts, flags, and click listeners for icons, text and the
 * search container. Callers create a TitleBarBuilder with the required type, chain the setters
 * they need, then call build(), which hands the builder to the private constructor. The init block
 * copies every builder value into the model once. Anything never set keeps the builder default: 0
 * for resource ids, null for texts and listeners, false for flags.
 */
package hu.brarodor.android.loginetwebshop.model

import android.view.View

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType

/**
 * Model object for storing all the variables that are set to the titlebar view items.
 */
class TitleBarModel private constructor(builder: TitleBarBuilder) {
    /**
     * Declared nullable, yet the builder's constructor takes a non-null TitleBarType, so every
     * model built through the builder holds a non-null value here.
     */
    val titleBarType: TitleBarType?
    val leftSideIconRes: Int
    val titleText: String?
    val secondRightSideIconRes: Int
    val firstRightSideIconRes: Int
    /**
     * Unlike titleText, this can be set back to null through its builder method, because that
     * setter accepts String?.
     */
    val rightSideText: String?
    val isPseudoSearch: Boolean
    val isLogoVisible: Boolean
    /**
     * Filled from the builder's showKeyboard; likewise isResetSearchField comes from
     * resetSearchField, so the names differ between builder and model for these two flags.
     */
    val isShowKeyboard: Boolean
    val isResetSearchField: Boolean
    /**
     * Listeners are stored as the same instances handed to the builder, not copies; null means
     * none was set.
     */
    val leftSideIconClickListener: View.OnClickListener?
    val secondRightSideIconClickListener: View.OnClickListener?
    val firstRightSideIconClickListeners: View.OnClickListener?
    val rightSideTextClickListeners: View.OnClickListener?
    val searchFirstRightSideIconRes: Int
    /**
     * Kept apart from firstRightSideIconRes and secondRightSideIconRes, so setting one pair of
     * icon ids leaves the other pair at its default 0.
     */
    val searchSecondRightSideIconRes: Int
    val searchContainerClickListener: View.OnClickListener?
    val searchFirstRightSideIconClickListener: View.OnClickListener?
    val searchSecondRightSideIconClickListener: View.OnClickListener?

    init {
        // Each property is assigned once from the matching builder field; the assignments are
        // independent, so their order has no effect.
        this.titleBarType = builder.titleBarType
        this.leftSideIconRes = builder.leftSideIconRes
        this.titleText = builder.titleText
        this.secondRightSideIconRes = builder.secondRightSideIconRes
        this.firstRightSideIconRes = builder.firstRightSideIconRes
        this.rightSideText = builder.rightSideText
        this.isLogoVisible = builder.isLogoVisible
        this.isPseudoSearch = builder.isPseudoSearch
        this.isShowKeyboard = builder.showKeyboard
        this.leftSideIconClickListener = builder.leftSideIconClickListener
        this.isResetSearchField = builder.resetSearchField
        this.secondRightSideIconClickListener = builder.secondRightSideIconClickListener
        this.firstRightSideIconClickListeners = builder.firstRightSideIconClickListeners
        this.rightSideTextClickListeners = builder.rightSideTextClickListeners
        this.searchFirstRightSideIconRes = builder.searchFirstRightSideIconRes
        this.searchSecondRightSideIconRes = builder.searchSecondRightSideIconRes
        this.searchContainerClickListener = builder.searchContainerClickListener
        this.searchFirstRightSideIconClickListener = builder.searchFirstRightSideIconClickListener
        this.searchSecondRightSideIconClickListener = builder.searchSecondRightSideIconClickListener
    }

    /**
     * The type is the only required input and cannot change after construction; the other
     * properties are public vars with defaults, so they can be assigned directly as well as
     * through the chained setters.
     */
    class TitleBarBuilder constructor(val titleBarType: TitleBarType) {
        var leftSideIconRes: Int = 0
        /**
         * Defaults to null; the titleText setter takes only a non-null String, so null can be
         * restored only by assigning this property directly.
         */
        var titleText: String? = null
        var secondRightSideIconRes: Int = 0
        var firstRightSideIconRes: Int = 0
        var rightSideText: String? = null
        var isPseudoSearch: Boolean = false
        var isLogoVisible: Boolean = false
        var showKeyboard: Boolean = false
        var resetSearchField: Boolean = false
        var leftSideIconClickListener: View.OnClickListener? = null
        var secondRightSideIconClickListener: View.OnClickListener? = null
        var firstRightSideIconClickListeners: View.OnClickListener? = null
        var rightSideTextClickListeners: View.OnClickListener? = null
        var searchFirstRightSideIconRes: Int = 0
        var searchSecondRightSideIconRes: Int = 0
        var searchContainerClickListener: View.OnClickListener? = null
        var searchFirstRightSideIconClickListener: View.OnClickListener? = null
        var searchSecondRightSideIconClickListener: View.OnClickListener? = null

        /**
         * Each setter stores its argument and returns this builder so calls chain, e.g.
         * TitleBarBuilder(type).titleText("Cart").isLogoVisible(true).build(); calling a setter
         * again overwrites the earlier value.
         */
        fun leftSideIconRes(leftSideIconRes: Int): TitleBarBuilder {
            this.leftSideIconRes = leftSideIconRes
            return this
        }

        fun titleText(titleText: String): TitleBarBuilder {
            this.titleText = titleText
            return this
        }

        fun secondRightSideIconRes(secondRightSideIconRes: Int): TitleBarBuilder {
            this.secondRightSideIconRes = secondRightSideIconRes
            return this
        }

        fun firstRightSideIconRes(firstRightSideIconRes: Int): TitleBarBuilder {
            this.firstRightSideIconRes = firstRightSideIconRes
            return this
        }

        fun rightSideText(rightSideText: String?): TitleBarBuilder {
            this.rightSideText = rightSideText
            return this
        }

        /**
         * The parameter is named pseudoSearch, so the unqualified isPseudoSearch on the left
         * refers to the builder's property.
         */
        fun isPseudoSearch(pseudoSearch: Boolean): TitleBarBuilder {
            isPseudoSearch = pseudoSearch
            return this
        }

        fun isLogoVisible(isLogoVisible: Boolean): TitleBarBuilder {
            this.isLogoVisible = isLogoVisible
            return this
        }

        fun showKeyboard(showKeyboard: Boolean): TitleBarBuilder {
            this.showKeyboard = showKeyboard
            return this
        }

        /**
         * Listener setters accept only non-null listeners; one never set stays null, and no method
         * clears it back to null.
         */
        fun leftSideIconClickListener(leftSideIconClickListener: View.OnClickListener): TitleBarBuilder {
            this.leftSideIconClickListener = leftSideIconClickListener
            return this
        }

        fun secondRightSideIconClickListener(secondRightSideIconClickListener: View.OnClickListener): TitleBarBuilder {
            this.secondRightSideIconClickListener = secondRightSideIconClickListener
            return this
        }

        fun firstRightSideIconClickListeners(firstRightSideIconClickListeners: View.OnClickListener): TitleBarBuilder {
            this.firstRightSideIconClickListeners = firstRightSideIconClickListeners
            return this
        }

        fun rightSideTextClickListeners(rightSideTextClickListeners: View.OnClickListener): TitleBarBuilder {
            this.rightSideTextClickListeners = rightSideTextClickListeners
            return this
        }

        /**
         * Listener for the search-mode icons, held apart from firstRightSideIconClickListeners, so
         * setting one does not affect the other.
         */
        fun searchFirstRightSideIconClickListener(searchFirstRightSideIconClickListener: View.OnClickListener): TitleBarBuilder {
            this.searchFirstRightSideIconClickListener = searchFirstRightSideIconClickListener
            return this
        }

        fun searchSecondRightSideIconClickListener(searchSecondRightSideIconClickListener: View.OnClickListener): TitleBarBuilder {
            this.searchSecondRightSideIconClickListener = searchSecondRightSideIconClickListener
            return this
        }

        fun searchFirstRightSideIconRes(searchFirstRightSideIconRes: Int): TitleBarBuilder {
            this.searchFirstRightSideIconRes = searchFirstRightSideIconRes
            return this
        }

        fun searchSecondRightSideIconRes(searchSecondRightSideIconRes: Int): TitleBarBuilder {
            this.searchSecondRightSideIconRes = searchSecondRightSideIconRes
            return this
        }

        fun searchContainerClickListener(searchContainerClickListener: View.OnClickListener): TitleBarBuilder {
            this.searchContainerClickListener = searchContainerClickListener
            return this
        }

        /**
         * This flag becomes the model's isResetSearchField.
         */
        fun resetSearchField(resetSearchField: Boolean): TitleBarBuilder {
            this.resetSearchField = resetSearchField
            return this
        }

        /**
         * Creates a new model from the builder's current state on each call; the builder can be
         * changed or reused afterwards without affecting models already built.
         */
        fun build(): TitleBarModel {
            return TitleBarModel(this)
        }
    }
}
