package com.velvania.shopper.binding;

import android.view.View;

/**
 * Binding for the empty_favorite_list layout, shown when there are no favourites.
 */
public abstract class EmptyFavoriteListBinding extends PlainBinding {

    /**
     * The binding holds no view fields. Subclasses supply the component, the root and the local
     * field count.
     */
    protected EmptyFavoriteListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
