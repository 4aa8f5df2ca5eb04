/*
 * Lets the user pick either one area from a drill-down tree or several shops from a searchable
 * list, and returns the choice to the caller as an activity result. The "object" intent extra
 * picks the mode in initData, and presenter callbacks then fill the area or shop list. In area
 * mode, mDatas holds the breadcrumb path. It is shared by the sub-button listener, which pushes a
 * node and queries its children by nodetype, and by HomeAdapter, which pops the path back to a
 * clicked node. In shop mode, typing filters allShopInfo by id, Chinese text, pinyin initials or
 * full pinyin into searchShopList. Row clicks toggle entries in selectedShopMap, which a click on
 * the title bar returns.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.ShopOrAreas;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.ObjectTypeAreaAdapter;
import com.wellaza.newcrm.ui.adapter.ObjectTypeShopAdapter;
import com.wellaza.newcrm.ui.contract.ObjectTypeContract;
import com.wellaza.newcrm.ui.presenter.ObjectTypePresenter;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.SerializableMap;
import com.wellaza.newcrm.utils.searchUtils.PinYin;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ObjectTypeActivity extends BaseActivity<ObjectTypeContract.IObjectTypePresenter>
        implements ObjectTypeContract.IObjectTypeView, AdapterView.OnItemClickListener {
    @InjectView(R.id.search_text)
    AutoCompleteTextView mSearchText;

    @InjectView(R.id.ana_save)
    TitleBarView mTitle;
    @InjectView(R.id.search_clear)
    ImageView mSearchClear;
    @InjectView(R.id.shop_listview)
    ListView mShopListview;
    @InjectView(R.id.area_listview)
    ListView mAreaListview;
    @InjectView(R.id.shop_ll)
    LinearLayout mShopLl;
    @InjectView(R.id.area_ll)
    LinearLayout mAreaLl;
    @InjectView(R.id.rc_tittle)
    RecyclerView mRcTittle;
    /**
     * Full shop list from the presenter. Row positions index into it whenever searchShopList is
     * empty.
     */
    private ArrayList<ShopOrAreas> allShopInfo;
    private ObjectTypeShopAdapter mAdapter;
    private ObjectTypeAreaAdapter mAreaAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Breadcrumb path shown by HomeAdapter, from the root entry to the node whose children are
     * listed. HomeAdapter.setDataAndRefresh replaces this reference.
     */
    private List<ShopOrAreas> mDatas;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_object_type;
    }

    @Override
    protected void destroy() {
        super.destroy();
        // allShopInfo is the very list object the presenter passed to the shop success callback,
        // so clearing it empties that list too.
        searchShopList.clear();
        allShopInfo.clear();
        selectedShopMap.clear();
    }

    /**
     * 实例化presenter并返回
     */
    @Override
    protected ObjectTypeContract.IObjectTypePresenter setPresenter() {
        return new ObjectTypePresenter(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(ObjectTypeContract.IObjectTypePresenter objectTypeContractIObjectTypePresenter) {
        // Both adapters start with no data. The area adapter is attached to its ListView only when
        // the first area result arrives, but it must exist now because initListener registers its
        // sub-button listener.
        mAreaAdapter = new ObjectTypeAreaAdapter(null);
        mAdapter = new ObjectTypeShopAdapter(null);
        mShopListview.setAdapter(mAdapter);
        // The mode comes from the "object" extra: 1 or a missing extra selects area picking, and 0
        // selects shop picking. Any other value leaves both panels as the layout sets them and
        // queries nothing.
        int object = getIntent().getIntExtra("object", 1);
        if (object == 1) {
            mTitle.setTitle("区域选择");
            mAreaLl.setVisibility(View.VISIBLE);
            mShopLl.setVisibility(View.GONE);
            queryTopAreas();


        } else if (object == 0) {
            mTitle.setTitle("商家选择");
            mAreaLl.setVisibility(View.GONE);
            mShopLl.setVisibility(View.VISIBLE);
            getPresenter().queryBatchActivityShopsByUserId(0, "");
        }
        // itemClick and afterTextChanged call into these three without null checks.
        allShopInfo = new ArrayList<>();
        searchShopList = new ArrayList<>();
        selectedShopMap = new HashMap<>();
    }


    /**
     * 设置监听器
     */
    @Override
    protected void initListener() {
        mSearchText.addTextChangedListener(textWatcher);
        mSearchClear.setOnClickListener(this);
        mShopListview.setOnItemClickListener(itemClick);
        mTitle.setOnClickListener(this);
        mAreaListview.setOnItemClickListener(this);
        // Drilling down appends the tapped node to the breadcrumb before its children are
        // requested, so the path already ends with that node when the presenter answers. Nodetype
        // selects the query: 0 loads extended nodes, 3 areas, 4 trade areas and 5 trade districts.
        // Any other type is added to the path but loads nothing.
        mAreaAdapter.setSubButtonClickListener(new ObjectTypeAreaAdapter.SubButtonClickListener() {
            @Override
            public void OnClick(ShopOrAreas listEntity) {
                LogUtil.i("======Sub");
                mDatas.add(listEntity);
                homeAdapter.notifyDataSetChanged();
                if (listEntity.nodetype == 0) {
                    //地市

                    getPresenter().queryExtendsNode("" + listEntity.objectid);
                } else if (listEntity.nodetype == 3) {
                    //市区
                    getPresenter().queryArea("" + listEntity.objectid);

                } else if (listEntity.nodetype == 4) {
                    getPresenter().queryTradeArea("" + listEntity.objectid);
                } else if (listEntity.nodetype == 5) {
                    getPresenter().queryTradeDistrict("" + listEntity.objectid);
                }


            }
        });

    }

    /**
     * Chooses the root of the area tree from the stored user. dept 1, dept 0 with roletype 1, or
     * an area leader gets the area list queried by user id. Everyone else starts from the children
     * of their own areaid; for example, dept 0 with roletype 2 and isarealeader 0 takes that
     * second branch.
     */
    private void queryTopAreas() {
        User userInfo = User.getUserInfo();
        if (userInfo.dept == 1 || (userInfo.dept == 0 && userInfo.roletype == 1) || userInfo.isarealeader == 1) {
            getPresenter().queryBatchActivityAreasByUserId(1);
        } else {
            getPresenter().queryExtendsNode("" + userInfo.areaid);
        }
    }

    /**
     * 点击事件
     */
    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.search_clear:
                mSearchText.setText("");
                break;
            // Returns the whole shop selection. selectedShopMap, keyed by objectid, is wrapped in
            // SerializableMap under the "shopmap" extra with result code 600, while onItemClick
            // returns a single area with code 100.
            case R.id.ana_save:
                Intent data = new Intent();
                SerializableMap<Integer, ShopOrAreas> myMap = new SerializableMap<>();
                myMap.setMap(selectedShopMap);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopmap", myMap);
                data.putExtras(bundle);
                setResult(600, data);
                finish();
                break;
        }

    }

    @Override
    public void queryBatchActivityShopsByUserIdSuccess(List<ShopOrAreas> info) {
        // Keeps the same list object the presenter passed, and the cast requires it to be an
        // ArrayList. The adapter is set again after the refresh.
        allShopInfo = (ArrayList<ShopOrAreas>) info;
        mAdapter.setDataAndRefresh(info);
        mShopListview.setAdapter(mAdapter);
    }

    @Override
    public void queryBatchActivityShopsByUserIdError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void queryBatchActivityAreasByUserIdSuccess(List<ShopOrAreas> info) {
        mAreaAdapter.setDataAndRefresh(info);
        mAreaListview.setAdapter(mAreaAdapter);

        // The root breadcrumb entry is built only once, with objectid 0 and nodetype 100;
        // HomeAdapter maps that type back to queryTopAreas. Later calls keep the existing path.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
            ShopOrAreas shopOrAreas = new ShopOrAreas();
            shopOrAreas.objname ="我的管辖区域";
            shopOrAreas.objectid =0;
            shopOrAreas.nodetype = 100;
            mDatas.add(shopOrAreas);
        }
        // A new HomeAdapter is created on every call and shown as a single horizontal row.
        homeAdapter = new HomeAdapter();
        mRcTittle.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mRcTittle.setAdapter(homeAdapter);
        homeAdapter.setDataAndRefresh(mDatas);
    }

    @Override
    public void queryBatchActivityAreasByUserIdError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void queryAreaSuccess(List<ShopOrAreas> list) {
        // A user who is not an area leader starts here, below their own area.
        if (homeAdapter == null) {
            // Before the first area result there is no breadcrumb bar, so this list goes through
            // the full setup, which also creates the root entry.
            queryBatchActivityAreasByUserIdSuccess(list);
            return;
        }
        // After the first load, an empty result leaves the current level listed, while the
        // breadcrumb keeps the node that was pushed for it.
        if (list.size() > 0) {
            mAreaAdapter.setDataAndRefresh(list);
            homeAdapter.setDataAndRefresh(mDatas);
        }
    }

    @Override
    public void queryAreaError(ApiHttpException e) {
        toast(e.getMessage());
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the clear button only while the box holds text.
            String temp = mSearchText.getText().toString();
            if (temp.length() != 0) {
                mSearchClear.setVisibility(View.VISIBLE);
            } else {
                mSearchClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length is tested before trimming, so whitespace-only input searches with an
            // empty keyword. That keyword skips the digit branch, contains returns false for it,
            // and objname.contains("") keeps every entry. Empty input instead clears
            // searchShopList, which tells itemClick that positions index allShopInfo again.
            if (s.toString().length() > 0) {
                String mSearchName = s.toString().trim();
                searchShopList = search(mSearchName, allShopInfo);
                mAdapter.setDataAndRefresh(searchShopList);
                mShopListview.setAdapter(mAdapter);
                mShopListview.setOnItemClickListener(itemClick);
            } else {
                searchShopList.clear();
                mAdapter.setDataAndRefresh(allShopInfo);
                mShopListview.setAdapter(mAdapter);
                mShopListview.setOnItemClickListener(itemClick);
            }
        }
    };

    /**
     * Selected shops keyed by objectid, so selecting the same id again replaces its entry.
     */
    private HashMap<Integer, ShopOrAreas> selectedShopMap = null;

    /**
     * Current filter result. While it is non-empty, list positions refer to it rather than to
     * allShopInfo.
     */
    ArrayList<ShopOrAreas> searchShopList;

    /**
     * A keyword starting with 0 to 3 is treated as an id: an entry matches if the decimal text of
     * its objectid or its name contains the keyword, so "12" matches objectid 3125. Other
     * keywords, such as "45", go through contains, with a plain name substring check as fallback.
     * f records whether the keyword has any character in U+4E00 to U+9FA5. The order of allList is
     * kept.
     */
    public static ArrayList<ShopOrAreas> search(String keyword, ArrayList<ShopOrAreas> allList) {

        ArrayList<ShopOrAreas> customList = new ArrayList<>();
        if (keyword.startsWith("0") || keyword.startsWith("1") || keyword.startsWith("2") || keyword.startsWith("3")) {
            for (ShopOrAreas contact : allList) {
                if (String.valueOf(contact.objectid).contains(keyword) || contact.objname.contains(keyword)) {
                    customList.add(contact);
                }
            }
        } else {
            boolean f = false;
            Pattern p = Pattern.compile("[\\u4E00-\\u9FA5]");
            Matcher m = p.matcher(keyword);
            if (m.find()) {
                f = true;
            }
            for (ShopOrAreas contact : allList) {
                if (contains(contact, keyword, f)) {
                    customList.add(contact);
                } else {
                    if (contact.objname.contains(keyword)) {
                        customList.add(contact);
                    }
                }
            }
        }
        return customList;
    }

    /**
     * With a Chinese keyword, hyphens are removed and the rest is matched literally and
     * case-insensitively anywhere in the name. Otherwise, a keyword under 6 characters is first
     * tried as a prefix of the name's pinyin initials. If that fails, or the keyword has 6 or more
     * characters, it is searched anywhere in the text PinYin.getPinYin returns. An empty name or
     * keyword gives false.
     */
    public static boolean contains(ShopOrAreas contact, String search, boolean chn) {

        boolean result = false;
        if (!TextUtils.isEmpty(contact.objname) && !TextUtils.isEmpty(search)) {
            Log.i("lock", "search=---search.length()==" + search.length());
            if (chn) {
                Pattern pattern = Pattern.compile(Pattern.quote(search.replace("-", "")), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(contact.objname);
                result = matcher.find();
            } else {
                if (search.length() < 6) {// 首字母 开头
                    String fpinyin = getPinYinHeadChar(contact.objname);
                    Pattern pattern = Pattern.compile("^" + Pattern.quote(search), Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(fpinyin);
                    result = matcher.find();
                }
                if (!result) {// 全拼匹配
                    Pattern pattern = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(PinYin.getPinYin(contact.objname));
                    result = matcher.find();
                }
            }
        }
        return result;
    }

    /**
     * Emits one character per input character: the first letter of the first pinyin reading when
     * pinyin4j can convert it, and the character itself otherwise. So "A1" stays "A1", the output
     * length always equals the input length, and polyphonic characters use only their first
     * reading.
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

    private AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
            // Finds the row's CheckBox by its place in the view tree: the root LinearLayout, its
            // first child, that child's second child, then its first child. Changing the row
            // layout breaks these casts.
            RelativeLayout holder = (RelativeLayout) ((LinearLayout) view).getChildAt(0);
            RelativeLayout ll = (RelativeLayout) holder.getChildAt(1);
            final CheckBox cb = (CheckBox) ll.getChildAt(0);
            // The CheckBox state decides the action. Checking stores a copy holding objectid,
            // objname, sqname and isCheck, and unchecking removes the entry by objectid. The list
            // entry's isCheck is flipped in both cases.
            if (!cb.isChecked()) {
                cb.setChecked(true);
                // position indexes searchShopList while a filter result exists, and allShopInfo
                // otherwise.
                if (searchShopList.size() > 0) {
                    searchShopList.get(position).isCheck = !searchShopList.get(position).isCheck;
                    ShopOrAreas shopOrAreas = new ShopOrAreas();
                    shopOrAreas.objectid = searchShopList.get(position).objectid;
                    shopOrAreas.objname = searchShopList.get(position).objname;
                    shopOrAreas.sqname = searchShopList.get(position).sqname;
                    shopOrAreas.isCheck = searchShopList.get(position).isCheck;
                    selectedShopMap.put(shopOrAreas.objectid, shopOrAreas);
                } else {
                    allShopInfo.get(position).isCheck = !allShopInfo.get(position).isCheck;
                    ShopOrAreas shopOrAreas = new ShopOrAreas();
                    shopOrAreas.objectid = allShopInfo.get(position).objectid;
                    shopOrAreas.objname = allShopInfo.get(position).objname;
                    shopOrAreas.sqname = allShopInfo.get(position).sqname;
                    shopOrAreas.isCheck = allShopInfo.get(position).isCheck;
                    selectedShopMap.put(shopOrAreas.objectid, shopOrAreas);
                }
            } else {
                cb.setChecked(false);
                if (searchShopList.size() > 0) {
                    searchShopList.get(position).isCheck = !searchShopList.get(position).isCheck;
                    selectedShopMap.remove(searchShopList.get(position).objectid);
                } else {
                    selectedShopMap.remove(allShopInfo.get(position).objectid);
                    allShopInfo.get(position).isCheck = !allShopInfo.get(position).isCheck;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        Intent data = new Intent();
        ShopOrAreas info = (ShopOrAreas) adapterView.getAdapter().getItem(i);
        if (info != null) {
            data.putExtra("info", info);
            setResult(100, data);
            finish();
        }
    }

    /**
     * Breadcrumb bar over mDatas, one text cell per node on the path.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            MyViewHolder holder = new MyViewHolder(
                    LayoutInflater.from(ObjectTypeActivity.this).inflate(R.layout.item_home, parent, false));
            return holder;
        }


        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final ShopOrAreas shopOrAreas = mDatas.get(position);
            holder.tv.setText(mDatas.get(position).objname);

            // position is captured at bind time. The notifyDataSetChanged after truncation rebinds
            // the remaining cells, so the captured values stay current.
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This truncates the breadcrumb so that the clicked entry is the last one,
                    // then reloads that level's children. Nodetype 0 reloads through queryExtendsNode.
                    for (int i = mDatas.size() - 1; i > position; i--) {
                        mDatas.remove(i);
                    }
                    notifyDataSetChanged();
                    // Same nodetype mapping as the sub-button listener, plus 100 for the root
                    // entry, which reruns queryTopAreas. Any other type only truncates the path.
                    if (shopOrAreas.nodetype == 0) {
                        getPresenter().queryExtendsNode("" + shopOrAreas.objectid);
                    } else if (shopOrAreas.nodetype == 3) {
                        //市区
                        getPresenter().queryArea("" + shopOrAreas.objectid);

                    } else if (shopOrAreas.nodetype == 4) {
                        getPresenter().queryTradeArea("" + shopOrAreas.objectid);
                    } else if (shopOrAreas.nodetype == 5) {
                        getPresenter().queryTradeDistrict("" + shopOrAreas.objectid);
                    }else if (shopOrAreas.nodetype == 100) {
                        queryTopAreas();
                    }


                }
            });


        }

        /**
         * Replaces the activity's mDatas field itself, so the sub-button listener, the click
         * handler and getItemCount all see the new list.
         */
        public void setDataAndRefresh(List<ShopOrAreas> data) {
            mDatas = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv;

            public MyViewHolder(View view) {
                super(view);

                tv = (TextView) view.findViewById(R.id.tv_tittle);
            }
        }
    }
}
