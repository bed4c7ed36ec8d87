/*
 * Adds a pull-down refresh header and a pull-up load footer to a ListView, all driven by one int
 * state field. Subclasses build the two views and supply the visual callbacks. The constructors
 * measure each view, hide it with negative padding and attach it. onTouchEvent then sends each
 * gesture to onHeaderTouchEvent and onFooterTouchEvent. These move state between the status
 * constants, call onStateChanged for the header and applyState for the footer, and notify the
 * RefreshListener. firstVisible, visibleCount and itemCount are read here for position checks but
 * are written outside this class, and setAdapter must run before setRefreshing.
 */
package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalbeto.callback.RefreshListener;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Class Name:	JKBaseListView.java
 * Description:	ListView基类
 */
public abstract class JKBaseListView extends ListView{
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
	static final int STATUS_FOOTER_LOADING = 5;
	// 上拉模式，正在执行回弹动画
	private static final int STATUS_FOOTER_ANIMATOR = 6;
	// 头部View
	View headerView;
	// 底部View
	View footerView;
	// 刷新监听器
	private RefreshListener refreshListener;
	// 数据适配器
	private BaseAdapter adapter;
	// 内容可视的第一个Child的 position
	int firstVisible;
	// 可视的Child总数
	int visibleCount;
	// Child总数
	int  itemCount;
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
	// 是否已开启
	private boolean headerEnabled = false;
	// 是否正在触摸
	private boolean headerTouching = false;
	// 是否从刷新状态退回
	private boolean headerPullReady = false;
	// 是否已开启
	boolean footerEnabled = false;
	// 是否正在触摸
	private boolean footerTouching = false;
	// 是否正在加载
	boolean footerLoading = false;

	/**
	 * Description: 构造函数
	 * @param context	上下文
	 */
	public JKBaseListView(Context context) {
		// createHeaderView and createFooterView run here, before any subclass field initializers,
		// so implementations can rely only on the inflater. The header is attached before the
		// footer, and initView sets STATUS_IDEL last.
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
	public JKBaseListView(Context context, AttributeSet attrs) {
		// Same order as the one-argument constructor: header, then footer, then listener and
		// state.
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
		// May be left null; notifyRefresh and notifyLoadMore check for null before calling it.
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
		// Only mode 1 makes onTouchEvent route gestures into onFooterTouchEvent; any other value
		// leaves drag-to-load off even when enabled.
		this.footerEnabled = enabled;
		footerMode = mode;
	}
	/**
	 * Description: 设置底部加载器开关
	 * @param armPulling	是否关闭底部加载器
	 * @param showAnim	是否执行回弹动画
	 */
	public void setRefreshing(boolean armPulling, boolean showAnim) {
		
		// true turns the footer off and runs STATUS_FOOTER_ANIMATOR, which hides it and ends in
		// STATUS_IDEL. false turns it on and shows it at full height. Both branches need the
		// adapter stored by setAdapter, and both release the touch lock that STATUS_FOOTER_LOADING
		// holds.
		if(armPulling){
			
			footerEnabled = false;
			this.state = STATUS_FOOTER_ANIMATOR;
			applyState(showAnim);
			adapter.notifyDataSetChanged();
		}else{
			
			footerEnabled = true;
			this.state = STATUS_IDEL;
			applyState(showAnim);
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * Description: 判断是否到达ListView底部
	 * @return 是否到达列表底部
	 */
	final boolean isAtBottom(){
		
		// Takes the last visible child, so visibleCount must be at least 1 and must match the
		// children currently laid out.
		View child = this.getChildAt(visibleCount - 1);
		// Compares that child's bottom with the list's own height, with 1 px of tolerance. With a
		// height of 800, a bottom of 799 or 801 counts as the bottom and 797 does not.
		return Math.abs(child.getBottom() - (getBottom() - getTop())) <= 1;
	}
	@Override
	public void setAdapter(ListAdapter adapter) {
		
		super.setAdapter(adapter);
		// The stored copy is cast, so an adapter that is not a BaseAdapter throws here after
		// super.setAdapter has already run.
		this.adapter = (BaseAdapter)adapter;
	}
	/**
	 * Description: 初始化刷新器头部样式
	 * @param context	上下文
	 */
	private void initHeader(Context context){
		
		// 初始化刷新器头部样式并测量高度
		headerView = createHeaderView(LayoutInflater.from(context));
		if(headerView != null){
			
			// 测量一番，获取高度，并且隐藏刷新器头部样式
			measureView(headerView);
			// This height is both the hide offset and the pull distance that switches the header
			// into STATUS_HEADER_REFRESH.
			headerHeight = headerView.getMeasuredHeight();
			
			// 把HeaderView的高度发送到负数以外，再显示出来
			headerView.setPadding(0, headerHeight * -1, 0, 0);
			headerView.invalidate();
			
			// Attached from the constructor, so it is in place before any setAdapter call.
			// isSelectable is false, so the header can't be selected as a list row.
			addHeaderView(headerView, null, false);
		}
	}
	/**
	 * Description: 测量一番，获取高度
	 * @param	child	子控件
	 */
	private void measureView(View child){
		
		ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
		// A view with no layout params is measured as match-parent width and wrap-content height.
		if(layoutParams == null){
			layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		
		// 在插入之前，测量一番，获取高度，并且隐藏头部
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
		// A positive fixed height is measured EXACTLY. Wrap or match values are negative constants
		// and fall to UNSPECIFIED, so the view reports its natural height. The width spec is built
		// from an unspecified parent of size 0.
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
		
		// 初始化刷新器底部样式并测量高度
		footerView = createFooterView(LayoutInflater.from(context));
		if(footerView != null){
			
			// 测量一番，获取高度，并且隐藏刷新器底部样式
			measureView(footerView);
			// Used as the collapse offset here and in the STATUS_FOOTER_ANIMATOR animation.
			footerHeight = footerView.getMeasuredHeight();
			
			// 把FooterView的高度发送到负数以外，再显示出来
			if(footerEnabled){
				
				footerView.setPadding(0, 0, 0, 0);
				onFooterReady();
			}else{
				
				// A bottom padding of minus the height collapses the footer; with a height of 90
				// the padding becomes -90.
				footerView.setPadding(0, 0, 0, footerHeight * -1);
			}
			footerView.invalidate();
			
			// Not selectable as a list row; clicks are handled by its own listener, which receives
			// this view.
			addFooterView(footerView, null, false);
			
			//设置被点击事件
			footerView.setOnClickListener(new BaseListViewClickListener(this));
		}
	}
	/**
	 * Description: 设置底部视图状态
	 * @param showAnim	是否执行回弹动画
	 */
	private void applyState(final boolean showAnim){
		
		// Handles only footer states; the header states fall to default and change nothing here.
		switch(state) {
		
			case STATUS_FOOTER_READY: //上拉模式，刚上拉
				
				onFooterReady();
				break;
			case STATUS_FOOTER_LOADING:
				
				onFooterLoading();
				break;
			case STATUS_FOOTER_ANIMATOR: // 上拉模式，正在执行回弹动画
				
				// The animated path runs padding values from 0 to -footerHeight over 200 ms,
				// handing each value to a listener built with this view. The other path sets top
				// padding at once.
				if(showAnim){
					
					onFooterLoadingStart();
					
					// 执行回弹动画
					ValueAnimator footAnimation = ValueAnimator.ofInt(0, footerHeight * -1);
		    		footAnimation.setDuration(200);
		    		footAnimation.addUpdateListener(new BaseListViewFooterPaddingListener(this));
		    		footAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		    		footAnimation.start();
				}else{
					
					// 设置刷新器顶部的偏移量，这个数值要设置成负值才能隐藏
                    footerView.setPadding(0, footerHeight * -1, 0, 0);
				}
				
				// 结束刷新
                state = STATUS_IDEL;
				// state is reset in both branches, before any animation ends, so touches are never
				// locked by this state.
				break;
			case STATUS_IDEL: //正常模式
				
				onFooterReady();
                // Padding 0 shows the whole footer; setRefreshing(false) reaches this branch.
                footerView.setPadding(0, 0, 0, 0);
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
		setOnScrollListener(new BaseListViewScrollListener(this));
		// Starting idle lets the first downward drag enter STATUS_HEADER_READY.
		setVerticalFadingEdgeEnabled(false);
		this.state = STATUS_IDEL;
	}
	/**
	 * Description: 状态变化
	 */
	private void onStateChanged(){
		
		switch (state) {
			case STATUS_HEADER_READY: // 下拉模式，刚下拉
				
				// headerPullReady is true only when the drag fell back from STATUS_HEADER_REFRESH,
				// so release text is shown instead of pulling text.
				if(this.headerPullReady) { // 从刷新返回，从上往下
					
					onHeaderRelease();
				} else { // 刚刚进入下拉模式
					
					onHeaderPulling();
				}
				break;
				
			case STATUS_HEADER_REFRESH: // 刷新模式，正在刷新
				
				onHeaderRefreshing();
				break;
				
			case STATUS_HEADER_ANIMATOR: // 下拉模式，正在执行回弹动画
				
				// 执行回弹动画
				ValueAnimator headAnimation = ValueAnimator.ofInt(headerView.getPaddingTop(), 0);
	    		headAnimation.setDuration(200);
	    		headAnimation.addUpdateListener(new BaseListViewHeaderPaddingListener(this));
	    		headAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
	    		headAnimation.addListener(new BaseListViewAnimatorListener(this));
	    		headAnimation.start();
				break;
			case STATUS_IDEL:
				
				onHeaderHide();
				// 执行回弹动画
				ValueAnimator footAnimation = ValueAnimator.ofInt(headerView.getPaddingTop(), headerHeight * -1);
	    		footAnimation.setDuration(200);
	    		footAnimation.addUpdateListener(new BaseListViewHeaderPaddingListener(this));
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
	/**
	 * The header handler runs before the footer handler, and both may act on the same event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		// 刷新过程锁触摸等待
		if(this.state == STATUS_HEADER_ANIMATOR || this.state == STATUS_FOOTER_LOADING){
			
			// While the header springs back or the footer loads, every event is consumed so the
			// list cannot scroll. A lift still ends the gesture, so the next drag can load again.
			if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
				
				footerLoading = false;
				footerTouching = false;
			}
			return true;
		}
		if(headerEnabled){
			
			onHeaderTouchEvent(ev);
		}
		if(footerEnabled && footerMode == 1){
			
			onFooterTouchEvent(ev);
		}
		
		// Re-checked because either handler may have just entered a locking state; the event is
		// then consumed and never reaches ListView scrolling.
		return this.state == STATUS_HEADER_ANIMATOR || this.state == STATUS_FOOTER_LOADING || super.onTouchEvent(ev);
	}
	/**
	 * Description: 顶部下拉刷新事件
	 * @param ev 触时事件
	 */
	private void onHeaderTouchEvent(MotionEvent ev){
		
		switch (ev.getAction()) {
		
			case MotionEvent.ACTION_DOWN: // 按下事件
				
				// Tracking starts only while the first visible position is 0, on the down or on
				// the first move that gets there. The start point is raw screen Y.
				if (firstVisible == 0 && !headerTouching) {
					
					headerTouching = true;
					headerStartY = ev.getRawY();
	            }
				break;
				
			case MotionEvent.ACTION_MOVE: // 滑动事件
				
				final float currentY = ev.getRawY();
				if (firstVisible == 0 && !headerTouching) {
					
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
	                	
	                	// Keeps the list pinned at its top while the header is being pulled.
	                	setSelection(0);
	                	// With a header height of 120, a drag of 130 px reaches
	                	// STATUS_HEADER_REFRESH and a drag of -5 returns to STATUS_IDEL.
	                	final float distance = (currentY - headerStartY) / 1.0f;
	                	if(distance >= headerHeight) { // 超过一定距离把拖动状态改为准备刷新
                            
	                		state = STATUS_HEADER_REFRESH;
	                		onStateChanged();
                        } else if(distance <= 0){ // 回到初始位置
                            
                            state = STATUS_IDEL;
                            onStateChanged();
                        }
	                } else if(state == STATUS_HEADER_REFRESH){ // 拖动准备阶段,准备阶段松手得到STATUS_HEADER_ANIMATOR状态，否则回退到STATUS_HEADER_READY状态
	                	
	                	setSelection(0);
	                	// 根据Scroll距离计算显示滑动距离
	                	final float distance = (currentY - headerStartY) / 1.0f;
	                	// Dropping below the threshold goes back to ready with headerPullReady
	                	// set, so onStateChanged calls onHeaderRelease.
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
	                	// Padding is distance minus height; with a height of 120 and a distance of
	                	// 50 it is -70, so 50 px of the header shows.
	                	headerView.setPadding(0, (int)(-1 * headerHeight + distance), 0, 0);
	                }
					
	                if (state == STATUS_HEADER_REFRESH){ // 拖动准备阶段，设置显示偏移量
	                	
	                	final float distance = (currentY - headerStartY) / 1.0f;
	                	// Past the threshold the padding turns positive; a distance of 150 with a
	                	// height of 120 gives 30 px of space above the header.
	                	headerView.setPadding(0, (int)(distance - headerHeight), 0, 0);
	                }
	            }
				break;
				
			case MotionEvent.ACTION_CANCEL: // 触摸取消
				
				// 根据当前的任何状态处理，都转换到toggle
				if(state == STATUS_HEADER_READY){
					
					// Cancel is treated exactly like a lift.
					state = STATUS_IDEL;
					onStateChanged();
				}else if(state == STATUS_HEADER_REFRESH){
					
					state = STATUS_HEADER_ANIMATOR;
					onStateChanged();
	            }
				
				headerTouching = false;
				break;
				
			case MotionEvent.ACTION_UP: // 触摸抬起，根据当前状态处理成两个结果
				
				// Lifting in ready hides the header. Lifting in refresh starts the spring to
				// padding 0 and locks touches.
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
	}
	/**
	 * Description: 尾部上拉加载事件
	 * @param ev 触时事件
	 */
	private void onFooterTouchEvent(MotionEvent ev){
		
		switch (ev.getAction()) {
		
			case MotionEvent.ACTION_DOWN: // 按下事件
				
				// Treats the list as at its end when the visible range reaches itemCount; for
				// example 10 + 8 >= 18.
				if (firstVisible + visibleCount >= itemCount && !footerTouching) {
					
					footerTouching = true;
					footerStartY = ev.getRawY();
	            }
				break;
				
			case MotionEvent.ACTION_MOVE: // 滑动事件
				
				// footerLoading blocks a second trigger within the same gesture; UP and CANCEL
				// clear it, including in the onTouchEvent lock branch.
				if(!this.footerLoading){
					
					final float currentY = ev.getRawY();
					if (firstVisible + visibleCount >= itemCount && !footerTouching) {
						
						footerTouching = true;
						footerStartY = ev.getRawY();
		            }
					
					if(footerTouching) { // 触摸中的处理
						
	                	if (state == STATUS_IDEL){	// 初始隐藏的情况 , 由SCROLLSTATE_IDLE状态进入STATUS_FOOTER_READY状态
		                	
	                		// 往上滑动
		                	if(currentY - footerStartY < 0) {
		                		
		                    	// An upward drag from idle (negative delta) shows the footer
		                    	// through onFooterReady.
		                    	state = STATUS_FOOTER_READY;
		                    	applyState(false);
		                    }
	                	}else if(state == STATUS_FOOTER_READY && isAtBottom()){ // 到达底部，开始加载
	                		
	                		// Loading also needs the last child flush with the bottom. state stays
	                		// STATUS_FOOTER_LOADING, which locks touches, until setRefreshing
	                		// moves it on.
	                		state = STATUS_FOOTER_LOADING;
	                		footerLoading = true;
	                		applyState(false);
	                		notifyLoadMore();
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
				
				// Only ready falls back to idle on a lift; a footer that is already loading is
				// left as it is.
				if(state == STATUS_FOOTER_READY){
					
					state = STATUS_IDEL;
					applyState(false);
                }
				
				footerLoading = false;
				footerTouching = false;
				break;
	    }
	}
}
