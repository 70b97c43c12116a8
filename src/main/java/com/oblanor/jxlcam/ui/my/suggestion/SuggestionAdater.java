/*
 * Shows suggestion messages in a list. Each row is inflated from the suggestion_msg_item layout
 * through data binding and filled with one Suggestion's time and message text. Rows come from the
 * inherited mDataList, which addData extends one entry at a time.
 */
package com.oblanor.jxlcam.ui.my.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseBindViewHolder;
import com.oblanor.jxlcam.base.BaseBindingAdapter;
import com.oblanor.jxlcam.databinding.SuggestionMsgItemBinding;

public class SuggestionAdater extends BaseBindingAdapter<Suggestion, SuggestionAdater.SuggestionHolder> {

    private static final String ADDIMAGE = "btn_add_on";

    public SuggestionAdater(Context context) {
        super(context);
    }

    @Override
    public SuggestionHolder onCreateVH(ViewGroup parent, int viewType) {
        SuggestionMsgItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.suggestion_msg_item, parent, false);
        return new SuggestionHolder(binding);
    }

    @Override
    public void onBindVH(SuggestionHolder holder, int position) {
        holder.update(mDataList.get(position));
    }

    class SuggestionHolder extends BaseBindViewHolder<SuggestionMsgItemBinding> {

        private SuggestionMsgItemBinding binding;

        public SuggestionHolder(SuggestionMsgItemBinding itemView) {
            super(itemView);
            this.binding = itemView;
        }

        /**
         * A null entry is skipped, and the row's views are left unchanged.
         */
        private void update(Suggestion entity) {
            if (entity == null) {
                return;
            }
            binding.time.setText(entity.getTime());
            binding.msg.setText(entity.getMsg());
        }

    }

    /**
     * Null is ignored. Otherwise the message is appended at the end, and the whole list is redrawn
     * with notifyDataSetChanged rather than a single-item insert notice.
     */
    public void addData(Suggestion suggestion) {
        if (suggestion == null) {
            return;
        }
        mDataList.add(suggestion);
        notifyDataSetChanged();
    }
}
