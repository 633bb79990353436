package hu.brarodor.android.loginetwebshop.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page (onLoadMore) when the list is scrolled to within visibleThreshold items of
 * its end. After asking, it waits until the item count grows or the loading footer flag is
 * cleared again before it can ask once more, so one approach to the end loads one page.
 *
 * Written in Java so that subclasses may take onLoadMore's view parameter as nullable or not.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    // Items left below the last visible one when the next page is asked for
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    // True from onLoadMore until the new items arrive
    private boolean loading = true;
    private final int startingPageIndex = 0;
    // Set while the adapter shows the loading footer row, i.e. while a page request runs
    private boolean loadingFooterAdded = false;

    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            // A grid row holds spanCount items, so the threshold counts rows
            visibleThreshold = visibleThreshold * ((GridLayoutManager) layoutManager).getSpanCount();
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (loadingFooterAdded) {
            return;
        }

        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // The list got shorter (e.g. it was replaced): start again from the first page
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        // The requested page has arrived
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /**
     * For a list that is loaded again from its first page.
     */
    public void resetState() {
        currentPage = startingPageIndex;
        previousTotalItemCount = 0;
        loading = true;
    }

    /**
     * Clearing the flag ends the running page request, even one that brought no items (e.g. an
     * error), so scrolling to the end can ask again.
     */
    public void setLoadingFooterAdded(boolean loadingFooterAdded) {
        this.loadingFooterAdded = loadingFooterAdded;
        if (!loadingFooterAdded) {
            loading = false;
            previousTotalItemCount = layoutManager.getItemCount();
        }
    }

    // Both getter forms exist so Kotlin callers can write loadingFooterAdded or isLoadingFooterAdded
    public boolean getLoadingFooterAdded() {
        return loadingFooterAdded;
    }

    public boolean isLoadingFooterAdded() {
        return loadingFooterAdded;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
