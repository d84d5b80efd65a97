/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): binds one layout per item, with header, empty view and click listeners. */
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int ITEM_VIEW = 0, HEADER_VIEW = 1, EMPTY_VIEW = 2;
    protected Context mContext;
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private BaseAnimation loadAnimation;
    private int lastAnimatedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /** Every bind comes here, with an empty list for a full bind; by default it binds the whole row. */
    protected void convertPayloads(K helper, T item, List<Object> payloads) {
        convert(helper, item);
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Rebinds the whole list, unlike the library, which notifies only the inserted range so that
     * only the appended rows are bound and animate in.
     */
    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position + headerCount());
        notifyItemRangeChanged(position + headerCount(), data.size() - position);
    }

    public void setEmptyView(View emptyView) {
        emptyLayout = new FrameLayout(emptyView.getContext());
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void openLoadAnimation(BaseAnimation animation) {
        loadAnimation = animation;
    }

    private int headerCount() {
        return headerLayout == null ? 0 : 1;
    }

    private boolean showsEmpty() {
        return emptyLayout != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : headerCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) return EMPTY_VIEW;
        return position < headerCount() ? HEADER_VIEW : ITEM_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = viewType == EMPTY_VIEW ? emptyLayout : viewType == HEADER_VIEW ? headerLayout
                : LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == ITEM_VIEW) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - headerCount();
                if (onItemClickListener != null && position >= 0) onItemClickListener.onItemClick(this, v, position);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // The library sends binds without payloads straight to convert and calls convertPayloads
        // only with a non-empty list; here every bind, full ones included, goes through
        // convertPayloads.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        if (holder.getItemViewType() != ITEM_VIEW) return;
        convertPayloads(holder, data.get(position - headerCount()), payloads);
        if (loadAnimation != null && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            for (Animator animator : loadAnimation.getAnimators(holder.itemView)) animator.setDuration(300).start();
        }
    }

    /** A click on a view given to addOnClickListener; with no child listener set it counts as an item click. */
    void onChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition() - headerCount();
        if (position < 0) return;
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        } else if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
    }
}
