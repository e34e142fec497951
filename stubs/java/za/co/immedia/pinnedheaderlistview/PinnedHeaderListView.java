// Stand-in for za.co.immedia.pinnedheaderlistview.PinnedHeaderListView (JimiSmith's
// PinnedHeaderListView), which no Maven registry serves. Only the members that the project calls.
package za.co.immedia.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the section at the top pinned above the rows; the next
 * section's header pushes it up as it arrives.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /** Adapter that tells the list where its sections start. */
    public interface PinnedSectionedHeaderAdapter {
        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);
    }

    private OnScrollListener onScrollListener;
    private PinnedSectionedHeaderAdapter sectionAdapter;
    private View pinnedHeader;
    private int pinnedSection = -1;
    private float pinnedOffset;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectionAdapter = adapter instanceof PinnedSectionedHeaderAdapter
                ? (PinnedSectionedHeaderAdapter) adapter : null;
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    /** The list stays its own scroll listener and forwards every event to this one. */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        updatePinnedHeader(firstVisibleItem - getHeaderViewsCount(), visibleItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void updatePinnedHeader(int first, int visibleItemCount) {
        if (sectionAdapter == null || first < 0 || visibleItemCount == 0
                || ((ListAdapter) sectionAdapter).getCount() == 0) {
            pinnedHeader = null;
            invalidate();
            return;
        }
        int section = sectionAdapter.getSectionForPosition(first);
        View header = sectionAdapter.getSectionHeaderView(section,
                section == pinnedSection ? pinnedHeader : null, this);
        pinnedSection = section;
        if (header.isLayoutRequested() || header != pinnedHeader || header.getWidth() == 0) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        pinnedHeader = header;
        pinnedOffset = 0;
        // The next section's header row pushes the pinned one up.
        for (int i = 1; i < visibleItemCount && i < getChildCount(); i++) {
            if (sectionAdapter.isSectionHeader(first + i)) {
                View next = getChildAt(i);
                if (next.getTop() < header.getMeasuredHeight()) {
                    pinnedOffset = next.getTop() - header.getMeasuredHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeader != null && sectionAdapter != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            canvas.clipRect(0, 0, pinnedHeader.getWidth(), pinnedHeader.getMeasuredHeight());
            pinnedHeader.draw(canvas);
            canvas.restore();
        }
    }
}
