/*
 * Shows a list of users loaded by the presenter and lets the user filter it and tick several
 * entries, then returns the ticked ones to the caller. initData reads the "paras" extra to choose
 * one of three fetches, and the matching success callback installs the list as AllCustomsList
 * behind a fresh adapter. Typing rebuilds searchCustomsList with search() and swaps the adapter.
 * Row clicks flip isCheck and add or remove a TaskUser copy in selectedpersonMap, keyed by userid.
 * The confirm button wraps that map in a SerializableMap, sets result code 600 and finishes.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.TaskCustomAdapter;
import com.wellaza.newcrm.ui.contract.AddUserContract;
import com.wellaza.newcrm.ui.presenter.AddUserActivityPresenter;
import com.wellaza.newcrm.utils.SerializableMap;
import com.wellaza.newcrm.utils.searchUtils.PinYin;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;

public class AddUserActivity extends BaseActivity<AddUserContract.IAddUserPresenter> implements AddUserContract.IAddUserView,AdapterView.OnItemClickListener {

    @InjectView(R.id.search_text)
    AutoCompleteTextView mSearchText;
    @InjectView(R.id.ass_button)
    TitleBarView mTitle;
    @InjectView(R.id.search_clear)
    ImageView mSearchClear;
    @InjectView(R.id.search_listview)
    ListView mSearchListview;
    @InjectView(R.id.selected_num)
    TextView mSearchNum;
    @InjectView(R.id.task_button)
    TextView mSearchButton;
    /**
     * Holds the full list from the last successful fetch. Each success callback replaces the
     * reference with the list it receives.
     */
    private ArrayList<TaskUser> AllCustomsList;
    /**
     * Holds the current filter result. When it is empty, the click handler assumes the list shows
     * AllCustomsList and indexes that list by position instead.
     */
    ArrayList<TaskUser> searchCustomsList;
    /**
     * Keyed by userid, so two users sharing a userid occupy one entry. Its size drives both
     * counter texts.
     */
    private HashMap<String, TaskUser> selectedpersonMap = null;
    /**
     * Replaced on every fetch and every text change. The click handler refreshes whichever adapter
     * is current.
     */
    private TaskCustomAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_user_search;
    }

    @Override
    protected AddUserContract.IAddUserPresenter setPresenter() {
        return new AddUserActivityPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The three collections are created in initData and are cleared here before the base
        // teardown.
        AllCustomsList.clear();
        searchCustomsList.clear();
        selectedpersonMap.clear();
        super.onDestroy();
    }

    @Override
    protected void initData(AddUserContract.IAddUserPresenter presenter) {

        // paras is 0 when the extra is absent. Any value other than 1, 2 or 3 starts no fetch and
        // sets no title.
        int paras = getIntent().getIntExtra("paras",0);
        if (paras == 1){
            presenter.getTaskCustomList(0);
            mTitle.setTitle("选择处理任务人员");
        }else if (paras == 2){
            presenter.getMessageReceiver();
            mTitle.setTitle("新消息");
        }else if (paras == 3){
            presenter.getteammemberselect();
            mTitle.setTitle("选择组员");
        }
        // These are the containers the text watcher, the click handler and onDestroy read.
        AllCustomsList = new ArrayList<>();
        searchCustomsList = new ArrayList<>();
        selectedpersonMap = new HashMap<>();
    }

    @Override
    protected void initListener() {
        mSearchText.addTextChangedListener(textWatcher);
        // processClick below handles both of these ids.
        mSearchClear.setOnClickListener(this);
        mSearchButton.setOnClickListener(this);
        // Rows are handled by itemClick; the activity's own onItemClick is empty.
        mSearchListview.setOnItemClickListener(itemClick);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and shows the clear icon for any non-empty text,
                // whitespace included.
                String temp = mSearchText.getText().toString();
                if (temp.length()!=0){
                    mSearchClear.setVisibility(View.VISIBLE);
                }else{
                    mSearchClear.setVisibility(View.GONE);
                }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length test uses the untrimmed text. For example "  " passes, is trimmed to ""
            // and reaches search(). There no contact matches through contains(), but the userid
            // fallback matches every non-null userid, so most users come back.
            if (s.toString().length() > 0){
                String mSearchName = s.toString().trim();
                searchCustomsList = search(mSearchName, AllCustomsList);
                // A new adapter over the filtered list, so row positions now index
                // searchCustomsList.
                mAdapter = new TaskCustomAdapter(searchCustomsList);
                mSearchListview.setAdapter(mAdapter);
                mSearchListview.setOnItemClickListener(itemClick);
            }else{
                // Emptying the filter result tells the click handler to index AllCustomsList
                // again.
                searchCustomsList.clear();
                mAdapter = new TaskCustomAdapter(AllCustomsList);
                mSearchListview.setAdapter(mAdapter);
                mSearchListview.setOnItemClickListener(itemClick);
            }
        }
    };
    //========模糊查询功能
    public static ArrayList<TaskUser> search(String keyword, ArrayList<TaskUser> allList) {
        // Keywords starting with 0 or 1 are matched as plain substrings of userid or name. For
        // example "13" matches userid "a130". Any other keyword goes through name or pinyin
        // matching in contains(), with a userid substring as fallback.
        ArrayList<TaskUser> customList = new ArrayList<TaskUser>();
        if (keyword.startsWith("0") || keyword.startsWith("1")) {
            for (TaskUser contact : allList) {
                // Users with no userid or name are skipped here; the else branch checks
                // contact.userid for null before reading it.
                if (contact.userid == null || contact.name == null)
                    continue;
                if ((contact.userid.contains(keyword)) || (contact.name.contains(keyword))) {
                    customList.add(contact);
                }
            }
        } else {
            boolean isChinese = false;
            // Covers the common CJK ideographs U+4E00 to U+9FA5. A single such character anywhere
            // in the keyword, as in "张san", makes the whole search a Chinese one.
            String regEx = "[\\u4E00-\\u9FA5]";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(keyword);
            int start = 0;
            if (matcher.find(start)) {
                isChinese = true;
            }
            for (TaskUser contact : allList) {
                if (contains(contact, keyword, isChinese)) {
                    customList.add(contact);
                } else if (contact.userid != null && contact.userid.contains(keyword)) {
                    customList.add(contact);
                }
            }
        }
        // The result holds the same TaskUser objects as allList, so flipping isCheck on a filtered
        // entry also changes it in AllCustomsList.
        return customList;
    }
    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.task_button:
                Intent data = new Intent();
                SerializableMap<String, TaskUser> myMap = new SerializableMap<>();
                // The live selection map is handed over as the result payload under the key "map".
                myMap.setMap(selectedpersonMap);
                //将map数据添加到封装的myMap中
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", myMap);
                //将bundle添加到intent中
                data.putExtras(bundle);
                // The caller receives result code 600 and the bundle.
                setResult(600, data);
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
            case R.id.search_clear:
                // Setting empty text fires afterTextChanged, which clears searchCustomsList and
                // shows the full list again.
                mSearchText.setText("");
                mSearchClear.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    //========删除/添加=======
    private AdapterView.OnItemClickListener itemClick =new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Assumes each row is a LinearLayout whose first child is a LinearLayout whose first
            // child is the CheckBox. Any other row layout throws ClassCastException here.
            LinearLayout mlinear = (LinearLayout) view;
            LinearLayout itemlinear = (LinearLayout) mlinear.getChildAt(0);
            CheckBox checkBox = (CheckBox) itemlinear.getChildAt(0);
            // The on-screen checkbox decides between adding and removing; isCheck is flipped
            // separately on the model object.
            if (!checkBox.isChecked()){
                checkBox.setChecked(true);
                // A non-empty filter result means the list is showing it, so position indexes
                // searchCustomsList.
                if (searchCustomsList.size()>0){
                    searchCustomsList.get(position).isCheck=!searchCustomsList.get(position).isCheck;

                    String name = searchCustomsList.get(position).name;
                    String phone = searchCustomsList.get(position).userid;
                    boolean isCheck = searchCustomsList.get(position).isCheck;

                    // The map stores a new TaskUser carrying only name, userid and isCheck, not
                    // the list's own object.
                    TaskUser mUser = new TaskUser();
                    mUser.name = name;
                    mUser.userid = phone;
                    mUser.isCheck = isCheck;

                    selectedpersonMap.put(mUser.userid, mUser);
                    mSearchNum.setText("已选择： " + selectedpersonMap.size() + "人");
                    // The denominator is always the full list size. For example 2 ticked out of 15
                    // loaded reads "确定(2/15)", even while filtered.
                    mSearchButton.setText("确定(" + selectedpersonMap.size() + "/" + AllCustomsList.size() + ")");

                }else {
                    AllCustomsList.get(position).isCheck=!AllCustomsList.get(position).isCheck;

                    String name = AllCustomsList.get(position).name;
                    String phone = AllCustomsList.get(position).userid;
                    boolean isCheck = AllCustomsList.get(position).isCheck;

                    TaskUser mUser = new TaskUser();
                    mUser.name = name;
                    mUser.userid = phone;
                    mUser.isCheck = isCheck;

                    selectedpersonMap.put(mUser.userid, mUser);
                    mSearchNum.setText("已选择： " + selectedpersonMap.size() + "人");
                    mSearchButton.setText("确定(" + selectedpersonMap.size() + "/" + AllCustomsList.size() + ")");
                }
            }else{
                checkBox.setChecked(false);
                if (searchCustomsList.size()>0){
                    searchCustomsList.get(position).isCheck=!searchCustomsList.get(position).isCheck;
                    // Removal goes by userid, matching the key used when adding.
                    selectedpersonMap.remove(searchCustomsList.get(position).userid);
                    mSearchNum.setText("已选择： " + selectedpersonMap.size() + "人");
                    mSearchButton.setText("确定(" + selectedpersonMap.size() + "/" + AllCustomsList.size() + ")");
                }else {
                    AllCustomsList.get(position).isCheck=!AllCustomsList.get(position).isCheck;
                    selectedpersonMap.remove(AllCustomsList.get(position).userid);
                    mSearchNum.setText("已选择： " + selectedpersonMap.size() + "人");
                    mSearchButton.setText("确定(" + selectedpersonMap.size() + "/" + AllCustomsList.size() + ")");
                }
            }
            // Redraws the rows of whichever list the adapter currently wraps.
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Present for the listener interface; row clicks are handled by itemClick instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void getTaskCustomListSuccess(List<TaskUser> info) {
        // The cast needs info to be an ArrayList at runtime, otherwise it throws
        // ClassCastException.
        AllCustomsList = (ArrayList<TaskUser>) info;
        mAdapter = new TaskCustomAdapter(info);
        mSearchListview.setAdapter(mAdapter);
        // Resets the counter to 0 of the new size; selectedpersonMap itself is not cleared here.
        mSearchButton.setText("确定(0/" + info.size() + ")");
    }

    @Override
    public void getTaskCustomListError(ApiHttpException e) {
        // Shows the exception's message in a toast.
        toast(e.getMessage());
    }

    @Override
    public void getMessageReceiverSuccess(List<TaskUser> info) {
        AllCustomsList = (ArrayList<TaskUser>) info;
        mAdapter = new TaskCustomAdapter(info);
        mSearchListview.setAdapter(mAdapter);
        mSearchButton.setText("确定(0/" + info.size() + ")");
    }

    @Override
    public void getMessageReceiverError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void getteammemberselectSuccess(List<TaskUser> info) {
        AllCustomsList = (ArrayList<TaskUser>) info;
        mAdapter = new TaskCustomAdapter(info);
        mSearchListview.setAdapter(mAdapter);
        mSearchButton.setText("确定(0/" + info.size() + ")");
    }

    @Override
    public void getteammemberselectError(ApiHttpException e) {
        toast(e.getMessage());
    }

    /**
     * Returns false when the name or the search is empty. A Chinese search, with '-' removed, is
     * found literally anywhere in the name, ignoring case. Other searches shorter than 6
     * characters are first tried as a prefix of the name's initials: "zs" matches 张三, whose
     * initials are "zs". If that fails, or the search is longer, the search is looked for anywhere
     * in PinYin.getPinYin(name).
     */
    public static boolean contains(TaskUser contact, String search, boolean isChinese) {
        boolean flag = false;
        if (TextUtils.isEmpty(contact.name) || TextUtils.isEmpty(search))
            return false;
        // Logs once for every contact tested, under the tag "lock".
        Log.i("lock","search=---search.length()=="+search.length());
        if (isChinese) {
            // Pattern.quote makes regex characters in the search match literally.
            Pattern pattern = Pattern.compile(Pattern.quote(search.replace("-", "")), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(contact.name);
            flag = matcher.find();
        } else {
            // Only searches shorter than 6 characters try the initials prefix; longer ones go
            // straight to the full-pinyin match.
            if (search.length() < 6) {
                String phoneNum = getPinYinHeadChar(contact.name);
                Pattern pattern = Pattern.compile("^" + Pattern.quote(search), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(phoneNum);
                flag = matcher.find();
            }
            if (!flag) {
                Pattern pattern = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(PinYin.getPinYin(contact.name));
                flag = matcher.find();
            }
        }
        return flag;
    }

    /**
     * Builds one character per input character. A Chinese character becomes the first letter of
     * its first pinyin4j reading, and any other character is copied as is. For example "张a1"
     * becomes "za1". Callers must pass a non-null string; contains() rules out empty names before
     * calling.
     */
    public static String getPinYinHeadChar(String str) {
        String convert = "";
        for (int j = 0; j < str.length(); j++) {
            char word = str.charAt(j);
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
            if (pinyinArray != null) {
                convert += pinyinArray[0].charAt(0);
            } else {
                convert += word;
            }
        }
        return convert;
    }
}
