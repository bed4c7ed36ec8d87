/*
 * Gives a FrameLayout working alpha, pivot, rotation, scale and position properties on old and new
 * Android versions alike. Each getter and setter checks Build.VERSION.SDK_INT on every call. Above
 * 10 it uses the platform's own View property. On 10 or below it goes through the NineOldAndroids
 * AnimatorProxy wrapped around this view. On old versions the values live in the proxy rather than
 * in the view, so reads and writes only agree when both go through these overrides.
 */
package com.dalbeto.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nineoldandroids.view.animation.AnimatorProxy;

public class JKFrameLayout
    extends FrameLayout
{
    public JKFrameLayout(Context context)
    {
        super(context);
    }
    public JKFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * From API 11 the view's own alpha is returned; View has no alpha property before that, so the
     * value is read from the AnimatorProxy that holds it for this view.
     */
    @SuppressLint("NewApi")
    public float getAlpha()
    {
        // 10 is the last API level before these View properties existed; every method here uses
        // the same threshold, and changing it in only one place would make setters write to one
        // store while getters read from the other.
        if (Build.VERSION.SDK_INT > 10)
        {
            return super.getAlpha();
        }else
        {
            return AnimatorProxy.wrap(this).getAlpha();
        }
    }


    /**
     * The pivot is the point that rotation and scale turn around; on old versions it is read from
     * the proxy, which is where setPivotX stores it.
     */
    @SuppressLint("NewApi")
    public float getPivotX()
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            return super.getPivotX();
        }else
        {
            return AnimatorProxy.wrap(this).getPivotX();
        }
    }


    @SuppressLint("NewApi")
    public float getPivotY()
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            return super.getPivotY();
        }else
        {
            return AnimatorProxy.wrap(this).getPivotY();
        }
    }

    @SuppressLint("NewApi")
    public float getRotation()
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            return super.getRotation();
        }else
        {
            return AnimatorProxy.wrap(this).getRotation();
        }
    }


    /**
     * Same split as getRotation, for rotation about the horizontal axis.
     */
    @SuppressLint("NewApi")
    public float getRotationX()
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            return super.getRotationX();
        }else
        {
            return AnimatorProxy.wrap(this).getRotationX();
        }
    }


    @SuppressLint("NewApi")
    public float getRotationY()
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            return super.getRotationY();
        }else
        {
            return AnimatorProxy.wrap(this).getRotationY();
        }
    }


    @SuppressLint("NewApi")
    public float getScaleX()
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            return super.getScaleX();
        }else
        {
            return AnimatorProxy.wrap(this).getScaleX();
        }
    }


    @SuppressLint("NewApi")
    public float getScaleY()
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            return super.getScaleY();
        }else
        {
            return AnimatorProxy.wrap(this).getScaleY();
        }
    }


    /**
     * Below API 11 the position comes from the proxy, matching where setX writes it.
     */
    @SuppressLint("NewApi")
    public float getX()
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            return super.getX();
        }else
        {
            return AnimatorProxy.wrap(this).getX();
        }
    }


    @SuppressLint("NewApi")
    public float getY()
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            return super.getY();
        }else
        {
            return AnimatorProxy.wrap(this).getY();
        }
    }


    /**
     * On API 11+ the platform stores and applies the alpha; below that only the proxy stores it,
     * which is why getAlpha reads from the same place.
     */
    @SuppressLint("NewApi")
    public void setAlpha(float alpha)
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            super.setAlpha(alpha);
        }else
        {
            AnimatorProxy.wrap(this).setAlpha(alpha);
        }
    }


    /**
     * The pivot set here only affects later rotation and scale on the same side of the version
     * split.
     */
    @SuppressLint("NewApi")
    public void setPivotX(float pivotX)
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            super.setPivotX(pivotX);
        }else
        {
            AnimatorProxy.wrap(this).setPivotX(pivotX);
        }
    }


    @SuppressLint("NewApi")
    public void setPivotY(float pivotY)
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            super.setPivotY(pivotY);
        }else
        {
            AnimatorProxy.wrap(this).setPivotY(pivotY);
        }
    }

    @SuppressLint("NewApi")
    public void setRotation(float rotation)
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            super.setRotation(rotation);
        }else
        {
            AnimatorProxy.wrap(this).setRotation(rotation);
        }
    }


    @SuppressLint("NewApi")
    public void setRotationX(float rotationX)
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            super.setRotationX(rotationX);
        }else
        {
            AnimatorProxy.wrap(this).setRotationX(rotationX);
        }
    }


    @SuppressLint("NewApi")
    public void setRotationY(float rotationY)
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            super.setRotationY(rotationY);
        }else
        {
            AnimatorProxy.wrap(this).setRotationY(rotationY);
        }
    }


    @SuppressLint("NewApi")
    public void setScaleX(float scaleX)
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            super.setScaleX(scaleX);
        }else
        {
            AnimatorProxy.wrap(this).setScaleX(scaleX);
        }
    }


    @SuppressLint("NewApi")
    public void setScaleY(float scaleY)
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            super.setScaleY(scaleY);
        }else
        {
            AnimatorProxy.wrap(this).setScaleY(scaleY);
        }
    }


    /**
     * Carries no NewApi suppression because it uses no newer API; on API 10 and below it follows
     * the visibility change with invalidate() so the layout is drawn again, and on newer versions
     * it behaves like FrameLayout.
     */
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
        if (Build.VERSION.SDK_INT <= 10)
            invalidate();
    }


    /**
     * Sets the position through the platform on API 11+ and through the proxy otherwise; getX
     * reads from the same side, so a value set here reads back there.
     */
    @SuppressLint("NewApi")
    public void setX(float x)
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            super.setX(x);
        }else
        {
            AnimatorProxy.wrap(this).setX(x);
        }
    }


    /**
     * Vertical counterpart of setX with the same version split.
     */
    @SuppressLint("NewApi")
    public void setY(float y)
    {
        if (Build.VERSION.SDK_INT > 10)
        {
            super.setY(y);
        }else
        {
            AnimatorProxy.wrap(this).setY(y);
        }
    }
}
