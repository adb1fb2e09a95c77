/*
 * Copies six views from an adapter_project_comment row onto the ProjectCommentAdapter.ViewHolder
 * fields. inject looks each one up through ButterKnife's Finder, and reset sets all six back to
 * null.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.view.CircleImageView;

/**
 * Binds ProjectCommentAdapter.ViewHolder to views in adapter_project_comment; ButterKnife finds it
 * by the holder's name plus "$$ViewInjector".
 */
public class ProjectCommentAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing and names the field in the message, so every id
   * must exist in the row layout; each cast fixes the expected view type, such as CircleImageView
   * for head_image.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectCommentAdapter.ViewHolder target, Object source) {
    target.headImage = (CircleImageView) finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.tvUsername = (TextView) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvToComment = (TextView) finder.findRequiredView(source, R.id.tv_to_comment, "field 'tvToComment'");
    target.tvMsg = (TextView) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.extraLayout = (LinearLayout) finder.findRequiredView(source, R.id.extra_layout, "field 'extraLayout'");
    target.tvTimeAgo = (TextView) finder.findRequiredView(source, R.id.tv_time_ago, "field 'tvTimeAgo'");
  }

  /**
   * Drops every view reference, so after reset the holder no longer points at its row's views.
   */
  public static void reset(ProjectCommentAdapter.ViewHolder target) {
    target.headImage = null;
    target.tvUsername = null;
    target.tvToComment = null;
    target.tvMsg = null;
    target.extraLayout = null;
    target.tvTimeAgo = null;
  }
}
