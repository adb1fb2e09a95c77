/*
 * Copies seven views from an adapter_project_price row, three TextViews and two LinearLayouts in
 * the top and price parts plus the title and total texts, onto ProjectPriceAdapter.ViewHolder
 * fields. inject looks each one up through ButterKnife's Finder, and reset sets all seven back to
 * null.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylatia.zwaibao.R;

/**
 * Binds ProjectPriceAdapter.ViewHolder to views in adapter_project_price; ButterKnife finds it by
 * the holder's name plus "$$ViewInjector".
 */
public class ProjectPriceAdapter$ViewHolder$$ViewInjector {
  /**
   * Each id must exist in the row layout, or findRequiredView throws with the field's name; the
   * casts require top_layout and price_layout to be LinearLayouts and the other five to be
   * TextViews.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectPriceAdapter.ViewHolder target, Object source) {
    target.topText = (TextView) finder.findRequiredView(source, R.id.top_text, "field 'topText'");
    target.topLayout = (LinearLayout) finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.projectTitleText = (TextView) finder.findRequiredView(source, R.id.project_title_text, "field 'projectTitleText'");
    target.projectTotalText = (TextView) finder.findRequiredView(source, R.id.project_total_text, "field 'projectTotalText'");
    target.projectTimeText = (TextView) finder.findRequiredView(source, R.id.project_time_text, "field 'projectTimeText'");
    target.projectPriceText = (TextView) finder.findRequiredView(source, R.id.project_price_text, "field 'projectPriceText'");
    target.priceLayout = (LinearLayout) finder.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
  }

  /**
   * Clears every view reference, so after reset the holder keeps none of its row's views.
   */
  public static void reset(ProjectPriceAdapter.ViewHolder target) {
    target.topText = null;
    target.topLayout = null;
    target.projectTitleText = null;
    target.projectTotalText = null;
    target.projectTimeText = null;
    target.projectPriceText = null;
    target.priceLayout = null;
  }
}
