/*
 * Shows a price table for one DemandResult. Each subject in its demandInfo list becomes a section
 * header row followed by one row per option, and a final totals row is added at the end. The
 * constructor flattens subjects and options into listDemandInfo and records in typeMap, by
 * position, whether each row is a section or a price row. getItemViewType reads that map, and
 * getView shows the matching half of one shared row layout. Price rows alternate white and light
 * green by the parity of their position.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sylatia.HaoConnect.results.DemandInfoResult;
import com.sylatia.HaoConnect.results.DemandResult;
import com.sylatia.HaoConnect.results.SubjectResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectPriceAdapter extends BaseListAdapter {
    /**
     * The whole demand, whose numDays, numPeople and total fields fill the totals row.
     */
    private DemandResult demandResult;

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ROW = 1;

    /**
     * The flattened rows in display order, mixing SubjectResult sections with DemandInfoResult
     * options.
     */
    private ArrayList listDemandInfo = new ArrayList();
    /**
     * Maps each position to its row type, with one entry for every position from 0 to
     * getCount()-1.
     */
    private HashMap<Integer, Integer> typeMap = new HashMap();

    public ProjectPriceAdapter(Context context, DemandResult demandResult) {
        super(context);
        this.demandResult = demandResult;
        // num is the position of the next section row.
        int num = 0;
        typeMap.clear();
        // flatten each subject into a section row followed by its option rows
        for (Object sectionObj : demandResult.findAsList("demandInfo")) {
            listDemandInfo.add(sectionObj);
            typeMap.put(num, TYPE_SECTION);
            // Example: subjects with 2 and 1 options give position 0 as a section, 1 and 2 as
            // rows, 3 as a section and 4 as a row, while num goes 0, 3, 5.
            for(int i=0;i<((SubjectResult)sectionObj).findAsList("subjectOption").size();i++) {
                DemandInfoResult demandInfoResult;
                demandInfoResult = (DemandInfoResult) ((SubjectResult)sectionObj).findAsList("subjectOption").get(i);
                typeMap.put(num + i+1, TYPE_ROW);
                listDemandInfo.add(demandInfoResult);
            }
            num+=((SubjectResult)sectionObj).findAsList("subjectOption").size()+1;
        }
        // The same list is also handed to the base adapter. After the loop, typeMap has one entry
        // per list item, so its size is the next free position, which is then marked as the totals
        // row; in the example that is position 5.
        setData(listDemandInfo);
        // extra trailing row for the totals
        typeMap.put(typeMap.size(), TYPE_ROW);
    }

    @Override
    public int getItemViewType(int position) {
        // Unboxes the stored type; a position with no entry would give null and throw on unboxing.
        return typeMap.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the ListView recycle section views only into section positions and price
        // views only into price positions.
        return 2;
    }

    @Override
    public int getCount() {
        // One more than the flattened list to make room for the totals row, which gives 6 in the
        // example.
        return listDemandInfo.size()+1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view==null){
            view=  LayoutInflater.from(context).inflate(R.layout.adapter_project_price, null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        int viewType = getItemViewType(position);
        if (viewType == TYPE_SECTION) {
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.GONE);
        } else {
            holder.topLayout.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
        }
        // The totals row is the position one past the list, for example 5.
        if((position==listDemandInfo.size())&&(viewType==TYPE_ROW)){
            holder.projectTitleText.setText("合计");
            holder.projectTotalText.setText(demandResult.findAsString("numDays").toString());
            holder.projectTimeText.setText(demandResult.findAsString("numPeople").toString());
            holder.projectPriceText.setText(demandResult.findAsString("total").toString());
            // Green marks the totals row, and the other branch sets black again so that a recycled
            // totals view does not stay green.
            holder.projectTitleText.setTextColor(context.getResources().getColor(R.color.customGreenColor));
            holder.projectTotalText.setTextColor(context.getResources().getColor(R.color.customGreenColor));
            holder.projectTimeText.setTextColor(context.getResources().getColor(R.color.customGreenColor));
            holder.projectPriceText.setTextColor(context.getResources().getColor(R.color.customGreenColor));

        }else{
            if (viewType == TYPE_SECTION) {
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.priceLayout.setVisibility(View.GONE);
                // Section positions hold SubjectResult entries, so the cast matches typeMap.
                SubjectResult subjectResult=(SubjectResult)listDemandInfo.get(position);
                holder.topText.setText(subjectResult.find("title").toString());

            }else{
                holder.topLayout.setVisibility(View.GONE);
                holder.priceLayout.setVisibility(View.VISIBLE);
                // If reading an option throws, the stack trace is printed and the texts keep
                // whatever the recycled view held.
                try {
                    // This local demandResult is the option row, and it hides the field of the
                    // same name within this block.
                    DemandInfoResult demandResult = (DemandInfoResult) listDemandInfo.get(position);
                    holder.projectTitleText.setText(demandResult.findAsString("optionName"));
                    holder.projectTotalText.setText(demandResult.findAsString("days"));
                    holder.projectTimeText.setText(demandResult.findAsString("people"));
                    holder.projectPriceText.setText(demandResult.findAsString("total"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            holder.projectTitleText.setTextColor(context.getResources().getColor(R.color.textBlackColor));
            holder.projectTotalText.setTextColor(context.getResources().getColor(R.color.textBlackColor));
            holder.projectTimeText.setTextColor(context.getResources().getColor(R.color.textBlackColor));
            holder.projectPriceText.setTextColor(context.getResources().getColor(R.color.textBlackColor));

        }


        // Striping follows the flattened position, so section rows are counted too; only
        // priceLayout gets the color.
        if(position%2==0){
            holder.priceLayout.setBackgroundResource(R.color.white);
        }else{
            holder.priceLayout.setBackgroundResource(R.color.lightGreenColor);
        }

        return view;
    }

     /**
      * ButterKnife-injected views for both halves of the single row layout; getView shows either
      * topLayout or priceLayout.
      */
     static class ViewHolder {
        @InjectView(R.id.top_text)
        TextView topText;
        @InjectView(R.id.top_layout)
        LinearLayout topLayout;
        @InjectView(R.id.project_title_text)
        TextView projectTitleText;
        @InjectView(R.id.project_total_text)
        TextView projectTotalText;
        @InjectView(R.id.project_time_text)
        TextView projectTimeText;
        @InjectView(R.id.project_price_text)
        TextView projectPriceText;
        @InjectView(R.id.price_layout)
        LinearLayout priceLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
