package com.sylatia.zwaibao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 *
 * WXEntryActivity
 * 微信客户端回调activity
 *
 */
public class WXEntryActivity extends WXCallbackActivity {

}
