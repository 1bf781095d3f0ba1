/*
 * Looks up the about screen's app-name and version text views by id on the inflated root, once, in
 * the constructor; PlainBinding gets a local field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the activity_about_the_app layout: the app's name and version.
 */
public class ActivityAboutTheAppBinding extends PlainBinding {
    public final TextView appName;
    public final TextView version;

    public ActivityAboutTheAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.appName = root.findViewById(R.id.app_name);
        this.version = root.findViewById(R.id.version);
    }
}
