/*
 * A form for writing a product review: a product header, a rating bar held to at least one star, a
 * text field, and send and cancel buttons. Its data comes in through the arguments under
 * "fragment_data_key" and is given to the view model before anything else reads it. Sending
 * animates the button and passes the text and a whole-number rating to viewModel.saveReview. The
 * callback stops the animation, goes back only on success while the fragment is resumed, and then
 * passes the error to showAsDialog.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.productDetail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.WriteReviewFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentReviewBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.WriteReviewViewModel
import org.greenrobot.eventbus.EventBus

class WriteReviewFragment : BaseFragment() {

    private lateinit var binding: FragmentReviewBinding
    private lateinit var viewModel: WriteReviewViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        // Must run first, because the header bind and saveReview read the lateinit viewModel,
        // which throws if it has not been assigned.
        initViewModel()

        bindTitleBar()

        // The layout's delete button is always hidden on this screen.
        binding.deleteReviewButton.gone()

        binding.productHeaderView?.bind(viewModel.createProductHeaderModel())

        // The rating can't go below one star
        binding.productRatingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            if (rating < 1) {
                // Setting 1 fires the listener again, but 1 is not below 1, so this does not loop.
                // A drag to zero snaps back to one star.
                ratingBar?.rating = 1F
            }
        }

        binding.reviewTextInputEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The hint is cleared while the field has focus and restored when focus leaves.
                binding.reviewTextInputEditText?.hint = ""
            } else {
                binding.reviewTextInputEditText?.hint = getString(R.string.write_your_experiences_related_to_the_product)
            }
        }

        binding.sendButton?.setOnClickListener {
            // Sending may run more than once, since the button is not disabled while a save is
            // pending.
            saveReview()
        }

        binding.cancelButton?.setOnClickListener {
            NavigationManager.onBackPressed()
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(WriteReviewViewModel::class.java)
        arguments?.getParcelable<WriteReviewFragmentData>("fragment_data_key")?.let { fragmentData ->
            viewModel.fragmentData = fragmentData
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_write_review))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener(View.OnClickListener {
                NavigationManager.onBackPressed()
            })
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun saveReview() {
        binding.sendButton?.startAnimation()
        val rawData = binding.reviewTextInputEditText?.text.toString()
        // toInt drops any fraction, so 4.5 stars sends 4. A missing rating bar sends 0.
        val ratingValue = binding.productRatingBar?.rating?.toInt() ?: 0

        viewModel.saveReview(rawData, ratingValue) { error ->
            binding.sendButton?.endAnimation()

            // isResumed stops back navigation when the callback arrives after the fragment has
            // paused or left the screen.
            if (error == null && isResumed) {
                NavigationManager.onBackPressed()
            }
            error.showAsDialog(context)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable): WriteReviewFragment {
            return WriteReviewFragment().apply {
                // The key must match the one initViewModel reads.
                arguments = bundleOf("fragment_data_key" to data)
            }
        }
    }

}
