// Stand-in for the ShareSDK wrapper class cn.sharesdk.ShareInfo (MobTech, not served): what is
// shared. Plain fields, so Gson fills it too.
package cn.sharesdk;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String text;
    public String url;
    public String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
