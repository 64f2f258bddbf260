package com.a3733.gamebox.ui;

import cn.melsavio.libraries.base.HMBaseRecyclerActivity;

/**
 * 应用内列表页面的基类：下拉刷新、上拉加载，第一次显示时调用 onRefresh
 */
public abstract class BaseRecyclerActivity extends HMBaseRecyclerActivity {
}
