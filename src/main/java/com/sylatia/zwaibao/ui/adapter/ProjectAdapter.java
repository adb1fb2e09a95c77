/*
 * Shows project demand cards for the items in BaseListAdapter's dataList. An item is either a
 * collect entry, whose "demandInfo>" list holds the demand first, or a demand itself. Anything
 * else shows as an empty DemandResult. getView writes the label, description, duration, cost and
 * platform into the row. It adds a "new" badge at the title's end only when showNew is set and the
 * demand's isnew field reads as true, and loads the photo with ImageLoader.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sylatia.HaoConnect.results.CollectResult;
import com.sylatia.HaoConnect.results.DemandInfoResult;
import com.sylatia.HaoConnect.results.DemandResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseListAdapter;
import com.sylatia.zwaibao.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProjectAdapter extends BaseListAdapter {
    /**
     * Set only through the second constructor; when false, no row ever shows the badge.
     */
    private boolean showNew = false;
    /**
     * One drawable is shared by every row that shows the badge.
     */
    private Drawable drawable = context.getResources().getDrawable(R.drawable.project_new);
    private StringBuffer stringBuffer = new StringBuffer();
    public ProjectAdapter(Context context) {
        super(context);
    }

    public ProjectAdapter(Context context, Boolean showNew) {
        super(context);
        this.showNew = showNew;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_project, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DemandResult demandResult;
        // items are either collect entries wrapping a demand, or demands themselves
        try {
            // Any failure here, such as a wrong cast or an empty list, falls back to treating the
            // item as a demand. A collect entry without its demand is shown as an empty demand.
            demandResult = (DemandResult) ((CollectResult) dataList.get(position)).findAsList("demandInfo>").get(0);
        } catch (Exception e) {
            demandResult = dataList.get(position) instanceof DemandResult ? (DemandResult) dataList.get(position) : new DemandResult();
        }
        try {
            holder.projectModelText.setText("模块:" + demandResult.findAsString("demandLabel"));
            holder.projectTitleText.setText(demandResult.findAsString("descInfo"));
            // Duration and cost are placed as returned between fixed Chinese labels, in working
            // days and yuan.
            holder.projectTimeText.setText("预期工期:" + demandResult.findNumDays() + "个工作日");
            holder.projectPriceText.setText("预期费用:" + demandResult.findTotal() + "元");
            holder.projectPlatformText.setText("平台:" + demandResult.findPlatform());
            // The value is turned into text before parsing, so only a case-insensitive "true"
            // counts; a missing field becomes "null" and reads as false.
            if(showNew && Boolean.parseBoolean(""+demandResult.find("isnew"))){
                // Bounds must be set before setCompoundDrawables, which uses them as given; here
                // they are the drawable's minimum size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.projectTitleText.setCompoundDrawables(null, null, drawable, null);
            }else{
                // A recycled row may still carry the badge from an earlier item, so it is cleared
                // explicitly.
                holder.projectTitleText.setCompoundDrawables(null, null, null, null);
            }
            ImageLoader.getInstance().displayImage(demandResult.findAsString("photo"), holder.projectImage);
        } catch (Exception e) {
        }
        return convertView;
    }
    private String getType(ArrayList<DemandInfoResult> demandInfoResults){
        if(demandInfoResults == null)	return "";
        if(stringBuffer.length() != 0)
            stringBuffer.delete(0, stringBuffer.length());
        for(int i = 0; i < demandInfoResults.size(); i++){
            DemandInfoResult demandInfoResult = demandInfoResults.get(i);
            if(stringBuffer.length() > 0){
                stringBuffer.append("、");
            }
            stringBuffer.append(demandInfoResult.findOptionName());
        }
        return stringBuffer.toString();
    }
    /**
     * Stores one row's views, found by the ids in the InjectView annotations when the holder is
     * built.
     */
    static class ViewHolder {
        @InjectView(R.id.project_image)
        CircleImageView projectImage;
        @InjectView(R.id.project_title_text)
        TextView projectTitleText;
        @InjectView(R.id.project_model_text)
        TextView projectModelText;
        @InjectView(R.id.project_time_text)
        TextView projectTimeText;
        @InjectView(R.id.project_price_text)
        TextView projectPriceText;
        @InjectView(R.id.project_platform_text)
        TextView projectPlatformText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
