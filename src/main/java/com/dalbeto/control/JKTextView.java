/*
 * A TextView that does its own start and end ellipsis over several lines and can show HTML with
 * images and tappable links. Both wait for the first onDraw, when the view has a width. Before
 * that, setHtmlText only stores the markup. applyEllipsis then trims the text using StaticLayout
 * measurements. ellipsizedText keeps the last text set from outside, and setTextDirect marks its
 * own trimmed writes so onTextChanged does not overwrite that copy; getText returns it, so each
 * trim starts again from the full text.
 */
package com.dalbeto.control;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class JKTextView extends TextView {

	private float lineSpacingMultiplier = 1.0f;
	private float lineSpacingExtra = 0.0f;
	/**
	 * Set by setTextDirect and cleared by the next onTextChanged call, which then leaves
	 * ellipsizedText unchanged.
	 */
	private boolean ignoreTextChange = false;
	private boolean drawn = false;
	private CharSequence ellipsizedText = null;
	String htmlText="";
	/**
	 * 1 trims the start, 3 the end, and 0 leaves the text to TextView.
	 */
	private int ellipsizeMode;
	private int maxLines;

	public JKTextView(Context context) {
		super(context);
		// The single-argument constructor registers no pre-draw listener, unlike the two below.
		drawn = false;
	}

	public JKTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		drawn = false;
		getViewTreeObserver().addOnPreDrawListener(new TextViewPreDrawListener(this));
	}

	public JKTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		drawn = false;
		getViewTreeObserver().addOnPreDrawListener(new TextViewPreDrawListener(this));
	}

	private void applyEllipsis() {
		String text;

		// Nothing to trim when the text already fits the line limit.
		if (getLineCount() <= maxLines)
			return;

		switch (ellipsizeMode) {
			//start
			case 1:
				text = getText().toString();

				// Keeps the last maxLines lines: with 5 lines and maxLines 2, the cut starts at
				// line index 3, the fourth of five, and characters are then removed from the front
				// until "..." plus the rest fits.
				int start = getLayout().getLineStart(getLineCount() - maxLines);

				text = text.substring(start);
				Layout layout = createLayout("..." + text);
				while (layout.getLineCount() > maxLines) {
					// nothing left to cut: leave the text unchanged
					if (text.length() == 0)
						return;
					text = text.substring(1);
					layout = createLayout("..." + text);
				}

				setTextDirect("..." + text);
				break;
			//end
			case 3:
				text = getText().toString();

				// getLineEnd(maxLines) ends after line index maxLines, so one extra line is kept
				// before trimming from the end until the text plus "..." fits; with maxLines 2
				// that is the first three lines.
				int end = getLayout().getLineEnd(maxLines);

				text = text.substring(0, end);
				layout = createLayout(text + "...");
				while (layout.getLineCount() > maxLines) {
					// nothing left to cut: leave the text unchanged
					if (text.length() == 0)
						return;
					text = text.substring(0, text.length() - 1);
					layout = createLayout(text + "...");
				}

				setTextDirect(text + "...");
				break;
			//middle
			case 0:
			default:
				break;
		}
	}

	private Html.ImageGetter createImageGetter() {
		final JKTextView v = this;
		Html.ImageGetter ig = new TextViewImageGetter(v);
		return ig;
	}

	private Layout createLayout(String text) {
		// Measures with the view's paint, its width minus horizontal padding and the stored line
		// spacing, so the trial layouts wrap like the text on screen.
		Layout layout = new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
				Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
		return layout;
	}

	public void setTextDirect(String text) {
		ignoreTextChange = true;
		super.setText(text);
	}

	public void setHtmlText(String htmlText)
	{
		this.htmlText=htmlText;
		if (drawn)
		{
			// Images in the markup are fetched through TextViewImageGetter, and LinkMovementMethod
			// makes links respond to taps.
			super.setText(Html.fromHtml(htmlText, createImageGetter(),null));
			super.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	@Override
	public CharSequence getText() {
		// Null until text passes through onTextChanged; until then TextView's own text is
		// returned.
		return ellipsizedText != null ? ellipsizedText : super.getText();
	}

	@Override public void onDraw(Canvas c) {
		super.onDraw(c);
		// Runs once: the first draw applies the stored HTML and then the ellipsis.
		if (!drawn) {
			drawn = true;
			if (!htmlText.equals("")) {
				setHtmlText(htmlText);
			}
			applyEllipsis();
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (ignoreTextChange)
			ignoreTextChange = false;
		else
			ellipsizedText = text;
	}

	@Override
	public void setEllipsize(TextUtils.TruncateAt where) {
		// START and END are not passed on to TextView because applyEllipsis handles them; only
		// MIDDLE reaches the parent class, and anything else, including null, just sets mode 0.
		if (where==TextUtils.TruncateAt.START)
		{
			ellipsizeMode = 1;
		}
		else if (where==TextUtils.TruncateAt.MIDDLE)
		{
			ellipsizeMode = 0;
			super.setEllipsize(where);
		}
		else if (where==TextUtils.TruncateAt.END)
		{
			ellipsizeMode = 3;
		}
		else
		{
			ellipsizeMode = 0;
		}

	}

	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);
		// Stored so createLayout measures with the same spacing as the view.
		lineSpacingExtra = add;
		lineSpacingMultiplier = mult;
	}

	@Override
	public void setMaxLines(int maxlines) {
		super.setMaxLines(maxlines);
		this.maxLines = maxlines;

		// When the text fits the new limit it is set again from getText, so a trimmed text is
		// replaced by the full one.
		if (getLineCount() > this.maxLines)
			applyEllipsis();
		else
			super.setText(getText());
	}

	@Override
	public void setSingleLine() {
		// Goes through setMaxLines(1) so the custom ellipsis applies instead of TextView's own
		// single-line mode.
		this.setMaxLines(1);
	}

}
