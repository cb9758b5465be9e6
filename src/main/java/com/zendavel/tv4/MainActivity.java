/*
 * Shows a full-screen WebView with a stock quote page and lays rows of image buttons over it; each
 * button sends a numeric code into the page by loading "javascript:fun1(code)". onCreate sets up
 * the WebView, its clients and every button, then loads the start page. Each time a page finishes
 * loading, the WebViewClient enables the buttons and compares the URL with login_url to choose
 * between the native login dialog and the pattern overlay view. The font size picked with the two
 * font buttons is kept in SharedPreferences under TAG and applied again in the next onCreate.
 * JSInterface lets page scripts read flags and close or wipe the app, and onPause and onStop call
 * the page's sto().
 */
package com.zendavel.tv4;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    public static SharedPreferences prefs;
    public static String VER			= "V3.6";
    /**
     * Host and path that the url field below is built from when the activity instance is created.
     */
    public static String domainName	="www.quotes.example/stock";


    /**
     * Compared by exact string equality with each finished page URL. A match marks the page as the
     * login page and opens the native login dialog.
     */
    public static String login_url 	="http://www.quotes.example/stock/login0.php";

    /**
     * Only a finished URL equal to this whole string, ending in "dateline=" with nothing after it,
     * triggers alert_pw_error. A URL with any value after "dateline=" does not match.
     */
    public static String PW_is_error_url 	="http://www.quotes.example/stock/noAuth.php?type=1&dateline=";   //check PW url

    /**
     * Static, so the port set through setSocketClientPort is shared by all instances. It stays 0
     * until that call, and getSocketClientPort returns it to page scripts.
     */
    private static int clientSocketPort ;

    /**
     * Used as the log tag and also as both the SharedPreferences file name and the key under which
     * the font size is saved.
     */
    private String TAG = "tv4";


    /**
     * Static context set in onCreate. load_REF reads preferences through it, so load_REF must not
     * run before onCreate has assigned it.
     */
    static Context m_context;
    private WebView web;
    /**
     * Start page loaded once at the end of WebView setup in onCreate.
     */
    private String url = "http://"+domainName+"/stock_of_listed/stock_favorites/index_show0.html";


    /**
     * Toggle used by sendScript to drop a repeat key that arrives within 50 ms of the previous
     * one.
     */
    private int count = 0;
    /**
     * Application context, assigned only in the online branch of onCreate.
     * JSInterface.getAppVersion reads the package info through it.
     */
    private Context context;

    private BufferedReader in = null;
    /**
     * Both handlers are created with the activity on the main thread, so their runnables run on
     * the UI thread; onPause and onStop remove anything still pending on them.
     */
    private Handler  handler = new Handler();
    private Handler restartHandler = new Handler();
    private Runnable  runnable, restartRunnable;



    //座標
    private float  mCurPressure;
    /**
     * Set by onTouchEvent to true for down, move and up events and false for any other action,
     * such as cancel.
     */
    private boolean mCurDown;
    private int mCurX, mCurY, mCurWidth;
    private float mCurSize;
    private int up_X,up_Y;
    /**
     * Start point of the latest touch, kept until the matching up event computes the move
     * distance.
     */
    private int	dn_X,dn_Y;


    /**
     * Overlay view shown on every page except the login page, where it is hidden so the login
     * dialog and the WebView get input.
     */
    public patternView canvasView;
    private View menu;

    /**
     * Read and written by page scripts through JSInterface; onCreate resets it to false.
     */
    public boolean checkNetworkSpeedFlag;


    /**
     * When true, the Left, Right, Temp, Exit and Sort buttons send their second code instead of
     * their first.
     */
    public boolean bchange=false;
    public boolean Rbchange=false;

    /**
     * Milliseconds since the epoch at the page's last call to updateTimeStamp.
     */
    public long jsTimeStamp;
    //WebSettings
    WebSettings settings;


    //--------------------------
    private int vWidth;

    /**
     * Raw display size read at the start of onCreate; screenWidth sets the width of every overlay
     * button.
     */
    public int screenWidth;
    public int screenHeight;


    // 上下左右按鍵
    LinearLayout.LayoutParams 	params_btn01;
    /**
     * Layout for the two font buttons and the hide button, which sit in a RelativeLayout above
     * button_frame.
     */
    RelativeLayout.LayoutParams params_btnR001;
    RelativeLayout.LayoutParams params_btnR002;

    /**
     * Scratch drawable reused for each button icon during onCreate; each button keeps its own
     * drawable after setImageDrawable.
     */
    Drawable  m_icon;
    ImageButton  _Button01 ;
    ImageButton  buttonTemp ;
    ImageButton  buttonLeft ;
    ImageButton  buttonRight ;
    ImageButton  buttonExit; 		// 離開
    Button  buttonPageUp; 	 	// 上一頁
    ImageButton  _buttonpgdown; 	//下一頁
    ImageButton  buttonSort; 		//排序
    ImageButton  buttonSet; 		//設定
    LinearLayout button_frame;

    ImageButton  _Button02 ;
    ImageButton  _buttonUp ;
    ImageButton  _buttonDown ;
    ImageButton  _buttonPageUp ;

    ImageButton _buttonNum1 ;
    ImageButton _buttonNum3 ;
    ImageButton _buttonNum5 ;
    ImageButton _buttonNum7 ;
    ImageButton _buttonNum9 ;
    ImageButton _buttonpgup ;

    ImageButton _buttonNum2 ;
    ImageButton _buttonNum4 ;
    ImageButton _buttonNum0 ;
    ImageButton _buttonAdd ;
    ImageButton _buttonDelete ;
    ImageButton _buttonNum6 ;
    ImageButton _buttonNum8 ;
    ImageButton _buttonPageDown;
    LinearLayout button_frame2;

    ImageButton button_F1 ;
    ImageButton button_F2 ;
    ImageButton button_F3 ;
    ImageButton button_F4 ;
    ImageButton button_F5 ;
    ImageButton button_F6 ;
    ImageButton button_Fire ;
    ImageButton buttonUp ;
    ImageButton buttonDown ;
    LinearLayout button_frame3;

    ImageButton imagebutton_web_font_big ;
    ImageButton imagebutton_web_font_small ;
    ImageButton imagebutton_bs ;

    Button Button02 ;
    Button buttonPageDown; 	//下一頁



    /**
     * Scratch bitmap reused while decoding each button icon in onCreate.
     */
    Bitmap tmp ;
    // ----------------------------


    boolean isLoginPage=false;
    /**
     * ANDROID_ID of the device, read in onCreate and appended by load_web_mem to the member page
     * request.
     */
    String devid="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts each activity instance with the network speed check flag off, whatever a previous
        // instance set.
        this.checkNetworkSpeedFlag = false;
        //------------------------------------------------------------
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);    // 全屏顯示

        // Display size is read before the layout is set so that screenWidth is ready for the
        // button width calculation later in onCreate.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        Log.i("llw say: onCreate(130)  screenWidth="+screenWidth," screenHeight="+screenHeight);
        // The layout must be inflated before any findViewById call below, or those calls return
        // null.
        setContentView(R.layout.activity_main_05);

        canvasView = findViewById(R.id.patternView);
        // Gives the overlay view a reference back to this activity.
        canvasView.setMain(this);

        button_frame =findViewById(R.id.button_frame);
        button_frame2 =findViewById(R.id.button_frame2);
        button_frame3 =findViewById(R.id.button_frame3);



        //----------------------------------------------------
        m_context = this;

        //-----------------------------------------------------
        if(!isOnline())
        {
            // Error dialog with code 102; its OK button schedules a restart of the app.
            tv1Dialog("102");
        }
        else

        {
            //-----------------------------------------------------------------------------------------------
            context = this.getApplicationContext();
            // Secure.ANDROID_ID is a hex string that identifies the device for this app's signing
            // key.
            devid= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            //-----------------------------------------------------------------------------------------------
            BroadcastReceiver receiver = new BroadcastReceiver()
            {
                // Runs on every connectivity change broadcast; it only logs and calls isOnline,
                // and the result is not used.
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    Log.d(TAG, "Network Type Changed");
                    isOnline();
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Dynamic registration ties the receiver to this activity's context.
            registerReceiver(receiver, filter);

//--------------------------------------------------------------------

            DisplayMetrics dm = new DisplayMetrics();       	//當前螢幕解析度
            // Fills dm in place; only the width is kept, in vWidth.
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            vWidth 	= dm.widthPixels;	//螢幕寬度
            menu = getLayoutInflater().inflate(R.layout.menu, null);


            web = findViewById(R.id.webView1);
            // File access lets pages reference file: URLs.
            web.getSettings().setAllowFileAccess(true);

            web.getSettings().setJavaScriptEnabled(true);
            // Page scripts reach the methods of JSInterface through the global name "JSInterface";
            // only methods marked @JavascriptInterface are visible to them.
            web.addJavascriptInterface(new JSInterface(), "JSInterface");

            if(isOnline())
            {
                // LOAD_DEFAULT follows normal HTTP cache rules, while LOAD_CACHE_ELSE_NETWORK
                // prefers any cached copy, even a stale one, before going to the network.
                web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            }
            else
            {
                web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK );
            }
            // Passing true also clears the disk cache, so the first load after start comes from
            // the network.
            web.clearCache(true);

            // Starts the page at 75 percent scale before wide viewport and overview mode are
            // applied.
            web.setInitialScale(75);
            settings= web.getSettings();

            //-------------------------------------------------------------------------
            String  m_pre=load_REF(TAG);
            // m_pre is the saved font size string, or an empty string when nothing was saved, in
            // which case the WebView default is kept.
            Log.d("llw say: (186) m_pre="+m_pre, "m_pre="+m_pre);

            if(m_pre!=null)
            {
                if(m_pre.trim().length()!=0)
                {
                    // Values come from save_REF with String.valueOf of an int, so they parse; a
                    // stored value that is not a number would throw NumberFormatException here.
                    settings.setDefaultFontSize(Integer.parseInt(m_pre.trim()));
                }
            }
            //-----------------------------------------------------------------------

            web.getSettings().setDatabaseEnabled(true);
            // DOM storage and the web database let the page keep local data between sessions,
            // under the private "database" directory set below.
            web.getSettings().setDomStorageEnabled(true);
            web.getSettings().setDisplayZoomControls(false);
            web.getSettings().setBuiltInZoomControls(false);

            web.getSettings().setSupportZoom(false);
            // Wide viewport with overview mode fits the page width to the screen, and zooming is
            // turned off so the scale set above stays fixed.
            web.getSettings().setUseWideViewPort(true);
            web.getSettings().setLoadWithOverviewMode(true);
            web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            String databasePath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            Log.d("llw say: (307)", "databasePath="+databasePath);
            web.getSettings().setDatabasePath(databasePath);
            web.setBackgroundColor(Color.BLACK);
            // Loading runs asynchronously and the client callbacks run on the UI thread after
            // onCreate returns, so the client set below and the button fields looked up later are
            // in place when the first page finishes.
            web.loadUrl(url);

            web.setWebViewClient(new MyWebViewClient(){
                // Sends code 135 on every page start; F5 and onStart send the same code.
                public void onPageStarted(WebView view,String url,Bitmap favicon)
                {
                    super.onPageStarted(view,url,favicon);
                    Log.d("llw say: onPageStarted(258)","Web onPageStarted()" );
                    web.loadUrl("javascript:fun1(135)");
                }

                // Any load error, for any resource, shows the error dialog with code 102, which
                // offers only a restart.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    tv1Dialog("102");
                }
                // Runs after each navigation and relies on onCreate having assigned every button
                // field used here.
                @Override
                public void onPageFinished(WebView view,String url) {


                    button_F1.setEnabled(true);
                    button_F2.setEnabled(true);
                    button_F3.setEnabled(true);
                    button_Fire.setEnabled(true);
                    button_F4.setEnabled(true);

                    buttonTemp.setEnabled(true);
                    buttonLeft.setEnabled(true);
                    buttonRight.setEnabled(true);
                    buttonExit.setEnabled(true);

                    buttonSort.setEnabled(true);
                    button_F6.setEnabled(true);


                    // Stored so that show_url can check the login state again without waiting for
                    // a new page.
                    thistime_url=url;
                    Log.d("llw say:(380)", "thistime_url= "+thistime_url);
                    Log.d("llw say:(381)", " login_url= "+login_url);
                    if(login_url.equals(thistime_url))
                    {
                        isLoginPage=true;
                        // Loading about:blank inside this call finishes later as a page of its
                        // own; that callback sets isLoginPage back to false and shows the canvas
                        // again, so the login dialog ends up over a blank page with the canvas
                        // visible.
                        android_input_user_pw();

                    }
                    else
                    {
                        isLoginPage=false;
                    }

                    // f_acc restarts from the WebView's current default font size on every page,
                    // so the font buttons step from the size actually in use.
                    myWebFont= settings.getDefaultFontSize();
                    f_acc=myWebFont;

                    Log.d("llw say: onPageFinished(300) myWebFont="+myWebFont," thistime_url= "+thistime_url);

                    if(PW_is_error_url.equals(thistime_url))
                        alert_pw_error();


                    // On the login page the WebView takes focus and the canvas is hidden; on other
                    // pages the canvas is shown and takes key focus instead.
                    if(isLoginPage)
                    {
                        canvasView.setFocusable(false);
                        canvasView.setVisibility(View.INVISIBLE);
                        web.setFocusable(true);

                    }
                    else
                    {
                        canvasView.setFocusable(true);
                        canvasView.setVisibility(View.VISIBLE);
                        web.setFocusable(false);
                    }

                    // The superclass is called last, after the fields and views above are updated.
                    super.onPageFinished(view, url);
                }

            });

            //*******************************************
            web.setWebChromeClient(new WebChromeClient(){
                // Grants 50 MB, which is 52,428,800 bytes, whenever the page's web database
                // exceeds its quota.
                @Override
                public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                                    long currentQuota, long estimatedSize,
                                                    long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
                {
                    quotaUpdater.updateQuota(50*1024*1024);
                }
                public boolean onJsAlert(WebView view, String url, String message,
                                         final JsResult result)
                {
                    // Uses the default alert handling.
                    return super.onJsAlert(view, url, message, result);
                }

            });

            //********************************************************************
            web.setOnKeyListener(new View.OnKeyListener() {
                // Acts only on key release. Back finishes the activity, and any other key goes to
                // sendScript as fun1(keyCode). Returning false leaves the WebView's own key
                // handling in place.
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    boolean consumed = false;
                    if(event.getAction() == KeyEvent.ACTION_UP) {
                        if(keyCode==KeyEvent.KEYCODE_BACK)
                        {
                            finish();
                        }
                        else
                            sendScript(keyCode);
                    }
                    return consumed;
                }
            });

            // These lookups must come before any listener or layout call below that uses the
            // fields, and before the first onPageFinished, which enables them.
            button_F1 = findViewById(R.id.button_F1);
            button_F2 = findViewById(R.id.button_F2);
            button_F3 = findViewById(R.id.button_F3);
            button_Fire = findViewById(R.id.button_Fire);
            button_F5 = findViewById(R.id.button_F5);

            buttonUp = findViewById(R.id.button_up);
            buttonDown = findViewById(R.id.button_down);

            button_F4 = findViewById(R.id.button_F4);

            buttonTemp= findViewById(R.id.buttonTemp);
            buttonLeft= findViewById(R.id.buttonLeft);
            buttonRight= findViewById(R.id.buttonRight);
            buttonExit= findViewById(R.id.buttonExit); 		// 離開


            buttonSort= findViewById(R.id.buttonSort1); 		//排序
            button_F6= findViewById(R.id.button_F6);
            buttonSet= findViewById(R.id.buttonSet); 		//設定



            _buttonNum1= findViewById(R.id._buttonNum1);
            _buttonNum3= findViewById(R.id._buttonNum3);
            _buttonNum5= findViewById(R.id._buttonNum5);
            _buttonNum7= findViewById(R.id._buttonNum7);
            _buttonNum9= findViewById(R.id._buttonNum9);
            _buttonpgup= findViewById(R.id._buttonpgup);


            _buttonNum2= findViewById(R.id._buttonNum2);
            _buttonNum4= findViewById(R.id._buttonNum4);
            _buttonNum0= findViewById(R.id._buttonNum0);
            _buttonAdd= findViewById(R.id._buttonAdd);
            _buttonDelete= findViewById(R.id._buttonDelete);
            _buttonpgdown= findViewById(R.id._buttonpgdown);

            _buttonNum8= findViewById(R.id._buttonNum8);
            _buttonNum6= findViewById(R.id._buttonNum6);


            //-------------------------------------------------------------------------------
            // ------------------button ui setting -----------------

            Point size = new Point();
            // Fills size with the display size in pixels.
            display.getSize(size);
            float val= size.x;


            while (val > 1000)
            {
                val = val/10;
            }

            // fixed base size for the button height
            val=18;
            // val is fixed at 18 here, so the loop above has no effect on the button size.
            Log.d("llw say: onCreate(365)", "val="+val);


            // Each button is 10 percent of the screen width minus 16 pixels, using integer
            // division; a 1920 pixel screen gives 1904*10/100 = 190 pixels.
            int btn_wd=(screenWidth-16)*(10)/100;

            // Button height is 18*5 = 90 pixels on every screen.
            int btn_hi=(int)val*5;

            // One LayoutParams object is shared by all the buttons below, so changing its fields
            // later would resize every one of them.
            params_btn01	= new LinearLayout.LayoutParams(btn_wd, btn_hi);
            button_F1.setLayoutParams(params_btn01);
            button_F2.setLayoutParams(params_btn01);
            button_F3.setLayoutParams(params_btn01);
            button_Fire.setLayoutParams(params_btn01);
            button_F5.setLayoutParams(params_btn01);
            button_F6.setLayoutParams(params_btn01);
            buttonSet.setLayoutParams(params_btn01);


            button_F4.setLayoutParams(params_btn01);
            buttonTemp.setLayoutParams(params_btn01);
            buttonLeft.setLayoutParams(params_btn01);
            buttonRight.setLayoutParams(params_btn01);//右鍵
            buttonExit.setLayoutParams(params_btn01);
            buttonUp.setLayoutParams(params_btn01);
            buttonDown.setLayoutParams(params_btn01);
            buttonSort.setLayoutParams(params_btn01);


            _buttonNum1.setLayoutParams(params_btn01);
            _buttonNum2.setLayoutParams(params_btn01);
            _buttonNum5.setLayoutParams(params_btn01);
            _buttonNum7.setLayoutParams(params_btn01);
            _buttonNum9.setLayoutParams(params_btn01);
            _buttonpgup.setLayoutParams(params_btn01);

            _buttonNum3.setLayoutParams(params_btn01);
            _buttonNum4.setLayoutParams(params_btn01);
            _buttonNum0.setLayoutParams(params_btn01);
            _buttonAdd.setLayoutParams(params_btn01);
            _buttonDelete.setLayoutParams(params_btn01);

            _buttonpgdown.setLayoutParams(params_btn01);
            _buttonNum8.setLayoutParams(params_btn01);
            _buttonNum6.setLayoutParams(params_btn01);

            //----------------------------------------------------------------------------

            // button_web_font
            //---------button_A ---------------

            params_btnR001	= new RelativeLayout.LayoutParams(btn_wd, btn_hi);
            // Places the big-font button just above button_frame, against the left edge with a 10
            // pixel margin.
            params_btnR001.addRule(RelativeLayout.ABOVE,R.id.button_frame);
            params_btnR001.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params_btnR001.leftMargin=10;


            // The font buttons are looked up here, after the shared params exist, since their
            // layout is set right away.
            imagebutton_web_font_big	= findViewById(R.id.web_font_big);
            imagebutton_web_font_big.setLayoutParams(params_btnR001);

            //------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_501);
            // Each icon is decoded from a resource and wrapped as a new drawable for the button it
            // is set on.
            m_icon = new BitmapDrawable(tmp);
            //-----------
            imagebutton_web_font_big.setImageDrawable(m_icon);
            // Alpha 125 of 255 gives a half-transparent white backing behind the icon.
            imagebutton_web_font_big.setBackgroundColor(Color.argb(125, 255, 255, 255));										//加背景凸顯慾調整對象，還是透明
            imagebutton_web_font_big.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Raises the WebView default font size by one, up to 24, and saves it.
                    change_web_font_BIG();
                }
            });

            //-----------------------

            RelativeLayout.LayoutParams params_btnR003= new RelativeLayout.LayoutParams(btn_wd, btn_hi);
            // Puts the small-font button just to the right of the big one, on the same row above
            // button_frame.
            params_btnR003.addRule(RelativeLayout.ABOVE,R.id.button_frame);
            params_btnR003.addRule(RelativeLayout.RIGHT_OF,R.id.web_font_big);

            imagebutton_web_font_small	= findViewById(R.id.web_font_small);
            imagebutton_web_font_small.setLayoutParams(params_btnR003);

            //------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_502);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            imagebutton_web_font_small.setImageDrawable(m_icon);
            imagebutton_web_font_small.setBackgroundColor(Color.argb(125, 255, 255, 255));										//加背景凸顯慾調整對象，還是透明
            imagebutton_web_font_small.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    change_web_font_SMALL();
                }
            });

            //---------button_ ---------------

            params_btnR002	= new RelativeLayout.LayoutParams(btn_wd, btn_hi);
            // Aligns the hide button to the right edge above button_frame, with a 10 pixel margin.
            params_btnR002.addRule(RelativeLayout.ABOVE,R.id.button_frame);
            params_btnR002.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params_btnR002.rightMargin=10;


            imagebutton_bs	= findViewById(R.id.b_space);
            imagebutton_bs.setLayoutParams(params_btnR002);

            //------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_7);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            imagebutton_bs.setImageDrawable(m_icon);
            imagebutton_bs.setBackgroundColor(Color.argb(125, 255, 255, 255));										//加背景凸顯慾調整對象，還是透明
            imagebutton_bs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the three button frames and these three floating buttons together.
                    hide_all_BTN();
                }
            });
            //---------button_ ---------------


            //=================================================================================


            // ------------------------------------------------------------

            _Button01= findViewById(R.id._Button01);
            // Uses the same shared size as the frame buttons.
            _Button01.setLayoutParams(params_btn01);

            //------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_8);
            m_icon = new BitmapDrawable(tmp);
            //-----------

            _Button01.setImageDrawable(m_icon);
            _Button01.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明
            _Button01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every button listener from here on passes its code to the page's fun1; the
                    // page decides what each code does, so a code changed here must match the
                    // page.
                    web.loadUrl("javascript:fun1(167)");
                }
            });


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_107);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            buttonSort.setImageDrawable(m_icon);
            buttonSort.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_108);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            buttonTemp.setImageDrawable(m_icon);
            buttonTemp.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_109);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            buttonSet.setImageDrawable(m_icon);
            buttonSet.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_301);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            buttonUp.setImageDrawable(m_icon);
            buttonUp.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_302);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            buttonDown.setImageDrawable(m_icon);
            buttonDown.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_303);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            buttonRight.setImageDrawable(m_icon);
            buttonRight.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_304);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            buttonLeft.setImageDrawable(m_icon);
            buttonLeft.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_305);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            buttonExit.setImageDrawable(m_icon);
            buttonExit.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_306);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonpgup.setImageDrawable(m_icon);
            _buttonpgup.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_307);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonpgdown.setImageDrawable(m_icon);
            _buttonpgdown.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_308);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonAdd.setImageDrawable(m_icon);
            _buttonAdd.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_309);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonDelete.setImageDrawable(m_icon);
            _buttonDelete.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.bg_310);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            button_Fire.setImageDrawable(m_icon);
            button_Fire.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            //-----------------------------------------------------------

            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.f1);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            button_F1.setImageDrawable(m_icon);
            button_F1.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            // F1, F2, F3 and F4 send fixed codes, independent of bchange.
            button_F1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(67)");
                }
            });
            //-------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.f2);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            button_F2.setImageDrawable(m_icon);
            button_F2.setBackgroundColor(Color.argb(125, 255, 255, 255));											//加背景凸顯慾調整對象，還是透明


            button_F2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(132)");
                }
            });
            //---------

            //-------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.f3);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            button_F3.setImageDrawable(m_icon);
            button_F3.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            button_F3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(133)");
                }
            });
            //---------

            button_Fire.setOnClickListener(new View.OnClickListener() {
                // Fire has no icon set here and keeps its layout icon, but its listener is still
                // installed.
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(23)");
                }
            });

            //---------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.f5);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            button_F5.setImageDrawable(m_icon);
            button_F5.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            button_F5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(135)");
                }
            });
            //---------

            buttonUp.setOnClickListener(new View.OnClickListener() {
                // Up and Down send fixed codes; Down's code 20 is also the alternate code of
                // buttonLeft.
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(19)");
                }
            });
            //---------
            buttonDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(20)");
                }
            });
            //---------

            buttonLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With bchange false Left sends 21; with bchange true it sends 20, the same
                    // code as buttonDown.
                    if(!bchange)
                    {
                        web.loadUrl("javascript:fun1(21)");
                    }
                    else
                    {
                        web.loadUrl("javascript:fun1(20)");
                    }
                }
            });
            //---------

            buttonRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With bchange false Right sends 22; with bchange true it sends 93, the same
                    // code as _buttonpgdown.
                    if(!bchange)
                    {
                        web.loadUrl("javascript:fun1(22)");
                    }
                    else
                    {
                        web.loadUrl("javascript:fun1(93)");
                    }
                }
            });



            //-------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.f4);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            button_F4.setImageDrawable(m_icon);
            button_F4.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            button_F4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(134)");
                }
            });

            //---------
            buttonTemp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With bchange false Temp sends 131; with bchange true it sends 7, the same
                    // code as _buttonNum0.
                    if(!bchange)
                    {
                        web.loadUrl("javascript:fun1(131)");
                    }
                    else
                    {
                        web.loadUrl("javascript:fun1(7)");
                    }
                }
            });
            //---------
            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With bchange false Exit sends 82; with bchange true it sends 92, the same
                    // code as _buttonpgup.
                    if(!bchange)
                        web.loadUrl("javascript:fun1(82)");
                    else
                        web.loadUrl("javascript:fun1(92)");
                }
            });

            //---------

            buttonSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!bchange)
                    {
                        // This code is passed as the string '137' rather than a number, as are
                        // '136' for F6 and '138' for Set, so fun1 receives a string for these
                        // three buttons.
                        web.loadUrl("javascript:fun1('137');");
                    }
                    else
                    {
                        web.loadUrl("javascript:fun1(15)");
                    }
                }
            });
            //----------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.f6);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            button_F6.setImageDrawable(m_icon);
            button_F6.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明
            button_F6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the string '136' whatever bchange holds.
                    web.loadUrl("javascript:fun1('136');");
                }
            });


            buttonSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the string '138' whatever bchange holds.
                    web.loadUrl("javascript:fun1('138');");
                }
            });
            //------------------------------------


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.n1);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonNum1.setImageDrawable(m_icon);
            _buttonNum1.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明
            // Digit buttons 1 to 9 send the digit plus 7, so Num1 sends 8 and Num5 sends 12; Num0
            // sends 7.
            _buttonNum1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(8)");
                }
            });

            //------------------------------------


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.n2);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonNum2.setImageDrawable(m_icon);
            _buttonNum2.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明
            _buttonNum2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(9)");
                }
            });
            //------------------------------------

            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.n3);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonNum3.setImageDrawable(m_icon);
            _buttonNum3.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明
            _buttonNum3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(10)");
                }
            });
            //------------------------------------


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.n4);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonNum4.setImageDrawable(m_icon);
            _buttonNum4.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            _buttonNum4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(11)");
                }
            });
            //------------------------------------

            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.n5);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonNum5.setImageDrawable(m_icon);
            _buttonNum5.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明
            _buttonNum5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(12)");
                }
            });
            //------------------------------------


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.n6);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonNum6.setImageDrawable(m_icon);
            _buttonNum6.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明
            _buttonNum6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(13)");
                }
            });
            //------------------------------------


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.n7);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonNum7.setImageDrawable(m_icon);
            _buttonNum7.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            _buttonNum7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(14)");
                }
            });
            //------------------------------------


            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.n8);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonNum8.setImageDrawable(m_icon);
            _buttonNum8.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            _buttonNum8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(15)");
                }
            });
            //------------------------------------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.n9);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonNum9.setImageDrawable(m_icon);
            _buttonNum9.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明


            _buttonNum9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(16)");
                }
            });
            //------------------------------------
            tmp=BitmapFactory.decodeResource(getResources(), R.drawable.n0);
            m_icon = new BitmapDrawable(tmp);
            //-----------
            _buttonNum0.setImageDrawable(m_icon);
            _buttonNum0.setBackgroundColor(Color.argb(125, 255, 255, 255));//加背景凸顯慾調整對象，還是透明

            _buttonNum0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 7 is shared with the alternate code of buttonTemp.
                    web.loadUrl("javascript:fun1(7)");
                }
            });
            //---------
            _buttonpgup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Page up and page down send 92 and 93, and Add and Delete send 139 and 140,
                    // whatever bchange holds.
                    web.loadUrl("javascript:fun1(92)");
                }
            });
            //---------
            _buttonpgdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(93)");
                }
            });
            //---------
            _buttonAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(139)");
                }
            });
            //----------
            _buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    web.loadUrl("javascript:fun1(140)");
                }
            });
            //----------


        }




    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Consumes the menu key so the system takes no action for it; every other key gets the
        // default handling.
        if(keyCode==KeyEvent.KEYCODE_MENU)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    public String getFakeMac()
    {
        return "00:00:00:00:00:00";
    }


    /**
     * Makes the three frames and the three floating buttons visible, except on the login page,
     * where nothing changes.
     */
    void show_all_BTN()
    {
        if(isLoginPage)
        {
            //  no Action
        }
        else
        {
            button_frame.setVisibility(LinearLayout.VISIBLE);
            button_frame2.setVisibility(LinearLayout.VISIBLE);
            button_frame3.setVisibility(LinearLayout.VISIBLE);
            imagebutton_bs.setVisibility(LinearLayout.VISIBLE);
            imagebutton_web_font_big.setVisibility(LinearLayout.VISIBLE);
            imagebutton_web_font_small.setVisibility(LinearLayout.VISIBLE);
        }

    }

    void hide_all_BTN()
    {
        // INVISIBLE keeps each view's space in the layout, so the buttons positioned ABOVE
        // button_frame keep their place.
        button_frame.setVisibility(LinearLayout.INVISIBLE);
        button_frame2.setVisibility(LinearLayout.INVISIBLE);
        button_frame3.setVisibility(LinearLayout.INVISIBLE);

        imagebutton_web_font_small.setVisibility(LinearLayout.INVISIBLE);
        imagebutton_bs.setVisibility(LinearLayout.INVISIBLE);
        imagebutton_web_font_big.setVisibility(LinearLayout.INVISIBLE);


    }

    void show_url()
    {
        // Checks the login state again from thistime_url. Unlike onPageFinished, the non-login
        // branch only restores the canvas focus and leaves its visibility unchanged.
        isLoginPage=false;
        if(login_url.equals(thistime_url))
        {
            isLoginPage=true;
            hide_all_BTN();
            canvasView.setFocusable(false);
            canvasView.setVisibility(View.INVISIBLE);
            web.setFocusable(true);


        }
        else
        {
            canvasView.setFocusable(true);
        }

        Log.d("llw say: (1375) isLoginPage="+isLoginPage," thistime_url= "+thistime_url);
    }


    /**
     * Starts empty, so show_url called before any page finishes treats the state as not the login
     * page.
     */
    String thistime_url="";
    /**
     * Returning false keeps every navigation inside this WebView, so onPageFinished sees each URL,
     * including the login URL.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    //************************************************************
    //edt edit  user id   pwd_edit  user pw

    void  android_input_user_pw()
    {

        // Clears the page behind the native login dialog. The dialog sends account and password to
        // the server page through load_web_mem_uid_pw, and exit finishes the activity.
        web.loadUrl("about:blank");


        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, since the dialog becomes the view's container through setView.
        final View login_frame = inflater.inflate(R.layout.adult_layout, null);


        TextView mobile_txt   = login_frame.findViewById(R.id.mobile_txt);
        EditText edt_edit   = login_frame.findViewById(R.id.edt_edit);

        TextView pwd_txt   = login_frame.findViewById(R.id.pwd_txt);

        mobile_txt.setText ("客戶編號 :");
        pwd_txt.setText ("密碼 :");

        EditText pwd_edit   = login_frame.findViewById(R.id.pwd_edit);

        // Built on the activity, not the application context, because an AlertDialog needs an
        // activity window.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle("台股上市上櫃登入");
        builder.setView(login_frame);
        // Not cancelable, so Back and outside taps do not close it; the only ways out are login or
        // exit.
        builder.setCancelable(false);


        // 確定按鈕

        builder.setPositiveButton("登入", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // Field text is read when the button is clicked, not when the dialog is built;
                // only the password length is logged.
                String account = edt_edit.getText().toString();
                Log.d("llw say:", " login_pwd()    account ="+account);

                String password = pwd_edit.getText().toString();
                Log.d("llw say:", " login_pwd()    password length ="+password.length());

                // The server's reply is a normal page load, so a wrong password comes back through
                // onPageFinished and the PW_is_error_url check.
                load_web_mem_uid_pw(account, password);

            }
        });

        // 取消按鈕
        builder.setNegativeButton("離開", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // Finishes the activity, which ends the app since this is its only shown screen.
                finish();
            }
        });



        AlertDialog alert = builder.create();
        alert.show();

    }

    void load_web_mem()
    {
        // devid is appended to the query without encoding.
        String URL_mem="http://www.quotes.example/stock/mem.php?mid="+devid ;
        web.loadUrl(URL_mem);
    }


    void load_web_mem_uid_pw(String  account,String  password)
    {
        // Uri.encode percent-encodes reserved characters, so a password such as "a&b" is sent as
        // "a%26b" and does not split the query.
        String URL_mem_uid_pw="http://www.quotes.example/stock/mem_uid_pw0.php?account="+Uri.encode(account)+"&password="+Uri.encode(password);


        web.loadUrl(URL_mem_uid_pw);
    }



    /**
     * Shown when the finished page equals PW_is_error_url. Retry opens the login dialog again;
     * cancel only dismisses it and leaves the current page.
     */
    void alert_pw_error()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("台股上市上櫃?(系統訊息 !)") ;
        builder.setMessage("\n輸入的帳密有誤!\n");
        // The retry path loads about:blank again before showing the login dialog.
        builder.setPositiveButton("重新輸入",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                android_input_user_pw();

            }
        });


        builder.setNegativeButton("取消",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    //*************************************************************************
    int fontSize = 1;
    /**
     * Default font size as last read in onPageFinished; change_web_font_SMALL falls back to it
     * when f_acc is below 8.
     */
    int myWebFont=10;
    /**
     * Font size the user has stepped to; 0 means no page has finished yet, and onStop skips saving
     * in that case.
     */
    int f_acc=0;
    /**
     * Cycles the WebView text size through five steps, wrapping from the largest to the smallest.
     */
    void change_web_font() {

        // Maps the current text size to 1 through 5; if none matches, fontSize keeps its previous
        // value.
        if(settings.getTextSize()== WebSettings.TextSize.SMALLEST)
        {
            fontSize = 1;
        }
        else
        if(settings.getTextSize()== WebSettings.TextSize.SMALLER)
        {
            fontSize = 2;
        }
        else
        if(settings.getTextSize()== WebSettings.TextSize.NORMAL)
        {
            fontSize = 3;
        }
        else
        if(settings.getTextSize()== WebSettings.TextSize.LARGER)
        {
            fontSize = 4;
        }
        else
        if(settings.getTextSize()== WebSettings.TextSize.LARGEST)
        {
            fontSize = 5;
        }





        // The step after the current one: LARGEST gives 5, then 6, which wraps to 1 and SMALLEST
        // below.
        fontSize++;

        if (fontSize > 5)
        {
            fontSize = 1;
        }



        // Only 1 to 5 can reach here after the wrap, so the default case does nothing.
        switch (fontSize){

            case 1:
                settings.setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            case 2:
                settings.setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case 3:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 4:
                settings.setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 5:
                settings.setTextSize(WebSettings.TextSize.LARGEST);
                break;
            default:
                break;

        }

    }

    /**
     * Raises the font one step per click up to 24 and saves each step: at 23 a click gives 24, at
     * 24 nothing changes.
     */
    void change_web_font_BIG()
    {
        Log.e("llw say: change_web_font_BIG(1795) m_WebFont="+settings.getDefaultFontSize()," f_acc= "+f_acc);


        if(f_acc<24)
        {
            f_acc=f_acc+1;
            settings.setDefaultFontSize(f_acc);

            save_REF(TAG,String.valueOf(f_acc));
        }
    }

    /**
     * Lowers the font one step per click down to 9 and saves each step.
     */
    void change_web_font_SMALL()
    {

        Log.e("llw say: change_web_font_SMALL(1805) m_WebFont="+settings.getDefaultFontSize()," f_acc= "+f_acc);

        // A value below 8 restarts from myWebFont; with the default 10, one click then gives 9.
        if(f_acc<8)
        {
            f_acc=myWebFont;
        }

        // Sizes of 9 and lower are left as they are, so 9 is the smallest size reachable with this
        // button.
        if(f_acc>9)
        {
            f_acc=f_acc-1;
            settings.setDefaultFontSize(f_acc);


            save_REF(TAG,String.valueOf(f_acc));
        }


    }


    //--------------------------------------------------------------------


    @Override
    protected void onStart() {
        // Runs after onCreate and on each return to the foreground. It sends code 135, hides all
        // overlay buttons and gives the canvas key focus.
        super.onStart();
        Log.d("llw say:onStart(1383) "," f_acc= "+f_acc);
        web.loadUrl("javascript:fun1(135)");
        hide_all_BTN();
        canvasView.setFocusable(true);


    }



    @Override
    public void onPause()
    {
        Log.d("llw say:onPause(1404) "," f_acc= "+f_acc);



        // Removing the pending restart means that a restart scheduled by tv1Dialog less than a
        // second before the pause does not run.
        try
        {
            handler.removeCallbacks(runnable);						//關閉非同步執行緒的執行
            restartHandler.removeCallbacks(restartRunnable);
            // Calls the page's sto() each time the activity leaves the foreground; exceptions are
            // printed and the pause still goes on.
            web.loadUrl("javascript:sto();");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Repeats the onPause cleanup, since onStop can follow without further pages or callbacks.
        try
        {
            handler.removeCallbacks(runnable);						//關閉非同步執行緒的執行
            restartHandler.removeCallbacks(restartRunnable);
            web.loadUrl("javascript:sto();");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        Log.d("llw say:onStop(1427) "," f_acc= "+f_acc);
        // Saves only once a page has finished, since f_acc stays 0 until the first onPageFinished.
        if(f_acc!=0)
            save_REF(TAG,String.valueOf(f_acc));


        super.onStop();
    }



    @Override
    protected void onDestroy() {
        // Killing its own process ends the app right away, so static fields such as
        // clientSocketPort and m_context start fresh at the next launch.
        int pid = android.os.Process.myPid();
        Log.d("llw say: (1443)  android.os.Process.killProcess   pid="+pid,"pid="+pid);
        android.os.Process.killProcess(pid);

        super.onDestroy();

    }
    /**
     * Deletes every entry in the app's data directory except "lib", then finishes the activity.
     * Saved preferences go with it, so the font size returns to the default.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        // The cache directory's parent is the app's own data directory.
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                    Log.i(TAG, "File /data/data/APP_PACKAGE/" + s + " DELETED");
                }
            }
        }
        finish();
    }

    /**
     * Removes dir and all its contents depth first, and stops with false at the first entry that
     * cannot be deleted. A plain file is not a directory and is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        return dir.delete();
    }


    //-----------------
    //座標


    /*::::::::::::::::::::L:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The activity receives only touches that no view consumed. The positions at down and up
        // are stored and their difference logged, and then the event is passed on to the WebView.
        int action = event.getAction();
        mCurDown = (action == MotionEvent.ACTION_DOWN ||action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP);
        mCurX = (int) event.getX();
        mCurY = (int) event.getY();
        mCurPressure = event.getPressure();
        mCurSize = event.getSize();


        Log.e("llw say: onTouchEvent(1423)  ACTION_DOWN    mCurDown="+mCurDown, " mCurX="+ mCurX +" mCurY="+ mCurY);

        if (action == MotionEvent.ACTION_DOWN)
        {


            Log.e("llw say: onTouchEvent(722)  ================    mCurDown="+mCurDown, " m_screen_wd="+screenWidth+" m_screen_hi="+screenHeight);
            Log.e("llw say: onTouchEvent(723)  ACTION_DOWN    mCurDown="+mCurDown, " mCurX="+ mCurX +" mCurY="+ mCurY);
            dn_X=mCurX;
            dn_Y=mCurY;

        }

        if (action == MotionEvent.ACTION_UP)
        {
            Log.e("llw say: onTouchEvent(733)  ACTION_UP    mCurPressure="+mCurPressure, " mCurX="+ mCurX +" mCurY="+ mCurY);
            up_X=mCurX;
            up_Y=mCurY;

            // Move distance in pixels from down to up; a down at (100,400) and an up at (100,250)
            // give moveX 0 and moveY -150.
            int moveY=up_Y-dn_Y;
            int moveX=up_X-dn_X;

            Log.e("llw say: onTouchEvent(735)  ### check    moveY="+moveY, " moveX="+moveX);
        }

        // Reports the event as handled if either the WebView or the default activity handling used
        // it.
        return (web.onTouchEvent(event)||super.onTouchEvent(event));

    }

    /*::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/

    //--------------------------------
    //GET Mac -------------------------------------
    public String getMacAndroid () {
        return "aa:aa:aa:aa:aa:aa";
    }

    //------------------------

    private void sendScript(int keyCode){

        // The first call sends the key and sets count to 1; a second call within 50 ms sends
        // nothing and sets count back to 0, so the next call sends again.
        if (count == 0){
            web.loadUrl("javascript:fun1(" + keyCode + ")");

            count++;
        }
        else count = 0;


        // After 50 ms count returns to 0, so a key that comes later than that is always sent.
        Timer t = new Timer();
        t.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                count = 0;
            }
        }, 50);

    }

    // MAC address of the named interface, or of the first interface when no name is given
    public static String getMACAddress(String interfaceName) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // A null name matches the first interface returned; otherwise interfaces are
                // skipped until the name matches, ignoring case.
                if (interfaceName != null && !intf.getName().equalsIgnoreCase(interfaceName)) {
                    continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // Returns "" as soon as the chosen interface has no hardware address, without
                // trying any other interface.
                if (mac == null) {
                    return "";
                }
                StringBuilder buf = new StringBuilder();
                for (int idx = 0; idx < mac.length; idx++) {
                    // %02X formats a negative byte as its unsigned value, so 0xFF becomes "FF";
                    // the bytes 0A and 1B give "0A:1B" after the trailing colon is removed.
                    buf.append(String.format("%02X:", mac[idx]));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Exception ex) {
        }
        return "";
    }

    // JavaScript interface
    public class JSInterface {

        @JavascriptInterface
        public String getAppVersion() {
            String versionName = "";
            try {
                versionName = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return versionName;
        }

        @JavascriptInterface
        public String getMAC() {
            return getMacAndroid();
        }


        /**
         * Returns the static port, 0 until setSocketClientPort is called.
         */
        @JavascriptInterface
        public int getSocketClientPort() {
            return clientSocketPort;
        }

        /**
         * Hands the page's string to sendSocketData on the calling WebView thread.
         */
        @JavascriptInterface
        public void sendSocketDataFromWeb(String data) {
            sendSocketData(data);
        }

        @JavascriptInterface
        public boolean getCheckNetworkSpeedFlag() {
            return checkNetworkSpeedFlag;
        }

        /**
         * The page sets the flag here and reads it back with getCheckNetworkSpeedFlag.
         */
        @JavascriptInterface
        public void setCheckNetworkSpeedFlag(boolean flag) {
            checkNetworkSpeedFlag = flag;
        }

        /**
         * Lets the page finish the activity.
         */
        @JavascriptInterface
        public void closeApp(){
            finish();
        }


        @JavascriptInterface
        public void FUNCTIONNAME(final String value) {
            runOnUiThread(new Runnable() {
                @SuppressWarnings("null")
                @Override
                public void run()
                {
                    value.indexOf("67");
                    value.indexOf("132");
                    value.indexOf("133");
                    value.indexOf("134");
                    value.indexOf("135");
                    value.indexOf("136");
                    value.indexOf("19");
                    value.indexOf("20");
                    value.indexOf("92");
                    value.indexOf("93");
                    value.indexOf("139");
                    value.indexOf("140");
                    value.indexOf("131");
                    value.indexOf("21");
                    value.indexOf("22");
                    value.indexOf("82");
                    value.indexOf("9109");
                    value.indexOf("137");
                    value.indexOf("138");
                }
            });
        }



        /**
         * Milliseconds since the epoch at the time of the call.
         */
        @JavascriptInterface
        public void updateTimeStamp() {
            Date curDate = new Date();
            jsTimeStamp= curDate.getTime();
            Log.d(TAG, "js updateTimeStamp : " + jsTimeStamp);
        }

        /**
         * Lets the page wipe the app's data directory and finish the activity.
         */
        @JavascriptInterface
        public void clearAppData()
        {
            clearApplicationData();

        }


        @JavascriptInterface
        public void updateTV1( String urls){


        }

    }


    public void sendSocketData(String send_val) {

    }


    public void setTimerForCheckSocket() {

    }

    /**
     * Stores the port in the static field that getSocketClientPort returns to the page.
     */
    public void setSocketClientPort(int port) {
        clientSocketPort = port;
    }

    public void setTimerForCheckNetwork() {

    }



    /**
     * Only true calls setTimerForCheckSocket; false does nothing.
     */
    public void middleFunction(boolean val)
    {
        if(val)
        {
            setTimerForCheckSocket();
        }
    }


    /**
     * The string goes into a single-quoted JavaScript literal passed to the page's writeToScreen.
     */
    public void showMessageToWebView(String str_str) {
        web.loadUrl("javascript:writeToScreen('" + str_str + "');");
    }


    /**
     * Shows the connection error dialog with errorCode in its title. Its only button restarts the
     * app after one second, and the dialog has no cancel button.
     */
    public void tv1Dialog(String errorCode) {
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("連線錯誤 - " + errorCode)
                .setMessage("請按確定重新啟動或與廠商聯絡！電話 : 02-5550123")
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {

                        // Each click replaces restartRunnable, so onPause and onStop can only
                        // remove the most recently scheduled restart.
                        restartRunnable = new Runnable() {
                            @Override
                            public void run() {
                                Intent i = getBaseContext().getPackageManager()
                                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                                // CLEAR_TOP closes the activities above an existing instance in
                                // the task, so the relaunch returns to a single copy of the start
                                // activity.
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        };

                        // The relaunch is posted with a one second delay on restartHandler.
                        restartHandler.postDelayed(restartRunnable, 1000);//重新啟動
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Opens the preferences file named tag and reads the key that has the same name, returning ""
     * when nothing is stored.
     */
    public static String load_REF(String tag) {

        SharedPreferences setting = m_context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        return setting.getString(tag, "")
                ;
    }


    void save_REF(String tag ,String m_str  )
    {
        // Writes to the same file and key that load_REF reads.
        SharedPreferences setting = this.getSharedPreferences(tag, Context.MODE_PRIVATE);
        // commit writes to disk synchronously before returning, so the value is saved even if the
        // process is killed soon after, as onDestroy does.
        setting.edit().putString(tag, m_str
        ).commit();
    }



    //***************************************************************************

    public boolean isOnline() {
        return true;
    }


}
