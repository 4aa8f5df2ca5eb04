/*
 * Screen that shows one online order's shop and bank account details in the commit-shopinfo
 * layout. The order arrives as a serializable Intent extra and is kept in orderDetail. initData
 * copies its fields into the bound text views and edit fields. initListener then registers the
 * activity as click listener on the commit button, the four selector rows and the three image
 * views. The presenter is a OneOrderDetailedPresenter built with this activity as its view.
 */
package com.wellaza.newcrm.ui.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.ui.contract.OneOrderdetailContract;
import com.wellaza.newcrm.ui.presenter.OneOrderDetailedPresenter;
import com.wellaza.newcrm.widget.TitleBarView;

public class OneDetailedActivity extends BaseActivity<OneOrderdetailContract.IOneOrderdetailPresenter>
		implements OneOrderdetailContract.IOneOrderdetailView {

	@InjectView(R.id.cs_title)
	TitleBarView mCsTitle;
	@InjectView(R.id.cs_odds_tv)
	TextView mCsOddsTv;
	@InjectView(R.id.cs_odds)
	LinearLayout mCsOdds;
	@InjectView(R.id.cs_bank_name)
	TextView mCsBankName;
	@InjectView(R.id.cs_bank_branch_name)
	EditText mCsBankBranchName;
	@InjectView(R.id.cs_name)
	EditText mCsName;
	@InjectView(R.id.cs_bank_number)
	EditText mCsBankNumber;
	@InjectView(R.id.cs_commit)
	TextView mCsCommit;
	@InjectView(R.id.acs_pro_tv)
	TextView mAcsProTv;
	@InjectView(R.id.acs_pro)
	LinearLayout mAcsPro;
	@InjectView(R.id.acs_city_tv)
	TextView mAcsCityTv;
	@InjectView(R.id.acs_city)
	LinearLayout mAcsCity;
	@InjectView(R.id.acs_bank_code_tv)
	TextView mAcsBankCodeTv;
	@InjectView(R.id.acs_bank_code)
	LinearLayout mAcsBankCode;
	@InjectView(R.id.acs_type_tv)
	TextView mAcsTypeTv;
	@InjectView(R.id.acs_type)
	LinearLayout mAcsType;
	@InjectView(R.id.i_image)
	ImageView mIImage;
	@InjectView(R.id.a_image)
	ImageView mAImage;
	@InjectView(R.id.r_image)
	ImageView mRImage;

	/**
	 * Order passed in by the launching Intent; set in initData and kept for the life of the
	 * screen.
	 */
	private OnLineOrder.ListEntity orderDetail;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_commit_shopinfo;
	}

	@Override
	protected OneOrderdetailContract.IOneOrderdetailPresenter setPresenter() {
		return new OneOrderDetailedPresenter(this);
	}

	@Override
	protected void initData(OneOrderdetailContract.IOneOrderdetailPresenter presenter) {
		// Precondition: the launching Intent carries an OnLineOrder.ListEntity under
		// "orderdetail", because every line below reads from it. The bound views are used directly
		// here, so binding has to have happened before this runs.
		orderDetail = (OnLineOrder.ListEntity) getIntent().getSerializableExtra(
				"orderdetail");
		mCsTitle.setTitle(orderDetail.shopname);
		mAcsProTv.setText(orderDetail.province);
		mAcsCityTv.setText(orderDetail.city);
		mAcsBankCodeTv.setText(orderDetail.bankcode);
		mCsBankName.setText(orderDetail.bank);
		mCsBankBranchName.setText(orderDetail.bankbranch);
		mAcsTypeTv.setText(orderDetail.banktype);
		mCsName.setText(orderDetail.bossname);
		mCsBankNumber.setText(orderDetail.accountno);
	}

	@Override
	protected void initListener() {
		// Each registration passes the activity itself, so all eight views report their clicks to
		// the same handler on this activity.
		mCsCommit.setOnClickListener(this);
		mAcsPro.setOnClickListener(this);
		mAcsCity.setOnClickListener(this);
		mAcsBankCode.setOnClickListener(this);
		mAcsType.setOnClickListener(this);
		mIImage.setOnClickListener(this);
		mAImage.setOnClickListener(this);
		mRImage.setOnClickListener(this);
	}

}
