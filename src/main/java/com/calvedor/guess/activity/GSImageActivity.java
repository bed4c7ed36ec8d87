/*
 * Shows a pager of images whose paths, starting position and host come from the launching intent.
 * onCreate copies the Host, Index and ImagePath extras into fields before calling super.onCreate,
 * and initViews passes them to GSImageAdapter and moves the pager to startIndex. Closing uses a
 * slide-right transition.
 */
package com.calvedor.guess.activity;

import com.calvedor.R;
import android.os.Bundle;

import com.dalbeto.control.JKViewPager;
import com.calvedor.guess.adpater.GSImageAdapter;

import java.util.ArrayList;

public class GSImageActivity extends GSBaseActivity {
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_imageactivity);//获取布局文件

        viewPager = (JKViewPager) findViewById(R.id.jkvpPager);//从layout布局文件拿出大图区

        imageAdapter = new GSImageAdapter(this, imagePaths, hostName); //不用自己装了，适配器装好了
        viewPager.setAdapter(imageAdapter); //大图显示区域取出的适配器
        viewPager.setCurrentItem(startIndex, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void finish() {
        super.finishSlideRight();
    }

    /**
     * The empty default is replaced in onCreate, where getStringExtra gives null if the Host extra
     * is missing.
     */
    private String hostName = "";
    private int startIndex = 0;
    /**
     * Null when the ImagePath extra is absent, because getStringArrayListExtra returns null in
     * that case.
     */
    private ArrayList imagePaths;
    private JKViewPager viewPager;  //大图显示区域
    private GSImageAdapter imageAdapter;  //一个类，图片适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hostName = getIntent().getStringExtra("Host");
        startIndex = getIntent().getIntExtra("Index", 0);
        imagePaths = getIntent().getStringArrayListExtra("ImagePath");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
