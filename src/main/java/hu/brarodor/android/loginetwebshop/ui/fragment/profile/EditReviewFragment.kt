/*
 * Prefills the review form from EditReviewFragmentData and sends either an edit or a delete
 * through EditReviewViewModel. init copies the arguments into the view model, binds the product
 * header from it, and writes the stored rating and body into the form before wiring the buttons.
 * Sending shows the button animation and deleting shows a transparent loading overlay. Both check
 * isAdded when the answer arrives. On success they show a confirmation and go back; on error they
 * show the message and stay.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.EditReviewFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentReviewBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.EditReviewViewModel

import org.greenrobot.eventbus.EventBus

/**
 * Screen for changing or deleting one of the user's own reviews. It is the write-review screen
 * opened with the review's rating and text, plus the delete button.
 */
class EditReviewFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable): EditReviewFragment {
            return EditReviewFragment().apply {
                // This key must match the one read in initViewModel.
                arguments = bundleOf("fragment_data_key" to data)
            }
        }
    }

    private lateinit var binding: FragmentReviewBinding
    /**
     * Assigned in initViewModel. Its fragmentData supplies the header, the initial rating and the
     * review text.
     */
    private lateinit var viewModel: EditReviewViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        // This must run first, because the header model and both requests read the view model.
        initViewModel()

        bindTitleBar()

        binding.productHeaderView.bind(viewModel.createProductHeaderModel())

        // The stored rating is converted to Float for the rating bar.
        binding.productRatingBar.rating = viewModel.fragmentData.rating.toFloat()
        binding.reviewTextInputEditText.setText(viewModel.fragmentData.reviewBody)

        // The rating can't go below one star
        binding.productRatingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            if (rating < 1) {
                // For example, dragging the rating to 0 resets it to 1. If the listener fires
                // again for that change, 1 passes the check, so the reset does not repeat.
                ratingBar?.rating = 1F
            }
        }

        binding.sendButton.setOnClickListener {
            editReview()
        }

        binding.cancelButton.setOnClickListener {
            NavigationManager.onBackPressed()
        }

        binding.deleteReviewButton.visible()
        binding.deleteReviewButton.setOnClickListener {
            deleteReview()
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(EditReviewViewModel::class.java)
        // Without arguments, fragmentData stays as the view model holds it, and init still reads
        // the rating and body from it.
        arguments?.getParcelable<EditReviewFragmentData>("fragment_data_key")?.let { fragmentData ->
            viewModel.fragmentData = fragmentData
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_edit_review))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun editReview() {
        binding.sendButton.startAnimation()
        val reviewText = binding.reviewTextInputEditText.text.toString()
        // Any fraction is dropped, so 3.5 stars is sent as 3.
        val ratingValue = binding.productRatingBar.rating.toInt()

        // The trimmed rating and the text exactly as typed are sent together in one request.
        viewModel.editReview(reviewText, ratingValue) { error ->
            // The answer can arrive after the fragment is detached.
            if (isAdded) {
                binding.sendButton.endAnimation()
                if (error == null) {
                    // The success message is shown before going back, while the fragment still has
                    // its context.
                    getString(R.string.review_modified).showAsDialog(context)
                    NavigationManager.onBackPressed()
                } else {
                    error.showAsDialog(context)
                }
            }
        }
    }

    private fun deleteReview() {
        // The request is sent only from the confirm callback, so dismissing the dialog leaves the
        // review untouched.
        DialogManager.confirmationDialog(
            context,
            getString(R.string.delete_confirmation_question),
            confirm = {
                LoadingManager.startTransparentLoading(context)
                viewModel.deleteReview { error ->
                    if (isAdded) {
                        // The loading is ended only while the fragment is still added, before
                        // either result is shown.
                        LoadingManager.endLoading(context)
                        if (error == null) {
                            getString(R.string.successful_delete).showAsDialog(context)
                            NavigationManager.onBackPressed()
                        } else {
                            error.showAsDialog(context)
                        }
                    }
                }
            }
        )
    }
}
