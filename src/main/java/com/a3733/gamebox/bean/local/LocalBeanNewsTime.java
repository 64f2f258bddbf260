/*
 * Holds one row of LOCAL_BEAN_NEWS_TIME for LocalBeanNewsTimeDao: the key, the beanNewsId string
 * that the table stores as UNIQUE, and the long userClickTime, which reads 0 until set.
 */
package com.a3733.gamebox.bean.local;

public class LocalBeanNewsTime {
    // 主键
    public Long id;
    // 设置成唯一的，不能被重复添加
    public String beanNewsId ;
    /**
     * Stored in the NOT NULL USER_CLICK_TIME column and bound on every write.
     */
    public long userClickTime;

    public LocalBeanNewsTime(Long id, String beanNewsId, long userClickTime) {
        this.id = id;
        this.beanNewsId = beanNewsId;
        this.userClickTime = userClickTime;
    }

    public LocalBeanNewsTime() {
    }

    public String getBeanNewsId() {
        return beanNewsId;
    }

    public Long getId() {
        return this.id;
    }

    public long getUserClickTime() {
        return this.userClickTime;
    }

    public void setBeanNewsId(String beanNewsId) {
        this.beanNewsId = beanNewsId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserClickTime(long userClickTime) {
        this.userClickTime = userClickTime;
    }

}
