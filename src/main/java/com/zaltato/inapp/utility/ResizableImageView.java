package com.zaltato.inapp.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that takes the width it is given and a height that keeps the proportions of its
 * picture. When the height it may take is bounded and too small, it takes that height and a width
 * that keeps the proportions instead. With no picture it measures like a plain ImageView.
 */
public class ResizableImageView extends ImageView {

	public ResizableImageView(Context context) {
		super(context);
	}

	public ResizableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0
				|| drawable.getIntrinsicHeight() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int pictureWidth = drawable.getIntrinsicWidth();
		int pictureHeight = drawable.getIntrinsicHeight();
		int horizontalPadding = getPaddingLeft() + getPaddingRight();
		int verticalPadding = getPaddingTop() + getPaddingBottom();

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightLimit = MeasureSpec.getSize(heightMeasureSpec);

		// Without a width from the parent the picture keeps its own width.
		int width = widthMode == MeasureSpec.UNSPECIFIED ? pictureWidth + horizontalPadding
				: MeasureSpec.getSize(widthMeasureSpec);
		int contentWidth = Math.max(0, width - horizontalPadding);
		int height = (int) Math.ceil((float) contentWidth * pictureHeight / pictureWidth)
				+ verticalPadding;

		if (heightMode != MeasureSpec.UNSPECIFIED && height > heightLimit) {
			height = heightLimit;
			int contentHeight = Math.max(0, height - verticalPadding);
			width = (int) Math.ceil((float) contentHeight * pictureWidth / pictureHeight)
					+ horizontalPadding;
		}
		setMeasuredDimension(width, height);
	}
}
