/*
 * Supplies the delivery-method pager with its data: the fragment's origin, the delivery setup
 * already selected in the checkout repository's live data, and the repository's list of delivery
 * methods exposed as LiveData. When that list arrives, createDeliveryMethodPagerItemModels turns
 * each method into a pager item with a localized page title. initLiveData must run before
 * deliveryMethodsLiveData is read, and fragmentData must be assigned before getOrigin is called,
 * because both are lateinit.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryMethodSelectorPagerFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryMethodPagerItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

class DeliveryMethodSelectorPagerViewModel : ViewModel() {
    /**
     * Must be assigned by the caller before getOrigin runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: DeliveryMethodSelectorPagerFragmentData
    private val checkoutRepository: CheckoutRepositoryInterface =
            RepositoryFactory.getCheckoutRepository()
    lateinit var deliveryMethodsLiveData: LiveData<ResponseWrapper<ArrayList<DeliveryMethod>, String>>
    fun getOrigin() : TimeFrameOrigin?{
        return fragmentData.origin
    }
    fun getDeliveryMethodSetup() : DeliveryMethodSetup? {
        // Yields null when the checkout live data has no value yet or no delivery method is
        // selected.
        return checkoutRepository.checkoutLiveDataOnly.value?.selectedDeliveryMethod?.setup

    }

    fun initLiveData() {
        deliveryMethodsLiveData = checkoutRepository.getCheckoutDeliveryMethods()
    }

    private fun createDeliveryMethodPagerItemModel(deliveryMethod: DeliveryMethod, resources: Resources) : DeliveryMethodPagerItemModel{
        return DeliveryMethodPagerItemModel(deliveryMethod.deliveryId,
                deliveryMethod.name ?: "",
                deliveryMethod.setup ?: DeliveryMethodSetup.shipToAddress,
                getPageTitleString(deliveryMethod.setup, resources)
        )
    }

    private fun getPageTitleString(deliveryMethodSetup: DeliveryMethodSetup?, resources: Resources) : String{
        return  when(deliveryMethodSetup){
            DeliveryMethodSetup.shipToAddress -> resources.getString(R.string.delivery)
            DeliveryMethodSetup.pickAddress -> resources.getString(R.string.personal_takeover)
            DeliveryMethodSetup.pickFromManyAddresses -> resources.getString(R.string.title_pick_pack_point)
            else -> ""
        }
    }

    fun createDeliveryMethodPagerItemModels(deliveryMethodList: ArrayList<DeliveryMethod>?, resources: Resources) : ArrayList<DeliveryMethodPagerItemModel>{
        return  ArrayList<DeliveryMethodPagerItemModel>().also { pagerList ->
            deliveryMethodList?.forEach {
                pagerList.add(createDeliveryMethodPagerItemModel(it, resources))
            }
        }
    }
}
