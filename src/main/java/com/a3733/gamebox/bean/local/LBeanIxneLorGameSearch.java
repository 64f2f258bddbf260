/*
 * Holds one row of the LBEAN_XIAO_HAO_GAME_SEARCH table. LBeanIxneLorGameSearchDao fills it
 * through the three-argument constructor or the setters, and reads it back through the getters.
 */
package com.a3733.gamebox.bean.local;

// 小号游戏搜索
public class LBeanIxneLorGameSearch {

    /**
     * Null until insert. The DAO then writes the generated row id here, and a null id means the
     * entity has no key yet.
     */
    public Long id;

    // 唯一
    public String searchIxneLorGame;

    public long updatedAt;

    public LBeanIxneLorGameSearch(Long id, String searchIxneLorGame,
                                  long updatedAt) {
        this.id = id;
        this.searchIxneLorGame = searchIxneLorGame;
        this.updatedAt = updatedAt;
    }

    public LBeanIxneLorGameSearch() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchIxneLorGame() {
        return this.searchIxneLorGame;
    }

    public void setSearchIxneLorGame(String searchIxneLorGame) {
        this.searchIxneLorGame = searchIxneLorGame;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }



}
