package hu.brarodor.android.loginetwebshop.ui.fragment.productDetail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductKeyFeaturesFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentProductKeyFeaturesBinding
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductKeyFeaturesViewModel

import org.greenrobot.eventbus.EventBus

/**
 * PRODUCT KEY FEATURES FRAGMENT [Fragment]
 * Product key features fragment class
 *
 **/

class ProductKeyFeaturesFragment : BaseFragment() {

    private lateinit var binding: FragmentProductKeyFeaturesBinding
    private lateinit var viewModel: ProductKeyFeaturesViewModel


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
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        // attachToRoot is false because the fragment manager attaches the returned view.
        binding = FragmentProductKeyFeaturesBinding.inflate(inflater, container, false)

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
     * INITIALIZATION
     * **********************************************************************************************
     */

    /**
     * Initializes viewModel and views
     */
    private fun init() {
        viewModel = ViewModelProviders.of(this).get(ProductKeyFeaturesViewModel::class.java)

        if (arguments != null) {
            // This must use the same key as newInstance. A missing bundle or key leaves the
            // ViewModel's fragment data unchanged.
            arguments?.getParcelable<ProductKeyFeaturesFragmentData>("fragment_data_key")?.let {
                viewModel.fragmentData = it
            }
        }

        bindTitleBar(viewModel.fragmentData.title)
        binding.productHeaderView?.bind(viewModel.createProductHeaderModel())
        // Key features are bound only when the list is present. Otherwise the view keeps its
        // unbound state.
        if(viewModel.fragmentData.keyFeatureItemModels != null) {
            binding.productKeyFeaturesView?.bind(viewModel.createProductKeyFeaturesItemModel())
        }
        // The section title is hidden whether or not items were bound, because the title bar
        // already names the screen.
        binding.productKeyFeaturesView?.hideTitle()
    }

    /**
     * Binds title bar model and posts it on the event bus
     *
     * @param [title] the title of the title bar
     */
    private fun bindTitleBar(title: String?) {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(title ?: getString(R.string.key_features))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener {
                    NavigationManager.onBackPressed()
                }).build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    companion object {

        /**
         * Creates new instance of [ProductKeyFeaturesFragment] with given bundle
         *
         * @param data [ProductKeyFeaturesFragmentData] data object
         */
        @JvmStatic
        fun newInstance(data: Parcelable): ProductKeyFeaturesFragment =
                ProductKeyFeaturesFragment().apply {
                    // This key is the one init reads back.
                    arguments = bundleOf("fragment_data_key" to data)
                }
    }
}
