/*
 * Fills the extended-profile rows of MyProfileActivity from a fetched user record. The progress
 * indicator is hidden first on both success and failure. The data is then stored on the activity
 * as userEx, and only when it is non-null do the certification, sex, birthday and QQ rows get
 * their right-hand text.
 */
package h.a.a.j.account;

import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;

import lib.common.base.util.DateUtils;

public class ProfileInfoCallback extends HttpCallback<JBeanUserEx> {

    public final MyProfileActivity activity;

    public ProfileInfoCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanUserEx result) {
        MyProfileActivity.hideProgress(activity);
        activity.userEx = result.getData();
        if (activity.userEx != null) {
                // The text colour is reset to gray100 on every load, so the red set for status 3
                // on an earlier load does not carry over; status 3 then switches it back to
                // red_normal.
                activity.itemCertification.getTvRight().setTextColor(activity.getResources().getColor(R.color.gray100));
                int authStatus = activity.userEx.getAuthStatus();
                switch (authStatus) {
                    case 1:
                        activity.itemCertification.setRightText("审核中");
                        break;
                    case 2:
                        activity.itemCertification.setRightText("已认证");
                        break;
                    case 3:
                        activity.itemCertification.setRightText("审核不通过");
                        activity.itemCertification.getTvRight().setTextColor(activity.getResources().getColor(R.color.red_normal));
                        break;
                    default:
                        activity.itemCertification.setRightText("点此认证");
                        break;
                }
                int sex = activity.userEx.getSex();
                // Only values 1, 2 and 3 set text: 1 shows 女, 2 shows 男 and 3 shows 保密. Any other
                // value leaves the row's earlier text in place.
                switch (sex) {
                    case 1:
                        activity.itemSex.setRightText("女");
                        break;
                    case 2:
                        activity.itemSex.setRightText("男");
                        break;
                    case 3:
                        activity.itemSex.setRightText("保密");
                        break;
                }
                String birthday = activity.userEx.getBirthday();
                // A null birthday leaves the row untouched. Otherwise the string is parsed as a
                // long: 0 shows the 点此设置 prompt, and any other value is formatted with the pattern
                // yyyy-MM-dd.
                if (birthday != null) {
                    long time = Long.parseLong(birthday);
                    if (time == 0) {
                        activity.itemBirthday.setRightText("点此设置");
                    } else {
                        activity.itemBirthday.setRightText(DateUtils.format(time, "yyyy-MM-dd"));
                    }
                }
                String qq = activity.userEx.getQq();
                // A null or empty QQ number leaves the row's existing text in place instead of
                // clearing it.
                if (!TextUtils.isEmpty(qq)) {
                    activity.itemQQNum.setRightText(qq);
                }
            }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        MyProfileActivity.hideProgress(activity);
    }

}
