/*
 * Displays one name/value row of a summary, styled by the model's highlight type. The constructor
 * snapshots the layout's default text colors and background. Each bind restores those before
 * applying a style, so a reused row does not keep a previous row's colors.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import hu.brarodor.android.loginetwebshop.enumeration.FontType
import hu.brarodor.android.loginetwebshop.enumeration.SummaryViewHighlightType
import hu.brarodor.android.loginetwebshop.model.itemModel.SummaryItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemSummaryBinding

class SummaryItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0) :
    BaseView(context, attributeSet, defaultStyle) {

    private val binding: ListItemSummaryBinding =
        ListItemSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured once at construction, before any bind has changed the colors. It is null only when
     * the text view is absent from the binding.
     */
    private val defaultNameTextColors = binding.nameTextView?.textColors
    private val defaultValueTextColors = binding.valueTextView?.textColors
    /**
     * The constantState is kept rather than the drawable itself, so each bind can build a fresh
     * copy. A layout with no background leaves this null.
     */
    private val defaultBackgroundState = binding.rootConstraintLayout?.background?.constantState

    fun bind(model: SummaryItemModel) {
        binding.let {
            // Every branch sets both fonts and the value text size. Only BOLD_COLORED and
            // TOTAL_PRICE set text colors, and only TOTAL_PRICE sets the row background.
            // Colors and background are first restored to the layout defaults.
            defaultNameTextColors?.let { colors -> it.nameTextView?.setTextColor(colors) }
            defaultValueTextColors?.let { colors -> it.valueTextView?.setTextColor(colors) }
            // newDrawable builds an unshared copy. If no default exists, the background is set to
            // null, which still removes a TOTAL_PRICE color left by an earlier bind.
            it.rootConstraintLayout?.background = defaultBackgroundState?.newDrawable()
            when (model.summaryViewHighlightType) {
                SummaryViewHighlightType.BOLD -> {
                    it.nameTextView?.setFont(FontType.BOLD)
                    it.valueTextView?.setFont(FontType.BOLD)
                    // getDimension already returns pixels, so the size is passed with the pixel
                    // unit to avoid scaling it twice. The name text size is never changed here.
                    it.valueTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium))
                }
                SummaryViewHighlightType.BOLD_COLORED -> {
                    it.nameTextView?.setFont(FontType.BOLD)
                    it.valueTextView?.setFont(FontType.BOLD)
                    it.valueTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium))
                    it.nameTextView?.setTextColor(ContextCompat.getColor(context, R.color.colorLoyaltyPoints))
                    it.valueTextView?.setTextColor(ContextCompat.getColor(context, R.color.colorLoyaltyPoints))
                }
                SummaryViewHighlightType.TOTAL_PRICE -> {
                    it.nameTextView?.setFont(FontType.BOLD)
                    it.valueTextView?.setFont(FontType.BOLD)
                    it.valueTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium))
                    it.nameTextView?.setTextColor(ContextCompat.getColor(context, R.color.colorSummaryTotalText))
                    it.valueTextView?.setTextColor(ContextCompat.getColor(context, R.color.colorSummaryTotalText))
                    it.rootConstraintLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSummaryTotalBackground))
                }
                else -> {
                    // Any other highlight type gets the regular font and normal size. For example,
                    // a row bound as TOTAL_PRICE and then reused with this type gets its default
                    // colors and background back from the reset above.
                    it.nameTextView?.setFont(FontType.BOOK)
                    it.valueTextView?.setFont(FontType.BOOK)
                    it.valueTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_normal))
                }
            }
            // Text is set after styling, and both name and value are assigned on every bind.
            it.nameTextView?.text = model.name
            it.valueTextView?.text = model.value
        }
    }
}
