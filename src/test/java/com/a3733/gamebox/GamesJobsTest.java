/*
 * Runs the games area's screens under Robolectric against the ApiServer that StandIn.server()
 * returns; each test opens a screen, acts on its views and checks what the server's data makes
 * them show. Screens are reached as a user reaches them: a click starts an intent and
 * StandIn.started returns the activity for it, so a chain of screens keeps the extras each one
 * passes on. The UserManager, ConfigManager and DbManager singletons and the server's store
 * outlive any one screen. For that reason start() clears the user before each test, and a test
 * that switches user calls clearUser before logging in again. logIn or logInAs must run before any
 * screen that needs a user is built.
 */
package com.a3733.gamebox;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.MainServerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.BtnMoreNewsActivity;
import com.a3733.gamebox.ui.game.GameCateMoreListActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailStrategyActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameFragment;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.index.RankListFragment;
import com.a3733.gamebox.ui.index.ServerListFragment;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MySubscribeGameFragment;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.a3733.gamebox.widget.dialog.GameCheckUpdateDialog;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mjb.spqsy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.box.core.okserver.download.DownloadInfo;
import app.core.AppPrefs;
import app.core.ConfigManager;
import app.core.DbManager;
import app.core.UserManager;
import app.download.button.DownloadHelper;
import lib.core.base.photo.ImageInfo;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the games area: a game's detail, search, classify, a category's game list and the category
 * and size chosen on it, favourite, new games and pre-orders, rankings, coupons and news of a game,
 * gifts, open servers, downloads, updates, and the game's comments (posting, a reply thread, an
 * admin's deletion).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GamesJobsTest {

    /**
     * Set once for the class; logIn reads its smsCodes map.
     */
    private static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = StandIn.server();
    }

    /**
     * commit() stores the preference synchronously, so it is in place before the first activity is
     * built; clearUser makes each test start logged out.
     */
    @Before
    public void start() {
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        UserManager.INSTANCE.clearUser();
    }

    @After
    public void end() throws Exception {
        StandIn.endTest();
    }

    /**
     * Runs every message already due on the main looper without moving its clock; used after
     * clicks whose effects are posted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row that shows the text, as a finger on it would. */
    private static void tap(View root, String text) {
        // Precondition: the text is on screen and some ancestor of it has a click listener; the
        // found view is climbed until one does.
        View view = StandIn.findText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // The click lands on the nearest clickable view at or above the text, and idle() then runs
        // what it posted.
        view.performClick();
        idle();
    }


    /**
     * The decor view holds the whole window, so a text search from it covers every view of the
     * screen.
     */
    private static View page(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * rbTab7 selects the classify tab, and idling lets its fragment be created so that
     * classifyFragment has a view.
     */
    private MainActivity classifyTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbTab7.performClick();
        idle();
        return main;
    }

    /**
     * Tapping a recommended game on the classify tab opens its detail, which fills its title and
     * intro from the server's game read.
     */
    @Test
    public void tappingAClassifyGameOpensItsDetailWithTheServersTitleAndIntro() throws Exception {
        MainActivity main = classifyTab();
        View tab = main.classifyFragment.getView();
        StandIn.waitFor("recommended games", () -> StandIn.findText(tab, "极速狂飙") != null);
        tap(tab, "极速狂飙");

        // StandIn.started gives the GameDetailActivity for the intent that the row's click
        // started.
        GameDetailActivity detail = StandIn.started(GameDetailActivity.class);
        StandIn.waitFor("intro from api/game/read", () -> StandIn.findText(page(detail), "极速狂飙 的游戏介绍。") != null);
        // In the server's data, 极速狂飙 has the id 3.
        assertEquals("3", detail.game.getId());
        assertEquals("极速狂飙", detail.tvTitle.getText().toString());
    }

    @Test
    public void searchingAKeywordListsTheMatchingGameOnly() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.etSearch.setText("江湖");
        search.btnSearch.performClick();
        StandIn.waitFor("search result", () -> StandIn.findText(search.layoutResult, "江湖夜雨") != null);
        // 星河战纪 exists in the data but does not match 江湖, so its absence shows that the results are
        // filtered by the keyword.
        assertNull(StandIn.findText(search.layoutResult, "星河战纪"));
    }

    /**
     * After a search, typing again shows hints for the new text only. Searching that text and
     * switching to the gift tab lists that game's gifts.
     */
    @Test
    public void editingTheKeywordAfterASearchShowsHintsAndTheGiftTabListsTheGiftsOfTheGameSearched() throws Exception {
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = screen.get();
        search.etSearch.setText("江湖");
        search.btnSearch.performClick();
        StandIn.waitFor("search result", () -> StandIn.findText(search.layoutResult, "江湖夜雨") != null);

        // Changing the text after a search shows quick-search hints for the new text instead of
        // results.
        search.etSearch.setText("星河");
        StandIn.waitFor("hints from api/game/titleHints", () -> StandIn.findText(search.layoutQuickSearch, "星河战纪") != null);
        // The earlier result 江湖夜雨 must not be among the hints for 星河.
        assertNull(StandIn.findText(search.layoutQuickSearch, "江湖夜雨"));

        // Searching again makes 星河 the keyword whose gifts tab 1 then lists.
        search.btnSearch.performClick();
        search.tabLayout.getTabAt(1).select();
        idle();
        // 星河战纪's two gifts; 公测礼包 is 山海奇缘's.
        StandIn.waitFor("gifts of the game", () -> StandIn.findText(search.layoutResult, "开服豪华礼包") != null);
        assertNotNull(StandIn.findText(search.layoutResult, "新手礼包"));
        assertNull(StandIn.findText(search.layoutResult, "公测礼包"));
        // Left, so that its result page no longer answers the searches of later tests.
        screen.pause().stop().destroy();
    }

    /**
     * A hot word that is also a category name shows a tip on the search screen, and the tip opens
     * that category's game list.
     */
    @Test
    public void aHotWordNamingACategoryLeadsToThatCategorysGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search screen is opened only once hotSearchDao holds the hot words, so its tag
        // layout has them.
        StandIn.waitFor("hot words from api/index/extra", () -> !ConfigManager.INSTANCE.hotSearchDao.loadAll().isEmpty());
        ((MainHomePageFragment) main.homePageFragment).btnSearch.performClick();
        SearchActivity search = StandIn.started(SearchActivity.class);

        // tap climbs from the word to the tag's clickable view, as a finger on the tag would.
        tap(search.searchTagLayout, "赛车");
        StandIn.waitFor("the category tip", () -> search.tvSearchTip.isShown());
        // The tip's own click opens the category list, built here from the intent it started.
        search.tvSearchTip.performClick();
        GameCateMoreListActivity list = StandIn.started(GameCateMoreListActivity.class);
        StandIn.waitFor("racing games", () -> StandIn.findText(page(list), "机甲风暴") != null);
        assertNotNull(StandIn.findText(page(list), "极速狂飙"));
        // 星河战纪 is not in 赛车, so it must not be listed.
        assertNull(StandIn.findText(page(list), "星河战纪"));
    }

    /**
     * Choosing 赛车 in the category index replaces the recommended games with exactly the four
     * racing games.
     */
    @Test
    public void choosingACategoryOnTheClassifyTabListsOnlyThatCategorysGames() throws Exception {
        MainActivity main = classifyTab();
        ClassifyFragment classify = (ClassifyFragment) main.classifyFragment;
        View tab = classify.getView();
        // Both waits are needed: the categories in rv_index, and the recommended list that the
        // category click then replaces.
        StandIn.waitFor("categories", () -> StandIn.findText(classify.rv_index, "赛车") != null);
        StandIn.waitFor("recommended games", () -> StandIn.findText(classify.recyclerView, "星河战纪") != null);

        // The category's own text view is clicked, without climbing to a parent.
        StandIn.findText(classify.rv_index, "赛车").performClick();
        idle();
        // 赛车 (cate 3): 极速狂飙, 深海探险, 天空之城, 机甲风暴.
        StandIn.waitFor("racing games", () -> StandIn.findText(tab, "机甲风暴") != null);
        // Titles are read from the adapter rather than the screen, so rows outside the visible
        // area are counted too.
        List<String> titles = new ArrayList<>();
        for (Object game : classify.gameListAdapter.getItems()) {
            titles.add(((BeanGame) game).getTitle());
        }
        // Both lists are sorted in natural string order, so the comparison ignores the order in
        // which the server sends the games.
        titles.sort(null);
        List<String> racing = Arrays.asList("天空之城", "极速狂飙", "机甲风暴", "深海探险");
        racing.sort(null);
        assertEquals(racing, titles);
        assertNotNull(StandIn.findText(tab, "极速狂飙"));
        assertNull(StandIn.findText(tab, "星河战纪"));
        // The tab strip is expected to be visible once a category is chosen.
        assertEquals(View.VISIBLE, classify.llTab.getVisibility());
    }

    /**
     * The list opened from a tag is given a class and a category; it must show only that
     * category's games of that class.
     */
    @Test
    public void categoryGameListOpenedFromATagShowsThatCategorysGames() throws Exception {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        BeanGameCate cate = new BeanGameCate();
        cate.setId("4");
        cate.setTitle("休闲");
        // As a game detail's tag chip opens it: the game's class and the tag's category.
        BtnBtGameListActivity.start(from, "1", "休闲", cate);
        // The list is opened with class 1, title 休闲 and the category bean whose id is 4.
        BtnBtGameListActivity list = StandIn.started(BtnBtGameListActivity.class);

        // 休闲 (cate 4) mobile games (class 1): 萌宠物语, 梦幻花园; 像素农场 is an H5 game.
        StandIn.waitFor("games of the category", () -> StandIn.findText(page(list), "梦幻花园") != null);
        assertNotNull(StandIn.findText(page(list), "萌宠物语"));
        assertNull(StandIn.findText(page(list), "像素农场"));
        assertNull(StandIn.findText(page(list), "星河战纪"));
        // getTypeId reports the category id passed in, 4, not the class.
        assertEquals("4", list.getTypeId());
    }

    /**
     * A tag chip on a detail opens a game list whose category and size filters can be changed in
     * place. A speed-up game's detail adds a 加速版 chip to its tags.
     */
    @Test
    public void aTagsGameListListsTheCategoryAndSizeChosenOnIt() throws Exception {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity.start(from, "3");
        GameDetailActivity detail = StandIn.started(GameDetailActivity.class);
        StandIn.waitFor("tags", () -> StandIn.findText(page(detail), "# 赛车") != null);
        // A chip's text is "# " followed by the tag name, and findText needs that exact text.
        tap(page(detail), "# 赛车");
        BtnBtGameListActivity list = StandIn.started(BtnBtGameListActivity.class);
        StandIn.waitFor("racing games", () -> StandIn.findText(page(list), "极速狂飙") != null);

        // The 休闲 button in rgFilter changes the category from 赛车 to 休闲.
        StandIn.findText(list.rgFilter, "休闲").performClick();
        StandIn.waitFor("casual games", () -> StandIn.findText(page(list), "萌宠物语") != null);
        // llSize opens sizeFilter, where a size is then picked by its label.
        list.llSize.performClick();
        tap(list.sizeFilter, "100M-200M");
        // 休闲 (cate 4) games of 100M-200M (size 2): 梦幻花园; 萌宠物语 is smaller.
        StandIn.waitFor("casual games of the size", () -> StandIn.findText(page(list), "梦幻花园") != null
                && StandIn.findText(page(list), "萌宠物语") == null);
        // 极速狂飙 is a 赛车 game, so after the category change it must be gone.
        assertNull(StandIn.findText(page(list), "极速狂飙"));

        // A speed-up game's tags end with 加速版.
        GameDetailActivity.start(from, "2");
        GameDetailActivity speedup = StandIn.started(GameDetailActivity.class);
        StandIn.waitFor("tags of the speed-up game", () -> StandIn.findText(page(speedup), "# 动作") != null);
        // Searched inside the detail fragment's tagGroup only.
        assertNotNull("加速版 tag", StandIn.findText(speedup.gameDetailFragment.tagGroup, "# 加速版"));
    }

    /**
     * The favourite set on a detail is stored by the server for this user. It shows when the
     * detail is opened again and in this user's 收藏 list, while player1's list shows player1's own
     * favourites.
     */
    @Test
    public void favouritingAGameWhenLoggedInIsKeptByTheServer() throws Exception {
        logIn("13900000083");
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity.start(from, "7");
        GameDetailActivity detail = StandIn.started(GameDetailActivity.class);
        StandIn.waitFor("detail loaded", () -> "深海探险".contentEquals(detail.tvTitle.getText()));
        // A newly registered user has no favourite yet, so the icon starts unselected.
        assertFalse(detail.ivCollection.isSelected());
        StandIn.assertWordOn(detail.ivCollection, "收藏");
        // getCurrent() gives the drawable for the present state; a different object after the
        // click shows that the selected image is drawn.
        Drawable notFavourite = ((ImageView) detail.ivCollection).getDrawable().getCurrent();

        detail.ivCollection.performClick();
        // The wait ends once the click's effect, the selected state, has been set.
        StandIn.waitFor("favourite set", () -> detail.ivCollection.isSelected());
        assertNotSame(notFavourite, ((ImageView) detail.ivCollection).getDrawable().getCurrent());

        // Opened again, the page shows the favourite the server kept.
        GameDetailActivity.start(from, "7");
        GameDetailActivity again = StandIn.started(GameDetailActivity.class);
        StandIn.waitFor("detail loaded again", () -> "深海探险".contentEquals(again.tvTitle.getText()));
        // A second detail screen can only show the favourite if it reads isFavorite from the
        // server's answer.
        assertTrue(again.game.isFavorite());
        assertTrue(again.ivCollection.isSelected());

        // 我的游戏 › 收藏 lists the user's own favourite; player1's lists the data's and not this user's.
        MyGameTabActivity.start(from, 1);
        // start(from, 1) opens MyGameTabActivity on its page 1, the 收藏 list read here.
        MyGameTabActivity mine = StandIn.started(MyGameTabActivity.class);
        StandIn.waitFor("the user's favourites", () -> StandIn.findText(mine.pagerAdapter.getItem(1).getView(), "深海探险") != null);
        assertNull(StandIn.findText(mine.pagerAdapter.getItem(1).getView(), "山海奇缘"));
        // The user is cleared first, so the next login starts from no user, as start() leaves it.
        UserManager.INSTANCE.clearUser();
        // player1 is a user whose favourites are already in the server's data.
        logInAs("player1");
        MyGameTabActivity.start(from, 1);
        MyGameTabActivity theirs = StandIn.started(MyGameTabActivity.class);
        StandIn.waitFor("player1's favourites", () -> StandIn.findText(theirs.pagerAdapter.getItem(1).getView(), "山海奇缘") != null);
        assertNotNull(StandIn.findText(theirs.pagerAdapter.getItem(1).getView(), "仙剑情缘"));
        assertNull(StandIn.findText(theirs.pagerAdapter.getItem(1).getView(), "深海探险"));
    }

    /** Logs in by SMS code through the login screen; an unknown phone is registered by the server. */
    private static void logIn(String phone) throws Exception {
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        login.etPhone.setText(phone);
        login.cbCheck.setChecked(true);
        // Without removing an earlier code for this phone, containsKey could be true at once and
        // an old code would be typed in.
        server.smsCodes.remove(phone);
        login.btnGetCode.performClick();
        StandIn.waitFor("code sent", () -> server.smsCodes.containsKey(phone));
        login.etSecurityCode.setText(server.smsCodes.get(phone));
        // Clicked without the 600 ms idle that logInAs uses. The wait below checks only
        // isLoggedIn, which works because start() cleared any earlier user.
        login.findViewById(R.id.btnLogin).performClick();
        StandIn.waitFor("logged in", () -> UserManager.INSTANCE.isLoggedIn());
    }

    /** The page of a tab screen after tapping its tab. */
    private static View tab(BaseTabActivity screen, int index) {
        // Selecting the tab and idling lets its page fragment be created, so its view exists when
        // it is read.
        screen.tabLayout.getTabAt(index).select();
        idle();
        return screen.pagerAdapter.getItem(index).getView();
    }

    /**
     * Maps each adapter item to its title; every item must be a BeanGame, or the cast fails.
     */
    private static List<String> titles(List<?> games) {
        List<String> titles = new ArrayList<>();
        for (Object game : games) {
            titles.add(((BeanGame) game).getTitle());
        }
        return titles;
    }

    /**
     * The first page lists releases by day, the second the week's most downloaded games, and the
     * third the coming games that can be pre-ordered.
     */
    @Test
    public void newGamesShowTodaysAndYesterdaysReleasesTheWeeksTopAndTheComingGames() throws Exception {
        GameNewGameActivity newGames = Robolectric.buildActivity(GameNewGameActivity.class).setup().get();
        // The fragment is taken from the adapter before its tab is shown; its adapter is read only
        // after the wait.
        GameNewGameFragment first = (GameNewGameFragment) newGames.pagerAdapter.getItem(0);
        // 梦幻花园 came out today, 西游降魔 yesterday, the rest earlier.
        View firstPage = tab(newGames, 0);
        StandIn.waitFor("new games", () -> StandIn.findText(firstPage, "今日首发") != null);
        // The first three games in release order: 梦幻花园 from today, 西游降魔 from yesterday, then 机甲风暴,
        // the newest of the earlier releases.
        assertEquals(Arrays.asList("梦幻花园", "西游降魔", "机甲风暴"), titles(first.newGameAdapter.getItems()).subList(0, 3));
        assertNotNull(StandIn.findText(firstPage, "昨日首发"));

        // The week's games (10 to 16) by downloads.
        GameNewGameFragment top = (GameNewGameFragment) newGames.pagerAdapter.getItem(1);
        tab(newGames, 1);
        // The week covers games 10 to 16, that is 16 − 10 + 1 = 7 games, so the wait is for 7
        // items.
        StandIn.waitFor("week's top", () -> top.topAdapter.getItems().size() == 7);
        // Ordered by downloads, so these three are the most downloaded of the week.
        assertEquals(Arrays.asList("天空之城", "像素农场", "机甲风暴"), titles(top.topAdapter.getItems()).subList(0, 3));

        View coming = tab(newGames, 2);
        StandIn.waitFor("coming games", () -> StandIn.findText(coming, "星际远征") != null);
        assertNotNull(StandIn.findText(coming, "预约"));
    }

    /**
     * Pre-ordering a coming game changes its button to 已预约 and adds it to this user's pre-orders,
     * which do not include player1's.
     */
    @Test
    public void preorderingAComingGameIsKeptAndListedAmongTheUsersPreorders() throws Exception {
        logIn("13900000081");
        // The new-games screen is opened from a MainActivity, and its coming games are on page
        // index 2.
        GameNewGameActivity.start(Robolectric.buildActivity(MainActivity.class).setup().get(), true);
        GameNewGameActivity newGames = StandIn.started(GameNewGameActivity.class);
        View coming = newGames.pagerAdapter.getItem(2).getView();
        StandIn.waitFor("coming games", () -> StandIn.findText(coming, "预约") != null);
        // tap climbs from the 预约 text to its clickable button.
        tap(coming, "预约");
        StandIn.waitFor("pre-ordered", () -> StandIn.findText(coming, "已预约") != null);

        // start(newGames, 2) opens MyGameTabActivity on its page 2, the pre-orders.
        MyGameTabActivity.start(newGames, 2);
        MyGameTabActivity mine = StandIn.started(MyGameTabActivity.class);
        MySubscribeGameFragment preorders = (MySubscribeGameFragment) mine.pagerAdapter.getItem(2);
        StandIn.waitFor("the user's pre-orders", () -> StandIn.findText(preorders.getView(), "星际远征") != null);
        assertNotNull(StandIn.findText(preorders.getView(), "已预约"));
        // 深海探险 is one of player1's pre-orders in the data, so it must not be listed for this user.
        assertNull("not the data user's pre-order", StandIn.findText(preorders.getView(), "深海探险"));

        // player1's pre-orders are the data's, not this user's.
        UserManager.INSTANCE.clearUser();
        logInAs("player1");
        MyGameTabActivity.start(newGames, 2);
        MyGameTabActivity theirs = StandIn.started(MyGameTabActivity.class);
        StandIn.waitFor("player1's pre-orders", () -> StandIn.findText(theirs.pagerAdapter.getItem(2).getView(), "深海探险") != null);
        assertNull(StandIn.findText(theirs.pagerAdapter.getItem(2).getView(), "星际远征"));
    }

    /**
     * The ranking tabs come from the config, so GameRankMainActivity is built only once the first
     * tab reads 热门榜, which gives its pager those tabs.
     */
    @Test
    public void rankingsListTheMostDownloadedAndTheNewestGamesFirst() throws Exception {
        // The home page's extra answer brings the ranking tabs: 热门榜 (order 1), 新游榜 (order 3).
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.waitFor("ranking tabs", () -> "热门榜".equals(ConfigManager.INSTANCE.getRankingTabs().get(0).getTitle()));
        GameRankMainActivity rank = Robolectric.buildActivity(GameRankMainActivity.class).setup().get();
        RankListFragment hot = (RankListFragment) rank.pagerAdapter.getItem(0);
        RankListFragment newest = (RankListFragment) rank.pagerAdapter.getItem(1);
        // The wait is for the first page of 热门榜.
        StandIn.waitFor("热门榜", () -> !hot.adapter.getItems().isEmpty());
        // 极速狂飙 comes first as the most downloaded game.
        assertEquals("极速狂飙", titles(hot.adapter.getItems()).get(0));
        // Scrolled to its end, 热门榜 asks for the next page, which is empty.
        hot.recyclerView.scrollBy(0, 10000);
        // hasMore turns false once the next page comes back empty.
        StandIn.waitFor("热门榜's end", () -> !hot.recyclerView.hasMore);
        // Selecting tab 1 loads 新游榜, whose first game is the newest.
        View newPage = tab(rank, 1);
        StandIn.waitFor("新游榜", () -> StandIn.findText(newPage, "梦幻花园") != null);
        assertEquals("梦幻花园", titles(newest.adapter.getItems()).get(0));
    }

    /**
     * The detail's coupon bar sums the game's coupons, and from its coupon list the week/month
     * card opens in the in-app browser with labelled buttons.
     */
    @Test
    public void gameDetailShowsTheGamesCouponsInItsCouponBar() throws Exception {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The detail is opened only after couponEnabled has been set from the server config, which
        // the coupon bar depends on.
        StandIn.waitFor("configs", () -> ConfigManager.INSTANCE.couponEnabled);
        GameDetailActivity.start(from, "1");
        // The bar checked next sums the coupons as 5 + 10 = 15 and counts them as 2.
        GameDetailActivity detail = StandIn.started(GameDetailActivity.class);
        // 星河战纪 has two coupons: 5 and 10.
        StandIn.waitFor("coupon bar", () -> "¥15元 共2张".contentEquals(detail.tvCouponInfo.getText().toString()));

        // The game's coupon list offers the week/month card, whose page shows its buttons' words.
        detail.itemCoupon.performClick();
        // The coupon list screen is the one itemCoupon started; its week/month row is clicked
        // directly.
        StandIn.started(CouponListActivity.class).rlWeekMonth.performClick();
        WebViewActivity card = StandIn.started(WebViewActivity.class);
        StandIn.assertWordOn(card.findViewById(R.id.ivWeekMonthBack), "返回");
        StandIn.assertWordOn(card.findViewById(R.id.ivWeekMonthClose), "关闭");
        StandIn.assertWordOn(card.ivWeekMonthAction, "更多");
    }

    @Test
    public void classifyCardsActivitiesShowTheGamesNewsAndVipPrices() throws Exception {
        MainActivity main = classifyTab();
        View tab = main.classifyFragment.getView();
        // The first recommended card is 星河战纪's.
        StandIn.waitFor("recommended games", () -> StandIn.findText(tab, "活动/攻略") != null);
        // The first card's 活动/攻略 opens the strategy screen of that card's game.
        tap(tab, "活动/攻略");

        GameDetailStrategyActivity strategy = StandIn.started(GameDetailStrategyActivity.class);
        // In the data, 星河战纪 has the id 1.
        assertEquals("1", strategy.game.getId());
        assertNotNull(StandIn.findText(page(strategy), "限时充值返利活动开启"));
        assertNotNull(StandIn.findText(page(strategy), "VIP3"));
        StandIn.assertWordOn(strategy.ivClose, "关闭");

        // All its news, kept when the system recreates that screen.
        tap(page(strategy), "查看更多");
        // Built from the intent that 查看更多 started, and held as a controller so that it can be
        // recreated.
        ActivityController<BtnMoreNewsActivity> more = Robolectric.buildActivity(BtnMoreNewsActivity.class,
                StandIn.startedIntent(BtnMoreNewsActivity.class)).setup();
        // recreate() destroys and rebuilds the activity with its saved state, so the news must
        // show again in the new instance that more.get() returns.
        more.recreate();
        StandIn.waitFor("news after recreation", () -> StandIn.findText(page(more.get()), "限时充值返利活动开启") != null);
    }

    /**
     * A gift that costs points is refused with the server's message, and its button keeps the 领取
     * label.
     */
    @Test
    public void aGiftThatNeedsPointsIsRefusedToAUserWithout() throws Exception {
        logIn("13900000082");
        // Gift 502 is opened from the application context.
        GameGiftDetailActivity.start(RuntimeEnvironment.getApplication(), "502");
        GameGiftDetailActivity gift = StandIn.started(GameGiftDetailActivity.class);
        // card is set once the gift has loaded; a click before that would act on no gift.
        StandIn.waitFor("gift loaded", () -> gift.btnGiftCode.card != null);
        gift.btnGiftCode.performClick();
        // The toast states the rule: the gift needs 10 points, and this newly registered user has
        // fewer.
        StandIn.waitFor("refused", () -> "积分不足，领取该礼包需要10积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取", gift.btnGiftCode.getText().toString());
    }

    /**
     * A reminder set on a coming server is stored locally. When the list is loaded again in a
     * later second, it must give the same id and opening time, so that the reminder still matches.
     */
    @Test
    public void openServerTimesStayTheSameSoASetReminderIsKept() throws Exception {
        MainServerActivity servers = Robolectric.buildActivity(MainServerActivity.class).setup().get();
        // Page index 1 holds the coming servers.
        View coming = tab(servers, 1);
        StandIn.waitFor("coming servers", () -> StandIn.findText(coming, "提醒我") != null);
        tap(coming, "提醒我");
        // One tap stores exactly one reminder row in BeanServerDao.
        List<BeanServer> reminders = DbManager.INSTANCE.daoSession.getBeanServerDao().loadAll();
        assertEquals(1, reminders.size());

        // Asked again in a later second, the server gives the same opening time.
        long second = System.currentTimeMillis() / 1000;
        // Integer division ends the wait at the next whole second; a start at 12,999 ms is second
        // 12, so the wait ends at 13,000 ms.
        StandIn.waitFor("a later second", () -> System.currentTimeMillis() / 1000 > second);
        MainServerActivity again = Robolectric.buildActivity(MainServerActivity.class).setup().get();
        ServerListFragment comingAgain = (ServerListFragment) again.pagerAdapter.getItem(1);
        View page = tab(again, 1);
        // 取消提醒 shows that the reminder matches a listed server.
        StandIn.waitFor("coming servers again", () -> StandIn.findText(page, "取消提醒") != null);
        BeanServer first = comingAgain.adapter.getItems().get(0);
        // Both the id and newstime must equal the stored row.
        assertEquals(reminders.get(0).getId(), first.getId());
        assertEquals(reminders.get(0).getNewstime(), first.getNewstime());
    }

    /** Agrees to download over mobile data, as the dialog asks (the test device is on mobile data). */
    private static void confirmMobileData() {
        // This dialog is the androidx AlertDialog class, which the cast relies on.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // isShowing fails the test if the click did not raise the mobile-data question.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * A depth-first search in pre-order: first the view itself, then each child in turn; it
     * returns null when nothing under the view has the type.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A click starts the download, a second click pauses it with a partial file, and a third
     * resumes it to the full size, which is then handed to the installer.
     */
    @Test
    public void aGameDownloadPausesResumesAndGoesToTheInstaller() throws Exception {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity.start(from, "9");
        GameDetailActivity detail = StandIn.started(GameDetailActivity.class);
        StandIn.waitFor("detail loaded", () -> "武林群侠".contentEquals(detail.tvTitle.getText()));
        DownloadButton button = detail.downloadButton;

        // The first click starts the download once the mobile-data question is confirmed.
        button.performClick();
        confirmMobileData();
        // The label ends with "/s" while the download is running.
        StandIn.waitFor("downloading", () -> button.buttonTextView.getText().toString().endsWith("/s"));
        button.performClick();
        StandIn.waitFor("paused", () -> button.buttonTextView.getText().toString().startsWith("继续"));
        // The download's record is looked up by the game id, 9.
        DownloadInfo info = DownloadHelper.instance.downloadManager.getDownloadInfo("9");
        // A paused download leaves a partial file, shorter than totalSize.
        assertTrue(new File(info.filePath).length() < info.totalSize);

        button.performClick();
        // Resuming raises the mobile-data question again.
        confirmMobileData();
        // Done, the package passes the install check (it names the game's package) and goes to the installer.
        StandIn.waitFor("installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_VIEW with the package-archive MIME type is the standard way to hand an APK to the
        // installer.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The full size on disk shows that the resumed download ran to the end.
        assertEquals(info.totalSize, new File(info.filePath).length());
        assertEquals("安装", button.buttonTextView.getText().toString());
    }

    /**
     * A package registered as installed at version 1 is sent to the server, which offers an
     * update. The update dialog leads to the app manager's update page with an update button.
     */
    @Test
    public void anInstalledGameWithANewerVersionIsOfferedForUpdate() throws Exception {
        // Registered through the shadow PackageManager, so com.example.game3 at versionCode 1 is
        // seen as installed.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game3";
        installed.versionCode = 1;
        installed.versionName = "1.0.0";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        // Only after main is built does the 5 s idle below run the delayed upgrade check.
        Robolectric.buildActivity(MainActivity.class).setup();
        // 5 s after the start the program sends the installed packages to api/game/upgrade.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StandIn.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof GameCheckUpdateDialog);
        GameCheckUpdateDialog dialog = (GameCheckUpdateDialog) ShadowDialog.getLatestDialog();
        // The server reports one game with a newer version.
        assertEquals("有1款游戏更新，是否立即更新？", dialog.tvContent.getText().toString());
        dialog.btnUpdate.performClick();

        AppManagerActivity manager = StandIn.started(AppManagerActivity.class);
        // The manager opens on ITEM_UPDATE, not on its first page.
        assertEquals(AppManagerActivity.ITEM_UPDATE, manager.viewPager.getCurrentItem());
        View updates = manager.pagerAdapter.getItem(AppManagerActivity.ITEM_UPDATE).getView();
        // 极速狂飙 is version 3 in the data.
        StandIn.waitFor("the game to update", () -> StandIn.findText(updates, "极速狂飙") != null);
        // first() returns the page's first DownloadButton, whose label reads 更新 for a game with a
        // newer version.
        assertEquals("更新", first(updates, DownloadButton.class).buttonTextView.getText().toString());
    }

    /**
     * Checking for updates shows the server's newer version. Accepting it downloads the APK, which
     * is handed to the installer.
     */
    @Test
    public void checkingForUpdatesInSettingsDownloadsTheNewerAppForTheInstaller() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.itemCheckUpdate.performClick();
        // The latest dialog can be null before the reply arrives, so it is checked before its text
        // is searched.
        StandIn.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && StandIn.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 1.1.0") != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StandIn.waitFor("installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets the downloaded file, whose path ends with update.apk.
        assertTrue(install.getData().getPath().endsWith("update.apk"));
    }

    /** Logs in by name and password on the login screen. */
    private static void logInAs(String username) throws Exception {
        // Every username logs in with the same password, 123456.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUsername.setText(username);
        login.etPassword.setText("123456");
        login.cbCheck.setChecked(true);
        // The 600 ms idle moves the clock past the click guard before the login click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        login.findViewById(R.id.btnLogin).performClick();
        // Matching the username keeps a user still held from before from ending the wait early.
        StandIn.waitFor("logged in", () -> UserManager.INSTANCE.isLoggedIn()
                && username.equals(UserManager.INSTANCE.getUser().getUsername()));
    }

    /** The game's detail, opened as a tap on the game would, with its tabs loaded. */
    private static GameDetailActivity detailOf(String gameId) throws Exception {
        // Each call builds a new MainActivity, so every detail is a separate screen reading the
        // server afresh.
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity.start(from, gameId);
        GameDetailActivity detail = StandIn.started(GameDetailActivity.class);
        // More than one tab in the adapter means the detail has loaded its tabs.
        StandIn.waitFor("detail tabs", () -> detail.pagerAdapter.getCount() > 1);
        return detail;
    }

    /** Writes the text on the post screen and sends it with the toolbar's send button. */
    private static void send(PostCommentActivity post, String text) throws Exception {
        post.editText.setText(text);
        // The idle moves the clock 600 ms past the click guard before the menu click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // clickMenuItem fires the toolbar's action_send item, as a tap on it would.
        shadowOf(post).clickMenuItem(R.id.action_send);
        StandIn.waitFor("sent and closed", post::isFinishing);
    }

    /**
     * A comment sent from the detail with a rating is stored by the server; a new detail counts it
     * in the tab title, lists it and shows the user's rating.
     */
    @Test
    public void commentPostedOnAGameIsKeptByTheServerAndCounted() throws Exception {
        logInAs("player1");
        GameDetailActivity detail = detailOf("9");
        // Tab 1 is the comments tab, whose title carries the count.
        detail.tabLayout.getTabAt(1).select();
        idle();
        StandIn.waitFor("no comment yet", () -> "评论(0)".contentEquals(detail.tabLayout.getTabAt(1).getText()));

        detail.btnComment.performClick();
        PostCommentActivity post = StandIn.started(PostCommentActivity.class);
        // The rating 4 is read back on the new detail as getMyRating.
        post.ratingBar.setRating(4);
        send(post, "门派设计很有意思，轻功跑图很爽");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Opened again, the detail lists and counts the comment the server kept, with the user's rating.
        GameDetailActivity again = detailOf("9");
        again.tabLayout.getTabAt(1).select();
        idle();
        // The count in the tab title goes from 0 to 1.
        StandIn.waitFor("comment counted", () -> "评论(1)".contentEquals(again.tabLayout.getTabAt(1).getText()));
        StandIn.waitFor("comment listed", () -> StandIn.findText(again.commentFragment.getView(), "门派设计很有意思，轻功跑图很爽") != null);
        assertEquals(4, again.commentFragment.rating.getMyRating());
    }

    /**
     * A quick comment picked from the server's list is sent at once, with no send(), and the new
     * detail lists it.
     */
    @Test
    public void quickCommentChosenFromTheServersListIsPosted() throws Exception {
        logInAs("player1");
        GameDetailActivity detail = detailOf("11");
        detail.btnComment.performClick();
        PostCommentActivity post = StandIn.started(PostCommentActivity.class);
        // btnQuickComm shows the list of quick comments from the server.
        post.btnQuickComm.performClick();
        StandIn.waitFor("quick comments", () -> StandIn.findText(post.rvQuickComment, "画面精美，玩法丰富。") != null);
        View choice = StandIn.findText(post.rvQuickComment, "画面精美，玩法丰富。");
        // The idle moves past the click guard, since the item click sends at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The item click is given the row's adapter position, and the screen then sends the chosen
        // text and finishes.
        post.rvQuickComment.performItemClick(choice, post.rvQuickComment.getPositionForView(choice), 0);
        StandIn.waitFor("sent and closed", post::isFinishing);

        GameDetailActivity again = detailOf("11");
        again.tabLayout.getTabAt(1).select();
        idle();
        StandIn.waitFor("comment listed", () -> StandIn.findText(again.commentFragment.getView(), "画面精美，玩法丰富。") != null);
    }

    /**
     * A photo chosen in the gallery goes with the comment. The result that reaches the detail
     * shows the comment as text with an image link, and the link opens the photo viewer on that
     * photo.
     */
    @Test
    public void commentWithAPhotoFromTheGalleryShowsThePhotoOnTheDetail() throws Exception {
        logInAs("player1");
        GameDetailActivity detail = detailOf("11");
        detail.tabLayout.getTabAt(1).select();
        idle();
        detail.btnComment.performClick();
        // The request intent is kept so that the post screen's result can be returned under it
        // below.
        Intent request = StandIn.startedIntent(PostCommentActivity.class);
        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class, request).setup().get();
        // Camera and storage permissions are granted before the add-image view is clicked, so the
        // gallery starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The post screen's image list holds the add-image view at position 0.
        post.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAddImage).performClick();
        PictureSelectorActivity gallery = StandIn.started(PictureSelectorActivity.class);
        // The gallery has listed the phone's pictures (none in its store here) before a photo is chosen.
        StandIn.waitFor("gallery loaded", () -> gallery.findViewById(com.luck.picture.lib.R.id.tv_empty).getVisibility() == View.VISIBLE);

        // A photo of the phone, chosen in the gallery's preview and sent with 完成 (the preview, started
        // for result 609, answers with the selection). From Android 10 on a photo's path is a content Uri.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // A 20 × 20 PNG at quality 100 is the photo's content.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The media's path is a content Uri, while the file path points at the PNG just written.
        LocalMedia media = LocalMedia.parseLocalMedia(7, "content://media/external/images/media/7", photo.getPath(),
                photo.getName(), "Camera", 0, PictureMimeType.ofImage(), "image/png", 20, 20, photo.length(), 1, 0);
        // registerInputStream makes opening the content Uri through the resolver read the PNG
        // file's bytes.
        shadowOf(gallery.getContentResolver()).registerInputStream(Uri.parse(media.getPath()), new FileInputStream(photo));
        // The result carries the selection list and the complete flag; the gallery treats it as a
        // finished choice even with RESULT_CANCELED.
        shadowOf(gallery).callOnActivityResult(609, Activity.RESULT_CANCELED, new Intent()
                .putParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST, new ArrayList<>(Arrays.asList(media)))
                .putExtra(PictureConfig.EXTRA_COMPLETE_SELECTED, true));
        // Two children: the chosen photo and the add-image view.
        StandIn.waitFor("photo on the post screen", () -> post.recyclerView.getChildCount() == 2);
        StandIn.assertWordOn(post.btnFace, "表情");
        StandIn.assertWordOn(((ViewGroup) post.recyclerView.getChildAt(0).findViewById(R.id.v_selected)).getChildAt(0), "删除");
        send(post, "通关截图");

        // The result comes back to the detail as the system carries it, written out and read in.
        Parcel parcel = Parcel.obtain();
        // The result intent is written into a Parcel, as in delivery between activities.
        shadowOf(post).getResultIntent().writeToParcel(parcel, 0);
        // setDataPosition(0) rewinds the parcel; without it, reading would start after the written
        // data.
        parcel.setDataPosition(0);
        // Handed back under the original request, so the detail treats it as the post screen's
        // answer.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, Intent.CREATOR.createFromParcel(parcel));
        idle();
        TextView local = (TextView) StandIn.findText(detail.commentFragment.getView(), "通关截图 [图片]");
        ((Spanned) local.getText()).getSpans(0, local.length(), ClickableSpan.class)[0].onClick(local); // [图片]
        // The viewer's intent lists the images as a serializable extra under "images".
        ArrayList<ImageInfo> shown = (ArrayList<ImageInfo>) StandIn.startedIntent(PhotoViewerActivity.class).getSerializableExtra("images");
        // The file the viewer is given has the chosen photo's length.
        assertEquals(photo.length(), new File(shown.get(0).getPath()).length());
    }

    /** The text of the thread's row at the position (0 is the comment the thread is under). */
    private static String threadRow(CommentRepliesActivity thread, int position) {
        // Returns null for a row that is not laid out.
        RecyclerView.ViewHolder row = thread.recyclerView.findViewHolderForAdapterPosition(position);
        // An empty string for a missing row makes a wait's equals check false instead of throwing.
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tvContent)).getText().toString();
    }

    /**
     * A reply sent in a comment's thread appears first when the thread is refreshed, and the order
     * switch in the header row puts the oldest reply first.
     */
    @Test
    public void replyInACommentsThreadIsListedInTheOrderAsked() throws Exception {
        logInAs("player1");
        GameDetailActivity detail = detailOf("1");
        View comments = detail.gameDetailFragment.gameCommentsLayout;
        StandIn.waitFor("comments on the detail", () -> StandIn.findText(comments, "画面很精致，剧情也不错，新手福利给得很足。") != null);
        // tap climbs from the comment text to its clickable row.
        tap(comments, "画面很精致，剧情也不错，新手福利给得很足。");
        CommentRepliesActivity thread = StandIn.started(CommentRepliesActivity.class);
        // Row 1 holds the first reply, under the comment at row 0.
        StandIn.waitFor("the thread", () -> "同感，开服活动也很良心".equals(threadRow(thread, 1)));

        thread.btnReplyComment.performClick();
        idle();
        send(StandIn.started(PostCommentActivity.class), "新区明天开，一起冲榜");
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

        // Pulled down: newest first, as the thread opens; then the order switch puts the oldest first.
        thread.onRefresh();
        // After the refresh, the new reply is at row 1 and the older one has moved to row 2.
        StandIn.waitFor("reply first", () -> "新区明天开，一起冲榜".equals(threadRow(thread, 1)));
        assertEquals("同感，开服活动也很良心", threadRow(thread, 2));
        // The idle moves past the click guard before the order switch is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // tvOrder sits in row 0, the comment's header, and switches the order of the replies.
        thread.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOrder).performClick();
        StandIn.waitFor("oldest first", () -> "同感，开服活动也很良心".equals(threadRow(thread, 1)));
        assertEquals("新区明天开，一起冲榜", threadRow(thread, 2));
    }

    /** Long-presses the comment on the detail page and confirms 删除评论. */
    private static void deleteComment(View comments, String text) {
        // Precondition: some ancestor of the text is long-clickable; the found view is climbed
        // until one is.
        View row = StandIn.findText(comments, text);
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        // The long press opens a list dialog.
        row.performLongClick();
        idle();
        // clickOnItem(1) picks the list's second item.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // Idling lets the confirmation dialog show before its positive button is pressed.
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * player1 is refused the deletion and the comment stays. admin1 deletes it from the same page,
     * and a new detail finds no comments on the server.
     */
    @Test
    public void onlyAnAdminDeletesAComment() throws Exception {
        logInAs("player1");
        GameDetailActivity detail = detailOf("3");
        View comments = detail.gameDetailFragment.gameCommentsLayout;
        StandIn.waitFor("comments on the detail", () -> StandIn.findText(comments, "休闲放松的好选择，关卡设计有创意。") != null);
        deleteComment(comments, "休闲放松的好选择，关卡设计有创意。");
        StandIn.waitFor("refused", () -> "没有管理权限".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the comment is still on the page.
        assertNotNull(StandIn.findText(comments, "休闲放松的好选择，关卡设计有创意。"));

        UserManager.INSTANCE.clearUser();
        logInAs("admin1");
        // The same comments view is used; only the logged-in user has changed.
        deleteComment(comments, "休闲放松的好选择，关卡设计有创意。");
        StandIn.waitFor("deleted", () -> "评论已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StandIn.findText(comments, "休闲放松的好选择，关卡设计有创意。"));
        // A new detail reads the comments from the server again, so the empty message shows that
        // the deletion was stored.
        View again = detailOf("3").gameDetailFragment.gameCommentsLayout;
        StandIn.waitFor("gone on the server", () -> StandIn.findText(again, "还没有评论，快来抢沙发吧") != null);
    }
}
