/*
 * Holds one row of LBEAN_SEARCH_HISTORY for LBeanSearchHistoryDao: an optional id, the search key
 * that the table keeps unique, and updatedAt, a primitive that reads 0 until set.
 */
package com.a3733.gamebox.bean.local;

// 搜索历史
public class LBeanSearchHistory {

    /**
     * Null until insert, after which the DAO stores the generated row id here.
     */
    public Long id;

    // 唯一
    public String searchKey;

    public long updatedAt;
    public LBeanSearchHistory(Long id, String searchKey, long updatedAt) {
        this.id = id;
        this.searchKey = searchKey;
        this.updatedAt = updatedAt;
    }
    public LBeanSearchHistory() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getSearchKey() {
        return this.searchKey;
    }
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
    public long getUpdatedAt() {
        return this.updatedAt;
    }
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
