/*
 * Builds the whole block in code: a grey spacer, then a white padded column with a title row and
 * optional right button, a note line, the body text and a hint row, then a bottom line. Two flags
 * drive the body, showHint and expanded. setExpanded applies the line limit and the hint label,
 * and updateHint decides after layout whether the hint row is needed. setText resets to collapsed
 * and defers updateHint with post, because the TextView has no Layout to measure until it has been
 * laid out.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mjb.spqsy.R;

import common.view.ViewUtils;

/**
 * Titled text block of the detail tab (introduction, welfare, rebate). Long text is cut to a few
 * lines, with a hint row below that expands and collapses it.
 */
public class ExpandableLayout extends LinearLayout {

    /**
     * Lines shown while collapsed; updateHint also uses it as the threshold for deciding that text
     * was cut.
     */
    public static final int COLLAPSED_LINES = 4;

    public View vMarginTop;
    public LinearLayout layoutContent;
    public TextView tvTitle;
    public TextView btnRight;
    public TextView tvNote;
    public TextView tvContent;
    public TextView tvHint;
    public View vBottomLine;

    /**
     * With showHint false, the body always shows every line and the hint row stays hidden.
     */
    public boolean showHint = true;
    public boolean expanded;
    public String expandHint = "查看全部";
    public String collapseHint = "收起";

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 10dp serves as the padding and as the spacer height, and is halved or divided by three
        // for the smaller gaps.
        int padding = ViewUtils.dp2px(10);

        vMarginTop = new View(context);
        vMarginTop.setBackgroundColor(getResources().getColor(R.color.gray245));
        addView(vMarginTop, LayoutParams.MATCH_PARENT, padding);

        layoutContent = new LinearLayout(context);
        layoutContent.setOrientation(VERTICAL);
        layoutContent.setBackgroundColor(0xFFFFFFFF);
        layoutContent.setPadding(padding, padding, padding, padding);
        addView(layoutContent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(getResources().getColor(R.color.gray50));
        tvTitle.getPaint().setFakeBoldText(true);
        // Zero width with weight 1 lets the title take the space left beside the button.
        titleRow.addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        btnRight = new TextView(context);
        btnRight.setTextSize(12);
        btnRight.setText("申请返利");
        btnRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        btnRight.setBackgroundResource(R.drawable.shape_green_stroke_radiu3);
        btnRight.setPadding(padding, padding / 3, padding, padding / 3);
        // The button starts hidden; showRightBtn reveals both it and its row.
        btnRight.setVisibility(GONE);
        titleRow.addView(btnRight, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutContent.addView(titleRow, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        tvNote = new TextView(context);
        tvNote.setVisibility(GONE);
        LayoutParams noteParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        noteParams.topMargin = padding / 2;
        layoutContent.addView(tvNote, noteParams);

        tvContent = new TextView(context);
        tvContent.setTextSize(14);
        tvContent.setTextColor(getResources().getColor(R.color.gray100));
        tvContent.setLineSpacing(ViewUtils.dp2px(3), 1f);
        // Starts capped, to match expanded being false.
        tvContent.setMaxLines(COLLAPSED_LINES);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = padding / 2;
        layoutContent.addView(tvContent, contentParams);

        tvHint = new TextView(context);
        tvHint.setTextSize(13);
        tvHint.setGravity(Gravity.CENTER);
        tvHint.setTextColor(getResources().getColor(R.color.gray140));
        tvHint.setPadding(0, padding, 0, 0);
        tvHint.setText(expandHint);
        // Hidden until updateHint finds the text was cut.
        tvHint.setVisibility(GONE);
        tvHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is not recomputed on a tap; the hint can only be tapped while it is
                // visible, and setExpanded changes just the limit and the label.
                setExpanded(!expanded);
            }
        });
        layoutContent.addView(tvHint, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        vBottomLine = new View(context);
        vBottomLine.setBackgroundColor(getResources().getColor(R.color.gray245));
        // The height of 1 is in pixels, not dp.
        addView(vBottomLine, LayoutParams.MATCH_PARENT, 1);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setShowTitle(boolean show) {
        ((View) tvTitle.getParent()).setVisibility(show || btnRight.getVisibility() == VISIBLE ? VISIBLE : GONE);
        tvTitle.setVisibility(show ? VISIBLE : GONE);
    }

    public void setNoteText(String note, int color, int sp) {
        tvNote.setText(note);
        tvNote.setTextColor(color);
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // An empty or null note hides the note line; the size is in sp.
        tvNote.setVisibility(TextUtils.isEmpty(note) ? GONE : VISIBLE);
    }

    public void setHintText(String expandHint, String collapseHint) {
        this.expandHint = expandHint;
        this.collapseHint = collapseHint;
        // Applies the label for the current state at once, so a change while expanded shows the
        // new collapse text.
        tvHint.setText(expanded ? collapseHint : expandHint);
    }

    public void setBackGroundColor(int color) {
        layoutContent.setBackgroundColor(color);
    }

    public void setMarginTop(boolean show) {
        vMarginTop.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowBottomLine(boolean show) {
        vBottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowHint(boolean show) {
        // Recomputes at once; with show false the body limit is also lifted.
        showHint = show;
        updateHint();
    }

    public void showRightBtn(OnClickListener listener) {
        ((View) btnRight.getParent()).setVisibility(VISIBLE);
        btnRight.setVisibility(VISIBLE);
        btnRight.setOnClickListener(listener);
    }

    /**
     * Without the hint row the whole text is shown; otherwise it starts collapsed.
     */
    public void setText(CharSequence text) {
        tvContent.setText(text);
        // New text always begins collapsed, even if the previous text was expanded.
        setExpanded(false);
        // getLayout is null until the new text has been measured; called directly, updateHint
        // would see no layout and hide the hint.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                updateHint();
            }
        });
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Example: expanded false with showHint true caps the body at 4 lines; expanded true or
        // showHint false lifts the cap.
        tvContent.setMaxLines(expanded || !showHint ? Integer.MAX_VALUE : COLLAPSED_LINES);
        tvHint.setText(expanded ? collapseHint : expandHint);
    }

    public final void updateHint() {
        if (!showHint) {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvHint.setVisibility(GONE);
            return;
        }
        // Collapsed text that does not fit ends in an ellipsis on its last line.
        Layout layout = tvContent.getLayout();
        // A null layout counts as not cut. Example: seven lines of text, collapsed, lay out as 4
        // lines with an ellipsis count on the fourth, so cut is true and the hint appears.
        boolean cut = layout != null && (layout.getLineCount() > COLLAPSED_LINES
                || (layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0));
        // While expanded, the hint stays so the text can be collapsed again, even though nothing
        // is cut then.
        tvHint.setVisibility(cut || expanded ? VISIBLE : GONE);
    }
}
