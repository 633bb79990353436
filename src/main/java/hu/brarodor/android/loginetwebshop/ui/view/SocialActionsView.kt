/*
 * Builds a strip of tappable social and contact icons and a column of text links, all driven by
 * the social action configuration that is read once from ConfigurationManager. Construction runs
 * in a fixed order: set the background colour, create and add the icons, chain them with
 * ConstraintSet, then add the links. Each icon's tap logs an analytics event and hands off to
 * ContactHelper, which opens an app, a mail draft or the dialer. Each link's tap goes to a static
 * content page through NavigationManager. If the configuration is null, the view keeps only its
 * inflated layout.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ContentPageId
import hu.brarodor.android.loginetwebshop.enumeration.ContactLinkActionType
import hu.brarodor.android.loginetwebshop.enumeration.ContentPageScreenType
import hu.brarodor.android.loginetwebshop.enumeration.SocialActionType
import hu.brarodor.android.loginetwebshop.model.configurationModel.registration.SocialActionIconsConfigurationItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSocialActionsBinding
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ContactHelper
import hu.brarodor.android.loginetwebshop.util.manager.ResourceReader
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class SocialActionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    /**
     * The configuration is read once per view instance. A null configuration, or a null list
     * inside it, skips the matching step of construction without raising an error.
     */
    private val config = ConfigurationManager.getSocialActionViewConfiguration()
    /**
     * Holds the icons in configuration order, so that connectConstraints can reach each icon's
     * neighbours by index.
     */
    private val imageViews = arrayListOf<ImageView>()
    private lateinit var binding: ViewSocialActionsBinding

    init {
        binding =
            ViewSocialActionsBinding.inflate(LayoutInflater.from(context), this, true)

        // The colour is configured by resource name. It is resolved to an identifier in the app's
        // own package and only then turned into a colour value.
        config?.backgroundColorResourceId?.let {
            @ColorInt val colorInt = ResourceReader.getColorIdentifier(resources, it, context.packageName)

            binding.rootConstraintLayout?.setBackgroundColor(ContextCompat.getColor(context, colorInt))
        }

        // The order matters here: connectConstraints clones the container and reads imageViews, so
        // the icons must already be added. With no icons, an unchanged set is applied.
        addImageViewsToLayout()
        connectConstraints()
        addContactLinksToLayout()
    }

    private fun addImageViewsToLayout() {
        // The index sets both the right margin and the view id of each icon.
        config?.socialActionIconsConfigurationItemModel?.forEachIndexed { index, iconConfig ->
            val imageView = ImageView(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    resources.getDimension(R.dimen.socialActionIconSize).toInt(),
                    resources.getDimension(R.dimen.socialActionIconSize).toInt()
                ).apply {
                    val margin = resources.getDimension(R.dimen.margin_large).toInt()
                    // Every icon except the last gets a right margin, so the gaps sit only between
                    // icons. With three icons, indices 0 and 1 get the margin and index 2 does
                    // not.
                    if (index != config?.socialActionIconsConfigurationItemModel?.size?.minus(1)) {
                        setMargins(0, 0, margin, 0)
                    }
                }
                // Explicit ids so the constraint set can chain the icons
                id=index+121
                // The icon is configured by drawable name and looked up in the app package at
                // runtime.
                @DrawableRes val iconResId = ResourceReader.getDrawableIdentifier(resources, iconConfig.iconResourceId, context.packageName)
                setImageResource(iconResId)
                // The tint is optional. Without a colour resource the drawable keeps its own
                // colours. SRC_ATOP paints the colour over the drawable's non-transparent pixels.
                if (iconConfig.iconColorResourceId != null) {
                    @ColorInt val colorInt = ResourceReader.getColorIdentifier(resources, iconConfig.iconColorResourceId, context.packageName)
                    setColorFilter(ContextCompat.getColor(context, colorInt), PorterDuff.Mode.SRC_ATOP)
                }
            }
            // The listener is attached before the icon is stored and added, so each icon is
            // clickable as soon as it is shown.
            addSocialActionIconOnClickListeners(iconConfig, imageView)
            imageViews.add(imageView)
            binding.logoContainerConstraintLayout?.addView(imageView)
        }
    }

    private fun addSocialActionIconOnClickListeners(configuration: SocialActionIconsConfigurationItemModel, imageView: ImageView) {
        // Every handled type first logs the tap with a label string and then starts the matching
        // contact action. Types with no branch here leave the icon without a click listener.
        when (configuration.type) {
            SocialActionType.FACEBOOK -> {
                imageView.setOnClickListener {
                    AnalyticsManager.logHomeSocialIconSelected(context.getString(R.string.contacts_facebook))
                    val pkg = ContactHelper.facebookPackage
                    val href = resources.getString(R.string.contact_facebook_page)
                    // For Facebook, the first argument is a URL built by ContactHelper from the
                    // page link, the page id and the Facebook package name. The plain page link is
                    // passed as the last argument.
                    ContactHelper.launchApp(
                        context,
                        ContactHelper.getFacebookPageURL(context, href, resources.getString(R.string.contact_facebook_page_id), pkg),
                        pkg,
                        href
                    )
                }
            }
            SocialActionType.INSTAGRAM -> {
                imageView.setOnClickListener {
                    AnalyticsManager.logHomeSocialIconSelected(context.getString(R.string.contacts_instagram))
                    val pkg = ContactHelper.instagramPackage
                    val link = resources.getString(R.string.contact_instagram_page)
                    // Instagram, Twitter, YouTube and Twitch all pass the same configured page
                    // link twice, once as the first argument and once as the last, together with
                    // that app's package name.
                    ContactHelper.launchApp(context, link, pkg, link)
                }
            }
            SocialActionType.TWITTER -> {
                imageView.setOnClickListener {
                    AnalyticsManager.logHomeSocialIconSelected(context.getString(R.string.contacts_twitter))
                    val pkg = ContactHelper.twitterPackage
                    val link = resources.getString(R.string.contact_twitter_page)
                    ContactHelper.launchApp(context, link, pkg, link)
                }
            }
            SocialActionType.YOUTUBE -> {
                imageView.setOnClickListener {
                    AnalyticsManager.logHomeSocialIconSelected(context.getString(R.string.contacts_youtube))
                    val pkg = ContactHelper.youtubePackage
                    val link = resources.getString(R.string.contact_youtube_page)
                    ContactHelper.launchApp(context, link, pkg, link)
                }
            }
            SocialActionType.TWITCH -> {
                imageView.setOnClickListener {
                    AnalyticsManager.logHomeSocialIconSelected(context.getString(R.string.contacts_twitch))
                    val pkg = ContactHelper.twitchPackage
                    val link = resources.getString(R.string.contact_twitch_page)
                    ContactHelper.launchApp(context, link, pkg, link)
                }
            }
            SocialActionType.MESSENGER -> {
                imageView.setOnClickListener {
                    AnalyticsManager.logHomeSocialIconSelected(context.getString(R.string.contacts_messenger))
                    val pkg = ContactHelper.messengerPackage
                    val link = resources.getString(R.string.contact_messenger_page)
                    // As for Facebook, the first argument is a URL built from the Messenger page
                    // link and page id. The last argument is the same page string without the id.
                    ContactHelper.launchApp(
                        context,
                        ContactHelper.getMessengerPageURL(context, resources.getString(R.string.contact_messenger_page), resources.getString(R.string.contact_messenger_page_id), pkg),
                        pkg,
                        link
                    )
                }
            }
            SocialActionType.MAIL -> {
                imageView.setOnClickListener {
                    AnalyticsManager.logHomeSocialIconSelected(context.getString(R.string.contacts_mail))
                    // The mail address comes from a string resource, while the subject comes from
                    // this icon's own configuration entry.
                    ContactHelper.sendEmailIntent(context, resources.getString(R.string.contact_email), configuration.emailSubject)
                }
            }
            SocialActionType.PHONE -> {
                imageView.setOnClickListener {
                    AnalyticsManager.logHomeSocialIconSelected(context.getString(R.string.contacts_phone))
                    // Only the first entry of the phone number array is dialled.
                    ContactHelper.dialPhoneNumber(context, resources.getStringArray(R.array.contact_phone_numbers)[0])
                }
            }
            else -> {}
        }
    }

    /**
     * Builds a horizontal chain across the icons. Each one is pinned to the top and bottom of the
     * container and linked to its neighbours, and the two ends are linked to the container's
     * sides.
     */
    private fun connectConstraints() {
        val constraintSet = ConstraintSet()
        // Cloning copies the constraints the container's children already have, so applying the
        // set afterwards keeps the XML-defined layout and only adds the new links.
        constraintSet.clone(binding.logoContainerConstraintLayout)

        imageViews.forEachIndexed { index, imageView ->
            constraintSet.connect(imageView.id, ConstraintSet.TOP, binding.logoContainerConstraintLayout.id, ConstraintSet.TOP)
            constraintSet.connect(imageView.id, ConstraintSet.BOTTOM, binding.logoContainerConstraintLayout.id, ConstraintSet.BOTTOM)
            when (index) {
                // The 0 branch is checked before the size - 1 branch, so a single icon lands here
                // and is pinned to both sides of the container.
                0 -> {
                    constraintSet.connect(imageView.id, ConstraintSet.LEFT, binding.logoContainerConstraintLayout.id, ConstraintSet.LEFT)
                    if (imageViews.size == 1) {
                        constraintSet.connect(imageView.id, ConstraintSet.RIGHT, binding.logoContainerConstraintLayout.id, ConstraintSet.RIGHT)
                    } else {
                        constraintSet.connect(imageView.id, ConstraintSet.RIGHT, imageViews[index + 1].id, ConstraintSet.LEFT)
                    }
                }
                // This branch is reached only by the last icon of two or more. With three icons,
                // index 2 links its left side to icon 1 and its right side to the container.
                imageViews.size - 1 -> {
                    constraintSet.connect(imageView.id, ConstraintSet.RIGHT, binding.logoContainerConstraintLayout.id, ConstraintSet.RIGHT)
                    constraintSet.connect(imageView.id, ConstraintSet.LEFT, imageViews[index - 1].id, ConstraintSet.RIGHT)
                }
                else -> {
                    // Middle icons link to both neighbours, which is why the neighbours' ids had
                    // to be unique and set before this runs.
                    constraintSet.connect(imageView.id, ConstraintSet.LEFT, imageViews[index - 1].id, ConstraintSet.RIGHT)
                    constraintSet.connect(imageView.id, ConstraintSet.RIGHT, imageViews[index + 1].id, ConstraintSet.LEFT)
                }
            }
            // A packed chain whose ends are pinned to both container sides keeps the icons
            // together and centres the group horizontally.
            constraintSet.setHorizontalChainStyle(imageView.id, ConstraintSet.CHAIN_PACKED)
        }
        constraintSet.applyTo(binding.logoContainerConstraintLayout)
    }

    /**
     * Each configured link becomes a wrap-content text view with a top margin, stacked into
     * contactLinkContainer in configuration order.
     */
    private fun addContactLinksToLayout() {
        config?.contactLinkConfigurationItemModel?.forEach { linkConfig ->
            val textView = CustomTextView(context, null).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    setMargins(0, resources.getDimension(R.dimen.margin_medium).toInt(), 0, 0)
                }

                // The title is configured as a resource name and resolved to a string at runtime.
                val text = ResourceReader.getString(resources, linkConfig.titleResourceId, context.packageName)
                if (linkConfig.underlineNeeded) {
                    val spanString = SpannableString(text)
                    // The underline spans the whole title, from index 0 to its length.
                    spanString.setSpan(UnderlineSpan(), 0, text.count(), 0)
                    setText(spanString)
                } else {
                    setText(text)
                }

                setTextColor(ContextCompat.getColor(context, R.color.colorLink))
                // getDimension already returns pixels, so the size is set in PX units. Using SP
                // here would scale the value a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_normal))
                val paddingSize = resources.getDimension(R.dimen.padding_small).toInt()
                setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
            }
            // The action decides what a tap does. Actions with no branch in
            // addLinkOnClickListeners leave the text without a listener.
            addLinkOnClickListeners(linkConfig.action, textView)
            binding.contactLinkContainer?.addView(textView)
        }
    }

    /**
     * Maps each handled action to a static content page, passing the matching ContentPageId's name
     * as the page key. For example, DELIVERY_INFO opens the page named after shipping.
     */
    private fun addLinkOnClickListeners(action: ContactLinkActionType, customTextView: CustomTextView) {
        when (action) {
            ContactLinkActionType.EULA -> customTextView.setOnClickListener { NavigationManager.navigateToContentPage(ContentPageScreenType.staticContent, ContentPageId.eula.name) }
            ContactLinkActionType.PRIVACY_POLICY -> customTextView.setOnClickListener { NavigationManager.navigateToContentPage(ContentPageScreenType.staticContent, ContentPageId.privacy_policy.name) }
            ContactLinkActionType.DELIVERY_INFO -> customTextView.setOnClickListener { NavigationManager.navigateToContentPage(ContentPageScreenType.staticContent, ContentPageId.shipping.name) }
            ContactLinkActionType.ABOUT -> customTextView.setOnClickListener { NavigationManager.navigateToContentPage(ContentPageScreenType.staticContent, ContentPageId.about_us.name) }
            else -> {}
        }
    }
}
