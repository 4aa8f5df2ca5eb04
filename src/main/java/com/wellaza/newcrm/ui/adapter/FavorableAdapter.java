/*
 * Lets the user edit a list of FavorableType entries in place. Each row is an ItemFavorableView
 * with three text fields, and typing in a field writes the text straight back into the bound
 * item's min, max or odds. The holder stores the watcher currently attached to each field. On each
 * bind the old watchers are detached first, then the fields are filled with setMin, setMax and
 * setOdds, and only after that are new watchers attached for the new item.
 */
package com.wellaza.newcrm.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.FavorableType;
import com.wellaza.newcrm.ui.holder.FavorableHolder;
import com.wellaza.newcrm.widget.ItemFavorableView;

import java.util.List;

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
        holder.mIfvEtMin.removeTextChangedListener(holder.mMinWatcher);
        holder.mIfvEtMax.removeTextChangedListener(holder.mMaxWatcher);
        holder.mIfvEtOdds.removeTextChangedListener(holder.mOddsWatcher);
        holder.mItemFavorableView.setMin(favorableType.min);
        holder.mItemFavorableView.setMax(favorableType.max);
        holder.mItemFavorableView.setOdds(favorableType.odds);

        // Watchers from an earlier bind are removed above, so a reused row only writes into
        // the item it is currently bound to.
        holder.mMinWatcher = new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                favorableType.min = s.toString();
            }
        };
        holder.mMaxWatcher = new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                favorableType.max = s.toString();
            }
        };
        holder.mOddsWatcher = new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                favorableType.odds = s.toString();
            }
        };
        holder.mIfvEtMin.addTextChangedListener(holder.mMinWatcher);
        holder.mIfvEtMax.addTextChangedListener(holder.mMaxWatcher);
        holder.mIfvEtOdds.addTextChangedListener(holder.mOddsWatcher);
    }


    /**
     * Base for the three watchers: it gives beforeTextChanged and afterTextChanged empty bodies,
     * so each anonymous subclass only supplies onTextChanged. That method stores the field's whole
     * current text, e.g. typing "1" and then "0" leaves min as "10".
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
