// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner; no registry serves it), written from the app's callers,
// not from the library: a ViewPager whose pages are inflated from the holder creator's layout and bound by its
// holders, one per item of the page list, with a row of indicator dots (setPageIndicator: {unselected, selected}
// drawables) at the bottom. With setCanLoop(true) and two or more pages it wraps around both ways. startTurning
// advances one page per interval while the banner is not touched; stopTurning stops. A tap on a page calls the
// OnItemClickListener, when one is set, with the page's index in the list (else the holder's own clicks stand).
// refreshList swaps in a new page list and rebinds every page.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    /** Looping pages repeat the list this many times; the pager starts in the middle. */
    private static final int LOOP_ROUNDS = 1000;
    private final ViewPager pager;
    private final LinearLayout dots;
    private final PageAdapter adapter = new PageAdapter();
    private CBViewHolderCreator creator;
    private List<T> datas = new ArrayList<>();
    private int[] indicatorIds;
    private boolean canLoop;
    private OnItemClickListener itemClickListener;
    private long interval = 5000;
    private boolean turning;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next >= count ? 0 : next);
            }
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = ScreenUtil.dip2px(context, 10);
        addView(dots, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public void setPages(CBViewHolderCreator holderCreator, List<T> pages) {
        creator = holderCreator;
        pager.setAdapter(adapter);
        refreshList(pages);
    }

    /** Shows another page list from the first page on. */
    public void refreshList(List<T> pages) {
        datas = pages == null ? new ArrayList<T>() : pages;
        adapter.update();
        setFirstItemPos(0);
        buildDots();
    }

    public void setCanLoop(boolean loop) {
        int current = realPosition(pager.getCurrentItem());
        canLoop = loop;
        adapter.update();
        setFirstItemPos(current);
    }

    public void setFirstItemPos(int position) {
        int size = datas.size();
        if (size > 0) {
            pager.setCurrentItem(adapter.getCount() > size ? size * (LOOP_ROUNDS / 2) + position : position, false);
        }
        updateDots();
    }

    public void setPageIndicator(int[] drawableIds) {
        indicatorIds = drawableIds;
        buildDots();
    }

    public void setPointViewVisible(boolean visible) {
        dots.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startTurning(long intervalMillis) {
        interval = intervalMillis;
        startTurning();
    }

    public void startTurning() {
        stopTurning();
        turning = true;
        postDelayed(turn, interval);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    /** A finger on the banner holds the turning until it lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (turning) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(turn);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(turn);
                postDelayed(turn, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int realPosition(int pagerPosition) {
        return datas.isEmpty() ? 0 : pagerPosition % datas.size();
    }

    private void buildDots() {
        dots.removeAllViews();
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int margin = ScreenUtil.dip2px(getContext(), 5);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(margin, 0, margin, 0);
            dots.addView(dot);
        }
        updateDots();
    }

    private void updateDots() {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int current = realPosition(pager.getCurrentItem());
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }

    private class PageAdapter extends PagerAdapter {
        /** Fixed at each update, so that the caller's list may change in between. */
        private int count;

        void update() {
            int size = datas.size();
            count = canLoop && size > 1 ? size * LOOP_ROUNDS : size;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return count;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = realPosition(position);
            View page = LayoutInflater.from(container.getContext()).inflate(creator.getLayoutId(), container, false);
            creator.createHolder(page).updateUI(datas.get(index));
            if (itemClickListener != null) {
                page.setOnClickListener(v -> itemClickListener.onItemClick(index));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
