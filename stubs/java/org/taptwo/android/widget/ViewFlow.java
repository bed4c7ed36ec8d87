// Stand-in for ViewFlow (the auto-flow fork; not served): shows the adapter's view for the
// selected position, pages to the next or previous position when swiped, and, once b() starts
// its timer, moves on by one every time span while the auto-flow flag c is set. A tap is an item
// click at the position within the side buffer (the real item count). The flow indicator is told
// of every switch.
package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

public class ViewFlow extends AdapterView<Adapter> {
    /** Auto-flowing: the timer moves on only while this is set. */
    protected boolean c;
    private Adapter adapter;
    private int position;
    private int sideBuffer;
    private long timeSpan = 3000;
    private FlowIndicator indicator;
    private View current;
    private final int touchSlop;
    private float downX;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            show();
        }

        @Override
        public void onInvalidated() {
            show();
        }
    };

    private final Runnable autoFlow = new Runnable() {
        @Override
        public void run() {
            if (c && adapter != null && adapter.getCount() > 1) {
                setSelection(position + 1);
            }
            postDelayed(this, timeSpan);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        current = null;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        show();
    }

    @Override
    public View getSelectedView() {
        return current;
    }

    @Override
    public void setSelection(int position) {
        this.position = position;
        show();
    }

    @Override
    public int getSelectedItemPosition() {
        return position;
    }

    /** The real number of items, which the indicator shows. */
    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
    }

    int getSideBuffer() {
        return sideBuffer;
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewFlow(this);
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    /** Starts the auto-flow timer. */
    public void b() {
        removeCallbacks(autoFlow);
        postDelayed(autoFlow, timeSpan);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoFlow);
    }

    /**
     * Only one child is kept, and it is swapped out at once with no scroll animation. ViewFlow
     * itself keeps loaded views on each side of the current one (the side buffer) and scrolls
     * between them.
     */
    private void show() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            removeAllViewsInLayout();
            current = null;
        } else {
            position = Math.max(0, Math.min(count - 1, position));
            View view = adapter.getView(position, current, this);
            if (view != current) {
                removeAllViewsInLayout();
                addViewInLayout(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
                current = view;
            }
            view.setTranslationX(0);
        }
        requestLayout();
        invalidate();
        if (indicator != null) {
            indicator.onSwitched(current, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (current != null) {
            current.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (current != null) {
            current.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (current == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || Math.abs(dx) > touchSlop;
                if (dragging) {
                    current.setTranslationX(dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performItemClick(current, sideBuffer > 0 ? position % sideBuffer : position, adapter.getItemId(position));
                } else if (Math.abs(dx) > getWidth() / 4f) {
                    setSelection(position + (dx < 0 ? 1 : -1));
                } else {
                    current.setTranslationX(0);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                current.setTranslationX(0);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
