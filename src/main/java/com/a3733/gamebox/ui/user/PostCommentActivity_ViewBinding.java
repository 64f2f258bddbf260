/*
 * Wires the views of PostCommentActivity's layout into its fields and sends clicks on the face
 * button and the review-rules text to its onClick; unbind undoes all of it. The constructor must
 * run against the inflated layout before the activity uses those fields. unbind may run only once,
 * because it nulls target and a second call throws. The two clickable views are also held in this
 * object's own fields so that unbind can detach their listeners.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.SimpleRatingBar;

import com.mjb.spqsy.R;

public class PostCommentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the binding as already
     * cleared.
     */
    public PostCommentActivity target;

    /**
     * Kept only so unbind can remove the click listener. The same view is also stored on the
     * activity as btnFace.
     */
    public View viewBtnFace;
    public View viewTvReviewRules;

    public PostCommentActivity_ViewBinding(PostCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source. A layout without one of
        // these views therefore fails at bind time rather than on later use.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnFace, "field 'btnFace' and method 'onClick'");
        target.btnFace = Utils.castView(view, R.id.btnFace, "field 'btnFace'", ImageView.class);
        viewBtnFace = view;
        // Both clickable views forward to the same onClick with the clicked view, so onClick has
        // to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
        // Only checked for presence, the result is not kept
        Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
        target.ratingLayout = Utils.findRequiredView(source, R.id.ratingLayout, "field 'ratingLayout'");
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
        target.btnQuickComm = Utils.findRequiredViewAsType(source, R.id.btnQuickComm, "field 'btnQuickComm'", TextView.class);
        target.rvQuickComment = Utils.findRequiredViewAsType(source, R.id.rvQuickComment, "field 'rvQuickComment'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tvReviewRules, "field 'tvReviewRules' and method 'onClick'");
        // The cast only checks that the view is a TextView. The activity gets no field for it, and
        // only the listener below uses it.
        Utils.castView(view, R.id.tvReviewRules, "field 'tvReviewRules'", TextView.class);
        viewTvReviewRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PostCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.editText = null;
        target.btnFace = null;
        target.bottomLayout = null;
        target.ratingBar = null;
        target.ratingLayout = null;
        target.tvRule = null;
        target.btnQuickComm = null;
        target.rvQuickComment = null;
        target.recyclerView = null;

        // The listeners are detached before the references are dropped, so the views no longer
        // reach the activity through the anonymous listener objects.
        viewBtnFace.setOnClickListener(null);
        viewBtnFace = null;
        viewTvReviewRules.setOnClickListener(null);
        viewTvReviewRules = null;
    }
}
