/*
 * Builds the rows of the profile screen and runs the few profile actions that go through
 * repositories. createModels reads the profile configuration on each call and emits rows in a
 * fixed shape: a header row first, then, for each configured section, an optional title row and
 * one row per configured entry, and a version row last. Some entries are left out depending on the
 * current user's providers, the security settings, the fingerprint hardware or the checkout
 * configuration. Most row click handlers read userLiveData when tapped, not when built, so they
 * act on the latest user. Log out goes through a confirmation dialog, a loading indicator and the
 * login repository's callback.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.repository.login.LoginRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.ActionAfterSaveCreditCard
import hu.brarodor.android.loginetwebshop.enumeration.LoyaltyCardType
import hu.brarodor.android.loginetwebshop.enumeration.VouchersScreenType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.CreditCardsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.profile.ProfileConfigurationType
import hu.brarodor.android.loginetwebshop.enumeration.profile.ProfileHeaderItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileHeaderItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileSectionHeaderItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileVersionCodeItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.FingerprintUtil
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import java.io.File

/**
 * Both repositories come from RepositoryFactory when the ViewModel is constructed, and every
 * profile action below is delegated to one of them.
 */
class ProfileViewModel : ViewModel() {
    /**
     * Read once at construction, but createModels reads the section list from ConfigurationManager
     * again on each call, so only the header type comes from this cached copy.
     */
    private val profileConfiguration = ConfigurationManager.getProfileConfiguration()
    /**
     * Stays null until createModels first runs. Until then, createProfileHeaderItemModel falls
     * back to SIMPLE.
     */
    private var profileHeaderItemType: ProfileHeaderItemType? = null

    private var profileRepository: ProfileRepositoryInterface =
        RepositoryFactory.getProfileRepository()
    private var loginRepository: LoginRepositoryInterface = RepositoryFactory.getLoginRepository()

    /**
     * The value can be null before the repository has a user. That is why every read of it below
     * uses safe calls with defaults.
     */
    var userLiveData: LiveData<User> = profileRepository.getUserLiveData()

    /**
     * The completion is passed straight to the repository, and this class does not interpret its
     * String argument.
     */
    fun refreshUser(completion: (String?) -> Unit) {
        profileRepository.refreshUser(completion)
    }

    /**
     * Returns nothing, so the caller gets no direct result from the upload here.
     */
    fun updateImage(contentResolver: ContentResolver, uri: Uri, file: File) {
        profileRepository.putUserPicture(contentResolver, uri, file)
    }

    /**
     * True when the repository has no cached user, so the screen can show loading before the first
     * user arrives.
     */
    fun isLoadingNeeded(): Boolean {
        return !profileRepository.isCachedUserAvailable()
    }

    /**
     * Returns a new list on every call. A null context drops the security row and leaves the
     * version row and log-out dialog without text from resources.
     */
    fun createModels(context: Context?): ArrayList<BaseItemModel> {
        val items = ArrayList<BaseItemModel>()
        // Copied on every call so this header, and later calls that rebuild only the header, use
        // the currently configured type.
        profileHeaderItemType = profileConfiguration.profileHeaderItemType
        items.add(createProfileHeaderItemModel())

        // Sections are walked in configured order. A section whose title is null gets no title
        // row, but its entries are still added.
        val sectionItemModels = ConfigurationManager.getProfileConfiguration().profileSectionItemModels
        sectionItemModels.forEach { sectionItemModel ->
            sectionItemModel.title?.let { title ->
                items.add(createSectionHeaderItemModel(title))
            }

            // Entry types not matched below fall into the empty else branch and produce no row.
            sectionItemModel.items.forEach { item ->
                when (item) {
                    ProfileConfigurationType.EDIT_PROFILE -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_edit,
                            titleStringId = R.string.edit_profile,
                            action = View.OnClickListener { NavigationManager.navigateToEditProfile() }
                        ))
                    }
                    ProfileConfigurationType.SOCIAL_ACCOUNT -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_social,
                            titleStringId = R.string.profile_social_account,
                            action = View.OnClickListener { NavigationManager.navigateToSocialAccounts() }
                        ))
                    }
                    // Shown only when the user's providers include mcom. If the user has not
                    // loaded yet, the row is missing until createModels runs again.
                    ProfileConfigurationType.CHANGE_PASSWORD -> {
                        if (isUserLoggedInWithNormalCredentials()) {
                            items.add(ProfileItemModel(
                                iconRes = R.drawable.profile_change_password,
                                titleStringId = R.string.change_password,
                                action = View.OnClickListener { NavigationManager.navigateToChangePassword() }
                            ))
                        }
                    }
                    ProfileConfigurationType.SECURITY -> {
                        val securityConfiguration = ConfigurationManager.getSecurityConfiguration()
                        // Needs a context, plus either password protection, or fingerprint
                        // protection with usable hardware. For example, with password off,
                        // fingerprint on and no usable sensor, the row is hidden. Because of
                        // short-circuiting, FingerprintManagerCompat.from is only called when the
                        // fingerprint flag is on.
                        if (context != null &&
                            (securityConfiguration.isPasswordProtectionEnabled ||
                                    (securityConfiguration.isFingerprintProtectionEnabled &&
                                            FingerprintUtil.isFingerprintAuthenticationPossible(FingerprintManagerCompat.from(context))))
                        ) {
                            items.add(ProfileItemModel(
                                iconRes = R.drawable.profile_security,
                                titleStringId = R.string.security,
                                action = View.OnClickListener { NavigationManager.navigateToSecuritySettingsFragment() }
                            ))
                        }
                    }
                    ProfileConfigurationType.LOYALTY_CARD -> {
                        // The title is fixed when the row is built, but the destination is chosen
                        // at tap time. A card added later changes where the tap goes, but the
                        // title stays the same until the list is rebuilt.
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_loyalty_card,
                            titleStringId = determineCardTitle(userLiveData.value?.loyaltyCardInfo?.cardType),
                            action = View.OnClickListener {
                                // With no loyalty card info, the tap opens the edit screen with
                                // false instead of the card screen.
                                val loyaltyCardInfo = userLiveData.value?.loyaltyCardInfo
                                if (loyaltyCardInfo != null) {
                                    NavigationManager.navigateToLoyaltyCard()
                                } else {
                                    NavigationManager.navigateToEditLoyaltyCard(false)
                                }
                            }
                        ))
                    }
                    ProfileConfigurationType.ORDERS -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_orders,
                            titleStringId = R.string.orders_in_progress,
                            action = View.OnClickListener { NavigationManager.navigateToOrders() }
                        ))
                    }
                    ProfileConfigurationType.WISH_LIST -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_favourites,
                            titleStringId = R.string.my_favourites,
                            action = View.OnClickListener { NavigationManager.navigateToWishList() }
                        ))
                    }
                    ProfileConfigurationType.SHOPPING_LIST -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_shopping_lists,
                            titleStringId = R.string.my_shopping_lists,
                            action = View.OnClickListener { NavigationManager.navigateToShoppingLists() }
                        ))
                    }
                    ProfileConfigurationType.ALL_USER_LIST -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_all_user_list,
                            titleStringId = R.string.all_user_list,
                            action = View.OnClickListener { NavigationManager.navigateToCombinedUserList() }
                        ))
                    }
                    ProfileConfigurationType.DELIVERY_ADDRESSES -> {
                        items.add(
                            ProfileItemModel(
                                iconRes = R.drawable.profile_shipping_addresses,
                                titleStringId = R.string.profile_shipping_address,
                                action = View.OnClickListener {
                                    // A non-empty delivery address list opens the list screen, and
                                    // a null or empty list opens the add form. Both screens get
                                    // the PROFILE origin.
                                    val shippingAddresses =
                                        userLiveData.value?.deliveryAddresses
                                    if (shippingAddresses != null &&
                                        shippingAddresses.size > 0
                                    ) {
                                        NavigationManager.navigateToShippingAddresses(
                                            AddressesOrigin.PROFILE
                                        )
                                    } else {
                                        NavigationManager.navigateToAddShippingAddress(
                                            AddressesOrigin.PROFILE
                                        )
                                    }
                                }
                            )
                        )
                    }
                    ProfileConfigurationType.BILLING_ADDRESSES -> {
                        items.add(
                            ProfileItemModel(
                                iconRes = R.drawable.profile_billing_addresses,
                                titleStringId = R.string.profile_billing_address,
                                action = View.OnClickListener {
                                    // Same rule as delivery addresses: existing billing addresses
                                    // open the list, and none opens the add form.
                                    val billingAddresses =
                                        userLiveData.value?.billingAddresses
                                    if (billingAddresses != null &&
                                        billingAddresses.size > 0
                                    ) {
                                        NavigationManager.navigateToBillingAddresses(
                                            AddressesOrigin.PROFILE
                                        )
                                    } else {
                                        NavigationManager.navigateToAddBillingAddress(
                                            AddressesOrigin.PROFILE
                                        )
                                    }
                                }
                            )
                        )
                    }
                    ProfileConfigurationType.ADDRESS_PAGER -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_address_pager,
                            titleStringId = R.string.title_addresses,
                            action = View.OnClickListener { NavigationManager.navigateToAddressPager() }
                        ))
                    }
                    ProfileConfigurationType.CREDIT_CARDS -> {
                        // The checkout configuration can hide this row even when the profile
                        // configuration lists it.
                        if (ConfigurationManager.getGeneralCheckoutConfiguration()
                                .isSaveCreditCardAvailable
                        ) {
                            items.add(ProfileItemModel(
                                iconRes = R.drawable.profile_credit_cards,
                                titleStringId = R.string.credit_cards,
                                action = View.OnClickListener {
                                    // UNDEFINED is passed as the action after saving, together
                                    // with the PROFILE origin.
                                    NavigationManager.navigateToCreditCardsFragment(
                                        ActionAfterSaveCreditCard.UNDEFINED,
                                        CreditCardsOrigin.PROFILE,
                                    )
                                }
                            ))
                        }
                    }
                    ProfileConfigurationType.RATINGS -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_reviews,
                            titleStringId = R.string.reviews,
                            action = View.OnClickListener { NavigationManager.navigateToUserReviews() }
                        ))
                    }
                    ProfileConfigurationType.LANGUAGE_OPTIONS -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_language,
                            titleStringId = R.string.language_options,
                            action = View.OnClickListener { NavigationManager.navigateToLanguageOptions() }
                        ))
                    }
                    ProfileConfigurationType.LOG_OUT -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_log_out,
                            titleStringId = R.string.log_out,
                            action = View.OnClickListener {
                                // The context captured from createModels is used for both the
                                // dialog and logOut. logOut runs only from the confirm callback,
                                // never directly from the tap.
                                DialogManager.confirmationDialog(
                                    context,
                                    context?.getString(R.string.log_out_confirmation_question)
                                        ?: ""
                                ) {
                                    logOut(context)
                                }
                            }
                        ))
                    }
                    ProfileConfigurationType.DELETE_USER -> {
                        // Same rule as change password: only users whose providers include mcom
                        // see this row.
                        if (isUserLoggedInWithNormalCredentials()) {
                            items.add(ProfileItemModel(
                                iconRes = R.drawable.profile_delete,
                                titleStringId = R.string.delete_user,
                                action = View.OnClickListener { NavigationManager.navigateToDeleteUser() }
                            ))
                        }
                    }
                    ProfileConfigurationType.CONTACTS -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_contact,
                            titleStringId = R.string.title_contacts,
                            action = View.OnClickListener { NavigationManager.navigateToContacts() }
                        ))
                    }
                    ProfileConfigurationType.VOUCHERS -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.profile_vouchers,
                            titleStringId = R.string.title_vouchers,
                            action = View.OnClickListener { NavigationManager.navigateToVouchers(VouchersScreenType.VIEW_ONLY) }
                        ))
                    }
                    ProfileConfigurationType.QR_CODE -> {
                        items.add(ProfileItemModel(
                            iconRes = R.drawable.ic_qr_code_oval,
                            titleStringId = R.string.title_qr_code,
                            action = View.OnClickListener {
                                // userId is read at tap time and passed on even when it is null.
                                val customerId = userLiveData.value?.userId
                                NavigationManager.navigateToQRCodeFragment(customerId)
                            }
                        ))
                    }
                    else -> {}
                }
            }
        }

        // The version row always comes after every section, and its text starts with the app name
        // from resources.
        items.add(createVersionCodeItemModel(context?.getString(R.string.app_name) ?: ""))
        return items
    }

    /**
     * The title is passed through as given, with no lookup or change.
     */
    private fun createSectionHeaderItemModel(title: String): BaseItemModel {
        return ProfileSectionHeaderItemModel(
            title = title
        )
    }

    /**
     * Uses the current user's email and name, each defaulting to an empty string when absent. It
     * can be called by itself with a newly picked image Uri to rebuild only the header.
     */
    fun createProfileHeaderItemModel(imageUri: Uri? = null): BaseItemModel {
        return ProfileHeaderItemModel(
            email = userLiveData.value?.personalInfo?.email ?: "",
            name = userLiveData.value?.personalInfo?.name ?: "",
            // A newly picked image replaces the stored picture
            imageUrl = if (imageUri != null) {
                // Side effect: clears picture on the current User object in place, without posting
                // a new value. Later calls without a Uri therefore no longer return the earlier
                // picture URL.
                userLiveData.value?.picture = null
                null
            } else {
                userLiveData.value?.picture ?: ""
            },
            imageUri = imageUri,
            profileHeaderItemType = profileHeaderItemType ?: ProfileHeaderItemType.SIMPLE
        )
    }

    /**
     * Joins the app name and a fixed version literal with a space. For example, an app name of
     * Shop gives "Shop 1.0.42".
     */
    private fun createVersionCodeItemModel(appName: String): BaseItemModel {
        return ProfileVersionCodeItemModel(
            versionCode = "${appName} 1.0.42"
        )
    }

    /**
     * True only when the providers list contains SocialProviderType.mcom. A null user or a null
     * providers list gives false.
     */
    private fun isUserLoggedInWithNormalCredentials(): Boolean {
        return userLiveData.value?.providers?.contains(SocialProviderType.mcom) ?: false
    }

    /**
     * The raw card type string is compared against the LoyaltyCardType values. A null type and any
     * unmatched type both give the add-card title.
     */
    private fun determineCardTitle(cardType: String?): Int {
        return if (cardType != null) {
            when (cardType) {
                LoyaltyCardType.AUCHAN.type -> R.string.auchan_card
                LoyaltyCardType.LOYALTY.type -> R.string.loyalty_card
                else -> R.string.add_loyalty_card
            }
        } else {
            R.string.add_loyalty_card
        }
    }

    /**
     * Loading starts before the repository call and ends first in the callback, whatever the
     * outcome. A null error means success: main tabs are flagged for clearing and then the profile
     * main tab is switched. Otherwise the error string is shown in an info dialog.
     */
    private fun logOut(context: Context?) {
        LoadingManager.startTransparentLoading(context)
        loginRepository.deleteLoginData { errorString ->
            LoadingManager.endLoading(context)
            if (errorString == null) {
                NavigationManager.needToClearAllMainTabs()
                NavigationManager.changeProfileMainTab()
            } else {
                DialogManager.showInfoDialog(errorString, context)
            }
        }
    }
}
