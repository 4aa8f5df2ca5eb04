/*
 * Screen for creating a team, where the user types a name and picks an area, a leader and members
 * in child activities started for a result. onActivityResult stores each picked value in the
 * activity's fields and shows it in the views. commit checks that all four values are present,
 * asks for confirmation, and passes a request map to the presenter. The presenter then calls back
 * newTeamSuccess or newTeamError. The member list, the working map and lastMap are shared between
 * the member-pick result, the delete callback and getUsers.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.CustomListAdapter;
import com.wellaza.newcrm.ui.contract.NewTeamContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.NewTeamPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SerializableMap;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewTeamActivity extends BaseActivity<NewTeamContract.INewTeamPresenter> implements NewTeamContract.INewTeamView{

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.team_name)
    ContainsEmojiEditText mTeamName;
    @InjectView(R.id.team_leader)
    TextView mTeamLeader;
    @InjectView(R.id.area_tv)
    TextView mAreaTv;
    @InjectView(R.id.add_user)
    TextView mAddUser;
    @InjectView(R.id.user_num)
    TextView mUserNum;
    @InjectView(R.id.user_listview)
    AutoHeightListView mUserListView;
    private DefaultDialog mDefaultDialog;
    /**
     * Holds the leader's user id from the "userid" extra, while the view shows only the leader's
     * name.
     */
    private String teamLeader;
    private String areaid;
    private CustomListAdapter mAdapter;
    /**
     * Members shown by the adapter and joined into the request by getUsers.
     */
    private List<TaskUser> list;
    private HashMap<String, TaskUser> map;
    /**
     * Members kept across repeated member picks, keyed by userid; the delete callback also removes
     * from it.
     */
    private HashMap<String, TaskUser> lastMap;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_team;
    }

    @Override
    protected NewTeamContract.INewTeamPresenter setPresenter() {
        return new NewTeamPresenter(this);
    }

    @Override
    protected void initData(NewTeamContract.INewTeamPresenter presenter) {
        list = new ArrayList<>();
        map = new HashMap<>();
        lastMap = new HashMap<>();
        DDApplication.DELETE = true;
    }

    @Override
    protected void initListener() {
        // The title-bar button goes straight to commit, while the other three views are handled by
        // id in processClick.
        mAssButton.setButtonClickListener(v -> commit());
        mAddUser.setOnClickListener(this);
        mTeamLeader.setOnClickListener(this);
        mAreaTv.setOnClickListener(this);
    }
    @Override
    protected void processClick(View view) {
        // All three launches use request code 100, so onActivityResult tells the results apart by
        // result code instead.
        switch (view.getId()){
            case R.id.area_tv:
                Intent areaIntent = new Intent(NewTeamActivity.this, SelectAreaActivity.class);
                areaIntent.putExtra("params",0);
                startActivityForResult(areaIntent, 100);
                break;
            case R.id.add_user:
                Intent addUserIntent = new Intent(NewTeamActivity.this, AddUserActivity.class);
                addUserIntent.putExtra("paras",3);
                startActivityForResult(addUserIntent,100);
                break;
            case R.id.team_leader:
                Intent leaderIntent = new Intent(NewTeamActivity.this, SelectTeamLeaderActivity.class);
                leaderIntent.putExtra("params",0);
                startActivityForResult(leaderIntent, 100);
                break;
        }
    }
    private void commit(){
        // Blank name, leader, area or member list all stop the commit; getUsers returns an empty
        // string when no member is listed.
        if (StringUtil.isEmpty(getTeamName())||StringUtil.isEmpty(teamLeader)||StringUtil.isEmpty(areaid)||StringUtil.isEmpty(getUsers())){
            toast("信息填写完整！");
            return;
        }
        // The dialog is built once and reused, but its listener is set again on every commit.
        if (mDefaultDialog==null){
            mDefaultDialog=new DefaultDialog(this)
                    .setTitle("保存")
                    .setMessage("是否保存?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("提交中...");
                // This local map shadows the member map field and holds only the request payload;
                // its values are read when the user confirms, not when commit began.
                Map<String,Object> map = new HashMap<String,Object>();
                map.put("groupname",getTeamName());
                map.put("leaderid",teamLeader);
                map.put("teamMemberList",getUsers());
                map.put("sysreg",areaid);
                map.put("userid", User.getUserId());
                getPresenter().newTeam(map);
            }
        });
        mDefaultDialog.show();
    }

    public String getUsers(){
        // Example: members with ids a and b build "a,b," and the substring drops the last comma to
        // give "a,b". An empty list returns "".
        String users = "";
        StringBuilder sb = new StringBuilder();
        if (list.size()>0) {
            for (TaskUser user : list) {
                sb.append(user.userid+",");
            }
            users = sb.toString();
            users = users.substring(0,users.length()-1);
        }
        return users;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result codes 100, 900 and 600 are handled, and each of them reads data, so those
        // results must carry an Intent; any other code is ignored.
        switch (resultCode){
            case 100:// 选取区域
                String areaname = data.getStringExtra("areaname");
                areaid = data.getStringExtra("areaid");
                mAreaTv.setText(areaname);
                break;
            case 900: // 选取组长
                String name = data.getStringExtra("name");
                teamLeader = data.getStringExtra("userid");
                mTeamLeader.setText(name);
                break;
            case 600: // 选取组员
                // The "map" extra must be a SerializableMap, or the cast fails.
                SerializableMap serializableHashMap= (SerializableMap) data.getExtras().get("map");
                int size = list.size();
                map.clear();
                list.clear();
                // map is replaced by the returned map here and merged with lastMap; the rebuild is
                // skipped only when both are empty.
                map = serializableHashMap.getMap();
                if (map == null) {
                    map = new HashMap<>();
                }
                // Entries from lastMap overwrite returned entries with the same userid, so repeat
                // picks collapse. Example: lastMap {u1} plus returned {u1, u2} gives two members.
                map.putAll(lastMap);
                if (map.size()>0){
                    mUserNum.setText("组员 ("+map.size()+"人)");
                    // The list takes the HashMap's iteration order, not the order in which members
                    // were picked.
                    Iterator<Map.Entry<String,TaskUser>> it = map.entrySet().iterator();
                    while(it.hasNext()) {
                        Map.Entry<String,TaskUser> entry =it.next();
                        TaskUser item = entry.getValue();
                        list.add(item);
                    }
                    if (list != null && list.size() > 0) {
                        // A new adapter is built on each member pick, and lastMap absorbs the
                        // merged set so the next pick keeps these members.
                        mAdapter = new CustomListAdapter(list);
                        lastMap.putAll(map);
                        mUserListView.setAdapter(mAdapter);
                        mAdapter.setDeleteButtonClickListener(new CustomListAdapter.DeleteButtonClickListener() {
                            @Override
                            public void OnClick(int position) {
                                // Deleting updates the list, lastMap and the count, but not the
                                // map field.
                                TaskUser taskUser = list.get(position);
                                list.remove(position);
                                lastMap.remove(taskUser.userid);
                                mUserNum.setText("组员 ("+list.size()+"人)");
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void newTeamSuccess() {
        // On success the loading dialog is hidden, a "team_refresh" event is posted and the screen
        // closes.
        hideLoadingDialog();
        toast("新建成功！");
        EventHelper.post("team_refresh");
        finish();
    }
    @Override
    public void newTeamError(ApiHttpException e) {
        // On failure only the loading dialog is dismissed and the message shown, so the user can
        // commit again.
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public String getTeamName() {
        // Trimmed, so leading and trailing spaces are neither validated nor sent.
        return mTeamName.getText().toString().trim();
    }

    @Override
    public String getTeamLeader() {
        // Returns the displayed leader name, not the id in teamLeader that goes into the request.
        return mTeamLeader.getText().toString().trim();
    }

    @Override
    public String getSqname() {
        // Returns the displayed area name; the request sends areaid instead.
        return mAreaTv.getText().toString().trim();
    }
}
