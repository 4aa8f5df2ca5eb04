/*
 * Chooses an activity's discount type: immediate reduction (type 0) or random rules (type 1) with
 * rows of min, max and odds. The rule list is not owned here: initData picks one of four static
 * lists on other activities by the "edit" extra. Text watchers write each edit straight into that
 * list, so the caller sees the changes without receiving them back. Saving checks the random
 * rules, asks for confirmation, and returns only the type with result code 100. On destroy, empty
 * rows are removed from the shared list.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.FavorableType;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.ItemFavorableView;

import java.util.ArrayList;
import java.util.ListIterator;

public class FavorableTypeActivity extends BaseActivity implements AdapterView.OnItemLongClickListener {


    @InjectView(R.id.aft_listView)
    ListView mAftListView;
    @InjectView(R.id.aft_add_odds)
    TextView mAftAddOdds;
    @InjectView(R.id.aft_l_im)
    LinearLayout mAftLIm;
    @InjectView(R.id.aft_l_odds)
    LinearLayout mAftLOdds;
    @InjectView(R.id.aft_btn_save)
    TextView mAftBtnSave;
    @InjectView(R.id.aft_iv_im)
    ImageView mAftIvIm;
    @InjectView(R.id.aft_iv_odds)
    ImageView mAftIvOdds;

    /**
     * Built on the first long click; its listener is replaced each time, so the captured position
     * is always the latest one.
     */
    private DefaultDialog mDialog;
    /**
     * 0 or 1; set from the "ftType" extra, then changed by the option rows or by adding a row.
     */
    private int type;
    /**
     * Points to the caller's static list itself, and stays null unless "edit" is "1" to "4".
     */
    private ArrayList<FavorableType> mOddsList;
    private DefaultDialog mSaveDialogalog;


    /**
     * Reads mOddsList directly; getItem and getItemId return placeholders, so rows are addressed
     * by position only.
     */
    private BaseAdapter mBaseAdapter = new BaseAdapter() {

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            return mOddsList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is built on each call and convertView is ignored, so a watcher from
            // one row can never write into another row's object.
            ItemFavorableView mItemFavorableView = new ItemFavorableView(parent.getContext());
            final FavorableType favorableType = mOddsList.get(position);
            mItemFavorableView.setMin(favorableType.min);
            mItemFavorableView.setMax(favorableType.max);
            mItemFavorableView.setOdds(favorableType.odds);

            mItemFavorableView.mIfvEtMin
                    .addTextChangedListener(new MyTextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                            // Each keystroke stores the full text in the shared element, so no
                            // separate collect step is needed before saving.
                            favorableType.min = s.toString();
                        }
                    });
            mItemFavorableView.mIfvEtMax
                    .addTextChangedListener(new MyTextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                            favorableType.max = s.toString();
                        }
                    });
            mItemFavorableView.mIfvEtOdds
                    .addTextChangedListener(new MyTextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                            favorableType.odds = s.toString();
                        }
                    });
            return mItemFavorableView;
        }
    };


    /**
     * Base for the watchers above, which only need onTextChanged.
     */
    abstract class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_favorable_type;
    }

    @Override
    protected IPresenter setPresenter() {
        // No presenter is used; all data lives in the shared list.
        return null;
    }

    @Override
    protected void initData(IPresenter iPresenter) {
        String edit = getIntent().getStringExtra("edit");
        // "1" uses EditActivityActivity.oddsList1, "2" NewActivityActivity.oddsList, "3"
        // NewBatchActivityActivity.oddsListBatch, "4" EditBatchActivityActivity.oddsListBatchE;
        // "ftType" defaults to 0.
        if ("1".equals(edit)) {
            type = getIntent().getIntExtra("ftType", 0);
            updateType();
            mOddsList = EditActivityActivity.oddsList1;
            mAftListView.setAdapter(mBaseAdapter);

        } else if ("2".equals(edit)) {
            type = getIntent().getIntExtra("ftType", 0);
            updateType();
            mOddsList = NewActivityActivity.oddsList;
            mAftListView.setAdapter(mBaseAdapter);
        } else if ("3".equals(edit)) {
            type = getIntent().getIntExtra("ftType", 0);
            updateType();
            mOddsList = NewBatchActivityActivity.oddsListBatch;
            mAftListView.setAdapter(mBaseAdapter);
        } else if ("4".equals(edit)) {
            type = getIntent().getIntExtra("ftType", 0);
            updateType();
            mOddsList = EditBatchActivityActivity.oddsListBatchE;
            mAftListView.setAdapter(mBaseAdapter);
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        if (mDialog == null) {
            mDialog = new DefaultDialog(this).setTitle("删除").setMessage("是否删除该随机规则");
        }
        mDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // Removes by the long-clicked position, then redraws; e.g. with rows 0 to 2,
                // confirming on row 1 leaves the old rows 0 and 2.
                mOddsList.remove(position);
                mBaseAdapter.notifyDataSetChanged();
            }
        });
        mDialog.show();
        // Returning true consumes the long click.
        return true;
    }

    @Override
    protected void initListener() {
        mAftAddOdds.setOnClickListener(this);
        mAftBtnSave.setOnClickListener(this);
        mAftLIm.setOnClickListener(this);
        mAftLOdds.setOnClickListener(this);
        mAftListView.setOnItemLongClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        switch (view.getId()) {
            case R.id.aft_l_im:
                type = 0;
                updateType();
                break;
            case R.id.aft_l_odds:
                type = 1;
                updateType();
                break;
            case R.id.aft_add_odds:
                // Adding a row also switches to random type; with 3 rows, the new empty row lands
                // at index 3 and the list scrolls to it.
                type = 1;
                updateType();
                mOddsList.add(new FavorableType());
                mBaseAdapter.notifyDataSetChanged();
                mAftListView.smoothScrollToPosition(mOddsList.size() - 1);
                break;

            case R.id.aft_btn_save:
                save();
                break;
        }
    }

    private void save() {
        // Only random type is validated, and checks run in order with the first failure's message
        // shown; immediate type saves whatever the list holds.
        if (type ==1) {
            if (isEmpty()) {
                ToastUtil.toastL("请把信息填写完整，也可以删除条目");
                return;
            } else if (isMaxMin()) {
                ToastUtil.toastL("最大不能小于最小");
                return;
            } else if (isOdds()) {
                ToastUtil.toastL("比率不能大于100");
                return;
            } else if (isExistZero()) {
                ToastUtil.toastL("最大、最小、比率都不能为0");
                return;
            }
        }

        // A new dialog is built on every save, and its message names the chosen type.
        mSaveDialogalog = new DefaultDialog(this).setTitle("保存类型").setMessage("您选择的类型是 '" + (type == 0 ? "立减" : "随机") + "'");
        mSaveDialogalog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                Intent intent = new Intent();
                intent.putExtra("ftType", type);
                // Only ftType travels back; the rules already sit in the caller's static list.
                setResult(100, intent);
                finish();
            }
        });
        mSaveDialogalog.show();
    }

    // An empty rule list also counts as incomplete
    private boolean isEmpty() {
        if (mOddsList.size() > 0) {
            for (FavorableType type : mOddsList) {
                // A single incomplete row makes the whole list count as incomplete.
                if (type.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private boolean isMaxMin() {
        // True as soon as any row's isMaxMin reports true, which save shows as max smaller than
        // min.
        for (FavorableType type : mOddsList) {
            if (type.isMaxMin()) {
                return true;
            }
        }
        return false;
    }

    private boolean isExistZero() {
        for (FavorableType type : mOddsList) {
            // Any row whose isExitZero is true blocks saving.
            if (type.isExitZero()) {
                return true;
            }
        }
        return false;
    }

    private boolean isOdds() {
        for (FavorableType type : mOddsList) {
            // Any row whose isOdds is true blocks saving with the over-100 odds message.
            if (type.isOdds()) {
                return true;
            }
        }
        return false;
    }

    public void updateType() {
        // Shows the check icon of the selected option; values other than 0 and 1 leave both icons
        // as they were.
        if (type == 0) {
            mAftIvIm.setVisibility(View.VISIBLE);
            mAftIvOdds.setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            mAftIvIm.setVisibility(View.INVISIBLE);
            mAftIvOdds.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void destroy() {
        super.destroy();
        // 移除空项
        removeEmpty();
    }

    /**
     * ListIterator.remove deletes rows during the loop without a ConcurrentModificationException;
     * the cleanup runs whether or not the user saved.
     */
    private void removeEmpty() {
        for (ListIterator<FavorableType> it = mOddsList.listIterator(); it.hasNext(); ) {
            FavorableType favorableType = it.next();
            if (favorableType.isEmpty()) {
                it.remove();
            }
        }
    }
}
