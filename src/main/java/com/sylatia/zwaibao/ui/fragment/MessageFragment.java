/*
 * Shows a paged list of message records and opens a chat screen for a tapped record. loadData sets
 * pageIndex and the shared params, then sends the request. MessageListHandler reads the fragment's
 * adapter, pageIndex, statusLayout and listView when the response arrives, and uses them to decide
 * whether to replace or append rows.
 */
package com.sylatia.zwaibao.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.results.RecordsResult;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.base.BaseTitleListFragment;
import com.sylatia.zwaibao.ui.activity.ChatActivity;
import com.sylatia.zwaibao.ui.adapter.MessageAdapter;

public class MessageFragment extends BaseTitleListFragment implements AdapterView.OnItemClickListener {

    MessageAdapter adapter;

    @Override
    public void loadData(boolean pageChange) {
        // A page change moves to the next page. Anything else restarts at page 1, which tells the
        // handler to replace the adapter's data instead of appending to it.
        if (pageChange) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        params.clear();
        params.put("page", pageIndex);
        params.put("size", pageSize);
        params.put("m_type", 3);

        HaoConnect.request("records/list", params, HaoConnect.METHOD_GET, new MessageListHandler(this), getActivity());

    }

    @Override
    public void onVisible() {
        // Every time the fragment becomes visible, the list is reloaded from page 1.
        super.onVisible();
        loadData(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        setTitle("消息");
        backButton.setVisibility(View.GONE);

        adapter = new MessageAdapter(getActivity());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecordsResult result = (RecordsResult) parent.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // The chat screen gets the other user's name, id and telephone from the record's nested
        // userLocal object.
        intent.putExtra("title", result.find("userLocal>username").toString());
        intent.putExtra("target", result.find("userLocal>id").toString());
        intent.putExtra("telephone", result.find("userLocal>telephone").toString());
        startActivity(intent);
    }

}
