// Stand-in for the push vendor SDK's receiver: the push server can't be had here, so a delivered
// broadcast is taken and nothing more happens.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
