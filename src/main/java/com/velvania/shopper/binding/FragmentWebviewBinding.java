/*
 * Finds two views under root and passes them to WebViewBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_webview layout to WebViewBinding.
 */
public class FragmentWebviewBinding extends WebViewBinding {

    public FragmentWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // The image comes first and the web view second, matching WebViewBinding's parameter
        // order.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.image_view)
            , root.findViewById(R.id.web_view));
    }
}
