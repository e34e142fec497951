// Stand-in for com.sch.rfview.AnimRFRecyclerView (shichaohui's AnimRefreshRecyclerView), which no
// Maven registry serves. Only the members that the project calls.
package com.sch.rfview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView whose adapter is wrapped with a refresh header at position 0 (empty and 1dp tall
 * while idle, as the library's, so the caller's first item is position 1) and foot views after the
 * items. When a scroll comes to rest with the last row on screen, the foot views show and
 * LoadDataListener.onLoadMore() is called once, until loadMoreComplate(). With refresh enabled, a
 * downward drag of 80dp or more from the top calls onRefresh(). getAdapter() returns the wrapper,
 * whose notifyDataSetChanged() redraws everything.
 */
public class AnimRFRecyclerView extends RecyclerView {

    /** Receiver of refresh and load-more requests. */
    public interface LoadDataListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> footViews = new ArrayList<View>();
    private LoadDataListener loadDataListener;
    private boolean refreshEnable = true;
    private boolean loadingMore = false;
    private float downY = -1;

    public AnimRFRecyclerView(Context context) {
        this(context, null);
    }

    public AnimRFRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimRFRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadDataListener(LoadDataListener listener) {
        loadDataListener = listener;
    }

    /** Adds a view below the items; it shows only while a load-more runs. */
    public void addFootView(View view) {
        view.setVisibility(View.GONE);
        footViews.add(view);
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Ends a load-more: hides the foot views and lets the next scroll to the end load again. */
    public void loadMoreComplate() {
        loadingMore = false;
        for (View v : footViews) {
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadDataListener == null || loadingMore
                || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int total = getAdapter().getItemCount();
        if (total > 1 + footViews.size() && lm.findLastVisibleItemPosition() >= total - 1 - footViews.size()) {
            loadingMore = true;
            for (View v : footViews) {
                v.setVisibility(View.VISIBLE);
            }
            loadDataListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshEnable && loadDataListener != null) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                downY = canScrollVertically(-1) ? -1 : e.getY();
            } else if (e.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
                float threshold = 80 * getResources().getDisplayMetrics().density;
                if (e.getY() - downY >= threshold && !canScrollVertically(-1)) {
                    loadDataListener.onRefresh();
                }
                downY = -1;
            }
        }
        return super.onTouchEvent(e);
    }

    /** The refresh header, then the caller's adapter, then one row per foot view. */
    private final class WrapAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_HEADER = -10000;
        private static final int TYPE_FOOT_BASE = -20000;
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + 1, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return 1 + inner.getItemCount() + footViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            int n = inner.getItemCount();
            if (position == 0) {
                return TYPE_HEADER;
            }
            return position - 1 < n ? inner.getItemViewType(position - 1) : TYPE_FOOT_BASE - (position - 1 - n);
        }

        @Override
        public long getItemId(int position) {
            int n = inner.getItemCount();
            if (position == 0) {
                return Long.MAX_VALUE;
            }
            return position - 1 < n ? inner.getItemId(position - 1) : Long.MIN_VALUE + (position - 1 - n);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // Empty while idle; 1dp tall, so it counts as shown at the top as the library's does.
                View header = new View(parent.getContext());
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                        Math.max(1, Math.round(parent.getResources().getDisplayMetrics().density))));
                return new ViewHolder(header) {
                };
            }
            if (viewType <= TYPE_FOOT_BASE && TYPE_FOOT_BASE - viewType < footViews.size()) {
                View foot = footViews.get(TYPE_FOOT_BASE - viewType);
                if (foot.getParent() instanceof ViewGroup) {
                    ((ViewGroup) foot.getParent()).removeView(foot);
                }
                // The holder wraps the foot view, so a hidden foot view takes no height.
                FrameLayout holder = new FrameLayout(parent.getContext());
                holder.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                holder.addView(foot, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(holder) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0 && position - 1 < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (position > 0 && position - 1 < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position - 1, payloads);
            }
        }
    }
}
