/*
 * Hosts three GameNewGameFragment pages, for categories 1, 2 and 3, in the tabbed pager inherited
 * from BaseTabActivity. start packs a boolean into the launching intent, initBeforeLayout reads it
 * back into jumpToNotice, and onCreate uses it to open on the third page instead of the first.
 * Back-icon clicks are throttled to one per second and handed to a NewGameFinishConsumer built
 * around this activity.
 */
package com.a3733.gamebox.ui.game.newgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.util.IntentUtils;

import app.game.detail.newgame.NewGameFinishConsumer;

import java.util.concurrent.TimeUnit;

public class GameNewGameActivity extends BaseTabActivity {

    private final static String JUMP_GAME_NOTICE = "jump_game_notice";

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    public boolean jumpToNotice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_new_game;
    }

    public static void start(Context context, boolean jumpToNotice) {
        Intent intent = new Intent(context, GameNewGameActivity.class);
        intent.putExtra(JUMP_GAME_NOTICE, jumpToNotice);
        IntentUtils.startActivity(context, intent);
    }

    @Override
    public void initBeforeLayout() {
        // A missing extra reads as false, so any launch not made through start opens on the first
        // page.
        jumpToNotice = getIntent().getBooleanExtra(JUMP_GAME_NOTICE, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentUtils.setStatusBarLightMode(self, true);

        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addItem(GameNewGameFragment.newInstance(1), "新游首发");
        pagerAdapter.addItem(GameNewGameFragment.newInstance(2), "新游一周top10");
        pagerAdapter.addItem(GameNewGameFragment.newInstance(3), "新游预告");

        setupTabs();

        // Index 2 is the third page added above, the category 3 fragment.
        if (jumpToNotice)
            viewPager.setCurrentItem(2);

        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new NewGameFinishConsumer(this));
    }
}
