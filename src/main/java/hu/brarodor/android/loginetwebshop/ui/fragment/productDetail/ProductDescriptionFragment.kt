/*
 * Shows a product's description under a navigation title bar, with a product header above it. init
 * gets a ProductDescriptionViewModel scoped to this fragment. When the arguments hold
 * ProductDescriptionFragmentData under "fragment_data_key", init copies that data into the view
 * model; otherwise the view model keeps whatever fragmentData it already has. The title, header
 * and description are all then read from the view model. The description is rendered as HTML or
 * Markdown, depending on its format field.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.productDetail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionTextFormat
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductDescriptionFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentProductDescriptionBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.setHtmlText
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductDescriptionViewModel
import org.greenrobot.eventbus.EventBus

class ProductDescriptionFragment : BaseFragment() {

    /** Members  */
    private lateinit var binding: FragmentProductDescriptionBinding
    private lateinit var viewModel: ProductDescriptionViewModel

    /** Override functions  */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentProductDescriptionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        init()
    }

    /** Private functions  */
    private fun init() {
        // The view model is tied to this fragment, so it outlives configuration changes along with
        // its fragmentData.
        viewModel = ViewModelProviders.of(this).get(ProductDescriptionViewModel::class.java)

        arguments?.let {
            val fragmentData = it.getParcelable<ProductDescriptionFragmentData>("fragment_data_key")
            // fragmentData is overwritten only when a value was actually parcelled in.
            fragmentData?.let { data ->
                viewModel.fragmentData = data
            }
        }

        // A null title falls back to the R.string.description text in bindTitleBar.
        bindTitleBar(viewModel.fragmentData.title)

        binding.productHeaderView.bind(viewModel.createProductHeaderModel())

        // A null description leaves the text view as inflated.
        viewModel.fragmentData.description?.let {
            // Any format other than HTML, including a null format, is rendered as Markdown.
            if (viewModel.fragmentData.descriptionFormat == ProductDescriptionTextFormat.HTML) {
                binding.descriptionTextView?.setHtmlText(it)
            }
            else {
                binding.descriptionTextView?.setMarkdownText(it)
            }
        }
    }

    private fun bindTitleBar(title: String?) {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(title ?: getString(R.string.description))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { _ -> NavigationManager.onBackPressed() }
            .build()

        // The built model is published as a BindTitleBarEvent on the default EventBus instead of
        // being applied to a view in this fragment.
        EventBus.getDefault().post(
            BindTitleBarEvent(
                titleBarModel
            )
        )
    }

    companion object {

        /** Public functions  */

        @JvmStatic
        fun newInstance(data: Parcelable): ProductDescriptionFragment {
            val fragment = ProductDescriptionFragment()

            // The same key is read back in init, so both strings must stay in step.
            fragment.arguments = bundleOf(
                "fragment_data_key" to data
            )

            return fragment
        }
    }
}
