/*
 * Shows the pictures named in the starting intent in a ViewPager, one page each, and closes on a
 * tap. The adapter builds an ImageView per page on demand and has Glide load it. A page-change
 * listener keeps a "current/total" indicator in step. The adapter and the listener both read the
 * same captured list of entries.
 */
package com.selrotix.tanwinpb.view.photoview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrotix.tanwinpb.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pictures to swipe through: "image_urls" (type 0: URLs, type 1: local file paths),
 * opened at "image_index"; a tap closes it.
 */
public class ImagePagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // The list is read once and captured by both the adapter and the listener; getCount and
        // the indicator both take its size.
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        // Only a type of exactly 1 means local paths; a missing extra defaults to 0, so its
        // entries are treated as URLs.
        final boolean local = getIntent().getIntExtra("type", 0) == 1;
        final TextView indicator = (TextView) findViewById(R.id.image_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made for every page that is instantiated, and destroyItem
                // drops it, so page views are never recycled.
                ImageView image = new ImageView(ImagePagerActivity.this);
                if (local) {
                    // Wrapping the path in a File makes Glide read it from disk rather than treat
                    // the string as a URL.
                    Glide.with(ImagePagerActivity.this).load(new File(urls.get(position))).into(image);
                } else {
                    Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(image);
                }
                image.setOnClickListener(v -> finish());
                container.addView(image);
                // Returning the view itself as the page key is what lets isViewFromObject match
                // pages by identity.
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator is 1-based: position 0 of a five-entry list reads "1/5".
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int index = getIntent().getIntExtra("image_index", 0);
        pager.setCurrentItem(index);
        // The text is set directly because opening at page 0, where the pager already is, raises
        // no page-selected callback.
        indicator.setText((index + 1) + "/" + urls.size());
    }
}
