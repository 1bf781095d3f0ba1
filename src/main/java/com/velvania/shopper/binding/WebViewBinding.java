/*
 * Holds an image view and a web view for its layout as public final fields, set once by the
 * protected constructor after PlainBinding is initialized.
 */
package com.velvania.shopper.binding;

import android.view.View;


public abstract class WebViewBinding extends PlainBinding {

  public final android.widget.ImageView imageView;
  public final android.webkit.WebView webView;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView imageView, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.webView = webView;
  }

}
