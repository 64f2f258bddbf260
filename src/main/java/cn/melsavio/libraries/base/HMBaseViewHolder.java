/*
 * Base for list rows: subclasses keep their views from itemView and write the row's data into them
 * in bind.
 */
package cn.melsavio.libraries.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基类 - ViewHolder，由 {@link HMBaseAdapter#onBindViewHolder} 调用 bind 填充数据
 */
public abstract class HMBaseViewHolder extends RecyclerView.ViewHolder {

    public HMBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定数据
     *
     * @param position adapter 中的位置（含头部）
     */
    public abstract void bind(int position);
}
