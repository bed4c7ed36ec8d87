/*
 * A SwipeRefreshLayout that wires its refresh callback at construction and leaves mostly
 * horizontal drags to its children. onInterceptTouchEvent sums the absolute horizontal and
 * vertical distance moved since the last down event. Once the horizontal total is larger, later
 * moves skip the parent class's interception, so the refresh gesture does not start.
 */
package com.dalbeto.control;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class JKPullToRefresh extends SwipeRefreshLayout {

    /**
     * Holds the last action handed to the parent class's interception, or MOVE once a horizontal
     * drag is seen; -1 before any event.
     */
    private int lastAction = -1;
    com.dalbeto.callback.RefreshListener refreshListener;

    public JKPullToRefresh(Context context) {
        super(context);
        init();
    }

    public JKPullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // The RefreshListener here is this package's class and is given this view; the listener
        // from the callback package is stored separately by setRefreshListener.
        setOnRefreshListener(new RefreshListener(this));
    }

    public void stopRefresh()
    {
        setRefreshing(false);
    }


    public  void setColorSchemes(int color1Res,int color2Res)
    {
        // The two colours alternate across the four slots of the spinner's colour scheme.
        setColorScheme(color1Res, color2Res, color1Res, color2Res);
    }

    public void setRefreshListener(com.dalbeto.callback.RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private float lastX;
    private float totalDx;
    private float lastY;
    private float totalDy;
    private boolean horizontalScroll = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDy = 0;
                totalDx = 0;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // Example: down at (0,0), then a move to (10,3), gives totalDx 10 and totalDy 3,
                // so the gesture counts as horizontal and false is returned.
                totalDx += Math.abs(currentX - lastX);
                totalDy += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;

                // a mostly horizontal drag is left to the children
                if (horizontalScroll && lastAction == MotionEvent.ACTION_MOVE
                        ) {
                    return result;
                }
                if (totalDx > totalDy) {
                    horizontalScroll = true;
                    lastAction = MotionEvent.ACTION_MOVE;
                    return result;
                }
                break;
            default:
                break;
        }
        // Reached for down, up, cancel and vertical-leaning moves: the horizontal flag is reset
        // and the parent class decides whether to take the gesture.
        lastAction = event.getAction();
        horizontalScroll = false;
        result =  super.onInterceptTouchEvent(event);
        return result;
    }

}
