/*
 * Shows a product's media, passed as the media extra, in a swipeable pager with a close button and
 * a page counter. The adapter is attached only when both the product and its media list are
 * present. Closing behaves like the back button.
 */
package com.belriza.metrol.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.ProductModel;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.MediaPagerAdapter;

public class DisplayImageActivity extends AppCompatActivity{

    public ProductModel product;
    public MediaPagerAdapter imageAdapter;

    public ViewPager viewPager;

    public ImageView cancel;

    public TextView tvnumber;

    public void onCancelClick() {

        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_displayimage);
        ButterKnife.bind(this);

        setupViewPager();
    }

    public void setupViewPager() {
        product = getIntent().getParcelableExtra("media");

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float v, int i1) {

                // Shows the one-based page over the total: on position 0 of 3 media items it reads
                // 1/3.
                tvnumber.setText((position + 1) + "/" + product.getMedia().size());

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });

        if (product != null && product.getMedia() != null) {
            imageAdapter = new MediaPagerAdapter(getApplicationContext(), product.getMedia(), new MediaPagerAdapter.MediaPagerListener() {
            });
            viewPager.setAdapter(imageAdapter);
        }

    }
}
