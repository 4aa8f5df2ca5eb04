/*
 * Manages an area tree one level at a time. A ListView shows the children of the current node, and
 * a horizontal RecyclerView shows the trail of nodes opened so far, starting from a fixed root
 * entry. The presenter loads data and calls back the success or error methods here; a root load
 * resets the trail, while a child load only replaces the list. Each row's more button opens an
 * action dialog to add, edit, delete or merge nodes. A successful change posts "node_refresh",
 * which this activity receives between init and destroy and answers by reloading the root.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.entity.ObjectType;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.FunctionalAreaAdapter;
import com.wellaza.newcrm.ui.adapter.ObjectTypeAdapter;
import com.wellaza.newcrm.ui.contract.FunctionalAreaContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.DefaultDialogF;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.FunctionalAreaPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能区域管理
 */
public class FunctionalAreaActivity extends BaseActivity<FunctionalAreaContract.IFunctionalAreaPresenter> implements
        FunctionalAreaContract.IFunctionalAreaView {

    @InjectView(R.id.func_area_listview)
    ListView mFuncAreaListview;
    @InjectView(R.id.rc_list)
    RecyclerView MRcList;
    /**
     * Adapter of the ListView holding the children of the currently opened node; each query
     * success replaces its whole list.
     */
    private FunctionalAreaAdapter mAdapter;

    /**
     * Delete confirmation dialog. Both buttons set it back to null, so the next delete builds a
     * fresh dialog whose message carries the new node name.
     */
    private DefaultDialog mDefaultDialog;

    /**
     * Dialog for typeCode 4 (merge into a district), opened by MergeNodeToDistract; its target is
     * picked with request code 300.
     */
    private DefaultDialogF mMergeAreaDialog;
    /**
     * Dialog for typeCode 3 (merge into a business circle), opened by MergeNodeToArea; its target
     * is picked with request code 310.
     */
    private DefaultDialogF mMergeDistractDialog;
    /**
     * Action picker built once and reused; before each show, its adapter gets the option list for
     * the tapped node.
     */
    private SelectInfoDialog mObjectTypeDialog;
    private List<ObjectType> mObjectTypes;
    private Context mContext;
    /**
     * Adapter behind mObjectTypeDialog, refilled on every selectEditNode call.
     */
    private ObjectTypeAdapter bjectTypeAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Trail of opened nodes shown by homeAdapter. Each root load puts the root entry at index 0,
     * and tapping a row's sub button appends that row's node.
     */
    private List<AreaInfo> mDatas;
    /**
     * Options for a node whose nodetype is neither 5 nor 6: add, edit and delete, with typeCodes 0
     * to 2 that editNode switches on.
     */
    private ObjectType[] ObjectTypes = new ObjectType[]{
            new ObjectType("增加节点", 0),
            new ObjectType("编辑节点", 1),
            new ObjectType("删除节点", 2),

    };
    /**
     * Options for nodetype 6: edit, delete and merge into a district (typeCode 4), with no add.
     */
    private ObjectType[] ObjectTypes1 = new ObjectType[]{
            new ObjectType("编辑节点", 1),
            new ObjectType("删除节点", 2),
            new ObjectType("合并到商区", 4)
    };
    /**
     * Options for nodetype 5: add, edit, delete and merge into a business circle (typeCode 3).
     */
    private ObjectType[] ObjectTypes2 = new ObjectType[]{
            new ObjectType("增加节点", 0),
            new ObjectType("编辑节点", 1),
            new ObjectType("删除节点", 2),
            new ObjectType("合并到商圈", 3)
    };
    /**
     * Node whose more button was tapped last; editNode and deleteNode read it instead of taking
     * the node as an argument.
     */
    private AreaInfo mListEntity;
    /**
     * Id of the merge target returned by SelectAreaActivity. Both merge dialogs share it, and it
     * is cleared to empty when either dialog is confirmed or cancelled, so a later merge starts
     * with no target.
     */
    private String areaid = "";

    @Override
    protected void init() {
        super.init();
        // Registering lets EventVisitReFresh receive the refresh events this screen posts after
        // changes; destroy unregisters it.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records an analytics event each time the screen resumes.
        MobclickAgent.onEvent(this, "0049");
    }

    /**
     * Runs on the main thread for every String event. Only "node_refresh" triggers a reload from
     * the root, and that reload also resets the trail in queryAreaTreeByUserIdSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        if (event.equals("node_refresh")) getPresenter().queryAreaTreeByUserId();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_function_area;
    }

    @Override
    protected FunctionalAreaContract.IFunctionalAreaPresenter setPresenter() {
        return new FunctionalAreaPresenter(this);
    }

    @Override
    protected void initData(FunctionalAreaContract.IFunctionalAreaPresenter presenter) {
        // The first load asks for the root level; the result arrives in
        // queryAreaTreeByUserIdSuccess or queryAreaTreeByUserIdError.
        getPresenter().queryAreaTreeByUserId();
    }

    @Override
    protected void initListener() {
        mContext = this;
        // Starts with no data; the list is filled when a query succeeds.
        mAdapter = new FunctionalAreaAdapter(null);
        mFuncAreaListview.setAdapter(mAdapter);
        // Opens a row's children. The node is appended to the trail first so its crumb shows at
        // once, then its children are requested and shown by queryAreaTreeSuccess. This needs a
        // prior root load, because mDatas and homeAdapter are created there.
        mAdapter.setSubButtonClickListener(new FunctionalAreaAdapter.SubButtonClickListener() {
            @Override
            public void OnClick(AreaInfo listEntity) {
                mDatas.add(listEntity);
                homeAdapter.notifyDataSetChanged();
                getPresenter().queryAreaTree(listEntity.code);
            }
        });
        mAdapter.setMoreButtonClickListener(new FunctionalAreaAdapter.MoreButtonClickListener() {
            @Override
            public void OnClick(AreaInfo listEntity) {
                selectEditNode(listEntity);
            }
        });
    }

    /**
     * Picks the option list by nodetype. For example, nodetype 5 gets four options including the
     * business-circle merge, nodetype 6 gets three without add, and any other value gets add, edit
     * and delete.
     */
    private void selectEditNode(final AreaInfo listEntity) {
        mListEntity = listEntity;
        LogUtil.i(listEntity.name + "<><><><>" + mListEntity.name);
        if (listEntity.nodetype == 6) {
            mObjectTypes = Arrays.asList(ObjectTypes1);
        } else if (listEntity.nodetype == 5) {
            mObjectTypes = Arrays.asList(ObjectTypes2);
        } else {
            mObjectTypes = Arrays.asList(ObjectTypes);
        }
        // The dialog and its listener are created once. The listener's listEntity therefore stays
        // the first node ever tapped, while editNode works on the current node through
        // mListEntity.
        if (mObjectTypeDialog == null) {
            bjectTypeAdapter = new ObjectTypeAdapter(mObjectTypes);
            mObjectTypeDialog = new SelectInfoDialog(this)
                    .setTitle("请选择节点类型")
                    .setAdapter(bjectTypeAdapter)
                    .setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads the option from the adapter at tap time, so its typeCode
                            // matches the list set by the latest setDataAndRefresh.
                            ObjectType mObjectType = (ObjectType) parent.getAdapter().getItem(position);
                            editNode(mObjectType);
                            LogUtil.i(listEntity.name + "<><><><>" + mListEntity.name);
                            mObjectTypeDialog.dismiss();
                        }
                    });
        }
        bjectTypeAdapter.setDataAndRefresh(mObjectTypes);
        mObjectTypeDialog.show();
    }

    /**
     * Dispatches on typeCode. Codes 0 and 1 open NewOrEditNodeActivity with newOredit 0 or 1, and
     * code 1 also passes the name and businessdistrict. Code 2 deletes, and codes 3 and 4 start
     * the two merge flows. Any other code does nothing.
     */
    private void editNode(ObjectType mObjectType) {
        switch (mObjectType.typeCode) {
            case 0://增加节点
                Intent intent = new Intent(this, NewOrEditNodeActivity.class);
                intent.putExtra("code", mListEntity.code);
                intent.putExtra("nodetype", mListEntity.nodetype);
                intent.putExtra("parenttype", mListEntity.parenttype);
                intent.putExtra("newOredit", 0);//增加节点是0  编辑节点是1
                startActivity(intent);
                break;
            case 1://编辑节点
                Intent intent2 = new Intent(this, NewOrEditNodeActivity.class);
                intent2.putExtra("code", mListEntity.code);
                intent2.putExtra("nodetype", mListEntity.nodetype);
                intent2.putExtra("parenttype", mListEntity.parenttype);
                intent2.putExtra("nodename", mListEntity.name);
                intent2.putExtra("businessdistrict", mListEntity.businessdistrict);
                intent2.putExtra("newOredit", 1);//增加节点是0  编辑节点是1
                startActivity(intent2);
                break;
            case 2://删除节点
                deleteNode(mListEntity.code, mListEntity.name);
                break;
            case 3://合并商圈
                MergeNodeToArea(mListEntity.code);
                break;
            case 4://合并商区
                MergeNodeToDistract(mListEntity.code);
                break;
        }
    }

    /**
     * District merge for typeCode 4. The dialog is built only when none exists, but its listeners
     * are set again on each call so they capture the current code. Tapping select opens
     * SelectAreaActivity with params 2 and request 300, and onActivityResult then stores areaid
     * and updates the label.
     */
    private void MergeNodeToDistract(final String code) {
        if (mMergeAreaDialog == null) {
            mMergeAreaDialog = new DefaultDialogF(this)
                    .setTitle("商区合并")
                    .setMessage("确定将当前商区合并到:")
                    .setWhetherStyle()
                    .setListStyle();
        }
        // Resets the label to its bare prompt, because a dialog that still exists may show an
        // earlier pick.
        mMergeAreaDialog.setText("目标商区：  ");
        mMergeAreaDialog.setSelectClickListener(new DefaultDialogF.SelctClickListener() {
            @Override
            public void selectClick() {
                Intent select = new Intent(mContext, SelectAreaActivity.class);
                select.putExtra("params", 2);
                select.putExtra("code", code);
                startActivityForResult(select, 300);
            }
        });
        mMergeAreaDialog.setButtonClickListener(new DefaultDialogF.ButtonClickListener() {
            @Override
            public void rightClick() {
                // Confirming needs both ids; with no picked target it only shows a toast and does
                // not dismiss.
                if (StringUtil.isEmpty(areaid) || StringUtil.isEmpty(code)) {
                    toast("请选择目标商区");
                } else {
                    getPresenter().mergeDistract(code, areaid);
                    mMergeAreaDialog.dismiss();
                    // Dropping the reference makes the next merge build a new dialog.
                    if (mMergeAreaDialog != null) mMergeAreaDialog = null;
                    areaid = "";
                }
            }

            @Override
            public void leftClick() {
                areaid = "";
                mMergeAreaDialog = null;
            }
        });
        mMergeAreaDialog.show();

    }

    /**
     * 合并商圈
     */
    private void MergeNodeToArea(final String code) {
        // Same flow as MergeNodeToDistract, but for typeCode 3: it uses mMergeDistractDialog,
        // params 1 and request code 310, and calls mergeArea on confirm.
        if (mMergeDistractDialog == null) {
            mMergeDistractDialog = new DefaultDialogF(this)
                    .setTitle("商圈合并")
                    .setMessage("确定将当前商圈合并到:")
                    .setWhetherStyle()
                    .setListStyle();
        }
        mMergeDistractDialog.setText("目标商圈：  ");
        mMergeDistractDialog.setSelectClickListener(new DefaultDialogF.SelctClickListener() {
            @Override
            public void selectClick() {
                Intent select = new Intent(mContext, SelectAreaActivity.class);
                select.putExtra("params", 1);
                select.putExtra("code", code);
                startActivityForResult(select, 310);
            }
        });
        mMergeDistractDialog.setButtonClickListener(new DefaultDialogF.ButtonClickListener() {
            @Override
            public void rightClick() {
                if (StringUtil.isEmpty(areaid) || StringUtil.isEmpty(code)) {
                    toast("请选择目标商圈");
                } else {
                    getPresenter().mergeArea(code, areaid);
                    mMergeDistractDialog.dismiss();
                    if (mMergeDistractDialog != null) mMergeDistractDialog = null;
                    areaid = "";
                }
            }

            @Override
            public void leftClick() {
                mMergeDistractDialog = null;
                areaid = "";
            }
        });
        mMergeDistractDialog.show();
    }

    private void deleteNode(final String code, final String name) {
        LogUtil.i(name + "<><><><>" + mListEntity.name);
        // The message includes the name only when the dialog is created, which is why both buttons
        // null mDefaultDialog and the next delete rebuilds it.
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("删除")
                    .setMessage("是否删除节点：" + name + "?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // The result comes back in deleteNodeSuccess or deleteNodeError.
                getPresenter().deleteNode(code);
                FunctionalAreaActivity.this.mDefaultDialog = null;
            }

            @Override
            public void leftClick() {
                super.leftClick();
                FunctionalAreaActivity.this.mDefaultDialog = null;
            }
        });
        mDefaultDialog.show();
    }


    /**
     * A root load replaces the list and, in either branch, resets the trail to the single root
     * entry (code "0", nodetype -1). The RecyclerView gets its one-row horizontal staggered layout
     * and adapter only on the first call.
     */
    @Override
    public void queryAreaTreeByUserIdSuccess(List<AreaInfo> list) {
        mAdapter.setDataAndRefresh(list);
        if (mDatas == null) {
            mDatas = new ArrayList<>();
            AreaInfo areaInfo = new AreaInfo();
            areaInfo.name = "示例公司";
            areaInfo.code = "0";
            areaInfo.nodetype = -1;
            mDatas.add(areaInfo);
        } else {
            mDatas.clear();
            AreaInfo areaInfo = new AreaInfo();
            areaInfo.name = "示例公司";
            areaInfo.code = "0";
            areaInfo.nodetype = -1;
            mDatas.add(areaInfo);
        }
        if (homeAdapter == null) {
            homeAdapter = new HomeAdapter();
            MRcList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            MRcList.setAdapter(homeAdapter);
        }
        homeAdapter.setDataAndRefresh(mDatas);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 for the matching request is handled. The returned areaid fills the
        // shared areaid field, and the returned name is shown in that merge dialog if it still
        // exists. Any other result code leaves areaid unchanged.
        if (requestCode == 300) {
            switch (resultCode) {
                case 100:
                    String areaname = data.getStringExtra("areaname");
                    areaid = data.getStringExtra("areaid");
                    if (mMergeAreaDialog != null)
                        mMergeAreaDialog.setText("目标商区:" + areaname);
                    break;
            }
        } else if (requestCode == 310) {
            switch (resultCode) {
                case 100:
                    String areaname = data.getStringExtra("areaname");
                    areaid = data.getStringExtra("areaid");
                    if (mMergeDistractDialog != null)
                        mMergeDistractDialog.setText("目标商圈:" + areaname);
                    break;
            }

        }

    }

    @Override
    public void queryAreaTreeByUserIdError(ApiHttpException e) {
        toast(e.getMessage());
    }

    /**
     * A child load replaces only the list; the caller has already adjusted the trail before the
     * query.
     */
    @Override
    public void queryAreaTreeSuccess(List<AreaInfo> list) {
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void queryAreaTreeError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void deleteNodeSuccess() {
        toast("删除节点成功");
        // The posted event comes back into EventVisitReFresh, which reloads from the root and
        // resets the trail.
        EventHelper.post("node_refresh");
    }

    @Override
    public void deleteNodeError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void mergeAreaSuccess() {
        toast("合并商圈成功");
        EventHelper.post("node_refresh");
    }

    @Override
    public void mergeAreaError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void mergeDistractSuccess() {
        toast("合并商区成功");
        EventHelper.post("node_refresh");
    }

    @Override
    public void mergeDistractError(ApiHttpException e) {
        toast(e.getMessage());
    }

    /**
     * Breadcrumb adapter that reads the activity's mDatas directly, so changes made to mDatas
     * elsewhere appear after notifyDataSetChanged.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv;

            public MyViewHolder(View view) {
                super(view);
                tv = (TextView) view.findViewById(R.id.tv_tittle);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(FunctionalAreaActivity.this)
                    .inflate(R.layout.item_home, parent, false));
            return holder;
        }


        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final AreaInfo areaInfo = mDatas.get(position);
            holder.tv.setText(areaInfo.name);
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Truncates the trail after the tapped crumb. For example, with 4 crumbs and
                    // position 1, it removes indices 3 and 2 and keeps 0 and 1.
                    for (int i = mDatas.size() - 1; i > position; i--) {
                        mDatas.remove(i);
                    }
                    homeAdapter.notifyDataSetChanged();
                    // The root entry (nodetype -1) reloads through the user-level query, which
                    // also rebuilds the trail; any other crumb loads that node's children.
                    if(areaInfo.nodetype == -1){
                        getPresenter().queryAreaTreeByUserId();
                    }else{
                        getPresenter().queryAreaTree(areaInfo.code);
                    }
                }
            });
        }

        /**
         * 更新数据并刷新适配器
         *
         * @param data 新数据
         */
        public void setDataAndRefresh(List<AreaInfo> data) {
            // Replaces the activity's mDatas reference; the activity passes mDatas itself, so the
            // list object stays the same.
            mDatas = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The adapter is created only after mDatas in queryAreaTreeByUserIdSuccess, so mDatas
            // is already set when this is called.
            return mDatas.size();
        }
    }
}
