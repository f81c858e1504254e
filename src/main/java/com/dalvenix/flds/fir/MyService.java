/*
 * Subclasses the JPush JCommonService without adding or overriding any members.
 */
package com.dalvenix.flds.fir;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {

}
