/*
 * A zoomable PhotoView with the same loading methods as JKImageView: images come from URLs,
 * resources, assets or files, synchronously or through the shared Universal Image Loader, and an
 * optional listener is told after each request. Display options are built once in init and cannot
 * be changed later. currentPath holds the key of the last image set by setImageResource,
 * setAssetsImagePath or setImagePath. The plain bitmap, drawable and URI setters leave that key as
 * it is.
 */
package com.dalbeto.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dalbeto.algorithm.JKPicture;

import uk.co.senab.photoview.PhotoView;

public class JKScaleImage extends PhotoView {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions displayOptions;

    /**
     * Starts as "null", the key setImageHttp builds from a null URL.
     */
    String currentPath="null";
    @Override
    public void setImageBitmap(Bitmap bm) {
        // The key is not touched here, so a later path request that matches it still returns
        // early.
        super.setImageBitmap(bm);
        if (loadListener!=null)
            loadListener.onImageLoaded();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (loadListener!=null)
            loadListener.onImageLoaded();
    }

    @Override
    public void setImageResource(int resId) {

        String contactId = "drawable://" + resId;
        // Same resource again: no reload, but the listener is still called.
        if (contactId.equals(currentPath))
        {
            if (loadListener!=null)
                loadListener.onImageLoaded();
            return;
        }
        currentPath=contactId;
        super.setImageResource(resId);
        if (loadListener!=null)
            loadListener.onImageLoaded();
    }

    public void setImageURI(Uri contactUri) {
        super.setImageURI(contactUri);
        if (loadListener!=null)
            loadListener.onImageLoaded();
    }

    public JKScaleImage(Context context) {
        super(context);
        init();
    }

    public JKScaleImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public JKScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    com.dalbeto.callback.JKImageListener loadListener;

    private void init()
    {
        // Images are cached in memory and on disk, turned by their EXIF data and scaled down by
        // whole-number factors; the options are built once, so every load uses the same ones.
        displayOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        Drawable drawable = getDrawable();
        // The pre-draw listener receives this view and the drawable it held right after
        // construction.
        getViewTreeObserver().addOnPreDrawListener(new ImageViewPreDrawListener(this, drawable));
    }

    /**
     * Passing null turns the callbacks off; every place that notifies checks for null first.
     */
    public void setLoadListener(com.dalbeto.callback.JKImageListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setImageHttp(String url)
    {
        String path;
        if (url ==null)
            path ="null";
        else
            path=url;
        if (path.equals(currentPath))
         {
             if (loadListener!=null)
                 loadListener.onImageLoaded();
             return;
         }
        // The load and progress listener objects are each given this view.
        imageLoader.displayImage(path, this, displayOptions, new ImageLoadListener(this), new ImageProgressListener(this));
    }

    public void setImageResAsync(int resId)
    {
        String contactId="drawable://" + resId;
        if (contactId.equals(currentPath))
        {
            if (loadListener!=null)
                loadListener.onImageLoaded();
            return;
        }
        imageLoader.displayImage("drawable://"+ resId, this, displayOptions,new ImageLoadListener(this));
    }

    public void setAssetsImagePathAsync(String path)
    {
        // Null records the "null" key and returns without changing the image or notifying.
        if (path ==null)
        {
            currentPath ="null";
            return;
        }
        String assetsPath = "assets://" + path;

        if (assetsPath.equals(currentPath))
        {
            if (loadListener!=null)
                loadListener.onImageLoaded();
            return;
        }
        imageLoader.displayImage(assetsPath, this, displayOptions,new ImageLoadListener(this));
    }


    public void setAssetsImagePath(String path)
    {
        if (path ==null)
        {
            currentPath = "null";
            return;
        }
        String assetsPath = "assets://" + path;


        if (assetsPath.equals(currentPath))
        {
            if (loadListener!=null)
                loadListener.onImageLoaded();
            return;
        }
        // super.setImageBitmap is used so the listener is notified once, after the key is stored.
        super.setImageBitmap(JKPicture.LoadAssetsBitmap(path));
        this.currentPath = assetsPath;
        if (loadListener!=null)
            loadListener.onImageLoaded();
    }

    public void setImagePathAsync(String path)
    {
        if (path==null)
        {
            currentPath = "null";
            return;
        }
        String filePath = "file://" + (path.indexOf("/")==0 ? path.substring(1) : path);
        if (path.equals(currentPath))
        {
            if (loadListener!=null)
                loadListener.onImageLoaded();
            return;
        }
        imageLoader.displayImage(filePath, this, displayOptions,new ImageLoadListener(this));
    }

    public void setImagePath(String path)
    {
        if (path==null)
        {
            path = "null";
        }
        String filePath = "file://" + (path.indexOf("/")==0 ? path.substring(1) : path);

        if (filePath.equals(currentPath))
        {
            if (loadListener!=null)
                loadListener.onImageLoaded();
            return;
        }
        // Here the key is stored before the bitmap is decoded and shown.
        this.currentPath = filePath;
        super.setImageBitmap(JKPicture.LoadBitmap(path));
        if (loadListener!=null)
            loadListener.onImageLoaded();
    }



}
