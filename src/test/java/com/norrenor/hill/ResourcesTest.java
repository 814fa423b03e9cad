/*
 * Robolectric tests that check the app's resources against the running application. They confirm
 * that every R constant maps back to its own type and name, that the manifest has the expected
 * label, icon and banner, that the ad layouts contain their child views and string, and that an
 * XML resource has the right root tag. All tests share one application context and its Resources.
 */
package com.norrenor.hill;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                // getInt(null) reads the static constant. For drawable app_icon the expected name
                // is "com.norrenor.hill:drawable/app_icon".
                assertEquals("com.norrenor.hill:" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void appHasLabelIconAndBanner() {
        var info = app.getApplicationInfo();
        assertEquals("Hill", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
    }

    @Test
    public void adLayoutsHoldTheirViews() {
        assertViews(R.layout.unityads_button_audio_toggle, R.id.unityAdsMuteButtonSpeakerWaves, R.id.unityAdsMuteButtonSpeakerX);
        assertViews(R.layout.unityads_button_pause, R.id.unityAdsPauseButton);
        // With no ids given, this only checks that the layout inflates.
        assertViews(R.layout.unityads_view_video_paused);
        assertViews(R.layout.unityads_view_video_play, R.id.unityAdsVideoView, R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText, R.id.unityAdsVideoCountDown,
                R.id.unityAdsVideoTimeLeftPrefix, R.id.unityAdsVideoTimeLeftText, R.id.unityAdsVideoTimeLeftSuffix, R.id.unityAdsAudioToggleView);
        assertEquals("Tap to continue", res.getString(R.string.unityads_tap_to_continue));
    }

    private void assertViews(int layout, int... ids) {
        var root = LayoutInflater.from(app).inflate(layout, null);
        for (int id : ids) {
            assertNotNull(root.findViewById(id));
        }
    }

    @Test
    public void filePathsIsAPathsDocument() throws Exception {
        var xml = res.getXml(R.xml.file_paths);
        // next() moves past the start of the document, and nextTag() then skips whitespace to
        // reach the root start tag.
        xml.next();
        xml.nextTag();
        assertEquals("paths", xml.getName());
    }
}
