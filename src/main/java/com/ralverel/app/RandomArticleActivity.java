/*
 * Shows one article fetched from a remote endpoint as a title, a subtitle and an HTML body.
 * onCreate binds the views and styles the system bars and toolbar. Unless a VPN is connected, it
 * then shows the shared loading dialog and posts a request whose callback cuts the three parts out
 * of the raw response text. Choosing the menu item whose title matches a string resource sends the
 * same request again.
 */
package com.ralverel.app;

import app.url.Util;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.listeners.MenuClickListener2;

import app.color2.DialogUtils;

import strings.StringDecoder;

import app.net.request.HttpRequest;

/***********************************************
 * 随机文章
 **********************************************/

public class RandomArticleActivity extends AppCompatActivity {

  @BindView(R.id.root)
  public ViewGroup root;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.title)
  public TextView title;

  @BindView(R.id.subtitle)
  public TextView subtitle;

  @BindView(R.id.content)
  public TextView content;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_random_article);
    // Binding must follow setContentView, since the lookups search the layout just inflated.
    ButterKnife.bind(this);
    
    final ImmersionBar mImmersionBar = ImmersionBar.with(this);

    mImmersionBar.fitsSystemWindows(true);
    mImmersionBar.statusBarColor(R.color.appbarColor);
    mImmersionBar.navigationBarColor(R.color.backgroundColor);
    mImmersionBar.autoDarkModeEnable(true);
    mImmersionBar.init();

    
    toolbar.setTitle(getString(R.string.str025b));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    
    // Navigation clicks go to MenuClickListener2 with this activity and the code 25; how that code
    // is used is decided by the listener.
    toolbar.setNavigationOnClickListener(
        new MenuClickListener2(RandomArticleActivity.this, 25));
    
    
    // With a VPN connected there is no request, dialog or text update, so the views keep whatever
    // state the layout gives them.
    if (!DialogUtils.isVpnConnected()){
      DialogUtils.showLoadingDialog(RandomArticleActivity.this);
      HttpRequest _hr = HttpRequest.create(RandomArticleActivity.this, 
           StringDecoder.decode(""));
      // The single query parameter carries the device's default WebView user-agent string. Its
      // name comes from Util.putAndGetProperty, which is also handed the request.
      _hr.addQueryParam(Util.putAndGetProperty("", _hr, StringDecoder.decode(""), ""), WebSettings.getDefaultUserAgent(RandomArticleActivity.this));
      _hr.callback = new ApiHelper(){
        @Override
        public void onResponse(String _response, Exception _error) {
          // The static loading dialog is dismissed before any parsing, so a failure below still
          // closes it.
          DialogUtils.loadingDialog.dismiss();
          try{
            androidx.transition.TransitionManager.beginDelayedTransition(root, new AutoTransition());
            title.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
            // Each field is the text between two marker strings in the raw response. If extraction
            // throws, the catch ends the callback, and views already made visible stay visible
            // with their earlier text.
            title.setText(DialogUtils.substringBetween(_response, 
            		StringDecoder.decode(""),  
            		StringDecoder.decode("")).trim());
            subtitle.setText(DialogUtils.substringBetween(_response, 
            		StringDecoder.decode(""), 
            		StringDecoder.decode("")).trim());
            // The body is parsed as HTML, so its markup is rendered as styled text rather than
            // shown literally; unlike title and subtitle, it is not trimmed.
            content.setText(Html.fromHtml( DialogUtils.substringBetween(_response, 
            		StringDecoder.decode(""),
            		StringDecoder.decode(""))));
          }catch(Exception e){
              
          }
        }
      };
      _hr.post();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_random_article, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Items are matched by their displayed title, not by id, so this depends on the menu resource
    // using the same string.
    if (item.getTitle().equals(getString(R.string.str0113))) {
      
      if (!DialogUtils.isVpnConnected()){
        DialogUtils.showLoadingDialog(RandomArticleActivity.this);
        HttpRequest _hr = HttpRequest.create(RandomArticleActivity.this, 
             StringDecoder.decode(""));
        _hr.addQueryParam(Util.putAndGetProperty("", _hr, StringDecoder.decode(""), ""), WebSettings.getDefaultUserAgent(RandomArticleActivity.this));
        _hr.callback = new ApiHelper(){
          @Override
          public void onResponse(String _response, Exception _error) {
            DialogUtils.loadingDialog.dismiss();
            try{
              androidx.transition.TransitionManager.beginDelayedTransition(root, new AutoTransition());
              title.setVisibility(View.VISIBLE);
              subtitle.setVisibility(View.VISIBLE);
              content.setVisibility(View.VISIBLE);
              title.setText(DialogUtils.substringBetween(_response, 
              StringDecoder.decode(""),
              StringDecoder.decode("")).trim());
              subtitle.setText(DialogUtils.substringBetween(_response, 
              StringDecoder.decode(""), 
              StringDecoder.decode("")).trim());
              content.setText(Html.fromHtml( DialogUtils.substringBetween(_response, 
              StringDecoder.decode(""),
              StringDecoder.decode(""))));
            }catch(Exception e){

            }
          }
        };
        _hr.post();
      } 
    }
    // Every item, the matched one included, is passed on to the superclass and its result
    // returned.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Static entry point that asks the given activity to go back, passing the clicked view through.
   */
  public static void onBackClick(RandomArticleActivity activity, View v) {
    activity.navigateBack(v);
  }

  private void navigateBack(View v) {
    onBackPressed();
  }
}
