/*
 * Opens the country-code picker for WxLoginBindPhoneActivity. When a country comes back, its code
 * is stored on the activity for later requests and shown in tvCountryCode with a plus prefix.
 */
package h.a.a.j.account;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.ui.account.CountryCodeActivity;
import com.a3733.gamebox.ui.account.WxLoginBindPhoneActivity;

import common.util.StringUtils;

import io.reactivex.functions.Consumer;

public class CountryCodePickConsumer implements Consumer<Object> {

    public final WxLoginBindPhoneActivity activity;

    public CountryCodePickConsumer(WxLoginBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        CountryCodeActivity.start(WxLoginBindPhoneActivity.getHostContext(activity), new CountryCodeActivity.CountryPickCallback() {
            @Override
            public void onCountryChosen(BeanCountry country) {
                // A null choice keeps the earlier code and label; a chosen code of 86, for
                // example, is stored and displayed as +86.
                if (country != null) {
                    activity.countryCode = country.getCountryCode();
                    activity.tvCountryCode.setText(StringUtils.newBuilder("+").append(activity.countryCode).toString());
                }
            }
        });
    }

}
