package com.a3733.gamebox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.mjb.spqsy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppPrefs;
import app.core.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the games area: a game's detail, search, classify, a category's game list, favourite, and
 * the game's comments (posting, a reply thread, an admin's deletion).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GamesJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @Before
    public void start() {
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        UserManager.INSTANCE.clearUser();
    }

    @After
    public void end() throws Exception {
        StandIn.endTest();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row that shows the text, as a finger on it would. */
    private static void tap(View root, String text) {
        View view = StandIn.findText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Builds the activity the program asked to start last. */
    private static <T extends Activity> T started(Class<T> type) throws Exception {
        StandIn.waitFor(type.getSimpleName() + " started",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View page(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private MainActivity classifyTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbTab7.performClick();
        idle();
        return main;
    }

    @Test
    public void tappingAClassifyGameOpensItsDetailWithTheServersTitleAndIntro() throws Exception {
        MainActivity main = classifyTab();
        View tab = main.classifyFragment.getView();
        StandIn.waitFor("recommended games", () -> StandIn.findText(tab, "极速狂飙") != null);
        tap(tab, "极速狂飙");

        GameDetailActivity detail = started(GameDetailActivity.class);
        StandIn.waitFor("intro from api/game/read", () -> StandIn.findText(page(detail), "极速狂飙 的游戏介绍。") != null);
        assertEquals("3", detail.game.getId());
        assertEquals("极速狂飙", detail.tvTitle.getText().toString());
    }

    @Test
    public void searchingAKeywordListsTheMatchingGameOnly() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.etSearch.setText("江湖");
        search.btnSearch.performClick();
        StandIn.waitFor("search result", () -> StandIn.findText(search.layoutResult, "江湖夜雨") != null);
        assertNull(StandIn.findText(search.layoutResult, "星河战纪"));
    }

    @Test
    public void choosingACategoryOnTheClassifyTabListsOnlyThatCategorysGames() throws Exception {
        MainActivity main = classifyTab();
        ClassifyFragment classify = (ClassifyFragment) main.classifyFragment;
        View tab = classify.getView();
        StandIn.waitFor("categories", () -> StandIn.findText(classify.rv_index, "赛车") != null);
        StandIn.waitFor("recommended games", () -> StandIn.findText(classify.recyclerView, "星河战纪") != null);

        StandIn.findText(classify.rv_index, "赛车").performClick();
        idle();
        // 赛车 (cate 3): 极速狂飙, 深海探险, 天空之城, 机甲风暴.
        StandIn.waitFor("racing games", () -> StandIn.findText(tab, "机甲风暴") != null);
        List<String> titles = new ArrayList<>();
        for (Object game : classify.gameListAdapter.getItems()) {
            titles.add(((BeanGame) game).getTitle());
        }
        titles.sort(null);
        List<String> racing = Arrays.asList("天空之城", "极速狂飙", "机甲风暴", "深海探险");
        racing.sort(null);
        assertEquals(racing, titles);
        assertNotNull(StandIn.findText(tab, "极速狂飙"));
        assertNull(StandIn.findText(tab, "星河战纪"));
        assertEquals(View.VISIBLE, classify.llTab.getVisibility());
    }

    @Test
    public void categoryGameListOpenedFromATagShowsThatCategorysGames() throws Exception {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        BeanGameCate cate = new BeanGameCate();
        cate.setId("4");
        cate.setTitle("休闲");
        // As a game detail's tag chip opens it: the game's class and the tag's category.
        BtnBtGameListActivity.start(from, "1", "休闲", cate);
        BtnBtGameListActivity list = started(BtnBtGameListActivity.class);

        // 休闲 (cate 4) mobile games (class 1): 萌宠物语, 梦幻花园; 像素农场 is an H5 game.
        StandIn.waitFor("games of the category", () -> StandIn.findText(page(list), "梦幻花园") != null);
        assertNotNull(StandIn.findText(page(list), "萌宠物语"));
        assertNull(StandIn.findText(page(list), "像素农场"));
        assertNull(StandIn.findText(page(list), "星河战纪"));
        assertEquals("4", list.getTypeId());
    }

    @Test
    public void favouritingAGameWhenLoggedInIsKeptByTheServer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUsername.setText("player1");
        login.etPassword.setText("123456");
        login.cbCheck.setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        StandIn.waitFor("logged in", () -> UserManager.INSTANCE.isLoggedIn());

        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity.start(from, "7");
        GameDetailActivity detail = started(GameDetailActivity.class);
        StandIn.waitFor("detail loaded", () -> "深海探险".contentEquals(detail.tvTitle.getText()));
        assertFalse(detail.ivCollection.isSelected());

        detail.ivCollection.performClick();
        StandIn.waitFor("favourite set", () -> detail.ivCollection.isSelected());

        // Opened again, the page shows the favourite the server kept.
        GameDetailActivity.start(from, "7");
        GameDetailActivity again = started(GameDetailActivity.class);
        StandIn.waitFor("detail loaded again", () -> "深海探险".contentEquals(again.tvTitle.getText()));
        assertTrue(again.game.isFavorite());
        assertTrue(again.ivCollection.isSelected());
    }

    /** Logs in by name and password on the login screen. */
    private static void logIn(String username) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUsername.setText(username);
        login.etPassword.setText("123456");
        login.cbCheck.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        login.findViewById(R.id.btnLogin).performClick();
        StandIn.waitFor("logged in", () -> UserManager.INSTANCE.isLoggedIn()
                && username.equals(UserManager.INSTANCE.getUser().getUsername()));
    }

    /** The game's detail, opened as a tap on the game would, with its tabs loaded. */
    private static GameDetailActivity detailOf(String gameId) throws Exception {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity.start(from, gameId);
        GameDetailActivity detail = started(GameDetailActivity.class);
        StandIn.waitFor("detail tabs", () -> detail.pagerAdapter.getCount() > 1);
        return detail;
    }

    /** Writes the text on the post screen and sends it with the toolbar's send button. */
    private static void send(PostCommentActivity post, String text) throws Exception {
        post.editText.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        shadowOf(post).clickMenuItem(R.id.action_send);
        StandIn.waitFor("sent and closed", post::isFinishing);
    }

    @Test
    public void commentPostedOnAGameIsKeptByTheServerAndCounted() throws Exception {
        logIn("player1");
        GameDetailActivity detail = detailOf("9");
        detail.tabLayout.getTabAt(1).select();
        idle();
        StandIn.waitFor("no comment yet", () -> "评论(0)".contentEquals(detail.tabLayout.getTabAt(1).getText()));

        detail.btnComment.performClick();
        PostCommentActivity post = started(PostCommentActivity.class);
        post.ratingBar.setRating(4);
        send(post, "门派设计很有意思，轻功跑图很爽");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Opened again, the detail lists and counts the comment the server kept, with the user's rating.
        GameDetailActivity again = detailOf("9");
        again.tabLayout.getTabAt(1).select();
        idle();
        StandIn.waitFor("comment counted", () -> "评论(1)".contentEquals(again.tabLayout.getTabAt(1).getText()));
        StandIn.waitFor("comment listed", () -> StandIn.findText(again.commentFragment.getView(), "门派设计很有意思，轻功跑图很爽") != null);
        assertEquals(4, again.commentFragment.rating.getMyRating());
    }

    @Test
    public void quickCommentChosenFromTheServersListIsPosted() throws Exception {
        logIn("player1");
        GameDetailActivity detail = detailOf("11");
        detail.btnComment.performClick();
        PostCommentActivity post = started(PostCommentActivity.class);
        post.btnQuickComm.performClick();
        StandIn.waitFor("quick comments", () -> StandIn.findText(post.rvQuickComment, "画面精美，玩法丰富。") != null);
        View choice = StandIn.findText(post.rvQuickComment, "画面精美，玩法丰富。");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        post.rvQuickComment.performItemClick(choice, post.rvQuickComment.getPositionForView(choice), 0);
        StandIn.waitFor("sent and closed", post::isFinishing);

        GameDetailActivity again = detailOf("11");
        again.tabLayout.getTabAt(1).select();
        idle();
        StandIn.waitFor("comment listed", () -> StandIn.findText(again.commentFragment.getView(), "画面精美，玩法丰富。") != null);
    }

    /** The text of the thread's row at the position (0 is the comment the thread is under). */
    private static String threadRow(CommentRepliesActivity thread, int position) {
        RecyclerView.ViewHolder row = thread.recyclerView.findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void replyInACommentsThreadIsListedInTheOrderAsked() throws Exception {
        logIn("player1");
        GameDetailActivity detail = detailOf("1");
        View comments = detail.gameDetailFragment.gameCommentsLayout;
        StandIn.waitFor("comments on the detail", () -> StandIn.findText(comments, "画面很精致，剧情也不错，新手福利给得很足。") != null);
        tap(comments, "画面很精致，剧情也不错，新手福利给得很足。");
        CommentRepliesActivity thread = started(CommentRepliesActivity.class);
        StandIn.waitFor("the thread", () -> "同感，开服活动也很良心".equals(threadRow(thread, 1)));

        thread.btnReplyComment.performClick();
        idle();
        send(started(PostCommentActivity.class), "新区明天开，一起冲榜");
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

        // Pulled down: newest first, as the thread opens; then the order switch puts the oldest first.
        thread.onRefresh();
        StandIn.waitFor("reply first", () -> "新区明天开，一起冲榜".equals(threadRow(thread, 1)));
        assertEquals("同感，开服活动也很良心", threadRow(thread, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        thread.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOrder).performClick();
        StandIn.waitFor("oldest first", () -> "同感，开服活动也很良心".equals(threadRow(thread, 1)));
        assertEquals("新区明天开，一起冲榜", threadRow(thread, 2));
    }

    /** Long-presses the comment on the detail page and confirms 删除评论. */
    private static void deleteComment(View comments, String text) {
        View row = StandIn.findText(comments, text);
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void onlyAnAdminDeletesAComment() throws Exception {
        logIn("player1");
        GameDetailActivity detail = detailOf("3");
        View comments = detail.gameDetailFragment.gameCommentsLayout;
        StandIn.waitFor("comments on the detail", () -> StandIn.findText(comments, "休闲放松的好选择，关卡设计有创意。") != null);
        deleteComment(comments, "休闲放松的好选择，关卡设计有创意。");
        StandIn.waitFor("refused", () -> "没有管理权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(StandIn.findText(comments, "休闲放松的好选择，关卡设计有创意。"));

        UserManager.INSTANCE.clearUser();
        logIn("admin1");
        deleteComment(comments, "休闲放松的好选择，关卡设计有创意。");
        StandIn.waitFor("deleted", () -> "评论已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StandIn.findText(comments, "休闲放松的好选择，关卡设计有创意。"));
        View again = detailOf("3").gameDetailFragment.gameCommentsLayout;
        StandIn.waitFor("gone on the server", () -> StandIn.findText(again, "还没有评论，快来抢沙发吧") != null);
    }
}
