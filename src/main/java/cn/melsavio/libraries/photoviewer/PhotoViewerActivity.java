/*
 * Full-screen image viewer that pages through a list of ImageInfo items passed in the launching
 * Intent. The static launch and start helpers pack the list and start index into the "images" and
 * "position" extras. onCreate reads them back, rejects an empty list or an out-of-range index, and
 * attaches a PhotoViewPagerAdapter and a PageChangeListener to the HackyViewPager. Closing goes
 * through finish: it returns to portrait if needed, then animateOutAndFinish plays the image's
 * transform-out before superFinish ends the activity with no window animation.
 */
package cn.melsavio.libraries.photoviewer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HackyViewPager;
import cn.melsavio.libraries.widget.SmoothImageView;

import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import lib.core.common.app.ActivityStack;
import lib.core.base.photo.FadingBackgroundSetup;
import lib.core.base.photo.ImageInfo;
import lib.core.base.photo.PageChangeListener;
import lib.core.base.photo.PermissionCallback;
import lib.common.base.util.PermissionUtil;
import lib.util.ToastUtils;
import lib.core.common.widget.slide.back.OnSlideListener;
import lib.core.common.widget.slide.back.SlideConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PhotoViewerActivity extends RxAppCompatActivity implements OnSlideListener {

    /**
     * Shows the one-based page indicator written by setPageIndicator.
     */
    @BindView(R.id.photoPageIndicator)
    public TextView textView;
    @BindView(R.id.photoViewPagerContainer)
    public HackyViewPager hackyViewPager;
    @BindView(R.id.btn_save_img)
    public View btnSaveImg;
    @BindView(R.id.btn_rotate_img)
    public View btnRotateImg;
    @BindView(R.id.root_view)
    public View rootView;

    public final String tag = getClass().getSimpleName();

    /**
     * Assigned in onCreate only after the extras pass validation.
     */
    public PhotoViewPagerAdapter adapter;
    /**
     * Start page from the "position" extra, default 0; onCreate closes the activity unless it is
     * in [0, images.size()).
     */
    public int position;
    /**
     * Read from the "local" extra, default false, and handed to the adapter before the items are
     * set.
     */
    public boolean localImage;
    public ArrayList<ImageInfo> images = new ArrayList<>();
    /**
     * This class never assigns it; until another object sets it, it stays null and onAlphaChange
     * does nothing.
     */
    public Drawable backgroundDrawable;
    /**
     * Mirrors the orientation last requested by toggleOrientation; finish reads it to decide
     * whether to rotate back first.
     */
    public boolean isPortrait = true;
    /**
     * Self-reference set in onCreate; requestWritePermission and the toasts use it as their
     * Activity.
     */
    public Activity activity;

    /**
     * Counts from one, so index 2 of 5 images shows "3/5".
     */
    public final void setPageIndicator(int position) {
        String indicatorText = (position + 1) + "/" + images.size();
        textView.setText(indicatorText);
    }

    public static void showPageIndicator(PhotoViewerActivity activity, int position) {
        activity.setPageIndicator(position);
    }

    /**
     * Static entry used by the delayed Runnable in finish.
     */
    public static void finishAnimated(PhotoViewerActivity activity) {
        activity.animateOutAndFinish();
    }

    /**
     * Hides the controls and clears the background, then animates only when the current page holds
     * a SmoothImageView with a drawable. Otherwise it finishes at once, so every path reaches
     * superFinish.
     */
    public final void animateOutAndFinish() {
        btnSaveImg.setVisibility(View.GONE);
        btnRotateImg.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        // Alpha 0 makes the background drawable fully transparent during the exit.
        onAlphaChange(0);

        // The adapter can return null for the current page, which skips the animation.
        View convertView = adapter.getPhotoView(hackyViewPager.getCurrentItem());
        if (convertView != null) {
            SmoothImageView photoView = (SmoothImageView) convertView.findViewById(R.id.photoView);
            if (photoView != null && photoView.getDrawable() != null) {
                photoView.transformOut(new SmoothImageView.TransformOutListener() {
                    @Override
                    public void onTransformCompleted(SmoothImageView.TransformState transformState) {
                        superFinish();
                    }
                });
            } else {
                superFinish();
            }
        } else {
            superFinish();
        }
    }

    public void onAlphaChange(int alpha) {
        if (backgroundDrawable != null) {
            backgroundDrawable.setAlpha(alpha);
        }
    }

    /**
     * A completed slide-back gesture bypasses finish, so neither the orientation reset nor the
     * transform-out runs.
     */
    @Override
    public void onSlideClosed() {
        superFinish();
    }

    @Override
    public void onSlideChange(float percent) {
    }

    @Override
    public void onSlideStateChanged(int state) {

    }

    @Override
    public void onSlideOpened() {
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE with a rationale message; the PermissionCallback built
     * around this activity handles the result.
     */
    public static void requestWritePermission(PhotoViewerActivity activity) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtil.requestPermissions(activity.activity, perms,
                "\u9700\u8981\u5B58\u50A8\u6743\u9650\u624D\u80FD\u4FDD\u5B58\u56FE\u7247\uFF01",
                new PermissionCallback(activity));
    }

    /**
     * Flips the requested orientation based on the current configuration and updates isPortrait to
     * match. If the configuration is neither landscape nor portrait, nothing changes.
     */
    public void toggleOrientation(boolean force) {

        // On API 26 the method returns before any layout or orientation change, so isPortrait
        // keeps its value.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Orientation changes are skipped on Android 8.0
            return;
        }

        int currentOrientation = getResources().getConfiguration().orientation;

        // Landscape to portrait: when e.z.b.d(activity) holds, the controls get their portrait
        // positions and the rotate button keeps only a bottom margin.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (e.z.b.d(this.activity)) {
                e.z.b.K(this.btnSaveImg, e.z.b.i(60.0F));
                int bottomMargin = e.z.b.i(60.0F);
                ViewGroup.MarginLayoutParams rotateParams = (ViewGroup.MarginLayoutParams) this.btnRotateImg.getLayoutParams();
                rotateParams.leftMargin = 0;
                rotateParams.topMargin = 0;
                rotateParams.rightMargin = 0;
                rotateParams.bottomMargin = bottomMargin;
                // Setting the params back is what applies the changed margins.
                this.btnRotateImg.setLayoutParams(rotateParams);
                e.z.b.K(this.textView, e.z.b.i(50.0F));
            }

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isPortrait = true;
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (e.z.b.d(this.activity)) {
                e.z.b.K(this.btnSaveImg, e.z.b.i(20.0F));
                int rightMargin = e.z.b.i(50.0F);
                int bottomMargin = e.z.b.i(20.0F);
                ViewGroup.MarginLayoutParams rotateParams = (ViewGroup.MarginLayoutParams) this.btnRotateImg.getLayoutParams();
                rotateParams.leftMargin = 0;
                rotateParams.topMargin = 0;
                rotateParams.rightMargin = rightMargin;
                rotateParams.bottomMargin = bottomMargin;
                this.btnRotateImg.setLayoutParams(rotateParams);
                e.z.b.K(this.textView, e.z.b.i(10.0F));
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isPortrait = false;
        }
    }


    /**
     * In landscape it requests portrait, then waits 500 ms on the current thread's Handler before
     * animating out. This lets the rotation settle first.
     */
    @Override
    public void finish() {
        if (!this.isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishAnimated(PhotoViewerActivity.this);
                }
            }, 500L);
        } else {
            animateOutAndFinish();
        }
    }

    /**
     * Every close path ends here; overridePendingTransition(0, 0) suppresses the default exit
     * animation.
     */
    public void superFinish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity once in the shared ActivityStack; onDestroy removes it.
        ActivityStack stack = ActivityStack.instance;
        if (!stack.activities.contains(this)) {
            stack.activities.add(this);
        }
        this.activity = this;
        // Enables the slide-back gesture with this activity as the listener, so a completed slide
        // calls onSlideClosed.
        SlideConfig config = new SlideConfig(null);
        config.enabled = true;
        config.listener = this;
        config.color = 0;
        e.z.b.c(this, config);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // If the extra is missing, images stays empty and the check below closes the activity.
        ArrayList<ImageInfo> extraImages = (ArrayList<ImageInfo>) getIntent().getSerializableExtra("images");
        localImage = getIntent().getBooleanExtra("local", false);

        if (extraImages != null) {
            images.addAll(extraImages);
        }

        position = getIntent().getIntExtra("position", 0);

        // Invalid input closes the activity before setContentView. For example, 3 images with
        // position 3 shows "position err".
        if (images.size() < 1) {
            ToastUtils.show(activity, "no image");
            superFinish();
            return;
        } else if (position < 0 || position >= images.size()) {
            ToastUtils.show(activity, "position err");
            superFinish();
            return;
        }

        setContentView(R.layout.activity_photo_viewer);
        // Binding must follow setContentView so the annotated views can be found.
        ButterKnife.bind(this);

        e.z.b.K(textView, e.z.b.i(50.0F));

        adapter = new PhotoViewPagerAdapter(this);
        // The adapter gets its start index and local flag before it is attached and filled.
        adapter.setRawPosition(position);
        adapter.setIsLocalImage(localImage);

        hackyViewPager.setAdapter(adapter);
        hackyViewPager.addOnPageChangeListener(new PageChangeListener(this));

        // Items are supplied after the adapter is attached, then the pager jumps to the requested
        // page.
        adapter.setItems(images);
        hackyViewPager.setCurrentItem(position);

        setPageIndicator(position);

        // Queued on the pager's UI thread so it runs after onCreate returns.
        hackyViewPager.post(new FadingBackgroundSetup(this));

        // throttleFirst drops taps arriving within 500 ms of an accepted one, so double taps don't
        // fire twice.
        RxView.clicks(btnSaveImg).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                requestWritePermission(PhotoViewerActivity.this);
            }
        });

        RxView.clicks(btnRotateImg).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                toggleOrientation(true);
            }
        });
    }


    @Override
    public void onDestroy() {
        ActivityStack.instance.activities.remove(this);
        super.onDestroy();
    }

    /**
     * A null list becomes a new empty one, and a non-empty imageUrl is appended to its end. The
     * caller's list is changed in place and position is not shifted. With a view on API 16 or
     * later, the window scales up from that view's bounds.
     */
    public static void launch(Activity activity, View view, String imageUrl, ArrayList<ImageInfo> images, int position) {
        images = images == null ? new ArrayList<ImageInfo>() : images;
        if (!TextUtils.isEmpty(imageUrl)) {
            images.add(new ImageInfo(imageUrl));
        }
        Intent intent = new Intent(activity, PhotoViewerActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("position", position);
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                    0, 0, view.getWidth(), view.getHeight());
            ContextCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Single-image entry: the list holds only imageUrl, at position 0.
     */
    public static void start(Activity activity, View view, String imageUrl) {
        launch(activity, view, imageUrl, null, 0);
    }

    public static void start(Activity activity, View view, ArrayList<ImageInfo> images, int position) {
        launch(activity, view, null, images, position);
    }

    public static void start(Activity activity, ArrayList<ImageInfo> images, int position) {
        launch(activity, null, null, images, position);
    }
}
