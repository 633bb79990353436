/*
 * Drives an app-rating dialog through the RatingStep states by reconfiguring one inflated layout.
 * INIT asks for stars. Low ratings reveal a comment field and lead to THANK_YOU, while higher ones
 * lead to RATE_ON_GOOGLE_PLAY, which opens the store listing and then switches to THANK_YOU after
 * a delay. Each transition is a fresh call to bind from inside a click listener, reassigning text,
 * visibility and the OK listener, so the view keeps no step field of its own. The cancel callback
 * is handed along on every call.
 */
package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import hu.brarodor.android.loginetwebshop.enumeration.RatingStep
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogRatingBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.viewModel.RatingDialogViewModel

class RatingDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    /**
     * Milliseconds between starting the store intent and switching to the thank-you step.
     */
    private val thankYouPopupDelay = 600L
    /**
     * Ratings at or below this count are treated as bad: 3.0 or 2.5 opens the comment field, while
     * 3.5 or more does not.
     */
    private val badRatingStarCount = 3
    //Databinding
    private val binding =
        DialogRatingBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(ratingStep: RatingStep, cancel: () -> Unit) {
        when (ratingStep) {
            RatingStep.INIT -> {
                binding.mainTitleTextView.text = resources.getString(R.string.ask_to_rate_app)
                binding.appRatingBar.apply {
                    // The OK listener is replaced on every rating change, so pressing OK sends
                    // only the most recent rating.
                    setOnRatingBarChangeListener { ratingBar, rating, _ ->
                        if (rating <= badRatingStarCount) {
                            binding.subTitleTextView?.text =
                                resources.getString(R.string.rate_app_subtitle)
                            binding.subTitleTextView?.visible()
                            binding.ratingTextInputEditText?.visible()
                            binding.okButton.setOnClickListener {
                                //send rating with the optional comment
                                val comment = binding.ratingTextInputEditText?.text?.toString()
                                RatingDialogViewModel.sendRating(rating, comment)
                                // Low ratings go straight to the thank-you step and skip the store
                                // prompt.
                                bind(RatingStep.THANK_YOU, cancel)
                            }
                        } else {
                            binding.subTitleTextView?.gone()
                            binding.ratingTextInputEditText?.gone()
                            // The comment field is hidden in this branch, but any text it already
                            // holds is still read and sent.
                            binding.okButton.setOnClickListener {
                                //send rating with the optional comment
                                val comment = binding.ratingTextInputEditText?.text?.toString()
                                RatingDialogViewModel.sendRating(rating, comment)
                                bind(RatingStep.RATE_ON_GOOGLE_PLAY, cancel)
                            }
                        }
                    }
                    // The default of 5 stars is above badRatingStarCount.
                    binding.appRatingBar?.
                    rating = 5f
                }
            }
            RatingStep.RATE_ON_GOOGLE_PLAY -> {
                binding.mainTitleTextView?.text =
                    resources.getString(R.string.rate_us_on_google_play_main_title)
                binding.subTitleTextView?.text =
                    resources.getString(R.string.rate_us_on_google_play_sub_title)
                binding.okButton?.text = resources.getString(R.string.rate_in_store_ok)
                binding.subTitleTextView?.visible()
                binding.appRatingBar?.gone()
                binding.ratingTextInputEditText?.gone()
                binding.okButton.setOnClickListener {
                    navigateToPlayStore()
                    // Handler() uses the looper of the thread handling the click, the UI thread,
                    // so the delayed bind runs there 600 ms after the store intent is started.
                    Handler().postDelayed({
                        bind(RatingStep.THANK_YOU, cancel)
                    }, thankYouPopupDelay)
                }
            }
            RatingStep.THANK_YOU -> {
                binding.okButton?.text = resources.getString(R.string.ok)
                // Ties the OK button's left edge to the container's left edge and applies the
                // change back to the same container, since the later button is hidden in this
                // step.
                ConstraintSet().apply {
                    clone(binding.buttonContainerConstraintLayout)
                    connect(
                        R.id.okButton,
                        ConstraintSet.LEFT,
                        binding.buttonContainerConstraintLayout.id,
                        ConstraintSet.LEFT,
                        0
                    )
                    applyTo(binding.buttonContainerConstraintLayout)
                }
                binding.mainTitleTextView?.text = resources.getString(R.string.thank_you)
                binding.laterButton?.gone()
                (binding.okButton?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Clears the left, right and bottom margins but keeps the existing top margin.
                    setMargins(0, topMargin, 0, 0)
                }
                binding.subTitleTextView?.gone()
                binding.appRatingBar?.gone()
                binding.ratingTextInputEditText?.gone()
                // In this final step OK only cancels.
                binding.okButton.setOnClickListener {
                    cancel()
                }
            }
            else -> {}
        }
        // Runs after every step, so the later button always cancels whatever the state; in
        // THANK_YOU it is hidden.
        binding.laterButton.setOnClickListener { cancel() }
    }

    /**
     * Tries the market: scheme first. If no installed activity handles it,
     * ActivityNotFoundException is caught and the same package id is opened as a web URL instead.
     */
    private fun navigateToPlayStore() {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${context.packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                )
            )
        }
    }
}
