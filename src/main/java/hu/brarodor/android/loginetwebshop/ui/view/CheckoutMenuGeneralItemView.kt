/*
 * A checkout menu row: `bind` fills a header with an icon, a name and a value from a
 * `CheckoutOptionItemModel`, then colors the row by its error state. It also gives the header a
 * click action that depends on the menu item type: either a jump through `NavigationManager`, or
 * opening and closing an inner selectable menu. `onAnimationRequested` does the opening and
 * closing by animating the inner menu's height, the arrow's rotation and the header background
 * together. Rows keep each other in step through the default EventBus: each toggle posts
 * `CheckoutCellOpened`, and any other expanded row collapses on receiving it. `bind` must run
 * before any click or event handler, because they read the lateinit model and position.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.res.ResourcesCompat

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutMenuItemType
import hu.brarodor.android.loginetwebshop.enumeration.FontType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddCommentOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.ContactInfoOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.DateSelectorOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.event.CheckoutCellOpened
import hu.brarodor.android.loginetwebshop.event.CheckoutOptionCellOpenedEvent
import hu.brarodor.android.loginetwebshop.event.DeliveryMethodSelectedEvent
import hu.brarodor.android.loginetwebshop.event.PaymentMethodSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutOptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCheckoutMenuGeneralItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CheckoutMenuGeneralItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseView(
        context,
        attrs,
        defStyle
) {

    /**
     * variable holding data
     */
    lateinit var checkoutOptionItemModel: CheckoutOptionItemModel

    /**
     * animation duration
     */
    val OPEN_ANIM_TIME: Int = 300


    /**
     * This is read once, when the view is constructed. It applies only when `bind` shows a
     * non-empty value.
     */
    val maxLines = ConfigurationManager.getGeneralCheckoutConfiguration().classicCheckoutMenuValueMaxLines

    /**
     * Puts the row into its collapsed, non-error look. The inner menu gets zero height and full
     * transparency, the arrow goes back to 0 degrees, and the header becomes clickable again.
     * `bind` calls this before its error styling, so the error colors set afterwards win.
     */
    private fun initStyle() {

        isExpanded = false
        binding.menuHeaderConstraintLayout?.background = ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorBackgroundMenuClosed, null))
        binding.menuHeaderConstraintLayout?.elevation = 0f
        binding.menuNameTextView?.setTextColor(ResourcesCompat.getColor(resources, R.color.colorTextDark, null))
        binding.menuNameTextView?.setFont(FontType.BOOK)
        binding.expandIconImageView?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.arrow, null))
        binding.expandIconImageView?.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorAccent, null))
        binding.expandIconImageView?.rotation = 0f
        binding.menuIconImageView?.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorIconPrimary, null))
        // Setting the height only takes effect after `requestLayout`. Without that call, a reused,
        // expanded row would keep its old height.
        binding.checkoutSelectableMenuView?.layoutParams?.height = 0
        binding.checkoutSelectableMenuView?.requestLayout()
        binding.checkoutSelectableMenuView?.alpha = 0f
        togglePaymentMethodCellClickability(false)
    }

    /**
     * Passing true makes the header ignore taps and focus; passing false restores both. The
     * collapse path uses this to block taps until the height animation reaches 1.
     */
    private fun togglePaymentMethodCellClickability(disableFlag: Boolean) {
        if (disableFlag) {
            binding.menuHeaderConstraintLayout?.isClickable = false
            binding.menuHeaderConstraintLayout?.isFocusable = false
        } else {
            binding.menuHeaderConstraintLayout?.isClickable = true
            binding.menuHeaderConstraintLayout?.isFocusable = true
        }
    }

    /**
     * This flag is flipped at the start of each toggle, before any animation runs. So both the
     * next toggle and `onCheckoutCellOpened` act on the target state, not on what is currently
     * drawn.
     */
    private var isExpanded = false
    /**
     * Stays -1 until `bind`. It is the identity that `CheckoutCellOpened` events carry, so rows
     * can tell their own event from another row's.
     */
    var position: Int = -1

    /**
     * Animation handler for the selectable menu container and title header:
     * collapses the cell when it is expanded, expands it otherwise
     */
    private fun onAnimationRequested() {

        // Posted on both opening and closing. This row skips its own event because the positions
        // match. Any other row that is expanded collapses in response.
        EventBus.getDefault().post(CheckoutCellOpened(position))

        // Collapse path: every style is set back to the closed look right away, while the height,
        // rotation and background change over `OPEN_ANIM_TIME`.
        if (isExpanded) {
            // Taps are blocked until the update listener below sees the final height of 1 and
            // unblocks the header.
            togglePaymentMethodCellClickability(true)
            isExpanded = false

            binding.menuHeaderConstraintLayout?.elevation = 0f
            binding.menuNameTextView?.setTextColor(ResourcesCompat.getColor(resources, R.color.colorTextDark, null))
            binding.expandIconImageView?.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorAccent, null))
            binding.menuIconImageView?.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorIconPrimary, null))
            binding.menuNameTextView?.setFont(FontType.BOOK)

            // Opening hid the value text, so it is restored here, but only if it had text. In the
            // error state the placeholder text is cleared and stays hidden. An empty value is left
            // as it is.
            if (!binding.menuValueTextView?.text.isNullOrEmpty()) {
                if (checkoutOptionItemModel.inErrorState) {
                    binding.menuValueTextView?.text = ""
                    binding.menuValueTextView?.gone()
                } else {
                    binding.menuValueTextView?.visible()
                }
            }

            binding.expandIconImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.arrow, null))

            // The animation runs from the current height down to 1, not 0, because the listener
            // uses a value of 1 to detect the last frame. For example, a 480 px menu shrinks
            // through values from 480 to 1 over 300 ms.
            val valueAnimator = ValueAnimator.ofInt(binding.checkoutSelectableMenuView.height, 1)

            valueAnimator.addUpdateListener {

                binding.checkoutSelectableMenuView?.layoutParams?.height = it.animatedValue as Int
                binding.checkoutSelectableMenuView?.requestLayout()

                // On the last frame the content is hidden through alpha and the header accepts
                // taps again.
                if (it.animatedValue as Int == 1) {
                    binding.checkoutSelectableMenuView?.alpha = 0f
                    togglePaymentMethodCellClickability(false)
                }
            }

            valueAnimator.duration = OPEN_ANIM_TIME.toLong()

            // rotate opened/closed icons 90 degrees
            val rotateAnimation = ValueAnimator.ofFloat(90f, 0f).setDuration(OPEN_ANIM_TIME.toLong())
            rotateAnimation.addUpdateListener {
                binding.expandIconImageView?.rotation = (it.animatedValue as Float)
            }

            // Both animators are added with no ordering between them, so the set starts them
            // together. The set's interpolator applies to both.
            val set = AnimatorSet()
            set.play(rotateAnimation)
            set.play(valueAnimator)

            set.interpolator = AccelerateDecelerateInterpolator()
            set.start()

            // A `TransitionDrawable` crossfades from its first layer to its second when
            // `startTransition` runs. Here it fades from the opened color to the closed color. Its
            // duration takes an `Int`, which is why `OPEN_ANIM_TIME` is an `Int`.
            val colorDrawables = arrayOf<Drawable>(ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorBackgroundMenuOpened, null)),
                    ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorBackgroundMenuClosed, null)))
            val transitionDrawable = TransitionDrawable(colorDrawables)

            binding.menuHeaderConstraintLayout?.background = transitionDrawable
            transitionDrawable.startTransition(OPEN_ANIM_TIME)
        } else {
            // Expand path: the header switches to light text, bold font, raised elevation and an X
            // icon. The value text is hidden while the menu is open.
            isExpanded = true

            binding.menuHeaderConstraintLayout?.elevation = resources.getDimension(R.dimen.elevation_large)
            binding.menuNameTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.colorTextLight, null))
            binding.expandIconImageView.setColorFilter(ResourcesCompat.getColor(resources, R.color.white, null))
            binding.menuIconImageView.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorIconSecondary, null))
            binding.menuNameTextView?.setFont(FontType.BOLD)
            binding.menuValueTextView?.setFont(FontType.BOOK)
            binding.menuValueTextView?.gone()

            binding.expandIconImageView?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.x, null))

            // Measure specs of 0 mean UNSPECIFIED, so `measuredHeight` is the content's natural
            // height even though its layout height is 0 or 1. If the content measures 480 px, the
            // height animates from 1 to 480.
            binding.checkoutSelectableMenuView?.measure(0, 0)
            val valueAnimator = ValueAnimator.ofInt(1, binding.checkoutSelectableMenuView.measuredHeight)

            valueAnimator.addUpdateListener {
                binding.checkoutSelectableMenuView?.layoutParams?.height = it.animatedValue as Int
                binding.checkoutSelectableMenuView?.requestLayout()

                // On expansion the value 1 comes on the first frame, so the content becomes opaque
                // right away and the header stays tappable during the animation.
                if (it.animatedValue as Int == 1) {
                    binding.checkoutSelectableMenuView?.alpha = 1f
                    togglePaymentMethodCellClickability(false)
                }
            }

            valueAnimator.duration = OPEN_ANIM_TIME.toLong()

            // rotate opened/closed icons 90 degrees
            val rotateAnimation = ValueAnimator.ofFloat(0f, 90f).setDuration(OPEN_ANIM_TIME.toLong())
            rotateAnimation.addUpdateListener {
                binding.expandIconImageView?.rotation = (it.animatedValue as Float)
            }

            val set = AnimatorSet()

            // The opened event is posted only after both animators finish, so subscribers see the
            // final height. An Android `AnimatorSet` also calls `onAnimationEnd` after a cancel,
            // so the event is posted in that case too.
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    EventBus.getDefault().post(CheckoutOptionCellOpenedEvent(position))
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })

            set.play(rotateAnimation)
            set.play(valueAnimator)
            set.interpolator = AccelerateDecelerateInterpolator()
            set.start()

            // The reverse of the collapse crossfade: from the closed color to the opened color.
            val colorDrawables = arrayOf<Drawable>(ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorBackgroundMenuClosed, null)),
                    ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorBackgroundMenuOpened, null)))
            val transitionDrawable = TransitionDrawable(colorDrawables)

            binding.menuHeaderConstraintLayout?.background = transitionDrawable
            transitionDrawable.startTransition(OPEN_ANIM_TIME)

        }
    }


    /**
     * toggles the payment method cell when a payment method was selected
     */
    @Subscribe
    fun onPaymentMethodSelectedEvent(event: PaymentMethodSelectedEvent) {
        // Reacts only when this row is the payment method row. `onAnimationRequested` toggles, so
        // a collapsed row would open on this event, not stay closed.
        if (checkoutOptionItemModel.checkoutMenuItemType == CheckoutMenuItemType.PAYMENT_METHOD) {
            onAnimationRequested()
        }
    }

    @Subscribe
    fun onDeliveryMethodSelectedEvent(event: DeliveryMethodSelectedEvent) {
        // The same toggle as above, but for the shipping method row when a delivery method is
        // chosen.
        if (checkoutOptionItemModel.checkoutMenuItemType == CheckoutMenuItemType.SHIPPING_METHOD) {
            onAnimationRequested()
        }
    }

    @Subscribe
    fun onCheckoutCellOpened(event: CheckoutCellOpened) {
        // Reacts only to events from other rows, and only while this row is expanded. The closing
        // event another row posts therefore has no effect on rows that are already closed.
        if (event.position != position) {
            if (isExpanded) {
                onAnimationRequested()
            }
        }
    }


    /**
     * The layout is inflated and attached to this view while the view is being built. This
     * property must be declared before `defaultValueTextColors`, which reads it during
     * initialization.
     */
    private val binding = ViewCheckoutMenuGeneralItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    /**
     * Keeps the layout's original value text colors, so that a reused row that was shown in error
     * colors gets them back in the non-error branch of `bind`.
     */
    private val defaultValueTextColors = binding.menuValueTextView.textColors

    /**
     * Rebinds a row that may be reused. Each part resets what an earlier `bind` set: texts,
     * visibility, the collapsed state through `initStyle`, colors and the click listener.
     */
    fun bind(checkoutOptionItemModel: CheckoutOptionItemModel, position: Int) {
        this.checkoutOptionItemModel = checkoutOptionItemModel
        this.position = position

        // An icon value of 0 means there is no drawable. The icon is made invisible rather than
        // gone, so it still takes up its space.
        checkoutOptionItemModel.menuIcon.apply {
            if (this != 0) {
                binding.menuIconImageView?.setImageResource(this)
            } else {
                binding.menuIconImageView?.invisible()
            }
        }

        // The name is a nullable string resource id. When it is null, the name view is hidden but
        // keeps its space.
        checkoutOptionItemModel.menuNameStringId.apply {
            if (this != null) {
                binding.menuNameTextView?.visible()
                binding.menuNameTextView?.text = resources.getString(this)
            } else {
                binding.menuNameTextView?.invisible()
            }
        }

        // An empty value removes the value view from layout. Otherwise the text is shown, capped
        // at the configured `maxLines`.
        checkoutOptionItemModel.menuValue.apply {
            if (this.isNotEmpty()) {
                binding.menuValueTextView?.visible()
                binding.menuValueTextView?.text = checkoutOptionItemModel.menuValue
                binding.menuValueTextView?.maxLines = maxLines
            } else {
                binding.menuValueTextView?.gone()
            }
        }

        // Called after the texts are set and before the error styling. It also sets `isExpanded`
        // to false, so a reused row that was open always starts closed.
        initStyle()

        // The error state turns the header, the inner menu, both icons and both texts to the error
        // colors. The value text is replaced with the `missing_data` string and shown even when
        // `menuValue` is empty.
        if (checkoutOptionItemModel.inErrorState) {
            binding.menuHeaderConstraintLayout?.background = ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorErrorStateBackground, null))
            binding.checkoutSelectableMenuView?.background = ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorErrorStateBackground, null))
            binding.menuIconImageView?.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorErrorIcon, null))
            binding.expandIconImageView?.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorErrorIcon, null))
            binding.menuNameTextView?.setTextColor(ResourcesCompat.getColor(resources, R.color.colorErrorIcon, null))
            binding.menuValueTextView?.setTextColor(ResourcesCompat.getColor(resources, R.color.colorErrorIcon, null))
            binding.menuValueTextView?.setFont(FontType.BOLD)
            binding.menuValueTextView?.text = resources.getString(R.string.missing_data)
            binding.menuValueTextView?.visible()
        } else {
            binding.menuHeaderConstraintLayout?.background = ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorBackgroundMenuClosed, null))
            binding.checkoutSelectableMenuView?.background = ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorBackgroundMenuClosed, null))
            binding.menuIconImageView?.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorIconPrimary, null))
            binding.expandIconImageView?.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorAccent, null))
            binding.menuNameTextView?.setTextColor(ResourcesCompat.getColor(resources, R.color.colorTextDark, null))
            binding.menuValueTextView?.setTextColor(defaultValueTextColors)
            binding.menuValueTextView?.setFont(FontType.BOOK)
        }

        // Clears any listener left from an earlier `bind` and blocks taps. `setOnClickListener`
        // makes the header clickable again, so only the enabled branches below respond to taps.
        binding.menuHeaderConstraintLayout?.setOnClickListener(null)
        binding.menuHeaderConstraintLayout?.isClickable = false

        // The shipping method and payment method rows expand in place by binding the inner
        // selectable menu. The other listed types navigate to another screen. Any other type gets
        // no listener, and its expand icon keeps its previous visibility.
        when (checkoutOptionItemModel.checkoutMenuItemType) {
            CheckoutMenuItemType.SHIPPING_INFO -> {
                if (checkoutOptionItemModel.isActionEnabled) {
                    binding.menuHeaderConstraintLayout.setOnClickListener {
                        NavigationManager.navigateToDeliveryMethodSelectorPagerFragment(TimeFrameOrigin.CHECKOUT)
                    }
                    binding.expandIconImageView?.visible()
                } else {
                    binding.expandIconImageView?.gone()
                }

            }
            CheckoutMenuItemType.PERSONAL_DATA -> {
                if (checkoutOptionItemModel.isActionEnabled) {
                    binding.menuHeaderConstraintLayout.setOnClickListener {
                        NavigationManager.navigateToContactInfo(ContactInfoOrigin.CHECKOUT, checkoutOptionItemModel.personalInfo)
                    }
                    binding.expandIconImageView?.visible()
                } else {
                    binding.expandIconImageView?.gone()
                }
            }
            CheckoutMenuItemType.SHIPPING_METHOD -> {
                if (checkoutOptionItemModel.isActionEnabled) {
                    // The inner menu is filled with a title and the model's delivery list before
                    // the header can open it, so the first measurement already includes the
                    // content.
                    binding.checkoutSelectableMenuView?.bind(resources.getString(R.string.choose_shipping_method), checkoutOptionItemModel.modelForDeliveryAddresses)
                    binding.menuHeaderConstraintLayout.setOnClickListener {
                        onAnimationRequested()
                    }
                    binding.expandIconImageView?.visible()
                } else {
                    binding.expandIconImageView?.gone()
                }
            }
            CheckoutMenuItemType.SHIPPING_ADDRESS -> {
                if (checkoutOptionItemModel.isActionEnabled) {
                    binding.menuHeaderConstraintLayout.setOnClickListener {
                        // Inside `bind`, `checkoutOptionItemModel` is the parameter, so the lambda
                        // reads this flag from the model bound here, at the moment of the tap. It
                        // picks between the saved-address list and the add-address screen.
                        if (checkoutOptionItemModel.userHasSavedDeliveryAddress) {
                            NavigationManager.navigateToShippingAddresses(AddressesOrigin.CHECKOUT)
                        } else {
                            NavigationManager.navigateToAddShippingAddress(AddressesOrigin.CHECKOUT)
                        }
                    }
                    binding.expandIconImageView?.visible()
                } else {
                    binding.expandIconImageView?.gone()
                }
            }
            CheckoutMenuItemType.BILLING -> {
                if (checkoutOptionItemModel.isActionEnabled) {
                    binding.menuHeaderConstraintLayout.setOnClickListener {
                        // The same choice as for shipping: the billing list when a saved billing
                        // address exists, otherwise the screen for adding one.
                        if (checkoutOptionItemModel.userHasSavedBillingAddress) {
                            NavigationManager.navigateToBillingAddresses(AddressesOrigin.CHECKOUT)
                        } else {
                            NavigationManager.navigateToAddBillingAddress(AddressesOrigin.CHECKOUT)
                        }
                    }
                    binding.expandIconImageView?.visible()
                } else {
                    binding.expandIconImageView?.gone()
                }
            }
            CheckoutMenuItemType.PAYMENT_METHOD -> {
                if (checkoutOptionItemModel.isActionEnabled) {
                    // The same as the shipping method row, but with the payment method list and
                    // its title.
                    binding.checkoutSelectableMenuView?.bind(resources.getString(R.string.choose_your_payment_method), checkoutOptionItemModel.modelForPaymentMethods)
                    binding.menuHeaderConstraintLayout?.setOnClickListener {
                        onAnimationRequested()
                    }
                    binding.expandIconImageView?.visible()
                } else {
                    binding.expandIconImageView?.gone()
                }
            }
            CheckoutMenuItemType.DATE_SELECTOR -> {
                if (checkoutOptionItemModel.isActionEnabled) {
                    binding.menuHeaderConstraintLayout?.setOnClickListener {
                        NavigationManager.navigateToDateSelector(DateSelectorOrigin.CHECKOUT)
                    }
                    binding.expandIconImageView?.visible()
                } else {
                    binding.expandIconImageView?.gone()
                }
            }
            CheckoutMenuItemType.COMMENT -> {
                if (checkoutOptionItemModel.isActionEnabled) {
                    binding.menuHeaderConstraintLayout?.setOnClickListener {
                        // The current `menuValue` is passed along with the origin to the comment
                        // screen.
                        NavigationManager.navigateToAddComment(AddCommentOrigin.CHECKOUT, checkoutOptionItemModel.menuValue)
                    }
                    binding.expandIconImageView?.visible()
                } else {
                    binding.expandIconImageView?.gone()
                }
            }
            else -> {
            }
        }
    }
}
