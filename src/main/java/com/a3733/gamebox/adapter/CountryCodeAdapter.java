/*
 * Shows a list of countries with their dialing codes and passes the tapped country back to the
 * hosting CountryCodeActivity. Each row carries a letter header, shown only where the first pinyin
 * letter differs from the row above. The first row is labelled as the popular group. Because the
 * header decision reads the previous item, the list has to be sorted by pinyin for each letter
 * group to appear only once.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.ui.account.CountryCodeActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CountryCodeAdapter extends HMBaseAdapter<BeanCountry> {

    public CountryCodeActivity countryCodeActivity;
    public CountryCodeAdapter(Activity activity) {
        super(activity);
        // The adapter only works inside CountryCodeActivity; any other activity makes this cast
        // throw ClassCastException.
        countryCodeActivity = (CountryCodeActivity) activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new CountryCodeViewHolder(inflateItemView(parent, R.layout.item_country_code));
    }


    public class CountryCodeViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvPinYin)
        public TextView tvPinYin;

        @BindView(R.id.rlGreenCityArea)
        public RelativeLayout rlGreenCityArea;

        @BindView(R.id.tvCountryName)
        public TextView tvCountryName;

        @BindView(R.id.tvCountryCode)
        public TextView tvCountryCode;
        public CountryCodeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            final BeanCountry country = getItem(position);
            if (country == null) {
                return;
            }
            // Position 0 always shows the header, whatever its own letter is.
            if(position == 0){
                tvPinYin.setVisibility(View.VISIBLE);
                tvPinYin.setText("热门");
            }else if(position > 0){
                //获取上一个item首字母
                String pre = getItem(position-1).getCountryPinYin().substring(0,1).toUpperCase();
                //获取当前item首字母
                String now = getItem(position).getCountryPinYin().substring(0,1).toUpperCase();
                // Only the first character is compared, upper-cased. Pinyin "aiji" above
                // "aodaliya" gives A and A and hides the header, while "aodaliya" above "baxi"
                // gives A and B and shows B. Visibility is set in both branches so a reused row
                // never keeps the header state of its last item.
                if(!TextUtils.isEmpty(pre) && !TextUtils.isEmpty(now)){
                    if(now.equals(pre)){
                        //如果当前首字母跟上一个item一样则隐藏
                        tvPinYin.setVisibility(View.GONE);
                    }else{
                        //如果首字母不一样则不隐藏
                        tvPinYin.setVisibility(View.VISIBLE);
                    }
                }
                tvPinYin.setText(now);
            }

            //国家
            tvCountryName.setText(country.getZhCountry());
            //区号
            tvCountryCode.setText(StringUtils.newBuilder(" + ").append(country.getCountryCode()).toString());

            //点击整个item选中
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        // throttleFirst passes the first click and drops any further click on the
                        // row for 500 ms, so one tap selects the country once.
                        @Override
                        public void accept(Object o) throws Exception {
                            //绿色区域显示时将其背景设为白色
                            if(rlGreenCityArea.isShown()){
                                rlGreenCityArea.setBackgroundColor(Color.WHITE);
                            }
                            //选中的item背景设为灰色
                            itemView.setBackgroundColor(0xFFCCCCCC);
                            // The colors change before chooseCountry runs, so the tapped row is
                            // already grey when the activity handles the choice.
                            countryCodeActivity.chooseCountry(country);
                        }
                    });
        }
    }

}
