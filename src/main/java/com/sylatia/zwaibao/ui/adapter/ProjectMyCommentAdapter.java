/*
 * Binds rows of comments, each a DemandReplyResult from the inherited dataList. Each row shows the
 * commenter's avatar, name, relative time and comment text, along with the description and owner
 * avatar of the demand the comment belongs to. Each comma-separated appLink entry adds one
 * clickable line that opens through Navigator. Views are found by id once per inflated row and
 * cached in a ViewHolder tag.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylatia.HaoConnect.results.DemandReplyResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseListAdapter;
import com.sylatia.zwaibao.ui.action.Navigator;
import com.sylatia.zwaibao.utils.DateUtils;
import com.sylatia.zwaibao.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ProjectMyCommentAdapter extends BaseListAdapter {


    public ProjectMyCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_project_my_comment, null);
            holder.headImage = (CircleImageView) convertView.findViewById(R.id.head_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            holder.tvTimeAgo = (TextView) convertView.findViewById(R.id.tv_time_ago);
            holder.footerImage = (CircleImageView) convertView.findViewById(R.id.footer_image);
            holder.contentText = (TextView) convertView.findViewById(R.id.content_text);
            holder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            // Only headImage is made circular, and only at inflation; the setting stays with the
            // view when it is recycled.
            holder.headImage.setIsCircle(true);

            holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.extra_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception thrown while binding is caught and ignored, leaving the row with the
        // values set before it.
        try {
            DemandReplyResult demandReplyResult = (DemandReplyResult) dataList.get(position);
            ImageLoader.getInstance().displayImage(demandReplyResult.findAsString("userLocal>headImg"), holder.headImage);
            holder.tvTimeAgo.setText(DateUtils.formatRelativeTime(demandReplyResult.findCreateTime().toString()));
            holder.nameText.setText(demandReplyResult.findAsString("userLocal>username"));
            // tvMsg shows the demand's description, reached through the demandLocal path, not the
            // comment text.
            holder.tvMsg.setText(demandReplyResult.findAsString("demandLocal>descInfo"));
            // The comment text is read with find and toString, unlike the findAsString reads
            // around it.
            holder.contentText.setText(demandReplyResult.find("content").toString());
            // footerImage shows the avatar of the demand's owner, two levels down the path.
            ImageLoader.getInstance().displayImage(demandReplyResult.findAsString("demandLocal>userLocal>headImg"), holder.footerImage);
            // Removes links left by whatever row this view showed before.
            holder.extraLayout.removeAllViews();
            String appLink=demandReplyResult.findAsString("appLink");
            // one underlined, clickable line per comma-separated link
            if(appLink!=null &&appLink.length()>0){
                // "x,y" gives two lines, and an entry between two adjacent commas gives an empty
                // line.
                String[] strArray = appLink.split(",");
                for (final String str : strArray) {
                    TextView linkText=new TextView(context);
                    linkText.setText(Html.fromHtml("<font color=" + "blue" + "><u>" + str + "</u></font>"));
                    holder.extraLayout.addView(linkText);
                    linkText.setTextColor(context.getResources().getColor(R.color.textBlackColor));
                    linkText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigator.open(context, 21, str);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }

        return convertView;
    }

    /**
     * A plain holder filled by findViewById in getView, with no injection.
     */
    static class ViewHolder {
        TextView tvTimeAgo;
        CircleImageView headImage;
        TextView nameText;
        CircleImageView footerImage;
        TextView contentText;
        LinearLayout extraLayout;
        TextView tvMsg;
    }

}
