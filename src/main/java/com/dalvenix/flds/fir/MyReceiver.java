package com.dalvenix.flds.fir;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 和JPush通讯并接收推送的Broadcast Receiver。本类是对 JPush 广播接收器的扩展。
 */
public class MyReceiver extends JPushMessageReceiver {

}
