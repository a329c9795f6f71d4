/*
 * Image view that keeps the drawable's aspect ratio when the layout gives it only one dimension.
 * With no drawable it measures as 0×0.
 */
package com.welsaza;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class CustomImageView extends ImageView
{
    public CustomImageView(final Context context)
	{
		super(context);
	}

    public CustomImageView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

    public CustomImageView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
    	try{
	        final Drawable d = getDrawable();
	        // ----- if we don't have the drawable -----
	        if(d == null)
	            setMeasuredDimension(0, 0);
	        else
	        {    
	             int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
	             int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
	            
	             // ---- if there is both width and height are zero, then assign as same size -------
	             if(measuredHeight == 0 && measuredWidth == 0) {
	                    measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
	                    measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
	                    setMeasuredDimension(measuredWidth, measuredHeight);
	             }
	             // ---- if the height is 0, then calculate the height depending on the width ----------
	             else if (measuredHeight == 0)
	            	 setMeasuredDimension(measuredWidth, measuredWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth() );
	             // ------------ measure the width depending on the height -----------------------------
	             else if (measuredWidth == 0)
	                 setMeasuredDimension(d.getIntrinsicWidth() * measuredHeight / d.getIntrinsicHeight(), measuredHeight);
	             else
	                 setMeasuredDimension(measuredWidth, measuredHeight);
	         }
        } catch(final Exception e){ super.onMeasure(widthMeasureSpec, heightMeasureSpec); }
    }
}
