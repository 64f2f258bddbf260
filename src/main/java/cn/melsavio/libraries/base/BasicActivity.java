/*
 * Base activity that logs each lifecycle callback under a per-instance tag. When isSlideEnabled
 * allows it, it attaches swipe-to-go-back through ViewUtils. It keeps the instance in the shared
 * ActivityStack list from onCreate until onDestroy. Subclasses switch sliding off, or make the
 * sliding background translucent, by overriding the two hook methods, which onCreate reads once.
 * finish, onBackPressed and onDestroy set the closed flag, and the slide state callbacks drive the
 * dragging flag, so other code can ask whether the page is leaving or being dragged.
 */
package cn.melsavio.libraries.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import lib.core.common.app.ActivityStack;
import lib.core.common.util.Logger;
import lib.core.common.widget.slide.back.OnSlideListener;
import lib.core.common.widget.slide.back.SlideConfig;

import common.view.ViewUtils;

/**
 * Activity基础类，新的页面请尽可能继承自该类
 */
public abstract class BasicActivity extends RxAppCompatActivity implements OnSlideListener {

    public final String simpleName = getClass().getSimpleName();
    /**
     * Taken from Object.toString at construction, which gives class name plus identity hash, so
     * two instances of the same activity log under different tags.
     */
    public final String tag = toString();
    public BasicActivity self;// 方便下一级作用域的访问，尤其匿名类中
    public boolean dragging;
    public boolean closed = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug(tag, "onCreate(Bundle)");
        super.onCreate(savedInstanceState);
        // self stays null until this point, so code run inside super.onCreate must not read it.
        self = this;

        if (isSlideEnabled()) {
            // Both hooks are read only here, at creation, so overriding them later in the page's
            // life has no effect on the attached slide.
            SlideConfig config = new SlideConfig(null);
            config.translucent = isSlideTranslucent();
            config.listener = this;
            ViewUtils.attachSlideBack(this, config);
        }

        // 加入 Activity 栈，避免重复添加
        ActivityStack stack = ActivityStack.instance;
        if (!stack.activities.contains(this)) {
            stack.activities.add(this);
        }
    }

    /**
     * 滑动返回时背景是否透明
     *
     * @return true 表示透明
     */
    public boolean isSlideTranslucent() {
        return false;
    }

    @Override
    public void onDestroy() {
        Logger.debug(tag, "onDestroy");
        closed = true;
        // Pairs with the add in onCreate, so a destroyed activity leaves the shared stack.
        ActivityStack.instance.activities.remove(this);
        super.onDestroy();
    }

    /**
     * 是否支持滑动返回
     *
     * @return 支持 true
     */
    public boolean isSlideEnabled() {
        return true;
    }

    @Override
    public void finish() {
        Logger.debug(tag, "finish");
        // closed turns true as soon as finishing is requested, before onDestroy runs, so isClosed
        // already reports a page that is on its way out.
        closed = true;
        super.finish();
    }

    /**
     * 目标 Activity 是否关闭
     *
     * @return true 表示已经关闭
     */
    public boolean isClosed() {
        return closed;
    }

    /**
     * 是否正在被滑动拖拽
     *
     * @return true 表示是，否则为 false
     */
    public boolean isDragging() {
        return dragging;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        Logger.debug(tag, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Logger.debug(tag, "onBackPressed");
        closed = true;
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Logger.debug(tag, "onCreateOptionsMenu");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        Logger.debug(tag, "onPause");
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Logger.debug(tag, "onPostCreate(Bundle)");
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Logger.debug(tag, "onPostResume");
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Logger.debug(tag, "onRestart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        Logger.debug(tag, "onResume");
        super.onResume();
    }

    @Override
    public void onSlideChange(float percent) {
        Logger.v(tag, "onSlideChange -> " + percent);
    }

    @Override
    public void onSlideClosed() {
        Logger.v(tag, "onSlideClosed");
    }

    @Override
    public void onSlideOpened() {
        Logger.v(tag, "onSlideOpened");
    }

    @Override
    public void onSlideStateChanged(int state) {
        // Every state other than 1 clears dragging, so isDragging is true only while the last
        // reported state was 1.
        Logger.v(tag, "onSlideStateChanged -> " + state);
        // 状态 1 表示正在拖拽
        dragging = state == 1;
    }

    @Override
    public void onStart() {
        Logger.debug(tag, "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.debug(tag, "onStop");
        super.onStop();
    }


}
