package com.zomato.ui.lib.organisms.snippets.viewpager2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.uikit.customviews.AnimationUpdateListener;
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter;
import com.zomato.ui.atomiclib.utils.rv.adapter.LoopingAdapter;
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem;
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable;
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ActionRunnable;
import com.zomato.ui.lib.utils.SnippetRendererFactory;
import com.zomato.ui.lib.utils.SnippetTypeAggregate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * A ViewPager2 wrapped in a frame, showing the items of a ZViewPagerV2Data as pages. The pager is
 * either linear (type 0) or cyclic (type 1): a cyclic pager offers a long loop of positions over
 * the items, so adapter positions must be mapped back onto the items with getRealPosition.
 * Auto scroll advances data.currentPosition one page per tick while the data asks for it.
 */
public class ZViewPagerV2 extends FrameLayout implements DataBindable<ZViewPagerV2Data> {

    /**
     * Sees every touch event before the pager does (it cannot consume it).
     */
    public interface ActionCallback {
        void onInterceptTouchEvent(@Nullable MotionEvent e);
    }

    public static final int TYPE_LINEAR = 0;
    public static final int TYPE_CYCLIC = 1;

    @Nullable
    private ViewPager2 viewPager2;
    @Nullable
    private ZViewPagerV2Data data;
    @Nullable
    private ItemAdapter pagerAdapter;
    @Nullable
    private ViewPagerInteraction zViewPagerV2Interaction;
    @Nullable
    private ActionCallback onInterceptTouchEvent;
    private int zViewPagerV2Type = TYPE_LINEAR;
    private final ActionRunnable autoScrollRunnable = new ActionRunnable(this, 9);

    /**
     * Scrolls the inner pager, optionally as an animated fake drag of a given duration.
     */
    public final CustomViewPager2Methods customViewPager2Methods = new CustomViewPager2Methods();

    public ZViewPagerV2(@NonNull Context context) {
        this(context, null);
    }

    public ZViewPagerV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZViewPagerV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    @Nullable
    public ZViewPagerV2Data getData() {
        return data;
    }

    @Nullable
    public ItemAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * The listener handed to the renderers of the pages; the adapter is rebuilt with it on the
     * next setData.
     */
    public void setZViewPagerV2Interaction(@Nullable ViewPagerInteraction interaction) {
        if (zViewPagerV2Interaction != interaction) {
            zViewPagerV2Interaction = interaction;
            pagerAdapter = null;
        }
    }

    public void setOnInterceptTouchEvent(@Nullable ActionCallback callback) {
        onInterceptTouchEvent = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onInterceptTouchEvent != null) {
            onInterceptTouchEvent.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public int getOffScreenPageLimit() {
        return viewPager2 != null ? viewPager2.getOffscreenPageLimit() : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT;
    }

    public void setOffScreenPageLimit(int limit) {
        if (viewPager2 != null) viewPager2.setOffscreenPageLimit(limit);
    }

    public int getViewPagerOrientation() {
        return viewPager2 != null ? viewPager2.getOrientation() : ViewPager2.ORIENTATION_HORIZONTAL;
    }

    public void setViewPagerOrientation(int orientation) {
        if (viewPager2 != null) viewPager2.setOrientation(orientation);
    }

    public boolean isNestedScrolling() {
        return isNestedScrollingEnabled();
    }

    public void setNestedScrolling(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }

    public int getPagerHeight() {
        return viewPager2 != null ? viewPager2.getLayoutParams().height : 0;
    }

    /**
     * Fixes the height of the inner pager, in pixels.
     */
    public void setPagerHeight(int height) {
        if (viewPager2 == null) return;
        ViewGroup.LayoutParams params = viewPager2.getLayoutParams();
        params.height = height;
        viewPager2.setLayoutParams(params);
    }

    public void setPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        if (viewPager2 != null) viewPager2.setPageTransformer(transformer);
    }

    /**
     * 1 makes the pager cyclic, anything else linear. A change of type rebuilds the adapter for the
     * current data.
     */
    public void setZViewPagerV2Type(int type) {
        int newType = type == TYPE_CYCLIC ? TYPE_CYCLIC : TYPE_LINEAR;
        if (newType != zViewPagerV2Type) {
            zViewPagerV2Type = newType;
            pagerAdapter = null;
            if (data != null) setData(data);
        }
    }

    /**
     * The item index an adapter position shows: the position itself for a linear pager, the
     * position modulo the item count for a cyclic one (e.g. 3 items: 7 maps to 1).
     */
    public int getRealPosition(int position) {
        int size = itemCount();
        if (zViewPagerV2Type != TYPE_CYCLIC || size == 0) return position;
        return ((position % size) + size) % size;
    }

    /**
     * Same as getRealPosition.
     */
    public int actualPosition(int position) {
        return getRealPosition(position);
    }

    /**
     * The item index of the page on screen.
     */
    public int getCurrentNormalisedPosition() {
        return getRealPosition(viewPager2 != null ? viewPager2.getCurrentItem() : (data != null ? data.getCurrentPosition() : 0));
    }

    /**
     * The adapter position the pager is really at, to resync a data whose stored position drifted;
     * the stored position when there is no pager.
     */
    public int checkIndex(@Nullable ZViewPagerV2Data pagerData) {
        if (viewPager2 != null) return viewPager2.getCurrentItem();
        return pagerData != null ? pagerData.getCurrentPosition() : 0;
    }

    /**
     * Stops any scheduled tick and schedules the first one after interval ms. A null interval
     * schedules nothing.
     */
    public void startAutoScroll(@Nullable Long interval) {
        stopAutoScroll();
        scheduleAutoScroll(interval);
    }

    /**
     * Schedules one auto scroll tick after interval ms; the tick schedules the next one itself.
     */
    public void scheduleAutoScroll(@Nullable Long interval) {
        if (interval == null) return;
        removeCallbacks(autoScrollRunnable);
        postDelayed(autoScrollRunnable, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public void setData(@Nullable ZViewPagerV2Data data) {
        this.data = data;
        if (viewPager2 == null) return;
        if (pagerAdapter == null) {
            pagerAdapter = zViewPagerV2Type == TYPE_CYCLIC ? new LoopingAdapter(buildRenderers()) : new ItemAdapter(buildRenderers());
            viewPager2.setAdapter(pagerAdapter);
        }
        List<SnippetItem> items = data != null && data.getItems() != null ? data.getItems() : Collections.<SnippetItem>emptyList();
        pagerAdapter.replaceItems(items);
        if (data != null && !items.isEmpty()) {
            viewPager2.setCurrentItem(data.getCurrentPosition(), false);
        }
    }

    private int itemCount() {
        return data != null && data.getItems() != null ? data.getItems().size() : 0;
    }

    /**
     * The renderers of the pages: the snippet renderers of the screen when the interaction is the
     * screen's snippet interaction, none otherwise.
     */
    @SuppressWarnings("unchecked")
    private List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>> buildRenderers() {
        if (zViewPagerV2Interaction instanceof SnippetTypeAggregate) {
            List<Object> renderers = SnippetRendererFactory.buildSnippetRenderers((SnippetTypeAggregate) zViewPagerV2Interaction);
            List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>> result = new ArrayList<>();
            for (Object renderer : renderers) {
                if (renderer instanceof CommonViewRenderer) {
                    result.add((CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>) renderer);
                }
            }
            return result;
        }
        return new ArrayList<>();
    }

    @Nullable
    private View.OnClickListener itemClickListener;
    private float touchDownX;
    private float touchDownY;

    /**
     * Told of a tap on the pager (a touch that ends within the touch slop of where it started).
     */
    @Nullable
    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(@Nullable View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.getX();
            touchDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && itemClickListener != null) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(ev.getX() - touchDownX) <= slop && Math.abs(ev.getY() - touchDownY) <= slop) {
                itemClickListener.onClick(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Moves the pager, without animation, to the current page of pagerData, so an indicator just
     * attached to the pager starts from that page.
     */
    public void setIndicatorData(@Nullable ZViewPagerV2Data pagerData) {
        if (viewPager2 == null || pagerData == null || pagerAdapter == null) return;
        int position = pagerData.getCurrentPosition();
        if (position >= 0 && position < pagerAdapter.getItemCount() && viewPager2.getCurrentItem() != position) {
            viewPager2.setCurrentItem(position, false);
        }
    }

    /**
     * Scrolling helpers of the inner pager.
     */
    public class CustomViewPager2Methods {

        /**
         * Moves to position: at once when not smooth, else by a fake drag over the page distance
         * that lasts duration ms.
         */
        public void scrollToPosition(int position, boolean isSmooth, long duration) {
            final ViewPager2 pager = viewPager2;
            if (pager == null) return;
            if (!isSmooth) {
                pager.setCurrentItem(position, false);
                return;
            }
            int pageSize = pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL ? pager.getWidth() : pager.getHeight();
            int distance = (position - pager.getCurrentItem()) * pageSize;
            if (distance == 0 || pager.isFakeDragging()) return;
            Ref.IntRef previous = new Ref.IntRef();
            ValueAnimator animator = ValueAnimator.ofInt(0, distance);
            animator.setDuration(duration);
            animator.addUpdateListener(new AnimationUpdateListener(3, previous, pager));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    pager.beginFakeDrag();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    pager.endFakeDrag();
                }
            });
            animator.start();
        }
    }
}
