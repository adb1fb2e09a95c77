/*
 * Applies a page of chat messages to the chat screen's adapter, then records the ids of the first
 * and last rows in beforeId and afterId for later requests. It also clears the loading flag, ends
 * the pull-to-refresh animation and, when resumed is set, jumps to the newest row.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.results.MessageResult;

import java.util.ArrayList;

class ChatMessageLoadHandler extends HaoResultHttpResponseHandler {

	final ChatActivity activity;
	final boolean  append;
	
	ChatMessageLoadHandler(ChatActivity act, boolean append)
	{
		activity = act;
		this.append = append;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HaoResult result) {
		
		// Cleared first, so a new load can start whichever path follows.
		activity.loading = false;
		// With append, the new results go after the current list, or become the list when there is
		// none; otherwise they go through addData.
		if (append) {
		    ArrayList list = activity.adapter.getData();

		    if (list != null) {
		        list.addAll(result.findAsList("results>"));
                activity.adapter.setData(list);  
		    } else {
		        activity.adapter.setData(result.findAsList("results>"));  
		    }
		} else {
		    activity.adapter.addData(result.findAsList("results>"));  
            
            if (result.findAsList("results>").size() < activity.pageSize) {
            }
		}
		
		// Entries are cast to MessageResult; e.g. with three rows, afterId takes the id of row 2
		// and beforeId takes the id of row 0.
		if (activity.adapter.getData().size() > 0) {
            MessageResult res = (MessageResult) activity.adapter.getData().get(activity.adapter.getData().size() - 1);
            activity.afterId = res.findId().toString();
            res = (MessageResult) activity.adapter.getData().get(0);
            activity.beforeId = res.findId().toString();
		}
		activity.listView.onRefreshComplete();
		
		// The send handler sets resumed, so after a send the list scrolls to the last row once and
		// the flag is cleared.
		if (activity.resumed) {
		    activity.resumed = false;
		    activity.listView.getRefreshableView().setSelection(activity.adapter.getData().size() - 1);
		}
	}

	@Override
	public void onFail(HaoResult result) {
		super.onFail(result);
		
		activity.listView.onRefreshComplete();
		activity.showToast(result.errorStr);
		activity.loading = false;
	}
}
