/*
 * Shows the 买定离手 screen: an avatar image and a recycler list of gamble records under a fixed
 * header row. onCreate fills the list with twenty empty records built locally and makes no
 * request.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.GambleRecorderAdapter;
import com.a3733.gamebox.bean.BeanGambleRecorder;
import com.a3733.gamebox.ui.BaseActivity;
import com.mjb.spqsy.R;

import app.ui.user.listener.GambleViewHolder;
import common.view.ViewUtils;

import java.util.ArrayList;

/**
 * 买定离手
 */
public class GambleActivity extends BaseActivity {

    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.recyclerView)
    public HMRecyclerView recyclerView;

    public GambleRecorderAdapter recorderAdapter;

    @Override
    public boolean isSlideTranslucent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gamble;
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("买定离手");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recorderAdapter = new GambleRecorderAdapter(self);
        recyclerView.setAdapter(recorderAdapter);

        View headView = View.inflate(self, R.layout.item_gamble_recorder_title, null);
        // A view inflated with a null parent gets no layout params from its XML. The header is
        // therefore given full width and a fixed 35dp height, converted to pixels here.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                ViewUtils.dpToPx(35.0F));
        headView.setLayoutParams(params);
        recorderAdapter.setHeaderViewHolder(new GambleViewHolder(this, headView));

        ArrayList<BeanGambleRecorder> list = new ArrayList<>();
        // The list always holds exactly twenty default-constructed entries.
        for (int i = 0; i < 20; i++) {
            list.add(new BeanGambleRecorder());
        }

        recorderAdapter.setItems(list);
    }
}
