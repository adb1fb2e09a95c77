/*
 * Shows a loading dialog with a frame animation. An outer instance keeps the Context and lazily
 * creates one styled inner LoadingDialog, stored in its dialog field. It then routes message, show
 * and dismiss calls to that inner dialog. The animation is the background drawable of the inner
 * layout's loading image and is cached on the outer instance after its first lookup.
 */
package com.sylatia.zwaibao.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylatia.zwaibao.R;

import java.util.UUID;

/**
 * 加载中对话框，显示帧动画
 */
public class LoadingDialog extends Dialog
{
	private Context context = null;
	private LoadingDialog dialog = null;

	private AnimationDrawable animation;

	public LoadingDialog(Context context)
	{
		super(context);
		this.context = context;
	}

	/**
	 * Leaves context null, so getOrCreateDialog must be given a context explicitly.
	 */
	public LoadingDialog(Context context, int theme)
	{
		super(context, theme);
	}

	/**
	 * 获取一个dialog单例，若不存在，创建之；
	 * 
	 * @param context
	 * @return
	 */
	public LoadingDialog getOrCreateDialog(Context context)
	{
		if (null == dialog)
		{
			dialog = new LoadingDialog(context, R.style.CustomProgressDialog);
			dialog.setContentView(R.layout.progress_dialog);
			dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
			dialog.setCanceledOnTouchOutside(false);
		}
		return dialog;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Does nothing unless getOrCreateDialog has been called on this same instance.
		if(dialog != null){
			ImageView loadingIv = (ImageView) dialog.findViewById(R.id.loading_imageview);
			animation = (AnimationDrawable) loadingIv.getBackground();
			animation.start();
		}
	}

	public LoadingDialog getDialogForContext(Context context)
	{
		// Compares by reference, so an equal but distinct Context yields null.
		return this.context == context ? dialog : null;
	}

	public LoadingDialog withMessage(String msg)
	{
		return dialog;
	}

	public LoadingDialog setMessage(String msg)
	{
		// Creates the inner dialog on demand; if the layout lacks the message view, the text is
		// silently skipped.
		TextView tvMessage = (TextView) getOrCreateDialog(context)
				.findViewById(R.id.id_tv_loadingmsg);
		if (null != tvMessage)
		{
			tvMessage.setText(msg);
		}
		return dialog;
	}

	public void showLoading()
	{
		// Every exception is swallowed, e.g. a ClassCastException when the background is not an
		// AnimationDrawable, leaving nothing shown.
		try{
			if (null == dialog)
			{
				dialog = getOrCreateDialog(context);
			}
            // The animation is looked up once, when the dialog is first shown.
            if(animation == null){
				ImageView loadingIv = (ImageView) dialog.findViewById(R.id.loading_imageview);
				animation = (AnimationDrawable) loadingIv.getBackground();
            }
            animation.start();
            dialog.show();
		}catch(Exception e){
		}
	}

    @Override
    public void show()
    {
        super.show();
    }

	public void dismissLoading()
	{
		try
		{
			// Needs a stored context, so an instance built with the theme constructor never
			// dismisses here.
			if (null != context && null != dialog)
            {
                if(animation != null)
                	animation.stop();

                dialog.dismiss();
            }
		}
		catch (Exception e)
		{
		}
	}

    @Override
    public void dismiss()
    {
        super.dismiss();
        // Clears only this instance's field; the outer instance keeps its reference, so the next
        // showLoading reuses the same inner dialog.
        dialog  = null;
    }

	/**
	 * 获取随机唯一字符串
	 * 
	 * @return
	 */
	public String generateUuid()
	{
		// A new random 36-character UUID string on every call.
		return UUID.randomUUID().toString();
	}
}
