/*
 * Shows one related product in a cart list and turns a tap into an action chosen by the cart
 * configuration. The constructor inflates the layout and reads the related-products type once.
 * bind() then fills the image, name, price and discount flag from the model. For replacement
 * products a tap posts a select or deselect event on the default EventBus. For package offers a
 * tap opens product details, passing the matching product from the current cart if one is found.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.enumeration.RelatedProductsType
import hu.brarodor.android.loginetwebshop.event.cart.ReplacementProductDeselectedEvent
import hu.brarodor.android.loginetwebshop.event.cart.ReplacementProductSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.RelatedProductItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemRelatedProductBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import org.greenrobot.eventbus.EventBus

class RelatedProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read once when the view is created, so every later bind() on this instance uses the same
     * branch even if the configuration changes.
     */
    private val relatedProductType = ConfigurationManager.getCartConfiguration().relatedProductsType
    private val binding = ListItemRelatedProductBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set at the start of bind(); initDiscountFlagImageView reads it, so calling that before
     * bind() throws.
     */
    private lateinit var model: RelatedProductItemModel

    /**
     * Each call replaces the click listener, so a recycled view always acts on the model it was
     * last bound with.
     */
    fun bind(model: RelatedProductItemModel) {

        this.model = model

        // The spinner stays visible until one of the Glide callbacks below hides it.
        binding.productImageProgressBar?.visible()
        GlideApp.with(this)
                .load(model.imageUrl)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on and show default_image in the image view.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        binding.productImageProgressBar?.gone()
                        return false
                    }

                    // Returning false lets Glide put the loaded drawable into the target as usual.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.productImageProgressBar?.gone()
                        return false
                    }
                })
                .into(binding.productImageImageView)
        binding.productNameTextView?.text = model.productName
        binding.productPriceTextView?.text = model.productPrice

        // Must run after this.model is assigned above.
        initDiscountFlagImageView()

        when (relatedProductType) {
            RelatedProductsType.REPLACEMENT_PRODUCTS -> {
                // Comparing with true makes a null isChosen count as not chosen.
                if (model.isChosen == true) {
                    binding.selectedFlagConstraintLayout.visible()
                } else {
                    binding.selectedFlagConstraintLayout.gone()
                }

                // The view never toggles the selected flag itself; it changes only when bind() is
                // called again with an updated model.
                setOnClickListener {

                    if (model.isChosen == true) {
                        EventBus.getDefault().post(
                                ReplacementProductDeselectedEvent(
                                        cartItemVariantId = model.cartItemVariantId,
                                        replacementProductVariantId = model.relatedProductVariantId
                                )
                        )
                    } else {
                        EventBus.getDefault().post(
                                ReplacementProductSelectedEvent(
                                        cartItemVariantId = model.cartItemVariantId,
                                        replacementProductVariantId = model.relatedProductVariantId,
                                        productName = model.productName
                                )
                        )
                    }

                }
            }

            // The selected flag is hidden here because package offers have no selection state.
            RelatedProductsType.PACKAGE_OFFERS -> {
                binding.selectedFlagConstraintLayout.gone()
                setOnClickListener {
                    NavigationManager.navigateToProductDetails(
                            itemId = model.itemId,
                            selectedVariantId = model.cartItemVariantId,
                            product = getProduct(model.itemId)
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * Looks up the current value of the cart repository and returns the first cart item whose
     * itemId matches, or null if no cart is loaded or nothing matches.
     */
    private fun getProduct(itemId: String): Product? {
        val cart = RepositoryFactory.getCartRepository().getCart().value
        return cart?.items?.find { it.item.itemId == itemId }?.item
    }

    /**
     * Shows the discount flag and binds it to the discount model only for discounted products, and
     * hides it otherwise.
     */
    private fun initDiscountFlagImageView() {
        if (model.isDiscounted) {
            binding.discountedFlagView?.visible()
            binding.discountedFlagView?.bind(model.discountModel)
        } else {
            binding.discountedFlagView?.gone()
        }
    }
}
