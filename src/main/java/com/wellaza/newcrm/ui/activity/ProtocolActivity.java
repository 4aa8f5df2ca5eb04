/*
 * Shows a cooperation contract as a PDF fetched from a server and lets the user go on to signing
 * it. initData hides the content, shows a loading view and asks the presenter for the default
 * contract; a title-bar button lets the user pick another contract instead, whose preview the
 * presenter then fetches. Each presenter result posts REFRESHUI on the event bus, which this
 * activity receives itself to swap the loading view for the pager. A non-empty preview URL starts
 * a RemotePDFViewPager download whose listener callbacks put the pages on screen. The confirm
 * button only acts once a preview URL has arrived.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.ContractUrl;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.Protocol;
import com.wellaza.newcrm.ui.contract.ProtocolContract;
import com.wellaza.newcrm.ui.presenter.ProtocolPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProtocolActivity extends BaseActivity<ProtocolContract.IProtocolPresenter>
        implements ProtocolContract.IProtocolView, DownloadFile.Listener {


    /**
     * Shop extra passed in under sign_shop_id; it is forwarded to the signing screen only when
     * present.
     */
    private Serializable mInfo;
    /**
     * Set true once a non-empty preview URL arrives and false on a load error; it gates the
     * confirm button.
     */
    private boolean isExist;

    /**
     * Stays 0 for the default contract and becomes 1 once another contract is chosen in
     * onActivityResult.
     */
    private int isOtherContract = 0;//是否改签合同

    private String otherContractId;//合同的id

    /**
     * Name of the chosen other contract, shown as the title and passed to the signing screen; null
     * until one is picked.
     */
    private String name;

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;


    @InjectView(R.id.fragment)
    LinearLayout mFragment;
    private PDFPagerAdapter adapter;


    private RemotePDFViewPager remotePDFViewPager;

    @Override
    protected void init() {
        super.init();
        // Registration is needed for EventVisitReFresh to receive the REFRESHUI event that this
        // activity posts to itself.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        if (adapter != null) {
            adapter.close();
        }
        EventHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "0011");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        if (event.equals(EventHelper.REFRESHUI)) {
            mPagerLl.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
        }
    }

    @InjectView(R.id.pager_ll)
    LinearLayout mPagerLl;
    @InjectView(R.id.loadmore_loading)
    LinearLayout mLoading;
    @InjectView(R.id.confirm_protocol)
    TextView mConfirmProtocol;
    @InjectView(R.id.confirm_protocol_rl)
    RelativeLayout mConfirmProtocolRl;


    @Override
    protected int setLayoutId() {

        return R.layout.activity_protocol;
    }

    @Override
    protected ProtocolContract.IProtocolPresenter setPresenter() {
        return new ProtocolPresenter(this);
    }

    @Override
    protected void initData(ProtocolContract.IProtocolPresenter presenter) {

        mAssButton.setTitle("合作协议");
        User.getUserInfo();
        LogUtil.i("<><><>" + User.getAreaId());
        mConfirmProtocolRl.setVisibility(View.GONE);
        mPagerLl.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        // The request starts before the intent extra is read; the extra is only needed later, when
        // confirm is tapped.
        presenter.loadDataFromServer();


        mInfo = getIntent().getSerializableExtra("sign_shop_id");

    }

    @Override
    protected void initListener() {
        mAssButton.setButtonClickListener(v -> otherContract());
        mConfirmProtocol.setOnClickListener(v -> {
            // Taps do nothing until a preview URL has been loaded.
            if (isExist) {
                // Both branches open the signing screen with the same contract extras and close
                // this one; only the second also forwards the shop extra.
                if (mInfo == null) {
                    Intent intent = new Intent(ProtocolActivity.this, ShopSignActivity.class);
                    intent.putExtra("isOtherContract", isOtherContract);
                    intent.putExtra("otherContractId", otherContractId);
                    intent.putExtra("name", name);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(ProtocolActivity.this, ShopSignActivity.class);
                    intent.putExtra("sign_shop_id", mInfo);
                    intent.putExtra("isOtherContract", isOtherContract);
                    intent.putExtra("otherContractId", otherContractId);
                    intent.putExtra("name", name);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void otherContract() {
        Intent intent = new Intent(ProtocolActivity.this, SelectContractActivity.class);
        // The result comes back in onActivityResult, which checks only the result code, not this
        // request code.
        startActivityForResult(intent, 100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                String id = data.getStringExtra("id");
                name = data.getStringExtra("name");
                // An empty or missing id leaves the current contract selection untouched.
                if (!StringUtil.isEmpty(id)) {
                    isOtherContract = 1;
                    otherContractId = id;
                    mAssButton.setTitle(name);
                    getPresenter().appPreviewContractOther(id);
                    // While the pager is null, onSuccess returns without showing anything, so
                    // pages from the previous contract's download are not attached in the
                    // meantime.
                    remotePDFViewPager = null;
                    adapter = null;
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void loadSuccess(Protocol info) {
        // Posted first so the loading view is hidden whether or not a template exists.
        EventHelper.post(EventHelper.REFRESHUI);
        if (StringUtil.isEmpty(info.previewUrl)) {
            toast("合同模板不存在");
            mConfirmProtocolRl.setVisibility(View.GONE);
        } else {
            mConfirmProtocolRl.setVisibility(View.VISIBLE);
            // The URL is also stored in a static application field, where other code can read it.
            DDApplication.PRO_URL = info.previewUrl;
            isExist = true;
            // On API level 19 and below no pager is created, so onSuccess has nothing to attach
            // and only the confirm button appears.
            if (Build.VERSION.SDK_INT > 19) {
                try {
                    // Starts downloading the PDF; this activity, passed as the listener, receives
                    // onSuccess or onFailure.
                    remotePDFViewPager = new RemotePDFViewPager(this, info.previewUrl, this);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    public void loadEror(ApiHttpException e) {

        toast(e.getMessage());
        EventHelper.post(EventHelper.REFRESHUI);
        mConfirmProtocolRl.setVisibility(View.GONE);
        isExist = false;
    }

    @Override
    public void updSignStatusSuccess() {

    }

    @Override
    public void updSignStatusError(ApiHttpException e) {

    }

    @Override
    public void appPreviewContractSuccess(String url) {

    }

    @Override
    public void appPreviewContractError(ApiHttpException e) {

    }

    @Override
    public void appPreviewContractOtherSuccess(ContractUrl contractUrl) {
        // Same handling as loadSuccess, applied to the contract picked in SelectContractActivity.
        EventHelper.post(EventHelper.REFRESHUI);
        if (StringUtil.isEmpty(contractUrl.previewUrl)) {
            toast("合同模板不存在");
            mConfirmProtocolRl.setVisibility(View.GONE);
        } else {
            mConfirmProtocolRl.setVisibility(View.VISIBLE);
            DDApplication.PRO_URL = contractUrl.previewUrl;
            isExist = true;
            if (Build.VERSION.SDK_INT > 19) {
                try {
                    remotePDFViewPager = new RemotePDFViewPager(this, contractUrl.previewUrl, this);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void appPreviewContractOtherError(ApiHttpException e) {
        toast(e.getMessage());
        EventHelper.post(EventHelper.REFRESHUI);
        mConfirmProtocolRl.setVisibility(View.GONE);
        isExist = false;
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // Null on old API levels or after a new contract was picked, in which case the downloaded
        // file is not shown.
        if (remotePDFViewPager == null) {
            return;
        }
        String fileName = FileUtil.extractFileNameFromURL(url);
        LogUtil.i("=======" + fileName);
        // The adapter opens the file by the name extracted from the URL, not by destinationPath.
        adapter = new PDFPagerAdapter(this, fileName);

        remotePDFViewPager.setAdapter(adapter);
        if (adapter == null) {
            return;
        }
        mFragment.removeAllViews();
        mFragment.addView(remotePDFViewPager, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onFailure(Exception e) {
        // Shows the same missing-template toast as an empty URL and clears the pager area; the
        // confirm button is left as it is.
        toast("合同模板不存在");
        mFragment.removeAllViews();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }
}
