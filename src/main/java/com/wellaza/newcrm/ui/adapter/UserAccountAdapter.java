/*
 * Binds each UserAccount to an item_user_account row, showing the name, a combined team-and-role
 * line, and the head image loaded from headurl through ImageLoadUtil.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.UserAccount;
import com.wellaza.newcrm.ui.holder.UserAccountHolder;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.StringUtil;

import java.util.List;

public class UserAccountAdapter extends DDBaseAdapter<UserAccount, UserAccountHolder> {

    public UserAccountAdapter(List<UserAccount> data) {
        super(data);
    }

    @Override
    public UserAccountHolder getHolder() {
        return new UserAccountHolder(R.layout.item_user_account);
    }

    @Override
    protected void dataBindView(UserAccountHolder mHolder, UserAccount mData, int position) {
        mHolder.mUsername.setText(mData.name);
        // Accounts with dept 1 always show 运维 as the role, and any other dept value takes its
        // label from UserAccount.getRoleType(roletype). In both branches an empty bcname is
        // replaced by 自由人员 before the padding spaces.
        if (mData.dept == 1) {
            if (StringUtil.isEmpty(mData.bcname)) {
                mHolder.mUserteam.setText("自由人员          运维");

            } else {
                mHolder.mUserteam.setText(mData.bcname + "          " + "运维");
            }
        }

        else {
            if (StringUtil.isEmpty(mData.bcname)) {
                mHolder.mUserteam.setText("自由人员          " + UserAccount.getRoleType(mData.roletype));
            } else {
                mHolder.mUserteam.setText(mData.bcname + "          " + UserAccount.getRoleType(mData.roletype));
            }
        }
        // R.drawable.tou_xiang is handed to the loader along with the URL and the target view.
        ImageLoadUtil.builder().loadNetImage(mData.headurl, mHolder.mUserPicture, R.drawable.tou_xiang);
    }
}
