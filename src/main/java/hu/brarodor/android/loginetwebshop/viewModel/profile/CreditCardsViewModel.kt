/*
 * Backs the credit card list screen, which opens either from the profile or during checkout, as
 * fragmentData's origin tells. The user's cards come from the profile repository's user LiveData
 * and become item models, each marked selected when its cardId matches the checkout repository's
 * selected card. For payment, the order comes from fragmentData.previousOrder if set, else from
 * the checkout LiveData, and startPaymentWithCreditCart reports through one callback with a
 * StartPaymentResult. fragmentData must be assigned before any method that reads it runs, or the
 * lateinit property throws.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CreditCardClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PaymentClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PaymentObjectClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentType
import hu.brarodor.android.loginetwebshop.coreinterface.model.CreditCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.CreditCardsNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.origin.CreditCardsOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.CreditCardsFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.creditCard.CreditCardItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.navigationData.CreditCardsNavigationData

class CreditCardsViewModel: ViewModel() {

    /**
     * Outcome passed to the payment callback: a saved card was charged directly, a web payment
     * configuration is ready to start, or the attempt failed with a message.
     */
    enum class StartPaymentResult {
        SUCCESSFUL_TWO_STEP_PAYMENT,
        START_CREDIT_CARD_PAYMENT,
        ERROR_OCCURRED
    }

    /**
     * Repositories come lazily from the factory, but userLiveData below reads profileRepository
     * during construction, so that one resolves as soon as the ViewModel is created.
     */
    private val profileRepository: ProfileRepositoryInterface by lazy {
        RepositoryFactory.getProfileRepository()
    }
    private val checkoutRepository: CheckoutRepositoryInterface by lazy {
        RepositoryFactory.getCheckoutRepository()
    }

    /**
     * Supplies the origin, the previous order and the post-save action; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: CreditCardsFragmentData

    val userLiveData: LiveData<User> = profileRepository.getUserLiveDataOnly()
    private val orderLiveData: LiveData<Order> = checkoutRepository.checkoutLiveDataOnly

    /**
     * Only held here; this class never reads or sets these two values itself.
     */
    var navigationAction: CreditCardsNavigationAction? = null
    var navigationData: CreditCardsNavigationData? = null

    fun isInProfile() = fragmentData.creditCardsOrigin == CreditCardsOrigin.PROFILE

    /**
     * Returns an empty list when the user LiveData has no value yet or the user has no cards; item
     * order follows the user's card list.
     */
    fun createCreditCardItemModels(): ArrayList<CreditCardItemModel> {
        val items = arrayListOf<CreditCardItemModel>()
        val selectedCreditCard = RepositoryFactory.getCheckoutRepository().selectedCreditCard
        userLiveData.value?.creditCards?.forEach { items.add(createCreditCardItemModel(it, selectedCreditCard)) }
        return items
    }

    /**
     * From the profile, items are deletable but not clickable; from any other origin they are
     * clickable and not deletable. Example: with a selected card whose cardId is "A", only the
     * item with cardId "A" is marked; with no selected card none is.
     */
    private fun createCreditCardItemModel(creditCard: CreditCard, selectedCreditCard: CreditCard?): CreditCardItemModel {
        return CreditCardItemModel(
            creditCard = ConverterManager.createCreditCardClientDataFromCreditCart(creditCard),
            isSelected = (selectedCreditCard != null && selectedCreditCard.cardId == creditCard.cardId),
            isClickEnabled = fragmentData.creditCardsOrigin != CreditCardsOrigin.PROFILE,
            isDeletable = fragmentData.creditCardsOrigin == CreditCardsOrigin.PROFILE
        )
    }

    fun isCheckoutFlow() = fragmentData.creditCardsOrigin == CreditCardsOrigin.CHECKOUT_FLOW

    fun getActionAfterCreditCardSaved() = fragmentData.actionAfterSaveCreditCard

    /**
     * A previousOrder in fragmentData wins over the current checkout order, so paying for an
     * earlier order uses that order.
     */
    fun getOrder(): Order? = if (fragmentData.previousOrder == null) orderLiveData.value else fragmentData.previousOrder

    /**
     * Same priority as getOrder, falling back to an empty string when neither source has an order,
     * so the result is never null.
     */
    fun getOrderId() =
        fragmentData.previousOrder?.orderId ?: orderLiveData.value?.orderId ?: ""

    /**
     * Stores the chosen card as the checkout's selected card; passing null clears the selection.
     */
    fun saveCreditCard(selectedCreditCard: CreditCardClientData?) = checkoutRepository.addSelectedCreditCard(selectedCreditCard)

    // A saved card pays the order directly; otherwise a web payment is configured for the order.
    fun startPaymentWithCreditCart(resources: Resources, completion: (result: StartPaymentResult, webPaymentConfiguration: WebPaymentConfiguration?, error: String?) -> Unit) {
        val orderId = getOrderId()
        val order = getOrder()
        val selectedPaymentMethod = order?.selectedPaymentMethod
        val selectedCreditCard = checkoutRepository.selectedCreditCard
        if (orderId != null && selectedPaymentMethod != null) {
            // A card with a non-empty cardId is charged directly as a registered card; any other
            // case, including no selected card, goes to the web payment flow with the card's name
            // and number, which may be null.
            if (selectedCreditCard != null && selectedCreditCard.cardId.isNotEmpty()) {
                checkoutRepository.putPayOrder(
                    orderId, PaymentClientData(
                        PaymentType.registeredCreditCard,
                        PaymentObjectClientData(url = null, value = null, cardId = selectedCreditCard.cardId)
                    )
                ) { responseOrder, errorMessage ->
                    responseOrder?.run {
                        // Any non-null order in the response counts as success; a null one passes
                        // the repository's error message on.
                        completion(StartPaymentResult.SUCCESSFUL_TWO_STEP_PAYMENT, null, null)
                    } ?: completion(StartPaymentResult.ERROR_OCCURRED, null, errorMessage)
                }
            } else {
                checkoutRepository.getWebPaymentConfigForOrder(
                    orderId = orderId,
                    paymentId = selectedPaymentMethod.paymentId,
                    cardName = selectedCreditCard?.name,
                    cardNumber = selectedCreditCard?.number
                ) { webPaymentConfig, errorMessage ->
                    webPaymentConfig?.run {
                        // The configuration is handed to the caller, which starts the web payment
                        // with it.
                        completion(StartPaymentResult.START_CREDIT_CARD_PAYMENT, webPaymentConfig, null)
                    } ?: completion(StartPaymentResult.ERROR_OCCURRED, null, errorMessage)
                }
            }
        } else {
            // Reached when there is no order or it has no selected payment method; a localized
            // generic error is reported.
            completion(StartPaymentResult.ERROR_OCCURRED, null, resources.getString(R.string.unknown_error))
        }
    }

    /**
     * Once the repository answers, the checkout selection is cleared whatever the result, so a
     * deleted card cannot stay selected; the error, or null, is then passed on.
     */
    fun deleteCreditCard(cardId: String, completion: (error: String?) -> Unit) =
        profileRepository.deleteCreditCard(cardId) {
            checkoutRepository.addSelectedCreditCard(null)
            completion(it)
        }
}
