/*
 * Builds MyWebview0 directly and checks that after setup its WebView, found by the id webview, has
 * loaded the fixed https start page with JavaScript turned on.
 */
package com.zendavel.tv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWebview0Test {

    @Test
    public void opensBrowserPageWithJavaScript() {
        MyWebview0 a = Robolectric.buildActivity(MyWebview0.class).setup().get();
        WebView web = a.findViewById(R.id.webview);
        assertEquals("https://www.google.com.tw/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
