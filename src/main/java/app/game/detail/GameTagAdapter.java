/*
 * Builds the tag chips on the detail fragment, one clickable text view per entry in the tag list,
 * and routes each click to a game list chosen from the tag text and the game's detail.
 */
package app.game.detail;

import android.text.TextUtils;
import android.view.View;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.ui.game.GameDetailFragment;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.index.BtnGMListActivity;
import com.a3733.gamebox.ui.index.BtnSpeedupGameListActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;
import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameTagAdapter extends TagGroup.TagAdapter {

    public final GameDetailFragment fragment;
    public final List tags;
    /**
     * Horizontal padding is 8 dp in pixels, and vertical padding is a third of it by integer
     * division; for example, 24 px gives 24 and 8.
     */
    public int tagPadding = ViewUtils.dp2px(8);

    public GameTagAdapter(GameDetailFragment fragment, List tags) {
        this.fragment = fragment;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public View getView(final String name, int pos) {
        // Entries of the raw list are cast to String, so every tag must be a string.
        final String tag = (String) tags.get(pos);
        RadiusTextView tagView = new RadiusTextView(GameDetailFragment.getHostActivity(fragment));
        tagView.setTextColor(fragment.getResources().getColor(R.color.gray100));
        tagView.setBackgroundResource(R.drawable.shape_gray666_radius3_stroke);
        tagView.setText("# " + tag);
        tagView.setTextSize(12f);
        tagView.setPadding(tagPadding, tagPadding / 3, tagPadding, tagPadding / 3);

        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap opens one screen.
        RxView.clicks(tagView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // A tag equal to the fixed literal always opens the speed-up list;
                        // otherwise a game with class id "43" opens the GM list whatever the tag
                        // is.
                        if ("加速版".equals(tag)) {
                            BtnSpeedupGameListActivity.start(GameDetailFragment.getHostActivity(fragment));
                        } else {
                            if ("43".equals(fragment.gameDetail.getDetail().getClassid())) {
                                IntentUtils.startActivity(fragment.activity, BtnGMListActivity.class);
                            } else {
                                BeanGameCate beanGameCate = new BeanGameCate();
                                beanGameCate.setTitle(tag);
                                BeanGame beanGame = fragment.gameDetail.getDetail();
                                // Other tags open the game list with the tag as category title and
                                // getView's name argument. The game's class id is passed, unless
                                // it has an H5 URL, in which case "10003" is passed.
                                BtnBtGameListActivity.start(fragment.activity, TextUtils.isEmpty(beanGame.getH5Url()) ? beanGame.getClassid() : "10003", name, beanGameCate);
                            }
                        }
                    }
                });
        return tagView;
    }
}
