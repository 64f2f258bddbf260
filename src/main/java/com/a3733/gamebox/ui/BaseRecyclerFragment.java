package com.a3733.gamebox.ui;

import cn.melsavio.libraries.base.HMBaseRecyclerFragment;

/**
 * 应用内列表碎片的基类：布局中需要 recyclerView、swipeRefreshLayout、emptyLayout、btnScrollToTop
 */
public abstract class BaseRecyclerFragment extends HMBaseRecyclerFragment {
}
