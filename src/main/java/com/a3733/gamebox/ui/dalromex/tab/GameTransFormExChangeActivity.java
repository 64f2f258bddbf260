/*
 * Shows the game passed in through the intent, then loads its transform data from
 * api/dalromex/zydList in onRefresh. The game id is the only parameter added to the common ones.
 * The reply goes to TransFormDetailCallback, which receives this activity with its point and rule
 * views and adapter. The list is not paged, so onLoadMore does nothing.
 */
package com.a3733.gamebox.ui.dalromex.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameTransFormExChangeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransFormDetail;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.dalromex.tab.callback.GameDetailConsumer;
import app.dalromex.tab.callback.TransFormDetailCallback;
import app.net.MainApi;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.IntentUtils;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 一个游戏的转游兑换页：我的转游点、兑换说明和可兑换的代金券
 */
public class GameTransFormExChangeActivity extends BaseRecyclerActivity {

    /**
     * Null when the intent lacks the extra. The header is then left unfilled and the request
     * carries a null gameId.
     */
    public BeanGame game;
    public ImageView ivGameIcon;
    public TextView tvTransFormPoint;
    public TextView tvTransFormRule;
    public GameTransFormExChangeAdapter adapter;

    public static void start(Activity activity, BeanGame game) {
        Intent intent = new Intent(activity, GameTransFormExChangeActivity.class);
        intent.putExtra("game", game);
        IntentUtils.startIntent(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_trans_form_exchange;
    }

    @Override
    public void initBeforeLayout() {
        // Read back as Serializable, matching how start puts it in.
        game = (BeanGame) getIntent().getSerializableExtra("game");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("转游福利");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivGameIcon = findViewById(R.id.ivGameIcon);
        tvTransFormPoint = findViewById(R.id.tvTransFormPoint);
        tvTransFormRule = findViewById(R.id.tvTransFormRule);
        TextView tvGameTitle = findViewById(R.id.tvGameTitle);
        if (game != null) {
            ImageLoader.loadRoundImage(self, game.getTitlepic(), ivGameIcon, 10, R.drawable.shape_place_holder);
            tvGameTitle.setText(game.getTitle());
        }
        // A second tap within 1000 ms is dropped.
        RxView.clicks(findViewById(R.id.layoutGame)).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new GameDetailConsumer(this));

        adapter = new GameTransFormExChangeAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Also called after each exchange, since the points and the exchanged states change.
     */
    @Override
    public void onRefresh() {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        // A missing game sends a null value for gameId instead of leaving the key out.
        params.put("gameId", game == null ? null : game.getId());
        api.request(self, new TransFormDetailCallback(this), JBeanTransFormDetail.class,
                api.buildRequest("api/dalromex/zydList", params, !api.encryptDisabled, true));
    }

    /**
     * The single request returns the whole list, so there is no next page to load.
     */
    @Override
    public void onLoadMore() {
    }
}
