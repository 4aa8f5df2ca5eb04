/*
 * Drives the work tab: a grid of entries that each open a screen, plus badges for new tasks,
 * unread messages and pending account-opening records. BaseFragment hooks supply the layout and a
 * WorkPresenter bound to this view; initView decides from the stored User which entries are
 * visible, initListener makes the fragment the click listener, and initData asks the presenter for
 * four results that come back through the Success and Error callbacks. Those callbacks and a bus
 * refresh event change visibility on top of what initView set, so the final screen depends on both
 * the user fields and the presenter's answers.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.SynchronizeInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.activity.ActiviyManagerActivity;
import com.wellaza.newcrm.ui.activity.BatchActivityManagerActivity;
import com.wellaza.newcrm.ui.activity.CheckClockActivity;
import com.wellaza.newcrm.ui.activity.DevelopmentManagerActivity;
import com.wellaza.newcrm.ui.activity.DeviceManagerActivity;
import com.wellaza.newcrm.ui.activity.DrawOrderActivity;
import com.wellaza.newcrm.ui.activity.MessageActivity;
import com.wellaza.newcrm.ui.activity.OnLineOrderActivity;
import com.wellaza.newcrm.ui.activity.RemittanceInfoActivity;
import com.wellaza.newcrm.ui.activity.ShopLocationActivity;
import com.wellaza.newcrm.ui.activity.ShopSignedActivity;
import com.wellaza.newcrm.ui.activity.TaskManagerActivity;
import com.wellaza.newcrm.ui.activity.VisitRecordActivity;
import com.wellaza.newcrm.ui.activity.WorkBankApproalActivity;
import com.wellaza.newcrm.ui.activity.WorkOrderStatusActivity;
import com.wellaza.newcrm.ui.contract.WorkContract;
import com.wellaza.newcrm.ui.presenter.WorkPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 【工作模块】
 */
public class WorkFragment extends BaseFragment<WorkContract.IWorkPresenter> implements WorkContract.IWorkView {
    /**
     * Package-private so WorkFragment$$ViewInjector can assign them; each annotation's id is the
     * one that class looks up for the same field.
     */
    @InjectView(R.id.work_shop_signed)
    TextView     mWorkShopSigned;
    @InjectView(R.id.work_onLine_order)
    TextView     mWorkOnLineOrder;
    @InjectView(R.id.work_info)
    TextView     mWorkInfo;
    @InjectView(R.id.work_punch)
    TextView     mWorkPunch;
    @InjectView(R.id.work_visit_record)
    TextView     mWorkVisitRecord;
    @InjectView(R.id.work_remittance_info)
    TextView     mWorkRemittanceInfo;
    @InjectView(R.id.work_activity_manager)
    TextView     mWorkActivityManager;
    @InjectView(R.id.work_task_manager)
    TextView     mWorkTaskManager;
    /**
     * Plain Views toggled opposite to a neighbouring entry: mWorkTempView4 is shown exactly when
     * mBatchactivityManager is hidden, and initView sets mWorkTempView5 visible whenever it hides
     * mWorkDeviceManager.
     */
    @InjectView(R.id.work_temp_view)
    View         mWorkTempView;
    @InjectView(R.id.work_temp_view2)
    View         mWorkTempView2;
    @InjectView(R.id.work_temp_view3)
    View         mWorkTempView3;
    @InjectView(R.id.new_news_image)
    ImageView    mNewNewsImage;
    @InjectView(R.id.new_newsnum_image)
    ImageView    mNewNewsNumImage;
    @InjectView(R.id.batch_activity_manager)
    TextView     mBatchactivityManager;
    @InjectView(R.id.work_temp_view4)
    View         mWorkTempView4;
    @InjectView(R.id.work_device_manager)
    TextView     mWorkDeviceManager;
    @InjectView(R.id.work_code_manager)
    TextView     mWorkCodeManager;
    @InjectView(R.id.work_shop_location)
    TextView     mWorkShopLocation;
    @InjectView(R.id.work_draw_order)
    TextView     mWorkDrawOrder;
    @InjectView(R.id.work_temp_view5)
    View         mWorkTempView5;
    @InjectView(R.id.work_temp_view6)
    View         mWorkTempView6;
    @InjectView(R.id.work_temp_view8)
    View         mWorkTempView8;
    /**
     * Whole rows hidden together for dept 2 users in initView; mNumTwo is bound but never toggled
     * in this class.
     */
    @InjectView(R.id.num_one)
    LinearLayout mNumOne;
    @InjectView(R.id.num_two)
    LinearLayout mNumTwo;
    @InjectView(R.id.num_three)
    LinearLayout mNumThree;
    @InjectView(R.id.num_five)
    LinearLayout mNumFive;
    @InjectView(R.id.work_order_status)
    TextView mWorkOrderStatus;

    @InjectView(R.id.work_bank_approal)
    TextView mWorkBankApproal;

    @InjectView(R.id.work_bank_approal_Rl)
    RelativeLayout mWorkBankApproalRl;

    @InjectView(R.id.work_temp_view9)
    View mWorkTempView9;

    /**
     * Shows the number of records from queryBankInfoStatusSuccess and is hidden when that number
     * is zero.
     */
    @InjectView(R.id.pro_num)
    TextView mProNum;

    /**
     * 设置fragment_布局文件
     *
     * @return
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_work;
    }

    /**
     * 初始化操作
     */
    @Override
    protected void init() {
        super.init();
        // Pairs with the unregister in destroy; between the two calls EventVisitReFresh can
        // receive posted String events.
        EventHelper.register(this);
    }

    /**
     * 销毁
     */
    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    /**
     * 设置Presenter
     *
     * @return
     */
    @Override
    protected WorkContract.IWorkPresenter setPresenter() {
        // The presenter gets this fragment as its IWorkView, which is how it reaches the Success
        // and Error callbacks below.
        return new WorkPresenter(this);
    }

    /**
     * 刷新【工作】tab
     *
     * @param refresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String refresh) {
        // Only the exact text task_refresh triggers a reload; any other String posted on the bus
        // is ignored.
        if (refresh.equals("task_refresh")) {
            getPresenter().getNewTask();//刷新是否有新任务
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Records an analytics event with id 0002 through the Umeng agent each time the fragment
        // resumes, not just on first display.
        MobclickAgent.onEvent(mActivity, "0002");
    }
    /**
     * 初始化数据
     *
     * @param presenter
     */
    @Override
    public void initData(WorkContract.IWorkPresenter presenter) {
        // Each request answers through the matching Success and Error methods below, which only
        // change visibility or text of the views bound above.
        presenter.getNewTask();//有新任务？ 是否有新消息？
        presenter.getNewNum();
        presenter.queryWhileList();//查询是否能操作同步引流
        presenter.queryBankInfoStatus("0");
    }

    /**
     * 初始化view 各种默认隐藏,显示
     *
     * @param rootView
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Visibility is decided in layers and later checks overwrite earlier ones, so the last
        // write wins. Trace for dept 2, roletype 2, position 0, str1 "0": the first block hides
        // the num rows, device manager, shop location and visit record; the market check is
        // skipped; remittance is hidden and mWorkTempView shown; batch upload is hidden with
        // mWorkTempView4 shown; device manager stays hidden with mWorkTempView5 shown; the last
        // block hides bank approval.
        User user = User.getUserInfo();
        if (user.dept == 2) {
            mNumOne.setVisibility(View.GONE);//打卡
            mNumThree.setVisibility(View.GONE);//活动管理
            mNumFive.setVisibility(View.GONE);//任务管理

            mWorkDeviceManager.setVisibility(View.GONE);//设备管理
            mWorkShopLocation.setVisibility(View.GONE);//门店定位查询
            mWorkTempView5.setVisibility(View.VISIBLE);
            mWorkTempView6.setVisibility(View.VISIBLE);
            mWorkVisitRecord.setVisibility(View.GONE);//拜访记录
            mWorkTempView9.setVisibility(View.VISIBLE);

        } else {
            mNumOne.setVisibility(View.VISIBLE);//打卡
            mNumThree.setVisibility(View.VISIBLE);//活动管理
            mNumFive.setVisibility(View.VISIBLE);//任务管理
            mWorkDeviceManager.setVisibility(View.VISIBLE);//设备管理
            mWorkShopLocation.setVisibility(View.VISIBLE);//门店定位查询
            mWorkTempView5.setVisibility(View.GONE);
            mWorkTempView6.setVisibility(View.GONE);
            mWorkVisitRecord.setVisibility(View.VISIBLE);//拜访记录
            mWorkTempView9.setVisibility(View.GONE);
        }
/******************************以下权限控制******************************/
        if (User.getDept() == 1) {//如果是市场 部分选项不显示
            mWorkShopSigned.setVisibility(View.GONE);//门店签约
            mWorkRemittanceInfo.setVisibility(View.GONE);//汇款信息
            mWorkActivityManager.setVisibility(View.GONE);//活动管理
            mWorkShopLocation.setVisibility(View.GONE);//门店定位
            mWorkTempView6.setVisibility(View.VISIBLE);
            mWorkTempView.setVisibility(View.VISIBLE);
            mWorkTempView2.setVisibility(View.VISIBLE);
            mWorkTempView3.setVisibility(View.VISIBLE);
        }

        if (User.getRoletype() == 1) {//如果不是部长以上角色 汇款信息不显示
            mWorkRemittanceInfo.setVisibility(View.VISIBLE);
        } else {
            mWorkRemittanceInfo.setVisibility(View.GONE);
            mWorkTempView.setVisibility(View.VISIBLE);
        }

        // Either roletype 1 or position 1 is enough; mWorkTempView4 always takes the opposite
        // state of the batch entry.
        if (User.getRoletype() == 1 || User.getPosition() == 1) {
            mBatchactivityManager.setVisibility(View.VISIBLE);//批量上传活动
            mWorkTempView4.setVisibility(View.GONE);
        } else {
            mBatchactivityManager.setVisibility(View.GONE);
            mWorkTempView4.setVisibility(View.VISIBLE);
        }

        // Can undo the first block: a dept 2 user whose str1 is "1" gets the device manager entry
        // back although it was hidden above.
        if (user.dept == 1 || user.str1.equals("1")) {//显示设备管理  否则隐藏
            mWorkDeviceManager.setVisibility(View.VISIBLE);
        } else {
            mWorkDeviceManager.setVisibility(View.GONE);
            mWorkTempView5.setVisibility(View.VISIBLE);
        }

        //开户审核
        mWorkBankApproalRl.setVisibility(View.GONE);
        // Runs last and unconditionally, so whatever the role check set, remittance info and bank
        // approval end hidden here; only queryWhileListSuccess makes them visible again.
        mWorkRemittanceInfo.setVisibility(View.GONE);
        mWorkTempView.setVisibility(View.VISIBLE);
        mWorkTempView8.setVisibility(View.VISIBLE);
    }

    /**
     * 设置事件监听
     */
    @Override
    protected void initListener() {
        // The fragment itself is the listener for every entry and clicks are handled by id in
        // processClick; an entry hidden by initView cannot be tapped, so visibility is what limits
        // access to most screens.
        mWorkShopSigned.setOnClickListener(this);
        mWorkOnLineOrder.setOnClickListener(this);
        mWorkInfo.setOnClickListener(this);
        mWorkPunch.setOnClickListener(this);
        mWorkVisitRecord.setOnClickListener(this);
        mWorkActivityManager.setOnClickListener(this);
        mWorkShopSigned.setOnClickListener(this);
        mWorkRemittanceInfo.setOnClickListener(this);
        mWorkTaskManager.setOnClickListener(this);
        mBatchactivityManager.setOnClickListener(this);
        mWorkDeviceManager.setOnClickListener(this);
        mWorkCodeManager.setOnClickListener(this);
        mWorkShopLocation.setOnClickListener(this);
        mWorkDrawOrder.setOnClickListener(this);
        mWorkOrderStatus.setOnClickListener(this);
        mWorkBankApproal.setOnClickListener(this);
    }


    /**
     * 处理Click事件
     *
     * @param v
     */
    @Override
    protected void processClick(View v) {
        // When ClickUtil.hasExecute() reports false the tap is dropped before super.processClick
        // or any navigation runs.
        if (!ClickUtil.hasExecute()) return;//防抖
        super.processClick(v);
        switch (v.getId()) {
            //【信息】
            case R.id.work_info:
                startActivity(MessageActivity.class);
                break;
            //【打卡】
            case R.id.work_punch:
                startActivity(CheckClockActivity.class);
                break;
            //【拜访记录】
            case R.id.work_visit_record:
                startActivity(VisitRecordActivity.class);
                break;
            //【门店签约】
            case R.id.work_shop_signed:
                // Dept 0 and 1 open the signing screen; any other value, for example dept 2 whose
                // initView does not hide this entry, only gets a toast.
                if (User.getDept() == 1||User.getDept()==0)//自主 市场都能进
                    startActivity(ShopSignedActivity.class);
                else
                    ToastUtil.toastS("您不属于任何组！");
                break;
            //【线上订单】
            case R.id.work_onLine_order:
                // Same dept gate as shop signing: a dept 2 user gets the toast instead of the
                // online order screen.
                if (User.getDept() == 1||User.getDept()==0)//自主 市场都能进
                    startActivity(OnLineOrderActivity.class);
                else
                    ToastUtil.toastS("您不属于任何组！");
                break;
            //【汇款信息】
            case R.id.work_remittance_info:
                startActivity(RemittanceInfoActivity.class);
                break;
            //【开发管理】
            case R.id.work_code_manager:
                startActivity(DevelopmentManagerActivity.class);
                break;
            //【门店定位查询】
            case R.id.work_shop_location:
                startActivity(ShopLocationActivity.class);
                break;
            //【设备管理】
            case R.id.work_device_manager:
                startActivity(DeviceManagerActivity.class);
                break;
            //【活动管理】
            case R.id.work_activity_manager:
                startActivity(ActiviyManagerActivity.class);
                break;
            //【任务管理】
            case R.id.work_task_manager:
                startActivity(TaskManagerActivity.class);
                break;
            //【批量活动管理】
            case R.id.batch_activity_manager:
                startActivity(BatchActivityManagerActivity.class);
                break;
            //【订单管理】
            case R.id.work_draw_order:
                startActivity(DrawOrderActivity.class);
                break;
            // 【订单状态】
            case R.id.work_order_status:
                startActivity(WorkOrderStatusActivity.class);
                break;
            //【开户审核】
            case R.id.work_bank_approal:
                startActivity(WorkBankApproalActivity.class);
                break;
        }

    }

    /**
     * 有新任务
     *
     * @param bean
     */
    @Override
    public void getNewTaskSuccess(boolean bean) {
        // True shows the new-task badge and false hides it, so a reload triggered by
        // EventVisitReFresh can also clear it.
        if (bean) {
            mNewNewsImage.setVisibility(View.VISIBLE);
        } else {
            mNewNewsImage.setVisibility(View.GONE);
        }
    }

    /**
     * 有新任务 加载失败
     *
     * @param error
     */
    @Override
    public void getNewTaskError(ApiHttpException error) {

    }

    /**
     * 有未读消息？
     *
     * @param bean
     */
    @Override
    public void getNewNumSuccess(boolean bean) {
        // Same mapping for the unread-message badge; in this class only initData requests it,
        // unlike the task badge which EventVisitReFresh also reloads.
        if (bean) {
            mNewNewsNumImage.setVisibility(View.VISIBLE);
        } else {
            mNewNewsNumImage.setVisibility(View.GONE);
        }
    }
    /**
     * 有未读消息 加载失败
     * @param error
     */
    @Override
    public void getNewNumError(ApiHttpException error) {

    }

    /**
     * 查看是否有访问同步，引流权限根据userid数组查找匹配
     *
     * @param userIdstrings
     */
    @Override
    public void queryWhileListSuccess(List<String> userIdstrings) {
        // Grants access when any entry equals the stored user's userid; a null or empty list
        // leaves orderAccess false.
        User user = User.getUserInfo();

        boolean orderAccess = false;
        if (userIdstrings != null && userIdstrings.size() > 0) {
            for (String userid : userIdstrings) {
                if (user.userid.equals(userid))
                    orderAccess = true;
            }
        }
        // Only reveals: without a match nothing is re-hidden, so the hidden state initView set for
        // bank approval and remittance info stays. With a match those two appear and mWorkTempView
        // and mWorkTempView8 are hidden in their place.
        if (orderAccess) {
            mWorkBankApproalRl.setVisibility(View.VISIBLE);
            mWorkRemittanceInfo.setVisibility(View.VISIBLE);
            mWorkTempView.setVisibility(View.GONE);
            mWorkTempView8.setVisibility(View.GONE);
        }

    }

    /**
     * A failed whitelist query changes nothing, so bank approval and remittance info stay hidden
     * as initView left them.
     */
    @Override
    public void queryWhileListError(ApiHttpException error) {
        //查询白名单失败
    }

    /**
     * 查询开户进度
     *
     * @param synchronizeInfo
     */
    @Override
    public void queryBankInfoStatusSuccess(SynchronizeInfo synchronizeInfo) {
        // Example: three records show the counter with 3, an empty list hides it.
        if (synchronizeInfo.list.size() == 0) {
            mProNum.setVisibility(View.GONE);
        } else {
            mProNum.setVisibility(View.VISIBLE);
            // The size is turned into a String so the CharSequence overload of setText is used;
            // passing the int would be read as a string resource id.
            mProNum.setText(synchronizeInfo.list.size() + "");
        }
    }

    /**
     * On failure mProNum keeps whatever visibility and text it already had.
     */
    @Override
    public void queryBankInfoStatusError(ApiHttpException error) {
        //查询开户进度失败
    }
}
