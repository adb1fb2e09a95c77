/*
 * Binds each comment row of a list to a DemandReplyResult taken by position from the inherited
 * dataList, and reuses a ViewHolder stored in the row's tag. getView fills in the avatar, name,
 * relative time and message. It then rebuilds the link lines from the comma-separated appLink
 * field, and each line opens its link through Navigator. The reply button sends a logged-in user
 * to ChatActivity with the commenter's name, id and telephone, and sends anyone else to
 * LoginActivity; the button is hidden on rows the current user wrote.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sylatia.HaoConnect.results.DemandReplyResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.base.BaseListAdapter;
import com.sylatia.zwaibao.ui.action.Navigator;
import com.sylatia.zwaibao.ui.activity.ChatActivity;
import com.sylatia.zwaibao.ui.activity.LoginActivity;
import com.sylatia.zwaibao.utils.DateUtils;
import com.sylatia.zwaibao.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ProjectCommentAdapter extends BaseListAdapter {

    /**
     * The context goes to BaseListAdapter, and getView reads it back as context along with
     * dataList.
     */
    public ProjectCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row inflates the layout and stores its holder in the tag, while a recycled row
        // reads the holder back, so every field below must be set on each call or it keeps an
        // earlier row's value.
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_project_comment, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Any exception thrown while binding is caught and ignored, and the row is returned with
        // whatever was set before the throw.
        try {
            // Declared final so the click listeners below capture this row's result.
            final DemandReplyResult demandReplyResult = (DemandReplyResult) dataList.get(i);
            holder.headImage.setIsCircle(true);
            String appLink=demandReplyResult.findAsString("appLink");
            holder.tvMsg.setText(demandReplyResult.findAsString("content").toString());
            // Clears the link lines left from the row this view showed before, so they don't pile
            // up across recycling.
            holder.extraLayout.removeAllViews();
            // one underlined, clickable line per comma-separated link
            if(appLink!=null &&appLink.length()>0){
                // For example "a,b" gives two lines, a and b, and each str is final so each
                // listener opens its own entry.
                String[] strArray = appLink.split(",");
                for (final String str : strArray) {
                    TextView linkText=new TextView(context);
                    linkText.setText(Html.fromHtml("<font color=" + "blue" + "><u>" + str + "</u></font>"));
                    holder.extraLayout.addView(linkText);
                    linkText.setTextColor(context.getResources().getColor(R.color.textBlackColor));
                    linkText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the entry exactly as it sits between the commas, with no
                            // trimming.
                            Navigator.open(context, 21, str);
                        }
                    });
                }
            }
            ImageLoader.getInstance().displayImage(demandReplyResult.findAsString("userLocal>headImg"), holder.headImage);
            holder.tvUsername.setText(demandReplyResult.findAsString("userLocal>username"));
            holder.tvTimeAgo.setText(DateUtils.formatRelativeTime(demandReplyResult.findAsString("createTime").toString()));
            // The listener checks the login state when it is clicked, not when the row is bound,
            // so a login that happens after the row appears takes effect without rebinding.
            holder.tvToComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // chatting requires a logged-in user
                    if(AppContext.getInstance().getUserId()!=null&&!AppContext.getInstance().getUserId().equals("")) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("title", demandReplyResult.findAsString("userLocal>username"));
                        // target is the commenter's user id, which serves as the chat peer.
                        intent.putExtra("target", demandReplyResult.findUserID().toString());
                        intent.putExtra("telephone", demandReplyResult.findAsString("userLocal>telephoneLocal"));
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            // no reply button on the current user's own comments
            if(demandReplyResult.findUserID().equals(AppContext.getInstance().getUserId())){
                holder.tvToComment.setVisibility(View.GONE);
            }else{
                // Visibility is set in both branches because a recycled view may have been hidden
                // for the user's own comment; with no logged-in user the id comparison fails and
                // the button shows.
                holder.tvToComment.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        return view;
    }

    /**
     * Holds the six row views, injected by ButterKnife once per inflated row.
     */
    static class ViewHolder {
        @InjectView(R.id.head_image)
        CircleImageView headImage;
        @InjectView(R.id.tv_username)
        TextView tvUsername;
        @InjectView(R.id.tv_to_comment)
        TextView tvToComment;
        @InjectView(R.id.tv_msg)
        TextView tvMsg;
        @InjectView(R.id.extra_layout)
        LinearLayout extraLayout;
        @InjectView(R.id.tv_time_ago)
        TextView tvTimeAgo;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }


}
