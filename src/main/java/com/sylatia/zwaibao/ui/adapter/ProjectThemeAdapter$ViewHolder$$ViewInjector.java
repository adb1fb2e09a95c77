/*
 * Copies the title TextView and the GridViewForListview of a layout_select_item row onto
 * ProjectThemeAdapter.ViewHolder fields through ButterKnife's Finder; reset sets both back to
 * null.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.ui.view.GridViewForListview;

/**
 * Binds ProjectThemeAdapter.ViewHolder to views in layout_select_item; ButterKnife finds it by the
 * holder's name plus "$$ViewInjector".
 */
public class ProjectThemeAdapter$ViewHolder$$ViewInjector {
  /**
   * Both ids are required: a missing one makes findRequiredView throw, naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectThemeAdapter.ViewHolder target, Object source) {
    target.priceTvItemTitle = (TextView) finder.findRequiredView(source, R.id.price_tv_item_title, "field 'priceTvItemTitle'");
    target.priceGlItem = (GridViewForListview) finder.findRequiredView(source, R.id.price_gl_item, "field 'priceGlItem'");
  }

  public static void reset(ProjectThemeAdapter.ViewHolder target) {
    target.priceTvItemTitle = null;
    target.priceGlItem = null;
  }
}
