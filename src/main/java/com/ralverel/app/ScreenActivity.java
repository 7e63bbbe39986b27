/*
 * Shows a full-screen panel with the system bars hidden that changes its background colour on each
 * tap and then closes. A tap reaches handleClick through forwardClick, and the position field
 * records how far the series has gone, from 0 up to 3.
 */
package com.ralverel.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.edou.toolschenzhi.R;

import app.listeners.ToolClickListener2;
import immersionbar.ImmersionBar;
import immersionbar.BarStyle;

public class ScreenActivity extends AppCompatActivity {
	
	private int position = 0;
	
	private LinearLayout linear1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen);
		ImmersionBar mImmersionBar = ImmersionBar.with(this);
		
		mImmersionBar.hideBar(BarStyle.HIDE_BAR);
		mImmersionBar.barParams.fullScreen = true;
		mImmersionBar.init();
		
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		
		linear1.setOnClickListener(new ToolClickListener2(this, 28));
	}
	
	public static void forwardClick(final ScreenActivity activity, final View view) {
        activity.handleClick(view);
    }
	
	// Each tap shows the next test colour; the tap after the last one closes the screen
	private void handleClick(final View _view) {
		// The checks run from 3 down to 0 so that a value raised by one branch is not caught by a
		// later branch in the same tap: at 0 only the last branch runs, leaving 1.
		if (position == 3) {
			finish();
		}
		if (position == 2) {
			linear1.setBackgroundColor(Color.WHITE);
			position++;
		}
		if (position == 1) {
			linear1.setBackgroundColor(0xFF0000FE);
			position++;
		}
		if (position == 0) {
			linear1.setBackgroundColor(0xFF00FF01);
			position++;
		}
	}
	
}
