/*
 * Builds the profile tab: a header with avatar, name, job and unread-message badge, plus six rows
 * that open profile sub-screens. Whenever it becomes visible and a user id is stored, it sends two
 * independent requests. MineUserHandler fills the header and dismisses the loading dialog, while
 * UnreadCountHandler only sets the badge. The settings screen is started for a result, so an OK
 * return switches MainActivity to tab 1.
 */
package com.sylatia.zwaibao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylatia.HaoConnect.HaoUtility;
import com.sylatia.HaoConnect.connects.MessageLogConnect;
import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.base.BaseTitleFragment;
import com.sylatia.zwaibao.ui.activity.MainActivity;
import com.sylatia.zwaibao.ui.activity.MineCollectionActivity;
import com.sylatia.zwaibao.ui.activity.MineCommentActivity;
import com.sylatia.zwaibao.ui.activity.MineMessageActivity;
import com.sylatia.zwaibao.ui.activity.MineProjectActivity;
import com.sylatia.zwaibao.ui.activity.SettingActivity;
import com.sylatia.zwaibao.ui.activity.UserInfoActivity;
import com.sylatia.zwaibao.view.CircleImageView;

public class MineFragment extends BaseTitleFragment implements View.OnClickListener {

    CircleImageView headImage;
    TextView nameText;
    TextView typeText;
    TextView messageNumText;

    @Override
    public void initViews(View view) {
        super.initViews(view);

        setTitle("我的");

        headImage = (CircleImageView) view.findViewById(R.id.image_head);
        nameText = (TextView) view.findViewById(R.id.name_text);
        typeText = (TextView) view.findViewById(R.id.type_text);
        messageNumText = (TextView) view.findViewById(R.id.message_num_text);

        backButton.setVisibility(View.GONE);
        headImage.setIsCircle(true);

        // All six rows share this fragment as their listener, and onClick tells them apart by view
        // id.
        view.findViewById(R.id.info_layout).setOnClickListener(this);
        view.findViewById(R.id.message_layout).setOnClickListener(this);
        view.findViewById(R.id.project_layout).setOnClickListener(this);
        view.findViewById(R.id.comment_layout).setOnClickListener(this);
        view.findViewById(R.id.collection_layout).setOnClickListener(this);
        view.findViewById(R.id.setting_layout).setOnClickListener(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // A null id and an empty id both count as logged out. In that case nothing here clears the
        // header, so it keeps whatever it last showed.
        if (AppContext.getInstance().getUserId() != null && !AppContext.getInstance().getUserId().equals("")) {
            //已经登录获取个人信息
            loadUserInfo();
        } else {
            HaoUtility.print("未登录");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_layout:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.message_layout:
                startActivity(new Intent(getActivity(), MineMessageActivity.class));
                break;
            case R.id.project_layout:
                startActivity(new Intent(getActivity(), MineProjectActivity.class));
                break;
            case R.id.comment_layout:
                startActivity(new Intent(getActivity(), MineCommentActivity.class));
                break;
            case R.id.collection_layout:
                startActivity(new Intent(getActivity(), MineCollectionActivity.class));
                break;
            case R.id.setting_layout:
                // Request code 1007 is matched in onActivityResult below.
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 1007);
                break;
            default:
                break;
        }
    }

    private void loadUserInfo() {
        // Only MineUserHandler closes this dialog, on success or failure; the unread-count request
        // runs alongside and never touches it.
        loadingDialog.show();

        // params is a shared map, so it is cleared first to keep keys from earlier requests out of
        // this one.
        params.clear();
        params.put("id", AppContext.getInstance().getUserId());
        UserConnect.requestGetMyDetail(params, new MineUserHandler(this), getActivity());

        // Sent with null params, so the count request carries no user id of its own.
        MessageLogConnect.requestUnlooknum(null, new UnreadCountHandler(this), getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 1007 switches the main activity to tab 1; a cancel leaves
        // this tab showing. The cast assumes the host activity is MainActivity.
        if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).checkTab(1);
        }
    }
}
