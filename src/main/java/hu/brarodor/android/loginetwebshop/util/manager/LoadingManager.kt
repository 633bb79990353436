/*
 * Shows and hides a LoadingView over an Activity in one of two ways. Fragment-container loading
 * reuses a view already in the layout, found by id, and toggles its visibility, while full-screen
 * loading creates a new view, tags it and adds it to the content root, then removes it at the end.
 * A start should be paired with the end of the same type, because each type finds its view
 * differently (id versus tag). Null or non-Activity contexts are ignored, and the appearance
 * chooses a blurred snapshot, a transparent or a basic background.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.fadeOut
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.LoadingView

object LoadingManager {
    /**
     * Set on each created full-screen view and used to find it again; if two full-screen starts
     * run before an end, only the view findViewWithTag returns gets faded and removed.
     */
    private val loadingViewTag = "LOADING_VIEW_TAG"
    /**
     * Fade-out duration in milliseconds, shared by both loading types.
     */
    private val fadeOutAnimTime = 320L

    private enum class LoadingAppearance { BLUR, TRANSPARENT, NOT_TRANSPARENT }
    enum class LoadingType { FULL_SCREEN, FRAGMENT_CONTAINER_SIZE }


    //region Public methods
    fun startLoading(context: Context?) =
        startLoading(context, LoadingType.FRAGMENT_CONTAINER_SIZE, LoadingAppearance.NOT_TRANSPARENT)

    fun startTransparentLoading(context: Context?) =
        startLoading(context, LoadingType.FRAGMENT_CONTAINER_SIZE, LoadingAppearance.TRANSPARENT)

    fun startBlurLoading(context: Context?) =
        startLoading(context, LoadingType.FRAGMENT_CONTAINER_SIZE, LoadingAppearance.BLUR)

    fun startFullScreenLoading(context: Context?) =
        startLoading(context, LoadingType.FULL_SCREEN, LoadingAppearance.NOT_TRANSPARENT)

    fun startTransparentFullScreenLoading(context: Context?) =
        startLoading(context, LoadingType.FULL_SCREEN, LoadingAppearance.TRANSPARENT)

    fun startBlurFullScreenLoading(context: Context?) =
        startLoading(context, LoadingType.FULL_SCREEN, LoadingAppearance.BLUR)

    fun endLoading(context: Context?) = endLoading(context, LoadingType.FRAGMENT_CONTAINER_SIZE)

    fun endFullScreenLoading(context: Context?) = endLoading(context, LoadingType.FULL_SCREEN)
    //endregion


    private fun startLoading(context: Context?, type: LoadingType = LoadingType.FRAGMENT_CONTAINER_SIZE, appearance: LoadingAppearance = LoadingAppearance.NOT_TRANSPARENT) {
        if (context == null) return

        if (context is Activity) {
            // Without a content root there is nowhere to show the view, so the call returns
            // silently.
            val activityRootView = findRootView(context) ?: return

            when (type) {
                LoadingType.FRAGMENT_CONTAINER_SIZE -> {
                    // The view is found across the whole content root by id, not only inside the
                    // fragment container; if it is absent, the safe calls make showing it a no-op.
                    val loadingView = findLoadingViewById(activityRootView)
                    val fragmentContainer = findFragmentContainer(activityRootView)

                    setLoadingViewStyle(fragmentContainer, loadingView, appearance)

                    // Full opacity is restored before showing, so that a reused view that faded
                    // out earlier appears fully.
                    loadingView?.alpha = 1F
                    loadingView.visible()
                }
                LoadingType.FULL_SCREEN -> {
                    // Styling happens before addView, so a blur snapshot of the root is taken
                    // without the new loading view in it.
                    val loadingView = createLoadingView(context)
                    setLoadingViewStyle(activityRootView, loadingView, appearance)
                    activityRootView.addView(loadingView)
                }
            }
        }
    }

    private fun endLoading(context: Context?, type: LoadingType = LoadingType.FRAGMENT_CONTAINER_SIZE) {
        if (context == null) return

        if (context is Activity) {
            val activityRootView = findRootView(context)

            when (type) {
                LoadingType.FRAGMENT_CONTAINER_SIZE -> {
                    val loadingView = findLoadingViewById(activityRootView)
                    // Only a visible view is faded, so a repeated end call does nothing;
                    // clearAnimation stops any running animation before the new fade starts.
                    if (loadingView?.visibility == View.VISIBLE) {
                        loadingView.clearAnimation()
                        // The view is only hidden, not removed, because the next
                        // fragment-container start looks it up by id and reuses it.
                        loadingView.fadeOut(fadeOutAnimTime) { loadingView.gone() }
                    }
                }
                LoadingType.FULL_SCREEN -> {
                    val loadingView = findLoadingViewByTag(activityRootView)
                    if (loadingView?.visibility == View.VISIBLE) {
                        loadingView.clearAnimation()
                        // Full-screen views are removed after the fade, since every full-screen
                        // start adds a new one.
                        loadingView.fadeOut(fadeOutAnimTime) { activityRootView?.removeView(loadingView) }
                    }
                }
            }
        }
    }

    private fun findRootView(context: Context?): ViewGroup? {
        // android.R.id.content is the frame that holds the activity's own layout inside the
        // window's decor view.
        return if (context is Activity) context.window.decorView.findViewById(android.R.id.content)
        else null
    }

    private fun findFragmentContainer(rootView: ViewGroup?): ViewGroup? =
        rootView?.findViewById(R.id.fragment_container)

    private fun createLoadingView(context: Context): LoadingView {
        return LoadingView(context).apply {
            tag = loadingViewTag
            layoutParams = FrameLayout.LayoutParams(
                /* width = */ FrameLayout.LayoutParams.MATCH_PARENT,
                /* height = */ FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun setLoadingViewStyle(backgroundViewGroup: ViewGroup?, loadingView: LoadingView?, appearance: LoadingAppearance) {
        when (appearance) {
            LoadingAppearance.BLUR -> {
                // The container is blurred with radius 10 in two passes; if no bitmap comes back,
                // the loading view keeps its current background.
                val blurRadius = 10F
                val bitmap = BlurManager.createBlurredBitmapFromView(
                    backgroundViewGroup = backgroundViewGroup,
                    radius = blurRadius,
                    repeat = 2
                )

                if (bitmap != null) loadingView?.setBlurBackground(bitmap)
            }
            LoadingAppearance.TRANSPARENT -> loadingView?.setTransparentBackground()
            LoadingAppearance.NOT_TRANSPARENT -> loadingView?.setBasicBackground()
        }
    }

    private fun findLoadingViewByTag(rootView: ViewGroup?): LoadingView? =
        rootView?.findViewWithTag<View>(loadingViewTag) as LoadingView?

    private fun findLoadingViewById(rootView: ViewGroup?): LoadingView? =
        rootView?.findViewById(R.id.customLoadingView)
}
