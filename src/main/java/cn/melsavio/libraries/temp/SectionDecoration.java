/*
 * RecyclerView decoration that draws section headers from the tags and titles a SectionCallback
 * gives each adapter position. getItemOffsets reserves sectionHeight above the first item of each
 * section, and onDraw paints a header band into that gap. onDrawOver paints a sticky header pinned
 * to the top, which the last item of a section pushes up as it scrolls away. A tag of "-1" marks
 * positions without a section.
 */
package cn.melsavio.libraries.temp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.R;

import java.util.List;

public class SectionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Called for every visible adapter position; equals is invoked on its results, so it must not
     * return null.
     */
    public SectionCallback callback;
    public Paint backgroundPaint;
    public TextPaint textPaint;
    public Paint.FontMetrics fontMetrics;
    /**
     * Both are converted once in the constructor; sectionHeight is the band height and textPadding
     * offsets the sticky title.
     */
    public int sectionHeight, textPadding;
    /**
     * Indexed by adapter position in getItemOffsets, so it must have an entry for every position.
     */
    public List<SectionItem> items;

    public SectionDecoration(List<SectionItem> items,Context context, SectionCallback callback) {
        Resources res = context.getResources();
        this.items = items;
        this.callback = callback;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(res.getColor(R.color.gray220));
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(e.z.b.i(14.0F));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.LEFT);
        fontMetrics = new Paint.FontMetrics();

        sectionHeight = e.z.b.i(30.0F);
        textPadding = e.z.b.i(10.0F);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int count = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        textPaint.getTextSize();
        float descent = fontMetrics.descent;
        // Starting at "-1" means the first visible child with a real tag always gets a header.
        String preTag = "-1";
        for (int i = 0; i < count; i++) {
            View v = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(v);
            String curTag = callback.getSectionTag(pos);
            if (!curTag.equals("-1") && !curTag.equals(preTag)) {
                String name = callback.getSectionTitle(pos).toUpperCase();
                if (!TextUtils.isEmpty(name)) {
                    int bottom = v.getBottom();
                    // Clamping to at least sectionHeight pins the header to the top of the list.
                    float top = Math.max(sectionHeight, v.getTop());
                    // Sticky header is pushed up by the first item of the next section
                    if (++pos < itemCount && !callback.getSectionTag(pos).equals(curTag)) {
                        // Example: sectionHeight 30, child top -20 and bottom 10, next item in a
                        // new section. top = max(30, -20) = 30, then drops to 10, so the band
                        // spans -20 to 10 and slides off screen.
                        float viewBottom = bottom;
                        if (viewBottom < top) {
                            top = viewBottom;
                        }
                    }
                    c.drawRect(left, top - sectionHeight, right, top, backgroundPaint);
                    // The text baseline sits textPadding above the band's bottom and is indented
                    // by two paddings.
                    c.drawText(name, left + 2 * textPadding, top - textPadding, textPaint);
                }
            }
            // Updated for each child, so only the first visible child of a section draws a sticky
            // header.
            preTag = curTag;
        }
    }

    /**
     * Draws the section headers above the first item of each section.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(v);
            // A "-1" tag ends drawing for all later children in this pass, not just this one.
            if (callback.getSectionTag(pos).equals("-1")) return;
            String name = callback.getSectionTitle(pos);
            name = name.toUpperCase();
            if(TextUtils.isEmpty(name)){
                c.drawRect(left, v.getTop(), right, v.getTop(), backgroundPaint);
                return;
            }else if (pos == 0 || isSectionStart(pos)) {
                // The band fills exactly the sectionHeight gap that getItemOffsets reserved above
                // the child.
                float top = v.getTop() - sectionHeight;
                float bottom = v.getTop();
                c.drawRect(left, top, right, bottom, backgroundPaint);
                c.drawText(name, left , bottom, textPaint);
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        Log.i("SectionDecoration", "getItemOffsets：" + pos);
        // Untagged positions keep the zero offsets from the superclass.
        if (callback.getSectionTag(pos).equals("-1")) return;
        if (pos == 0 || isSectionStart(pos)) {
            outRect.top = sectionHeight;
            SectionItem sectionItem = items.get(pos);
        } else {
            outRect.top = 0;
        }
    }



    /*
    判断是否是Section的首个元素
     */
    public final boolean isSectionStart(int pos) {
        // Compares the tag with the previous position's. With tags A, A, B, position 2 is a start
        // and position 1 is not.
        return pos == 0 ? true : !(callback.getSectionTag(pos - 1).equals(callback.getSectionTag(pos)));
    }


    public interface SectionCallback {
        String getSectionTitle(int position);
        String getSectionTag(int position);
    }

    public static class SectionItem {
    }
}
