package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewedProduct
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentUserReviewsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.ReviewDetailsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.ReviewsViewModel

import org.greenrobot.eventbus.EventBus

/**
 * The reviews the user wrote, from the cached user. Each row opens its review for editing or its
 * product.
 */
class UserReviewsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = UserReviewsFragment()
    }

    private lateinit var binding: FragmentUserReviewsBinding
    private lateinit var viewModel: ReviewsViewModel
    private val adapter = ReviewDetailsRecyclerViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentUserReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field kept across view recreation, and the observer belongs to
        // the fragment, so both are let go together with the view.
        binding.recyclerViewReviews.removeAdapterAfterDetached()
        viewModel.reviewsLiveData.removeObserver(reviewsObserver)
    }

    private fun init() {
        viewModel = ViewModelProviders.of(this).get(ReviewsViewModel::class.java)
        bindTitleBar()

        binding.recyclerViewReviews.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewReviews.adapter = adapter

        // The view model is assigned before observing, because a value already held is delivered
        // at once and the observer reads the view model.
        viewModel.reviewsLiveData.reObserve(this, reviewsObserver)
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_my_reviews))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private val reviewsObserver = Observer<ArrayList<ReviewedProduct>?> { reviews ->
        if (reviews.isNullOrEmpty()) {
            binding.recyclerViewReviews.gone()
            binding.emptyScreenView.visible()
            binding.emptyScreenView.bind(this)
        } else {
            binding.emptyScreenView.gone()
            binding.recyclerViewReviews.visible()
        }

        // Items are rebuilt from the view model, which reads the same value.
        adapter.clear()
        adapter.addAll(viewModel.createReviewItemModels(context))
        adapter.notifyDataSetChanged()
    }
}
