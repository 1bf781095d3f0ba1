package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layouts that declare no variables: nothing is observed, set or rebound, and
 * the views are handed to the subclass constructors as they are found by id.
 */
public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        // Tags the root with this binding, so DataBindingUtil can find it again from the view.
        setRootTag(_root);
    }

    /**
     * No variables exist, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so executePendingBindings has nothing to run.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

}
