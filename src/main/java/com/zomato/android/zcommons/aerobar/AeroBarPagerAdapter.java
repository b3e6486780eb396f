/*
 * Supplies one page view per AeroBarItem to the aerobar ViewPager. instantiateItem inflates a
 * page, or reuses one already tagged with its position, and wraps it in AeroBarItemViews. It then
 * records the item's impression once and sets the visibility of the image, text and action views.
 * It attaches click listeners and finally picks the compound container's spacing from which action
 * views are still visible. AeroBarViewHolder.bind refills the items list, and getItemPosition
 * makes every notifyDataSetChanged rebuild all pages.
 */
package com.zomato.android.zcommons.aerobar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.application.services.partner.R;
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher;
import com.zomato.android.zcommons.legacyViews.ZTextButton;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;

public final class AeroBarPagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * AeroBarViewHolder.bind clears and refills this list; getCount treats a null list as zero
     * pages.
     */
    public ArrayList<AeroBarItem> items = new ArrayList();

    public AeroBarPagerAdapter(Context context2) {
        context = context2;
    }

    @Override
    public final int getCount() {
        ArrayList items = this.items;
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // A page's object is its root view, because instantiateItem returns that view, so identity
        // comparison is enough here.
        return view == obj;
    }

    @Override
    public final int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
        // and instantiated again instead of being kept at its old position.
        return -2;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object o) {
        // Undoes the addView done in instantiateItem for the same root view.
        viewGroup.removeView((View) o);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        boolean z = true;
        View inflate;
        // Fails with IndexOutOfBoundsException if the pager asks for a position beyond the current
        // list.
        AeroBarItem aeroBarItem = items.get(i);
        // Pages are tagged with their boxed position, and findViewWithTag compares with equals, so
        // position 2 finds the view tagged Integer 2 and reuses it instead of adding a second
        // page.
        if (viewGroup.findViewWithTag(Integer.valueOf(i)) == null) {
            // Inflated without a parent and then added by hand, so the tag can be set before the
            // view joins the container.
            inflate = LayoutInflater.from(context).inflate(R.layout.layout_aerobar_item, null);
            inflate.setTag(i);
            viewGroup.addView(inflate);
        } else {
            inflate = viewGroup.findViewWithTag(i);
        }
        // The second argument is true only when the adapter holds more than one item.
        AeroBarItemViews itemViews = new AeroBarItemViews(inflate, getCount() > 1);
        aeroBarItem.getClass();
        inflate = itemViews.root;
        inflate.setContentDescription(null);
        // The flag lives on the item itself, so the rebuild forced by POSITION_NONE does not
        // record the same item's impression again.
        if (!aeroBarItem.impressionTracked) {
            aeroBarItem.impressionTracked = true;
            AeroBarTrackingHelper.trackImpression(aeroBarItem, null, null, null);
        }
        // The rating bar and compound container are reset to gone, and the container's click is
        // cleared, because a reused page may still carry state from an earlier bind.
        FeedbackRatingBar feedbackRatingBar = itemViews.ratingBar;
        feedbackRatingBar.setVisibility(View.GONE);
        final LinearLayout linearLayout = itemViews.compoundActionContainer;
        linearLayout.setVisibility(View.GONE);
        linearLayout.setOnClickListener(null);
        if (TextUtils.isEmpty(null)) {
            z = false;
        }
        if (z) {
            itemViews.image.setVisibility(View.VISIBLE);
            ZCircularImageView zCircularImageView = itemViews.image;
            Boolean bool = Boolean.FALSE;
            ZImageLoader.loadUrlWithDrawable(zCircularImageView, null, null, ViewUtils2.getPlaceholderDrawable(null, zCircularImageView, bool), null);
            // Items of type 5 also get the circular yellow background behind their image.
            if (aeroBarItem.type == 5) {
                itemViews.image.setBackground(ResourceUtils.context.getDrawable(R.drawable.circular_yellow_bg));
            }
        } else {
            itemViews.image.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(null)) {
            itemViews.animatedImage.setVisibility(View.GONE);
        } else {
            itemViews.image.setVisibility(View.GONE);
            itemViews.animatedImage.setVisibility(View.VISIBLE);
            itemViews.animatedImage.setAnimationFromUrl(null);
        }
        // Shown while the page is being filled and hidden again just after the click listener is
        // attached below.
        final ProgressBar progressBar = itemViews.progressBar;
        progressBar.setVisibility(View.VISIBLE);
        TextView textView = itemViews.title;
        // The text type and text are set only when the title is a ZTextView; any other TextView is
        // left as inflated.
        if (textView instanceof ZTextView) {
            ((ZTextView) textView).setTextViewType(33);
            textView.setText(null);
        }
        if (TextUtils.isEmpty(null)) {
            itemViews.subtext.setVisibility(View.GONE);
        } else {
            itemViews.subtext.setVisibility(View.VISIBLE);
            TextView textView2 = itemViews.subtext;
            if (textView2 instanceof ZTextView) {
                ((ZTextView) textView2).setTextViewType(12);
                textView2.setTextColor(ViewUtils2.getColorFromAttr(android.R.attr.textColorSecondary, inflate.getContext()));
                textView2.setText(null);
            }
        }
        final ZTextButton zTextButton = itemViews.rightAction;
        if (!TextUtils.isEmpty(null)) {
            itemViews.leftIcon.setVisibility(View.GONE);
            itemViews.leftActionContainer.setVisibility(View.GONE);
            itemViews.leftAction.setVisibility(View.VISIBLE);
            itemViews.leftAction.setText(null);
            itemViews.leftAction.setOnClickListener(new LeftActionClickListener(aeroBarItem, itemViews));
        } else {
            itemViews.leftAction.setVisibility(View.GONE);
            itemViews.leftActionContainer.setVisibility(View.GONE);
            itemViews.leftIcon.setVisibility(View.GONE);
        }
        final View view = itemViews.titleSuffixIcon;
        // A null showTitleSuffixIcon counts as false, so the suffix icon is hidden unless the flag
        // is explicitly true.
        Boolean bool2 = aeroBarItem.showTitleSuffixIcon;
        if (bool2 != null && bool2.booleanValue()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        final IconFont iconFont = itemViews.rightIcon;
        // Text size and elevation are set on every bind, whichever visibility branch follows.
        iconFont.setTextSize(ResourceUtils.getDimension(R.dimen.nitro_between_padding));
        iconFont.setElevation(ResourceUtils.getDimension(R.dimen.elevation_small));
        if (TextUtils.isEmpty(null)) {
            itemViews.rightAction.setVisibility(View.GONE);
            itemViews.rightIcon.setVisibility(View.GONE);
        } else {
            iconFont.setVisibility(View.GONE);
            zTextButton.setVisibility(View.VISIBLE);
            zTextButton.setContentDescription(null);
            if (!TextUtils.isEmpty(null)) {
                ResourceUtils.getString(R.string.icon_font_cross);
                throw null;
            }
            zTextButton.setAllCaps(false);
            AeroBarItemViews.applyTextStyle(zTextButton.getZTextView(), null, 43);
            zTextButton.setOnClickListener(new RightActionClickListener(aeroBarItem, itemViews));
        }
        if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
            itemViews.actionContainer.setVisibility(View.VISIBLE);
        } else {
            itemViews.actionContainer.setVisibility(View.GONE);
        }
        // A click anywhere on the page root goes to WidgetClickDispatcher with code 7 and this
        // item.
        inflate.setOnClickListener(new WidgetClickDispatcher(7, aeroBarItem, null));
        progressBar.setVisibility(View.GONE);
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            itemViews.imageContainer.setVisibility(View.GONE);
        } else {
            itemViews.imageContainer.setVisibility(View.VISIBLE);
        }
        // This must run after every visibility change above. When the right icon, right action,
        // left icon, left container, left action and rating bar are all gone, the third spacing
        // value is sushi_spacing_base; otherwise it is sushi_spacing_micro. The other three values
        // stay femto.
        if (iconFont.getVisibility() == View.GONE && zTextButton.getVisibility() == View.GONE && itemViews.leftIcon.getVisibility() == View.GONE && itemViews.leftActionContainer.getVisibility() == View.GONE && itemViews.leftAction.getVisibility() == View.GONE && feedbackRatingBar.getVisibility() == View.GONE) {
            ViewUtils2.applySpacingDimens(linearLayout, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto);
        } else {
            ViewUtils2.applySpacingDimens(linearLayout, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_femto);
        }
        return inflate;
    }
}
