/*
 * Shows a product's header and its full review list, scrolls to a preselected review when one is
 * set, and shows or hides a write-review button. Input arrives as a Parcelable under
 * "fragment_data_key", put there by newInstance and read back in init. Init must hand that data to
 * the view model before calling initLiveData or building any model, since every bind and button
 * reads from the view model. The title bar is not drawn here; its model is posted on the default
 * EventBus for whatever subscriber draws it.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.productDetail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.enumeration.ProductReviewsViewType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductReviewsFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentProductReviewsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductReviewsViewModel
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

class ProductReviewsFragment : BaseFragment() {

    private lateinit var binding: FragmentProductReviewsBinding
    private lateinit var viewModel: ProductReviewsViewModel

    /**
     * Ignores the emitted Product and rebuilds the review list from the view model, so the list
     * follows each change in the product LiveData.
     */
    private val productObserver = Observer<Product> {
        binding.productReviewsView.bind(viewModel.createProductReviewsItemModel(), ProductReviewsViewType.ALL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentProductReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        bindTitleBar()

        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel = ViewModelProviders.of(this).get(ProductReviewsViewModel::class.java)
        // If the arguments or the key are missing, fragmentData is left as the view model already
        // holds it.
        arguments?.getParcelable<ProductReviewsFragmentData>("fragment_data_key")?.let { fragmentData ->
            viewModel.fragmentData = fragmentData
        }
        viewModel.initLiveData()
        // A safe call, so when the LiveData is null no observer is registered and the explicit
        // binds below are the only ones.
        viewModel.productDetailsLiveData?.reObserve(this, productObserver)
        binding.productHeaderView?.bind(viewModel.createProductHeaderModel())
        // Binds once up front so reviews show before any emission. The scroll below adds the
        // list's own y to the review's offset inside it: a list at 400 px and a review at 250 px
        // gives smoothScrollTo(0, 650), rounded to an int.
        binding.productReviewsView?.bind(viewModel.createProductReviewsItemModel(), ProductReviewsViewType.ALL)

        // Scroll to the preselected review
        viewModel.getSelectedReviewId()?.let { currentReviewId ->
            binding.productReviewsView.getReviewY(currentReviewId) { posY ->
                binding.scrollView.smoothScrollTo(0, ((binding.productReviewsView?.y ?: 0f) + posY).roundToInt())
            }
        }

        // Whether the button shows is decided once, at init, by the view model.
        if (viewModel.isWriteReviewButtonEnabled()) {
            binding.writeReviewButtonFrameLayout.visible()
            binding.writeReviewButton?.setOnClickListener {
                // Hands the write-review screen the ids, image and name it needs to rebuild the
                // product header.
                NavigationManager.navigateToWriteReview(viewModel.getItemId(), viewModel.getVariantId(), viewModel.getImageUrl(), viewModel.getProductName())
            }
        } else {
            binding.writeReviewButtonFrameLayout.gone()
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.ratings_and_reviews))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener(View.OnClickListener {
                NavigationManager.onBackPressed()
            })
            .build()
        // The back icon's listener travels inside the posted model, so pressing it runs
        // NavigationManager.onBackPressed from wherever the bar is drawn.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable): ProductReviewsFragment {
            return ProductReviewsFragment().apply {
                // The key must match the one init reads, or the view model never receives its
                // data.
                arguments = bundleOf("fragment_data_key" to data)
            }
        }
    }

}
