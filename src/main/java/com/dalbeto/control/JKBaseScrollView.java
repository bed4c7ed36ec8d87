/*
 * Gives a ScrollView the same pull-down refresh header and pull-up footer state machine as the
 * list variant, with positions taken from getScrollY and the first child's height. initHeader and
 * initFooter create, measure and pad the views, but this class does not add them to its content.
 * initView registers a pre-draw listener built with this view. onInterceptTouchEvent leaves mostly
 * horizontal drags to child views. onTouchEvent returns early whenever the header or footer
 * handler reports a consumed move, so the content does not scroll while either one is being
 * pulled.
 */
package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dalbeto.callback.RefreshListener;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Class Name:	JKBaseScrollView.java
 * Description:	ScrollView基类
 */
public abstract class JKBaseScrollView extends ScrollView{
	// 正常模式
	static final int STATUS_IDEL = 3;
	// 下拉模式，刚下拉
	private static final int STATUS_HEADER_READY = 1;
	// 上拉模式，刚上拉
	private static final int STATUS_FOOTER_READY = 4;
	// 下拉模式，正在刷新
	private static final int STATUS_HEADER_REFRESH = 0;
	// 下拉模式，正在执行回弹动画
	private static final int STATUS_HEADER_ANIMATOR = 2;
	// 上拉模式，正在加载
	private static final int STATUS_FOOTER_LOADING = 5;
	// 上拉模式，正在执行回弹动画
	private static final int STATUS_FOOTER_ANIMATOR = 6;
	// 头部View
	View headerView;
	// 底部View
	View footerView;
	// 刷新监听器
	private RefreshListener refreshListener;
	// 头部的高度
	private int headerHeight;
	// 脚部的高度
	private int footerHeight;
	// 上一次触摸的位置
	private float headerStartY;
	// 上一次触摸的位置
	private float footerStartY;
	// 状态
	int state;
	// 底部加载模式
	int footerMode = 0;
	// 是否有拦截事件
	boolean interceptEnabled = true;
	// 子View触摸事件
	private int interceptAction = -1;
	// 是否有拦截事件
	private boolean intercepting = false;
	// 初始x轴坐标
	private float lastX;
	// 初始y轴坐标
	private float lastY;
	// 滑动x轴距离
	private float sumDeltaX;
	// 滑动y轴距离
	private float sumDeltaY;
	// 是否已开启
	private boolean headerEnabled = false;
	// 是否已开启
	private boolean footerEnabled = false;
	// 是否正在触摸
	private boolean headerTouching = false;
	// 是否从刷新状态退回
	private boolean headerPullReady = false;
	// 是否正在触摸
	private boolean footerTouching = false;
	// 是否正在加载
	private boolean footerLoading = false;
	// 是否消耗事件
	private boolean consumeFlag = false;

	/**
	 * Description: 构造函数
	 * @param context	上下文
	 */
	public JKBaseScrollView(Context context) {
		// The abstract view factories run during construction, before subclass field initializers.
		// The pre-draw listener is registered last, in initView.
		super(context);
		initHeader(context);
		initFooter(context);
		initView();
	}
	/**
	 * Description: 构造函数
	 * @param context	上下文
	 * @param attrs		属性合集
	 */
	public JKBaseScrollView(Context context, AttributeSet attrs) {
		// Same sequence as the one-argument constructor.
		super(context, attrs);
		initHeader(context);
		initFooter(context);
		initView();
	}
	/**
	 * Description: 创建刷新器头部样式
	 * @param inflater	布局加载器
	 * @return	刷新器头部样式
	 */
	protected abstract LinearLayout createHeaderView(LayoutInflater inflater);
	/**
	 * Description: 创建刷新器底部样式
	 * @param inflater	布局加载器
	 * @return	刷新器底部样式
	 */
	protected abstract LinearLayout createFooterView(LayoutInflater inflater);
	/**
	 * Description: 下拉模式，头部开始
	 */
	protected abstract void onHeaderPulling();
	/**
	 * Description: 下拉模式往下拉，释放立即刷新
	 */
	protected abstract void onHeaderRelease();
	/**
	 * Description: 下拉模式，往上推，开始刷新中
	 */
	protected abstract void onHeaderRefreshing();
	/**
	 * Description: 底部待机
	 */
	protected abstract void onFooterIdle();
	/**
	 * Description: 下拉模式，头部离开
	 */
	protected abstract void onHeaderHide();
	/**
	 * Description: 脚部显示
	 */
	protected abstract void onFooterReady();
	/**
	 * Description: 底部加载器显示
	 */
	protected abstract void onFooterLoading();
	/**
	 * Description: 底部加载器高度开始变化
	 */
	protected abstract void onFooterLoadingStart();
	/**
	 * Description: 设置刷新监听器
	 * @param refreshListener	刷新监听器
	 */
	public void setRefreshListener(RefreshListener refreshListener){
		// May stay null; both notify methods check for null first.
		this.refreshListener = refreshListener;
	}
	/**
	 * Description: 开启松手刷新
	 * @param enabled	是否已启用
	 */
	public void setHeaderEnabled(boolean enabled) {
		headerEnabled = enabled;
	}
	/**
	 * Description: 开启加载更多
	 * @param enabled	是否已启用
	 * @param mode		模式，1是滑动加载
	 */
	public void setFooterEnabled(boolean enabled, int mode) {
		// Only mode 1 lets onTouchEvent call onFooterTouchEvent.
		this.footerEnabled = enabled;
		footerMode = mode;
	}
	/**
	 * Description: 初始化刷新器头部样式
	 * @param context	上下文
	 */
	private void initHeader(Context context){
		
		// 初始化刷新器头部样式并测量高度
		headerView = createHeaderView(LayoutInflater.from(context));
		// A subclass may return null, and then no header height is measured.
		if(headerView != null){
			
			// 测量一番，获取高度，并且隐藏刷新器头部样式
			measureView(headerView);
			// Serves both as the hide offset and as the drag distance that enters
			// STATUS_HEADER_REFRESH.
			headerHeight = headerView.getMeasuredHeight();
			
			// 把HeaderView的高度发送到负数以外，再显示出来
			headerView.setPadding(0, headerHeight * -1, 0, 0);
			headerView.invalidate();
		}
	}
	/**
	 * Description: 测量一番，获取高度
	 * @param	child	子控件
	 */
	private void measureView(View child){
		
		ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
		// When there are no layout params, the view is measured as match-parent width and
		// wrap-content height.
		if(layoutParams == null){
			layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		
		// 在插入之前，测量一番，获取高度，并且隐藏头部
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
		// A positive fixed height is measured EXACTLY; wrap and match are negative constants and
		// go UNSPECIFIED, so the view reports its natural height.
		int lpHeight = layoutParams.height;
		int childHeightSpec;
		if(lpHeight > 0){
			
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		}else{
			
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		
		child.measure(childWidthSpec, childHeightSpec);
	}
	/**
	 * Description: 初始化刷新器底部样式
	 * @param context	上下文
	 */
	private void initFooter(Context context){
		
		//初始化刷新器尾部样式并测量高度
		footerView = createFooterView(LayoutInflater.from(context));
		if(footerView != null){
			
			//测量一番，获取高度，并且隐藏刷新器尾部样式
			measureView(footerView);
			// Also the range of the STATUS_FOOTER_ANIMATOR collapse animation.
			footerHeight = footerView.getMeasuredHeight();
			
			// 把FooterView的高度发送到负数以外，再显示出来
			
			if(footerEnabled){
				
				footerView.setPadding(0, 0, 0, 0);
				onFooterReady();
			}else{
				
				// With a measured height of 90, a bottom padding of -90 collapses the footer.
				footerView.setPadding(0, 0, 0, footerHeight * -1);
			}
			// The click listener set next is given this view.
			footerView.invalidate();
			
			//设置被点击事件
			footerView.setOnClickListener(new BaseScrollViewClickListener(this));
		}
	}
	/**
	 * Description: 设置尾部视图状态
	 * @param showAnim	是否执行回弹动画
	 */
	private void applyState(final boolean showAnim){
		
		// Footer-only dispatch. Unlike the list variant, STATUS_FOOTER_LOADING resets padding to 0
		// before onFooterLoading, and STATUS_IDEL calls onFooterReady without touching padding.
		switch(state) {
		
    		case STATUS_FOOTER_READY: // 上拉模式，刚上拉
    			
    			onFooterReady();
        		break;
    			
    		case STATUS_FOOTER_LOADING: // 底部加载模式，正在加载
    			
    			// 把FooterView的高度发送到负数以外，再显示出来
                footerView.setPadding(0, 0, 0, 0);
                onFooterLoading();
                break;
                
    		case STATUS_FOOTER_ANIMATOR: // 上拉模式，正在执行回弹动画
    			
    			// The animated path runs padding values from 0 to -footerHeight over 200 ms
    			// through a listener built with this view; otherwise top padding is set at once.
    			if(showAnim){
    				
    				onFooterLoadingStart();
    				// 执行回弹动画
    				ValueAnimator valueAnimator = ValueAnimator.ofInt(0, footerHeight * -1);
    				valueAnimator.setDuration(200);
    				valueAnimator.addUpdateListener(new BaseScrollViewFooterPaddingListener(this));
    				valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    				valueAnimator.start();
    			}else{
    				
    				// 设置刷新器顶部的偏移量，这个数值要设置成负值才能隐藏
                    footerView.setPadding(0, footerHeight * -1, 0, 0);
    			}
    			
    			// Set before any animation finishes, so this state never locks touches.
    			state = STATUS_IDEL; // 结束刷新
    			break;
    			
    		case STATUS_IDEL: // 正常模式
    			
    			onFooterReady();
    			break;
    		default:
    			break;
		}
	}
	/**
	 * Description: 初始化控件
	 * 
	 */
	private void initView(){
		// 初始化监听器
		
		setVerticalFadingEdgeEnabled(false);
		state = STATUS_IDEL;
		// The listener receives this view and is called before every draw pass of the tree.
		getViewTreeObserver().addOnPreDrawListener(new BaseScrollViewPreDrawListener(this));
	}
	/**
	 * Description: 状态变化
	 */
	private void onStateChanged(){
		
		switch (state) {
        	case STATUS_HEADER_READY: // 下拉模式，刚下拉
        		
        		// headerPullReady marks a drag that fell back from STATUS_HEADER_REFRESH, which
        		// selects onHeaderRelease.
        		if(headerPullReady) { // 从刷新返回，从上往下
					
					onHeaderRelease();
				} else { // 刚刚进入下拉模式
					
					onHeaderPulling();
				}
                break;
                
        	case STATUS_HEADER_REFRESH: // 刷新模式，正在刷新时
        		
                onHeaderRefreshing();
                break;
                
        	case STATUS_HEADER_ANIMATOR: // 下拉模式，正在执行回弹动画
        		
        		// 执行回弹动画
        		ValueAnimator headAnimation = ValueAnimator.ofInt(headerView.getPaddingTop(), 0);
        		headAnimation.setDuration(200);
        		headAnimation.addUpdateListener(new BaseScrollViewHeaderPaddingListener(this));
        		headAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        		headAnimation.addListener(new BaseScrollViewAnimatorListener(this));
        		headAnimation.start();
        		break;
    			
        	case STATUS_IDEL: // 下拉模式，头部离开
        		
        		onHeaderHide();
        		// 执行回弹动画
        		ValueAnimator footAnimation = ValueAnimator.ofInt(headerView.getPaddingTop(), headerHeight * -1);
        		footAnimation.setDuration(200);
        		footAnimation.addUpdateListener(new BaseScrollViewHeaderPaddingListener(this));
        		footAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        		footAnimation.start();
        		break;
        		
        	default:
        		break;
		}
	}
	/**
	 * Description: 通知刷新
	 */
	final void notifyRefresh(){
		
		if (refreshListener != null) {
			
			refreshListener.onRefresh();
		}
	}
	/**
	 * Description: 通知加载更多
	 */
	final void notifyLoadMore(){
		
		if (refreshListener != null) {
			
			refreshListener.onLoadMore();
		}
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        
			case MotionEvent.ACTION_DOWN:
				// Each new gesture starts its movement totals from zero.
				sumDeltaX = sumDeltaY = 0;
				lastX = ev.getX();
	            lastY = ev.getY();
	            break;
	            
			case MotionEvent.ACTION_MOVE:
				final float x = ev.getX();
	            final float y = ev.getY();
	            // Absolute distances add up per axis: moves of (+12,+3) and then (+8,-4) give X 20
	            // and Y 7, so the drag counts as horizontal.
	            sumDeltaX += Math.abs(x - lastX);
	            sumDeltaY += Math.abs(y - lastY);
	            lastX = x;
	            lastY = y;

	            // After a horizontal decision, later moves go to the child without comparing the
	            // totals again.
	            if (intercepting && interceptAction == MotionEvent.ACTION_MOVE) {
	            	
	            	return false;
	            }
	
	            // 横向滑动时不拦截，交给子View处理
	            if (sumDeltaX > sumDeltaY) {
	            	
	                intercepting = true;
	                interceptAction = MotionEvent.ACTION_MOVE;
	                return false;
	            }
	            break;
        }

        // Any event that reaches here records its action and clears the latch, so a later
        // vertical-dominated move lets ScrollView intercept again.
        interceptAction = ev.getAction();
        intercepting = false;
        return super.onInterceptTouchEvent(ev);
    }
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		
		super.onWindowFocusChanged(hasWindowFocus);
	}
	/**
	 * When the header handler consumes a move, the footer handler is skipped for that event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		// 刷新过程锁触摸等待
		if(this.state == STATUS_HEADER_ANIMATOR || this.state == STATUS_FOOTER_LOADING){
			
			return true;
		}
		if(headerEnabled && onHeaderTouchEvent(ev)){
			
			return true;
		}
		if(footerEnabled && footerMode == 1 && onFooterTouchEvent(ev)){
			
			return true;
		}
		
		// Re-checks the locking states that the handlers may have just entered before falling back
		// to normal scrolling.
		return this.state == STATUS_HEADER_ANIMATOR || this.state == STATUS_FOOTER_LOADING || super.onTouchEvent(ev);
	}
	/**
	 * Description: 顶部下拉刷新事件
	 * @param ev 触时事件
	 * @return 是否消耗事件
	 */
	private boolean onHeaderTouchEvent(MotionEvent ev){
		
		float currentY = 0.0f;
		switch (ev.getAction()) {
		
			case MotionEvent.ACTION_DOWN: // 按下事件
				
				// The header starts tracking only while scrolled to the very top.
				if (getScrollY() == 0 && !headerTouching) {
					
					headerTouching = true;
					headerStartY = ev.getRawY();
	            }
				break;
				
			case MotionEvent.ACTION_MOVE: // 滑动事件
				
				currentY = ev.getRawY();
				if (getScrollY() == 0 && !headerTouching) {
					
					headerTouching = true;
					headerStartY = ev.getRawY();
	            }
				
				if(headerTouching) { // 触摸中的处理
					
					if (state == STATUS_IDEL) {	// 初始隐藏的情况 , 由SCROLLSTATE_IDLE状态进入STATUS_HEADER_READY状态
						
						// 往下滑动
		                if ((currentY - headerStartY) > 0) {
		                	
		                	state = STATUS_HEADER_READY;
		                	headerPullReady = false;
		                	onStateChanged();
		                }
	                } else if (state == STATUS_HEADER_READY){ // 拖动等待阶段，未松手，可以变为STATUS_HEADER_REFRESH状态,也可以回到STATUS_IDLE状态
	                	
	                	// A move in ready or refresh is marked consumed so the content stays
	                	// still. The move that first leaves idle is not consumed.
	                	consumeFlag = true;
	                	final float distance = (currentY - headerStartY) / 1.0f;
	                	// With a height of 120, a drag of 130 enters STATUS_HEADER_REFRESH and a
	                	// drag of -5 returns to STATUS_IDEL.
	                	if(distance >= headerHeight) { // 超过一定距离把拖动状态改为准备刷新
                            
	                		state = STATUS_HEADER_REFRESH;
	                		onStateChanged();
                        } else if(distance <= 0){ // 回到初始位置
                            
                            state = STATUS_IDEL;
                            onStateChanged();
                        }
	                } else if(state == STATUS_HEADER_REFRESH){ // 拖动准备阶段,准备阶段松手得到STATUS_HEADER_ANIMATOR状态，否则回退到STATUS_HEADER_READY状态
	                	
	                	consumeFlag = true;
	                	// 根据Scroll距离计算显示滑动距离
	                	final float distance = (currentY - headerStartY) / 1.0f;
	                	// Dropping below the threshold returns to ready with headerPullReady set,
	                	// so onHeaderRelease fires.
	                	if(distance < headerHeight) { // 回退为拖动状态
                            
	                		state = STATUS_HEADER_READY;
	                		headerPullReady = true;
	                		onStateChanged();
                        } else if(distance <= 0){ // 回到初始位置
                            
                            state = STATUS_IDEL;
                            onStateChanged();
                        }
	                }
					
					if (state == STATUS_HEADER_READY){ // 拖动等待阶段，设置显示偏移量

	                	final float distance = (currentY - headerStartY) / 1.0f;
	                	// Padding is distance minus height: a distance of 50 with a height of 120
	                	// gives -70, so 50 px of the header shows.
	                	headerView.setPadding(0, (int)(-1 * headerHeight + distance), 0, 0);
	                }
					
	                if (state == STATUS_HEADER_REFRESH){ // 拖动准备阶段，设置显示偏移量
	                	
	                	final float distance = (currentY - headerStartY) / 1.0f;
	                	// Past the threshold the padding goes positive; a distance of 150 adds 30
	                	// px above the header.
	                	headerView.setPadding(0, (int)(distance - headerHeight), 0, 0);
	                }
		            
	                // The flag is cleared before returning, so it never carries over to the next
	                // event.
	                if (consumeFlag){
	                	
	                	consumeFlag = false;
	                	return true;
	                }
	            }
				break;
				
			case MotionEvent.ACTION_CANCEL: // 触摸取消
				
				// 根据当前的任何状态处理，都转换到toggle
				if(state == STATUS_HEADER_READY){
					
					state = STATUS_IDEL;
					onStateChanged();
				}else if(state == STATUS_HEADER_REFRESH){
					
					state = STATUS_HEADER_ANIMATOR;
					onStateChanged();
	            }
				
				headerTouching = false;
				break;
				
			case MotionEvent.ACTION_UP: // 触摸抬起，根据当前状态处理成两个结果
				
				// Lifting in ready hides the header. Lifting in refresh starts the spring to 0,
				// which then locks touches.
				if(state == STATUS_HEADER_READY){
					
					state = STATUS_IDEL;
					onStateChanged();
				}else if(state == STATUS_HEADER_REFRESH){
					
					state = STATUS_HEADER_ANIMATOR;
					onStateChanged();
                }
				
				headerTouching = false;
				break;
	    }
		
		// Down, up, cancel and idle moves return false, so ScrollView still gets them.
		return false;
	}
	/**
	 * Description: 尾部上拉加载事件
	 * @param ev 触时事件
	 * @return 是否消耗事件
	 */
	private boolean onFooterTouchEvent(MotionEvent ev){
		
		float currentY = 0.0f;
		switch (ev.getAction()) {
		
			case MotionEvent.ACTION_DOWN: // 按下事件
				
				// The bottom test needs a first child: with a child height of 2000 and a view
				// height of 800, the scroll must be at least 1200. The scroll > 0 test skips
				// content shorter than the view, where the difference is 0 or less.
				if (getScrollY() >= (getChildAt(0).getHeight() - getHeight()) && getScrollY() > 0 && !footerTouching) {
					
					footerTouching = true;
					footerStartY = ev.getRawY();
	            }
				break;
				
			case MotionEvent.ACTION_MOVE: // 滑动事件
				
				// UP and CANCEL clear this flag; while it is set, moves are ignored here.
				if(!footerLoading){
					
					currentY = ev.getRawY();
					if (getScrollY() >= (getChildAt(0).getHeight() - getHeight()) && getScrollY() > 0 && !footerTouching) {
						
						footerTouching = true;
						footerStartY = ev.getRawY();
		            }
					
					if(footerTouching) { // 触摸中的处理
						
	                	if (state == STATUS_IDEL){	// 初始隐藏的情况 , 由SCROLLSTATE_IDLE状态进入STATUS_FOOTER_READY状态
		                	
	                		// 往上滑动
		                	if(currentY - footerStartY < 0) {
		                		
		                    	// An upward drag from idle (negative delta) shows the footer
		                    	// through applyState.
		                    	state = STATUS_FOOTER_READY;
		                    	applyState(false);
		                    }
	                	}else if (state == STATUS_FOOTER_READY){ // 拖动等待阶段，未松手
		                	
		                	// While ready, moves are consumed so the content does not scroll; this
		                	// handler never moves the state beyond ready.
		                	consumeFlag = true;
	                	}
		                
		                if (consumeFlag){
		                	
		                	consumeFlag = false;
		                	return true;
		                }
	                }
				}
				break;
				
			case MotionEvent.ACTION_CANCEL: // 触摸取消
				
				// 根据当前的任何状态处理，都转换到toggle
				if(state == STATUS_FOOTER_READY){
					
					state = STATUS_IDEL;
					applyState(false);
				}
				
				footerLoading = false;
				footerTouching = false;
				break;
				
			case MotionEvent.ACTION_UP: // 触摸抬起，根据当前状态处理成两个结果
				
				// A lift from ready returns the footer to idle; any other state is kept.
				if(state == STATUS_FOOTER_READY){
					
					state = STATUS_IDEL;
					applyState(false);
                }
				
				footerLoading = false;
				footerTouching = false;
				break;
	    }
		
		// Only moves made while the footer is ready report consumption.
		return false;
	}
}
