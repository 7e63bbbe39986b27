/*
 * Shows a full-screen ruler: after binding the view, it hides the system bars and sets the ruler's
 * unit type to 1, whose meaning is decided by RulerView.
 */
package com.ralverel.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.ralverel.app.widget.RulerView;

import immersionbar.ImmersionBar;
import immersionbar.BarStyle;

public class RulerActivity extends AppCompatActivity {

  @BindView(R.id.rulerView)
  public RulerView rulerView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ruler);
    ButterKnife.bind(this);
    final ImmersionBar mImmersionBar = ImmersionBar.with(this);
    // The bars are hidden before init, which applies the settings.
    mImmersionBar.hideBar(BarStyle.HIDE_BAR);
    mImmersionBar.init();
    rulerView.setUnitType(1);
  }
}
