/*
 * Binds each TeamInfo to a row with the group name, a location line and the group leader. The
 * location line joins cityname and sqname with one space, so cityname A and sqname B give "A B".
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.TeamInfo;
import com.wellaza.newcrm.ui.holder.TeamManagerHolder;

import java.util.List;

public class TeamManagerAdapter extends DDBaseAdapter<TeamInfo,TeamManagerHolder> {

    public TeamManagerAdapter(List<TeamInfo> data) {
        super(data);
    }

    @Override
    public TeamManagerHolder getHolder() {
        return new TeamManagerHolder(R.layout.item_team_manager);
    }

    @Override
    protected void dataBindView(TeamManagerHolder holder, TeamInfo teamInfo, int position) {
        holder.mUsername.setText(teamInfo.groupname);

        holder.mUserArea.setText(teamInfo.cityname+" "+teamInfo.sqname);

        holder.mUserteam.setText("组长  "+teamInfo.name);

    }


}
