/*
 * Binds the five view fields of MessageAdapter.ViewHolder to the views with matching ids under a
 * source, and resets those fields to null.
 */
package com.sylatia.zwaibao.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.view.CircleImageView;

public class  MessageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageAdapter.ViewHolder target, Object source) {
    // findRequiredView throws when an id is absent, so each id must exist in the adapter_message
    // layout that MessageAdapter inflates.
    target.messageImage = (CircleImageView) finder.findRequiredView(source, R.id.message_image, "field 'messageImage'");
    target.messageNumText = (TextView) finder.findRequiredView(source, R.id.message_num_text, "field 'messageNumText'");
    target.messageName = (TextView) finder.findRequiredView(source, R.id.message_name, "field 'messageName'");
    target.messageTime = (TextView) finder.findRequiredView(source, R.id.message_time, "field 'messageTime'");
    target.contentText = (TextView) finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
  }

  /**
   * Clears exactly the five fields that inject assigns.
   */
  public static void reset(MessageAdapter.ViewHolder target) {
    target.messageImage = null;
    target.messageNumText = null;
    target.messageName = null;
    target.messageTime = null;
    target.contentText = null;
  }
}
