/*
 * Shows a content page in a WebView, either as HTML text fetched through the view model or as a
 * page loaded from a URL. The choice between the two comes from the type in the fragment data
 * passed to newInstance. For fetched content, a loading indicator covers the request. The title
 * bar is first posted with an empty title and posted again with the page title once the content
 * arrives. Every link tap inside the WebView is intercepted: links ending in pdf go to an outside
 * viewer through an intent, and any other link is loaded into the same WebView.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.enumeration.ContentPageScreenType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ContentPageFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentContentPageBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.ContentPageViewModel

import org.greenrobot.eventbus.EventBus

class ContentPageFragment : BaseFragment() {

    private lateinit var viewModel: ContentPageViewModel
    private lateinit var binding: FragmentContentPageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentContentPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    //region init

    private fun init() {
        // If arguments or the entry under this key are missing, fragmentData keeps the view
        // model's current value.
        viewModel = ViewModelProviders.of(this).get(ContentPageViewModel::class.java)
        arguments?.let {
            val data = it.getParcelable<ContentPageFragmentData>("fragment_data_key")
            data?.let { viewModel.fragmentData = data }
        }
        // Posted right away with an empty title, so the back arrow is shown while content loads.
        bindTitleBar()
        // Types other than the two handled here leave the WebView without content.
        when (viewModel.fragmentData.type) {
            ContentPageScreenType.staticContent -> {
                LoadingManager.startLoading(context)
                viewModel.getContentPage { contentPage, error ->
                    if(isAdded) {
                        LoadingManager.endLoading(context)
                        // static pages
                        if (contentPage != null) {
                            initWebView(staticHtmlContent = contentPage.content)
                            // A null title becomes an empty one; this second post replaces the
                            // empty title from the first.
                            bindTitleBar(titleText = contentPage.title.orEmpty())
                        } else {
                            // If both the page and the error are null, nothing is shown.
                            error?.showAsDialog(context)
                        }
                    }
                }
            }
            ContentPageScreenType.webContent -> {
                // opens from Web
                initWebView(webContentUrl = viewModel.fragmentData.pageUrl)
            }
            else -> {}
        }
    }

    //endregion

    //region init content

    private fun initWebView(staticHtmlContent: String? = null, webContentUrl: String? = null) {
        // Enabled before either load call, so scripts in the page can run.
        binding.contentPageWebView?.settings?.javaScriptEnabled = true

        if (staticHtmlContent != null) {
            // content type static
            val html = "<html><body>$staticHtmlContent</body></html>"
            val nonEncodedHtml = html.toByteArray(Charsets.UTF_8)
            val contentHtml = Base64.encodeToString(nonEncodedHtml, Base64.NO_PADDING)
            binding.contentPageWebView?.loadData(contentHtml, "text/html", "base64")
        } else if (webContentUrl != null) {
            // content type webcontent
            binding.contentPageWebView?.loadUrl(webContentUrl)
        }

        binding.contentPageWebView?.webViewClient = object : WebViewClient() {
            //setup to show page after it has been loaded
            override fun onPageFinished(view: WebView, url: String) {
                // The WebView is made visible only once a page has finished loading.
                binding.contentPageWebView?.visible()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (isPdf(url)) {
                    fireOpenPdfIntent(url)
                } else {
                    view.loadUrl(url)
                }
                // Returning true means the WebView does not follow the link itself; either the
                // intent or the loadUrl call above has handled it.
                return true
            }
        }
    }

    private fun fireOpenPdfIntent(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), "application/pdf")

        try {
            // With no context, because the fragment is detached, nothing starts; if no app accepts
            // the PDF, the exception is swallowed and the tap does nothing.
            context?.startActivity(intent)
        } catch (ignore: ActivityNotFoundException) {
            // no app available to open the PDF
        }
    }

    /**
     * Compares the text after the last dot, case-sensitively: "a/b/file.pdf" gives "pdf" and true,
     * "file.PDF" gives false, and "file.pdf?x=1" gives "pdf?x=1" and false. With no dot,
     * lastIndexOf gives -1, so the whole string is compared.
     */
    fun isPdf(fileName: String) = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length) == "pdf"

    //endregion

    //region init title bar

    private fun bindTitleBar(titleText: String = "") {
        // The default empty title is used for the first post; the static-content path posts again
        // with the fetched title.
        EventBus.getDefault().post(
            BindTitleBarEvent(
                TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                    .titleText(titleText)
                    .leftSideIconRes(R.drawable.arrow_back)
                    .leftSideIconClickListener { NavigationManager.onBackPressed() }
                    .build()
            )
        )
    }

    //endregion

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = ContentPageFragment().apply {
            // Stored under the key that init reads back as ContentPageFragmentData.
            arguments = bundleOf("fragment_data_key" to data)
        }
    }
}
