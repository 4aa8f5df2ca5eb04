/*
 * Shows a centered, full-width dialog for picking a start date and an end date. Tapping either
 * date field opens a system date picker. Its callback writes the chosen date into that field and
 * into a start or end time string on the shared application instance. Both buttons dismiss the
 * dialog, which unbinds its views, and then call the optional ButtonClickListener. Outside touches
 * and the back key do not close it.
 */
package com.wellaza.newcrm.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.config.DDApplication;

import java.util.Calendar;

public class DateDialog extends Dialog implements View.OnClickListener{

    @InjectView(R.id.ddf_title)
    TextView mDdfTitle;
    @InjectView(R.id.start_date)
    TextView mStartDate;
    @InjectView(R.id.end_date)
    TextView mEndDate;
    @InjectView(R.id.ddf_left)
    TextView mDdfLeft;
    @InjectView(R.id.ddf_right)
    TextView mDdfRight;
    private ButtonClickListener mClickListener;

    private Context context;
    private PriorityListener listener;

    /**
     * init has to run before initListener, because the button listeners are set on fields that
     * exist only after binding.
     */
    public DateDialog(Context context) {
        super(context, R.style.defaultDialog);
        this.context = context;
        init();
        initListener();
    }

    protected void init() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_date);
        // Binding has to follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(false);
        mStartDate.setOnClickListener(this);
        mEndDate.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back key is ignored; the dialog closes only through its buttons.
    }

    public DateDialog setTitle(String title) {
        mDdfTitle.setText(title);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // From here on every bound view field is null, so setters such as setTitle fail if they
        // are called on a dismissed dialog.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_date:
                showDatePickDlg(mStartDate);
                // isStart is read only when the picker's callback fires after the user picks a
                // date, so setting it after the picker is shown still takes effect.
                isStart = true;
                break;
            case R.id.end_date:
                isStart = false;
                showDatePickDlg(mEndDate);
                break;
        }
    }

    // Tells the date picker callback which field it fills.
    private boolean isStart;

    protected void showDatePickDlg(TextView v) {
        // The picker opens on today's date, read from this calendar, and the callback reuses the
        // same instance to format the choice.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based like Calendar, and MM prints it one-based:
                        // picking 5 March gives monthOfYear 2 and a month of 03 in the text.
                        c.set(year, monthOfYear, dayOfMonth);
                        if (isStart) {
                            mStartDate.setText(DateFormat.format("yyy-MM-dd",
                                    c));
                            // The same formatted text is also stored as a string on the shared
                            // application instance.
                            DDApplication.getInstance().STARTTIME= DateFormat.format("yyy-MM-dd",
                                    c)+"";
                        }else {
                            mEndDate.setText(DateFormat.format("yyy-MM-dd",
                                    c));
                            DDApplication.getInstance().ENDTIME= DateFormat.format("yyy-MM-dd",
                                    c)+"";
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public DateDialog setButtonClickListener(ButtonClickListener l) {
        mClickListener = l;
        return this;
    }

    protected void initListener() {
        // The dialog is dismissed before the callback runs, so the callback cannot touch this
        // dialog's views.
        mDdfLeft.setOnClickListener(v -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.leftClick();
            }
        });
        mDdfRight.setOnClickListener(v -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.rightClick();
            }
        });
    }

    public interface PriorityListener {
        void refreshPriorityUI(String name);
    }

    /**
     * Only rightClick has to be implemented; leftClick does nothing unless overridden.
     */
    public static abstract class ButtonClickListener {

        public void leftClick() {
        }

        public abstract void rightClick();
    }

}
