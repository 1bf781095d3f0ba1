/*
 * Keeps one AppCompatTextView found by a subclass and refuses every variable; the subclass
 * supplies ViewDataBinding's abstract binding methods.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the tab_text_view_layout layout: one text view, and no variables.
 */
public abstract class SingleTextBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView textView;

    protected SingleTextBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Every id returns false, so text is set on textView directly.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
