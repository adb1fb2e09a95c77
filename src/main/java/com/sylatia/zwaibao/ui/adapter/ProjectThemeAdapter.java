/*
 * Lists the selection groups of a form. Row 0 is a fixed platform group, and each later row is one
 * SubjectResult from the inherited dataList, titled with its title plus a suffix chosen by its
 * subject type. getCount adds one to the base count for that first row, so row i shows dataList
 * item i-1. Each row sets only its title and the layout of its GridViewForListview, not the grid's
 * contents.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sylatia.HaoConnect.results.SubjectResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseListAdapter;
import com.sylatia.zwaibao.ui.view.GridViewForListview;
import com.sylatia.zwaibao.utils.DensityUtil;

import java.util.ArrayList;

public class ProjectThemeAdapter extends BaseListAdapter {

    public ProjectThemeAdapter(Context context) {
        super(context);
    }
    /**
     * Only the first list reaches the base adapter, and dataList2 is not stored.
     */
    public void setData(ArrayList dataList, ArrayList dataList2) {
        super.setData(dataList);
    }
    @Override
    public int getCount() {
        // The extra one is the fixed platform row at position 0.
        return super.getCount() + 1;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.layout_select_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String title;
        // first row is the fixed platform choice, the rest come from the subjects
        if (i == 0) {
            // Row 0 has its own spacing and padding, and uses 4 columns instead of 2.
            holder.priceGlItem.setHorizontalSpacing(DensityUtil.dpToPx(context,10));
            holder.priceGlItem.setNumColumns(4);
            holder.priceGlItem.setPadding(DensityUtil.dpToPx(context,10), 0, DensityUtil.dpToPx(context,10), 0);
            title = "产品平台(多选)";
            holder.priceTvItemTitle.setText(title);
        } else {
            // The index is shifted by one because of the platform row; for example, row 3 shows
            // dataList item 2.
            SubjectResult subjectResult = (SubjectResult) dataList.get(i-1);

            // parseInt throws NumberFormatException if the type text is not an integer.
            int subjectType = Integer.parseInt(subjectResult.findSubjectType().toString());
            // Types 0, 1 and 2 each pick a suffix; any other value leaves it null, which the
            // string concatenation below writes as the text null.
            String typeString = null;
            switch (subjectType) {
                case 0:
                    typeString = "(单选)";
                    break;
                case 1:
                    typeString = "(多选)";
                    break;
                case 2:
                    typeString = "(填空)";
                    break;
            }
            // The column count, spacing and padding are set again because a recycled row-0 view
            // would still have 4 columns and row 0's spacing and padding.
            holder.priceGlItem.setHorizontalSpacing(0);
            holder.priceGlItem.setNumColumns(2);
            holder.priceGlItem.setPadding(0, 0, 0, 0);
            title = subjectResult.findAsString("title") + typeString;
            holder.priceTvItemTitle.setText(title);
        }

        return view;
    }

    /**
     * Views injected by ButterKnife once per inflated row.
     */
    static class ViewHolder {
        @InjectView(R.id.price_tv_item_title)
        TextView priceTvItemTitle;
        @InjectView(R.id.price_gl_item)
        GridViewForListview priceGlItem;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
