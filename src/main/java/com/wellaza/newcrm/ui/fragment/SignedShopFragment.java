/*
 * Lists signed shops in a pull-to-refresh list that pages in more rows at its end, and lets each
 * row open a commit form, a map search for an address, or a popup that previews the contract PDF.
 * A presenter does the loading and calls back into the success and error methods, which feed each
 * page to the adapter and the list footer. Strings posted on the event bus reload the first page.
 * A preview runs in order: popup tap, presenter, appPreviewContractSuccess asking for storage
 * permission, then previewPdf downloading and opening the file.
 */
package com.wellaza.newcrm.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.CommitShopInfoActivity;
import com.wellaza.newcrm.ui.adapter.SignedShopAdapter;
import com.wellaza.newcrm.ui.contract.SignedFShopContract;
import com.wellaza.newcrm.ui.dialog.LoadingDialog;
import com.wellaza.newcrm.ui.presenter.SignedFShopPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.SystemUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class SignedShopFragment extends BaseFragment<SignedFShopContract.IShopSignedFPresenter>
        implements SignedFShopContract.IShopSignedFView, LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRetryListener {

    @InjectView(R.id.fss_listView)
    LoadMoreListView mFssListView;
    @InjectView(R.id.fss_ptr)
    PullRefreshFrameLayout mFssPtr;

    /**
     * Built in initData; initListener installs the row listeners on it, so it must already exist
     * when the listeners are set.
     */
    private SignedShopAdapter mAdapter;
    /**
     * Null until the first contract preview, then reused for every later one.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Bound to the looper of the thread that constructs the fragment; previewPdf posts its result
     * there from its download thread.
     */
    private Handler uiThread = new Handler();
    /**
     * signid of the row whose contract popup was opened last; the downloaded PDF is named after
     * it.
     */
    private String signid2;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop_signedf;
    }

    @Override
    protected View setSuccessView() {
        return mFssPtr;
    }

    @Override
    protected void init() {
        super.init();
        // Registering here pairs with unregistering in destroy; without it the two @Subscribe
        // methods below receive nothing.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    /**
     * 提交成功报备信息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCommitReFresh(String event) {
        // Both subscribers receive every String posted on the bus and react only to their own
        // value; any other string is ignored.
        if (event.equals("commit_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    /**
     * 签约成功刷新数据
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSignShopReFresh(String event) {
        if (event.equals("sign_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected SignedFShopContract.IShopSignedFPresenter setPresenter() {
        return new SignedFShopPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计总应用程序使用情况
        MobclickAgent.onEvent(mActivity, "0009");
    }

    @Override
    public void initData(SignedFShopContract.IShopSignedFPresenter presenter) {
        presenter.loadDataFromServer();
        // The adapter starts with no data; the first page reaches it through loadSuccess.
        mAdapter = new SignedShopAdapter(null);
        mFssListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Pulling asks the presenter to reload; reFreshSuccess or reFreshError then ends the
        // indicator through refreshComplete.
        mFssPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });

        mFssListView.setLoadMoreListener(this);
        mFssListView.setRetryListener(this);

        mAdapter.setOnButtonClickListener(new SignedShopAdapter.OnSubmitClickListener() {
            @Override
            public void OnClick(SignShopInfo.ListEntity listEntity) {
                // The row's shop name and id go to the commit form as the extras sign_shop_name
                // and sign_shop_id.
                Intent intent = new Intent(mContext, CommitShopInfoActivity.class);
                intent.putExtra("sign_shop_name", listEntity.shopname);
                intent.putExtra("sign_shop_id", listEntity.shopid);
                startActivity(intent);
            }
        });

        mAdapter.setButtonClickListener(new SignedShopAdapter.ButtonClickListener() {
            @Override
            public void OnClick(String meno) {
                // 先判断是否安装百度地图，否则尝试高德地图
                if (SystemUtil.isAvilible(mContext, "com.baidu.BaiduMap")) {
                    Intent intent = new Intent();
                    //将功能Scheme以URI的方式传入data
                    Uri uri = Uri.parse("baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(meno));
                    intent.setData(uri);
                    //启动该页面即可
                    mActivity.startActivity(intent);
                } else if (SystemUtil.isAvilible(mContext, "com.autonavi.minimap")) {  //存在地图用户
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("androidamap://viewMap?poiname="+ Uri.encode(meno)));
                    mActivity.startActivity(intent);
                }
            }
        });

        mAdapter.setProtocolClickListener(new SignedShopAdapter.ProtocolClickListener() {
            @Override
            public void OnClick(String shopid, String signid, View view) {
                // signid2 is read only in the permission callback, which follows a later tap
                // inside the popup, so storing it after showMore still names the file for this
                // row.
                showMore(shopid, signid, view);
                signid2 = signid;
            }
        });
    }

    private int mShowMorePopupWindowWidth;
    private int mShowMorePopupWindowHeight;

    /**
     * Builds a popup from layout_more and shows it beside the tapped view; its like view starts a
     * contract preview, or shows a toast when shopid or signid is empty.
     */
    private void showMore(final String shopid, final String signid, View view) {
        PopupWindow mMorePopupWindow = null;
        if (mMorePopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View content = layoutInflater.inflate(R.layout.layout_more, null, false);
            mMorePopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside the popup or the back key dismiss it.
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            mMorePopupWindow.setFocusable(true);
            // Measuring with 0, 0 (unspecified mode) yields the content's natural size before it
            // is shown; showMore uses that size to offset the popup.
            content.measure(0, 0);
            mShowMorePopupWindowWidth = content.getMeasuredWidth();
            mShowMorePopupWindowHeight = content.getMeasuredHeight();
            View parent = mMorePopupWindow.getContentView();
            TextView like = (TextView) parent.findViewById(R.id.like);
            TextView comment = (TextView) parent.findViewById(R.id.comment);
            final PopupWindow popupWindow = mMorePopupWindow;
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On an empty id the popup stays open and only the toast is shown; otherwise
                    // the request goes out and the popup closes.
                    if (StringUtil.isEmpty(shopid) || StringUtil.isEmpty(signid))
                        ToastUtil.toastS("此合同非电子合同");
                    else {
                        getPresenter().appPreviewContract(shopid, signid, "PDF");
                        popupWindow.dismiss();
                    }
                }
            });
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        if (mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        } else {
            // x moves the popup left by its own width; y lifts it by half of popup height plus
            // view height. Example: popup 200×120 and view 40 high give showAsDropDown(view, -200,
            // -80), so the popup's middle lines up with the view's middle.
            int heightMoreBtnView = view.getHeight();
            mMorePopupWindow.showAsDropDown(view,
                    -mShowMorePopupWindowWidth,
                    -(mShowMorePopupWindowHeight + heightMoreBtnView) / 2);

        }
    }

    //用信任所有主机名的验证
    public static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };
    private static final int KILOBYTE = 1024;
    private static final int NOTIFY_PERIOD = 150 * KILOBYTE;
    /* 存储区缓存空间 */
    private static final int BUFFER_LEN = 1 * KILOBYTE;

    /**
     * Downloads url into destinationPath on a new thread, then opens the file on the main thread.
     * A failed download deletes the file, so the missing-file message is shown instead.
     */
    private void previewPdf(final String url, final String destinationPath){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection urlConnection;
                    File file = new File(destinationPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so previewing the same signid
                    // again downloads it afresh.
                    FileOutputStream fileOutput = new FileOutputStream(file);
//         下载函数
                    URL url1 = new URL(url);
                    if (url1.getProtocol().toUpperCase().equals("HTTPS")) {
                        HttpsURLConnection https = (HttpsURLConnection) url1.openConnection();
                        urlConnection = https;
                    } else {
                        urlConnection = (HttpURLConnection) url1.openConnection();
                    }

                    int downloadedSize = 0;
                    int counter = 0;
// 为流文件设置一个缓存区
                    byte[] buffer = new byte[BUFFER_LEN];
// 读取网络文件流
                    InputStream inputStream = urlConnection.getInputStream();
                    InputStream in = new BufferedInputStream(inputStream);
                    // read returns -1 at end of stream, which ends the loop; each pass writes only
                    // the counter bytes actually read.
                    while ((counter = in.read(buffer)) > 0) {
// 写文件流
                        fileOutput.write(buffer, 0, counter);
// 累计已下载的字节数
                        downloadedSize += counter;
                    }
                    urlConnection.disconnect();

                    fileOutput.close();

                } catch (MalformedURLException mue) {
                    new File(destinationPath).delete();
                } catch (IOException ioe) {
                    LogUtil.i("=========" + ioe.getMessage());
                    new File(destinationPath).delete();
                }

                // This step follows the try, so it runs after a failed download as well and
                // reports the outcome on the handler's thread.
                if (uiThread != null) {
                    uiThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // A screen left during the download has nothing to show it on.
                            if (!isAdded()) {
                                return;
                            }
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            File file = new File(destinationPath);
                            if (file.exists()) {
                                if (Build.VERSION.SDK_INT >= 24) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    Uri contentUri = FileProvider.getUriForFile(mActivity, "com.newcrm.fileprovider", file);
                                    intent.setDataAndType(contentUri, "application/pdf");
                                    startActivity(intent);
                                }else {
                                    Uri path = Uri.fromFile(file);
                                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                    pdfIntent.setDataAndType(path, "application/pdf");
                                    pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(pdfIntent);
                                }
                            } else {
                                Toast.makeText(mActivity, "文件不存在或已被删除", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

            }
        });
        thread.start();
    }

    @Override
    public void loadSuccess(SignShopInfo signShopInfo) {
        updateList(signShopInfo);
    }

    @Override
    public void loadMoreSuccess(SignShopInfo signShopInfo) {
        // Appends the page instead of replacing; updateFoodView gets the new page here and null in
        // loadMoreError.
        mAdapter.loadMore(signShopInfo.list);
        mFssListView.updateFoodView(signShopInfo.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        mFssListView.updateFoodView(null);
    }

    /**
     * Stops the pull-to-refresh indicator after a refresh succeeds or fails.
     */
    public void refreshComplete() {
        mFssPtr.refreshComplete();
    }

    @Override
    public void reFreshSuccess(SignShopInfo signShopInfo) {
        updateList(signShopInfo);
        refreshComplete();
    }

    /**
     * Replaces the adapter's whole list; used for the first load and for refreshes.
     */
    private void updateList(SignShopInfo signShopInfo) {
        mAdapter.setDataAndRefresh(signShopInfo.list);
        mFssListView.updateFoodView(signShopInfo.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        refreshComplete();
    }

    @Override
    public void appPreviewContractSuccess(final String url) {
        // The dialog is created once and reused. previewPdf dismisses it when the download ends,
        // and a refused permission at once.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity).setTitle("正在加载...");
        }
        mLoadingDialog.show();
        // The same avatorpath is the folder created here and the prefix of the file name: a
        // signid2 of 42 yields avatorpath followed by 42.pdf.
        String avatorpath = DDApplication.getInstance().avatorpath;
        File fileDir = new File(avatorpath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        RxPermissions.getInstance(mActivity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The one Boolean covers both permissions together: true only when every
                        // requested permission is granted.
                        if (aBoolean) {
                            previewPdf(url, DDApplication.getInstance().avatorpath + signid2 + ".pdf");
                        } else {
                            mLoadingDialog.dismiss();
                            ToastUtil.toastS("权限被拒绝!");
                        }
                    }
                });
    }

    @Override
    public void appPreviewContractError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void onLoadMore(int currentState) {
        // The end-of-list trigger and the footer's retry both ask the presenter for the next page.
        getPresenter().loadMore();
    }

    @Override
    public void retry(int position) {
        getPresenter().loadMore();
    }
}
