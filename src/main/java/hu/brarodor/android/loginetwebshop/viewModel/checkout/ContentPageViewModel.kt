/*
 * Loads a content page through the utility repository for the page id carried in fragmentData,
 * passing the page or the error string to the caller's completion.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.ContentPage
import hu.brarodor.android.loginetwebshop.coreinterface.repository.util.UtilRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.fragmentData.ContentPageFragmentData

class ContentPageViewModel : ViewModel() {

    lateinit var fragmentData: ContentPageFragmentData
    /**
     * Resolved on first access, so the repository is only fetched once a page with an id is
     * requested.
     */
    private val utilRepository: UtilRepositoryInterface by lazy {RepositoryFactory.getUtilRepository()}

    fun getContentPage(completion: (contentPage: ContentPage?, repositoryError: String?) -> Unit) {
        // When pageId is null, nothing is requested and completion is never called, so callers get
        // no callback in that case.
        fragmentData.pageId?.let { pageId ->
            utilRepository.getContentPage(pageId) { contentPage, repositoryError ->
                completion(contentPage, repositoryError)
            }
        }
    }

}
