// Stand-in for the ShareSDK login sample's cn.sharesdk.login.UserInfo (MobTech, not served): the
// profile a platform login gives.
package cn.sharesdk.login;

public class UserInfo {
}
