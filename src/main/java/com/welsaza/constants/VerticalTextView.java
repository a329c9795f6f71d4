package com.welsaza.constants;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows its text turned by 90 degrees (read from top to bottom). The text is laid
 * out as a normal TextView would lay it out in a box whose width is this view's height, so
 * setText, setMaxLines and setEllipsize work as usual: the lines run along the view's height and
 * the number of lines is bounded by the view's width. Used by CreateWallpaperImage for the two side
 * bars of the wallpaper.
 */
public class VerticalTextView extends TextView {

	public VerticalTextView(Context context) {
		super(context);
	}

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The text is measured with the two sides swapped, then the measured size is swapped back.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Layout layout = getLayout();
		if (layout == null) {
			return;
		}
		TextPaint textPaint = getPaint();
		textPaint.setColor(getCurrentTextColor());
		textPaint.drawableState = getDrawableState();

		canvas.save();
		// Turn the canvas a quarter clockwise: the text's top edge lies along the right side of
		// the view and its lines read from top to bottom.
		canvas.translate(getWidth(), 0);
		canvas.rotate(90);
		canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
		layout.draw(canvas);
		canvas.restore();
	}
}
