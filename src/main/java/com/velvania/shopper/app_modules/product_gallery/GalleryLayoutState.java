/*
 * Observable holder for a gallery view's transform (rotation, translation, pivot and scale) plus a
 * grid span count. Span count starts at 2 and scale at 1; the other values start at 0. Each setter
 * stores its value and then calls notifyPropertyChanged with that property's data binding id, so
 * bound views re-read the matching getter. It notifies even when the new value equals the old one.
 */
package com.velvania.shopper.app_modules.product_gallery;

public final class GalleryLayoutState extends androidx.databinding.BaseObservable {
    private float rotation;
    private int spanCount = 2;
    private float translationX;
    private float translationY;
    private float pivotX;
    private float pivotY;
    private float scale = 1.0f;

    public final float getTranslationY() {
        return this.translationY;
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final float getPivotY() {
        return this.pivotY;
    }

    public final float getPivotX() {
        return this.pivotX;
    }

    public final float getScale() {
        return this.scale;
    }

    public final float getTranslationX() {
        return this.translationX;
    }

    public final float getRotation() {
        return this.rotation;
    }

    /**
     * The id passed must stay the one data binding assigned to this property. A wrong id refreshes
     * a different binding and leaves this one stale.
     */
    public final void setTranslationY(float f) {
        this.translationY = f;
        notifyPropertyChanged(3);
    }

    public final void setSpanCount(int i) {
        this.spanCount = i;
        notifyPropertyChanged(4);
    }

    public final void setPivotY(float f) {
        this.pivotY = f;
        notifyPropertyChanged(24);
    }

    public final void setPivotX(float f) {
        this.pivotX = f;
        notifyPropertyChanged(25);
    }

    public final void setScale(float f) {
        this.scale = f;
        notifyPropertyChanged(26);
    }

    public final void setTranslationX(float f) {
        this.translationX = f;
        notifyPropertyChanged(28);
    }

    public final void setRotation(float f) {
        this.rotation = f;
        notifyPropertyChanged(30);
    }
}
