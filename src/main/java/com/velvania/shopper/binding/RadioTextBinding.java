/*
 * Abstract binding for a layout with a radio button and a text view; its constructor forwards the
 * component, root and local field count to PlainBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;


public abstract class RadioTextBinding extends PlainBinding {

    protected RadioTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton radioButton, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
