/*
 * Checks that recordOpenApp raises the unlock level only once the stored open count reaches a
 * grade threshold parsed from server JSON.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class UsageRecordTest {

    @Test
    public void openingTheAppRaisesTheGradeOnlyPastTheServerThresholds() {
        // Grade status and today's count are reset first, so values left by earlier tests cannot
        // decide the result.
        UsageRecord.setGradeStatus(0);
        UsageRecord.putUsageInt(UsageRecord.RECORD_OPEN_APP_NUM, 3);
        UsageRecord.putUsageInt(UsageRecord.RECORD_TODAY_OPEN_APP_NUM, 0);
        // With this grade list, a stored count of 3 leaves the level at 0, and a stored count of 5
        // reaches level 1.
        UsageRecord.loadGrades("[{\"type\":\"open_app_num\",\"grade_1\":\"def:5\",\"grade_2\":\"def:10\"}]");

        UsageRecord.recordOpenApp();
        assertEquals(0, UserPrefs.getUnlockLevel());

        UsageRecord.putUsageInt(UsageRecord.RECORD_OPEN_APP_NUM, 5);
        UsageRecord.recordOpenApp();
        assertEquals(1, UserPrefs.getUnlockLevel());
    }
}
