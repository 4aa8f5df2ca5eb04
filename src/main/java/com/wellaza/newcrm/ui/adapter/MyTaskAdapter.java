package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.wellaza.newcrm.ui.fragment.CompletedTaskFragment;
import com.wellaza.newcrm.ui.fragment.WaitedTaskFragment;

/**
 * Pages of the my-task screen: waiting tasks first, then completed ones, in the order of its tabs.
 */
public class MyTaskAdapter extends TabsAdapter {

    public MyTaskAdapter(FragmentManager fm) {
        // Waiting tasks come before completed ones. Titles and fragments are paired by index.
        super(fm, new String[]{"待办", "已完成"}, new WaitedTaskFragment(), new CompletedTaskFragment());
    }
}
