/*
 * Renders one notification row per MessageLogResult. A numeric mType chooses the icon and title,
 * while content, relative creation time and an unread dot are set for every row. Rows are recycled
 * through a ViewHolder kept in the view's tag. All binding runs inside one try, so a failing step
 * ends binding for that row, which is still returned.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sylatia.HaoConnect.results.MessageLogResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseListAdapter;
import com.sylatia.zwaibao.utils.DateUtils;
import com.sylatia.zwaibao.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyMessageAdapter extends BaseListAdapter {

    public MyMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //检查view
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_message, null);
            holder = new ViewHolder(convertView);
            // The circle shape is set once, when the holder is created; recycled rows keep it.
            holder.projectImage.setIsCircle(true);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {

            MessageLogResult result = (MessageLogResult) dataList.get(position);
            // mType 1 uses the bundled system icon and a fixed title. Type 2 takes the title from
            // contentLocal>descInfo and type 3 from the sender's username, and both load the head
            // image. Any other number sets neither, so a recycled row keeps its previous icon and
            // title. A non-numeric mType throws and skips every later step.
            switch (Integer.parseInt(result.findMType().toString())) {
                case 1://系统消息
                    holder.projectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.system_icon));
                    holder.projectTitleText.setText("系统消息");
                    break;
                case 2:
                    holder.projectTitleText.setText(result.find("contentLocal>descInfo").toString());
                    ImageLoader.getInstance().displayImage(result.find("userLocal>headImg").toString(), holder.projectImage);

                    break;
                case 3:
                    ImageLoader.getInstance().displayImage(result.find("userLocal>headImg").toString(), holder.projectImage);
                    holder.projectTitleText.setText(result.find("userLocal>username").toString());
                    break;
            }
            // Content and time are set after the switch and do not depend on the message type.
            holder.projectMessageText.setText(result.findContent().toString());
            holder.projectTimeText.setText(DateUtils.formatRelativeTime(result.findCreateTime().toString()));
            // An islook of 1 marks the item as read and hides the dot with INVISIBLE, which keeps
            // its space so the row does not shift. Any other number shows the dot.
            if (Integer.parseInt(result.findIslook().toString()) == 1) {
//                已读
                holder.unreadImage.setVisibility(View.INVISIBLE);
            } else {
                holder.unreadImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

        return convertView;
    }

    /**
     * Holds the five views of one adapter_my_message row, filled by ButterKnife.inject in the
     * constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.project_image)
        CircleImageView projectImage;
        @InjectView(R.id.project_title_text)
        TextView projectTitleText;
        @InjectView(R.id.project_message_text)
        TextView projectMessageText;
        @InjectView(R.id.project_time_text)
        TextView projectTimeText;
        @InjectView(R.id.unread_image)
        ImageView unreadImage;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
