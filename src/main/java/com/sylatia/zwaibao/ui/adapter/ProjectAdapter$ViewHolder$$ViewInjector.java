/*
 * Fills each of ProjectAdapter.ViewHolder's six view fields with the view found by its id in
 * source, and sets them back to null in reset. ProjectAdapter's holder calls ButterKnife.inject on
 * its row view, which leads to inject here.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.view.CircleImageView;

public class ProjectAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted text names the field
   * in that error.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectAdapter.ViewHolder target, Object source) {
    target.projectImage = (CircleImageView) finder.findRequiredView(source, R.id.project_image, "field 'projectImage'");
    target.projectTitleText = (TextView) finder.findRequiredView(source, R.id.project_title_text, "field 'projectTitleText'");
    target.projectModelText = (TextView) finder.findRequiredView(source, R.id.project_model_text, "field 'projectModelText'");
    target.projectTimeText = (TextView) finder.findRequiredView(source, R.id.project_time_text, "field 'projectTimeText'");
    target.projectPriceText = (TextView) finder.findRequiredView(source, R.id.project_price_text, "field 'projectPriceText'");
    target.projectPlatformText = (TextView) finder.findRequiredView(source, R.id.project_platform_text, "field 'projectPlatformText'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views.
   */
  public static void reset(ProjectAdapter.ViewHolder target) {
    target.projectImage = null;
    target.projectTitleText = null;
    target.projectModelText = null;
    target.projectTimeText = null;
    target.projectPriceText = null;
    target.projectPlatformText = null;
  }
}
