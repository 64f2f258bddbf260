/*
 * Connects GameGiftDetailActivity's fields and click handlers to the views of its layout. The
 * constructor looks up each view by id and stores it in the matching field; a missing view fails
 * with the field name in the message. It also routes clicks on btnTaohao and layoutGame to
 * target.onClick. unbind clears every field and both listeners, and may run only once.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.mjb.spqsy.R;

public class GameGiftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null there so that a second unbind can be detected.
   */
  public GameGiftDetailActivity target;

  /**
   * The two clickable views are also kept here so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  public View layoutGameView;

  public View btnTaohaoView;

  public GameGiftDetailActivity_ViewBinding(final GameGiftDetailActivity target, View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvGiftTitle, "field 'tvGiftTitle'", TextView.class);
    target.tvCardpass = Utils.findRequiredViewAsType(source, R.id.tvCardpass, "field 'tvCardpass'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tvExtra, "field 'tvExtra'", TextView.class);
    target.btnGiftCode = Utils.findRequiredViewAsType(source, R.id.btnGiftCode, "field 'btnGiftCode'", GiftCodeButton.class);
    // btnTaohao needs both a field and a listener, so it is found as a plain View first and then
    // cast. The description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.btnTaohao, "field 'btnTaohao' and method 'onClick'");
    target.btnTaohao = Utils.castView(view, R.id.btnTaohao, "field 'btnTaohao'", TextView.class);
    btnTaohaoView = view;
    // Butterknife's DebouncingOnClickListener drops repeat clicks before calling onClick, which
    // also has its own isFastClick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tvGiftContent, "field 'tvGiftContent'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tvInstructions, "field 'tvInstructions'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    // layoutGame is declared as a plain View in the activity, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.layoutGame, "field 'layoutGame' and method 'onClick'");
    target.layoutGame = view;
    layoutGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // content is a plain View whose visibility loadDetail switches on once a card arrives.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.tvUsableRange = Utils.findRequiredViewAsType(source, R.id.tvUsableRange, "field 'tvUsableRange'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    GameGiftDetailActivity target = this.target;
    // Calling unbind twice throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding no longer holds the activity.
    this.target = null;

    target.emptyLayout = null;
    target.tvGiftTitle = null;
    target.tvCardpass = null;
    target.progressBar = null;
    target.tvRemain = null;
    target.tvExtra = null;
    target.btnGiftCode = null;
    target.btnTaohao = null;
    target.tvGiftContent = null;
    target.tvTimeLimit = null;
    target.tvInstructions = null;
    target.ivGameIcon = null;
    target.tvTitle = null;
    target.tvOtherInfo = null;
    target.tvBriefContent = null;
    target.downloadButton = null;
    target.layoutGame = null;
    target.content = null;
    target.tvUsableRange = null;
    target.tvNotes = null;
    target.tvDiscount = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which reference the
    // activity.
    btnTaohaoView.setOnClickListener(null);
    btnTaohaoView = null;
    layoutGameView.setOnClickListener(null);
    layoutGameView = null;
  }
}
