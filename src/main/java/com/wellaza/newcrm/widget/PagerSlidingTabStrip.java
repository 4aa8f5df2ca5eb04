package com.wellaza.newcrm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellaza.newcrm.R;

/**
 * ViewPager 标签栏: one clickable tab per page title of the adapter, with an indicator line that
 * follows the pager while it scrolls. Clicking a tab selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int UNDERLINE_COLOR = 0xFFE5E5E5;
    private static final float TEXT_SIZE_SP = 15;

    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Color of the indicator and of the selected title; the other titles use mTextColor.
     */
    private final int mSelectedColor;
    private final int mTextColor;
    private final int mIndicatorHeight;
    private final int mUnderlineHeight;
    private final int mTabPadding;
    /**
     * How far from the left edge the current tab is kept when the strip scrolls.
     */
    private final int mScrollOffset;

    private ViewPager mPager;
    private boolean mShouldExpand;
    /**
     * The page the pager is scrolled to and the fraction towards the next one, for the indicator.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab container fill the strip when the tabs are narrower, which equal-width tabs
        // in expand mode need.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the underline and indicator are drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSelectedColor = getResources().getColor(R.color.colorAccent);
        mTextColor = getResources().getColor(R.color.text_black);
        mIndicatorHeight = dp(2);
        mUnderlineHeight = dp(1);
        mTabPadding = dp(12);
        // dp truncates, so 52 dp at density 2.625 (136.5) becomes 136 px.
        mScrollOffset = dp(52);
    }

    /**
     * Takes over the pager's page change listener and builds the tabs from its adapter, so the
     * adapter must be set first.
     */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // This replaces a listener set with setOnPageChangeListener. Listeners added with
        // addOnPageChangeListener stay.
        pager.setOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    /**
     * true: the tabs share the whole width equally; false: each tab is as wide as its title.
     */
    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    /**
     * Rebuilds the tabs from the adapter's current count and titles.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        // mPager is read here, so this only works after setViewPager. The adapter's count and
        // titles are read again on every call.
        PagerAdapter adapter = mPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        // The indicator restarts on the current page with no offset.
        mCurrentPosition = mPager.getCurrentItem();
        mCurrentOffset = 0;
        updateTabStyles();
        // Posted because new tabs have no positions until laid out. Scrolling now would use lefts
        // of 0.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(mCurrentPosition, 0);
            }
        });
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPager.setCurrentItem(position);
            }
        });
        // Tabs are added in order after removeAllViews, so the index equals the page position.
        mTabsContainer.addView(tab, position, tabLayoutParams());
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // Width 0 with weight 1 splits the container width equally among the tabs.
        return mShouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles() {
        // Colours follow the pager's current item, not mCurrentPosition. The title switches on
        // selection while the line is still sliding.
        int selected = mPager.getCurrentItem();
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == selected ? mSelectedColor : mTextColor);
        }
    }

    private void scrollToChild(int position, int offset) {
        // No tabs yet, for example with an empty adapter.
        if (mTabsContainer.getChildCount() == 0) {
            return;
        }
        // offset is how far the pager has moved towards the next page, in pixels of this tab's
        // width. Half way past a 200 px tab adds 100.
        int newScrollX = mTabsContainer.getChildAt(position).getLeft() + offset;
        // Only the first tab at rest stays flush left; any other position is held mScrollOffset
        // from the edge. scrollTo clamps to the content, so the ends do not overscroll.
        if (position > 0 || offset > 0) {
            newScrollX -= mScrollOffset;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        mPaint.setColor(UNDERLINE_COLOR);
        // Spans the whole container, so the underline runs under all tabs, including those
        // scrolled out of view.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mPaint);

        // Between two pages the line slides and stretches from the current tab to the next one.
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Example: at offset 0.25 from a tab at 0..200 to one at 200..350, the line spans
        // 50..237.5. The last tab has no next tab to slide to.
        if (mCurrentOffset > 0 && mCurrentPosition < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left += (next.getLeft() - left) * mCurrentOffset;
            right += (next.getRight() - right) * mCurrentOffset;
        }
        mPaint.setColor(mSelectedColor);
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left of the view, and positionOffset lies in [0, 1)
            // towards the next one.
            mCurrentPosition = position;
            mCurrentOffset = positionOffset;
            scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            // The indicator is drawn in onDraw from these fields, so it needs a redraw on every
            // scroll step.
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Selection can change before the scroll settles, so the colours update here rather
            // than at idle.
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // At rest the strip is re-anchored to the current item, dropping any offset left
                // over from the last scroll step.
                scrollToChild(mPager.getCurrentItem(), 0);
            }
        }
    }
}
