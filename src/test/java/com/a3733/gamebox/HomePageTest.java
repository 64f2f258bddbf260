/*
 * Robolectric tests that drive MainActivity's home fragment the way a user would and check what it
 * shows and what each tap opens. Each test gets a home screen from home() or pageTwo(), which
 * build MainActivity with the privacy-tips preference off and wait until pageIndex reaches 2,
 * taken here as the first page having loaded. The helpers scrollTo, tap and tapMore scroll and
 * click through the real views. After each click the main looper is idled so that started
 * activities and posted work are in place before any assertion. StandIn.server() runs once for the
 * class, and StandIn.endTest() runs after every test.
 */
package com.a3733.gamebox;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnGameMoreListActivity;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.a3733.gamebox.widget.HomePageFootLayout;
import com.mjb.spqsy.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the home page: its second page, banner, headlines, tab actions, collection and "more" lists,
 * its accelerator grid and its foot list's 更多.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePageTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void end() throws Exception {
        StandIn.endTest();
    }

    @Test
    public void loadingMoreAppendsPageTwoSectionsThenTheFootListAndCategories() throws Exception {
        // commit() writes the preference synchronously, so it is stored before MainActivity reads
        // preferences during setup().
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainHomePageFragment home = (MainHomePageFragment) main.homePageFragment;
        StandIn.waitFor("page 1", () -> home.pageIndex == 2);
        // Copied so that the snapshot keeps page one's items even if the adapter's list changes
        // later.
        List<BeanCommon> first = new ArrayList<>(home.adapter.getItems());

        // Scrolling to the end of the list asks for the next page.
        home.recyclerView.scrollBy(0, 20000);
        // Only growth in the item count shows that page two has arrived.
        StandIn.waitFor("page 2", () -> home.adapter.getItems().size() > first.size());
        List<BeanCommon> items = home.adapter.getItems();
        // Page two must only append: page one's items stay first, in the same order.
        assertEquals(first, items.subList(0, first.size()));
        List<String> added = new ArrayList<>();
        // Each appended item gets a label. A foot-list row gives "foot " plus its first entry's
        // title, a category row gives "cate " plus its title, and any other row gives its header
        // title.
        for (BeanCommon item : items.subList(first.size(), items.size())) {
            added.add(item.getFootList() != null ? "foot " + item.getFootList().get(0).getTitle()
                    : item.getGameCate() != null ? "cate " + item.getGameCate().getTitle() : item.getHeaderTitle());
        }
        assertEquals(Arrays.asList("大家都在玩", "加速版", "foot 角色扮演", "cate 游戏分类"), added);
        assertFalse("page 2 is the last", home.recyclerView.hasMore);
        // Each foot row shows its category's games: 角色扮演 holds 星际远征, which no section shows.
        scrollTo(home, "星际远征");
    }

    /**
     * Same start as the test above, shared by the other tests.
     */
    private MainHomePageFragment home() throws Exception {
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainHomePageFragment home = (MainHomePageFragment) main.homePageFragment;
        StandIn.waitFor("page 1", () -> home.pageIndex == 2);
        return home;
    }

    /** Scrolls the home list down, as a finger would, until the text shows. */
    private static View scrollTo(MainHomePageFragment home, String text) throws Exception {
        // Each poll scrolls 200 px only while the text is still missing, so scrolling stops once
        // the text is on screen.
        StandIn.waitFor(text, () -> {
            if (StandIn.findText(home.recyclerView, text) == null) {
                home.recyclerView.scrollBy(0, 200);
            }
            return StandIn.findText(home.recyclerView, text) != null;
        });
        // Looked up again because the polling lambda can only report whether the text was found,
        // not hand back the view.
        return StandIn.findText(home.recyclerView, text);
    }

    /** Taps the view, or the nearest of its parents that takes taps. */
    private static void tap(View view) {
        // Starts at the view itself and climbs until it reaches a view with a click listener,
        // which is the one clicked.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted to the main thread, such as starting an activity, before
        // the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the "更多" of the home section with that title. */
    private static void tapMore(MainHomePageFragment home, String section) throws Exception {
        // Searching only inside the title's parent finds that section's "更多 >" and not the one of
        // another section.
        tap(StandIn.findText((View) scrollTo(home, section).getParent(), "更多 >"));
    }

    /**
     * The adapter's items are typed as Object, so each one is cast to BeanGame to read its title.
     */
    private static List<String> titles(BtnGameMoreListActivity list) {
        List<String> titles = new ArrayList<>();
        for (Object game : list.adapter.getItems()) {
            titles.add(((BeanGame) game).getTitle());
        }
        return titles;
    }

    /**
     * Counts the TextViews whose text exactly equals the given text. contentEquals compares
     * characters, so styled text also matches. Views that are neither TextViews nor ViewGroups
     * count 0.
     */
    private static int count(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        }
        int n = 0;
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    @Test
    public void tappingABannerOpensItsGame() throws Exception {
        MainHomePageFragment home = home();
        // The first banner page: 极速狂飙.
        tap(((ViewGroup) home.convenientBanner.viewPager.getChildAt(0)).getChildAt(0));

        GameDetailActivity detail = StandIn.started(GameDetailActivity.class);
        StandIn.waitFor("detail loaded", () -> "极速狂飙".contentEquals(detail.tvTitle.getText()));
        // The detail screen holds game id "3", the game behind that banner.
        assertEquals("3", detail.game.getId());
    }

    @Test
    public void firstPageShowsHeadlinesAndTabActionsBesideTheFourShortcutsOnce() throws Exception {
        MainHomePageFragment home = home();
        // Scrolling to "福利中心" first brings the shortcut row into view. Each count of 1 means the
        // tab action sits there exactly once and is not repeated elsewhere.
        scrollTo(home, "福利中心");
        assertEquals(1, count(home.recyclerView, "新游"));
        assertEquals(1, count(home.recyclerView, "代金券"));

        // The newest news of all games heads the headline pager, and opens its page.
        tap(scrollTo(home, "限时充值返利活动开启"));
        // The headline opens WebViewActivity, and its "url" extra must point to that news item's
        // page.
        assertTrue(StandIn.startedIntent(WebViewActivity.class).getStringExtra("url").endsWith("h5/news/701"));
    }

    @Test
    public void collectionOfAGameListSectionOpensItsGamesInItsColours() throws Exception {
        MainHomePageFragment home = home();
        tap(scrollTo(home, "深海与星空：探险合集"));

        GameCollectMainActivity collect = StandIn.started(GameCollectMainActivity.class);
        StandIn.waitFor("collection games", () -> StandIn.findText(collect.recyclerView, "深海探险") != null);
        assertNotNull(StandIn.findText(collect.recyclerView, "天空之城"));
        // A game from another section must not appear, so the screen lists only the collection's
        // own games.
        assertNull(StandIn.findText(collect.recyclerView, "星河战纪"));
        // The root background must be a plain ColorDrawable (the cast fails otherwise), and its
        // colour must be the one the collection gives.
        assertEquals(0xFF1E3A5F, ((android.graphics.drawable.ColorDrawable) collect.flRootLayout.getBackground()).getColor());
    }

    @Test
    public void moreOfAGameListSectionListsAllItsGames() throws Exception {
        MainHomePageFragment home = home();
        tapMore(home, "热门游戏");

        // The home shows five of the section's seven games; 魔域争锋 is the seventh.
        BtnGameMoreListActivity more = StandIn.started(BtnGameMoreListActivity.class);
        // Waiting for exactly 7 items means the list holds the whole section, not just the five
        // shown on the home page.
        StandIn.waitFor("the section's games", () -> more.adapter.getItems().size() == 7);
        assertEquals("魔域争锋", titles(more).get(6));
    }

    @Test
    public void moreOfTheAcceleratorSectionListsTheSpeedUpGames() throws Exception {
        MainHomePageFragment home = home();
        tapMore(home, "加速版");

        BtnGameMoreListActivity more = StandIn.started(BtnGameMoreListActivity.class);
        // Speed-up games by downloads: 山海奇缘, 萌宠物语, 像素农场, 江湖夜雨 (not on the home page).
        StandIn.waitFor("speed-up games", () -> more.adapter.getItems().size() == 4);
        assertEquals(Arrays.asList("山海奇缘", "萌宠物语", "像素农场", "江湖夜雨"), titles(more));
    }

    /** The home page scrolled to the end, with its second page loaded, and the item that many from the end shown. */
    private MainHomePageFragment pageTwo(int fromEnd) throws Exception {
        MainHomePageFragment home = home();
        int first = home.adapter.getItems().size();
        home.recyclerView.scrollBy(0, 20000);
        StandIn.waitFor("page 2", () -> home.adapter.getItems().size() > first);
        home.recyclerView.scrollToPosition(home.adapter.getItems().size() - fromEnd);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void acceleratorGridShowsTwoGamesARow() throws Exception {
        View row = StandIn.findText(pageTwo(3).recyclerView, "加速版");
        // Climbs from the section title to its row root, identified by R.id.rvRoot, so that the
        // grid found below belongs to this row.
        while (row.getId() != R.id.rvRoot) {
            row = (View) row.getParent();
        }
        TagGroup grid = row.findViewById(R.id.tagGroup);
        // Three games: the first two share a top edge, so they sit in one row, and the third
        // starts lower, in a second row.
        assertEquals(3, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(1).getTop());
    }

    @Test
    public void footListsMoreOpensTheClassifyTabOnItsCategory() throws Exception {
        MainHomePageFragment home = pageTwo(2);
        MainActivity main = (MainActivity) home.getActivity();
        View foot = StandIn.findText(home.recyclerView, "动作");
        // Climbs from the category text to the HomePageFootLayout that contains it.
        while (!(foot instanceof HomePageFootLayout)) {
            foot = (View) foot.getParent();
        }
        // The first visit to the classify tab: its categories are not loaded yet.
        ((HomePageFootLayout) foot).getChildAt(0).findViewById(R.id.llMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The main screen switched tabs: its current fragment is the same instance as
        // classifyFragment.
        assertSame(main.classifyFragment, main.currentFragment);
        ClassifyFragment classify = (ClassifyFragment) main.classifyFragment;
        StandIn.waitFor("the category's games", () -> StandIn.findText(classify.getView(), "仙剑情缘") != null);
        assertEquals("角色扮演", classify.selectedClassify.getTitle());
        // The classify tab shows only the chosen category, so a game that belongs to another
        // category must not be there.
        assertNull("no recommended game of another category", StandIn.findText(classify.getView(), "极速狂飙"));
    }
}
