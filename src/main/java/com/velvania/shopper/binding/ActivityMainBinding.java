/*
 * Finds the frame that hosts the tab screens and the bottom navigation bar by id on the inflated
 * root, once, in the constructor. If the layout lacks either id, that field stays null.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the activity_main layout: the tab screens' container and the bottom navigation.
 */
public class ActivityMainBinding extends PlainBinding {

    public final android.widget.FrameLayout container;
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }
}
