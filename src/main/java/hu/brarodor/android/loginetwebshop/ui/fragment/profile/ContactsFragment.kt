/*
 * Builds the contacts screen at runtime instead of from a fixed layout. Once the activity exists,
 * it posts a title bar with a back arrow. It then appends an icon and a label to a container for
 * every configured contact item, and gives each icon a click action picked by the item's action
 * type. Phone numbers from a string array become rows that dial when tapped. Click handlers are
 * also added to the stores label, the arrow and the email text. All of this writes into the
 * binding, so init must run only after onCreateView has inflated it.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.core.content.ContextCompat

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ContentPageId
import hu.brarodor.android.loginetwebshop.enumeration.ContactsItemActionType
import hu.brarodor.android.loginetwebshop.enumeration.ContentPageScreenType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.ContactsConfigurationItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentContactsBinding
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ContactHelper
import hu.brarodor.android.loginetwebshop.util.manager.ResourceReader
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.greenrobot.eventbus.EventBus

/**
 * Fragment whose contact rows are added in code after inflation rather than declared in the
 * layout.
 */
class ContactsFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentContactsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the view and binding already exist by this point.
        this.init()
    }

    private fun init() {
        bindTitleBar()
        val contactsConfigurationModel = ConfigurationManager.getContactsConfigurationModel()
        // Counts items so the last one can be detected; it is increased outside the context block,
        // so it stays in step with the list even when an item is skipped.
        var index = 0
        contactsConfigurationModel.contactsConfigurationItemModels.forEach {
            // When the fragment has no context, this item adds no views.
            context?.let { context ->
                val imageView = ImageView(context)
                // getDimension returns pixels as a float and toInt truncates, so 47.9 becomes 47.
                val dimensionPixelSize: Int = resources.getDimension(R.dimen.contactsIconSize).toInt()
                val params = LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize)
                val marginTop = resources.getDimension(R.dimen.margin_huge).toInt()
                params.setMargins(0, marginTop, 0, 0)
                imageView.layoutParams = params

                val resName = it.imageResourceId
                // The configuration stores a drawable name, not an id, so it is resolved against
                // this app's package at runtime.
                val resIdentifier = ResourceReader.getDrawableIdentifier(resources, resName, context.packageName)
                imageView.setImageResource(resIdentifier)

                // A tint is applied only when a color name is configured; SRC_ATOP keeps the
                // icon's alpha shape and replaces its color.
                it.imageColorResourceId?.let { colorResourceName ->
                    val colorResourceIdentifier = ResourceReader.getColorIdentifier(resources, colorResourceName, context.packageName)
                    imageView.setColorFilter(ContextCompat.getColor(context, colorResourceIdentifier), PorterDuff.Mode.SRC_ATOP)
                }

                // The icon is added before its label, so each item shows as icon then text in the
                // container.
                binding.itemContainerLinearLayout?.addView(imageView)

                //adding text
                val customTextView = CustomTextView(context, null)
                val textParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                val dimensionNormal: Int = resources.getDimension(R.dimen.margin_normal).toInt()

                // Only the final item gets extra bottom spacing: with three items, index 2 equals
                // 3 - 1 and gets margin_huge below it.
                if (index == contactsConfigurationModel.contactsConfigurationItemModels.size - 1) {
                    val dimensionHuge: Int = resources.getDimension(R.dimen.margin_huge).toInt()
                    textParams.setMargins(0, dimensionNormal, 0, dimensionHuge)
                } else {
                    textParams.setMargins(0, dimensionNormal, 0, 0)
                }

                customTextView.layoutParams = textParams

                val textName = it.textResourceId
                val stringName = ResourceReader.getString(resources, textName, context.packageName)
                customTextView.text = stringName
                customTextView.setTextColor(ContextCompat.getColor(context, R.color.colorContactText))
                // The unit is pixels because getDimension has already converted the value; the
                // default sp unit would scale it a second time.
                customTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_normal))

                // Only the icon is clickable; the label has no listener.
                addOnClickListeners(context, it, imageView)
                binding.itemContainerLinearLayout?.addView(customTextView)
            }
            index += 1
        }
        initStoresNavigation()
        initPhones()
        // The address is read from the view's text when tapped, falling back to an empty string,
        // and the subject is left empty.
        binding.emailTextView.setOnClickListener {
            context?.let { context ->
                ContactHelper.sendEmailIntent(context, binding.emailTextView.text?.toString() ?: "", "")
            }
        }
    }

    private fun bindTitleBar() {
        // Navigation-style bar whose left arrow delegates to the navigation manager's back
        // handling.
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.title_contacts))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener { NavigationManager.onBackPressed() }
                .build()
        // Posted on the default bus, so the title bar changes only if a subscriber is registered.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initPhones() {
        context?.let { context ->
            val phoneNumbers = resources.getStringArray(R.array.contact_phone_numbers)

            // Each array entry is both the displayed text and the number that gets dialled.
            for (i in phoneNumbers) {
                val phoneTextView = CustomTextView(context, null)
                phoneTextView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.phone_item_height))
                phoneTextView.text = i
                phoneTextView.gravity = Gravity.CENTER_VERTICAL
                // The lambda captures this row's own number, so every row dials its own entry.
                phoneTextView.setOnClickListener { ContactHelper.dialPhoneNumber(context, i) }
                binding.phonesLinearLayout.addView(phoneTextView)
            }
        }
    }

    /**
     * Picks the icon's click behaviour from the action type. Some branches read resources while
     * the listener is being set up, and others read them on each click. The else branch leaves the
     * icon without a listener.
     */
    private fun addOnClickListeners(context: Context, configuration: ContactsConfigurationItemModel, imageView: ImageView) {

        when (configuration.action) {
            ContactsItemActionType.FACEBOOK -> {
                val pageURL = resources.getString(R.string.contact_facebook_page)
                val packageName = ContactHelper.facebookPackage
                imageView.setOnClickListener {
                    val pageId = resources.getString(R.string.contact_facebook_page_id)
                    // Passes both the URL built by getFacebookPageURL and the plain page URL,
                    // along with the package, to launchApp.
                    ContactHelper.launchApp(context, ContactHelper.getFacebookPageURL(context, pageURL, pageId, packageName), packageName, pageURL)
                }
            }
            ContactsItemActionType.MESSENGER -> {
                imageView.setOnClickListener {
                    val packageName = ContactHelper.messengerPackage
                    val pageURL = resources.getString(R.string.contact_messenger_page)
                    val pageId = resources.getString(R.string.contact_messenger_page_id)
                    // Same pattern as the Facebook branch, but every value here is read when the
                    // icon is clicked.
                    ContactHelper.launchApp(context, ContactHelper.getMessengerPageURL(context, pageURL, pageId, packageName), packageName, pageURL)
                }
            }
            ContactsItemActionType.INSTAGRAM -> {
                val packageName = ContactHelper.instagramPackage
                val url = resources.getString(R.string.contact_instagram_page)
                imageView.setOnClickListener {
                    // Here the same page URL serves as both URL arguments to launchApp.
                    ContactHelper.launchApp(context, url, packageName, url)
                }
            }
            ContactsItemActionType.TWITTER -> {
                val packageName = ContactHelper.twitterPackage
                val url = resources.getString(R.string.contact_twitter_page)
                imageView.setOnClickListener {
                    ContactHelper.launchApp(context, url, packageName, url)
                }
            }
            ContactsItemActionType.TWITCH -> {
                val packageName = ContactHelper.twitchPackage
                val url = resources.getString(R.string.contact_twitch_page)
                imageView.setOnClickListener {
                    ContactHelper.launchApp(context, url, packageName, url)
                }
            }
            ContactsItemActionType.YOUTUBE -> {
                val packageName = ContactHelper.youtubePackage
                val url = resources.getString(R.string.contact_youtube_page)
                imageView.setOnClickListener {
                    ContactHelper.launchApp(context, url, packageName, url)
                }
            }
            ContactsItemActionType.MAIL -> {
                imageView.setOnClickListener {
                    val email = resources.getString(R.string.contact_email)
                    // Unlike the email text view, this uses the configured address resource and
                    // the item's own subject.
                    ContactHelper.sendEmailIntent(context, email, configuration.emailSubject)
                }
            }
            ContactsItemActionType.PHONE -> {
                imageView.setOnClickListener {
                    // Always dials the first entry of the array that initPhones lists; an empty
                    // array would throw ArrayIndexOutOfBoundsException on click.
                    val phone = resources.getStringArray(R.array.contact_phone_numbers)[0]
                    ContactHelper.dialPhoneNumber(context, phone)
                }
            }
            ContactsItemActionType.DELIVERY_INFO -> {
                imageView.setOnClickListener {
                    // The content page id is passed as the enum constant's name string.
                    NavigationManager.navigateToContentPage(ContentPageScreenType.staticContent, ContentPageId.shipping.name)
                }
            }
            ContactsItemActionType.ABOUT -> {
                imageView.setOnClickListener {
                    NavigationManager.navigateToContentPage(ContentPageScreenType.staticContent, ContentPageId.about_us.name)
                }
            }
            else -> {
            }
        }
    }

    private fun initStoresNavigation() {
        // One shared listener makes the label and the arrow act as the same tap target.
        val onClickListener = View.OnClickListener {
            NavigationManager.navigateToStoresFragment()
        }
        binding.storesLabelTextView.setOnClickListener(onClickListener)
        binding.arrowImageView.setOnClickListener(onClickListener)
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle setup.
         */
        @JvmStatic
        fun newInstance() = ContactsFragment()
    }
}
