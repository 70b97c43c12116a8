/*
 * Checks that PushCenter reports a push service name, a notification channel id and a non-empty
 * token through its pushInfo callback, starting from an application whose reported manufacturer is
 * set through Robolectric's ShadowBuild. The helper overrides that callback in an anonymous
 * subclass, calls init and polls until the callback has run. This lets one test register once per
 * manufacturer string in turn and compare what each one gets.
 */
package com.oblanor.jxlcam.push;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The phone's maker picks the push service, its notification channel, and the service gives a token. */
@RunWith(RobolectricTestRunner.class)
public class PushCenterTest {

    /**
     * The manufacturer is set before init, since the maker decides the service. The helper returns
     * the callback's three values in order: service name, channel id, token.
     */
    private static String[] register(Application app, String maker) throws Exception {
        ShadowBuild.setManufacturer(maker);
        // A one-slot array lets the anonymous subclass hand its result out, because a captured
        // local must be effectively final.
        String[][] info = new String[1][];
        new PushCenter() {
            @Override
            protected void pushInfo(String agName, String channelId, String token) {
                info[0] = new String[]{agName, channelId, token};
            }
        }.init(app);
        // The result is polled with await rather than read straight after init, so a callback that
        // arrives later is still caught.
        await(() -> info[0] != null);
        assertFalse(info[0][2].isEmpty());
        return info[0];
    }

    @Test
    public void eachMakerGetsItsServiceAndChannelAndOthersFirebase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] mi = register(app, "Xiaomi");
        assertEquals("MI", mi[0]);
        assertEquals("103436", mi[1]);
        String[] oppo = register(app, "OPPO");
        assertEquals("OPPO 8001", oppo[0] + " " + oppo[1]);
        String[] vivo = register(app, "vivo");
        assertEquals("VIVO 8001", vivo[0] + " " + vivo[1]);
        String[] huawei = register(app, "HUAWEI");
        assertEquals("Huawei 8001", huawei[0] + " " + huawei[1]);
        // Only the service name is checked for this lowercase maker string, which gets the same
        // service as the uppercase one above.
        assertEquals("Huawei", register(app, "honor")[0]);
        // Any other maker goes through Firebase; the one token kept for all services is handed on.
        String[] other = register(app, "samsung");
        assertEquals("FCM 8001", other[0] + " " + other[1]);
        assertEquals(PushSharedPreferences.getInstance().getPushToken(app), other[2]);
    }
}
