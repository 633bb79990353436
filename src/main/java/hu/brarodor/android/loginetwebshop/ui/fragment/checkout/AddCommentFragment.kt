/*
 * Shows a screen for entering a comment, either as a step of the checkout flow or as a standalone
 * edit. The fragment copies its argument data into a view model, then sets up the title bar, the
 * edit text and the save button depending on the view model's isInCheckoutFlow flag. Pressing save
 * either asks the view model to save and moves on once that succeeds, or moves on at once when no
 * save is needed. The checkout indicator shown during init is hidden again in onDestroyView under
 * the same condition.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddCommentFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentAddCommentBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.showSoftKeyboard
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.classic.AddCommentViewModel
import org.greenrobot.eventbus.EventBus

class AddCommentFragment: BaseFragment() {

    private lateinit var viewModel: AddCommentViewModel
    private lateinit var binding: FragmentAddCommentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentAddCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init reads the binding, so it must run after onCreateView has assigned it.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on init having assigned viewModel, and pairs this hide event with the show event
        // posted in init.
        if (viewModel.isInCheckoutFlow)
            EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
    }

    private fun init() {
        initViewModel()
        bindTitleBar()
        if (viewModel.isInCheckoutFlow) {
            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
            CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.COMMENT)
        }
        initEditText()
        initSaveButton()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(AddCommentViewModel::class.java)

        // The key must match the one used in newInstance; with no arguments or a missing key, the
        // view model keeps whatever fragmentData it already had.
        arguments?.getParcelable<AddCommentFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_add_comment))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initEditText() {
        binding.textInputEditText?.apply {
            setText(viewModel.commentText)
            // Puts the caret at index commentLength, for example after the third character when
            // that is 3.
            setSelection(viewModel.commentLength)
            // A negative limit means no length filter; a limit of 0 blocks all typing, and 500
            // rejects input past 500 characters.
            if (viewModel.commentLimit >= 0)
                filters = arrayOf(InputFilter.LengthFilter(viewModel.commentLimit))
            // The soft keyboard opens automatically only outside the checkout flow.
            if (!viewModel.isInCheckoutFlow)
                showSoftKeyboard()
        }
    }

    private fun initSaveButton() {
        // Inside the checkout flow the button is restyled and labelled as a next step, since
        // saving also advances the flow.
        if (viewModel.isInCheckoutFlow) {
            context?.let { context ->
                binding.saveButton?.normalBackground =
                    ContextCompat.getDrawable(context, R.drawable.background_gradient_secondary_button)
                binding.saveButton?.labelText = resources.getString(R.string.next)
            }
        }

        binding.saveButton?.setOnClickListener {
            val commentText = binding.textInputEditText?.text?.toString()

            // When no save is needed, the screen navigates without calling the view model; a null
            // text that does need saving does nothing.
            if (viewModel.commentSaveIsNeeded(commentText)) {
                commentText?.let { saveComment(it) }
            } else {
                navigate()
            }
        }
    }

    private fun saveComment(comment: String) {
        binding.saveButton?.startAnimation()
        viewModel.saveComment(comment) { error ->
            if (isAdded) {
                if (error == null) {
                    // The view model's stored comment is updated only after the save reports no
                    // error.
                    viewModel.updateComment(comment)
                    navigate()
                } else {
                    // On error the user stays on this screen and can retry.
                    DialogManager.showInfoDialog(error, context)
                }
                binding.textInputEditText?.let {
                    it.hideSoftKeyboard()
                }
            }
        }
    }

    private fun navigate() {
        if (viewModel.isInCheckoutFlow) {
            // In the checkout flow the flow advances; otherwise the screen simply goes back.
            CheckoutFlowNavigationManager.next()
        } else {
            NavigationManager.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) =
            AddCommentFragment().apply {
                arguments = bundleOf("fragment_data_key" to data)
            }
    }
}
