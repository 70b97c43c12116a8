/*
 * Checks that the personalisation switch in MyActivity starts checked, stores its new state
 * through SharedPreferencesUtils when tapped, and shows the stored state when opened again. The
 * intent comes from AdManage.showPrivacyOptionsForm called on a MainActivity. open reuses that
 * same intent for each new MyActivity, so both opens land on the same screen.
 */
package com.oblanor.jxlcam.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ad.AdManage;
import com.oblanor.jxlcam.ui.main.MainActivity;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalizationTest {

    /**
     * Each call builds a fresh activity and idles the looper, so the switch shows the state read
     * at creation.
     */
    private static SwitchCompat open(Intent intent) {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.switchCompat);
    }

    @Test
    public void theChoiceIsStoredAndShownAgainOnReopening() {
        // The My tab's row opens the personalisation screen through the ad manager's privacy form.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdManage.getInstance().showPrivacyOptionsForm(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(R.id.personalizationFragment, intent.getIntExtra("fragmentId", 0));

        SwitchCompat toggle = open(intent);
        // The switch is checked before any choice has been made.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(SharedPreferencesUtils.getPersonalization(main));

        // A second activity made from the same intent shows the stored false.
        assertFalse(open(intent).isChecked());
    }
}
