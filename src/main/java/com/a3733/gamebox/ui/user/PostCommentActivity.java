/*
 * Lets a logged-in user write a comment or a reply, with an optional star rating, emoji panel,
 * quick-comment list and attached photos, and posts it to the comment submit endpoint. The static
 * start methods check login, then pack ids into intent extras. initBeforeLayout copies those
 * extras into fields that onCreate, setupToolbar and both submit methods read. sendComment
 * validates the text and shows a loading dialog, then either submits at once or runs uploadImages,
 * which uploads selectedPhotos one at a time and calls submitComment or submitClassComment after
 * the last one. The emoji panel, the quick list and the keyboard replace one another, and the
 * window switches between resize and pan input modes to match.
 */
package com.a3733.gamebox.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.SimpleRatingBar;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.adapter.QuickCommentAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanQuickCommon;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.cyan.widget.FaceLayout;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.core.util.ImmersiveUtils;
import lib.base.common.util.KeyboardUtils;
import lib.core.common.util.Logger;
import lib.util.ToastUtils;

import app.core.AppPrefs;
import app.core.ImagePicker;
import app.core.UserManager;
import app.net.AppConfig;
import app.net.AppEnvironment;
import app.net.HttpCallback;
import app.net.ImageUploadApi;
import app.net.MainApi;
import app.ui.user.listener.CommentPhotoClickListener;
import app.ui.user.listener.CommentRuleClickConsumer;
import app.ui.user.listener.CommentTextWatcher;
import app.ui.user.listener.QuickCommentItemClickListener;
import app.ui.user.listener.QuickCommonCallback;
import app.ui.user.listener.QuickReplyClickConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Listens for layout changes on the window's decor view so the photo grid's height can follow
 * where the quick-comment button lands after the keyboard or a panel changes the layout.
 */
@SuppressLint("NonConstantResourceId")
public class PostCommentActivity extends BaseActivity implements View.OnLayoutChangeListener {


    /**
     * Intent extra keys shared by the start methods and initBeforeLayout, so each key must be
     * written and read with the same type; for example USER_RATING is put as an int and read with
     * getIntExtra, defaulting to 0.
     */
    public static final String CLASS_ID = "class_id";
    public static final String SOURCE_ID = "source_id";
    public static final String REPLY_NICKNAME = "reply_nickname";
    public static final String REPLY_OUTER_ID = "reply_outer_id";
    public static final String REPLY_COMMENT_ID = "reply_comment_id";
    public static final String PKG_NAME = "pkg_name";
    public static final String USER_RATING = "user_rating";
    public static final String SHOW_QUICK_LIST = "show_quick_list";
    /**
     * Static, so it is shared by every instance; isFastClick overwrites it on every call.
     */
    public static long lastClickTime;

    public String classId;
    public String sourceId;
    /**
     * A non-null value puts the screen in reply mode: the hint shows the nickname, the rating row
     * is hidden, the title becomes the reply title, and both submit methods force the rating to 0.
     */
    public String replyNickname;
    public String replyOuterId; //回复id
    public String replyCommentId; //回复id
    public String pkgName;
    /**
     * Starting star count from the caller; it is 0 when the extra was not put.
     */
    public int userRating;

    /**
     * The shorter overloads pass pkgName null and rating 0 down to the four-argument form.
     */
    public static void start(Activity act, String sourceId) {
        start(act, sourceId, null);
    }

    public static void start(Activity act, String sourceId, String pkgName) {
        start(act, sourceId, pkgName, 0);
    }

    /**
     * A user who is not logged in is sent to login and the editor is not opened. Otherwise the
     * editor starts for a result with POST_COMMENT_REQUEST_CODE, so the caller receives the posted
     * text and photos. SHOW_QUICK_LIST is not put, so initBeforeLayout reads its default of true.
     */
    public static void start(Activity act, String sourceId, String pkgName, int userRating) {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(act);
            return;
        }
        Intent intent = new Intent(act, PostCommentActivity.class);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(PKG_NAME, pkgName);
        intent.putExtra(USER_RATING, userRating);
        act.startActivityForResult(intent, GameDetailActivity.POST_COMMENT_REQUEST_CODE);
    }

    /**
     * Same as the four-argument form, but also passes the quick-list flag.
     */
    public static void start(Activity act, String sourceId, String pkgName, int userRating, boolean isShowQuickList) {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(act);
            return;
        }
        Intent intent = new Intent(act, PostCommentActivity.class);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(PKG_NAME, pkgName);
        intent.putExtra(USER_RATING, userRating);
        intent.putExtra(SHOW_QUICK_LIST, isShowQuickList);
        act.startActivityForResult(intent, GameDetailActivity.POST_COMMENT_REQUEST_CODE);
    }

    /**
     * Started with startActivity, so a reply sends no result back to the caller. If the target has
     * replyOuterId 0, it is a top-level comment and its own id becomes the outer id. Otherwise the
     * thread's outer id is kept and the target's id goes into REPLY_COMMENT_ID. For example,
     * replying to comment 55 inside thread 12 sends outer "12" and comment 55.
     */
    public static void start(Activity act, BeanComment beanComment) {

        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(act);
            return;
        }
        Intent intent = new Intent(act, PostCommentActivity.class);
        intent.putExtra(SOURCE_ID, beanComment.getSourceId());
        if (beanComment.getUser() != null)
            intent.putExtra(REPLY_NICKNAME, beanComment.getUser().getNickname());
        if (beanComment.getReplyOuterId() == 0) {
            intent.putExtra(REPLY_OUTER_ID, beanComment.getCommentId());
        } else {
            intent.putExtra(REPLY_OUTER_ID, String.valueOf(beanComment.getReplyOuterId()));
            intent.putExtra(REPLY_COMMENT_ID, beanComment.getCommentId());
        }
        act.startActivity(intent);
    }

    @SuppressWarnings("all")
    public static void start(Activity act, BeanComment beanComment, String classId) {

        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(act);
            return;
        }
        Intent intent = new Intent(act, PostCommentActivity.class);
        if (!TextUtils.isEmpty(classId)) {
            intent.putExtra(CLASS_ID, classId);
        }
        intent.putExtra(SOURCE_ID, beanComment.getSourceId());

        if (beanComment.getUser() != null) {
            intent.putExtra(REPLY_NICKNAME, beanComment.getUser().getNickname());
        }
        if (beanComment.getReplyOuterId() == 0) {
            intent.putExtra(REPLY_OUTER_ID, beanComment.getCommentId());
        } else {
            intent.putExtra(REPLY_OUTER_ID, String.valueOf(beanComment.getReplyOuterId()));
            intent.putExtra(REPLY_COMMENT_ID, beanComment.getCommentId());
        }
        act.startActivity(intent);
    }

    @SuppressWarnings("all")
    public static void startFromDynamic(Activity act, String source_id, String nickname, String class_id) {

        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(act);
            return;
        }

        if (source_id == null) {
            return;
        }

        Intent intent = new Intent(act, PostCommentActivity.class);
        if (!TextUtils.isEmpty(class_id)) {
            intent.putExtra(CLASS_ID, class_id);
        }
        intent.putExtra(SOURCE_ID, source_id);
        if (nickname != null) {
            intent.putExtra(REPLY_NICKNAME, nickname);
        }
        act.startActivity(intent);
    }

    /**
     * Returns true when called within 500 ms of the previous call, and updates the timestamp even
     * then. With taps at 1000, 1300 and 1900 ms, the second is rejected and the third passes,
     * because 1900 − 1300 = 600 ≥ 500.
     */
    public static boolean isFastClick() {
        boolean flag = true; //默认为快速点击
        long currentClickTime = System.currentTimeMillis(); //获取系统时间的毫秒数
        if ((currentClickTime - lastClickTime) >= 500) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }


    @BindView(R.id.rootView)
    public View rootView;
    @BindView(R.id.bottomLayout)
    public LinearLayout bottomLayout;
    @BindView(R.id.ratingLayout)
    public View ratingLayout;
    @BindView(R.id.ratingBar)
    public SimpleRatingBar ratingBar;
    @BindView(R.id.btnFace)
    public ImageView btnFace;
    @BindView(R.id.editText)
    public EditText editText;
    @BindView(R.id.tvRule)
    public TextView tvRule;
    @BindView(R.id.btnQuickComm)
    public TextView btnQuickComm;
    /**
     * The quick-comment panel. onClick, toggleQuickList and the edit-text touch listener keep it
     * and faceLayout from being visible together.
     */
    @BindView(R.id.rvQuickComment)
    public ListView rvQuickComment;

    /**
     * Built in code in onCreate rather than bound from the layout, and added at the end of
     * bottomLayout.
     */
    public FaceLayout faceLayout;
    public QuickCommentAdapter quickCommentAdapter;
    /**
     * Cached once in onCreate for the threshold and cell size in onLayoutChange.
     */
    public int screenWidth;
    public int screenHeight;
    public long submitTime;

    /**
     * Uses reflection to read the framework's internal status_bar_height resource id, then
     * converts it to pixels with the given context's resources. Any failure along the way is
     * printed and -1 is returned.
     */
    public int getStatusHeight(Context activity) {
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = activity.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * When true, sendComment skips photo upload, the value is sent as the isQuick parameter, a
     * successful post records a timestamp, and a failed post clears the text and resets this flag.
     */
    public boolean isQuick;

    /**
     * Photo grid backed by photoAdapter over selectedPhotos.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // replyNickname and userRating are read below, so initBeforeLayout must already have filled them
        // from the intent by this point.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // The adapter gets the selectedPhotos list that sendComment and uploadImages later read.
        // The grid has 4 columns, which matches the screenWidth / 4 cell height used in
        // onLayoutChange.
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        gridLayoutManager = new GridLayoutManager(self, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(photoAdapter);
        // Wires the per-photo delete action through a listener that holds this activity.
        photoAdapter.setIsUserChooseToDeleteImage(new CommentPhotoClickListener(this));

        btnFace.setImageResource(R.mipmap.cy_ico32);


        // The rule text starts hidden, so its throttled click subscription below only fires if the
        // view is shown again.
        tvRule.setVisibility(View.GONE);


        // Reply mode drops the rating row; the submit methods send rating 0 in this mode anyway.
        if (!TextUtils.isEmpty(replyNickname)) {
            editText.setHint("回复:@" + replyNickname);
            ratingLayout.setVisibility(View.GONE);
        }

        // Touching the text switches the window to resize mode so the layout shrinks above the
        // keyboard. The emoji and quick panels are hidden only when the keyboard reports visible,
        // and the emoji icon is reset either way. Returning false lets the EditText still handle
        // the touch, for example to place the cursor.
        editText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                boolean isVisible = KeyboardUtils.showKeyboard(PostCommentActivity.this.self, editText);
                if (isVisible) {
                    faceLayout.setVisibility(View.GONE);
                    rvQuickComment.setVisibility(View.GONE);
                }
                btnFace.setImageResource(R.mipmap.cy_ico32);
                return false;
            }
        });
        // Created after the touch listener above refers to it; that is early enough, because the
        // listener only runs on a touch after onCreate returns. The panel is 240 dp tall and
        // starts hidden.
        faceLayout = new FaceLayout(this);
        faceLayout.setEditText(editText);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(240.0F));
        faceLayout.setLayoutParams(layoutParams);
        faceLayout.setVisibility(View.GONE);
        bottomLayout.addView(faceLayout);
        ratingBar.setRating(userRating);

        quickCommentAdapter = new QuickCommentAdapter(self);
        rvQuickComment.setAdapter(quickCommentAdapter);

        // 遮盖的布局设置背景
        rootView.setBackgroundDrawable(new Drawable() {

            public Paint paint;

            public float barHeight = ViewUtils.dpToPx(60.0F);
            public float barWidth = ViewUtils.getScreenSize(self)[0];
            public int barColor = self.getResources().getColor(R.color.colorPrimary);

            {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(barColor);
            }

            @Override
            public void draw(Canvas canvas) {
                canvas.drawColor(0xFFFFFFFF);
                canvas.drawRect(0, 0, barWidth, barHeight, paint);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });

        rvQuickComment.setOnItemClickListener(new QuickCommentItemClickListener(this));

        // throttleFirst passes the first click and drops any further clicks for the next 1000 ms.
        // The quick-comment button below uses the same rule.
        RxView.clicks(tvRule)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new CommentRuleClickConsumer(this));

        RxView.clicks(btnQuickComm)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new QuickReplyClickConsumer(this));
        editText.addTextChangedListener(new CommentTextWatcher(this));
        // The decor view lays out again whenever the keyboard or a panel appears or disappears, so
        // onLayoutChange runs on each of those changes.
        getWindow().getDecorView().addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        int[] location = new int[2];
        btnQuickComm.getLocationOnScreen(location);
        // 通过控制照片布局来调节 RecyclerView 高度
        ViewGroup.LayoutParams photoParams = recyclerView.getLayoutParams();
        // 定位 快速评论面板 是否超过屏幕上方
        int height = location[1] < screenHeight / 3 * 2 ? screenWidth / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Laid out again only when the height changes; each layout calls this listener again.
        if (photoParams.height != height) {
            photoParams.height = height;
            recyclerView.requestLayout();
        }
    }

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (null != intent) {
            classId = intent.getStringExtra(CLASS_ID);
            sourceId = intent.getStringExtra(SOURCE_ID);
            replyNickname = intent.getStringExtra(REPLY_NICKNAME);
            replyOuterId = intent.getStringExtra(REPLY_OUTER_ID);
            replyCommentId = intent.getStringExtra(REPLY_COMMENT_ID);
            pkgName = intent.getStringExtra(PKG_NAME);
            userRating = intent.getIntExtra(USER_RATING, 0);
            boolean isShowQuickList = intent.getBooleanExtra(SHOW_QUICK_LIST, true);

        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(TextUtils.isEmpty(replyNickname) ? "评论" : "回复");
        super.setupToolbar(toolbar);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void finish() {
        try {
            KeyboardUtils.hideKeyboard(self, editText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to ImagePicker first, so photo picks started from this screen reach it.
        ImagePicker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_post_comment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (ViewUtils.isFastDoubleClick()) {
            return true;
        }
        if (item.getItemId() == R.id.action_send) {
            sendComment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public GridLayoutManager gridLayoutManager;
    public PhotoAdapter photoAdapter;
    /**
     * Position in selectedPhotos of the photo being uploaded; sendComment resets it to 0 before
     * each run.
     */
    public int uploadIndex = 0;
    public ArrayList<ImagePicker.ImageItem> selectedPhotos = new ArrayList<>();
    /**
     * Uploaded URLs in the same order as selectedPhotos, because uploads run one at a time;
     * cleared at the start of each send.
     */
    public ArrayList<String> uploadedImages = new ArrayList<>();
    /**
     * Maps a photo's thumbPath to its uploaded URL for the life of the activity. A resend after a
     * failed upload or submit then reuses the URLs it already has.
     */
    public Map<String, String> uploadedUrlCache = new HashMap<>();

    @OnClick({R.id.btnFace, R.id.tvReviewRules})
    public void onClick(View view) {
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnFace:
                boolean isShow = faceLayout.getVisibility() == View.VISIBLE;
                if (isShow) {
                    faceLayout.setVisibility(View.GONE);
                    btnFace.setImageResource(R.mipmap.cy_ico32);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    KeyboardUtils.showKeyboard(self, editText);
                } else {
                    rvQuickComment.setVisibility(View.GONE);
                    faceLayout.setVisibility(View.VISIBLE);
                    btnFace.setImageResource(R.mipmap.cy_ico33);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    KeyboardUtils.hideKeyboard(self, editText);
                }
                break;
            case R.id.tvReviewRules:
                WebViewActivity.start(self, AppEnvironment.INSTANCE.h5Url + "h5/comment/standard");
                break;
        }
    }

    /**
     * Empty text is rejected before the fast-click check, so an empty tap does not update
     * lastClickTime. Each path after showLoading must end in dismissLoading or a submit callback
     * that dismisses it.
     */
    public final void sendComment() {
        String content = getTrimmedText(editText);
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(self, "请输入评论内容");
            return;
        }
        if (isFastClick()) {
            return;
        }

        ViewUtils.showLoading(self, "请稍等……");

        // With a class id set, only class 102 goes on to submit. classId must parse as an int, or
        // parseInt throws NumberFormatException.
        if (classId != null) {
            if (Integer.parseInt(classId) != 102) {
                ViewUtils.dismissLoading();
                return;
            }
            // Selected photos are ignored when there are none or the comment is a quick one.
            if (selectedPhotos.size() == 0 || isQuick) {
                submitClassComment(content, null);
                return;
            }
        } else if (selectedPhotos.size() == 0 || isQuick) {
            submitComment(content, null);
            return;
        }
        // Clears the URL list and index, because both are fields that keep their values from the
        // previous send.
        uploadedImages.clear();
        uploadIndex = 0;
        uploadImages(content);
    }

    public final void uploadImages(String content) {
        // Needs a valid uploadIndex into a non-empty selectedPhotos list, which sendComment
        // guarantees. A cached photo is added and the method recurses at once; an uncached one
        // continues from the upload callback. With 3 photos where only the second is cached: photo
        // 0 uploads, photo 1 comes from the cache, photo 2 uploads, and the last callback submits
        // all 3 URLs.
        String path = selectedPhotos.get(uploadIndex).thumbPath;

        String url = uploadedUrlCache.get(path);
        if (!TextUtils.isEmpty(url)) {
            uploadedImages.add(url);
            // Reaching the last index means every photo has a URL, so the chain ends with a
            // submit. The class-102 check repeats sendComment's choice of submit method.
            if (uploadIndex >= selectedPhotos.size() - 1) {
                if (classId != null && Integer.parseInt(classId) == 102) {
                    submitClassComment(content, uploadedImages);
                } else {
                    submitComment(content, uploadedImages);
                }
            } else {
                uploadIndex++;
                uploadImages(content);
            }
            return;
        }

        // Uploads the photo's thumbnail file under the "comment" type. Success caches the URL by
        // path and either advances to the next photo or submits.
        ImageUploadApi.instance.uploadImage("comment", new File(path), self, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {

                String fileUrl = ((JBeanImageUpload) o).getData().getObject();
                uploadedImages.add(fileUrl);
                uploadedUrlCache.put(path, fileUrl);
                if (uploadIndex >= selectedPhotos.size() - 1) {
                    if (classId != null && Integer.parseInt(classId) == 102) {
                        submitClassComment(content, uploadedImages);
                    } else {
                        submitComment(content, uploadedImages);
                    }
                } else {
                    uploadIndex++;
                    uploadImages(content);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Stops the chain without submitting; URLs cached so far are reused on the next
                // send.
                ViewUtils.dismissLoading();
            }
        });
    }

    public final void submitComment(final String content, ArrayList<String> uploadedImages) {
        // The filtered text is what gets sent and what goes back to the caller. The rating is
        // truncated to an int and forced to 0 in reply mode. installed is true only when pkgName
        // is given and that package is on the device.
        final String text = AppConfig.filterContent(content);
        Logger.debug(simpleName, "commentSubmit -> " + text);
        int rating = (int) ratingBar.getRating();
        if (replyNickname != null) {
            rating = 0;
        }
        boolean installed = false;
        if (!TextUtils.isEmpty(pkgName)) {
            installed = ImmersiveUtils.isInstalled(self, pkgName);
        }
        HttpCallback callback = new HttpCallback() {
            // Once showPoints has run, onSuccess only toasts. Finishing is then left to the
            // confirm dialog, which returns the same result.
            boolean hasFailed;

            @Override
            public void onSuccess(Object o) {
                JBeanBase data = (JBeanBase) o;
                if (isQuick) {
                    // A successful quick comment records its time under
                    // "post_comment_quick_replay".
                    SharedPreferences.Editor editor = AppPrefs.INSTANCE.preferences.edit();
                    editor.putLong("post_comment_quick_replay", System.currentTimeMillis());
                    editor.apply();
                }
                ToastUtils.show(self, data.getMsg());
                if (!hasFailed) {
                    ViewUtils.dismissLoading();
                    Intent intent = new Intent();
                    intent.putExtra("content", text);
                    // image_list carries the picked ImageItem objects, not the uploaded URLs.
                    intent.putExtra("image_list", selectedPhotos);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ViewUtils.dismissLoading();
                // A failed quick comment clears the text and leaves quick mode, so the next send
                // is an ordinary one.
                if (isQuick) {
                    editText.setText("");
                    isQuick = false;
                }
            }

            @Override
            public void showPoints(Activity act, List data) {
                hasFailed = true;
                ViewUtils.dismissLoading();
                ViewUtils.showMessageDialog(self, null, HttpCallback.pointsMessage(data),
                        (dialog, which) -> {
                            Intent intent = new Intent();
                            intent.putExtra("content", text);
                            intent.putExtra("image_list", selectedPhotos);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }, null, false);
            }

        };
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("rating", String.valueOf(rating));
        params.put("sourceId", sourceId);
        params.put("replyOuterId", replyOuterId);
        params.put("replyCommentId", replyCommentId);
        params.put("content", text);
        // Both flags are sent as the strings "true" or "false".
        params.put("isQuick", String.valueOf(isQuick));
        params.put("installed", String.valueOf(installed));
        // Sent as a JSON array of URLs, and only when there is at least one.
        if (uploadedImages != null && !uploadedImages.isEmpty()) {
            params.put("images", api.gson.toJson(uploadedImages));
        }
        // Encryption is requested unless encryptDisabled is set.
        api.request(self, callback, JBeanBase.class, api.buildRequest("api/comment/submit", params, !api.encryptDisabled, true));
    }

    /**
     * Posts to the same endpoint as submitComment, adding classId and leaving out isQuick and
     * installed; quick mode gets no special handling in this callback.
     */
    public final void submitClassComment(String content, ArrayList<String> uploadedImages) {
        content = AppConfig.filterContent(content);
        Logger.debug(simpleName, "commentSubmit -> " + content);
        int rating = (int) ratingBar.getRating();
        if (replyNickname != null) {
            rating = 0;
        }
        String finalContent = content;
        HttpCallback callback = new HttpCallback() {

            boolean hasFailed;

            @Override
            public void onFailure(int code, String msg) {
                ViewUtils.dismissLoading();
            }

            @Override
            public void onSuccess(Object o) {
                JBeanBase data = (JBeanBase) o;

                ToastUtils.show(self, data.getMsg());
                if (!hasFailed) {
                    ViewUtils.dismissLoading();
                    Intent intent = new Intent();
                    intent.putExtra("content", finalContent);
                    intent.putExtra("image_list", selectedPhotos);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void showPoints(Activity act, List data) {
                hasFailed = true;
                ViewUtils.dismissLoading();
                ViewUtils.showMessageDialog(self, null, HttpCallback.pointsMessage(data),
                        (dialog, which) -> {
                            Intent intent = new Intent();
                            intent.putExtra("content", finalContent);
                            intent.putExtra("image_list", selectedPhotos);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }, null, false);
            }

        };
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        // Only reached with classId parsed as 102, so this sends the caller's string.
        params.put("classId", String.valueOf(classId));
        params.put("sourceId", sourceId);
        params.put("content", content);
        params.put("rating", String.valueOf(rating));
        params.put("replyOuterId", replyOuterId);
        params.put("replyCommentId", replyCommentId);
        if (uploadedImages != null && !uploadedImages.isEmpty()) {
            params.put("images", api.gson.toJson(uploadedImages));
        }
        api.request(self, callback, JBeanBase.class, api.buildRequest("api/comment/submit", params, !api.encryptDisabled, true));
    }

    // 刷新快速评论，间隔至少一小时
    public static void refreshQuickList(PostCommentActivity postCommentActivity) {
        // Milliseconds since the stored refresh time; the default of 0 makes the first check
        // always pass. The list is requested only after at least 60 × 60 × 1000 = 3,600,000 ms, so
        // with a refresh 30 minutes ago (1,800,000 ms) nothing is requested.
        long last_refresh_time = System.currentTimeMillis() - AppPrefs.INSTANCE.preferences.getLong("quick_common_refresh_time", 0L);
        if (last_refresh_time >= 60 * 60 * 1000) {
            MainApi api = MainApi.instance;
            api.request(postCommentActivity.self, new QuickCommonCallback(postCommentActivity), JBeanQuickCommon.class,
                    api.buildRequest("api/comment/quickList", api.buildCommonParams(), !api.encryptDisabled, true));
        }
    }

    /**
     * Showing the quick list hides the emoji panel, switches to pan mode and hides the keyboard.
     * Hiding it restores resize mode and brings the keyboard back, mirroring the emoji toggle in
     * onClick.
     */
    public static void toggleQuickList(PostCommentActivity postCommentActivity, boolean isShowQuickList) {
        if (isShowQuickList) {
            postCommentActivity.faceLayout.setVisibility(View.GONE);
            postCommentActivity.rvQuickComment.setVisibility(View.VISIBLE);
            postCommentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            KeyboardUtils.hideKeyboard(postCommentActivity.self, postCommentActivity.editText);
        } else {
            postCommentActivity.rvQuickComment.setVisibility(View.GONE);
            postCommentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            KeyboardUtils.showKeyboard(postCommentActivity.self, postCommentActivity.editText);
        }
    }
}
