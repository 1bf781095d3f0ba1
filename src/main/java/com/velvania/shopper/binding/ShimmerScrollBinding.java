/*
 * Holds typed handles to a scrolling layout with a shimmer frame, two buttons, a text view and
 * several containers, as public final fields set once by the protected constructor. It adds no
 * binding logic; any state lives in the code that uses these fields.
 */
package com.velvania.shopper.binding;

import android.view.View;


public abstract class ShimmerScrollBinding extends PlainBinding {

    public final android.widget.Button button;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView textView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout;
    public final com.google.android.material.button.MaterialButton materialButton;
    public final android.widget.FrameLayout frameLayout;

    /**
     * Arguments are matched by position in this list, which differs from the field order above, so
     * a subclass must follow this sequence.
     */
    protected ShimmerScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearLayout, android.widget.FrameLayout frameLayout
        , android.widget.Button button, android.widget.TextView textView
        , android.widget.RelativeLayout relativeLayout
        , com.google.android.material.button.MaterialButton materialButton
        , android.widget.ScrollView scrollView
        , com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.scrollView = scrollView;
        this.textView = textView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.materialButton = materialButton;
        this.frameLayout = frameLayout;
    }

}
