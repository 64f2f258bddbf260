/*
 * Lets the user pick a country from a list read out of the bundled country.json asset and returns
 * the choice through a static callback. start stores the callback and opens the screen.
 * loadCountries parses the JSON, fills each entry's pinyin from its Chinese name, sorts, and hands
 * the list to the adapter. Refresh and load-more both rerun this full load. The side letter bar
 * and scroll listener are wired to this activity. chooseCountry delivers the picked entry, closes
 * the screen and clears the callback.
 */
package com.a3733.gamebox.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.adapter.CountryCodeAdapter;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.widget.LetterSideBar;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mjb.spqsy.R;

import lib.common.base.util.GsonProvider;
import lib.common.base.util.IntentUtils;

import app.game.box.ui.account.LetterChangedListener;
import app.game.box.ui.account.ScrollListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountryCodeActivity extends BaseRecyclerActivity {

    public interface CountryPickCallback {
        void onCountryChosen(BeanCountry country);
    }

    /**
     * This is static so the callback set by start is still reachable from the launched activity.
     * Only one pick can be pending: a second start overwrites the first callback.
     */
    public static CountryPickCallback pickCallback = null;

    @BindView(R.id.tvShowCountry)
    public TextView tvShowCountry;
    @BindView(R.id.letterSideBar)
    public LetterSideBar letterSideBar;
    public CountryCodeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_code;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("选择国家或地区");
        super.setupToolbar(toolbar);
    }

    public List<BeanCountry> countries;

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new CountryCodeAdapter(self);
        recyclerView.setAdapter(adapter);
        recyclerView.setAutoScrollToTop(false);

        letterSideBar.setOnLetterChangedListener(new LetterChangedListener(this));
        recyclerView.addOnScrollListener(new ScrollListener(this));

        loadCountries();
    }

    /**
     * On an IOException, str stays null and nothing is parsed or shown, so the adapter keeps its
     * earlier contents.
     */
    public final void loadCountries() {
        Gson gson = GsonProvider.getGson();
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        String str = null;
        try {
            is = getResources().getAssets().open("country.json");
            baos = new ByteArrayOutputStream();
            // The buffer holds 50 KB per read; read returns -1 only at end of stream.
            byte[] buffer = new byte[1024 * 50];
            int len = -1;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            // Decoding runs only after every chunk is collected, so multibyte UTF-8 characters
            // split across chunk boundaries still decode correctly.
            str = baos.toString("utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each close has its own try, so a failure closing the input stream still lets the
            // byte stream be closed.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (str != null) {
            countries = gson.fromJson(str, new TypeToken<List<BeanCountry>>() {
            }.getType());
            for (BeanCountry item : countries) {
                if (item != null) {
                    String str2 = item.getZhCountry();
                    if (!TextUtils.isEmpty(str2)) {
                        // Passing an empty separator joins the pinyin syllables with no spaces.
                        // Entries with an empty Chinese name keep whatever pinyin the JSON gave
                        // them.
                        item.setCountryPinYin(Pinyin.toPinyin(str2, ""));
                    }
                }
            }
            // Entries starting with "中国" are pinned to the top under the "热" index letter
            Collections.sort(countries, new Comparator<BeanCountry>() {
                @Override
                public int compare(BeanCountry o1, BeanCountry o2) {
                    // When both names start with the marker, the country codes decide the order.
                    // For example, 86 against 852 gives 86 - 852 = -766, so 86 comes first. The
                    // pinyin of both entries is also overwritten during the compare.
                    if (o1.getZhCountry().startsWith("中国") && o2.getZhCountry().startsWith("中国")) {
                        o1.setCountryPinYin("热");
                        o2.setCountryPinYin("热");
                        return  o1.getCountryCode() - o2.getCountryCode();
                    }else if(o1.getZhCountry().startsWith("中国")) {
                        o1.setCountryPinYin("热");
                        // Only the sign matters to the sort, so MIN_VALUE puts o1 first and
                        // MAX_VALUE below puts o2 first.
                        return Integer.MIN_VALUE;
                    }else if(o2.getZhCountry().startsWith("中国")) {
                        o2.setCountryPinYin("热");
                        return Integer.MAX_VALUE;
                    } else{
                        // All other entries sort by plain string order of the pinyin computed
                        // above.
                        return o1.getCountryPinYin().compareTo(o2.getCountryPinYin());
                    }
                }
            });

            // Pull-to-refresh is switched off because the data comes from a local asset.
            swipeRefreshLayout.setEnabled(false);
            adapter.addItems(countries, true);
            recyclerView.onOk(false, "");
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more has no further pages, so it reloads and re-sorts the whole list.
        loadCountries();
    }

    @Override
    public void onRefresh() {
        loadCountries();
    }

    public static void start(Context context, CountryPickCallback callback) {
        pickCallback = callback;
        IntentUtils.startActivity(context, CountryCodeActivity.class);
    }

    public void chooseCountry(BeanCountry country) {
        if (pickCallback != null) {
            pickCallback.onCountryChosen(country);
        }
        finish();
        // Clearing the callback after delivery stops it from firing again on a later pick or
        // holding its owner after this screen closes.
        pickCallback = null;
    }

}
