/*
 * Drives MainActivity under Robolectric through its launcher intent and checks its behaviour from
 * outside: the URLs its WebView loads, how the button panel and overlay react to clicks, swipes
 * and keys, the login and error dialogs, the stored font size and the JavaScript bridge. The
 * helpers read state through Robolectric shadows: the last loaded URL, the installed WebViewClient
 * and the registered JavaScript interface. This lets tests call the client callbacks directly
 * instead of loading real pages. Most tests use start() for a fully set-up activity, while tests
 * that need lifecycle steps keep the controller from launch().
 */
package com.zendavel.tv4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Quote page the activity should load first on create; tests also pass it to client callbacks
     * as the current page.
     */
    static final String INDEX = "http://www.quotes.example/stock/stock_of_listed/stock_favorites/index_show0.html";

    /**
     * Resolves the activity class from the package's launcher intent, so tests also check that the
     * manifest routes the launch there. The cast to Class is unchecked, hence the suppression.
     * Returns an unstarted controller that carries that intent.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zendavel.tv4");
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent);
    }

    /**
     * setup() runs create, start, resume and visible; the cast throws ClassCastException if the
     * launcher names another activity.
     */
    MainActivity start() throws Exception {
        return (MainActivity) launch().setup().get();
    }

    static WebView web(MainActivity a) {
        return a.findViewById(R.id.webView1);
    }

    static String last(MainActivity a) {
        // The last URL given to loadUrl; this is how tests see the javascript: calls the activity
        // makes.
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    static WebViewClient client(MainActivity a) {
        return shadowOf(web(a)).getWebViewClient();
    }

    /**
     * Drains the main looper after the click, so work the listener posts, such as showing a
     * follow-up dialog, has run before any assertion.
     */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Vertical gesture at a fixed x: down at y=100, up 10 ms later at y=100+dy, so a negative dy
     * is an upward swipe.
     */
    static void swipe(View v, int dy) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    static boolean panelShown(MainActivity a) {
        return a.findViewById(R.id.button_frame).getVisibility() == View.VISIBLE;
    }

    @Test
    public void launcherStartsQuotePageWithPanelHidden() throws Exception {
        // Only create() has run here, so the first loadUrl from onCreate can be checked before
        // later lifecycle steps replace it.
        ActivityController<? extends Activity> c = launch().create();
        MainActivity a = (MainActivity) c.get();
        assertEquals(INDEX, last(a));
        // The quote page is plain http, so the manifest must allow cleartext traffic.
        assertTrue((a.getApplicationInfo().flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
        c.start().resume().visible();
        assertEquals("javascript:fun1(135)", last(a));
        for (int id : new int[]{R.id.button_frame, R.id.button_frame2, R.id.button_frame3, R.id.b_space, R.id.web_font_big}) {
            assertEquals(View.INVISIBLE, a.findViewById(id).getVisibility());
        }
        // F1 loads its own code (67, see panelButtonsSendTheirCodes), but a new page start brings
        // the code-135 call back as the last load.
        a.findViewById(R.id.button_F1).performClick();
        client(a).onPageStarted(web(a), INDEX, null);
        assertEquals("javascript:fun1(135)", last(a));
    }

    @Test
    public void swipeOnOverlayShowsPanelAndHideButtonHidesIt() throws Exception {
        MainActivity a = start();
        View overlay = a.findViewById(R.id.patternView);
        // Swipe sizes scale with overlay height. At a height of 800, step is 20: a downward move
        // of 20 leaves the panel hidden, and an upward move of 21 shows it. step > 2 keeps the
        // check meaningful on a tiny view.
        int step = overlay.getHeight() / 40;
        assertTrue(step > 2);
        swipe(overlay, step);
        assertFalse(panelShown(a));
        swipe(overlay, -(step + 1));
        assertTrue(panelShown(a));
        a.findViewById(R.id.b_space).performClick();
        assertFalse(panelShown(a));

        // Once the login page has finished loading, even an upward swipe four steps long leaves
        // the panel hidden.
        client(a).onPageFinished(web(a), MainActivity.login_url);
        swipe(overlay, step * 4);
        assertFalse(panelShown(a));
    }

    @Test
    public void panelButtonsSendTheirCodes() throws Exception {
        MainActivity a = start();
        // Each pair is a button id and the number it puts into the fun1 call; buttonSort1 differs
        // by quoting its argument and adding a semicolon.
        int[][] codes = {
                {R.id.button_F1, 67}, {R.id._buttonNum8, 15}, {R.id.button_Fire, 23},
                {R.id._buttonNum0, 7}, {R.id.button_up, 19}, {R.id._buttonpgdown, 93}, {R.id._Button01, 167}};
        for (int[] c : codes) {
            a.findViewById(c[0]).performClick();
            assertEquals("javascript:fun1(" + c[1] + ")", last(a));
        }
        a.findViewById(R.id.buttonSort1).performClick();
        assertEquals("javascript:fun1('137');", last(a));
    }

    @Test
    public void fontButtonsStayWithinRangeAndPersist() throws Exception {
        // The controller is kept so that pause and stop can be driven later.
        ActivityController<? extends Activity> c = launch().setup();
        MainActivity a = (MainActivity) c.get();
        client(a).onPageFinished(web(a), INDEX);
        int size = web(a).getSettings().getDefaultFontSize();
        a.findViewById(R.id.web_font_big).performClick();
        assertEquals(size + 1, web(a).getSettings().getDefaultFontSize());
        // Thirty clicks overshoot any starting size in both directions, so the size clamps at 24
        // at the top and 9 at the bottom.
        for (int i = 0; i < 30; i++) a.findViewById(R.id.web_font_big).performClick();
        assertEquals(24, web(a).getSettings().getDefaultFontSize());
        for (int i = 0; i < 30; i++) a.findViewById(R.id.web_font_small).performClick();
        assertEquals(9, web(a).getSettings().getDefaultFontSize());
        // A further click at the floor stays at 9, and the size is stored as a string under key
        // tv4 in preferences file tv4.
        a.findViewById(R.id.web_font_small).performClick();
        assertEquals("9", a.getSharedPreferences("tv4", 0).getString("tv4", ""));

        // One step up from 9 gives 10; pause and stop must not kill the process, and a fresh
        // activity must apply the stored 10.
        a.findViewById(R.id.web_font_big).performClick();
        c.pause().stop();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("10", a.getSharedPreferences("tv4", 0).getString("tv4", ""));
        assertEquals(10, web(start()).getSettings().getDefaultFontSize());
    }

    @Test
    public void loginPageAsksForAccountAndSendsItEncoded() throws Exception {
        MainActivity a = start();
        // When the login page finishes, the WebView switches to about:blank and the login dialog
        // opens.
        client(a).onPageFinished(web(a), MainActivity.login_url);
        assertEquals("about:blank", last(a));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("台股上市上櫃登入", shadowOf(dialog).getTitle().toString());
        ((EditText) dialog.findViewById(R.id.edt_edit)).setText("a b&c");
        ((EditText) dialog.findViewById(R.id.pwd_edit)).setText("p=1?");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Both fields are percent-encoded with a space as %20: "a b&c" becomes a%20b%26c and
        // "p=1?" becomes p%3D1%3F.
        assertEquals("http://www.quotes.example/stock/mem_uid_pw0.php?account=a%20b%26c&password=p%3D1%3F", last(a));
        assertFalse(a.isFinishing());

        // Cancelling a second login dialog finishes the activity.
        client(a).onPageFinished(web(a), MainActivity.login_url);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordAlertReopensLogin() throws Exception {
        MainActivity a = start();
        // When the error page finishes, a message alert appears; its positive button reopens the
        // login dialog and blanks the page.
        client(a).onPageFinished(web(a), MainActivity.PW_is_error_url);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n輸入的帳密有誤!\n", shadowOf(alert).getMessage().toString());
        click(alert, DialogInterface.BUTTON_POSITIVE);
        assertEquals("台股上市上櫃登入", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("about:blank", last(a));
    }

    @Test
    public void loadErrorDialogRestartsAppASecondLater() throws Exception {
        MainActivity a = start();
        client(a).onReceivedError(web(a), WebViewClient.ERROR_HOST_LOOKUP, "no host", INDEX);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("連線錯誤 - 102", shadowOf(dialog).getTitle().toString());
        // The click is not followed by an idle, so the test controls the clock. Nothing has
        // started at 900 ms, but by 1100 ms there is a MainActivity intent with
        // FLAG_ACTIVITY_CLEAR_TOP, so the delay lies between those bounds.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void webViewKeysGoToPageOnceAndBackCloses() throws Exception {
        MainActivity a = start();
        // View offers no getter for its OnKeyListener, so the listener is read from the private
        // mListenerInfo fields; this ties the test to those framework field names.
        Object info = ReflectionHelpers.getField(web(a), "mListenerInfo");
        View.OnKeyListener keys = ReflectionHelpers.getField(info, "mOnKeyListener");
        // A key-down does not change the last load (it is still code 135); the matching key-up
        // sends code 20.
        keys.onKey(web(a), KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("javascript:fun1(135)", last(a));
        keys.onKey(web(a), KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("javascript:fun1(20)", last(a));
        // A second key-up right after the first is dropped; after a 200 ms pause, the same key
        // sends code 12.
        keys.onKey(web(a), KeyEvent.KEYCODE_5, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5));
        assertEquals("javascript:fun1(20)", last(a));
        Thread.sleep(200);
        keys.onKey(web(a), KeyEvent.KEYCODE_5, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5));
        assertEquals("javascript:fun1(12)", last(a));
        assertFalse(a.isFinishing());
        // Back acts on key-up and finishes the activity.
        keys.onKey(web(a), KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOnOverlayEndsProcess() throws Exception {
        MainActivity a = start();
        View overlay = a.findViewById(R.id.patternView);
        // The overlay does not consume keys other than back, and they leave the process alive;
        // back kills it, as ShadowProcess records.
        assertFalse(overlay.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        overlay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    static MainActivity.JSInterface bridge(MainActivity a) {
        // Fetches the bridge object registered under the name JSInterface, the name that page
        // scripts use.
        return (MainActivity.JSInterface) shadowOf(web(a)).getJavascriptInterface("JSInterface");
    }

    @Test
    public void pageReadsManifestVersion() throws Exception {
        // The version string comes from the manifest.
        assertEquals("V3.6", bridge(start()).getAppVersion());
    }

    @Test
    public void pageSetsAndReadsNetworkSpeedFlag() throws Exception {
        MainActivity.JSInterface js = bridge(start());
        // The flag starts false and keeps whatever the page sets.
        assertFalse(js.getCheckNetworkSpeedFlag());
        js.setCheckNetworkSpeedFlag(true);
        assertTrue(js.getCheckNetworkSpeedFlag());
    }

    @Test
    public void pageUpdatesTimeStamp() throws Exception {
        MainActivity a = start();
        long before = System.currentTimeMillis();
        bridge(a).updateTimeStamp();
        // jsTimeStamp must lie between clock readings taken before and after the call.
        assertTrue(a.jsTimeStamp >= before && a.jsTimeStamp <= System.currentTimeMillis());
    }

    @Test
    public void pageClearsAppDataButLibAndCloses() throws Exception {
        MainActivity a = start();
        // The data directory is the parent of the cache directory; a lib folder with a file in it
        // is added to show that it survives.
        File data = a.getCacheDir().getParentFile();
        File lib = new File(data, "lib");
        assertTrue(lib.mkdirs() && new File(lib, "keep.so").createNewFile());
        File notes = new File(a.getFilesDir(), "notes.txt");
        assertTrue(notes.createNewFile());
        bridge(a).clearAppData();
        assertFalse(notes.exists());
        // Afterwards lib is the only entry left in the data directory, its file is intact, and the
        // activity is finishing.
        assertArrayEquals(new String[]{"lib"}, data.list());
        assertTrue(new File(lib, "keep.so").exists());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageClosesApp() throws Exception {
        MainActivity a = start();
        // closeApp finishes the activity.
        bridge(a).closeApp();
        assertTrue(a.isFinishing());
    }
}
