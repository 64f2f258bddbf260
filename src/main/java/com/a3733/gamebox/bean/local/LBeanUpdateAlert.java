/*
 * Holds one row of LBEAN_UPDATE_ALERT for LBeanUpdateAlertDao: a row id, an updateId that the
 * table keeps unique, the int alertCount and the long lastAlertAt. All fields except id are
 * primitives, so a fresh instance reads 0 for them.
 */
package com.a3733.gamebox.bean.local;

// 更新弹窗记录
public class LBeanUpdateAlert {

    /**
     * Null until inserted; the DAO then copies the new row id here.
     */
    public Long id;

    // 唯一
    public int updateId;

    public int alertCount;

    public long lastAlertAt;

    public LBeanUpdateAlert(Long id, int updateId, int alertCount,
                            long lastAlertAt) {
        this.id = id;
        this.updateId = updateId;
        this.alertCount = alertCount;
        this.lastAlertAt = lastAlertAt;
    }

    public LBeanUpdateAlert() {
    }

    public int getAlertCount() {
        return this.alertCount;
    }

    public Long getId() {
        return this.id;
    }

    public long getLastAlertAt() {
        return this.lastAlertAt;
    }

    public int getUpdateId() {
        return this.updateId;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastAlertAt(long lastAlertAt) {
        this.lastAlertAt = lastAlertAt;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }
}
