/*
 * Single-comment response in which Gson fills data with one BeanComment from the data key, leaving
 * it null when that key is absent.
 */
package com.a3733.gamebox.bean.cy;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

public class JBeanComment extends JBeanBase {

    @SerializedName("data")
    public BeanComment data;

    public BeanComment getData() {
        return data;
    }

    public void setData(BeanComment data) {
        this.data = data;
    }
}
