/*
 * Turns touches on a full-screen view into calls on a MainActivity given through setMain. A
 * touch-down asks the activity to show its URL, and a swipe longer than one fortieth of the view
 * height asks it to show all buttons. The down position is kept in fields until the matching up
 * event arrives. Back calls the activity's onDestroy. setMain must run before the first touch or
 * key, because app is dereferenced directly.
 */
package com.zendavel.tv4;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class patternView extends View {

	public int m_screenwidth;
	public static int m_screenheight;

	private long m_frameDelay = 133L;
	/**
	 * The down point is saved at ACTION_DOWN and read again at ACTION_UP to get the swipe
	 * distance.
	 */
	private int dn_X , dn_Y ,up_X  ,up_Y ;

	private boolean mCurDown;
	private int mCurX;
	private int mCurY;
	private float mCurPressure;
	private float mCurSize;
	private int mCurWidth;
	public MainActivity app;

	public void setMain(MainActivity a){
		app=a ;
	}

	public patternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Calling invalidate from onDraw queues another draw, so the view redraws on every frame.
		invalidate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(  keyCode==KeyEvent.KEYCODE_BACK  ){
				app.onDestroy() ;
		}
		// Only Back is handled here; other keys go on to the activity and the system.
		return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}


	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
		// This is true for down, move and up, and false for cancel or any other action value.
		mCurDown = (action == MotionEvent.ACTION_DOWN)
                || (action == MotionEvent.ACTION_MOVE)
                || (action == MotionEvent.ACTION_UP);
        mCurX = (int) event.getX();
        mCurY = (int) event.getY();
        mCurPressure = event.getPressure();
        mCurSize = event.getSize();

		int width=this.getWidth();
		int height=this.getHeight();

        if( action== MotionEvent.ACTION_DOWN  ) {
			Log.e("dev say: onTouchEvent(166)  ================    mCurDown=" + mCurDown, " m_screen_wd="+width+" m_screen_hi="+height);
			Log.e("dev say: onTouchEvent(167)  ACTION_DOWN    mCurDown=" + mCurDown, " mCurX=" + mCurX + " mCurY=" + mCurY);
			dn_X=mCurX ;dn_Y=mCurY;
			app.show_url();
		}

        if( action== MotionEvent.ACTION_UP  ) {
			Log.e("dev say: onTouchEvent(176)  ACTION_UP    mCurPressure=" + mCurPressure, " mCurX=" + mCurX + " mCurY=" + mCurY);
			up_X=mCurX ;up_Y=mCurY ;
			int moveY= up_Y - dn_Y;
			int moveX= up_X - dn_X;
			Log.e("dev say: onTouchEvent(184)  ### check    moveY=" + moveY, " moveX="+moveX);
			// The longer axis decides the swipe. With height 1600 the threshold is 1600/40 = 40
			// px, so going from (100,500) to (130,560) gives moveY 60 > 40 and shows the buttons.
			if( Math.abs(moveY)>= Math.abs(moveX)){
				if( Math.abs(moveY)  >height/40 ){
					app.show_all_BTN();
				}
			}
			else{
				// Horizontal swipes are also measured against the height, not the width.
				if( Math.abs(moveX)  >height/40 ){
					app.show_all_BTN();
				}
			}
        }

        if( action== MotionEvent.ACTION_MOVE  ) {
			Log.e("dev say: onTouchEvent(236)  ACTION_MOVE    mCurPressure=" + mCurPressure, " mCurX=" + mCurX + " mCurY=" + mCurY);
        }

		//多指觸控溝通
		int pCount = event.getPointerCount();
		for (int i = 0; i < pCount ; i++) {
			float mt_x = event.getX(i);
			float mt_y = event.getY(i);
			Log.e( i+" dev say: onTouchEvent(258) pointerCount="+ pCount, " mt_x="+mt_x+" mt_y="+mt_y );
		}

		// Cancel returns false. Every other action returns true, including down, so the view keeps
		// getting the move and up events of the same gesture.
		if(event.getAction()==MotionEvent.ACTION_CANCEL   ) {
			Log.d("dev say: (268) ", " ACTION_CANCEL #### " );
			return false;
		}else {
			return true;
		}
    }


	public void menuMove(int a) {

	}


}
