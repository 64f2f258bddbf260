/*
 * Code values for RxBusBaseMessage.code; receivers compare incoming codes against these constants.
 */
package com.a3733.gamebox.bean.rxbus;

public class RxCodeConstants {

    public static final int COUPON_GET_SUCCESS = 10000;//获取代金券成功

}
