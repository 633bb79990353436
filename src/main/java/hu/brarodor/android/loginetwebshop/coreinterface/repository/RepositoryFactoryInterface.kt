package hu.brarodor.android.loginetwebshop.coreinterface.repository

import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.login.LoginRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.util.UtilRepositoryInterface

/**
 * Repository factory that provides access to repositories.
 */
interface RepositoryFactoryInterface {

    /**
     * Cart repository object getter.
     */
    val cartRepository: CartRepositoryInterface

    /**
     * Checkout repository object getter. The returned repository creates, proceeds and commits the
     * checkout into an order, exposes it as LiveData, and serves delivery methods, time slots,
     * vouchers, extra fees, payments and the web payment configuration for an order.
     */
    val checkoutRepository: CheckoutRepositoryInterface

    /**
     * Login repository object getter.
     */
    val loginRepository: LoginRepositoryInterface

    /**
     * Product repository object getter.
     */
    val productRepository: ProductRepositoryInterface

    /**
     * Profile repository object getter.
     */
    val profileRepository: ProfileRepositoryInterface

    /**
     * Util repository object getter.
     */
    val utilRepository: UtilRepositoryInterface
}
