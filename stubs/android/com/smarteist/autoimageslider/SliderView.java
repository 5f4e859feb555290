package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Stand-in for autoimageslider's SliderView: pages through a SliderViewAdapter with a row of dots
 * for the pages, and once startAutoCycle is called moves on a page every two seconds.
 */
public class SliderView extends FrameLayout {
    private static final long CYCLE_DELAY_MS = 2000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IndicatorAnimationType indicatorAnimation;
    private int cycleDirection;
    private boolean autoCycle;

    // Moves one page on (or back, for direction 1), wrapping round at the ends.
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int step = cycleDirection == 1 ? -1 : 1;
                pager.setCurrentItem((pager.getCurrentItem() + step + count) % count, true);
            }
            handler.postDelayed(this, CYCLE_DELAY_MS);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
            }
        });
        updateIndicator();
    }

    /**
     * Starts moving to the next page every two seconds while the view is attached.
     */
    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(cycle);
        if (isAttachedToWindow()) {
            handler.postDelayed(cycle, CYCLE_DELAY_MS);
        }
    }

    /**
     * 1 cycles backwards; any other value forwards.
     */
    public void setAutoCycleDirection(int direction) {
        // Unlike the library, there is no back-and-forth mode: any value but 1 cycles forwards.
        cycleDirection = direction;
    }

    /**
     * WORM draws the current page's dot stretched, as a short bar.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        // The current dot changes at once, unlike the library, which animates the worm between
        // dots.
        indicatorAnimation = animation;
        updateIndicator();
    }

    /**
     * SIMPLETRANSFORMATION is the pager's own plain slide, so no transformer is set.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        pager.setPageTransformer(false, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, CYCLE_DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    // One dot per page; the current one is white (and wider for WORM), the others faint.
    private void updateIndicator() {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        while (indicator.getChildCount() > count) {
            indicator.removeViewAt(indicator.getChildCount() - 1);
        }
        while (indicator.getChildCount() < count) {
            indicator.addView(new View(getContext()));
        }
        for (int i = 0; i < count; i++) {
            boolean current = i == pager.getCurrentItem();
            GradientDrawable dot = new GradientDrawable();
            dot.setCornerRadius(dp(3));
            dot.setColor(current ? Color.WHITE : 0x88FFFFFF);
            int width = current && indicatorAnimation == IndicatorAnimationType.WORM ? dp(14) : dp(6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            View view = indicator.getChildAt(i);
            view.setBackground(dot);
            view.setLayoutParams(params);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
