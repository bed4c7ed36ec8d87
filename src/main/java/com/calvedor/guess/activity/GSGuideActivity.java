/*
 * Shows a swipeable guide of images with a circle page indicator. initViews builds the adapter
 * around imageList while the list is still empty; initData then adds four drawable ids to that
 * list and calls notifyDataSetChanged on guideAdapter, so it relies on initViews having created
 * the adapter. Page events go to GuidePageListener.
 */
package com.calvedor.guess.activity;

import com.calvedor.R;
import android.os.Bundle;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKViewPager;
import com.dalbeto.control.JKViewPagerCircleIndicator;
import com.calvedor.guess.adpater.GSGuideAdapter;

import java.util.ArrayList;

public class GSGuideActivity extends GSBaseActivity {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_guideactivity);

        viewPager = (JKViewPager) findViewById(R.id.jkpcGuide);  //guide是viewpager
        pageIndicator = (JKViewPagerCircleIndicator) findViewById(R.id.jkpciIndicator);   //指示器
        guideAdapter = new GSGuideAdapter(this, imageList, viewPager);   //一个适配器
        viewPager.setAdapter(guideAdapter);
        viewPager.setPageIndicator(pageIndicator);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When AppContext is not ready, no images are added and imageList stays empty.
        if (AppContext.isReady(this)) {
            imageList.add(R.drawable.guess_yindao1_all_0); //向图片数组中添加图片
            imageList.add(R.drawable.guess_yindao2_all_0);
            imageList.add(R.drawable.guess_yindao3_all_0);
            imageList.add(R.drawable.guess_yindao4_all_0);
            guideAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListeners() {
        viewPager.setCustomListener(new GuidePageListener(this));
    }


    private JKViewPager viewPager;
    /**
     * Raw list of drawable resource ids, in page order.
     */
    private ArrayList imageList = new ArrayList();
    private JKViewPagerCircleIndicator pageIndicator;
    GSGuideAdapter guideAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
