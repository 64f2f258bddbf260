/*
 * Entity for a saved QR code scan: a numeric key plus text, format, display and details strings
 * and a timestamp, all of them nullable. The companion DAO builds it through the six-argument
 * constructor, whose order matches the table's columns. The DAO can also refill an existing
 * instance through the setters.
 */
package com.a3733.gamebox.bean.local;

/**
 * 扫描应用内保存的二维码
 */
public class LBeanQRCode {

    public Long id;
    public String text;
    public String format;
    public String display;
    public String details;
    /**
     * Boxed Long, unlike a primitive, so a missing timestamp stays null instead of becoming 0.
     */
    public Long timestamp;


    public LBeanQRCode() {
    }

    public LBeanQRCode(Long id, String text, String format, String display, String details, Long timestamp) {
        this.id = id;
        this.text = text;
        this.format = format;
        this.display = display;
        this.details = details;
        this.timestamp = timestamp;
    }

    public String getDetails() {
        return details;
    }

    public String getDisplay() {
        return display;
    }

    public String getFormat() {
        return format;
    }

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
