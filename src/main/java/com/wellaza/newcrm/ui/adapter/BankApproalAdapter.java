package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.wellaza.newcrm.ui.fragment.WaitedApproalFragment;
import com.wellaza.newcrm.ui.fragment.WaitedSynchronizeFragment;

/**
 * The bank-information tabs of WorkBankApproalActivity: entries waiting for approval, then the
 * approved ones waiting to be synchronized.
 */
public class BankApproalAdapter extends TabsAdapter {

    /**
     * The two tabs. The title array must keep as many entries as there are fragments.
     */
    public BankApproalAdapter(FragmentManager fm) {
        super(fm, new String[]{"待审批", "待同步"}, new WaitedApproalFragment(), new WaitedSynchronizeFragment());
    }
}
