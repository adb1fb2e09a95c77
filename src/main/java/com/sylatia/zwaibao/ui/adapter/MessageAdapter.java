/*
 * Renders one conversation row per RecordsResult: the user's avatar, name, relative time, an
 * unread count badge and a preview of the latest message. Rows are recycled through a ViewHolder
 * kept in the view's tag. All binding runs inside one try, and the row is returned whether or not
 * it succeeds.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sylatia.HaoConnect.results.RecordsResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseListAdapter;
import com.sylatia.zwaibao.utils.DateUtils;
import com.sylatia.zwaibao.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MessageAdapter extends BaseListAdapter {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //检查view
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An exception at any step, such as a non-numeric unlookNum, stops the remaining steps for
        // this row, and the empty catch leaves the row as far as it got.
        try {
            RecordsResult result = (RecordsResult) dataList.get(position);
            ImageLoader.getInstance().displayImage(result.find("userLocal>headImg").toString(), holder.messageImage);
            holder.messageName.setText(result.find("userLocal>username").toString());
            holder.messageTime.setText(DateUtils.formatRelativeTime(result.find("createTime").toString()));
            // Prefixing "" turns the value into a string for parsing. A count of 0 hides the
            // badge, and any other count shows it as text: 3 shows "3".
            int i = Integer.parseInt("" + result.find("unlookNum"));
            if (i == 0) {
                holder.messageNumText.setVisibility(View.GONE);
            } else {
                holder.messageNumText.setVisibility(View.VISIBLE);
                holder.messageNumText.setText("" + result.find("unlookNum"));
            }
            // Latest messages that share the "[zwb:" prefix of the records ChatAdapter parses get
            // a fixed label here instead of their raw text.
            if (result.find("latestNews").toString().startsWith("[zwb:")) {
                holder.contentText.setText("[需求]");
            } else {
                holder.contentText.setText(result.find("latestNews").toString());
            }
        } catch (Exception ex) {

        }
        return convertView;
    }

    /**
     * Holds the five views of one adapter_message row, filled by ButterKnife.inject in the
     * constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.message_image)
        CircleImageView messageImage;
        @InjectView(R.id.message_num_text)
        TextView messageNumText;
        @InjectView(R.id.message_name)
        TextView messageName;
        @InjectView(R.id.message_time)
        TextView messageTime;
        @InjectView(R.id.content_text)
        TextView contentText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
