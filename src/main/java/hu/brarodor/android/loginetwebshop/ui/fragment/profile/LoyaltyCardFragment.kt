/*
 * Shows the user's loyalty card and redraws it each time the view model's card LiveData emits. The
 * card type picks the title, the card background, where the points appear and the switch button's
 * label. The card code is drawn as a barcode bitmap through ImageUtils. Delete asks for
 * confirmation, shows a loading overlay and leaves the screen on success. The two observers are
 * fields: init registers them with reObserve, and onDestroyView removes the same instances. The
 * view model is created in init, so both observers and deleteCard depend on init having run.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.enumeration.CardType
import hu.brarodor.android.loginetwebshop.enumeration.LoyaltyCardConfigType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentLoyaltyCardBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.ImageUtils
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.LoyaltyCardViewModel

import org.greenrobot.eventbus.EventBus

/**
 * The user's loyalty card: holder name, points and the card code as a barcode to show at the
 * till. The title bar edits (replaces) or deletes the card.
 */
class LoyaltyCardFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = LoyaltyCardFragment()

        /**
         * The same barcode size the app widget draws.
         */
        private const val BAR_CODE_WIDTH = 750
        private const val BAR_CODE_HEIGHT = 200
    }

    private lateinit var binding: FragmentLoyaltyCardBinding
    private lateinit var viewModel: LoyaltyCardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentLoyaltyCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers belong to the fragment, not to its view, so they are removed with the view.
        viewModel.loyaltyCardLiveData.removeObserver(loyaltyCardObserver)
        viewModel.personalInfoLiveData.removeObserver(personalInfoObserver)
    }

    private fun init() {
        viewModel = ViewModelProviders.of(this).get(LoyaltyCardViewModel::class.java)
        // Until a card arrives, the title is chosen for a null card type; bindCard posts the bar
        // again with the card's real type.
        bindTitleBar(null)

        // Switching between the shop's own card and the partner card exists only in the auchan
        // configuration. The new card number is entered on the edit screen.
        if (viewModel.loyaltyCardTypeConfig == LoyaltyCardConfigType.auchan) {
            binding.switchCardButton.visible()
            binding.switchCardButton.setOnClickListener {
                // Opens the same edit screen, with the same argument, as the modify icon in the
                // title bar.
                NavigationManager.navigateToEditLoyaltyCard(true)
            }
        } else {
            binding.switchCardButton.gone()
        }

        // The fragment is the lifecycle owner here, not its view, so onDestroyView must remove
        // these observers again.
        viewModel.loyaltyCardLiveData.reObserve(this, loyaltyCardObserver)
        viewModel.personalInfoLiveData.reObserve(this, personalInfoObserver)
    }

    private fun bindTitleBar(cardType: String?) {
        // Only a type string equal to CardType.AUCHAN.unit gives the partner title; any other
        // string, or null, gives the loyalty card title.
        val title = if (cardType == CardType.AUCHAN.unit) R.string.title_auchan_card else R.string.title_loyalty_card
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(title))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .firstRightSideIconRes(R.drawable.modify)
            .firstRightSideIconClickListeners { NavigationManager.navigateToEditLoyaltyCard(true) }
            .secondRightSideIconRes(R.drawable.delete)
            .secondRightSideIconClickListener { deleteCard() }
            .build()
        // A whole new model is posted on each call, so bindCard can call this again on every card
        // update.
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun bindCard(loyaltyCard: LoyaltyCard) {
        // Rebinding on each emission keeps the title in step if the card's type changes.
        bindTitleBar(loyaltyCard.cardType)

        val points = loyaltyCard.points.toString()
        // The partner card carries its points under the card, the shop's own card on it.
        if (loyaltyCard.cardType == CardType.AUCHAN.unit) {
            binding.loyaltyCardConstraintLayout.setBackgroundResource(R.drawable.background_auchan_card)
            binding.topPointContainerConstraintLayout.gone()
            binding.bottomContentContainerFrameLayout.visible()
            binding.bottomLoyaltyCardPointsValueTextView.text = points
            // The label names the other card type. It is set on every bind, even when the button
            // is hidden outside the auchan configuration.
            binding.switchCardButton.labelText = getString(R.string.switch_to_loyalty_card)
        } else {
            binding.loyaltyCardConstraintLayout.setBackgroundResource(R.drawable.background_loyalty_card)
            binding.topPointContainerConstraintLayout.visible()
            binding.bottomContentContainerFrameLayout.gone()
            binding.topLoyaltyCardPointsValueTextView.text = points
            binding.switchCardButton.labelText = getString(R.string.switch_to_auchan_card)
        }

        try {
            // CODE_128 on white, like the widget's loyalty card, so a till scanner can read it.
            val bitmap = ImageUtils.encodeAsBitmap(
                loyaltyCard.code,
                BarcodeFormat.CODE_128,
                BAR_CODE_WIDTH,
                BAR_CODE_HEIGHT,
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            binding.barCodeImageView.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // When encoding fails, setImageBitmap is skipped, so the image keeps its previous
            // bitmap, or none.
            e.printStackTrace()
        }
    }

    /**
     * The delete runs only after the dialog is confirmed. The loading overlay starts before the
     * request, and the view model reports the result as a nullable error.
     */
    private fun deleteCard() {
        DialogManager.confirmationDialog(
            context,
            getString(R.string.delete_confirmation_question),
            confirm = {
                LoadingManager.startTransparentLoading(context)
                viewModel.deleteCard { error ->
                    if (isAdded) {
                        // The callback can arrive after the fragment has left, so ending the
                        // loading and navigating happen only while it is still added.
                        LoadingManager.endLoading(context)
                        // Without a card there is nothing left to show here.
                        if (error == null) {
                            NavigationManager.onBackPressed()
                        } else {
                            // On error the card stays on screen and the user can try again.
                            error.showAsDialog(context)
                        }
                    }
                }
            }
        )
    }

    /**
     * Kept as a single field so that removeObserver in onDestroyView matches the instance that was
     * registered.
     */
    private val loyaltyCardObserver = Observer<LoyaltyCard?> { loyaltyCard ->
        // A null card comes after a delete, when the screen is already being left.
        if (loyaltyCard != null && isAdded) {
            bindCard(loyaltyCard)
        }
    }

    /**
     * A null PersonalInfo sets the name text to null, which leaves the name empty.
     */
    private val personalInfoObserver = Observer<PersonalInfo?> { personalInfo ->
        binding.nameTextView.text = personalInfo?.name
    }
}
