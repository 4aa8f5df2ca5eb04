/*
 * Shows the team passed in the intent extra "team" and lets the user rename it. initData fills the
 * name field, leader, area, member count and member list from that TeamInfo. The title-bar button
 * sends the group id, the trimmed new name and the current user id to the presenter while a
 * loading dialog is shown. The presenter answers through updateTeamSuccess or updateTeamError, and
 * both hide the dialog; only success posts "team_refresh" and closes the screen.
 */
package com.wellaza.newcrm.ui.activity;

import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.TeamInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.CustomListAdapter;
import com.wellaza.newcrm.ui.contract.TeamDetailsContract;
import com.wellaza.newcrm.ui.presenter.TeamDetailsPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 团队详情：显示 "team"（TeamInfo）的名称、组长、区域和组员；改名后"保存"提交
 */
public class TeamdetailsActivity extends BaseActivity<TeamDetailsContract.ITeamDetailsPresenter>
        implements TeamDetailsContract.ITeamDetailsView {

    /**
     * Read once in initData; the save handler later takes its groupid from it.
     */
    private TeamInfo team;
    private ContainsEmojiEditText mTeamName;

    @Override
    protected int setLayoutId() {
        return R.layout.org_team_details;
    }

    @Override
    protected TeamDetailsContract.ITeamDetailsPresenter setPresenter() {
        return new TeamDetailsPresenter(this);
    }

    @Override
    protected void initData(TeamDetailsContract.ITeamDetailsPresenter presenter) {
        team = (TeamInfo) getIntent().getSerializableExtra("team");
        mTeamName = (ContainsEmojiEditText) findViewById(R.id.org_team_name);
        mTeamName.setText(team.groupname);
        ((TextView) findViewById(R.id.org_team_leader)).setText(team.name);
        ((TextView) findViewById(R.id.org_team_area)).setText(team.cityname + " " + team.sqname);
        // A missing member list counts as zero, giving "组员 (0人)"; three members give "组员 (3人)".
        int size = team.groupDetails == null ? 0 : team.groupDetails.size();
        ((TextView) findViewById(R.id.org_team_num)).setText("组员 (" + size + "人)");
        // Static flag held by DDApplication, set to false each time this screen opens and before
        // the member adapter is built.
        DDApplication.DELETE = false;
        ((AutoHeightListView) findViewById(R.id.org_team_members)).setAdapter(new CustomListAdapter(team.groupDetails));
    }

    @Override
    protected void initListener() {
        ((TitleBarView) findViewById(R.id.org_title)).setButtonClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("groupid", team.groupid);
            map.put("groupname", mTeamName.getText().toString().trim());
            map.put("userid", User.getUserId());
            // The dialog stays up until one of the two callbacks below hides it.
            showLoadingDialog("提交中...");
            getPresenter().updateTeam(map);
        });
    }

    @Override
    public void updateTeamSuccess() {
        hideLoadingDialog();
        toast("修改成功！");
        // Posted before finish so that screens listening for this string can reload the team.
        EventHelper.post("team_refresh");
        finish();
    }

    @Override
    public void updateTeamError(ApiHttpException e) {
        hideLoadingDialog();
        // On failure the screen stays open with the edited name, so the user can press save again.
        toast(e.getMessage());
    }
}
