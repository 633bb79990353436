/*
 * Shows the cart's items in an editable list and saves the changes when the title bar's save text
 * is tapped. The init method, called from onActivityCreated, sets up the list, posts the title bar
 * model, obtains the view model and fills the adapter from it. Item actions arrive as EventBus
 * events in the subscribed methods, which pass ids, counts and units on to the view model.
 * Removals also drop the row from the adapter. The handlers and the save action use the lateinit
 * view model, so they rely on init having run first.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.CountChangedEvent
import hu.brarodor.android.loginetwebshop.event.ProductRemoveEvent
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.SelectedUnitChangedEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentModifyCartBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.cart.ModifyCartRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.cart.ModifyCartViewModel

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Kosár tartalmát lehet módosítani, és utána visszatérni az előző oldalra vagy a termék részletező oldalára.
 */
class ModifyCartFragment : BaseFragment() {
    /**
     * Created with the fragment, not the view, so it outlives view recreation; init clears it
     * before refilling so rows are not added twice.
     */
    private val adapter = ModifyCartRecyclerViewAdapter()
    private lateinit var binding: FragmentModifyCartBinding
    private lateinit var modifyCartViewModel: ModifyCartViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentModifyCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the extension release the adapter from the list once the view goes, because this
        // adapter field lives on with the fragment.
        binding.modifyCartRecyclerView.removeAdapterAfterDetached()
    }

    private fun initRecyclerView() {
        binding.modifyCartRecyclerView?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val slideInLeftAnimator = SlideInLeftAnimator(OvershootInterpolator())
            // The removal animation length is read from an integer resource and converted to Long
            // because the animator stores durations as Long.
            slideInLeftAnimator.removeDuration =
                resources.getInteger(R.integer.product_delete_anim_time).toLong()
            itemAnimator = slideInLeftAnimator
            // The qualified this is needed because a bare adapter inside run refers to the
            // RecyclerView's own property.
            adapter = this@ModifyCartFragment.adapter
        }
    }

    private fun init() {
        initRecyclerView()
        bindTitleBar()
        // ViewModelProviders returns the same instance for this fragment while it lives, so cart
        // edits survive view recreation.
        modifyCartViewModel = ViewModelProviders.of(this).get(ModifyCartViewModel::class.java)
        // The cart data is initialized here, before the item models are built from it on the next
        // lines.
        modifyCartViewModel.initCartLiveData(resources)
        adapter.clear()
        adapter.addAll(modifyCartViewModel.createModifyCartItemModels(resources))
        // A full refresh is used because the whole list content was replaced at once.
        adapter.notifyDataSetChanged()
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .leftSideIconRes(R.drawable.arrow_back)
                .titleText(getString(R.string.title_modify_cart))
                .rightSideText(getString(R.string.save))
                .leftSideIconClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        NavigationManager.onBackPressed()
                    }
                })
                .rightSideTextClickListeners(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        handleModifyApproved()
                    }
                })
                .build()
        // The title bar is not held by this fragment; posting the model lets its EventBus
        // subscriber rebind the icon, texts and click listeners.
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun handleModifyApproved() {
        LoadingManager.startBlurFullScreenLoading(context)
        // The callback gets null on success, which navigates back, and otherwise an object shown
        // as a dialog.
        modifyCartViewModel.modifyCart {
            // If the fragment was detached while saving, all UI work is skipped, including ending
            // the loading overlay.
            if (isAdded) {
                LoadingManager.endFullScreenLoading(context)
                if (it == null) {
                    NavigationManager.onBackPressed()
                } else {
                    it.showAsDialog(context)
                }
            }
        }
    }

    @Subscribe
    fun onProductSelected(event: ProductSelectedEvent) {
        // The product for event.itemId is fetched from the view model and handed to the details
        // screen together with the ids.
        NavigationManager.navigateToProductDetails(
            event.itemId, event.variantId,
            modifyCartViewModel.getProduct(event.itemId)
        )
    }

    @Subscribe
    fun onSelectedUnitChangedEvent(event: SelectedUnitChangedEvent) {
        modifyCartViewModel.updateSelectedUnit(event.id, event.unit)
    }

    @Subscribe
    fun onProductRemoveEvent(event: ProductRemoveEvent) {
        // Only the first callback argument is used, so the adapter row is removed and the
        // slide-out animation runs.
        modifyCartViewModel.removeItem(event.id, event.count) { modifyCartItemModel, _ ->
            adapter.removeItem(
                modifyCartItemModel
            )
        }
    }

    @Subscribe
    fun onCountChangedEvent(event: CountChangedEvent) {
        modifyCartViewModel.updateCount(event.id, event.count)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ModifyCartFragment {
            return ModifyCartFragment()
        }
    }
}
