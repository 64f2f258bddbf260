package com.a3733.gamebox.ui;

import cn.melsavio.libraries.base.HMBaseFragment;

/**
 * 应用内页面碎片的基类：initData 在 onCreate 中读取参数，initView 在视图绑定后初始化控件
 */
public abstract class BaseFragment extends HMBaseFragment {
}
