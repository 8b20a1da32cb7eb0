/*
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served): the members the
 * app calls. It draws one dot per page, the selected one in the accent colour, and follows a
 * ViewPager it is given.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library reads radius and colours from piv_ attributes; here the radius is always 4dp
        // and the colours are fixed.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    /** Shows one dot per page of the pager's adapter and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        setCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
        setSelection(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 4);
        int height = (int) (radius * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.rgb(0xF2, 0xA9, 0x00) : Color.argb(0x99, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(radius * 2 + i * radius * 4, radius * 2, radius, paint);
        }
    }
}
