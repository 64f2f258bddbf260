/*
 * Parses three flags from the "data" object for newcomer, daily and achievement tasks. Each flag
 * is false when its key is missing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 金币任务列表
 */
public class JBeanGoldTask extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("newcomer_task")
        public boolean newcomerTask;
        @SerializedName("daily_task")
        public boolean dailyTask;
        @SerializedName("achievement_task")
        public boolean achievementTask;

        /**
         * getAchievementTask() and isAchievementTask() return the same field, as do getDailyTask()
         * and isDailyTask(). newcomerTask has only isNewcomerTask(), so the is-prefixed getters
         * are the one style available for all three flags.
         */
        public boolean getAchievementTask() {
            return achievementTask;
        }

        public boolean getDailyTask() {
            return dailyTask;
        }

        public boolean isAchievementTask() {
            return achievementTask;
        }

        public boolean isDailyTask() {
            return dailyTask;
        }

        public boolean isNewcomerTask() {
            return newcomerTask;
        }

        public void setAchievementTask(boolean achievementTask) {
            this.achievementTask = achievementTask;
        }

        public void setDailyTask(boolean dailyTask) {
            this.dailyTask = dailyTask;
        }

        public void setNewcomerTask(boolean newcomerTask) {
            this.newcomerTask = newcomerTask;
        }
    }
}
