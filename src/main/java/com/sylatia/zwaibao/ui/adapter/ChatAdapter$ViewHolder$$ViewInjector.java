/*
 * Binds each view field of ChatAdapter.ViewHolder to the view with the matching id under a given
 * source, and later clears those fields. ButterKnife.inject, called from the holder's constructor,
 * reaches inject here. reset nulls the same twenty-six fields, so the holder stops pointing at the
 * row's views.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.view.CircleImageView;

public class  ChatAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, which throws if the id is not found under source;
   * the quoted field name is used in that error. The thirteen left-side views serve messages from
   * other users and the thirteen right-side views serve the user's own, as ChatAdapter.getView
   * chooses. Each cast must match the view type declared in the layout, or a ClassCastException is
   * thrown while the row is being created.
   */
  public static void inject(ButterKnife.Finder finder, final ChatAdapter.ViewHolder target, Object source) {
    target.leftHeadImage = (CircleImageView) finder.findRequiredView(source, R.id.left_head_image, "field 'leftHeadImage'");
    target.leftNameText = (TextView) finder.findRequiredView(source, R.id.left_name_text, "field 'leftNameText'");
    target.leftContentText = (TextView) finder.findRequiredView(source, R.id.left_content_text, "field 'leftContentText'");
    target.leftTopText = (TextView) finder.findRequiredView(source, R.id.left_top_text, "field 'leftTopText'");
    target.leftTitleText = (TextView) finder.findRequiredView(source, R.id.left_title_text, "field 'leftTitleText'");
    target.leftPlatformText = (TextView) finder.findRequiredView(source, R.id.left_platform_text, "field 'leftPlatformText'");
    target.leftModelText = (TextView) finder.findRequiredView(source, R.id.left_model_text, "field 'leftModelText'");
    target.leftTimeText = (TextView) finder.findRequiredView(source, R.id.left_time_text, "field 'leftTimeText'");
    target.leftPriceText = (TextView) finder.findRequiredView(source, R.id.left_price_text, "field 'leftPriceText'");
    target.leftDescText = (TextView) finder.findRequiredView(source, R.id.left_desc_text, "field 'leftDescText'");
    target.leftDescLayout = (LinearLayout) finder.findRequiredView(source, R.id.left_desc_layout, "field 'leftDescLayout'");
    target.leftProjectLayout = (LinearLayout) finder.findRequiredView(source, R.id.left_project_layout, "field 'leftProjectLayout'");
    target.leftLayout = (RelativeLayout) finder.findRequiredView(source, R.id.left_layout, "field 'leftLayout'");
    // The right-side group starts here. rightConntentText is bound to R.id.right_conntent_text, so
    // renaming the field, the id or the holder member needs the matching change here, or the
    // assignment no longer compiles or finds its view.
    target.rightHeadImage = (CircleImageView) finder.findRequiredView(source, R.id.right_head_image, "field 'rightHeadImage'");
    target.rightNameText = (TextView) finder.findRequiredView(source, R.id.right_name_text, "field 'rightNameText'");
    target.rightConntentText = (TextView) finder.findRequiredView(source, R.id.right_conntent_text, "field 'rightConntentText'");
    target.rightTopText = (TextView) finder.findRequiredView(source, R.id.right_top_text, "field 'rightTopText'");
    target.rightTitleText = (TextView) finder.findRequiredView(source, R.id.right_title_text, "field 'rightTitleText'");
    target.rightPlatformText = (TextView) finder.findRequiredView(source, R.id.right_platform_text, "field 'rightPlatformText'");
    target.rightModelText = (TextView) finder.findRequiredView(source, R.id.right_model_text, "field 'rightModelText'");
    target.rightTimeText = (TextView) finder.findRequiredView(source, R.id.right_time_text, "field 'rightTimeText'");
    target.rightPriceText = (TextView) finder.findRequiredView(source, R.id.right_price_text, "field 'rightPriceText'");
    target.rightDescText = (TextView) finder.findRequiredView(source, R.id.right_desc_text, "field 'rightDescText'");
    target.rightDescLayout = (LinearLayout) finder.findRequiredView(source, R.id.right_desc_layout, "field 'rightDescLayout'");
    target.rightProjectLayout = (LinearLayout) finder.findRequiredView(source, R.id.right_project_layout, "field 'rightProjectLayout'");
    target.rightLayout = (RelativeLayout) finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
  }

  /**
   * Sets exactly the fields that inject assigns, in the same order, to null. A field added to
   * inject needs a matching line here, or its view reference outlives a reset.
   */
  public static void reset(ChatAdapter.ViewHolder target) {
    target.leftHeadImage = null;
    target.leftNameText = null;
    target.leftContentText = null;
    target.leftTopText = null;
    target.leftTitleText = null;
    target.leftPlatformText = null;
    target.leftModelText = null;
    target.leftTimeText = null;
    target.leftPriceText = null;
    target.leftDescText = null;
    target.leftDescLayout = null;
    target.leftProjectLayout = null;
    target.leftLayout = null;
    target.rightHeadImage = null;
    target.rightNameText = null;
    target.rightConntentText = null;
    target.rightTopText = null;
    target.rightTitleText = null;
    target.rightPlatformText = null;
    target.rightModelText = null;
    target.rightTimeText = null;
    target.rightPriceText = null;
    target.rightDescText = null;
    target.rightDescLayout = null;
    target.rightProjectLayout = null;
    target.rightLayout = null;
  }
}
