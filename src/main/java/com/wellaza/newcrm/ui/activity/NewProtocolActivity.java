/*
 * Downloads the contract PDF named by the "url" extra and shows it page by page, then lets the
 * user sign it. RemotePDFViewPager reports to this activity as its DownloadFile.Listener. A
 * success swaps the loading text for the pager, and a failure changes that text to an error. The
 * activity is registered with EventHelper between init and destroy, so the CommitOrder event sent
 * after signing closes it.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.ui.dialog.SignDialog;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.TitleBarView;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The new shop's contract, started by ShopSignActivity with the "url" of the contract, its "name"
 * and the "shopid". The sign button opens SignDialog; once the signature is uploaded this screen
 * closes and ShopSignActivity goes on with the work order.
 */
public class NewProtocolActivity extends BaseActivity<IPresenter> implements DownloadFile.Listener {

    @InjectView(R.id.sign_np_title)
    TitleBarView mTitle;
    @InjectView(R.id.sign_np_pages)
    LinearLayout mPages;
    @InjectView(R.id.sign_np_loading)
    TextView mLoading;
    @InjectView(R.id.sign_np_sign)
    TextView mSign;

    private String mShopId;
    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;

    @Override
    protected int setLayoutId() {
        return R.layout.sign_activity_new_protocol;
    }

    @Override
    protected IPresenter setPresenter() {
        // The screen talks to no server through a presenter; the PDF library and SignDialog do
        // that work.
        return null;
    }

    @Override
    protected void init() {
        super.init();
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        // The adapter exists only after a successful download, hence the null check before closing
        // it.
        if (adapter != null) {
            adapter.close();
        }
        EventHelper.unregister(this);
    }

    @Override
    protected void initData(IPresenter presenter) {
        String name = getIntent().getStringExtra("name");
        mTitle.setTitle(StringUtil.isEmpty(name) ? "合作协议" : name);
        mShopId = getIntent().getStringExtra("shopid");
        // Constructing the pager starts the download, and its result arrives through onSuccess or
        // onFailure below.
        remotePDFViewPager = new RemotePDFViewPager(this, getIntent().getStringExtra("url"), this);
    }

    @Override
    protected void initListener() {
        mSign.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.sign_np_sign) {
            // The shop id from the intent is handed to the dialog, so the signature is tied to
            // that shop.
            new SignDialog(this, mShopId).show();
        }
    }

    /**
     * SignDialog posts this after the signature is uploaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signed(EventHelper.CommitOrder order) {
        // Needs the EventHelper registration made in init. Without it this screen would stay open
        // after signing.
        finish();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter opens the downloaded file by the name taken from the url.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        mLoading.setVisibility(View.GONE);
        // Clears whatever the container held before, so the pager is its only child and fills it.
        mPages.removeAllViews();
        mPages.addView(remotePDFViewPager, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onFailure(Exception e) {
        // mLoading stays visible and shows this message in place of the pager.
        mLoading.setText("合同模板不存在");
    }

    /**
     * Progress is not shown; mLoading keeps its text until success or failure.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {
    }
}
