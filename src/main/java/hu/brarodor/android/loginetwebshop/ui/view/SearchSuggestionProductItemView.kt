/*
 * Fills one product suggestion row from a SearchSuggestionProductItemModel. bind starts an image
 * load whose listener hides the progress bar when the load ends either way, bolds the typed text
 * inside the product name, shows or hides each price line and sets a tap action that posts the
 * product id. Apart from its binding the view keeps no state, so binding a recycled row again
 * overwrites each part that bind sets.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.Typeface.BOLD
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.event.suggestion.SuggestedProductSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.SearchSuggestionProductItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSearchSuggestionProductItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import org.greenrobot.eventbus.EventBus

/**
 * Product row of the search suggestions: image, name with the typed text in bold, and prices. A
 * tap opens the product.
 */
class SearchSuggestionProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(
    context, attrs, defStyle
) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's children during
     * construction.
     */
    private val binding: ViewSearchSuggestionProductItemBinding =
        ViewSearchSuggestionProductItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: SearchSuggestionProductItemModel) {
        // Shown again on every bind, so a recycled row shows the spinner until the new image's
        // listener hides it.
        binding.suggestedProductProgressBar.visible()
        // The progress bar goes away whether the image loaded or the default image is shown.
        GlideApp.with(this)
            .load(model.imageUrl)
            .error(R.drawable.default_image)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, dataModel: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.suggestedProductProgressBar.gone()
                    // Returning false leaves the failure to Glide's own handling, which puts the
                    // error drawable into the image view.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, dataModel: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.suggestedProductProgressBar.gone()
                    // Returning false lets Glide set the loaded drawable into the target as usual.
                    return false
                }
            })
            .into(binding.suggestedProductImageView)

        // Case-insensitive match, and only the first occurrence is bolded, as in the text
        // suggestions.
        val spannable = SpannableString(model.name)
        // Example: name "Vitamin C 500" with suggestion "c 5" lowercases to "vitamin c 500", where
        // indexOf gives 8. An empty suggestion is mapped to -1 so that no empty span is set at
        // index 0.
        val indexOfBold = if (model.suggestion.isEmpty()) -1 else model.name.lowercase().indexOf(model.suggestion.lowercase())
        if (indexOfBold != -1) {
            // The span runs from the match start over the suggestion's length, so with the example
            // above characters 8 to 10 ("C 5") are bold.
            spannable.setSpan(StyleSpan(BOLD), indexOfBold, indexOfBold + model.suggestion.length, 0)
        }
        binding.suggestedProductNameTextView.text = spannable

        // A missing price hides its line rather than showing it empty.
        model.price?.let {
            binding.suggestedProductItemPriceTextView.text = it
            binding.suggestedProductItemPriceTextView.visible()
        } ?: binding.suggestedProductItemPriceTextView.gone()
        // The unit price line follows the same rule as the price line.
        model.pricePerUnit?.let {
            binding.suggestedProductItemPricePerUitTextView.text = it
            binding.suggestedProductItemPricePerUitTextView.visible()
        } ?: binding.suggestedProductItemPricePerUitTextView.gone()

        binding.rootConstraintLayout.setOnClickListener {
            // The listener captures this bind's model, so a later bind replaces it with the new
            // item id.
            EventBus.getDefault().post(SuggestedProductSelectedEvent(model.itemId))
        }
    }
}
