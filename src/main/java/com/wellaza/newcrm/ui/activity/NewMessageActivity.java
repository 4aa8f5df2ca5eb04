/*
 * Screen for writing a message to one or more chosen contacts and handing it to the presenter for
 * sending. Tapping either receiver view opens AddUserActivity for a result. The returned map of
 * users is flattened into comma-joined id and name strings: the names are shown in the receiver
 * text view and the ids are kept for sending. Tapping send checks the content and receivers, asks
 * for confirmation in a reused dialog, then shows a loading dialog and passes the ids and trimmed
 * text to the presenter. The success and error callbacks close that loading dialog, and success
 * also posts a refresh event and finishes the screen.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.NewMessageContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.NewMessagePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SerializableMap;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewMessageActivity extends BaseActivity<NewMessageContract.INewMessagePresenter> implements NewMessageContract.INewMessageView {

    @InjectView(R.id.message_content)
    ContainsEmojiEditText mMessageContent;
    @InjectView(R.id.receiver)
    ImageView mReceiver;
    @InjectView(R.id.send_message)
    TextView mSendMessage;
    @InjectView(R.id.auto_receiver)
    TextView mAutoreceiver;

    private DefaultDialog mDefaultDialog;

    /**
     * Comma-joined user ids of the current receivers, rebuilt on each contact pick and read only
     * when sending is confirmed.
     */
    private StringBuffer sbId = new StringBuffer();
    /**
     * Comma-joined names in the same order as sbId; this is the text the receiver view shows.
     */
    private StringBuffer sbName = new StringBuffer();

    /**
     * Selected users in the map's iteration order; map is replaced by the picker's result on each
     * pick.
     */
    private List<TaskUser> list;
    private HashMap<String, TaskUser> map;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_message;
    }

    @Override
    protected NewMessageContract.INewMessagePresenter setPresenter() {
        return new NewMessagePresenter(this);
    }

    @Override
    protected void destroy() {
        // Both collections are created in initData, so this relies on initData having run first.
        list.clear();
        map.clear();
        super.destroy();
    }

    @Override
    protected void initData(NewMessageContract.INewMessagePresenter presenter) {
        list = new ArrayList<>();
        map = new HashMap<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "0004");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delete key calls delete but still falls through to the default handling in super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                delete();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void delete() {
    }

    @Override
    protected void initListener() {
        mAutoreceiver.setOnClickListener(this);
        mReceiver.setOnClickListener(this);
        mSendMessage.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.auto_receiver:
            case R.id.receiver:
                Intent intent = new Intent(this, AddUserActivity.class);
                intent.putExtra("paras", 2);
                // Request code 700 is the one matched in onActivityResult.
                startActivityForResult(intent, 700);//跳转到搜索联系人界面
                break;
            case R.id.send_message:
                commMessage();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 700) {
            switch (resultCode) {
                // Only result code 600 is handled; any other result leaves the current receivers
                // unchanged.
                case 600://搜索联系人界面
                    list.clear();
                    SerializableMap serializableHashMap = (SerializableMap) data.getExtras().get("map");
                    // The whole map is replaced, and since it is a HashMap the receiver order need
                    // not match the order of selection.
                    map = serializableHashMap.getMap();
                    for (Iterator<Map.Entry<String, TaskUser>> it = map.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry<String, TaskUser> entry_date = it.next();
                        TaskUser item = entry_date.getValue();
                        list.add(item);
                    }
                    // The buffers are emptied so that a new pick replaces the receivers instead of
                    // appending to them.
                    sbId.setLength(0);
                    sbName.setLength(0);
                    if (list != null && list.size() > 0) {
                        int position = 0;
                        for (TaskUser user : list) {
                            sbId.append(user.userid);
                            sbName.append(user.name);
                            position++;
                            // A separator goes only between entries: users with id 3 "A" and id 7
                            // "B" give "3,7" and "A,B", and a single user gives no comma.
                            if (position < list.size()) {
                                sbId.append(",");
                                sbName.append(",");
                            }
                        }
                    }
                    // An empty pick sets empty text, which commMessage then rejects as incomplete.
                    mAutoreceiver.setText(sbName);
                    break;
            }
        }
    }

    private void commMessage() {
        String str = getMessageContent();
        if (!StringUtil.isEmpty(str) && !StringUtil.isEmpty(mAutoreceiver.getText().toString())) {
            // The limit applies to the trimmed text, so 125 characters pass and 126 are refused.
            if (getMessageContent().length() > 125) {
                toast("消息字数不能超过125个字");
            } else {
                // The dialog is built once and reused, while its listener is set again on every
                // send.
                if (mDefaultDialog == null) {
                    mDefaultDialog = new DefaultDialog(this)
                            .setTitle("发送消息").setMessage("是否发送消息?")
                            .setWhetherStyle();
                }
                mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("发送中...");
                        // sbId and the content are read when the user confirms, not when the
                        // dialog was opened.
                        getPresenter().commitMessage(sbId.toString(), getMessageContent());
                    }
                });
                mDefaultDialog.show();
            }
        } else {
            toast("请填写完整信息");
        }
    }

    @Override
    public String getMessageContent() {
        // Trimming makes content that is only whitespace count as empty in commMessage.
        return mMessageContent.getText().toString().trim();
    }

    public String getUsers() {
        return "";
    }

    @Override
    public void commitMessageSuccess() {
        hideLoadingDialog();
        toast("发送成功！");
        // Posts the message_refresh event before finishing.
        EventHelper.post("message_refresh");
        finish();
    }

    @Override
    public void commitMessageError(ApiHttpException e) {
        hideLoadingDialog();
        // On error the screen stays open with the text kept, so the user can send again.
        toast(e.getMessage());
    }
}
