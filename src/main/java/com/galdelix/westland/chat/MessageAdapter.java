/*
 * Feeds a chat list to a RecyclerView, choosing for each row between a load-more placeholder and
 * two message layouts. getItemViewType sorts rows by replyer id, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the text and, for one type, a profile image. Binding
 * one of the first two rows asks the listener for more data. isLoading then blocks further
 * requests until notifiyRangeChanged or notifiyListChanged clears it.
 */
package com.galdelix.westland.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelix.westland.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = MessageAdapter.class.toString();
    /**
     * The constructor and updateData keep the passed list object itself, so updateDataAdd appends
     * to that same list.
     */
    private List<ChatRequestModel.ChatViewData> modelMessageList;
    private String userId = "";

    private static final int VIEW_MY_MSG = 1;
    private static final int VIEW_OTHERS_MSG = 2;
    private static final int VIEW_LOAD_MORE = 3;

    MessageAdapter(List<ChatRequestModel.ChatViewData> models, String userId) {
        this.modelMessageList = models;
        this.userId = userId;
    }


    @Override
    public int getItemViewType(int position) {
        // An empty replyer id marks a load-more row. An id that differs from userId gets
        // VIEW_MY_MSG, and an id equal to it, ignoring case, gets VIEW_OTHERS_MSG. For example,
        // with userId "u1" the ids "", "u2" and "U1" give 3, 1 and 2.
        if (modelMessageList.get(position).getReplyer_id().equalsIgnoreCase("")) {
            return VIEW_LOAD_MORE;
        } else if (!modelMessageList.get(position).getReplyer_id().equalsIgnoreCase(userId)) {
            return VIEW_MY_MSG;
        } else {
            return VIEW_OTHERS_MSG;
        }
    }

    /**
     * Replaces the list, redraws every row and clears isLoading.
     */
    public void updateData(List<ChatRequestModel.ChatViewData> models) {
        this.modelMessageList = models;
        notifiyListChanged();
    }

    /**
     * Appends without telling RecyclerView; the new rows are only reported once
     * notifiyRangeChanged or notifiyListChanged runs.
     */
    public void updateDataAdd(List<ChatRequestModel.ChatViewData> models) {
        this.modelMessageList.addAll(models);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both message types use OthersChatViewHolder with different layouts. Any other type,
        // including VIEW_LOAD_MORE, gets the load-more layout.
        if (viewType == VIEW_OTHERS_MSG)
            return new OthersChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_in_comming, parent, false));
        else if (viewType == VIEW_MY_MSG)
            return new OthersChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_out_comming, parent, false));
        else
            return new LoadMore(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_load_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding row 0 or 1 means the list is near its top. isLoading is set before the callback
        // so that rebinding nearby rows sends no second request. With no listener, nothing is
        // requested and isLoading stays false.
        if (position <= 1 && isMoreDataAvailable && !isLoading) {
            if (onLoadMoreListner != null) {
                isLoading = true;
                onLoadMoreListner.onLoadMore(position);
            }
        }
        // Load-more rows are also fetched here, but nothing is bound for them.
        ChatRequestModel.ChatViewData modelMessage = modelMessageList.get(position);

        if (holder.getItemViewType() == VIEW_OTHERS_MSG) {
            OthersChatViewHolder viewHolder = (OthersChatViewHolder) holder;
            viewHolder.tvMsg.setText(modelMessage.getMessage());
            viewHolder.tvTime.setText(modelMessage.getReply_at());
        }
        if (holder.getItemViewType() == VIEW_MY_MSG) {
            OthersChatViewHolder viewHolder = (OthersChatViewHolder) holder;
            viewHolder.tvMsg.setText(modelMessage.getMessage());
            viewHolder.tvTime.setText(modelMessage.getReply_at());
            // Only VIEW_MY_MSG rows load the replyer's profile picture, using Glide, into the
            // circular view.
            Glide.with(viewHolder.itemView.getContext()).load(modelMessage.getReplyer_profile()).into(viewHolder.mCircleImageView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return modelMessageList != null ? modelMessageList.size() : 0;
    }

    class OthersChatViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvID;
        private TextView tvMsg;
        private TextView tvTime;
        private CircleImageView mCircleImageView;

        OthersChatViewHolder(View view) {
            super(view);
            tvID = view.findViewById(R.id.tvID);
            tvName = view.findViewById(R.id.tvName);
            tvMsg = view.findViewById(R.id.tvMsg);
            tvTime = view.findViewById(R.id.tvTime);
            mCircleImageView = view.findViewById(R.id.ivProfileMessage);
        }
    }

    class LoadMore extends RecyclerView.ViewHolder {

        LoadMore(View loadMore) {
            super(loadMore);
        }
    }

    private OnLoadMoreListner onLoadMoreListner;

    /**
     * isMoreDataAvailable starts true, so the first bind near the top can request data before any
     * setter is called.
     */
    boolean isLoading = false, isMoreDataAvailable = true;

    public void setOnLoadMoreListner(OnLoadMoreListner onLoadMoreListner) {
        this.onLoadMoreListner = onLoadMoreListner;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Reports i rows inserted from index 0, which places loaded rows ahead of the current ones,
     * and allows the next load request.
     */
    public void notifiyRangeChanged(int i) {
        isLoading = false;
        notifyItemRangeInserted(0, i);
    }

    public void notifiyListChanged() {
        isLoading = false;
        notifyDataSetChanged();
    }

    interface OnLoadMoreListner {

        void onLoadMore(int position);
    }
}
