/*
 * Lets the user enter a loyalty card number, either typed or scanned, checks its length and sends
 * it through EditLoyaltyCardViewModel. init passes the hasCard flag from the arguments to the view
 * model, then takes the title and the input scheme from it. The read button first checks the
 * camera permission: if it is granted, the scanner starts at once, otherwise permissions are
 * requested and onRequestPermissionsResult starts the scan on grant. The scan result comes back
 * through onActivityResult into the text field. Saving strips separators, validates the length,
 * and goes back when the view model reports success.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import com.google.zxing.integration.android.IntentIntegrator

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.EditLoyaltyCardFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentEditLoyaltyCardBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.addScheme
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.PermissionManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.EditLoyaltyCardViewModel

import org.greenrobot.eventbus.EventBus

/**
 * Adds a loyalty card to the profile or replaces the current one. The number is typed in the
 * configured scheme or read with the barcode scanner.
 */
class EditLoyaltyCardFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) =
            EditLoyaltyCardFragment().apply {
                // This key must match the one initViewModel reads the data back with.
                arguments = bundleOf("fragment_data_key" to data)
            }
    }

    private lateinit var binding: FragmentEditLoyaltyCardBinding
    /**
     * Assigned in initViewModel. Every button handler and the title read from it.
     */
    private lateinit var viewModel: EditLoyaltyCardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentEditLoyaltyCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Null contents mean the scan was cancelled, so the field is left unchanged. Results that
        // did not come from the scanner go to super.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                binding.loyaltyCardCodeTextInputEditText.setText(result.contents)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The permission result is checked against the camera request code. Only permissionGranted
        // is handled here, so the scan starts only on a grant.
        PermissionManager.checkPermissionRequestResult(requestCode, PermissionManager.cameraPermissionRequestCode,
                Manifest.permission.CAMERA, permissions, grantResults,
                object : PermissionManager.PermissionResponseListener {
                    override fun permissionGranted() {
                        startBarCodeScan()
                    }
                })
    }

    /**
     * initViewModel runs first, because the title and the scheme are read from the view model.
     */
    private fun init() {
        initViewModel()
        bindTitleBar()
        // The scheme comes from the view model, so this has to follow initViewModel.
        binding.loyaltyCardCodeTextInputEditText.addScheme(viewModel.loyaltyCardScheme)
        binding.readLoyaltyCardButton.setOnClickListener { checkCameraPermission() }
        binding.saveLoyaltyCardButton.setOnClickListener { saveLoyaltyCard() }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(EditLoyaltyCardViewModel::class.java)
        // Without arguments, initViewModel is not called on the view model, and hasCard keeps
        // whatever value the view model holds.
        arguments?.getParcelable<EditLoyaltyCardFragmentData>("fragment_data_key")?.let { fragmentData ->
            viewModel.initViewModel(fragmentData.hasCard)
        }
    }

    private fun bindTitleBar() {
        // hasCard chooses between the edit title and the add title.
        val title = if (viewModel.hasCard) R.string.title_edit_loyalty_card else R.string.title_add_loyalty_card
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(title))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun saveLoyaltyCard() {
        // The separators that the scheme formatting inserts are not part of the card number.
        val cardNumber = binding.loyaltyCardCodeTextInputEditText.text.toString()
            .replace(viewModel.loyaltyCardSeparator, "")

        // For example, with a length of 8 and a separator of "-", "1234-5678" becomes "12345678"
        // and passes, while "1234-567" gives 7 characters and shows the error.
        if (cardNumber.length != viewModel.loyaltyCardLength) {
            binding.loyaltyCardCodeTextInputLayout.error = getString(R.string.bad_loyalty_code_format)
            return
        }
        // Clears an error left by an earlier failed attempt before sending.
        binding.loyaltyCardCodeTextInputLayout.error = null
        binding.loyaltyCardCodeTextInputEditText.hideSoftKeyboard()

        // The button animates until the answer comes back, and is stopped only if the fragment is
        // still added.
        binding.saveLoyaltyCardButton.startAnimation()
        viewModel.changeLoyaltyCard(cardNumber) { error ->
            // The answer can arrive after the fragment is detached.
            if (isAdded) {
                binding.saveLoyaltyCardButton.endAnimation()
                if (error == null) {
                    // On success the screen closes. On error it stays open so the number can be
                    // corrected.
                    NavigationManager.onBackPressed()
                } else {
                    error.showAsDialog(context)
                }
            }
        }
    }

    private fun startBarCodeScan() {
        // Starting from the fragment delivers the result to this fragment's onActivityResult.
        IntentIntegrator.forSupportFragment(this).initiateScan()
    }

    private fun checkCameraPermission() {
        // With no context, the tap does nothing.
        context?.let {
            PermissionManager.checkPermission(it, Manifest.permission.CAMERA, object : PermissionManager.CheckPermissionListener {
                override fun permissionGranted() {
                    startBarCodeScan()
                }

                override fun requestPermissionNeeded(permissionsToRequest: Array<String>) {
                    // Calling the fragment's requestPermissions delivers the answer to this
                    // fragment's onRequestPermissionsResult with the same request code.
                    requestPermissions(permissionsToRequest, PermissionManager.cameraPermissionRequestCode)
                }
            })
        }
    }
}
