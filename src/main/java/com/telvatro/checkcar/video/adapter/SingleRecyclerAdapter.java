/*
 * Shows a list of tag beans in a RecyclerView as checkable rows. Rows whose adapter position is in
 * the shared integer set are drawn checked with red text. The caller owns that set and decides
 * what is selected; this adapter only reads it when binding rows. Clicks go to an
 * OnItemClickListener, which must be registered before rows are bound for their click handlers to
 * attach. update appends entries and rebinds every row.
 */
package com.telvatro.checkcar.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.video.bean.SingleRvBean;
import com.telvatro.checkcar.video.ui.CheckableLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SingleRecyclerAdapter extends RecyclerView.Adapter<SingleRecyclerAdapter.ViewHolder> {
    private List<SingleRvBean> mListData = new ArrayList<>();
    private Context mContext;
    private Set<Integer> set;
    //点击监听
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list and set references are stored as given, so later changes the caller makes to either
     * appear on the next bind.
     */
    public SingleRecyclerAdapter(Context mContext, List<SingleRvBean> mListData, Set<Integer> set) {
        this.mContext = mContext;
        this.mListData = mListData;
        this.set = set;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Appends rather than replaces. Null or empty input is ignored and causes no refresh.
     */
    public void update(List<SingleRvBean> listData) {
        if (listData != null && listData.size() > 0) {
            mListData.addAll(listData);
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeTv;
        CheckableLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            typeTv = itemView.findViewById(R.id.alive_type_tv);
            rootLayout = itemView.findViewById(R.id.root_layout);
        }
    }

    @Override
    public SingleRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor was given a null context.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler, parent, false);
        return new SingleRecyclerAdapter.ViewHolder(view);
    }


    /**
     * Both branches reset the checked state and text color because recycled holders would
     * otherwise keep the look of the row they last showed.
     */
    @Override
    public void onBindViewHolder(SingleRecyclerAdapter.ViewHolder holder, int position) {
        //赋值 背景颜色

        if (set.contains(position)) {
            holder.rootLayout.setChecked(true);
            holder.typeTv.setTextColor(Color.parseColor("#D70E19"));
        } else {
            holder.rootLayout.setChecked(false);
            holder.typeTv.setTextColor(Color.parseColor("#7F7F7F"));
        }

        SingleRvBean bean = mListData.get(position);
        holder.typeTv.setText(bean.getTagName());
        // The click handler is attached only when a listener exists at bind time. Rows bound
        // before setOnItemClickListener get no handler until they are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the click happens, not the captured bind position,
                    // since the row may have moved. The row is checked at once but the set is not
                    // touched, so the check lasts past a rebind only if the listener adds the
                    // position to the set.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnItemClick(holder.itemView, position);
                    holder.rootLayout.setChecked(true);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list reference is null.
        int size = 0;
        if (mListData != null) {
            size = mListData.size();
        }
        return size;
    }

}
