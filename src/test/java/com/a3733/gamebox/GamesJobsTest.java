package com.a3733.gamebox;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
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

/** Jobs of the games area: a game's detail, search, classify, a category's game list, favourite. */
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
    public void editingTheKeywordAfterASearchShowsHintsForTheNewKeyword() throws Exception {
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = screen.get();
        search.etSearch.setText("江湖");
        search.btnSearch.performClick();
        StandIn.waitFor("search result", () -> StandIn.findText(search.layoutResult, "江湖夜雨") != null);

        search.etSearch.setText("星河");
        StandIn.waitFor("hints from api/game/titleHints", () -> StandIn.findText(search.layoutQuickSearch, "星河战纪") != null);
        assertNull(StandIn.findText(search.layoutQuickSearch, "江湖夜雨"));
        // Left, so that its result page no longer answers the searches of later tests.
        screen.pause().stop().destroy();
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
}
