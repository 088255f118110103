/*
 * Shows a horizontally paging carousel whose pager reports a huge virtual page count and maps each
 * page index back onto a short item list with a modulo, so swiping never reaches an end.
 * Subclasses turn each item into a page view through createPageView. A Handler on the constructing
 * thread's looper advances the pager by one page five seconds after each scheduling call. An
 * optional pagination view, once attached, is told the real index of each selected page, and its
 * listener keeps the auto-scroll loop going by rescheduling on every selection and settle.
 */
package com.welmeren.sscomponents;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class SSCarouselRow<T> extends RatioFrameLayout {

    /**
     * Both values are in pixels: itemWidth is compared with the screen width in pixels, and
     * pageMargin goes straight to ViewPager.setPageMargin.
     */
    public static class Options {
        public final int pageMargin;
        public final int itemWidth;

        public Options(int itemWidth, int pageMargin) {
            this.itemWidth = itemWidth;
            this.pageMargin = pageMargin;
        }
    }

    private InfinitePagerAdapter infiniteAdapter;
    private ViewPager viewPager;
    private SSPaginationView paginationView;
    private Options options;

    public SSCarouselRow(Context context, Options options) {
        super(context);
        init(context, options);
    }

    // Pads the pager so neighbouring pages peek in and returns the ratio to apply to this layout.
    private double applyPeekPadding(double desiredAspectRatio) {
        // Without options the requested ratio passes through unchanged and the pager gets no
        // padding.
        if (options == null)
            return desiredAspectRatio;

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        double defaultRatio = options.itemWidth / (double) screenWidth;

        // Worked example: itemWidth 900, screen width 1080 and desired ratio 2.0 give realWidth
        // 450 and padding (int) 630 / 2 = 315 per side, while the returned ratio is 900 / 1080,
        // about 0.83; the int cast applies before the division by 2.
        double realWidth = options.itemWidth / desiredAspectRatio;
        int padding = (int) (screenWidth - realWidth) / 2;

        viewPager.setPadding(padding, 0, padding, 0);
        // With clipping off, neighbouring pages draw inside the side padding; an offscreen limit
        // of 2 keeps two pages on each side created, so the peeking pages exist.
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(options.pageMargin);
        viewPager.setOffscreenPageLimit(2);

        return defaultRatio;
    }

    /**
     * Both setRatio overrides route the value through applyPeekPadding, so the parent layout
     * receives the screen-relative ratio rather than the requested one.
     */
    @Override
    public void setRatio(double ratio, Mutate mutate) {
        double mutatedRatio = applyPeekPadding(ratio);
        super.setRatio(mutatedRatio, mutate);
    }

    @Override
    public void setRatio(Ratio ratio, Mutate mutate) {
        double mutatedRatio = applyPeekPadding(ratio.getValue());
        super.setRatio(mutatedRatio, mutate);
    }

    private Handler handler;
    private Runnable autoScrollTask;

    private void initAutoScroll() {
        handler = new Handler();
        autoScrollTask = new Runnable() {
            @Override
            public void run() {
                // Posts no follow-up itself; the next step comes only when scheduleAutoScroll runs
                // again, which the page-change listener does on each selection.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        };

    }

    /**
     * options must be stored before setRatio so applyPeekPadding sees it, and the pager must exist
     * before setRatio because applyPeekPadding pads it.
     */
    private void init(Context context, Options options) {
        this.options = options;
        infiniteAdapter = new InfinitePagerAdapter();
        viewPager = new ViewPager(context);

        viewPager.setAdapter(infiniteAdapter);
        setRatio(Ratio.SIXTEEN_NINE, Mutate.HEIGHT);
        initAutoScroll();

        addView(viewPager);
    }

    protected void attachPaginationView(final SSPaginationView paginationView) {
        this.paginationView = paginationView;

        // Dragging cancels the pending step so auto-scroll does not move the pager under the
        // user's finger; settling and selection both restart the five-second wait.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_SETTLING:
                        scheduleAutoScroll();
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        handler.removeCallbacks(autoScrollTask);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The virtual position is reduced modulo the item count, so with 3 items page
                // 1000000001 selects dot 2.
                paginationView.selectPage(infiniteAdapter.getRealPosition(position));
                scheduleAutoScroll();
            }
        });
        // The count read here may be zero; setData updates it once items arrive.
        paginationView.setPageCount(infiniteAdapter.getItemCount());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the callback stops the runnable from moving a pager that is off screen;
        // onAttachedToWindow schedules it again.
        handler.removeCallbacks(autoScrollTask);
    }

    private class InfinitePagerAdapter extends PagerAdapter {
        private List<T> items = new ArrayList<>();
        @Override
        public int getCount() {
            // With no items the pager sees zero pages, which also keeps getRealPosition from
            // dividing by zero; otherwise it sees Integer.MAX_VALUE pages.
            return getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        private int getRealPosition(int position) {
            return position % getItemCount();
        }

        public View createView(ViewGroup container, int position) {
            int realPosition = getRealPosition(position);
            return createPageView(container, items.get(realPosition));
        }

        @Override
        public int getItemPosition(Object object){
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // so new items show at the current positions.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned page view doubles as the key object, which is why isViewFromObject
            // compares by identity and destroyItem casts it back to View; nothing here adds it to
            // container.
            return createView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setItems(List<T> items) {
            // Keeps the caller's list itself, not a copy.
            this.items = items;
            notifyDataSetChanged();
        }
        public int getItemCount() {
            return items.size();
        }
    }

    public abstract View createPageView(ViewGroup container, T data);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first pass gives this layout its size, the pager then gets exactly that size in
        // pixels, and the second pass measures the children again with those fixed params.
        viewPager.setLayoutParams(new FrameLayout.LayoutParams(getMeasuredWidth(), getMeasuredHeight()));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void scheduleAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
        // Removing before posting leaves at most one pending step.
        int scheduleDelay = 5000;
        handler.postDelayed(autoScrollTask, scheduleDelay);
    }

    public void setData(List<T> items) {
        // An empty list returns early, keeping the previous items and the current page.
        if(items.size() == 0) return;
        infiniteAdapter.setItems(items);
        if(paginationView != null) {
            paginationView.setPageCount(items.size());
        }
        // Start in the middle of the virtual range, aligned to the first item.
        int half = infiniteAdapter.getCount() / 2;
        // With 4 items, half is 1073741823 and the remainder is 3, so the pager starts at
        // 1073741820, which maps to item 0.
        viewPager.setCurrentItem(half - (half % items.size()));
        scheduleAutoScroll();
    }
}
