/*
 * Implements a FrameLayout-based button whose look comes from CustomButton styled attributes read
 * once in the constructor. Most property setters push their value straight onto the views of the
 * inflated ContentCustomButtonBinding. Label, font, background, colour and icon values each come
 * in a normal and an inverse variant, and isInvertedButtonNeeded picks which variant is applied.
 * isButtonEnabled swaps in the disabled background and blocks touches. startAnimation,
 * endAnimation and reset form a loading cycle: with isAnimatable set, the inner layout shrinks to
 * a rounded square holding a progress bar and then grows back; otherwise the progress bar is
 * simply shown and later hidden. animatorSet and animationInProgress are shared by these three
 * calls so that a new call can cancel a running set.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ContentCustomButtonBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

open class CustomButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = R.attr.customButtonStyle
) : FrameLayout(context, attributeSet, defaultStyle) {

    /**
     * Holds the shrink or grow set last built by startAnimation or endAnimation. It is null until
     * the first animatable call and is replaced on each such call.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Resolved on first access in init from the XML attributes, then the theme's
     * customButtonStyle, then the PrimaryButton style when the theme defines none. It is recycled
     * at the end of init, so it must only be read inside init.
     */
    private val typedArray: TypedArray by lazy {
        context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.CustomButton, defaultStyle, R.style.PrimaryButton
        )
    }

    /**
     * Drawable resource id, where 0 means none: a non-zero id is loaded into the icon and 0 hides
     * it. In init this is set before isIconVisible, which then decides the icon's visibility
     * anyway.
     */
    internal var buttonIcon: Int = 0
        set(value) {
            field = value
            when {
                value != 0 -> binding.iconImageView?.setImageResource(value)
                else -> binding.iconImageView?.gone()
            }
        }
    /**
     * A colour resource id, resolved through ContextCompat and applied as a SRC_ATOP filter that
     * tints the icon's opaque pixels. A value of 0 leaves any existing filter in place.
     */
    internal var buttonIconColor: Int = 0
        set(value) {
            field = value
            if (value != 0) binding.iconImageView?.setColorFilter(
                ContextCompat.getColor(context, value), PorterDuff.Mode.SRC_ATOP
            )
        }
    /**
     * reset and the end of endAnimation read this to restore the icon after loading.
     */
    internal var isIconVisible: Boolean = false
        set(value) {
            field = value
            when {
                value -> binding.iconImageView?.visible()
                else -> binding.iconImageView?.gone()
            }
        }

    /**
     * Applies either the inverse or the normal variant of each label, background and icon value. A
     * variant left empty (null, 0 or 0f) is skipped, so whatever was applied before stays. The
     * background is replaced first because the colour and border calls that follow recolour
     * whichever GradientDrawable is current at that moment.
     */
    internal var isInvertedButtonNeeded: Boolean = false
        set(value) {
            field = value
            if (value) {
                if (inverseBackground != null)
                    binding.customButtonConstraintLayout?.background =
                        inverseBackground?.mutate()
                if (inverseBackgroundColor != 0)
                    setBackgroundDrawableColor(inverseBackgroundColor)
                if (inverseBackgroundBorderColor != 0)
                    setBackgroundDrawableBorderColor(inverseBackgroundBorderColor)
                if (inverseLabelText != null)
                    binding.customTextView?.text = inverseLabelText
                if (inverseLabelFont != 0)
                    binding.customTextView?.setFont(inverseLabelFont)
                if (inverseLabelTextSize != 0f)
                    binding.customTextView?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, inverseLabelTextSize
                    )
                if (inverseLabelTextColor != 0)
                    binding.customTextView?.setTextColor(
                        ContextCompat.getColor(
                            context, inverseLabelTextColor
                        )
                    )
                if (inverseButtonIcon != 0)
                    binding.iconImageView?.setImageResource(inverseButtonIcon)
                if (inverseButtonIconColor != 0)
                    binding.iconImageView?.setColorFilter(
                        ContextCompat.getColor(
                            context, inverseButtonIconColor
                        ), PorterDuff.Mode.SRC_ATOP
                    )
            }
            else {
                if (normalBackground != null)
                    binding.customButtonConstraintLayout?.background =
                        normalBackground?.mutate()
                if (normalBackgroundColor != 0)
                    setBackgroundDrawableColor(normalBackgroundColor)
                if (normalBackgroundBorderColor != 0)
                    setBackgroundDrawableBorderColor(normalBackgroundBorderColor)
                if (labelText != null)
                    binding.customTextView?.text = labelText

                if (labelFont != 0)
                    binding.customTextView?.setFont(labelFont)
                if (labelTextSize != 0f)
                    binding.customTextView?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, labelTextSize
                    )
                if (labelTextColor != 0)
                    binding.customTextView?.setTextColor(
                        ContextCompat.getColor(
                            context, labelTextColor
                        )
                    )
                if (buttonIcon != 0)
                    binding.iconImageView?.setImageResource(buttonIcon)
                if (buttonIconColor != 0)
                    binding.iconImageView?.setColorFilter(
                        ContextCompat.getColor(
                            context, buttonIconColor
                        ), PorterDuff.Mode.SRC_ATOP
                    )
            }
        }
    internal var isSmallButton: Boolean = false
        set(value) {
            field = value
            if (value) binding.customTextView?.gone()
            else binding.customTextView?.visible()
        }
    /**
     * Enabled restores full opacity and shows the normal background, or the inverse one when
     * inversion is on and an inverse background exists. Disabled dims the icon and label to 0.6
     * alpha, shows disabledBackground and makes the inner layout swallow every touch.
     */
    internal var isButtonEnabled: Boolean = true
        set(value) {
            field = value
            when {
                value -> {
                    addAlphaToIcon(1f)
                    addAlphaToText(1f)
                    binding.customButtonConstraintLayout?.background =
                        (if (isInvertedButtonNeeded && inverseBackground != null)
                            inverseBackground else normalBackground)?.mutate()
                    enableTouchOnButton()
                }

                else -> {
                    addAlphaToIcon(0.6f)
                    addAlphaToText(0.6f)
                    binding.customButtonConstraintLayout?.background =
                        disabledBackground?.mutate()
                    disableTouchOnButton()
                }
            }
        }
    /**
     * Only true has an effect. It sets a click listener on the inner layout that shows a short
     * not_working toast, replacing any listener set there before.
     */
    internal var isNotImplemented: Boolean = false
        set(value) {
            field = value
            if (value)
                binding.customButtonConstraintLayout?.setOnClickListener {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.not_working),
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }

    /**
     * A null value keeps the current text, so a missing labelText attribute leaves whatever the
     * inflated layout shows.
     */
    internal var labelText: String? = null
        set(value) {
            field = value
            if (value != null)
                binding.customTextView?.text = value
        }
    internal var inverseLabelText: String? = null
    /**
     * Font value read with getInt in init, where 0 means none and skips setFont.
     */
    internal var labelFont: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.customTextView?.setFont(value)
            }
        }
    internal var inverseLabelFont: Int = 0
    /**
     * A non-null drawable becomes the inner layout's background through mutate(). Later colour and
     * corner changes therefore stay on this instance and do not reach other drawables loaded from
     * the same resource.
     */
    internal var normalBackground: Drawable? = null
        set(value) {
            field = value
            if (value != null)
                binding.customButtonConstraintLayout?.background =
                    value.mutate()
        }
    internal var inverseBackground: Drawable? = null
    /**
     * Holds a colour resource id, not a colour int. A non-zero value fills the current background
     * at once.
     */
    internal var normalBackgroundColor: Int = 0
        set(value) {
            field = value
            if (value != 0)
                setBackgroundDrawableColor(value)
        }
    internal var inverseBackgroundColor: Int = 0
    internal var normalBackgroundBorderColor: Int = 0
        set(value) {
            field = value
            if (value != 0)
                setBackgroundDrawableBorderColor(value)
        }
    internal var inverseBackgroundBorderColor: Int = 0
    /**
     * Holds a pixel size from getDimensionPixelSize in init, hence COMPLEX_UNIT_PX.
     */
    internal var labelTextSize: Float = 0f
        set(value) {
            field = value
            binding.customTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
    internal var inverseLabelTextSize: Float = 0f
    internal var labelTextColor: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.customTextView?.setTextColor(
                    ContextCompat.getColor(context, value)
                )
            }
        }
    internal var inverseLabelTextColor: Int = 0
    internal var inverseButtonIcon: Int = 0
    internal var inverseButtonIconColor: Int = 0
    internal var isFlipEnabled: Boolean = false
    internal var isAnimatable: Boolean = false
    internal var disableScreenTouch: Boolean = false
    internal var disabledBackground: Drawable? = null

    /**
     * True while a shrink or grow set runs. It is set just before start and cleared by each set's
     * end listener, and the loading calls check it to cancel a running set first.
     */
    var animationInProgress = false


    /**
     * Duration in milliseconds shared by the shrink and the grow sets.
     */
    private var ANIM_TIME: Long = 300

    /**
     * Assigned first thing in init. Every setter reads it, so no setter may run before that point.
     */
    private lateinit var binding: ContentCustomButtonBinding
    /**
     * Per-side margin reached by the last shrink. For example, a button 600 px wide and 120 px
     * high gives (600 - 120) / 2 = 240, leaving a 120 px wide inner layout.
     */
    private var shrinkingLoadingButtonMargin: Int = 0
    /**
     * Corner radius that reset and endAnimation return the inner background to.
     */
    private var initCornerRadius: Float =
        resources.getDimensionPixelSize(R.dimen.general_button_radius).toFloat()
    /**
     * Elevation restored after loading; startAnimation drops it to 0 while the outer view is
     * transparent.
     */
    private var buttonElevation = resources.getDimension(R.dimen.buttons_elevation)

    init {
        // With attachToRoot set to true, the inflated layout is added as this FrameLayout's child.
        binding = ContentCustomButtonBinding.inflate(LayoutInflater.from(context), this, true)


        labelText = typedArray.getString(R.styleable.CustomButton_labelText)

        inverseLabelText = typedArray.getString(R.styleable.CustomButton_inverseLabelText)

        // Fonts are read with getInt, while colours and icons use getResourceId, so the colour
        // fields hold resource ids that ContextCompat.getColor resolves later.
        labelFont = typedArray.getInt(R.styleable.CustomButton_labelFont, 0)

        inverseLabelFont = typedArray.getInt(R.styleable.CustomButton_inverseLabelFont, 0)

        normalBackground = typedArray.getDrawable(R.styleable.CustomButton_normalBackground)

        inverseBackground = typedArray.getDrawable(R.styleable.CustomButton_inverseBackground)

        normalBackgroundColor =
            typedArray.getResourceId(R.styleable.CustomButton_normalBackgroundColor, 0)

        inverseBackgroundColor =
            typedArray.getResourceId(R.styleable.CustomButton_inverseBackgroundColor, 0)

        normalBackgroundBorderColor =
            typedArray.getResourceId(R.styleable.CustomButton_normalBackgroundBorderColor, 0)

        inverseBackgroundBorderColor =
            typedArray.getResourceId(R.styleable.CustomButton_inverseBackgroundBorderColor, 0)

        labelTextSize =
            typedArray.getDimensionPixelSize(R.styleable.CustomButton_labelTextSize, 0).toFloat()

        inverseLabelTextSize =
            typedArray.getDimensionPixelSize(R.styleable.CustomButton_inverseLabelTextSize, 0)
                .toFloat()

        labelTextColor =
            typedArray.getResourceId(R.styleable.CustomButton_labelTextColor, 0)

        inverseLabelTextColor =
            typedArray.getResourceId(R.styleable.CustomButton_inverseLabelTextColor, 0)

        buttonIcon =
            typedArray.getResourceId(R.styleable.CustomButton_buttonIcon, 0)

        inverseButtonIcon =
            typedArray.getResourceId(R.styleable.CustomButton_inverseButtonIcon, 0)

        buttonIconColor =
            typedArray.getResourceId(R.styleable.CustomButton_buttonIconColor, 0)

        inverseButtonIconColor =
            typedArray.getResourceId(R.styleable.CustomButton_inverseButtonIconColor, 0)

        // This is read after every normal and inverse value, because its setter applies one of
        // those two sets in full.
        isInvertedButtonNeeded =
            typedArray.getBoolean(R.styleable.CustomButton_isInvertedButtonNeeded, false)

        isIconVisible = typedArray.getBoolean(R.styleable.CustomButton_isIconVisible, false)

        isFlipEnabled = typedArray.getBoolean(R.styleable.CustomButton_isFlipEnabled, false)

        isSmallButton = typedArray.getBoolean(R.styleable.CustomButton_isSmallButton, false)

        isAnimatable = typedArray.getBoolean(R.styleable.CustomButton_isAnimatable, false)

        disableScreenTouch =
            typedArray.getBoolean(R.styleable.CustomButton_disableScreenTouch, false)

        disabledBackground =
            typedArray.getDrawable(R.styleable.CustomButton_disabledBackground)

        // disabledBackground is read before this, so the disabled branch can apply it.
        isButtonEnabled = typedArray.getBoolean(R.styleable.CustomButton_isButtonEnabled, true)

        isNotImplemented =
            typedArray.getBoolean(R.styleable.CustomButton_isNotImplemented, false)

        // Nothing may read typedArray after this point, because the lazy delegate would return the
        // recycled array.
        typedArray.recycle()
    }

    /**
     * Recolours only a GradientDrawable background; any other drawable type, or a null background,
     * is left unchanged. The colour and border attributes therefore need a shape-drawable
     * background to show.
     */
    private fun setBackgroundDrawableColor(color: Int) {
        val drawable = binding.customButtonConstraintLayout?.background
        if (drawable is GradientDrawable) {
            drawable.setColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * The stroke width comes from the buttonBorder dimension, truncated to whole pixels, so 1.5 px
     * becomes 1.
     */
    private fun setBackgroundDrawableBorderColor(color: Int) {
        val drawable = binding.customButtonConstraintLayout?.background
        if (drawable is GradientDrawable) {
            drawable.setStroke(
                context.resources.getDimension(R.dimen.buttonBorder).toInt(),
                ContextCompat.getColor(context, color)
            )
        }
    }

    /**
     * Takes a colour int, not a resource id. SRC_IN tinting paints all of the spinner's pixels in
     * that single colour.
     */
    private fun setProgressBarColor(color: Int) {
        val progressBar = binding.progressBar
        progressBar?.isIndeterminate = true
        progressBar?.indeterminateTintMode = PorterDuff.Mode.SRC_IN
        progressBar?.indeterminateTintList =
            ColorStateList.valueOf(color)
    }

    fun addAlphaToText(alpha: Float) {
        binding.customTextView?.alpha = alpha
    }

    fun addAlphaToIcon(alpha: Float) {
        binding.iconImageView?.alpha = alpha
    }

    /**
     * The listener returns true for every event, so the inner layout never handles touches and its
     * click listener does not fire. enableTouchOnButton removes this listener.
     */
    fun disableTouchOnButton() {
        binding.customButtonConstraintLayout?.setOnTouchListener { _, _ -> true }
    }

    fun enableTouchOnButton() {
        binding.customButtonConstraintLayout?.setOnTouchListener(null)
    }

    /**
     * Spins the icon once around its vertical axis. This happens only when isFlipEnabled is set
     * and the progress bar is still visible, that is, before reset hides it.
     */
    private fun flip() {
        if (!isFlipEnabled)
            return

        if (binding.progressBar?.visibility == View.VISIBLE) {
            binding.iconImageView?.let { image ->
                val scale = context.resources.displayMetrics.density
                // A larger camera distance lessens perspective distortion during the Y rotation.
                // Scaling by density keeps the effect similar across screens: for example, 8000 ×
                // 2.0 = 16000 on a density-2 screen.
                image.cameraDistance = 8000 * scale
                // No duration is set, so ObjectAnimator's default duration applies.
                val flipAnimator =
                    ObjectAnimator.ofFloat(image, "rotationY", 0f, 360f)
                flipAnimator.interpolator = AccelerateDecelerateInterpolator()
                flipAnimator.start()
            }

        }
    }

    /**
     * Restores the resting look at once, without animation. It resets the corner radius, margins
     * and clickability, shows the label when showText is true and the icon per isIconVisible,
     * hides the progress bar, and restores the outer background and elevation.
     */
    fun reset(showText: Boolean = true) {
        // Cancelling a set also runs its end listener, which for the shrink set shows the progress
        // bar. The later gone() call undoes that, so the cancel must stay before it.
        if (animationInProgress)
            animatorSet?.cancel()
        (binding.customButtonConstraintLayout?.background as? GradientDrawable)?.cornerRadius =
            initCornerRadius
        // Resolves to FrameLayout.LayoutParams, the params type of this view's children.
        val layoutParams = binding.customButtonConstraintLayout?.layoutParams
                as LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        isClickable = true

        animationInProgress = false

        if (showText)
            binding.customTextView?.visible()

        if (isIconVisible)
            binding.iconImageView?.visible()
        else
            binding.iconImageView?.gone()

        binding.progressBar?.gone()

        // This sets the outer view's background, replacing the transparent one startAnimation may
        // have set; the inner layout's background is kept.
        background = resources.getDrawable(R.drawable.background_base_button)
        this.elevation = buttonElevation
    }

    /**
     * Enters the loading state: clicks are turned off, and the icon is made invisible but still
     * keeps its space.
     */
    fun startAnimation() {
        if (animationInProgress)
            animatorSet?.cancel()
        // The spinner copies the label's current text colour.
        binding.customTextView?.let { textview ->
            setProgressBarColor(textview.currentTextColor)
        }

        isClickable = false
        binding.iconImageView?.invisible()

        // The animatable path shrinks the inner layout; the other path only shows the progress bar
        // and leaves the label visible.
        if (isAnimatable) {
            this.background = resources.getDrawable(R.drawable.background_transparent_button)
            this.elevation = 0f

            // fromWidth is the current height, which is the width the inner layout ends at.
            // toWidth is the target corner radius, half the standard button height; for example, a
            // 120 px standard height gives a 60 px radius.
            val fromWidth = height
            val toWidth = resources.getDimensionPixelSize(R.dimen.general_button_height) / 2f

            binding.customTextView?.gone()

            // Animates the inner background's cornerRadius property by name, so the drawable needs
            // a setCornerRadius setter such as GradientDrawable's.
            val cornerAnimation = ObjectAnimator.ofFloat(
                binding.customButtonConstraintLayout?.background, "cornerRadius",
                initCornerRadius, toWidth
            )

            // Shrink horizontally until the button is as wide as it is high
            shrinkingLoadingButtonMargin = (width - fromWidth) / 2
            // Equal left and right margins squeeze the inner layout from both sides toward the
            // centre.
            val marginAnimation: ValueAnimator =
                ValueAnimator.ofInt(0, shrinkingLoadingButtonMargin)
            marginAnimation.addUpdateListener { valueAnimator ->
                val margin = valueAnimator.animatedValue as Int
                val layoutParams = binding.customButtonConstraintLayout?.layoutParams
                        as LayoutParams
                layoutParams.setMargins(
                    margin, 0, margin,
                    0
                )
                // Reassigning the params requests a new layout, so the margin change shows on
                // every frame.
                binding.customButtonConstraintLayout?.layoutParams = layoutParams
            }
            animatorSet = AnimatorSet().apply {
                duration = ANIM_TIME
            }
            animatorSet?.playTogether(
                cornerAnimation,
                marginAnimation
            )
            // The progress bar appears only when the set ends, whether the shrink finishes or is
            // cancelled.
            animatorSet?.addListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationInProgress = false
                    binding.progressBar?.visible()
                }
            })

            // Marked before start, so an overlapping call sees a running set that it can cancel.
            animationInProgress = true
            animatorSet?.start()
        }
        else {
            binding.progressBar?.visible()
        }
    }

    /**
     * Leaves the loading state. The animatable path grows the inner layout back, while the other
     * path flips the icon and resets at once. Passing false for showText keeps the label hidden
     * afterwards.
     */
    fun endAnimation(showText: Boolean = true) {
        if (isAnimatable) {
            // Cancelling the shrink runs its end listener, which shows the progress bar. The
            // gone() call after start hides it again, so that call must come last.
            if (animationInProgress)
                animatorSet?.cancel()

            val cornerAnimation: ObjectAnimator?
            if (binding.customButtonConstraintLayout?.background != null) {

                // Starts from half the standard button height, the radius the shrink ended at, and
                // returns to initCornerRadius.
                val fromWidth =
                    (resources.getDimensionPixelSize(R.dimen.general_button_height) / 2).toFloat()
                val toWidth = initCornerRadius
                cornerAnimation = ObjectAnimator.ofFloat(
                    binding.customButtonConstraintLayout?.background,
                    "cornerRadius", fromWidth, toWidth
                )
            } else
                cornerAnimation = null

            val layoutParams = binding.customButtonConstraintLayout?.layoutParams
                    as LayoutParams

            // Starts from the current margin rather than the stored shrink margin. A shrink
            // cancelled midway therefore grows back smoothly, for example from 100 px to 0.
            val marginAnimation: ValueAnimator =
                ValueAnimator.ofInt(layoutParams.marginStart, 0)
            marginAnimation.addUpdateListener { valueAnimator ->
                val margin = valueAnimator.animatedValue as Int
                val layoutParams = binding.customButtonConstraintLayout?.layoutParams
                        as LayoutParams

                layoutParams.setMargins(margin, 0, margin, 0)
                binding.customButtonConstraintLayout?.layoutParams = layoutParams
            }

            animatorSet = AnimatorSet().apply {
                duration = ANIM_TIME
            }
            // Without a background there is nothing to round, so only the margins animate.
            if (binding.customButtonConstraintLayout?.background != null)
                animatorSet?.playTogether(
                    cornerAnimation,
                    marginAnimation
                )
            else
                animatorSet?.playTogether(marginAnimation)

            animatorSet?.addListener(object :
                AnimatorListenerAdapter() {
                // Clicks, label, icon, outer background and elevation come back only after the
                // grow ends, matching what reset restores.
                override fun onAnimationEnd(animation: Animator) {
                    isClickable = true
                    animationInProgress = false
                    if (showText)
                        binding.customTextView?.visible()

                    if (isIconVisible)
                        binding.iconImageView?.visible()
                    else
                        binding.iconImageView?.gone()

                    background = resources.getDrawable(R.drawable.background_base_button)
                    this@CustomButton.elevation = buttonElevation
                }
            })

            animationInProgress = true
            animatorSet?.start()
            // The spinner is hidden as soon as the grow starts.
            binding.progressBar?.gone()
        }
        else {
            // flip must run before reset(false), because reset hides the progress bar that flip
            // checks. Passing false leaves the label as it is, and this path never hid it.
            flip()
            reset(false)
        }
    }
}
