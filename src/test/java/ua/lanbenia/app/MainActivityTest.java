/*
 * Robolectric test that drives MainActivity through its lifecycle and checks which URL the
 * bridge's WebView ends up on.
 */
package ua.lanbenia.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as the launcher does; its bridge must load the bundled web app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void loadsWebApp() {
        // setupActivity runs create, start and resume, so the bridge and its WebView exist before
        // the URL is read.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
    }
}
