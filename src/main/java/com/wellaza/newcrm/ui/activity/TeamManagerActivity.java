/*
 * Lists teams loaded by the presenter and opens TeamdetailsActivity for a clicked row. The load
 * starts in initData and runs again whenever a team_refresh string arrives on the event bus.
 * Results come back through loadSuccess or loadError. Only users whose position equals 1 see the
 * title-bar button, which opens NewTeamActivity; for everyone else it is hidden with an empty
 * title.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.TeamInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.TeamManagerAdapter;
import com.wellaza.newcrm.ui.contract.TeamManagerContract;
import com.wellaza.newcrm.ui.presenter.TeamManagerPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamManagerActivity extends BaseActivity<TeamManagerContract.ITeamManagerPresenter> implements TeamManagerContract.ITeamManagerView, AdapterView.OnItemClickListener {


    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.team_listview)
    ListView mTeamListview;

    private TeamManagerAdapter mAdapter;


    @Override
    protected void init() {
        super.init();
        // Registration is paired with unregister in destroy, so the bus stops delivering events to
        // this activity once it is destroyed.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event){
        if (event.equals("team_refresh")){
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this,"0050");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_team_manager;
    }

    @Override
    protected TeamManagerContract.ITeamManagerPresenter setPresenter() {
        return new TeamManagerPresenter(this);
    }

    @Override
    protected void initData(TeamManagerContract.ITeamManagerPresenter present) {
        getPresenter().loadDataFromServer();
        // A position of exactly 1 shows the button titled 新建; any other value hides it and clears
        // the title.
        if(User.getUserInfo().position==1){
            mAssButton.setButtonVis(true);
            mAssButton.setButtonTitle("新建");
        }else {
            mAssButton.setButtonVis(false);
            mAssButton.setButtonTitle("");
        }
    }

    @Override
    protected void initListener() {
        mAssButton.setButtonClickListener(v->{
          startActivity(NewTeamActivity.class);
        });
        mTeamListview.setOnItemClickListener(this);
    }

    @Override
    public void loadSuccess(List<TeamInfo> list) {
        // Each load builds a new adapter, so a refresh replaces the whole list rather than adding
        // to it.
        mAdapter = new TeamManagerAdapter(list);
        mTeamListview.setAdapter(mAdapter);
    }

    @Override
    public void loadError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    protected View setSuccessView() {
        return mTeamListview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data=new Intent(this,TeamdetailsActivity.class);
        // The row is read from the adapter at the clicked position and passed to the details
        // screen under the team key. A null item starts no activity.
        TeamInfo item = (TeamInfo) parent.getAdapter().getItem(position);
        if(item!=null){
            data.putExtra("team",item);
            startActivity(data);
        }

    }
}
