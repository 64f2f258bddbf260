package com.a3733.gamebox;

import android.os.Looper;
import android.view.View;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.ui.MainActivity;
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
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the home page: scroll to its end, which loads its second page; its accelerator grid; its foot list's 更多. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePageTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @After
    public void end() throws Exception {
        StandIn.endTest();
    }

    @Test
    public void loadingMoreAppendsPageTwoSectionsThenTheFootListAndCategories() throws Exception {
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainHomePageFragment home = (MainHomePageFragment) main.homePageFragment;
        StandIn.waitFor("page 1", () -> home.pageIndex == 2);
        List<BeanCommon> first = new ArrayList<>(home.adapter.getItems());

        // Scrolling to the end of the list asks for the next page.
        home.recyclerView.scrollBy(0, 20000);
        StandIn.waitFor("page 2", () -> home.adapter.getItems().size() > first.size());
        List<BeanCommon> items = home.adapter.getItems();
        assertEquals(first, items.subList(0, first.size()));
        List<String> added = new ArrayList<>();
        for (BeanCommon item : items.subList(first.size(), items.size())) {
            added.add(item.getFootList() != null ? "foot " + item.getFootList().get(0).getTitle()
                    : item.getGameCate() != null ? "cate " + item.getGameCate().getTitle() : item.getHeaderTitle());
        }
        assertEquals(Arrays.asList("大家都在玩", "加速版", "foot 角色扮演", "cate 游戏分类"), added);
        assertFalse("page 2 is the last", home.recyclerView.hasMore);
    }

    /** The home page scrolled to the end, with its second page loaded. */
    private static MainHomePageFragment pageTwo(MainActivity main) throws Exception {
        MainHomePageFragment home = (MainHomePageFragment) main.homePageFragment;
        StandIn.waitFor("page 1", () -> home.pageIndex == 2);
        int first = home.adapter.getItems().size();
        home.recyclerView.scrollBy(0, 20000);
        StandIn.waitFor("page 2", () -> home.adapter.getItems().size() > first);
        return home;
    }

    @Test
    public void acceleratorGridShowsTwoGamesARow() throws Exception {
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        MainHomePageFragment home = pageTwo(Robolectric.buildActivity(MainActivity.class).setup().get());
        home.recyclerView.scrollToPosition(home.adapter.getItems().size() - 3);
        shadowOf(Looper.getMainLooper()).idle();
        View row = StandIn.findText(home.recyclerView, "加速版");
        while (row.getId() != R.id.rvRoot) {
            row = (View) row.getParent();
        }
        TagGroup grid = row.findViewById(R.id.tagGroup);
        assertEquals(3, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(1).getTop());
    }

    @Test
    public void footListsMoreOpensTheClassifyTabOnItsCategory() throws Exception {
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainHomePageFragment home = pageTwo(main);
        home.recyclerView.scrollToPosition(home.adapter.getItems().size() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        View foot = StandIn.findText(home.recyclerView, "动作");
        while (!(foot instanceof HomePageFootLayout)) {
            foot = (View) foot.getParent();
        }
        // The first visit to the classify tab: its categories are not loaded yet.
        ((HomePageFootLayout) foot).getChildAt(0).findViewById(R.id.llMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main.classifyFragment, main.currentFragment);
        ClassifyFragment classify = (ClassifyFragment) main.classifyFragment;
        StandIn.waitFor("the category's games", () -> StandIn.findText(classify.getView(), "仙剑情缘") != null);
        assertEquals("角色扮演", classify.selectedClassify.getTitle());
        assertNull("no recommended game of another category", StandIn.findText(classify.getView(), "极速狂飙"));
    }
}
