/*
 * Fragment base that inflates its layout once and reuses the same root view whenever the view is
 * recreated, binding it with ButterKnife each time. It turns hidden changes, user-visible hints,
 * pause and resume into one onShownChanged callback. dispatchShown keeps the shown flag, reports
 * the first visible time separately, and skips one dispatch after setNeedPopulate. initData runs
 * in onCreate, and getLayoutId and initView run only on the first view creation. Click streams
 * made by setClickThrottled are gathered in a CompositeDisposable that is cleared along with the
 * view.
 */
package cn.melsavio.libraries.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.melsavio.libraries.R;

import com.jakewharton.rxbinding2.view.RxView;

import lib.core.common.LibConfig;
import lib.core.common.util.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class HMBaseFragment extends BasicFragment {

    public CompositeDisposable disposables;
    public View rootView;
    public Unbinder unbinder;
    public boolean viewCreated = false;
    public boolean needPopulate = false;
    public boolean shown = false;
    public boolean hidden = false;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView(View contentView, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState);

    // 是否为第一次显示
    public boolean firstShown = true;
    public int shownCount;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            // The background is applied once the view exists; setting viewCreated afterwards lets
            // setUserVisibleHint start dispatching.
            view.setBackgroundResource(R.color.app_bg);
        }
        viewCreated = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated with a null parent, so the layout root's own layout params are not resolved
            // against the container.
            rootView = inflater.inflate(getLayoutId(), null);
            unbinder = ButterKnife.bind(fragment, rootView);
            // initView runs only on first inflation; later calls return the kept view after
            // detaching it from its old parent, because a View cannot have two parents.
            initView(rootView, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
            // Binding is redone each time because onDestroyView unbinds it.
            unbinder = ButterKnife.bind(fragment, rootView);
        }

        return rootView;
    }

    /**
     * 给 textView 取消文本两边的空格
     *
     * @param textView 需要读取文本的控件
     * @return String 取消空格之后的字符串
     */
    public String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        if (disposables != null) {
            // clear disposes every click subscription but keeps the container usable for later
            // setClickThrottled calls.
            disposables.clear();
            Logger.w(tag, "size>>  " + disposables.size());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.debug(tag, "onHiddenChanged -> " + hidden);
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Hiding dispatches not shown and unhiding dispatches shown, whatever the current shown
        // flag is.
        dispatchShown(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume dispatch only while the fragment is not hidden and is visible to the
        // user, and the shown check stops a second dispatch of the same state.
        if (!hidden && getUserVisibleHint() && shown) {
            dispatchShown(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden && getUserVisibleHint() && !shown) {
            dispatchShown(true);
        }
    }

    /**
     * 跳过下一次显示状态的分发
     */
    public void setNeedPopulate() {
        Logger.v(tag, "setNeedPopulate");
        needPopulate = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.debug(tag, "setUserVisibleHint -> " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Before onActivityCreated the hint is only stored; onResume dispatches it later.
        if (viewCreated) {
            dispatchShown(isVisibleToUser);
        }
    }

    /**
     * 分发显示状态的变化
     *
     * @param isVisibleToUser 是否对用户可见
     */
    public final void dispatchShown(boolean isVisibleToUser) {
        // One pending skip consumes exactly one dispatch, visible or not, leaving shown and
        // firstShown untouched.
        if (needPopulate) {
            needPopulate = false;
        } else {
            // 刷新状态
            this.shown = isVisibleToUser;

            // 第一次显示
            if (isVisibleToUser && firstShown) {
                // Only the first visible dispatch reports firstShown as true; later ones and every
                // hidden dispatch pass false.
                firstShown = false;
                Logger.v(tag, "isFirstShown");
                onShownChanged(true, true);
            } else {
                onShownChanged(isVisibleToUser, false);
            }
        }
    }

    public void onShownChanged(boolean shown, boolean firstShown) {
        // Only when LibConfig.debug is set, shows minus hides are counted; the count reaching 1 is
        // logged as a warning and falling to 0 as an error.
        if (LibConfig.debug) {
            if (shown) {
                shownCount++;
                String message = "onShownChanged -> true, " + shownCount;
                if (shownCount == 1) {
                    Logger.w(tag, message);
                } else {
                    Logger.i(tag, message);
                }
            } else {
                shownCount--;
                String message = "onShownChanged -> false, " + shownCount;
                if (shownCount == 0) {
                    Logger.e(tag, message);
                } else {
                    Logger.i(tag, message);
                }
            }
        }
    }

    /**
     * @return 是否当前重新显示了
     */
    public boolean isShown() {
        return shown;
    }


    public void setClickThrottled(View view, Consumer<Object> consumer) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // throttleFirst passes the first click and drops the rest for 1000 ms: taps at 0, 400 and
        // 1200 ms call the consumer at 0 and 1200.
        Disposable disposable = RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(consumer);
        Logger.w(tag, disposable.toString());
        disposables.add(disposable);
        Logger.w(tag, "size>>  " + disposables.size());
    }
}
