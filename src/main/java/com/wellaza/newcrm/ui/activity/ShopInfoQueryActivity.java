/*
 * Collects an area and either a shop name or a numeric shop id, checks them, and opens the shop
 * display screen with both values. Tapping the area field starts the area picker with request code
 * 100. A reply with result code 100 stores the chosen area's code in objectid and shows the area's
 * name. Tapping commit runs the checks in commit, and only when they pass does it start
 * ShopInfoDisplayActivity with the extras areaId and shopName.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.entity.ObjectType;
import com.wellaza.newcrm.ui.contract.ShopInfoQueryContract;
import com.wellaza.newcrm.ui.presenter.ShopInfoQueryPresenter;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.umeng.analytics.MobclickAgent;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ShopInfoQueryActivity extends BaseActivity<ShopInfoQueryContract.IShopInfoQueryPresenter> implements ShopInfoQueryContract.IShopInfoQueryView {


    /**
     * This is the single object type offered, and its typeCode is sent to the area picker as the
     * "object" extra.
     */
    private ObjectType[] ObjectTypes = new ObjectType[]{
            new ObjectType("区域", 1)};
    private List<ObjectType> mObjectTypes = Arrays.asList(ObjectTypes);
    @InjectView(R.id.area_tv)
    TextView mAreaTv; //地区
    @InjectView(R.id.shop_name)
    ContainsEmojiEditText mShopName;
    @InjectView(R.id.commit)
    TextView mCommit;

    /**
     * Holds the area code returned by the picker. It stays null until a result arrives, and while
     * it is null commit refuses to go on.
     */
    private String objectid;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_info_query;
    }

    @Override
    protected void initListener() {
        mAreaTv.setOnClickListener(this);
        mCommit.setOnClickListener(this);
    }

    /**
     * Field initializers run in declaration order, so ObjectTypes is already filled when this line
     * reads its first element.
     */
    private ObjectType mObjectType = ObjectTypes[0];

    @Override
    protected void initData(ShopInfoQueryContract.IShopInfoQueryPresenter presenter) {
    }

    @Override
    protected ShopInfoQueryContract.IShopInfoQueryPresenter setPresenter() {
        return new ShopInfoQueryPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an analytics event each time the screen comes back to the foreground.
        MobclickAgent.onEvent(this, "0045");
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.area_tv: //地区
                Intent intent = new Intent(this, SelectShopAreaActivity.class);
                intent.putExtra("object",mObjectType.typeCode);
                startActivityForResult(intent, 100);
                break;
            case R.id.commit: //下一步
                commit();
                break;
        }
    }

    private void commit() {
        Intent intent = new Intent(this, ShopInfoDisplayActivity.class);
        // Both the trimmed name and the area code must be non-empty. If either is missing, the
        // fill-in-everything toast is shown and nothing is started.
        if (!StringUtil.isEmpty(mShopName.getText().toString().trim()) && !StringUtil.isEmpty(objectid)) {

            // Input made only of digits is treated as a shop id and must be greater than 10000, so
            // "10000" is rejected and "10001" passes. Any other input is treated as a name and
            // needs at least two characters after trimming, so "A" is rejected and "ab" passes.
            if (Pattern.compile("\\d+").matcher(mShopName.getText().toString().trim()).matches()) {
                // BigInteger takes digit strings of any length, such as "99999999999".
                if (new BigInteger(mShopName.getText().toString().trim()).compareTo(BigInteger.valueOf(10000)) <= 0) {
                    toast("输入shopid必须大于10000！");
                    return;
                }
            } else {
                if (mShopName.getText().toString().trim().length() < 2) {
                    toast("输入店名少于2个字");
                    return;
                }
            }
            intent.putExtra("areaId", objectid);
            // The trimmed text is what gets sent, not the raw field content.
            intent.putExtra("shopName", mShopName.getText().toString().trim());
            startActivity(intent);
        } else {
            toast("请把信息填写完整");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 100 answered with result 100 updates the area. Any other reply leaves
        // objectid and the label as they were.
        if (requestCode == 100) {
            switch (resultCode) {
                case 100:
                    AreaInfo shopOrAreas = (AreaInfo) data.getSerializableExtra("info");
                    objectid = shopOrAreas.code;
                    mAreaTv.setText(shopOrAreas.name);
                    break;
            }
        }
    }
}
