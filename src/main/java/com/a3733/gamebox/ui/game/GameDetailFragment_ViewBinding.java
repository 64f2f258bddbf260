/*
 * Binds GameDetailFragment's view fields by looking up each required id in the given source view.
 * It also hangs a debounced click listener on the feedback button that calls the fragment's
 * onClick. unbind reverses this: it nulls the fragment's fields and removes the listener. Several
 * views (open-server, kaifu, notice board, activity layouts) are looked up only into locals, so
 * their ids must still exist in the layout even though the fragment gets no field for them.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.MyNestedScrollView;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.widget.ExpandableLayout;
import com.a3733.gamebox.widget.GameActivityLayout;
import com.a3733.gamebox.widget.GameCommentsLayout;
import com.a3733.gamebox.widget.GameDetailKaifuLayout;
import com.a3733.gamebox.widget.GameInformationLayout;
import com.a3733.gamebox.widget.GameOpenServerLayout;
import com.a3733.gamebox.widget.GameQuestionLayout;
import com.a3733.gamebox.widget.LayoutGameServerActivities;
import com.a3733.gamebox.widget.NoticeBoard;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.mjb.spqsy.R;

public class GameDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks the bindings as cleared.
   */
  public GameDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  public View btnFeedbackView;

  public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // a different type, so the layout must provide each of these views.
    target.ll_fuli_fanli_Layout = Utils.findRequiredViewAsType(source, R.id.ll_fuli_fanli_Layout, "field 'll_fuli_fanli_Layout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'scrollView'", MyNestedScrollView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.elJieshao = Utils.findRequiredViewAsType(source, R.id.elJieshao, "field 'elJieshao'", ExpandableLayout.class);
    target.elFuli = Utils.findRequiredViewAsType(source, R.id.elFuli, "field 'elFuli'", ExpandableLayout.class);
    target.elFanli = Utils.findRequiredViewAsType(source, R.id.elFanli, "field 'elFanli'", ExpandableLayout.class);
    target.llModGameStatementLayout = Utils.findRequiredViewAsType(source, R.id.llModGameStatementLayout, "field 'llModGameStatementLayout'", LinearLayout.class);
    target.tvModGameStatement = Utils.findRequiredViewAsType(source, R.id.tvModGameStatement, "field 'tvModGameStatement'", TextView.class);
    target.gameInfoLayout = Utils.findRequiredViewAsType(source, R.id.gameInfoLayout, "field 'gameInfoLayout'", GameInformationLayout.class);
    // Required to exist, but kept only in a local and never handed to the fragment; the same holds
    // for gameKaifuLayout, noticeBoard and gameActivityLayout.
    GameOpenServerLayout gameOpenServerLayout = Utils.findRequiredViewAsType(source, R.id.gameOpenServerLayout, "field 'gameOpenServerLayout'", GameOpenServerLayout.class);
    GameDetailKaifuLayout gameKaifuLayout = Utils.findRequiredViewAsType(source, R.id.gameKaifuLayout, "field 'gameKaifuLayout'", GameDetailKaifuLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    NoticeBoard noticeBoard = Utils.findRequiredViewAsType(source, R.id.noticeBoard, "field 'noticeBoard'", NoticeBoard.class);
    target.gameCommentsLayout = Utils.findRequiredViewAsType(source, R.id.gameCommentsLayout, "field 'gameCommentsLayout'", GameCommentsLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    target.layoutTag = Utils.findRequiredView(source, R.id.layoutTag, "field 'layoutTag'");
    target.serverActivities = Utils.findRequiredViewAsType(source, R.id.serverActivities, "field 'serverActivities'", LayoutGameServerActivities.class);
    GameActivityLayout gameActivityLayout = Utils.findRequiredViewAsType(source, R.id.gameActivityLayout, "field 'gameActivityLayout'", GameActivityLayout.class);
    target.vipPriceLayout = Utils.findRequiredViewAsType(source, R.id.vipPriceLayout, "field 'vipPriceLayout'", VipPriceLayout.class);
    target.gameQuestionLayout = Utils.findRequiredViewAsType(source, R.id.gameQuestionLayout, "field 'gameQuestionLayout'", GameQuestionLayout.class);
    view = Utils.findRequiredView(source, R.id.btnFeedback, "method 'onClick'");
    btnFeedbackView = view;
    // DebouncingOnClickListener drops clicks that follow closely after one another, before the
    // fragment's own isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GameDetailFragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, code in the fragment that touches these fields sees null; the null
    // checks on rvImages and scrollView in the fragment cover this.
    target.ll_fuli_fanli_Layout = null;
    target.scrollView = null;
    target.rvImages = null;
    target.elJieshao = null;
    target.elFuli = null;
    target.elFanli = null;
    target.llModGameStatementLayout = null;
    target.tvModGameStatement = null;
    target.gameInfoLayout = null;
    target.rvRecommend = null;
    target.gameCommentsLayout = null;
    target.tagGroup = null;
    target.layoutTag = null;
    target.serverActivities = null;
    target.vipPriceLayout = null;
    target.gameQuestionLayout = null;

    // Detaches the listener so the button no longer calls into the fragment after unbinding.
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
  }
}
