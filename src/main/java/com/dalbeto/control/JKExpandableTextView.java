package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;

import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Class Name:	JKExpandableTextView
 * Description:	可折叠文本视图
 */
public class JKExpandableTextView extends ExpandableTextView {
	/**
	 * Description: 构造函数
	 * @param context	上下文
	 */
	public JKExpandableTextView(Context context) {
		// All three constructors only pass their arguments on to ExpandableTextView; this class
		// adds no behavior of its own.
		super(context);
	}
	/**
	 * Description: 构造函数
	 * @param context	上下文
	 * @param attrs		属性合集
	 */
	public JKExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
    }
	/**
	 * Description: 构造函数
	 * @param context	上下文
	 * @param attrs		属性合集
	 * @param defStyle	默认风格
	 */
	public JKExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
    	
        super(context, attrs, defStyle);
    }
}
