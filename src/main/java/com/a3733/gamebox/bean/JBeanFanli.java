/*
 * Parses a list response whose entries carry a game id, amount, pay date, status code with its
 * display text and color, remarks, rebate content, role and contact details, and the game's title
 * and picture. BeanData only wraps that list. Each BeanFanli can also hold a BeanGame, which
 * buildGameBean() creates on first use from the entry's own gameId, title and titlepic and then
 * keeps in the game field. Of the three classes, only BeanFanli implements Serializable.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanFanli extends JBeanBase {

    @SerializedName("data")
    public BeanData data;

    public BeanData getData() {
        return data;
    }

    public void setData(BeanData data) {
        this.data = data;
    }

    /**
     * list is null when the "list" key is absent; an empty JSON array gives an empty list instead.
     */
    public static class BeanData {
        @SerializedName("list")
        public List<BeanFanli> list;

        public List<BeanFanli> getList() {
            return list;
        }

        public void setList(List<BeanFanli> list) {
            this.list = list;
        }
    }

    public static class BeanFanli implements Serializable {

        @SerializedName("game_id")
        public String gameId;
        /**
         * amount is parsed as a float, while the unannotated sum further down is kept as a string;
         * the two are unrelated fields here.
         */
        @SerializedName("amount")
        public float amount;
        @SerializedName("pay_date")
        public String payDate;
        @SerializedName("create_time")
        public long createTime;
        /**
         * The Java name state differs from the JSON key "status", so getState() and setState()
         * work on the "status" value. The text and color to display for it come separately, in
         * statusStr and statusColor.
         */
        @SerializedName("status")
        public int state;  // 申请状态
        @SerializedName("editor_remark")
        public String editorRemark;
        @SerializedName("user_remark")
        public String userRemark;
        @SerializedName("rebate_content")
        public String rebateContent;

        @SerializedName("title")
        public String title;
        @SerializedName("titlepic")
        public String titlepic;

        @SerializedName("status_str")
        public String statusStr; // 状态字符串
        @SerializedName("status_color")
        public String statusColor; // 状态颜色

        @SerializedName("game_area")
        public String gameArea;
        @SerializedName("game_role_name")
        public String gameRoleName;
        @SerializedName("game_role_id")
        public String gameRoleId;
        @SerializedName("contact")
        public String contact;

        public String xhId;
        public String ixneLorNickName;
        /**
         * game doubles as the cache for buildGameBean(); once it is non-null, that method returns
         * it unchanged.
         */
        public BeanGame game;

        public String sum;

        public float getAmount() {
            return amount;
        }

        public String getContact() {
            return contact;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getEditorRemark() {
            return editorRemark;
        }

        public BeanGame getGame() {
            return game;
        }

        public String getGameArea() {
            return gameArea;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGameRoleId() {
            return gameRoleId;
        }

        public String getGameRoleName() {
            return gameRoleName;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getRebateContent() {
            return rebateContent;
        }

        public int getState() {
            return state;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getSum() {
            return sum;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public String getXhId() {
            return xhId;
        }

        public String getIxneLorNickName() {
            return ixneLorNickName;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEditorRemark(String editorRemark) {
            this.editorRemark = editorRemark;
        }

        public void setGame(BeanGame game) {
            this.game = game;
        }

        public void setGameArea(String gameArea) {
            this.gameArea = gameArea;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setGameRoleId(String gameRoleId) {
            this.gameRoleId = gameRoleId;
        }

        public void setGameRoleName(String gameRoleName) {
            this.gameRoleName = gameRoleName;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setRebateContent(String rebateContent) {
            this.rebateContent = rebateContent;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitlepic(String titlepic) {
            this.titlepic = titlepic;
        }

        public void setUserRemark(String userRemark) {
            this.userRemark = userRemark;
        }

        public void setXhId(String xhId) {
            this.xhId = xhId;
        }

        public void setIxneLorNickName(String ixneLorNickName) {
            this.ixneLorNickName = ixneLorNickName;
        }

        /**
         * Returns game if it is already set. Otherwise it creates a BeanGame, passes gameId, title
         * and titlepic to its setters, stores it in game and returns it. For an entry with gameId
         * "15" and title "Demo", the first call builds the bean with those values and every later
         * call returns that same instance. A later change to gameId or title therefore does not
         * reach the bean unless setGame(null) is called first.
         */
        public BeanGame buildGameBean() {
            if (game == null) {
                game = new BeanGame();
                game.setId(gameId);
                game.setTitle(title);
                game.setTitlepic(titlepic);
            }
            return game;
        }
    }
}
