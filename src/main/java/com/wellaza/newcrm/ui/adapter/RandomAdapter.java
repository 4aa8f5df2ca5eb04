/*
 * Lists RandomInfo rows in the item_random_activity layout, each showing a minimum, a maximum and
 * a ratio as plain text.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.RandomInfo;
import com.wellaza.newcrm.ui.holder.RandomHolder;

import java.util.List;

public class RandomAdapter extends DDBaseAdapter<RandomInfo, RandomHolder> {
    public RandomAdapter(List<RandomInfo> data) {
        super(data);
    }

    @Override
    public RandomHolder getHolder() {
        return new RandomHolder(R.layout.item_random_activity);
    }

    @Override
    protected void dataBindView(RandomHolder holder, RandomInfo randomInfo, int position) {

        // Appending "" makes each value a String, so setText shows the number itself instead of
        // looking it up as a resource id.
        holder.mRandomMin.setText(randomInfo.randmin + "");
        holder.mRandomMax.setText(randomInfo.randmax + "");
        holder.mRandomPercent.setText(randomInfo.ratio + "");

    }

}
