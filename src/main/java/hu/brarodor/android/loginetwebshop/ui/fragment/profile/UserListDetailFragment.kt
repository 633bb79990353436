/*
 * Shows the products of a user's lists, or a login prompt when the view model says login is
 * needed. init reads the fragment data into a fragment-scoped view model and then chooses one of
 * two paths: the login state, or observing list and cart LiveData. The list observers switch
 * between the empty, not-empty and error views and rebuild the title bar each time. The @Subscribe
 * handlers react to bus events for selecting, renaming, adding to cart, changing post code and
 * deleting items. binding and viewModel must both be assigned before any observer or handler
 * touches them.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.UserListScreenType
import hu.brarodor.android.loginetwebshop.event.AddToCartEvent
import hu.brarodor.android.loginetwebshop.event.AddUserListEvent
import hu.brarodor.android.loginetwebshop.event.ChangePostCodeEvent
import hu.brarodor.android.loginetwebshop.event.ItemRemovedErrorEvent
import hu.brarodor.android.loginetwebshop.event.ProductDeleteEvent
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateBottomNavigationElevationEvent
import hu.brarodor.android.loginetwebshop.model.AddListDialogModel
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.UserListDetailsFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.InactiveProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.UserListItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentUserListDetailBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.productList.ProductsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.UserListDetailsViewModel

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserListDetailFragment : BaseFragment() {

    /**
     * Set to true while a ProductDeleteEvent's deletion request is pending, and reset to false
     * when its callback arrives.
     */
    private var isRemoveInProgress = false

    /**
     * One adapter instance is kept for the fragment's lifetime. initRecyclerView attaches it, and
     * the observers, cart updates and deletions all read and change its item models.
     */
    var adapter = ProductsRecyclerViewAdapter()
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUserListDetailBinding
    /**
     * Assigned in init. Any observer or handler that runs before init would throw on access.
     */
    lateinit var viewModel: UserListDetailsViewModel

    /**
     * Used for the ALL screen type. Data wins over error, and if both are null nothing changes.
     * Emptiness is decided by viewModel.userListIsNotEmpty, not by the size of the delivered list.
     */
    private var multipleUserListObserver = Observer<ResponseWrapper<ArrayList<UserList>,String>> { response ->
        val list = response?.data
        val errorMessage = response?.error

        when {
            list != null -> {
                bindTitleBar()
                if (viewModel.userListIsNotEmpty()) {
                    initNotEmpty(list)
                } else {
                    initEmpty()
                }
            }
            errorMessage != null -> {
                showErrorState()
                errorMessage.showAsDialog(context)
            }
        }
    }

    /**
     * Used for single-list screens. The one list is wrapped in a one-element ArrayList so
     * initNotEmpty can serve both screen types.
     */
    private var singleUserListObserver = Observer<ResponseWrapper<UserList,String>> { response ->
        val data = response?.data
        val errorMessage = response?.error

        when {
            data != null -> {
                bindTitleBar()
                if (viewModel.userListIsNotEmpty()) {
                    initNotEmpty(arrayListOf(data))
                } else {
                    initEmpty()
                }
            }
            errorMessage != null -> {
                showErrorState()
                errorMessage.showAsDialog(context)
            }
        }
    }

    /**
     * Pushes each item's in-cart count into its addedToCartCount LiveData, looked up by the item's
     * default variant id. Null carts and null item models are skipped.
     */
    private val cartObserver = Observer<Cart> { shoppingCart ->
        shoppingCart?.let { cart ->
            for (itemModel in adapter.getItemModels()) {
                if (itemModel != null) {
                    itemModel.addedToCartCount.value =
                        viewModel.getAddedToCartCount(cart, itemModel.defaultVariantId)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable): UserListDetailFragment {
            return UserListDetailFragment().apply {
                arguments = bundleOf("fragment_data_key" to data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserListDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view has been created, so binding is ready when init touches it.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the large bottom-navigation elevation, undoing the 0f that init posts on the
        // logged-in path. This is posted on both paths.
        EventBus.getDefault().post(
            UpdateBottomNavigationElevationEvent(
                resources.getDimension(R.dimen.elevation_large)
            )
        )
        // The adapter field outlives the view, so it is unhooked from the recycler view here
        // through the shared extension.
        binding.productsRecyclerView.removeAdapterAfterDetached()
    }

    private fun init() {
        // Scoped to this fragment, so the same view model instance is returned when the fragment
        // is re-created on a configuration change.
        viewModel = ViewModelProviders.of(this).get(UserListDetailsViewModel::class.java)

        // Runs only when the argument is present. Otherwise fragmentData keeps its earlier value.
        // It must be set before isLoginStateNeeded and the type are read below.
        arguments?.getParcelable<UserListDetailsFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
        when {
            // In the login state no LiveData is observed; only the login button is wired up.
            viewModel.isLoginStateNeeded() -> {
                bindTitleBar()
                binding.loggedOutStateContainerConstraintLayout.visible()
                binding.emptyScreenView.gone()
                binding.notEmptyContainerConstraintLayout.gone()
                binding.loginButton.setOnClickListener {
                    NavigationManager.navigateToProfile()
                }
            }
            else -> {
                // initLiveData runs before any reObserve call below so the observed LiveData are
                // prepared first.
                viewModel.initLiveData()
                EventBus.getDefault()
                    .post(UpdateBottomNavigationElevationEvent(0f))
                initRecyclerView()
                initAddToCartButton()
                // ALL observes the multi-list LiveData, while SHOPPINGLIST and WISHLIST observe
                // the single-list one. Any other type observes only the cart.
                when (viewModel.fragmentData.type) {
                    UserListScreenType.ALL -> {
                        viewModel.multipleUserListLiveData.reObserve(
                            this, multipleUserListObserver
                        )
                    }
                    UserListScreenType.SHOPPINGLIST, UserListScreenType.WISHLIST -> {
                        viewModel.singleUserListLiveData.reObserve(
                            this, singleUserListObserver
                        )
                    }
                    else -> {}
                }
                viewModel.cartLiveData.reObserve(this, cartObserver)
            }
        }
    }

    /**
     * The title comes from the view model. The back arrow is added unless isBackIconNotNeeded is
     * true. Rename and delete icons appear only for a logged-in shopping list outside the error
     * state. For example, an error on a shopping list calls this with true, which keeps the back
     * arrow but drops both edit icons.
     */
    private fun bindTitleBar(isErrorState: Boolean = false) {
        val titleBarBuilder = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(viewModel.getListName(resources))

        if (viewModel.isBackIconNotNeeded().not()) {
            titleBarBuilder
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener { NavigationManager.onBackPressed() }
        }
        if (viewModel.getListType() == UserListScreenType.SHOPPINGLIST &&
            viewModel.isLoginStateNeeded().not() &&
            isErrorState.not()
        ) {
            titleBarBuilder
                .firstRightSideIconRes(R.drawable.rename)
                .firstRightSideIconClickListeners { showRenameDialog() }
                .secondRightSideIconRes(R.drawable.delete)
                .secondRightSideIconClickListener { deleteShoppingList() }
        }

        // Nothing is drawn here; the built model is handed over through a BindTitleBarEvent on the
        // default bus.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarBuilder.build()))
    }

    private fun initRecyclerView() {
        binding.productsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The remove duration comes from product_delete_anim_time, so a deleted row slides out
            // over that resource's time.
            itemAnimator = SlideInLeftAnimator(OvershootInterpolator()).apply {
                removeDuration =
                    resources.getInteger(R.integer.product_delete_anim_time).toLong()
            }
            // The label is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@UserListDetailFragment.adapter
        }
    }

    /**
     * Hides the error overlay and fills the empty view from the view model. The icon is skipped
     * when context is null.
     */
    private fun initEmpty() {
        updateVisibility(false)
        binding.errorStateOverlay.gone()

        binding.emptyScreenView.apply {
            bind(fragment = this@UserListDetailFragment)
            description = viewModel.getEmptyScreenDescription(this@UserListDetailFragment.resources)
            this@UserListDetailFragment.context?.let { safeContext ->
                icon = viewModel.getEmptyScreenIcon(safeContext)
            }
        }
    }

    /**
     * Replaces the adapter contents wholesale with notifyDataSetChanged, so no per-row animation
     * plays. The add-all button is then re-enabled or disabled for the new models.
     */
    private fun initNotEmpty(models: ArrayList<UserList>) {
        updateVisibility(true)
        binding.errorStateOverlay.gone()

        adapter.clear()
        adapter.addAll(viewModel.createItemModels(resources, models))
        adapter.notifyDataSetChanged()

        binding.addAllToCartCustomButton?.isButtonEnabled =
            viewModel.isCartAdditionAvailable(
                adapter.getItemModels()
            )
    }

    /**
     * Starts the button animation. The callback touches the view only if the fragment is still
     * added. On success it shows any inactive products and re-evaluates the button; on failure it
     * shows the error.
     */
    private fun initAddToCartButton() {
        binding.addAllToCartCustomButton.setOnClickListener {
            binding.addAllToCartCustomButton?.startAnimation()
            viewModel.addAllProductToCart(resources, adapter.getItemModels()) { errorMessage ->
                if (isAdded) {
                    binding.addAllToCartCustomButton?.endAnimation()
                    if (errorMessage == null) {
                        showInactiveProductsDialog(viewModel.getProductsFromList())
                        binding.addAllToCartCustomButton?.isButtonEnabled =
                            viewModel.isCartAdditionAvailable(
                                adapter.getItemModels()
                            )
                    } else {
                        errorMessage.showAsDialog(context)
                    }
                }
            }
        }
    }

    /**
     * Switches only between the empty and not-empty containers. Callers handle the error overlay
     * separately.
     */
    private fun updateVisibility(isNotEmpty: Boolean) {
        if (isNotEmpty) {
            binding.emptyScreenView.gone()
            binding.notEmptyContainerConstraintLayout.visible()
        } else {
            binding.emptyScreenView.visible()
            binding.notEmptyContainerConstraintLayout.gone()
        }
    }

    /**
     * The overlay sits on top of whichever container is currently visible, and the title bar is
     * rebuilt without edit icons.
     */
    private fun showErrorState() {
        bindTitleBar(true)
        binding.errorStateOverlay.visible()
    }

    /**
     * Asks for confirmation first. On success it navigates back, leaving the screen of the deleted
     * list. Loading is started and ended only while the fragment is added.
     */
    private fun deleteShoppingList() {
        DialogManager.confirmationDialog(
            context,
            resources.getString(R.string.delete_confirmation_question),
            confirm = {
                if (isAdded) {
                    LoadingManager.startTransparentLoading(context)
                }
                viewModel.deleteList { errorMessage ->
                    if (isAdded) {
                        LoadingManager.endLoading(context)
                        if (errorMessage == null) {
                            NavigationManager.onBackPressed()
                        } else {
                            errorMessage.showAsDialog(context)
                        }
                    }
                }
            }
        )
    }

    private fun showInactiveProductsDialog(products: ArrayList<Product>?) {
        val inactiveCartItems = InactiveProductItemModel.createItemModelsFromProducts(
            resources, products
        )
        // A dialog appears only when at least one inactive item model was built from the products.
        if (inactiveCartItems.isNotEmpty()) {
            DialogManager.showInactiveProductsDialog(context, inactiveCartItems)
        }
    }

    private fun showRenameDialog() {
        // The dialog is prefilled with the current list name.
        val model = AddListDialogModel(
            mainTitle = context?.getString(R.string.shopping_list_rename),
            inputContent = viewModel.getListName(resources)
        )
        DialogManager.showAddListDialog(context, model)
    }

    /**
     * Clears the loading flag on every item whose default variant matches. A null variantId
     * matches items whose defaultVariantId is also null.
     */
    private fun updateCellLoadingState(variantId: String?) {
        adapter.getItemModels().forEach {
            if (it != null && it.defaultVariantId == variantId) {
                it.isAddToCartLoading = false
            }
        }
    }

    @Subscribe
    fun onProductSelected(event: ProductSelectedEvent) {
        // The product is looked up in the view model by item id and passed alongside the ids.
        NavigationManager.navigateToProductDetails(
            itemId = event.itemId,
            selectedVariantId = event.variantId,
            product = viewModel.findProduct(event.itemId)
        )
    }

    @Subscribe
    fun onAddUserListEvent(event: AddUserListEvent) {
        // isAdded is checked both before the request and in its callback, because the fragment can
        // be detached while the request is in flight.
        if (isAdded) {
            viewModel.modifyUserList(event.listName) { errorMsg ->
                if (isAdded) {
                    if (errorMsg == null) {
                        // Rebuilding the title bar shows the name now returned by getListName.
                        bindTitleBar()
                    } else {
                        errorMsg.showAsDialog(context)
                    }
                }
            }
        }
    }

    @Subscribe
    fun addToCard(event: AddToCartEvent) {
        // The same callback runs for every outcome: the loading flag is cleared and the add-all
        // button is re-evaluated either way.
        viewModel.addToCart(event.id, event.count, event.unit) { errorMsg ->
            errorMsg.showAsDialog(context)
            updateCellLoadingState(event.id)
            binding.addAllToCartCustomButton?.isButtonEnabled =
                viewModel.isCartAdditionAvailable(adapter.getItemModels())
        }
    }

    @Subscribe
    fun onChangePostCodeEvent(event: ChangePostCodeEvent) {
        // A logged-in user is offered the delivery method selector; otherwise confirming opens the
        // profile screen.
        if (viewModel.userIsLoggedIn) {
            DialogManager.confirmationDialog(
                context,
                resources.getString(R.string.change_post_code_dialog_content),
                resources.getString(R.string.ok),
                resources.getString(R.string.cancel),
                confirm = {
                    NavigationManager.navigateToDeliveryMethodSelectorPagerFragment(null)
                }
            )
        } else {
            DialogManager.confirmationDialog(
                context,
                resources.getString(R.string.select_post_code_dialog_content),
                resources.getString(R.string.ok),
                resources.getString(R.string.cancel),
                confirm = {
                    NavigationManager.navigateToProfile()
                }
            )
        }
    }

    @Subscribe
    fun deleteItem(event: ProductDeleteEvent) {
        // List updates are paused until the removal has finished
        viewModel.multipleUserListLiveData.removeObserver(multipleUserListObserver)
        viewModel.singleUserListLiveData.removeObserver(singleUserListObserver)
        isRemoveInProgress = true
        // The current item models are passed in, and the callback returns either the removed model
        // or an error message.
        viewModel.deleteItem(
            event.listId,
            event.variantId,
            adapter.getItemModels()
        ) { deletedProduct: UserListItemModel?, errorMessage: String? ->
            isRemoveInProgress = false
            if (deletedProduct != null) {
                // removeItem lets SlideInLeftAnimator play the remove animation for that row.
                adapter.removeItem(deletedProduct)
                if (isAdded) {
                    resources.getInteger(R.integer.product_delete_anim_time)
                    // The observers are re-attached after 700 ms. An earlier list emission would
                    // run initNotEmpty, whose notifyDataSetChanged would cut the slide-out short.
                    Handler().postDelayed({
                        viewModel.multipleUserListLiveData
                            .observe(this, multipleUserListObserver)
                        viewModel.singleUserListLiveData
                            .observe(this, singleUserListObserver)
                    }, 700L)
                }
            } else {
                // On failure the variant id is broadcast in an ItemRemovedErrorEvent. The
                // observers are re-attached at once, and LiveData then delivers its latest value
                // to them while the fragment is active.
                EventBus.getDefault().post(
                    ItemRemovedErrorEvent(event.variantId)
                )
                viewModel.multipleUserListLiveData
                    .observe(this, multipleUserListObserver)
                viewModel.singleUserListLiveData.observe(this, singleUserListObserver)
                errorMessage.showAsDialog(context)
            }
        }
    }
}
