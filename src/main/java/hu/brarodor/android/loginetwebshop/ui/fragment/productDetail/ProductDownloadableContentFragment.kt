/*
 * Shows a product header and a fixed-height list of the product's downloadable items, and
 * downloads a chosen file once write-storage permission is available. newInstance stores the
 * fragment data in the arguments, and init copies it into the view model before building the
 * header and the list from it. A DownloadFileEvent from the EventBus saves the file URL in the
 * view model and then checks the permission. The download starts either at once or later in
 * onRequestPermissionsResult. Both paths read viewModel.fileUrl, so the URL must be stored before
 * any permission request is made.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.productDetail

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.DownloadFileEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductDownloadableContentFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentProductDownloadableContentBinding
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.DownloadableContentsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.DownloadManager
import hu.brarodor.android.loginetwebshop.util.manager.PermissionManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductDownloadableContentViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * PRODUCT DOWNLOADABLE CONTENT FRAGMENT [Fragment]
 * Product downloadable content fragment class
 **/

class ProductDownloadableContentFragment : BaseFragment() {

    private lateinit var binding: FragmentProductDownloadableContentBinding
    private lateinit var viewModel: ProductDownloadableContentViewModel

    /**
     * Created with the fragment rather than the view, so it can outlive a recreated view;
     * initRecyclerView clears it before refilling so items are not duplicated.
     */
    private val adapter: DownloadableContentsRecyclerViewAdapter = DownloadableContentsRecyclerViewAdapter()


    /*
     * **********************************************************************************************
     * LIFECYCLE
     * **********************************************************************************************
     */

    /**
     * Creates the view for layout and binds the inflated view to binding object.
     *
     * @param inflater layout inflater
     * @param container wrapper for layout
     * @param savedInstanceState bundle of saved instances
     *
     * @return inflated view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentProductDownloadableContentBinding.inflate(inflater, container, false)

        return binding.root
    }


    /**
     * Called when activity for the fragment created
     *
     * @param savedInstanceState bundle of saved instances
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /*
    * **********************************************************************************************
    * PERMISSIONS
    * **********************************************************************************************
    */

    /**
     * Called after request permission result received
     *
     * @param requestCode user defined request code for the permission requests
     * @param permissions array of the permission requests
     * @param grantResults result of the permission request
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the storage request code is handled here; results for any other code reach only the
        // superclass.
        if (requestCode == PermissionManager.storagePermissionRequestCode) {
            PermissionManager.checkPermissionRequestResult(
                    requestCode,
                    PermissionManager.storagePermissionRequestCode,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    permissions,
                    grantResults,
                    object : PermissionManager.PermissionResponseListener {

                        // Denial runs the listener's default implementation, and no download
                        // starts.
                        override fun permissionDenied() {
                            super.permissionDenied()

                        }

                        override fun permissionGranted() {
                            // Uses the URL saved by onCheckWriteStoragePermissionEvent before the
                            // permission request was made.
                            DownloadManager.downloadFromUrl(viewModel.fileUrl)
                        }
                    })
        }
    }


    /*
     * **********************************************************************************************
     * INITIALIZATION
     * **********************************************************************************************
     */

    /**
     * Initializes viewModel and views
     */
    private fun init() {
        // Scoped to this fragment, so the view model and its fileUrl survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(ProductDownloadableContentViewModel::class.java)

        if (arguments != null) {
            // The key must match the one used in newInstance; if it is missing or holds another
            // type, viewModel.fragmentData keeps its existing value.
            arguments?.getParcelable<ProductDownloadableContentFragmentData>("fragment_data_key")?.let {
                viewModel.fragmentData = it
            }
        }

        // The steps below build their models from fragmentData, so they must run after the
        // arguments are copied.
        bindTitleBar()
        binding.productHeaderView?.bind(viewModel.createProductHeaderModel())
        initRecyclerView()
    }

    /**
     * Binds title bar model and posts it on the event bus
     */
    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.downloadable_content))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener {
                    NavigationManager.onBackPressed()
                }).build()

        // The title bar is not drawn here; it is posted as an event for whatever subscriber
        // renders the title bar.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }


    /**
     * Initialize recycler view
     */
    private fun initRecyclerView() {
        // Empties the adapter first, so a repeated init (for example after the view is recreated)
        // does not append a second copy of the items.
        adapter.clear()

        adapter.addAll(viewModel.createDownloadableItemModels())

        binding.downloadableContentsRecyclerView?.adapter = adapter
        // Turning off vertical scrolling lets the list move with the ScrollView root instead of
        // scrolling inside it.
        binding.downloadableContentsRecyclerView?.layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }


    /*
     * **********************************************************************************************
     * METHODS
     * **********************************************************************************************
     */

    /**
     * Checks the write permission on the storage. If the permission is not given request the permission,
     * otherwise download file from viewModel file url.
     */
    private fun checkWriteStoragePermission() {
        // With no attached context, for example after detaching, the event is dropped and nothing
        // is downloaded.
        context?.let {
            PermissionManager.checkPermission(
                    it,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    object : PermissionManager.CheckPermissionListener {

                        override fun permissionGranted() {
                            DownloadManager.downloadFromUrl(viewModel.fileUrl)
                        }

                        override fun requestPermissionNeeded(permissionsToRequest: Array<String>) {
                            // Runtime permission requests exist only from API 23; on older
                            // versions nothing is requested and no download starts from this path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The result comes back through onRequestPermissionsResult with
                                // this same request code.
                                requestPermissions(permissionsToRequest, PermissionManager.storagePermissionRequestCode)
                            }
                        }
                    }
            )
        }
    }


    /*
     * **********************************************************************************************
     * EVENT HANDLERS
     * **********************************************************************************************
     */

    /**
     * Sets file URL to viewModel on [DownloadFileEvent] and checks
     * storage write permission.
     */
    @Subscribe
    fun onCheckWriteStoragePermissionEvent(event: DownloadFileEvent) {
        // The URL must be stored before the check, because a granted permission request later
        // downloads viewModel.fileUrl from the result callback.
        viewModel.fileUrl = event.fileUrl
        checkWriteStoragePermission()
    }

    companion object {

        /**
         * Creates new instance of [ProductDownloadableContentFragment] with given bundle
         *
         * @param data [ProductDownloadableContentFragmentData] data object
         */
        @JvmStatic
        fun newInstance(data: Parcelable): ProductDownloadableContentFragment =
                ProductDownloadableContentFragment().apply {
                    // Same key that init reads back; any Parcelable is accepted, but init only
                    // uses it if it is a ProductDownloadableContentFragmentData.
                    arguments = bundleOf("fragment_data_key" to data)
                }
    }
}
