/*
 * Lists AccountType entries in item_select_info rows, reusing ProvinceHolder, with each row
 * showing only the type's name and no click handling.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.AccountType;
import com.wellaza.newcrm.ui.holder.ProvinceHolder;

import java.util.List;

public class AccountTypeAdapter extends DDBaseAdapter<AccountType, ProvinceHolder> {
    public AccountTypeAdapter(List<AccountType> data) {
        super(data);
    }

    @Override
    public ProvinceHolder getHolder() {
        return new ProvinceHolder(R.layout.item_select_info);
    }

    @Override
    protected void dataBindView(ProvinceHolder holder, AccountType accountType, int position) {
        // Only the name is bound, so the rest of the row keeps its layout defaults.
        holder.mTextView.setText(accountType.TypeName);
    }
}
