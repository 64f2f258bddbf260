/*
 * Gson model for a list of submitted records: data wraps a list, and each ListBean holds game
 * area, role and contact text, a status object, an editor remark, a game object and the chosen
 * rule. Only parsing fills these fields in one pass; the setters just overwrite them one at a
 * time. A missing object key leaves its field null and a missing number leaves it 0, so readers
 * must test data, list, status, game and rule before use.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 转游提交记录
 */
public class JBeanDalromexRecord extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stays null, not empty, when the response has no list key or sends null, so iterate only
         * after a null check.
         */
        @SerializedName("list")
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            @SerializedName("username")
            public String username;
            /**
             * Record id and member id are ints; Gson also accepts a quoted number such as "42" for
             * them, but a value above 2147483647 makes the whole parse fail.
             */
            @SerializedName("id")
            public int id;
            @SerializedName("mem_id")
            public int memId;
            @SerializedName("game_area")
            public String gameArea;
            @SerializedName("game_role_name")
            public String gameRoleName;
            /**
             * Kept as a String, unlike id and memId, so a value such as "007" keeps its leading
             * zeros and a non-numeric id comes through unchanged.
             */
            @SerializedName("game_role_id")
            public String gameRoleId;
            @SerializedName("contact")
            public String contact;
            /**
             * A BeanStatus object here, unlike the int status in JBeanIxneLorStatus.
             */
            @SerializedName("status")
            public BeanStatus status;
            @SerializedName("editor_remark")
            public String editorRemark;
            /**
             * Read as a plain int with no conversion here, so it carries the same range limit as
             * id.
             */
            @SerializedName("create_time")
            public int createTime;
            /**
             * Nested game object; null when the key is missing.
             */
            @SerializedName("game")
            public BeanGame game;
            /**
             * RuleBean has the same fields as JBeanDalromexRule.ListBean plus sdkId and minus
             * viewType; the two types are not interchangeable.
             */
            @SerializedName("rule")
            public RuleBean rule;

            /**
             * Every getter and setter only reads or writes the matching public field, so direct
             * field access and accessor calls always see the same value.
             */
            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getContact() {
                return contact;
            }

            public int getCreateTime() {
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

            public String getGameRoleId() {
                return gameRoleId;
            }

            public String getGameRoleName() {
                return gameRoleName;
            }

            public int getId() {
                return id;
            }

            public int getMemId() {
                return memId;
            }

            public RuleBean getRule() {
                return rule;
            }

            public BeanStatus getStatus() {
                return status;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public void setCreateTime(int createTime) {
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

            public void setGameRoleId(String gameRoleId) {
                this.gameRoleId = gameRoleId;
            }

            public void setGameRoleName(String gameRoleName) {
                this.gameRoleName = gameRoleName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMemId(int memId) {
                this.memId = memId;
            }

            public void setRule(RuleBean rule) {
                this.rule = rule;
            }

            public void setStatus(BeanStatus status) {
                this.status = status;
            }

            /**
             * Keeps each amount in a numeric and a text form: zyd and rmb are parsed as numbers,
             * while zydStr and rmbStr are separate keys filled by the server, so changing one form
             * never updates the other.
             */
            public static class RuleBean implements Serializable {

                @SerializedName("id")
                public int id;
                /**
                 * sdk_id is the one key RuleBean reads beyond those of the rule list items; it is
                 * 0 when absent.
                 */
                @SerializedName("sdk_id")
                public int sdkId;
                @SerializedName("zyd")
                public int zyd;
                /**
                 * A float, so an amount such as 0.1 is held only approximately; rmbStr carries the
                 * server's own text for it.
                 */
                @SerializedName("rmb")
                public float rmb;
                @SerializedName("content")
                public String content;
                @SerializedName("zyd_str")
                public String zydStr;
                @SerializedName("rmb_str")
                public String rmbStr;

                public String getContent() {
                    return content;
                }

                public int getId() {
                    return id;
                }

                public float getRmb() {
                    return rmb;
                }

                public String getRmbStr() {
                    return rmbStr;
                }

                public int getSdkId() {
                    return sdkId;
                }

                public int getZyd() {
                    return zyd;
                }

                public String getZydStr() {
                    return zydStr;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setRmb(float rmb) {
                    this.rmb = rmb;
                }

                public void setRmbStr(String rmbStr) {
                    this.rmbStr = rmbStr;
                }

                public void setSdkId(int sdkId) {
                    this.sdkId = sdkId;
                }

                public void setZyd(int zyd) {
                    this.zyd = zyd;
                }

                public void setZydStr(String zydStr) {
                    this.zydStr = zydStr;
                }
            }
        }
    }
}
