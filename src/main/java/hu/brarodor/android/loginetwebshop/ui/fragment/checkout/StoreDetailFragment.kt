/*
 * Shows one store's details from data passed in the arguments. newInstance stores the data,
 * onCreateView inflates the layout, and onActivityCreated runs init, which gives the data to the
 * view model and then fills the title bar and each section from its getters. Each section asks the
 * view model whether its content is available and hides its views if not; contact rows are added
 * at runtime as link-colored text views that start an intent through ContactHelper.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.StoreDetailFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentStoreDetailBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.ContactHelper
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.StoreDetailViewModel

import org.greenrobot.eventbus.EventBus

/**
 * One store: picture, name, address (opens the map), phone numbers (open the dialer), e-mail
 * addresses (open the mail app) and description. Missing parts are hidden.
 */
class StoreDetailFragment : BaseFragment() {

    companion object {
        /**
         * The data is stored under the key init reads, where it is read back as
         * StoreDetailFragmentData.
         */
        @JvmStatic
        fun newInstance(data: Parcelable) = StoreDetailFragment().apply {
            // This key must match the one read in initViewModel.
            arguments = bundleOf("fragment_data_key" to data)
        }
    }

    private lateinit var binding: FragmentStoreDetailBinding
    lateinit var viewModel: StoreDetailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentStoreDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, because every step writes into binding; a recreated view has a
        // new binding with empty contact layouts, so rows are not doubled.
        init()
    }

    private fun init() {
        // Scoped to this fragment, so the same view model is returned while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(StoreDetailViewModel::class.java)
        // Without arguments or data under the key, fragmentData keeps whatever the view model
        // already holds.
        arguments?.getParcelable<StoreDetailFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
        // The section calls come after fragmentData is set, since they all read from the view
        // model.
        bindTitleBar()
        initImage()
        binding.titleTextView.text = viewModel.getPointName()
        initAddress()
        initContacts()
        initDescription()
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(viewModel.getPointName())
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                .build()
        // The title bar is not in this layout; it is set by an event posted to the default
        // EventBus.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initImage() {
        // With no image needed the image view is hidden; a failed load shows the default image
        // instead.
        if (viewModel.isImageNeeded()) {
            GlideApp.with(this)
                    .load(viewModel.getImageUrl())
                    .error(R.drawable.default_image)
                    .into(binding.storeImageView)
        } else {
            binding.storeImageView.gone()
        }
    }

    private fun initAddress() {
        // When the address is missing, its icon, text and divider2 are all hidden.
        if (viewModel.isAddressAvailable()) {
            binding.addressTextView.text = viewModel.getAddress()
            binding.addressTextView.setOnClickListener {
                // The context is read at click time, and the click does nothing if the fragment is
                // no longer attached.
                context?.let { ContactHelper.sendMapsIntent(it, viewModel.getAddress()) }
            }
        } else {
            binding.addressIconImageView.gone()
            binding.addressTextView.gone()
            binding.divider2.gone()
        }
    }

    private fun initContacts() {
        if (viewModel.isPhoneNumberAvailable()) {
            // One row per phone number, in list order; a null list adds no rows while the icon and
            // layout stay shown.
            viewModel.getPhoneNumbers()?.forEach { phoneNumber ->
                addContactTextView(binding.phonesLinearLayout, phoneNumber) {
                    context?.let { ContactHelper.dialPhoneNumber(it, phoneNumber) }
                }
            }
        } else {
            binding.phoneIconImageView.gone()
            binding.phonesLinearLayout.gone()
        }
        // E-mail addresses follow the same rule as phone numbers, in their own layout.
        if (viewModel.isEmailAddressrAvailable()) {
            viewModel.getEmailAddresses()?.forEach { emailAddress ->
                addContactTextView(binding.emailsLinearLayout, emailAddress) {
                    context?.let { ContactHelper.sendEmailIntent(it, emailAddress, null) }
                }
            }
        } else {
            binding.emailIconImageView.gone()
            binding.emailsLinearLayout.gone()
        }
    }

    private fun addContactTextView(container: LinearLayout, text: String, onClick: () -> Unit) {
        // The text view gets the container's context and no attributes, and is appended at the
        // end, so rows keep the order they were added in.
        val textView = CustomTextView(container.context, null)
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(container.context, R.color.colorLink))
        textView.setOnClickListener { onClick() }
        container.addView(textView)
    }

    private fun initDescription() {
        // When there is no description, divider3, the section title and the text are all hidden.
        if (viewModel.isDescriptionAvailable()) {
            binding.descriptionTextView.text = viewModel.getDescription()
        } else {
            binding.divider3.gone()
            binding.descriptionTitleTextView.gone()
            binding.descriptionTextView.gone()
        }
    }
}
