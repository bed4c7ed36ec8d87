package com.dalbeto.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.dalbeto.algorithm.JKPicture;

public class JKImageView extends ImageView {
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Starts as "null", the same key setImageHttp builds from a null URL, so such a call on a
     * fresh view returns early.
     */
    String currentPath="null";
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A bitmap set from outside is unknown to the path cache, so the key is cleared and the
        // next path request reloads even if it names the last image.
        currentPath="";
        if (loadListener!=null)
            loadListener.onImageLoaded();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        currentPath="";
        if (loadListener!=null)
            loadListener.onImageLoaded();
    }

    @Override
    public void setImageResource(int resId) {
        String contactId = "drawable://" + resId;
        // Same resource again: keep the current image but still notify, so callers get a callback
        // for every request.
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
        currentPath="";
        if (loadListener!=null)
            loadListener.onImageLoaded();
    }

    public JKImageView(Context context) {
        super(context);
        initialize();
    }

    public JKImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public JKImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }


    /**
     * A Builder rather than built options, so configure can add settings later; each load calls
     * build() and uses the settings as they are at that moment.
     */
    protected DisplayImageOptions.Builder displayOptions;

    com.dalbeto.callback.JKImageListener loadListener;

    private void initialize()
    {
        displayOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        Drawable drawable=getDrawable();
        // The pre-draw listener receives this view and the drawable it had right after
        // construction, such as one set from XML.
        getViewTreeObserver().addOnPreDrawListener(new ImageViewPreDrawListener(this, drawable));

    }

    /**
     * Null IDs and values of 0 or below leave that setting untouched, and settings from earlier
     * calls stay in the builder. stubRstId is shown both when loading fails and when the URI is
     * empty, fadeInImageMillSeconds is passed as a delay before loading starts, and a roundRadius
     * above 0 rounds the corners with RoundedBitmapDisplayer.
     */
    public void configure(Integer stubRstId,Integer loadId,int fadeInImageMillSeconds, int roundRadius)
    {
        if (loadId != null)
            displayOptions.showImageOnLoading(loadId.intValue());

        if (stubRstId != null)
        {
            displayOptions.showImageOnFail(stubRstId.intValue());
            displayOptions.showImageForEmptyUri(stubRstId.intValue());
        }

        if (fadeInImageMillSeconds > 0)
        {
            displayOptions.delayBeforeLoading(fadeInImageMillSeconds);
        }

        if (roundRadius > 0)
        {
            displayOptions.displayer(new RoundedBitmapDisplayer(roundRadius));
        }

    }

    public void setImageHttp(String url)
    {
        String path;
        // A null URL becomes the key "null", which on a fresh view matches currentPath and returns
        // at once.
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
        // The loader fills the view asynchronously; the load and progress listener objects are
        // each given this view.
        imageLoader.displayImage(path, this, displayOptions.build(),new ImageViewLoadListener(this),new ImageViewProgressListener(this));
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
        imageLoader.displayImage("drawable://"+ resId, this, displayOptions.build(),new ImageViewLoadListener(this));
    }

    public void setAssetsImagePathAsync(String path)
    {
        // A null path only records the "null" key: the image stays as it is and no listener is
        // called.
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
        imageLoader.displayImage(assetsPath, this, displayOptions.build(),new ImageViewLoadListener(this));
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
        // super.setImageBitmap is used so the override does not clear the key and notify a second
        // time; the key is written only after the bitmap is shown.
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
        String filePath = "file://" + path;
        if (filePath.equals(currentPath))
        {
            if (loadListener!=null)
                loadListener.onImageLoaded();
            return;
        }
        imageLoader.displayImage(filePath, this, displayOptions.build(),new ImageViewLoadListener(this));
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
        super.setImageBitmap(JKPicture.LoadBitmap(path));
        this.currentPath = filePath;
        if (loadListener!=null)
            loadListener.onImageLoaded();
    }

    public void clearImage()
    {
        // Cancelling first keeps a pending async load from replacing the cleared image;
        // setImageBitmap(null) then clears the key and notifies.
        imageLoader.cancelDisplayTask(this);
        this.setImageBitmap(null);
    }


}
