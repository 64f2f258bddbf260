package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * 买定离手的一条下注记录；页面目前只放空记录占行
 */
public class BeanGambleRecorder implements Serializable {
}
