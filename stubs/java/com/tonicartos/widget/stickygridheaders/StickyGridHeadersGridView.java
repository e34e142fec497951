// Stand-in for com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView (TonicArtos'
// StickyGridHeaders), which no Maven registry serves. Only the members that the project calls.
package com.tonicartos.widget.stickygridheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView that puts a header row, as wide as the grid, before each run of items with one header
 * id. The header takes the first cell of its row and is drawn across the row; the other cells of
 * that row and the unused cells at the end of the run before it stay empty, as high as the cells
 * before them (GridView starts each row below the last cell of the row above). The headers scroll
 * with the items.
 */
public class StickyGridHeadersGridView extends GridView {
    /**
     * The library keeps the current section's header pinned at the top while its items scroll
     * beneath it. Nothing here draws a pinned header.
     */
    private HeaderGridAdapter headerAdapter;

    public StickyGridHeadersGridView(Context context) {
        this(context, null);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipChildren(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The library's grid also accepts its own base header adapter and wraps any plain
        // ListAdapter. Here only a StickyGridHeadersSimpleAdapter gets headers, and any other
        // adapter is shown as a plain GridView shows it.
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            headerAdapter = new HeaderGridAdapter((StickyGridHeadersSimpleAdapter) adapter);
            super.setAdapter(headerAdapter);
        } else {
            headerAdapter = null;
            super.setAdapter(adapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cell layout depends on the column count, known only once the grid is measured.
        if (headerAdapter != null && getNumColumns() > 0 && getNumColumns() != headerAdapter.columns) {
            headerAdapter.columns = getNumColumns();
            headerAdapter.notifyDataSetChanged();
        }
    }

    /** Cell that lays its child out across the whole grid row. */
    private final class HeaderCell extends FrameLayout {
        HeaderCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            StickyGridHeadersGridView grid = StickyGridHeadersGridView.this;
            int rowWidth = grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
            int cellWidth = MeasureSpec.getSize(widthMeasureSpec);
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            int height = 0;
            if (child != null) {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(rowWidth, cellWidth), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = child.getMeasuredHeight();
            }
            setMeasuredDimension(cellWidth, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    /** Empty cell as high as the cell before it in its row. */
    private static final class FillerCell extends View {
        FillerCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup grid = (ViewGroup) getParent();
            int index = grid == null ? -1 : grid.indexOfChild(this);
            int height = index > 0 ? grid.getChildAt(index - 1).getMeasuredHeight() : 0;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    /** The caller's items with header and empty filler cells put in. */
    private final class HeaderGridAdapter extends BaseAdapter {
        private static final int HEADER = -1;
        private static final int FILLER = -2;
        private final StickyGridHeadersSimpleAdapter inner;
        int columns = 1;
        /** For each cell: the item position, or HEADER/FILLER with the item in headerOf. */
        private int[] cells = new int[0];
        private int[] headerOf = new int[0];

        HeaderGridAdapter(StickyGridHeadersSimpleAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
            rebuild();
        }

        @Override
        public void notifyDataSetChanged() {
            rebuild();
            super.notifyDataSetChanged();
        }

        private void rebuild() {
            int n = inner.getCount();
            int cols = Math.max(1, columns);
            int[] c = new int[n * (cols + 1) + cols * 2];
            int[] h = new int[c.length];
            int size = 0;
            for (int i = 0; i < n; i++) {
                if (i == 0 || inner.getHeaderId(i) != inner.getHeaderId(i - 1)) {
                    while (size % cols != 0) {
                        c[size] = FILLER;
                        h[size++] = i;
                    }
                    c[size] = HEADER;
                    h[size++] = i;
                    while (size % cols != 0) {
                        c[size] = FILLER;
                        h[size++] = i;
                    }
                }
                c[size] = i;
                h[size++] = i;
            }
            cells = java.util.Arrays.copyOf(c, size);
            headerOf = java.util.Arrays.copyOf(h, size);
        }

        /**
         * Positions handed to the grid's listeners and to getItemAtPosition are cell positions, so
         * they count header and filler cells. The library translates them back to the caller's
         * item positions.
         */
        @Override
        public int getCount() {
            return cells.length;
        }

        @Override
        public Object getItem(int position) {
            return cells[position] >= 0 ? inner.getItem(cells[position]) : null;
        }

        @Override
        public long getItemId(int position) {
            return cells[position] >= 0 ? inner.getItemId(cells[position]) : -1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header and filler cells are never enabled, so taps on them reach no item click
            // listener. The library can report header taps to a listener of its own.
            return cells[position] >= 0 && inner.isEnabled(cells[position]);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int cell = cells[position];
            if (cell == HEADER) {
                return inner.getViewTypeCount();
            }
            if (cell == FILLER) {
                return inner.getViewTypeCount() + 1;
            }
            int type = inner.getItemViewType(cell);
            return type < 0 ? IGNORE_ITEM_VIEW_TYPE : type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int cell = cells[position];
            if (cell == FILLER) {
                View filler = convertView != null ? convertView : new FillerCell(parent.getContext());
                // measured again in its new row
                filler.forceLayout();
                return filler;
            }
            if (cell == HEADER) {
                HeaderCell holder = convertView instanceof HeaderCell
                        ? (HeaderCell) convertView : new HeaderCell(parent.getContext());
                View old = holder.getChildCount() > 0 ? holder.getChildAt(0) : null;
                View header = inner.getHeaderView(headerOf[position], old, holder);
                if (header != old) {
                    holder.removeAllViews();
                    holder.addView(header);
                }
                return holder;
            }
            return inner.getView(cell, convertView, parent);
        }
    }
}
