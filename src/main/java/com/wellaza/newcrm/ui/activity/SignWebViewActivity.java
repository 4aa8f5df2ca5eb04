/*
 * Shows a contract as a PDF pager. initData shows the loading view and asks the presenter for a
 * preview URL using the shop and sign ids from the intent. When the URL arrives, it is kept for
 * the copy button and handed to a RemotePDFViewPager, which downloads the file and calls this
 * activity back. On success the pager gets an adapter and fills the container. The adapter is
 * closed on destroy.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.ContractUrl;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.Protocol;
import com.wellaza.newcrm.ui.contract.ProtocolContract;
import com.wellaza.newcrm.ui.presenter.ProtocolPresenter;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * 合同详情
 */
public class SignWebViewActivity extends BaseActivity<ProtocolContract.IProtocolPresenter> implements ProtocolContract.IProtocolView, DownloadFile.Listener {

    @InjectView(R.id.fragment)
    LinearLayout mFragment;
    @InjectView(R.id.pager_ll)
    LinearLayout mPagerLl;
    @InjectView(R.id.loadmore_loading)
    LinearLayout mLoading;
    private String mUrl;
    @InjectView(R.id.copy_url)
    Button mCopyUrl;
    private String mInfo;
    private String mShopid;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_sign_protocol;
    }
    @Override
    protected ProtocolContract.IProtocolPresenter setPresenter() {
        return new ProtocolPresenter(this);
    }
    @Override
    protected void initData(ProtocolContract.IProtocolPresenter presenter) {
        mPagerLl.setVisibility(View.GONE);
        // The pager stays hidden and the loading view shown until the download callback decides
        // which one to show.
        mLoading.setVisibility(View.VISIBLE);
        mInfo = getIntent().getStringExtra("sign_id");
        mShopid = getIntent().getStringExtra("shop_id");
        // Argument order is shop id, sign id, then the format string; either id is null if its
        // extra was not passed.
        getPresenter().appPreviewContract(mShopid,mInfo,"PDF");
    }
    @Override
    protected void initListener() {
         // The activity itself is the click listener, and the copy button's click is handled in
         // processClick.
         mCopyUrl.setOnClickListener(this);
    }
    @Override
    public void loadSuccess(Protocol info) {

    }
    @Override
    public void loadEror(ApiHttpException e) {

    }
    @Override
    public void updSignStatusSuccess() {

    }
    @Override
    protected void processClick(View view) {
        switch (view.getId()){
            case R.id.copy_url:
                // mUrl stays null until appPreviewContractSuccess has run.
                setSysClipboardText(mUrl);
                break;
        }
    }

    public void setSysClipboardText(String writeMe) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Replaces the current clipboard contents with the plain text.
            cm.setText(writeMe);
    }
    @Override
    public void updSignStatusError(ApiHttpException e) {

    }
    /**
     * Keeps the returned URL for the copy button and fetches the shop's PDF from it; this activity
     * is the download listener that fills the pager.
     */
    @Override
    public void appPreviewContractSuccess(String url) {
        this.mUrl = url;
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
    }

    @Override
    public void appPreviewContractError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void appPreviewContractOtherSuccess(ContractUrl contractUrl) {

    }

    @Override
    public void appPreviewContractOtherError(ApiHttpException e) {

    }

    /**
     * Created only in onSuccess, so it stays null if no download finished.
     */
    private PDFPagerAdapter adapter;
    /**
     * Created in appPreviewContractSuccess; onSuccess relies on it already existing, since it is
     * the pager that the adapter is set on.
     */
    private RemotePDFViewPager remotePDFViewPager;

    @Override
    protected void destroy() {
        super.destroy();
        // Guards the case where the download failed or never started, which leaves no adapter to
        // close.
        if (adapter != null){
            adapter.close();
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        mPagerLl.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
        // The adapter is given the file name taken from the URL, not destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        // Width and height of -1 are MATCH_PARENT, so the pager fills the container.
        mFragment.addView(remotePDFViewPager, -1,-1);
    }

    /**
     * A failed download takes the loading view away and says so.
     */
    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        mLoading.setVisibility(View.GONE);
        toast("合同加载失败");
    }

    /**
     * Progress is ignored, so the loading view stays up without a count until the download
     * succeeds or fails.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }
}
