// Stand-in for XBanner (com.stx.xhb.androidx, not served): a ViewPager of image pages that the caller loads
// through loadImage, with click listener, autoplay, clip-children mode (neighbour pages peek in), a page
// counter as its points and the Scale page transformer.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_DELAY = 3000;
    private final ViewPager viewPager;
    private final TextView points;
    private final List<Object> data = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;
    private boolean autoPlayAble = true;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            }
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    /**
     * XBanner's own layout attributes are not read here; attrs reach only FrameLayout, so
     * autoplay, its delay and the points use the fixed values of this class.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new TextView(context);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                points.setText((position + 1) + "/" + data.size());
            }
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                container.addView(page);
                if (bannerAdapter != null) {
                    bannerAdapter.loadBanner(XBanner.this, data.get(position), page, position);
                }
                page.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, data.get(position), page, position);
                    }
                });
                return page;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // pages are made again on a data or loader change
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setBannerData(List<?> models) {
        data.clear();
        data.addAll(models);
        viewPager.getAdapter().notifyDataSetChanged();
        points.setText(data.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + data.size());
        removeCallbacks(autoPlay);
        if (autoPlayAble) {
            postDelayed(autoPlay, AUTO_PLAY_DELAY);
        }
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            removeCallbacks(autoPlay);
        }
    }

    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        int margin = clipChildrenMode ? (int) (30 * getResources().getDisplayMetrics().density) : 0;
        setClipChildren(!clipChildrenMode);
        viewPager.setClipChildren(!clipChildrenMode);
        viewPager.setPadding(margin, 0, margin, 0);
        viewPager.setClipToPadding(!clipChildrenMode);
    }

    public void setPointsIsVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPageTransformer(Transformer transformer) {
        // Only Scale gets a transformer here; any other value clears it, where the library has a
        // transformer for each value.
        viewPager.setPageTransformer(false, transformer == Transformer.Scale ? (page, position) -> {
            float scale = 1 - Math.min(Math.abs(position), 1) * 0.15f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        } : null);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
