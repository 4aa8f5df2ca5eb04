/*
 * Lets the user create a child node under an existing node, or edit an existing node, by
 * collecting a name, a node type, an area type for type-6 nodes and a list of responsible users.
 * initData reads the launching intent's extras, fixes the mode and whether the area row shows, and
 * in edit mode preloads the fields and asks the presenter for the current users. Clicks go through
 * processClick to the type pickers, the user picker activity or the commit methods. The commit
 * methods validate, confirm with a dialog and pass a parameter map to the presenter, which answers
 * through the success and error callbacks.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AreaUser;
import com.wellaza.newcrm.entity.ObjectType;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.NodeUserListAdapter;
import com.wellaza.newcrm.ui.adapter.ObjectTypeAdapter;
import com.wellaza.newcrm.ui.contract.NewOrEditNodeContract.INewOrEditNodePresenter;
import com.wellaza.newcrm.ui.contract.NewOrEditNodeContract.INewOrEditNodeView;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.NewOrEditNodePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SerializableMap;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of the node contract: the presenter built in setPresenter calls back into
 * the success and error methods below and reads the typed name through getNodeName.
 */
public class NewOrEditNodeActivity extends BaseActivity<INewOrEditNodePresenter> implements INewOrEditNodeView{

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.node_name)
    ContainsEmojiEditText mNodeName;
    @InjectView(R.id.node_type)
    TextView mNodeType;
    @InjectView(R.id.area_type)
    TextView mAreaType;
    @InjectView(R.id.add_node_user)
    TextView mAddNodeUser;
    @InjectView(R.id.user_num)
    TextView mUserNum;
    @InjectView(R.id.area_ll)
    LinearLayout mAreaLl;
    @InjectView(R.id.node_listview)
    AutoHeightListView mNodeListView;

    private int newOredit;//0 新建 1编辑
    private int nodetype;//当前节点类型
    private int parenttype;//父节点类型
    /**
     * Node code from the intent. In new mode it is sent as parentcode of the node being created,
     * and in edit mode as the code of the node being changed.
     */
    private String code;
    private DefaultDialog mDefaultDialog;
    private SelectInfoDialog mAreaTypeDialog;
    private SelectInfoDialog mNodeTypeDialog;
    /**
     * Picker choices for the area type, which only type-6 nodes send as businessdistrict.
     */
    private ObjectType[] AreaTypes = {new ObjectType("校区", 1),new ObjectType("写字楼", 2), new ObjectType("住宅", 3),new ObjectType("商业街", 4),new ObjectType("其他", 5)};
    private List<ObjectType> mAreaTypes = Arrays.asList(AreaTypes);
    /**
     * Every node type, with codes 1 to 6 in order and the extension type 0 last. initData indexes
     * it by nodetype-1, or by 6 for an extension node.
     */
    private ObjectType[] NodeTypes = {new ObjectType("大区", 1), new ObjectType("省份", 2), new ObjectType("城市", 3),new ObjectType("辖区", 4),new ObjectType("商圈", 5),new ObjectType("商区", 6),new ObjectType("扩展", 0)};
    /**
     * NodeTypes0 to NodeTypes4 each hold the one type a level below a node of type 1 to 5, plus
     * the extension type 0. selectNodeType picks one of them.
     */
    private ObjectType[] NodeTypes0 = {new ObjectType("省份", 2),new ObjectType("扩展", 0)};
    private ObjectType[] NodeTypes1 = {new ObjectType("城市", 3),new ObjectType("扩展", 0)};
    private ObjectType[] NodeTypes2 = {new ObjectType("辖区", 4),new ObjectType("扩展", 0)};
    private ObjectType[] NodeTypes3 = {new ObjectType("商圈", 5),new ObjectType("扩展", 0)};
    private ObjectType[] NodeTypes4 = {new ObjectType("商区", 6),new ObjectType("扩展", 0)};
    private List<ObjectType> mNodeTypes = Arrays.asList(NodeTypes);
    /**
     * Choices for the node type picker, set by selectNodeType. The picker dialog is built once,
     * with the list chosen on the first call.
     */
    private List<ObjectType> mNewNodeTypes;
    /**
     * Users already accepted, keyed by userid. Each new selection is merged with it so earlier
     * picks survive, and deletions from the list also remove entries here.
     */
    private HashMap<String, AreaUser> lastMap;
    private NodeUserListAdapter mAdapter;
    /**
     * nodeType is the existing node's type in edit mode, newNodeType is the type chosen for a new
     * node, and areaType is the chosen or preloaded area type.
     */
    private ObjectType nodeType;
    private ObjectType newNodeType;
    private ObjectType areaType;
    /**
     * list backs the user adapter and is what getUsers sends; map holds the latest merged
     * selection from the user picker.
     */
    private List<AreaUser> list;
    private HashMap<String, AreaUser> map;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_neworedit_node;
    }

    @Override
    protected INewOrEditNodePresenter setPresenter() {
        return new NewOrEditNodePresenter(this);
    }

    /**
     * Empties the three collections after the base teardown. All three are created in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        list.clear();
        map.clear();
        lastMap.clear();
    }

    /**
     * The title bar button commits by mode: 0 creates and any other value edits. Request code 100
     * for the user picker is matched in onActivityResult.
     */
    @Override
    protected void processClick(View view) {
        switch(view.getId()){
            case R.id.ass_button:
                if(newOredit == 0){
                    newCommit();
                }else{
                    editCommit();
                }
                break;
            case R.id.node_type:
                selectNodeType();
                break;
            case R.id.area_type:
                selectAreaType();
                break;
            case R.id.add_node_user:
                Intent intent = new Intent(NewOrEditNodeActivity.this, AddNodeUserActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Edit path: it needs a name, a code and the preloaded node type, plus an area type for a
     * type-6 node, before the save dialog is shown.
     */
    private void editCommit() {
        if(StringUtil.isEmpty(getNodeName()) || StringUtil.isEmpty(code) || nodeType == null){
            toast("信息填写完整！");
        }else {
            if((nodetype ==6 && areaType==null)){
                toast("信息填写完整！");
            }else{
                // The confirm dialog is built once and shared with newCommit. Each commit sets its
                // own listener, so the right button sends the request for the current mode.
                if(null == mDefaultDialog){
                    mDefaultDialog = new DefaultDialog(this).setTitle("保存").setMessage("是否保存?");
                }
                mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener(){
                    @Override
                    public void rightClick() {
                        showLoadingDialog("提交中...");
                        Map<String,Object> map = new HashMap<>();
                        map.put("name",getNodeName());
                        // The area code is sent only for type-6 nodes. totpeple and memo go as
                        // empty strings.
                        if(nodetype == 6){
                            map.put("businessdistrict",areaType.typeCode);
                        }
                        map.put("totpeple","");
                        map.put("nodetype",nodeType.typeCode);
                        map.put("memo","");
                        map.put("userid",getUsers());
                        map.put("code",code);
                        getPresenter().editNode(map);
                    }
                });
                mDefaultDialog.show();
            }
        }
    }

    /**
     * New path: it needs a name, the parent code and a chosen type, plus an area type when type 6
     * is chosen. It then checks that the type sits one level below the parent or is the extension
     * type 0.
     */
    private void newCommit() {
        if(StringUtil.isEmpty(getNodeName()) || StringUtil.isEmpty(code) || newNodeType == null){
            toast("信息填写完整！");
        }else {
            if(newNodeType.typeCode == 6 && areaType==null){
                toast("信息填写完整！");
            }else {
                // An extension node (type 0) has no level of its own, so its parent's type sets
                // the allowed child. For example, nodetype 0 with parenttype 2 allows codes 3 or
                // 0, while nodetype 3 allows 4 or 0 and rejects 5.
                if(nodetype==0){
                    if(newNodeType.typeCode != parenttype+1 && newNodeType.typeCode != 0){
                        toast("节点类型选择有误！");
                        return;
                    }
                }else {
                    if(newNodeType.typeCode != nodetype+1 && newNodeType.typeCode != 0){
                        toast("节点类型选择有误！");
                        return;
                    }
                }
                if(null == mDefaultDialog){
                    mDefaultDialog = new DefaultDialog(this).setTitle("保存").setMessage("是否保存?");
                }
                mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener(){
                    @Override
                    public void rightClick() {
                        showLoadingDialog("提交中...");
                        Map<String,Object> map = new HashMap<>();
                        map.put("parentcode",code);//父节点编码
                        map.put("name",getNodeName());
                        // businessdistrict is sent only for a new type-6 node placed under a
                        // type-5 node, or under an extension node whose parent is type 5.
                        if((nodetype == 5 || parenttype ==5 ) && newNodeType.typeCode == 6){
                            map.put("businessdistrict",areaType.typeCode);
                        }
                        map.put("totpeple","");
                        map.put("nodetype",newNodeType.typeCode);
                        map.put("memo","");
                        map.put("userid",getUsers());
                        getPresenter().newNode(map);
                    }
                });
                mDefaultDialog.show();
            }
        }
    }

    /**
     * Joins the user ids in list with commas and cuts the trailing comma. For example, ids a and b
     * give "a,b,", which is cut to "a,b". An empty list gives an empty string.
     */
    public String getUsers(){
        String s = "";
        if(list.size()>0){
            StringBuilder sb = new StringBuilder();
            for (AreaUser user:list) {
                sb.append(user.userid + ",");
            }
            s = sb.toString();
            s = s.substring(0,s.length()-1);
        }
        return s;
    }

    /**
     * The dialog and its adapter are created on first use and then reused. A pick stores the
     * ObjectType, shows its label and closes the dialog.
     */
    private void selectAreaType() {
        if(null == mAreaTypeDialog){
            mAreaTypeDialog = new SelectInfoDialog(this).setTitle("请选择商圈类型")
                    .setAdapter(new ObjectTypeAdapter(mAreaTypes)).setItemClickListener((parent, view, position, id) -> {
                        areaType = (ObjectType) parent.getAdapter().getItem(position);
                        mAreaType.setText(areaType.type);
                        mAreaTypeDialog.dismiss();
                    });
        }
        mAreaTypeDialog.show();
    }

    /**
     * Fills mNewNodeTypes with the child choices for this node's level, using parenttype for an
     * extension node (type 0). For example, nodetype 2 gives NodeTypes1, so the picker offers
     * types 3 and 0. Any level outside 1 to 5 leaves the list unchanged.
     */
    private void selectNodeType() {
        if(nodetype == 0){
            switch(parenttype){
                case 1:
                    mNewNodeTypes = Arrays.asList(NodeTypes0);
                    break;
                case 2:
                    mNewNodeTypes = Arrays.asList(NodeTypes1);
                    break;
                case 3:
                    mNewNodeTypes = Arrays.asList(NodeTypes2);
                    break;
                case 4:
                    mNewNodeTypes = Arrays.asList(NodeTypes3);
                    break;
                case 5:
                    mNewNodeTypes = Arrays.asList(NodeTypes4);
                    break;
            }
        }else {
            switch(nodetype){
                case 1:
                    mNewNodeTypes = Arrays.asList(NodeTypes0);
                    break;
                case 2:
                    mNewNodeTypes = Arrays.asList(NodeTypes1);
                    break;
                case 3:
                    mNewNodeTypes = Arrays.asList(NodeTypes2);
                    break;
                case 4:
                    mNewNodeTypes = Arrays.asList(NodeTypes3);
                    break;
                case 5:
                    mNewNodeTypes = Arrays.asList(NodeTypes4);
                    break;
            }
        }
        if(null == mNodeTypeDialog){
            mNodeTypeDialog = new SelectInfoDialog(this).setTitle("请选择节点类型")
                    .setAdapter(new ObjectTypeAdapter(mNewNodeTypes)).setItemClickListener((parent, view, position, id) -> {
                        newNodeType = (ObjectType) parent.getAdapter().getItem(position);
                        // The area row toggles only at a type-5 level: choosing 6 shows it and
                        // choosing 0 hides it.
                        if(nodetype==5 || parenttype==5){
                            if(newNodeType.typeCode == 0){
                                mAreaLl.setVisibility(View.GONE);
                            }else if(newNodeType.typeCode ==6){
                                mAreaLl.setVisibility(View.VISIBLE);
                            }
                        }
                        mNodeType.setText(newNodeType.type);
                        mNodeTypeDialog.dismiss();
                    });
        }
        mNodeTypeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode){
            case 100:
                switch (resultCode){
                    case 600://选择了负责人
                        Bundle bundle=data.getExtras();
                        SerializableMap serializableHashMap= (SerializableMap) bundle.get("map");
                        // These clears act on the old map object, which may be lastMap's contents
                        // only by copy. After this, map points at the returned map and loses the
                        // instance created in initData.
                        // An empty or null selection keeps the current list, adapter and count.
                        if(null != serializableHashMap.getMap() && serializableHashMap.getMap().size()>0){
                            map.clear();
                            list.clear();
                            map = serializableHashMap.getMap();
                            // Merging lastMap makes the new set the union of past and new picks,
                            // and duplicate userids collapse into one entry. For example, lastMap
                            // {u1} and picks {u1, u2} give two users.
                            map.putAll(lastMap);
                            mUserNum.setText("负责人 ("+map.size()+"人)");

                            // Rebuilds list from the merged map, so the order follows HashMap
                            // iteration, not the order of the picks.
                            Iterator<Map.Entry<String, AreaUser>> it = map.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<String, AreaUser> entry_date = it.next();
                                AreaUser user = entry_date.getValue();
                                list.add(user);
                            }

                            if(null != list && list.size() >0){
                                // Stores the union so the next pick also merges with it.
                                lastMap.putAll(map);
                                // The adapter may already exist from queryAreaLeaderSuccess or an
                                // earlier pick. In that case it is refreshed with the rebuilt list
                                // rather than replaced.
                                if(mAdapter == null){
                                    mAdapter = new NodeUserListAdapter(list);
                                    mNodeListView.setAdapter(mAdapter);
                                }else{
                                    mAdapter.setDataAndRefresh(list);
                                }

                                // A delete removes the row from list and its userid from lastMap,
                                // so getUsers leaves it out and later merges no longer bring it
                                // back from lastMap.
                                mAdapter.setDeleteButtonClickListener(new NodeUserListAdapter.DeleteButtonClickListener() {
                                    @Override
                                    public void OnClick(int position) {
                                        AreaUser user = list.get(position);
                                        list.remove(position);
                                        lastMap.remove(user.userid);

                                        mUserNum.setText("负责人 ("+list.size()+"人)");
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void initData(INewOrEditNodePresenter presenter) {
        list = new ArrayList<AreaUser>();
        map = new HashMap<String, AreaUser>();
        lastMap = new HashMap<String, AreaUser>();

        code = getIntent().getStringExtra("code");
        newOredit = getIntent().getIntExtra("newOredit",0);
        nodetype = getIntent().getIntExtra("nodetype",0);
        parenttype = getIntent().getIntExtra("parenttype",0);
        if(newOredit == 0){
            mAssButton.setTitle("增加节点");
            // A new child at a type-5 level can be type 6, so the area row starts out visible
            // there.
            if(nodetype == 5 || parenttype==5){
                mAreaLl.setVisibility(View.VISIBLE);
            }else{
                mAreaLl.setVisibility(View.GONE);
            }
        }else{
            mAssButton.setTitle("编辑节点");
            // A type-6 node is edited with its stored area type, read from the businessdistrict
            // extra.
            if(nodetype == 6){
                mAreaLl.setVisibility(View.VISIBLE);
                int businessdistrict = getIntent().getIntExtra("businessdistrict",0);
                // Area type codes run from 1 to 5, so code N is at index N-1.
                areaType = mAreaTypes.get(businessdistrict - 1);
                mAreaType.setText(areaType.type);
            }else{
                mAreaLl.setVisibility(View.GONE);
            }

            mNodeName.setText(getIntent().getStringExtra("nodename"));
            // Type 0 maps to the last entry, the extension type. Any other type N maps to index
            // N-1, so 4 gives the fourth entry, code 4.
            if(nodetype==0){
                nodeType = mNodeTypes.get(6);
            }else {
                nodeType = mNodeTypes.get(nodetype-1);
            }
            mNodeType.setText(nodeType.type);
            // Loads the current responsible users; the result arrives in queryAreaLeaderSuccess or
            // queryAreaLeaderError.
            getPresenter().queryAreaLeader(code);
        }
    }

    @Override
    protected void initListener() {
        // The node type picker is wired only in new mode, so an edited node keeps its type.
        if(newOredit == 0){
            mNodeType.setOnClickListener(this);
        }
        mAssButton.setOnClickListener(this);
        mAddNodeUser.setOnClickListener(this);
        mAreaType.setOnClickListener(this);
    }

    @Override
    public void newNodeSuccess() {
        hideLoadingDialog();
        toast("新建成功！");
        // Posts node_refresh and then closes this screen.
        EventHelper.post("node_refresh");
        finish();
    }

    /**
     * Closes the loading dialog and shows the server message while the form stays open with its
     * input.
     */
    @Override
    public void newNodeError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void editNodeSuccess() {
        hideLoadingDialog();
        toast("更新成功！");
        EventHelper.post("node_refresh");
        finish();
    }

    @Override
    public void editNodeError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void queryAreaLeaderSuccess(List<AreaUser> info) {
        list = info;
        mAdapter = new NodeUserListAdapter(list);
        mNodeListView.setAdapter(mAdapter);
        mUserNum.setText("负责人 ("+list.size()+"人)");
        for (AreaUser user:list ) {
            lastMap.put(user.userid,user);
        }
        // Same delete handling as after a pick: the row leaves list and lastMap, and the count is
        // redrawn.
        mAdapter.setDeleteButtonClickListener(new NodeUserListAdapter.DeleteButtonClickListener() {
            @Override
            public void OnClick(int position) {
                AreaUser user = list.get(position);
                list.remove(position);
                lastMap.remove(user.userid);

                mUserNum.setText("负责人 ("+list.size()+"人)");
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void queryAreaLeaderError(ApiHttpException e) {
        // Only shows the error and keeps the current user list.
        toast(e.getMessage());
    }

    @Override
    public String getNodeName() {
        return mNodeName.getText().toString().trim();
    }
}
