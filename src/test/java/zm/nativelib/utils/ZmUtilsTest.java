package zm.nativelib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zm.nativelib.ZmNative;

@RunWith(RobolectricTestRunner.class)
public class ZmUtilsTest {
    private static final String EMOJI = "\uD83C\uDFC0";

    @Test
    public void trimCountsCodePoints() {
        assertNull(ZmUtils.trimString(null, 3));
        assertEquals("", ZmUtils.trimString("abc", 0));
        assertEquals("a" + EMOJI, ZmUtils.trimString("a" + EMOJI + "b", 2));
        assertEquals("ab", ZmUtils.trimString("ab", 2));
        assertFalse(ZmUtils.isStringTooLong(EMOJI, 1));
        assertTrue(ZmUtils.isStringTooLong(EMOJI + EMOJI, 1));
    }

    @Test
    public void stringsIndexFindsTheFirstMatch() {
        assertEquals(-1, ZmUtils.stringsIndex(null, "a"));
        assertEquals(-1, ZmUtils.stringsIndex(new String[0], "a"));
        assertEquals(1, ZmUtils.stringsIndex(new String[]{"a", "b", "b"}, "b"));
        assertEquals(-1, ZmUtils.stringsIndex(new String[]{"a"}, "c"));
    }

    @Test
    public void jsonToBundleWidensNumbersAndTrimsText() throws Exception {
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 120; i++) {
            longText.append('x');
        }
        JSONObject json = new JSONObject().put("_act_name", "ev").put("lev", 3).put("rate", 0.5)
                .put("name", longText.toString()).put("flag", true);
        Bundle bundle = ZmUtils.jsonToBundle(json, new String[]{"_act_name"});
        assertFalse(bundle.containsKey("_act_name"));
        assertEquals(3L, bundle.getLong("lev"));
        assertEquals(0.5, bundle.getDouble("rate"), 0);
        assertEquals(100, bundle.getString("name").length());
        assertEquals("true", bundle.getString("flag"));
    }

    @Test
    public void jsonToMapKeepsValuesAndIsNullWhenNothingIsLeft() throws Exception {
        HashMap map = ZmUtils.jsonToMap(new JSONObject().put("_act_name", "ev").put("lev", 3), new String[]{"_act_name"});
        assertEquals(1, map.size());
        assertEquals(3, map.get("lev"));
        assertNull(ZmUtils.jsonToMap(new JSONObject().put("_act_name", "ev"), new String[]{"_act_name"}));
    }

    @Test
    public void logEnableSwitchesDebugLogAndToast() {
        ZmNative.logEnable(false);
        ZmDebugLog.d("tag", "hidden");
        ZmDebugToast.showToast(RuntimeEnvironment.getApplication(), "hidden");
        assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());

        ZmNative.logEnable(true);
        ZmDebugLog.e("tag", "shown");
        ZmDebugToast.showToast(RuntimeEnvironment.getApplication(), "shown");
        assertEquals(" :shown", ShadowLog.getLogsForTag("tag").get(0).msg);
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
    }
}
