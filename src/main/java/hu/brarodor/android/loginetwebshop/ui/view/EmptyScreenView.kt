/*
 * A custom view for empty screens that reads a title, description, icon, a latest-products button
 * flag and a product collection type from XML attributes, and shows or hides each child to match.
 * The property setters toggle visibility as well as content, so init calls them only when the
 * attribute is present. After construction, bind must be called with a fragment: it makes the
 * button open discounts and, depending on productCollectionType, fills the carousel with recently
 * viewed or random products from that fragment's CarouselViewModel.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionLogicType
import hu.brarodor.android.loginetwebshop.enumeration.CarouselItemType
import hu.brarodor.android.loginetwebshop.model.DiscountData
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewEmptyScreenBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.carousel.CarouselView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.carousel.CarouselViewModel

/**
 * View for the empty Screen use. The view contains an image, a title TextView and a description TextView.
 * The image is set from the "icon" attribute, the title and description from their appropriate attributes.
 */

class EmptyScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseView(context, attrs, defStyle) {

    var icon: Drawable? = null
        set(value) {
            if(value != null){
                //HIDE THE IMAGE IF THE DRAWABLE IS NULL
                binding.iconImageView?.visible()
                binding.iconImageView?.setImageDrawable(value)
            }
            else binding.iconImageView?.gone()
            field = value
        }
    /**
     * Holds one of the ProductCollectionType integers and is only read in bind. A value other than
     * 0, 1 or 2 matches no branch there, so the carousel keeps its visibility from the layout.
     */
    var productCollectionType: Int = ProductCollectionType.GONE.type

    var title: String = ""
        set(value) {
            //shows the view if the string is not empty
            if (value.isNotEmpty()) {
                binding.titleTextView?.visible()
                binding.titleTextView?.text = value
            }
            else binding.titleTextView?.gone()
            field = value
        }

    var description: String = ""
        set(value) {
            //Hides the view if it has no text
            if (value.isNotEmpty()) {
                binding.descriptionTextView?.visible()
                binding.descriptionTextView?.text = value
            }
            else binding.descriptionTextView?.gone()
            field = value
        }

    private lateinit var binding: ViewEmptyScreenBinding

    /**
     * Has no initial value, so Kotlin requires the assignment in init.
     */
    var latestProductsButtonVisible: Boolean

    init {
        // Must run before any setter below, because each setter uses the lateinit binding and
        // would throw if it were still unassigned.
        binding = ViewEmptyScreenBinding.inflate(LayoutInflater.from(context), this, true)
        val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyScreenView, 0, 0)

        // Checking hasValue means a missing attribute never calls the setter. The matching child
        // then keeps its visibility from the layout instead of being hidden.
        if (attr.hasValue(R.styleable.EmptyScreenView_title)) {
            title = attr.getString(R.styleable.EmptyScreenView_title) ?: ""
        }
        if (attr.hasValue(R.styleable.EmptyScreenView_description)) {
            description = attr.getString(R.styleable.EmptyScreenView_description) ?: ""
        }
        if (attr.hasValue(R.styleable.EmptyScreenView_icon)) {
            icon = attr.getDrawable(R.styleable.EmptyScreenView_icon)
        }
        latestProductsButtonVisible = attr.getBoolean(R.styleable.EmptyScreenView_latestProductsButton, false)
        productCollectionType = attr.getInt(
            R.styleable.EmptyScreenView_productCollection,
            ProductCollectionType.GONE.type
        )
        // Recycling releases the TypedArray, so every read from attr must come before this line.
        attr.recycle()

        // Visibility is fixed once here. Changing latestProductsButtonVisible later does not
        // update the button.
        if (latestProductsButtonVisible)
            binding.latestProductsButton.visible()
        else
            binding.latestProductsButton.gone()
    }

    /**
     * Assigning productCollectionType after this call has no effect until bind runs again.
     */
    fun bind(fragment: Fragment) {
        binding.latestProductsButton.setOnClickListener {
            NavigationManager.navigateToDiscounts(
                DiscountData(
                    RepositoryFactory.productRepository.getRootCategoryId(), resources.getString(
                        R.string.discounts
                    )
                )
            )
        }

        // The view model is scoped to the fragment, so every view bound to the same fragment gets
        // the same CarouselViewModel instance.
        val viewModel =
            ViewModelProviders.of(fragment)[CarouselViewModel::class.java]

        // For example, an attribute value of 2 selects RECOMMENDED and loads the carousel with
        // random suggestions in vertical cells.
        when (productCollectionType) {
            ProductCollectionType.GONE.type -> binding.productCollectionView?.gone()
            ProductCollectionType.RECENTLY.type -> {
                binding.productCollectionView?.visible()
                val data = CarouselModel(
                    viewModel = viewModel,
                    clientData = ProductListClientData(
                        suggestionLogicType = SuggestionLogicType.recently_viewed
                    ),
                    cellType = CarouselItemType.VERTICAL
                )
                binding.productCollectionView?.bind(data)
            }
            ProductCollectionType.RECOMMENDED.type -> {
                binding.productCollectionView?.visible()
                val data = CarouselModel(
                    viewModel = viewModel,
                    clientData = ProductListClientData(
                        suggestionLogicType = SuggestionLogicType.random
                    ),
                    cellType = CarouselItemType.VERTICAL
                )
                binding.productCollectionView?.bind(data)
            }
        }
    }

    /**
     * The integer values must match those set by the productCollection XML attribute, since bind
     * compares type against the stored Int.
     */
    enum class ProductCollectionType(val type: Int) {
        GONE(0), RECENTLY(1), RECOMMENDED(2)
    }
}
