/*
 * Lists short preset comments as plain text rows and keeps that list as encoded JSON in a file in
 * the app's files directory. The constructor loads the file and falls back to built-in phrases
 * when nothing usable is found. setData writes a new list to the file before showing it.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.view.ViewUtils;

import lib.common.base.util.StorageDirs;
import lib.common.base.util.GsonProvider;

import app.gamebox.callback.QuickCommentTypeToken;
import app.net.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class QuickCommentAdapter extends BaseAdapter {
    public List<String> comments;
    public Context context;
    public int padding = ViewUtils.dpToPx(12.0f);
    public String filePath;

    public QuickCommentAdapter(Activity context2) {
        this.context = context2;
        // A fixed file under getFilesDir, used both by the load below and by saveQuickList.
        this.filePath = context2.getFilesDir().getAbsolutePath() + "/quick_common.json";
        try {
            // The file is read, decoded with AppConfig.decode, then parsed as a list of strings.
            // If the file is absent or any step fails, the exception is only printed and comments
            // stays null.
            this.comments = GsonProvider.getGson().fromJson(AppConfig.decode(StorageDirs.readString(new FileInputStream(this.filePath))), new QuickCommentTypeToken(this).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty result is replaced by seven default phrases, so the list never starts
        // out empty.
        if (this.comments == null || this.comments.isEmpty()) {
            this.comments = new ArrayList();
            this.comments.add("小萌新前来报到，各位大佬们、小姐姐们请多关照！");
            this.comments.add("游戏好好玩啊，有没有人一起组队玩。");
            this.comments.add("游戏太难玩了，求大佬们分享攻略~");
            this.comments.add("来乐玩宝，每日签到评论都能赚取金币~");
            this.comments.add("好喜欢乐玩宝，每天都有好玩的破解手游上线。");
            this.comments.add("乐玩宝里个个都是人才，说话又好听，超喜欢在里面的。");
            this.comments.add("我发誓，等我水到钻石了，一定认真写攻略~");
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.comments.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // Rows are reused when the list passes back an earlier view. Only new rows get set up,
        // with opaque black 15sp text and 12 dp padding on every side.
        if (convertView == null) {
            tv = new TextView(this.context);
            tv.setTextColor(-16777216);
            tv.setTextSize(15.0f);
            tv.setPadding(this.padding, this.padding, this.padding, this.padding);
        } else {
            tv = (TextView) convertView;
        }
        tv.setText(this.comments.get(position));
        return tv;
    }

    public void saveQuickList(List<String> comments2) {
        // Null or empty lists are never written, so the stored file keeps its last non-empty
        // contents.
        if (comments2 != null && !comments2.isEmpty()) {
            StorageDirs.writeString(AppConfig.encode(GsonProvider.getGson().toJson(comments2)), new File(this.filePath));
        }
    }

    public void setData(List<String> comments2) {
        // Uses the same guard as saveQuickList: a null or empty list leaves both the file and the
        // shown rows unchanged. Otherwise the file is written first, then the rows are swapped and
        // redrawn.
        if (comments2 != null && !comments2.isEmpty()) {
            saveQuickList(comments2);
            this.comments = comments2;
            notifyDataSetChanged();
        }
    }
}
