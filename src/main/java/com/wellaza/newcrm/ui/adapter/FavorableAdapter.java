package com.wellaza.newcrm.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.FavorableType;
import com.wellaza.newcrm.ui.holder.FavorableHolder;
import com.wellaza.newcrm.widget.ItemFavorableView;

import java.util.List;

/**
 * Editable list in which each row writes its min, max and odds fields back into its FavorableType
 * as the user types.
 */
public class FavorableAdapter extends DDBaseAdapter<FavorableType, FavorableHolder> {

    public FavorableAdapter(List<FavorableType> mDatas) {
        super(mDatas);
    }

    @Override
    public FavorableHolder getHolder() {
        return new FavorableHolder(new ItemFavorableView(mContext));
    }

    @Override
    protected void dataBindView(FavorableHolder holder, FavorableType favorableType, int position) {
        // The values are set before the watchers are added in this call, so filling these fields
        // does not trigger the watchers being added here.
        holder.mItemFavorableView.setMin(favorableType.min);
        holder.mItemFavorableView.setMax(favorableType.max);
        holder.mItemFavorableView.setOdds(favorableType.odds);

        // Each bind adds another watcher and never removes earlier ones. A reused row can
        // therefore still write into an item it was bound to before.
        holder.mIfvEtMin.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                favorableType.min = s.toString();
            }
        });
        holder.mIfvEtMax.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                favorableType.max = s.toString();
            }
        });
        holder.mIfvEtOdds.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                favorableType.odds = s.toString();
            }
        });
    }


    /**
     * Base watcher with empty before and after callbacks, so subclasses only override
     * onTextChanged.
     */
    abstract class MyTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int e, int s2, int c) {
        }
    }
}
