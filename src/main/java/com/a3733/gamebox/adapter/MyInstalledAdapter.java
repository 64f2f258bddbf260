/*
 * Lists the packages that ImmersiveUtils.getInstalledPackages returns, one row per package.
 * refresh reads that list on an io thread and passes it to setItems on the main thread, and the
 * caller's action runs only after the rows are set. Each row gets its icon and label through the
 * packageManager taken in the constructor. A tap builds a BeanGame holding only the label and the
 * package name and opens GameDetailActivity with it, so the detail screen starts from a package
 * name and no game id.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.core.util.ImmersiveUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 已安装的应用：图标、名称、版本；点击按包名打开游戏详情
 */
public class MyInstalledAdapter extends HMBaseAdapter<PackageInfo> {

    /**
     * Taken from the activity once in the constructor and reused by every bind for icon and label
     * lookups.
     */
    public PackageManager packageManager;

    public MyInstalledAdapter(Activity activity) {
        super(activity);
        packageManager = activity.getPackageManager();
    }

    /**
     * 在 io 线程读取已安装的包，主线程换入列表，完成后执行 action
     */
    public void refresh(Action action) {
        // If reading the packages throws, the error goes to RxJava's ERROR_CONSUMER and action
        // never runs, because action is passed only as the completion callback.
        Observable.create(new ObservableOnSubscribe<List<PackageInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PackageInfo>> emitter) {
                // The whole list is emitted as one item and then completed, so setItems runs once
                // per refresh.
                emitter.onNext(ImmersiveUtils.getInstalledPackages(activity));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PackageInfo>>() {
                    @Override
                    public void accept(List<PackageInfo> packageInfos) {
                        // Runs on the main thread because of observeOn, which is where the
                        // adapter's list is changed.
                        setItems(packageInfos);
                    }
                }, Functions.ERROR_CONSUMER, action);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_my_installed));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public ImageView ivGameIcon;
        public TextView tvGameName;
        public TextView tvVersion;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvVersion = itemView.findViewById(R.id.tvVersion);
        }

        @Override
        public void bind(int position) {
            final PackageInfo info = getItem(position);
            ivGameIcon.setImageDrawable(packageManager.getApplicationIcon(info.applicationInfo));
            final CharSequence title = packageManager.getApplicationLabel(info.applicationInfo);
            tvGameName.setText(title);
            tvVersion.setText("版本：" + info.versionName);

            // throttleFirst lets the first tap through and drops any more taps in the next 500 ms,
            // so a quick double tap opens the detail screen once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    BeanGame game = new BeanGame();
                    // The label lookup returns a CharSequence, and String.valueOf turns it into
                    // the plain text that BeanGame stores.
                    game.setTitle(String.valueOf(title));
                    game.setPackageName(info.packageName);
                    GameDetailActivity.start(activity, game);
                }
            });
        }
    }
}
