/*
 * Shows a credit card screen. On activity creation it posts a zero bottom-navigation elevation on
 * the default EventBus, copies a CreditCardFragmentData from the arguments into the view model,
 * posts a navigation-style title bar, loads the card image and wires a button that opens a URL.
 * The view model must be set first, because the image and button steps both read their URLs from
 * it. newInstance writes the data under "fragment_data_key", the same key initViewModel reads
 * back. When the view is destroyed, the large elevation dimension is posted again.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.creditCard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateBottomNavigationElevationEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.CreditCardFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentCreditCardBinding
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.viewModel.creditCard.CreditCardViewModel
import org.greenrobot.eventbus.EventBus

class CreditCardFragment : BaseFragment() {

    private lateinit var viewModel: CreditCardViewModel

    private lateinit var binding: FragmentCreditCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentCreditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posts the large elevation to undo the zero posted in init. The fragment is still
        // attached here, so resources can be read.
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(resources.getDimension(R.dimen.elevation_large)))
    }

    private fun init() {
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(0f))
        initViewModel()
        bindTitleBar()
        initCreditCardImage()
        initMoreInfoButton()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so fragmentData set on it outlives a
        // configuration change.
        viewModel = ViewModelProviders.of(this).get(CreditCardViewModel::class.java)
        // With no arguments, or no value under the key, fragmentData keeps whatever the view model
        // already holds. The cast throws if newInstance was given a Parcelable of another type.
        arguments?.let { fragmentData ->
            val castData = fragmentData.getParcelable<Parcelable>("fragment_data_key") as CreditCardFragmentData?
            castData?.let {
                viewModel.fragmentData = it
            }
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_credit_card))
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initCreditCardImage() {
        // The same default image is shown while loading and when the load fails.
        GlideApp.with(this)
            .load(viewModel.getCreditCardImageUrl())
            .error(R.drawable.default_image)
            .placeholder(R.drawable.default_image)
            .into(binding.creditCardImageView)
    }

    private fun initMoreInfoButton() {
        binding.moreInformationButton.setOnClickListener {
            // A click after the fragment has detached does nothing, because context is null.
            context?.let { context ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getMoreInfoUrl()))
                // If no installed app can handle the URL, the click does nothing instead of
                // startActivity throwing.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable): CreditCardFragment =
                CreditCardFragment().apply {
                    arguments = bundleOf("fragment_data_key" to data)
                }
    }

}
