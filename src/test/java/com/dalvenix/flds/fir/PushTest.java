/*
 * Checks the manifest wiring of the push parts. A RECEIVE_MESSAGE broadcast in the app's category
 * must resolve to MyReceiver, the user service action must resolve to MyService, and the
 * JPUSH_MESSAGE permission must be declared. The test then creates, binds and destroys MyService,
 * checks that a receiver is registered for the message, and delivers the message.
 */
package com.dalvenix.flds.fir;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void receiverAndServiceResolveFromTheManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName());
        assertEquals(MyReceiver.class.getName(), pm.queryBroadcastReceivers(message, 0).get(0).activityInfo.name);
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        assertEquals(MyService.class.getName(), pm.resolveService(service, 0).serviceInfo.name);
        // getPermissionInfo throws NameNotFoundException for an undeclared permission, which fails
        // the test.
        pm.getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0);

        Robolectric.buildService(MyService.class).create().bind().destroy();
        assertTrue(shadowOf(app).hasReceiverForIntent(message));
        app.sendBroadcast(message);
        shadowOf(app.getMainLooper()).idle();
    }
}
