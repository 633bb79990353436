/*
 * Shows how the cart differs as a horizontal list and lets the user confirm a delivery method
 * choice carried in from the previous screen. newInstance puts a Parcelable into the arguments,
 * and initViewModel copies it into the view model's fragmentData. Both the list contents and the
 * confirm call read from fragmentData, so the view model has to be set up before any other init
 * step. Confirming calls selectDeliveryMethod with the stored delivery method, postal code and
 * delivery point ids. Success pops this screen and opens the time frame screen; failure shows the
 * error as a dialog.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.CartDifferenceFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentCartDifferenceBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.checkout.CartDifferenceRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.CartDifferenceViewModel

import org.greenrobot.eventbus.EventBus

class CartDifferenceFragment : BaseFragment() {

    private lateinit var viewModel: CartDifferenceViewModel
    /**
     * Set in onCreateView and read by every later step, so it must not be touched before the view
     * is created.
     */
    lateinit var binding: FragmentCartDifferenceBinding
    /**
     * Created once with the fragment, so the same adapter object is handed to each new view the
     * fragment creates.
     */
    private val adapter: CartDifferenceRecyclerViewAdapter = CartDifferenceRecyclerViewAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentCartDifferenceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, so binding is already set when init uses it.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view being torn down here, and initRecyclerView attaches
        // it again to the next view.
        binding.cartDifferenceRecyclerView?.removeAdapterAfterDetached()
    }

    //region init

    private fun init() {
        // Must come first, because updateAdapter and the OK button both read viewModel and its
        // fragmentData.
        initViewModel()
        bindTitleBar()
        initRecyclerView()
        updateAdapter()
        initButtons()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so it is kept across configuration changes
        // and may already hold fragmentData.
        viewModel = ViewModelProviders.of(this).get(CartDifferenceViewModel::class.java)
        arguments?.let {
            // The key must match the one written in newInstance; if arguments or this entry are
            // missing, fragmentData keeps whatever the view model already holds.
            val data = it.getParcelable<CartDifferenceFragmentData>("fragment_data_key")
            data?.let { viewModel.fragmentData = data }
        }
    }

    private fun bindTitleBar() {
        EventBus.getDefault().post(
            BindTitleBarEvent(
                TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                    .titleText(getString(R.string.cart_difference_title))
                    .leftSideIconRes(R.drawable.arrow_back)
                    .leftSideIconClickListener { NavigationManager.onBackPressed() }
                    .build()
            )
        )
    }

    private fun initRecyclerView() {
        binding.cartDifferenceRecyclerView?.apply {
            // Horizontal and not reversed, so items run left to right in list order.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@CartDifferenceFragment.adapter
        }
    }

    private fun initButtons(){
        binding.okButton?.setOnClickListener {
            binding.okButton?.startAnimation()
            viewModel.apply {
                val selectedDeliveryMethodId = this.fragmentData.selectedDeliveryMethodId
                val selectedPostalCode = this.fragmentData.selectedPostalCode
                this.selectDeliveryMethod(selectedDeliveryMethodId, selectedPostalCode, this.fragmentData.selectedDeliveryPointId) { _, error ->
                    if(isAdded) {
                        binding.okButton?.endAnimation()
                        if (error == null) {
                            // Pops this screen first, then opens the time frame screen, telling it
                            // the flow came from the shipping method selector.
                            NavigationManager.onBackPressed()
                            NavigationManager.navigateToTimeFrame(TimeFrameOrigin.SHIPPING_METHOD_SELECTOR)
                        } else {
                            error.showAsDialog(context)
                        }
                    }
                }
            }
        }
    }

    //endregion

    //region update recycler view

    private fun updateAdapter(){
        // Clearing, refilling and notifying replace the whole list; without clear, a repeated call
        // would show each item twice.
        adapter.clear()
        adapter.addAll(viewModel.createCartDifferenceItemModels())
        adapter.notifyDataSetChanged()
    }

    //endregion

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = CartDifferenceFragment().apply {
            arguments = bundleOf("fragment_data_key" to data)
        }
    }
}
