/*
 * Defers handling of intents that open the app until the main screen is resumed, so navigation and
 * events happen only when the UI can take them. onNewIntent stores the latest intent, and onResume
 * dispatches it by action to push notifications, widget shortcuts or deep links, then clears it.
 * onPause clears the foreground flag. Deep links are tried in order as a category path, a product
 * detail path and a password-change link, and category links are resolved by walking the category
 * tree from the root.
 */
package hu.brarodor.android.loginetwebshop.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ActionType
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.enumeration.CustomIntentAction
import hu.brarodor.android.loginetwebshop.enumeration.RemoteMessageProperties
import hu.brarodor.android.loginetwebshop.event.base.ShowForegroundNotificationEvent
import hu.brarodor.android.loginetwebshop.model.RemoteMessageData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.manager.InteractiveComponentManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.greenrobot.eventbus.EventBus

object StateLossHandler {

    /**
     * Only the most recent intent is kept: a second onNewIntent before onResume overwrites the
     * first, which is then never handled.
     */
    private var intent : Intent? = null

    /** True while MainActivity is resumed: push messages then come as its in-app popup. */
    var isAppInForeground = false
        private set

    /**
     * Only stores the intent, so it must run before onResume for the intent to be dispatched.
     */
    fun onNewIntent(intent: Intent) {
        this.intent = intent
    }

    fun onPause() {
        isAppInForeground = false
    }

    fun onResume(context: Context) {
        isAppInForeground = true
        // With no stored intent or no action nothing is dispatched. Unknown actions are ignored
        // but are still cleared below.
        intent?.action?.let { action ->
            when(action) {
                CustomIntentAction.BACKGROUND_NOTIFICATION.value -> {
                    handleBackgroundNotification(intent!!)
                }
                CustomIntentAction.FOREGROUND_NOTIFICATION.value -> {
                    handleForegroundNotification(intent!!)
                }
                CustomIntentAction.APP_WIDGET_OPEN_LOYALTY_CARD.value,
                    CustomIntentAction.APP_WIDGET_OPEN_PROFILE.value -> {
                    handleAppWidget(action)
                }
                Intent.ACTION_VIEW -> {
                    intent?.let { handleDeepLink(it, context) }
                }
            }
        }
        // Clearing makes each stored intent handled at most once, so later resumes without a new
        // intent do not repeat the navigation.
        intent = null
    }

    private fun handleBackgroundNotification(intent: Intent) {
        intent.getParcelableExtra<RemoteMessageData>(
            RemoteMessageProperties.REMOTE_MESSAGE_DATA.value)?.let {
            // Bejelentkezés nélkül nem kéri le a kupont
            if (it.actionType == ActionType.addVoucher && !SharedPreferencesManager.isUserLoggedIn()) {
                return
            }
            InteractiveComponentManager.handleNotification(it)
        }
    }

    private fun handleForegroundNotification(intent: Intent) {
        intent.getParcelableExtra<RemoteMessageData>(
            RemoteMessageProperties.REMOTE_MESSAGE_DATA.value)?.let {
            // Bejelentkezés nélkül nem kéri le a kupont
            if (it.actionType == ActionType.addVoucher && !SharedPreferencesManager.isUserLoggedIn()) {
                return
            }
            // Unlike the background path, this only posts an event, so a subscriber can show the
            // message as an in-app popup.
            EventBus.getDefault().post(ShowForegroundNotificationEvent(it))
        }
    }

    private fun handleAppWidget(action: String) {
        when(action) {
            CustomIntentAction.APP_WIDGET_OPEN_LOYALTY_CARD.value -> NavigationManager.navigateToLoyaltyCard()
            CustomIntentAction.APP_WIDGET_OPEN_PROFILE.value -> NavigationManager.navigateToProfile()
        }
    }

    private fun handleDeepLink(intent: Intent, context: Context) {
        // Category links win over product links: the product check runs only when no category id
        // was found.
        getCategoryId(intent.data, context)?.let { categoryId ->
            NavigationManager.needToClearAllMainTabs()
            NavigationManager.navigateToMainCategories()
            NavigationManager.navigateToSubCategories(categoryId)
        } ?: if (isProductDetailUri(intent.data, context)) {
            NavigationManager.needToClearAllMainTabs()
            intent.data?.lastPathSegment?.let {
                NavigationManager.navigateToProductDetails(it)
            }
        } else {
            // Both the email and the password query parameters must be present, otherwise no
            // navigation happens.
            intent.data?.getQueryParameter("email")?.let { email ->
                intent.data?.getQueryParameter("password")?.let { password ->
                    NavigationManager.needToClearAllMainTabs()
                    NavigationManager.navigateToProfile()
                    NavigationManager.navigateToChangePassword(email, password, true)
                }
            }
        }
    }

    private fun isProductDetailUri(uri: Uri?, context: Context): Boolean {
        return uri?.let {
            // The expected path is built by formatting the resource with the URI's own last
            // segment. Any last segment therefore matches, as long as the rest of the path fits
            // the resource format.
            uri.path == context.resources.getString(R.string.product_detail_uri_path, uri.lastPathSegment)
        } ?: false
    }

    private fun getCategoryId(uri: Uri?, context: Context): String? {
        return uri?.let {
            // Only the first path segment is checked against the resource, and the tree search
            // then uses the last segment. A one-segment link thus compares that same segment with
            // the category names.
            if (it.pathSegments.isNotEmpty() && it.pathSegments[0] == context.resources.getString(R.string.category_uri_first_path)) {
                val root = RepositoryFactory.productRepository.getCategoryNodeById(RepositoryFactory.productRepository.getRootCategoryId())
                searchCategory(root, uri.lastPathSegment)
            } else {
                null
            }
        }
    }

    /**
     * Runs a pre-order depth-first search, checking a node before its children and returning the
     * first match in child order. A null node yields null.
     */
    private fun searchCategory(categoryNode: CategoryNode?, searchedCatName: String?): String? {
        if (convertCategoryName(categoryNode?.categoryName ?: "") == searchedCatName) {
            return categoryNode?.categoryId
        }

        categoryNode?.children?.let { children ->
            for (child in children) {
                val result = searchCategory(child, searchedCatName)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    /**
     * Turns a display name into the form used in links. For example, "Vitamins, Minerals" becomes
     * "vitamins minerals" and then "vitamins-minerals".
     */
    private fun convertCategoryName(name: String): String {
        var result = name
        result = result.lowercase()
        result = result.replace(",", "")
        result = result.replace(" ", "-")

        result = replaceAccentedLetters(result)

        return result
    }

    private fun replaceAccentedLetters(text: String): String {

        val accentedLetters = "áéíóöőúüűÁÉÍÓÖŐÚÜŰ"
        val replacementLetters = "aeiooouuuAEIOOOUUU"
        var result = text

        // Each listed accented character is replaced everywhere by the character at the same index
        // in replacementLetters, so both strings must keep the same length and order. Characters
        // that are not listed are kept.
        for (i in text.indices) {
            if (accentedLetters.contains(text[i])) {
                val index = accentedLetters.indexOf(text[i])
                result = result.replace(text[i], replacementLetters[index])
            }
        }
        return result
    }
}
