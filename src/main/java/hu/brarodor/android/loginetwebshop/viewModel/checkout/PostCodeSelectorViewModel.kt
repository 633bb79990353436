/*
 * Backs postal-code selection in checkout by exposing the user's delivery addresses, the selected
 * postal code and the selected delivery time slot as LiveData derived from the profile and
 * checkout repositories, and by turning them into display data. initTransformedLiveDatas must run
 * before any of the three lateinit LiveData fields is read, or the access throws.
 * getFilteredCategories asks the product repository for the root category tree filtered by a
 * postal code and publishes it in filteredCategoriesLiveData. getAvailableCategoryItemModels can
 * then turn root category nodes into list rows.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CategoryTreeClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.coreinterface.model.SelectedDeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.model.fragmentData.PostCodeSelectorFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.AvailableCategoryItemModel
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.helpers.LocationFromPostalCodeCapable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.CartDifferenceCheckable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryMethodSelectable

class PostCodeSelectorViewModel : ViewModel(),
    LocationFromPostalCodeCapable, DeliveryMethodSelectable, CartDifferenceCheckable {
    private val profileRepository = RepositoryFactory.profileRepository
    private val checkoutRepository = RepositoryFactory.checkoutRepository
    private val productRepository = RepositoryFactory.productRepository

    /**
     * Written only when a category lookup succeeds, so a failed lookup leaves the previous tree in
     * place.
     */
    val filteredCategoriesLiveData = MutableLiveData<CategoryNode>()

    /**
     * Read from configuration once, when the view model is constructed.
     */
    var isAvailableCategoriesListVisible =
        ConfigurationManager.getGeneralCheckoutConfiguration().isAvailableCategoriesListVisible
    lateinit var fragmentData: PostCodeSelectorFragmentData

    lateinit var deliveryAddressesLiveData: LiveData<ArrayList<ShippingAddress>?>
    lateinit var selectedPostalCodeLiveData: LiveData<String?>
    lateinit var deliveryTimeSlotLiveData: LiveData<SelectedDeliveryTimeSlot?>

    /**
     * Each mapping re-runs whenever its source LiveData changes and yields null when there is no
     * user or checkout, so observers must handle null.
     */
    fun initTransformedLiveDatas() {
        deliveryAddressesLiveData = Transformations.map(profileRepository.getUserLiveDataOnly())
        { user ->
            user?.deliveryAddresses
        }
        selectedPostalCodeLiveData = Transformations.map(checkoutRepository.checkoutLiveDataOnly)
        { order ->
            order?.selectedPostalCode
        }
        deliveryTimeSlotLiveData = Transformations.map(checkoutRepository.checkoutLiveDataOnly)
        { order ->
            order?.selectedDeliveryTimeSlot
        }
    }

    /**
     * Joins day and time with a comma and a space, so day "Monday" and time "10:00-12:00" give
     * "Monday, 10:00-12:00".
     */
    fun getSelectedTimeFrameText(selectedDeliveryTimeSlot: SelectedDeliveryTimeSlot): String {
        var result = selectedDeliveryTimeSlot.getDeliveryDay() + ", "
        result += selectedDeliveryTimeSlot.getDeliveryTime()
        return result
    }

    /**
     * Removes duplicate ZIP codes through a HashSet and skips addresses without an address or ZIP
     * code, so inputs 1111, 2222, 1111 yield two entries. The order follows the set's iteration
     * order, not the input order.
     */
    fun getPostalCodeSuggestions(deliveryAddresses: ArrayList<ShippingAddress>): ArrayList<String> {
        val postalCodeSet = HashSet<String>()
        deliveryAddresses.forEach { shippingAddress ->
            shippingAddress.address?.ZIPCode?.let { postalCodeSet.add(it) }
        }
        return ArrayList(postalCodeSet)
    }

    /**
     * A null input gives an empty list. The flag passed for each root category is true only when
     * numberOfItems is above zero, so 0 gives false and 3 gives true.
     */
    fun getAvailableCategoryItemModels(rootCategoryNodes: ArrayList<CategoryNode>?): ArrayList<AvailableCategoryItemModel> {
        val categoryItems = ArrayList<AvailableCategoryItemModel>()
        rootCategoryNodes?.forEach { rootCategoryNode ->
            categoryItems.add(
                AvailableCategoryItemModel(
                    rootCategoryNode.categoryName,
                    rootCategoryNode.numberOfItems > 0
                )
            )
        }
        return categoryItems
    }

    /**
     * Errors are ignored. The result is set with setValue, which LiveData accepts only on the main
     * thread, so the callback has to arrive there.
     */
    fun getFilteredCategories(postCode: String) {
        val data = CategoryTreeClientData(postalCode = postCode)
        productRepository.getCategoryNode(
            productRepository.getRootCategoryId(), clientData = data
        ) { result, error ->
            if (error == null) {
                filteredCategoriesLiveData.value = result
            }
        }
    }
}
