/*
 * Attached to a RecyclerView with a GridLayoutManager, it keeps three values across scroll
 * callbacks: the page last requested, the item count recorded at the last request, and whether a
 * load is pending. A pending load clears only when the item count rises above the recorded count,
 * so after a page that adds nothing, no further page is ever requested.
 */
package elision.StylishnameM.Support;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the first visible position on every scroll, and asks for the next page once the end of
 * the list comes near. It asks again only after the item count has grown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 4;

    private final GridLayoutManager layoutManager;
    private int previousTotal = 0;
    /**
     * Starts true so the first scroll only records the initial count; page starts at 1, so the
     * first request is for page 2.
     */
    private boolean loading = true;
    private int page = 1;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onFirstVisiblePosition(layoutManager.findFirstVisibleItemPosition());

        int totalItemCount = layoutManager.getItemCount();
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: with 20 items and item 16 last visible, 16 + 4 >= 20, so the next page is
        // requested.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            page++;
            onLoadMore(page);
            // Counts a loading row that onLoadMore may have appended, so only new items end the wait.
            previousTotal = layoutManager.getItemCount();
            loading = true;
        }
    }

    public abstract void onLoadMore(int page);

    public abstract void onFirstVisiblePosition(int firstVisiblePosition);
}
