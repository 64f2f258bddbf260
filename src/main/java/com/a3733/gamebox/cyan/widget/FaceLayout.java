/*
 * Provides the emoji panel under a comment box. A 7-column GridView shows every FACES string plus
 * one DELETE cell at the end, and taps go to onItemClick, which edits the EditText given through
 * setEditText; until then, taps do nothing. The adapter and the click handler both index by
 * position, so FACES order is the grid order and the delete cell is always at position
 * FACES.length.
 */
package com.a3733.gamebox.cyan.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

/**
 * 评论输入框下方的表情面板：点表情插入到光标处，最后一格删除光标前的一个字符
 */
public class FaceLayout extends FrameLayout implements AdapterView.OnItemClickListener {

    /**
     * 63 entries make nine full rows of seven; with the delete cell the grid has 64 cells, the
     * last one alone in a tenth row.
     */
    public static final String[] FACES = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0E", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE17",
            "\uD83D\uDE10", "\uD83D\uDE11", "\uD83D\uDE36", "\uD83D\uDE0F", "\uD83D\uDE23", "\uD83D\uDE25", "\uD83D\uDE2E",
            "\uD83D\uDE2F", "\uD83D\uDE2A", "\uD83D\uDE2B", "\uD83D\uDE34", "\uD83D\uDE0C", "\uD83D\uDE1B", "\uD83D\uDE1C",
            "\uD83D\uDE1D", "\uD83D\uDE12", "\uD83D\uDE13", "\uD83D\uDE14", "\uD83D\uDE15", "\uD83D\uDE32", "\uD83D\uDE16",
            "\uD83D\uDE1E", "\uD83D\uDE1F", "\uD83D\uDE24", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE26", "\uD83D\uDE27",
            "\uD83D\uDE28", "\uD83D\uDE29", "\uD83D\uDE2C", "\uD83D\uDE30", "\uD83D\uDE31", "\uD83D\uDE33", "\uD83D\uDE35",
            "\uD83D\uDE21", "\uD83D\uDE20", "\uD83D\uDE37", "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F",
            "\uD83D\uDCAA", "\u270C\uFE0F", "\uD83D\uDC4C", "\u2764\uFE0F", "\uD83D\uDC94", "\uD83C\uDF39", "\uD83C\uDF89"
    };

    /**
     * Label of the final grid cell, which deletes instead of inserting.
     */
    public static final String DELETE = "\u232B";

    public final Activity activity;
    public final GridView gridView;
    public EditText editText;

    public FaceLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(Color.WHITE);

        gridView = new GridView(activity);
        // Seven columns, matching the seven entries per source row of FACES.
        gridView.setNumColumns(7);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // A transparent selector so a pressed cell shows no highlight.
        gridView.setSelector(android.R.color.transparent);
        gridView.setAdapter(new FaceAdapter());
        gridView.setOnItemClickListener(this);
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (editText == null) {
            return;
        }
        if (position == FACES.length) {
            // Sending a full down and up pair of the delete key lets the EditText handle it as a
            // backspace from the keyboard.
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        Editable text = editText.getText();
        // getSelectionStart and getSelectionEnd return -1 when there is no cursor; clamping to 0
        // inserts the face at the start instead of failing.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // min and max handle a selection made backwards: start 7 and end 3 still replace
        // characters 3 to 7. With a plain cursor at 5, both ends are 5 and the face is inserted
        // there.
        text.replace(Math.min(start, end), Math.max(start, end), FACES[position]);
    }

    public class FaceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One more than FACES, for the delete cell.
            return FACES.length + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < FACES.length ? FACES[position] : DELETE;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled TextView is reused as is, so the styling below runs only for new cells.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(activity);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(24);
                textView.setTextColor(0xFF666666);
                // Converts 44 dp to pixels: at density 2.0, each cell is 88 px high.
                int height = (int) (44 * getResources().getDisplayMetrics().density);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            textView.setText((String) getItem(position));
            return textView;
        }
    }
}
