/*
 * Swipeable full-screen image gallery with an ad banner below. onCreate takes the image address
 * array and starting page from the intent extras, lets a saved page override that start, and
 * builds one set of display options shared by every page. ImagePagerAdapter inflates a page per
 * position and hands its ImageView to imageLoader, showing a spinner while loading and a toast on
 * failure. The current page index goes into the instance state so the pager reopens where it was.
 */
package com.calvotro.alarm.imageloader;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calvotro.alarm.R;
import com.kyview.AdViewLayout;
import com.kyview.AdViewTargeting;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Vector;

public class ImagePagerActivity extends BaseActivity {

    /**
     * Bundle key for the page index kept across recreation.
     */
    private static final String STATE_POSITION = "STATE_POSITION";

    /**
     * Built once in onCreate and shared by every page's load.
     */
    DisplayImageOptions options;

    ViewPager pager;
    RelativeLayout mAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meinv);
        Bundle bundle = getIntent().getExtras();
        String[] imageUrls = bundle.getStringArray(Constants.Extra.IMAGES);
        // Default 0 opens the first image when the caller gives no position.
        int pagerPosition = bundle.getInt(Constants.Extra.IMAGE_POSITION, 0);
        if (savedInstanceState != null) {
            // A saved position wins over the intent's, so recreation returns to the page the user
            // was on.
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // Placeholders cover a null or empty address and a failed load; the view is cleared before
        // each load, and images are cached on disc, scaled exactly to the view, decoded as RGB_565
        // (2 bytes per pixel instead of 4) and faded in over 300 ms.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading().cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300)).build();

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(imageUrls));
        // Must follow setAdapter, since the pager can only move to a page its adapter reports.
        pager.setCurrentItem(pagerPosition);
        
		mAdContainer = (RelativeLayout) findViewById(R.id.meinv_adLayout);// 广告包括层

		// 设置广告内嵌的方式
		AdViewTargeting.setSwitcherMode(AdViewTargeting.SwitcherMode.CANCLOSED);

		// 广告主动初始化
		AdViewLayout adViewLayout = new AdViewLayout(this,
				"YOUR_ADVIEW_SDK_KEY");
		// The banner goes into the container from the layout; invalidate asks for a redraw with
		// it.
		mAdContainer.addView(adViewLayout);
		mAdContainer.invalidate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the page index is stored; onCreate reads it back under STATE_POSITION.
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    /**
     * Each page's key object is its own inflated view, which destroyItem removes and
     * isViewFromObject compares against.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private String[] images;
        private LayoutInflater inflater;

        ImagePagerAdapter(String[] images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            // One page per address, so an empty array gives an empty pager.
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // attachToRoot is false because the page is added to the container by hand below.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            imageView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
				}});
			
            // Final so the loading listener can show and hide it.
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

            imageLoader.displayImage(images[position], imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    String message = null;
                    // Maps the loader's failure type to a short toast text.
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";
                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";
                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    Toast.makeText(ImagePagerActivity.this, message, Toast.LENGTH_SHORT).show();

                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                }
            });

            view.addView(imageLayout, 0);
            // Returning the view itself as the key lets isViewFromObject use a plain equals.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is kept; the activity saves the page index instead.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }
    
    private String[] imagelist = { "R.drawable.gril1", "R.drawable.gril2",
    		"R.drawable.gril3", "R.drawable.gril4", "R.drawable.gril5",
    		"R.drawable.gril6", "R.drawable.gril7", "R.drawable.gril8",
    		"R.drawable.gril9", "R.drawable.gril10" };
    
    private Vector<String> imagePathList; 
	private static String[] imageFormatSet = new String[] { "jpg", "png", "gif" };
	private static final int IMAGE_CUT = 2;
}
