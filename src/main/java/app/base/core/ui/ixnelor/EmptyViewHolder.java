/*
 * Wraps a view that is already filled; bind leaves it untouched at every position, and the
 * HttpCallback passed in is only kept in a public field.
 */
package app.base.core.ui.ixnelor;

import android.view.View;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import app.net.HttpCallback;

/**
 * 列表第一页为空时放在头部的占位视图，内容由调用者填好
 */
public class EmptyViewHolder extends HMBaseViewHolder {

    public final HttpCallback callback;

    public EmptyViewHolder(HttpCallback callback, View itemView) {
        super(itemView);
        this.callback = callback;
    }

    @Override
    public void bind(int position) {
    }
}
