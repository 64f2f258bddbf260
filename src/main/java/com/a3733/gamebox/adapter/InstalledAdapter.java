/*
 * Lists the apps installed on the device and lets the user open, uninstall or batch-select them.
 * refresh loads the package list off the main thread into packageInfos, and onBindViewHolder fills
 * each row from PackageManager and the APK file. A long press switches the adapter into batch mode
 * through isLong and isShowCheckBox; after that, taps toggle rows instead of opening details.
 * Selection is kept in checkStateMap, keyed by adapter position. Each change goes through
 * updateSelection, which rebuilds SelectedPackageName and, in batch mode, hands it to the
 * BatchDeleteListener. That listener must be set before batch mode starts, since it is called
 * without a null check.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.core.Analytics;

import common.view.ViewUtils;

import lib.common.core.util.ImmersiveUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class InstalledAdapter extends RecyclerView.Adapter<InstalledAdapter.ViewHolder> {

    public BatchDeleteListener mIBatchDelete;

    public interface BatchDeleteListener{
        void batchDelete(boolean ok,List<String> apk);
    }

    public Activity activity;
    /**
     * Set by a long press and never reset in this class; the uninstall button and row taps check
     * it to choose their behaviour.
     */
    public boolean isLong;
    /**
     * Decides both whether checkboxes show and whether updateSelection notifies the listener.
     */
    public boolean isShowCheckBox;
    public PackageManager packageManager;

    public List<PackageInfo> packageInfos = new ArrayList<>();
    /**
     * Keys are the adapter positions of checked rows. Unchecking removes the entry rather than
     * storing false, so every value put here is true. refresh does not clear the map, so
     * selections stay tied to positions.
     */
    public Map<Integer, Boolean> checkStateMap = new HashMap<>();

    public List<String> SelectedPackageName =new ArrayList<>();


    public InstalledAdapter(Activity activity) {
        this.activity = activity;
        packageManager = activity.getPackageManager();
    }

    public void setIsLong(boolean isLong) {
        this.isLong = isLong;
    }

    public void setIsShowCheckBox(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
    }
    public Map<Integer, Boolean> getmCheckStateMap() {
        return checkStateMap;
    }

    /**
     * Flips the row's checkbox and records the change. setChecked also fires the change listener
     * installed in onBindViewHolder, which makes the same map update and calls updateSelection.
     * The put or remove here therefore repeats it. The checkbox is then set again from the map so
     * the two agree.
     */
    public static void toggleItem(InstalledAdapter installedAdapter, InstalledAdapter.ViewHolder holder, int position) {
        boolean checked = !holder.cbUserToDelete.isChecked();
        holder.cbUserToDelete.setChecked(checked);
        if (checked) {
            installedAdapter.checkStateMap.put(position, true);
        } else {
            installedAdapter.checkStateMap.remove(position);
        }
        if(installedAdapter.checkStateMap != null && installedAdapter.checkStateMap.containsKey(position)){
            holder.cbUserToDelete.setChecked(true);
        }else{
            holder.cbUserToDelete.setChecked(false);
        }
        installedAdapter.updateSelection();
    }

    /**
     * Rebuilds SelectedPackageName using each map key as an index into packageInfos. For example,
     * with rows 0 and 2 checked the map is {0=true, 2=true}, and the list gets the package names
     * of packageInfos[0] and [2] in the map's iteration order. A key past the end of packageInfos
     * makes get throw.
     */
    public final void updateSelection() {
        SelectedPackageName.clear();
        Set<Integer> integers =  checkStateMap.keySet();
        for (Integer integer : integers) {
            Boolean zhuangtai=checkStateMap.get(integer);
            if (zhuangtai){
                PackageInfo packageInfo = packageInfos.get(integer);
                if(packageInfo !=null && packageInfo.packageName !=null) {
                    SelectedPackageName.add(packageInfo.packageName);
                }
            }
        }
        if (isShowCheckBox) {
            mIBatchDelete.batchDelete(true,SelectedPackageName);
        }
    }

    @Override
    public InstalledAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_app_manager, parent, false);
        return new InstalledAdapter.ViewHolder(view);
    }

    public void setOnBatchDelete(BatchDeleteListener listener){
        mIBatchDelete =listener;
    }

    @Override
    public void onBindViewHolder(InstalledAdapter.ViewHolder holder, int position) {
        PackageInfo info = packageInfos.get(position);
        // The icon and label come from PackageManager for this package's ApplicationInfo.
        Drawable icon = packageManager.getApplicationIcon(info.applicationInfo);
        holder.ivGameIcon.setImageDrawable(icon);

        CharSequence title = packageManager.getApplicationLabel(info.applicationInfo);
        holder.tvGameName.setText(title);
        holder.tvInfo1.setText(info.packageName);

        String versionName = ImmersiveUtils.getAppVersion(activity, info.packageName);
        holder.tvInfo2.setText(versionName);

        // The size is the length of the APK at publicSourceDir; File.length gives 0 for a missing
        // file.
        File apkFile = new File(info.applicationInfo.publicSourceDir);
        String size = ViewUtils.formatSize(apkFile.length());
        holder.tvInfo3.setText(size);

        if (isShowCheckBox) {
            holder.cbUserToDelete.setVisibility(View.VISIBLE);
        } else {
            holder.cbUserToDelete.setVisibility(View.GONE);
        }

        RxView.clicks(holder.btnUninstall).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // In batch mode a single uninstall is blocked, and a toast points the user to the
                // batch-delete button at the upper right.
                if (!isLong){
                    ImmersiveUtils.uninstallApp(activity, info.packageName);
                    Analytics.INSTANCE.onEvent(activity,"uninstall");
                }else{
                    Toast.makeText(activity, "批量删除模式下:\n  请点击“右上方”的批量删除按钮!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // 设置CheckBox的选中状态
        holder.cbUserToDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkStateMap.put(position, true);
                } else {
                    checkStateMap.remove(position);
                }
                updateSelection();
            }
        });
        // The listener is replaced before the state is restored. Any change event fired by
        // setChecked therefore refers to this position, not the one the recycled row showed
        // before.
        if (checkStateMap != null && checkStateMap.containsKey(position)) {
            holder.cbUserToDelete.setChecked(true);
        } else {
            holder.cbUserToDelete.setChecked(false);
        }


        // Turns on batch mode for the whole list and redraws all rows so their checkboxes show,
        // then toggles this row. Returning true consumes the event, so the click handler does not
        // also run for this press.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setIsLong(true);
                setIsShowCheckBox(true);
                notifyDataSetChanged();
                toggleItem(InstalledAdapter.this,holder,position);
                return true;
            }
        });

        // Outside batch mode a tap opens game details for a BeanGame built from the label, package
        // name and size text; in batch mode it toggles the row.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!isLong){
                    BeanGame qaGame = new BeanGame();
                    qaGame.setTitle(String.valueOf(title));
                    qaGame.setPackageName(info.packageName);
                    qaGame.setSizeA(size);
                    GameDetailActivity.start(activity,qaGame);
                }else{
                    toggleItem(InstalledAdapter.this,holder,position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return packageInfos == null ? 0:packageInfos.size();
    }

    /**
     * Reads the installed packages on an io thread, then on the main thread refills packageInfos
     * and redraws. action is the completion callback and runs after the list is shown. Errors go
     * to Functions.ERROR_CONSUMER, and in that case action does not run.
     */
    public void refresh(Action action){
        Observable.create(new ObservableOnSubscribe<List<PackageInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PackageInfo>> emitter) throws Exception {
                List<PackageInfo> installedPackages = ImmersiveUtils.getInstalledPackages(activity);
                emitter.onNext(installedPackages);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PackageInfo>>() {
                    @Override
                    public void accept(List<PackageInfo> packageInfos) throws Exception {
                        InstalledAdapter.this.packageInfos.clear();
                        InstalledAdapter.this.packageInfos.addAll(packageInfos);
                        notifyDataSetChanged();
                    }
                }, Functions.ERROR_CONSUMER, action);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbUserToDelete)
        public CheckBox cbUserToDelete;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        public TextView tvGameName;
        @BindView(R.id.tvInfo1)
        public TextView tvInfo1;
        @BindView(R.id.tvInfo2)
        public TextView tvInfo2;
        @BindView(R.id.tvInfo3)
        public TextView tvInfo3;
        @BindView(R.id.downloadButton)
        public DownloadButton downloadButton;

        @BindView(R.id.btnUninstall)
        public TextView btnUninstall;
        @BindView(R.id.btnMore)
        public ImageView btnMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The shared row layout has a download button and a more button, and both are hidden
            // on every installed-app row.
            downloadButton.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
    }


}
