/*
 * Routes the app on leaving the welcome screen. Message 0 opens the guide on first launch and the
 * main screen otherwise, then finishes the welcome screen; other message codes are ignored.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.zwaibao.utils.Definedtypes;

class WelcomeHandler extends Handler{

	final WelcomeActivity activity;
	
	WelcomeHandler(WelcomeActivity act)
	{
		activity = act;
	}
	
    @Override  
    public void handleMessage(Message msg){
        switch(msg.what){  
            case 0:
            	// A missing or empty "firstLaunch" value counts as a first launch; storing "1"
            	// sends later launches to the main screen.
            	if(HaoConnect.getString("firstLaunch") == null || HaoConnect.getString("firstLaunch").equals("")){
            		HaoConnect.putString("firstLaunch","1");
            		Intent intent = new Intent(activity,GuideActivity.class);
            		activity.startActivity(intent);
            	}else{
            		Intent intent = new Intent(activity,MainActivity.class);
                    // The push flag is always passed, but the push parameters are added as a
                    // serializable Definedtypes under "push" only when present.
                    intent.putExtra("ispush", activity.fromPush);
            		if(activity.pushParams != null){
            			Bundle bundle = new Bundle();
                        bundle.putSerializable("push", new Definedtypes(activity.pushParams));
                        intent.putExtras(bundle);
            		}
            		activity.startActivity(intent);
            			
            	}
            	activity.finish();
                break;  
            default:  
                break;  
        }  
    }  
}
