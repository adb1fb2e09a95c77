/*
 * Binds the five view fields of MyMessageAdapter.ViewHolder to the views with matching ids under a
 * source, and resets those fields to null.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.view.CircleImageView;

public class  MyMessageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyMessageAdapter.ViewHolder target, Object source) {
    // Each findRequiredView throws if its id is absent, and each cast must match the view type in
    // adapter_my_message.
    target.projectImage = (CircleImageView) finder.findRequiredView(source, R.id.project_image, "field 'projectImage'");
    target.projectTitleText = (TextView) finder.findRequiredView(source, R.id.project_title_text, "field 'projectTitleText'");
    target.projectMessageText = (TextView) finder.findRequiredView(source, R.id.project_message_text, "field 'projectMessageText'");
    target.projectTimeText = (TextView) finder.findRequiredView(source, R.id.project_time_text, "field 'projectTimeText'");
    target.unreadImage = (ImageView) finder.findRequiredView(source, R.id.unread_image, "field 'unreadImage'");
  }

  /**
   * Clears exactly the five fields that inject assigns.
   */
  public static void reset(MyMessageAdapter.ViewHolder target) {
    target.projectImage = null;
    target.projectTitleText = null;
    target.projectMessageText = null;
    target.projectTimeText = null;
    target.unreadImage = null;
  }
}
