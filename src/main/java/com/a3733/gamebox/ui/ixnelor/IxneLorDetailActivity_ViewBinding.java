/*
 * Looks up every view the detail activity needs from an inflated source view, casts each to the
 * type its field expects and stores it on the activity. It then attaches debounced click listeners
 * that all lead to one handler, and unbind undoes all of this. Each lookup is required, so a
 * missing id or a view of another type throws while binding. The constructor must therefore run
 * after the layout exists, and unbind may run only once per binding.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.widget.RadiusTextView;
import com.mjb.spqsy.R;

/**
 * Binds the account detail screen's views; the delete, buy/sell, question, game card and both
 * "more" views forward their clicks to the activity's onClick.
 */
public class IxneLorDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views. unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    public IxneLorDetailActivity target;
    /**
     * The clickable views are kept here as well as on the activity, because unbind nulls the
     * activity's fields first and still needs these references to remove the listeners.
     */
    public View btnDeleteView;
    public View btnBuySellView;
    public View ivQuestionView;
    public View cardViewView;
    public View tvMoreView;
    public View tvMoreConsumerView;

    public IxneLorDetailActivity_ViewBinding(final IxneLorDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that both fills a field and gets a listener: it is looked up once,
        // cast for the field, then kept for unbind.
        View view;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
        // The description names both the field and the method, so a missing id gives an error that
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClick'");
        target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
        cardViewView = view;
        // The debouncing listener collapses rapid repeated taps into a single doClick call, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged; it is the only thing that tells
                // the six click sources apart in the shared onClick.
                target.onClick(v);
            }
        });
        target.llAction = Utils.findRequiredViewAsType(source, R.id.llAction, "field 'llAction'", LinearLayout.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
        target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
        target.tvIxneLorID = Utils.findRequiredViewAsType(source, R.id.tvIxneLorID, "field 'tvIxneLorID'", TextView.class);
        target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tvGameArea, "field 'tvGameArea'", TextView.class);
        target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", RadiusTextView.class);
        target.tvXhDays = Utils.findRequiredViewAsType(source, R.id.tvXhDays, "field 'tvXhDays'", TextView.class);
        target.tvGameContent = Utils.findRequiredViewAsType(source, R.id.tvGameContent, "field 'tvGameContent'", TextView.class);
        target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tvShowTime, "field 'tvShowTime'", TextView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
        target.tvTwoLevelPwd = Utils.findRequiredViewAsType(source, R.id.tvTwoLevelPwd, "field 'tvTwoLevelPwd'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.flViewPagerLayout = Utils.findRequiredViewAsType(source, R.id.flViewPagerLayout, "field 'flViewPagerLayout'", FrameLayout.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBuySell, "field 'btnBuySell' and method 'onClick'");
        target.btnBuySell = Utils.castView(view, R.id.btnBuySell, "field 'btnBuySell'", TextView.class);
        btnBuySellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llMoreConsumer = Utils.findRequiredViewAsType(source, R.id.llMoreConsumer, "field 'llMoreConsumer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvMoreConsumer, "field 'tvMoreConsumer' and method 'onClick'");
        target.tvMoreConsumer = Utils.castView(view, R.id.tvMoreConsumer, "field 'tvMoreConsumer'", TextView.class);
        tvMoreConsumerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ivQuestion has no field on the activity, only a click binding, so ivQuestionView is the
        // only reference to it.
        view = Utils.findRequiredView(source, R.id.ivQuestion, "method 'onClick'");
        ivQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing target before any other work makes a second unbind throw
        // IllegalStateException rather than touch a released activity.
        IxneLorDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so any activity code that
        // runs after unbind must not rely on them.
        target.rootView = null;
        target.scrollView = null;
        target.viewPager = null;
        target.recyclerView = null;
        target.indicator = null;
        target.cardView = null;
        target.llAction = null;
        target.tvDiscount = null;
        target.ivImgPic = null;
        target.tvGameTitle = null;
        target.tvIxneLorID = null;
        target.tvGameArea = null;
        target.tvGoldNum = null;
        target.tvXhDays = null;
        target.tvGameContent = null;
        target.tvShowTime = null;
        target.tvRecharge = null;
        target.tvTwoLevelPwd = null;
        target.tvPrice = null;
        target.tvDesc = null;
        target.flViewPagerLayout = null;
        target.ivCheck = null;
        target.btnDelete = null;
        target.btnBuySell = null;
        target.tvMore = null;
        target.llMoreConsumer = null;
        target.tvMoreConsumer = null;

        // Each anonymous listener holds the activity through target. Detaching the listeners stops
        // views that outlive the binding from keeping the activity reachable.
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        btnBuySellView.setOnClickListener(null);
        btnBuySellView = null;
        ivQuestionView.setOnClickListener(null);
        ivQuestionView = null;
        cardViewView.setOnClickListener(null);
        cardViewView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvMoreConsumerView.setOnClickListener(null);
        tvMoreConsumerView = null;
    }
}
