/*
 * Shows a chat thread as a list in which each MessageResult becomes one adapter_chat row. The row
 * is laid out on the right when its user id matches AppContext's user id and on the left
 * otherwise. getView recycles rows through a ViewHolder kept in the view's tag and fills the
 * chosen side with avatar, name and relative time. Content that starts with the project prefix is
 * split into fields for a project card, which opens ProjectDetailActivity on tap. Any other
 * content, and any parsing failure, appears as plain text. addData puts each new batch ahead of
 * the items already held.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sylatia.HaoConnect.results.MessageResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.base.BaseListAdapter;
import com.sylatia.zwaibao.ui.activity.ProjectDetailActivity;
import com.sylatia.zwaibao.utils.DateUtils;
import com.sylatia.zwaibao.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ChatAdapter extends BaseListAdapter{
    public ChatAdapter(Context context) {
        super(context);
    }
    @Override
    public void addData(ArrayList data){
        if(dataList==null){
            this.setData(data);
        }
        else {
            if(data!=null&&data.size()>0){
                this.dataList.addAll(0,data);
            }
            notifyDataSetChanged();
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //检查view
        ViewHolder holder;
        // A holder is built only for a freshly inflated row and is stored in its tag. Recycled
        // rows reuse it, so the circle setting below is applied once per row view.
        if (convertView == null) {
            //获取UI组件
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat, null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
            holder.rightHeadImage.setIsCircle(true);
            holder.leftHeadImage.setIsCircle(true);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every item is cast to MessageResult, so dataList must hold only that type.
        MessageResult mo=(MessageResult) dataList.get(position);
        // Each branch sets the visibility of both side groups, because a recycled row may last
        // have shown the other side.
        if(mo.findUserID().toString().equals(AppContext.getInstance().getUserId())){
            /**自己发的**/
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            // The avatar URL and the user name come from the nested userLocal path of the message.
            ImageLoader.getInstance().displayImage(mo.find("userLocal>headImg").toString(), holder.rightHeadImage);
            holder.rightNameText.setText(mo.find("userLocal>username").toString() + "-" +
                    DateUtils.formatRelativeTimeWithClock(mo.find("createTime").toString(), true));
            try {
                // Content starting with "[zwb:t=1&" is a project record, split on "&". With
                // "[zwb:t=1&i=10000&...", data[0] is "[zwb:t=1", so t is "1", and data[1] is
                // "i=10000", so id is "10000". Records of any other type show as plain text, as
                // does a record too short for its layout.
                if (mo.findContent().toString().startsWith("[zwb:t=1&")) {
                    // Splitting on "&" gives the type in data[0], the id in data[1] and the
                    // project fields in data[2]. data[2] loses its first 8 characters, and the
                    // rest splits on "|" into mData.
                    String[] data = mo.findContent().toString().split("&");
                    String t = data[0].substring("[zwb:t=".length(), data[0].length());//[zwb:t=1&i=10000&
                    final String id = data[1].substring(2);
                    if (Integer.parseInt(t) == 1) {//项目
                        // Each mData segment drops a fixed-length prefix: 9 characters for title
                        // and platform, 11 for model, 8 for time and 6 for price and top. For
                        // example, a 12-character first segment leaves its last 3 characters as
                        // the title. A segment shorter than its prefix, or fewer than five
                        // segments, throws and falls to the catch below.
                        String[] mData = data[2].substring(8).split("\\|");
                        holder.rightTitleText.setText(mData[0].substring(9));
                        final String title = mData[0].substring(9);
                        holder.rightPlatformText.setText("" + mData[1].substring(9));
                        holder.rightModelText.setText("" + mData[2].substring(11));
                        holder.rightTimeText.setText(mData[3].substring(8) + "个工作日");
                        // id and title are final locals, captured for the ProjectDetailActivity
                        // intent extras of this row's card.
                        holder.rightProjectLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ProjectDetailActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("title", title);
                                context.startActivity(intent);
                            }
                        });
                        // A sixth segment fills the top text without its last character; without
                        // one, the top text is cleared so a recycled row does not keep an older
                        // value. With six or more segments, a 10-character price segment keeps
                        // characters 6 to 9; with exactly five, it keeps 6 to 8.
                        if (mData.length > 5) {
                            holder.rightTopText.setText("" + mData[5].substring(6, mData[5].length() - 1));
                            holder.rightPriceText.setText(mData[4].substring(6, mData[4].length()) + "元");
                        } else {
                            holder.rightTopText.setText("");
                            holder.rightPriceText.setText(mData[4].substring(6, mData[4].length() - 1) + "元");
                        }
                    }
                    // Visibility switches only after every field is filled, so when parsing throws
                    // above, the catch shows the plain text and hides the card instead.
                    holder.rightProjectLayout.setVisibility(View.VISIBLE);
                    holder.rightConntentText.setVisibility(View.GONE);
                } else {
                    /**不包含zwb**/
                    holder.rightProjectLayout.setVisibility(View.GONE);
                    holder.rightConntentText.setVisibility(View.VISIBLE);
                    holder.rightConntentText.setText(mo.findContent().toString());
                }
            } catch (RuntimeException e) {
                // Any RuntimeException from the parsing, such as an index past the end of a
                // segment or an array, lands here. The raw content is then shown as plain text.
                e.printStackTrace();
                holder.rightProjectLayout.setVisibility(View.GONE);
                holder.rightConntentText.setVisibility(View.VISIBLE);
                holder.rightConntentText.setText(mo.findContent().toString());
            }
        }
        else{
            // Mirrors the own-message branch on the left-side views, with the same record layout,
            // offsets and plain-text fallback.
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(mo.find("userLocal>headImg").toString(), holder.leftHeadImage);
            holder.leftNameText.setText(mo.find("userLocal>username").toString() + "-" +
                    DateUtils.formatRelativeTimeWithClock(mo.find("createTime").toString(), true));
            try {
                if (mo.findContent().toString().startsWith("[zwb:t=1&")) {
                    String[] data = mo.findContent().toString().split("&");
                    String t = data[0].substring("[zwb:t=".length(), data[0].length());//[zwb:t=1&i=10000&
                    final String id = data[1].substring(2);
                    if (Integer.parseInt(t) == 1) {//项目
                        String[] mData = data[2].substring(8).split("\\|");
                        holder.leftTitleText.setText(mData[0].substring(9));
                        holder.leftPlatformText.setText("" + mData[1].substring(9));
                        holder.leftModelText.setText("" + mData[2].substring(11));
                        holder.leftTimeText.setText(mData[3].substring(8) + "个工作日");
                        holder.leftPriceText.setText(mData[4].substring(6, mData[4].length() - 1) + "元");
                        if (mData.length > 5) {
                            holder.leftTopText.setText("" + mData[5].substring(6, mData[5].length() - 1));
                            holder.leftPriceText.setText(mData[4].substring(6, mData[4].length()) + "元");
                        } else {
                            holder.leftTopText.setText("");
                            holder.leftPriceText.setText(mData[4].substring(6, mData[4].length() - 1) + "元");
                        }
                        final String title =mData[0].substring(9);
                        holder.leftProjectLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ProjectDetailActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("title", title);
                                context.startActivity(intent);
                            }
                        });
                    }
                    holder.leftProjectLayout.setVisibility(View.VISIBLE);
                    holder.leftContentText.setVisibility(View.GONE);
                } else {
                    /**不包含zwb**/
                    holder.leftProjectLayout.setVisibility(View.GONE);
                    holder.leftContentText.setVisibility(View.VISIBLE);
                    holder.leftContentText.setText(mo.findContent().toString());
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                holder.leftProjectLayout.setVisibility(View.GONE);
                holder.leftContentText.setVisibility(View.VISIBLE);
                holder.leftContentText.setText(mo.findContent().toString());
            }
        }
        return convertView;

    }
    /**
     * Holds the thirteen left and thirteen right views of one adapter_chat row. The constructor's
     * ButterKnife.inject fills every annotated field, so each id must exist in that layout.
     */
    static class ViewHolder {
        @InjectView(R.id.left_head_image)
        CircleImageView leftHeadImage;
        @InjectView(R.id.left_name_text)
        TextView leftNameText;
        @InjectView(R.id.left_content_text)
        TextView leftContentText;
        @InjectView(R.id.left_top_text)
        TextView leftTopText;
        @InjectView(R.id.left_title_text)
        TextView leftTitleText;
        @InjectView(R.id.left_platform_text)
        TextView leftPlatformText;
        @InjectView(R.id.left_model_text)
        TextView leftModelText;
        @InjectView(R.id.left_time_text)
        TextView leftTimeText;
        @InjectView(R.id.left_price_text)
        TextView leftPriceText;
        @InjectView(R.id.left_desc_text)
        TextView leftDescText;
        @InjectView(R.id.left_desc_layout)
        LinearLayout leftDescLayout;
        @InjectView(R.id.left_project_layout)
        LinearLayout leftProjectLayout;
        @InjectView(R.id.left_layout)
        RelativeLayout leftLayout;


        @InjectView(R.id.right_head_image)
        CircleImageView rightHeadImage;
        @InjectView(R.id.right_name_text)
        TextView rightNameText;
        @InjectView(R.id.right_conntent_text)
        TextView rightConntentText;
        @InjectView(R.id.right_top_text)
        TextView rightTopText;
        @InjectView(R.id.right_title_text)
        TextView rightTitleText;
        @InjectView(R.id.right_platform_text)
        TextView rightPlatformText;
        @InjectView(R.id.right_model_text)
        TextView rightModelText;
        @InjectView(R.id.right_time_text)
        TextView rightTimeText;
        @InjectView(R.id.right_price_text)
        TextView rightPriceText;
        @InjectView(R.id.right_desc_text)
        TextView rightDescText;
        @InjectView(R.id.right_desc_layout)
        LinearLayout rightDescLayout;
        @InjectView(R.id.right_project_layout)
        LinearLayout rightProjectLayout;
        @InjectView(R.id.right_layout)
        RelativeLayout rightLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
