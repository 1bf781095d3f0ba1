/*
 * Declares the typed view handles of the product detail screen: four buttons, six recycler views,
 * image, linear, relative and plain views, a text view set, a web view, a view pager with a worm
 * dots indicator, and four bindings of included layouts. A subclass passes every view to the
 * protected constructor, which stores them in public final fields and then registers each included
 * binding as contained by this one. The product shown is held in the protected item field and
 * reaches the binding through the abstract setItem, which the concrete subclass implements. The
 * three common arguments go to PlainBinding unchanged.
 */
package com.velvania.shopper.binding;

import android.view.View;


public abstract class ProductItemDetailBinding extends PlainBinding {

    /**
     * Buttons of the layout; being final, each field names the same view for the binding's whole
     * lifetime, and this class attaches no listener to any of them.
     */
    public final android.widget.Button button;
    public final android.widget.Button button2;
    public final android.widget.Button button3;
    public final android.widget.Button button4;
    /**
     * Six recycler views; this class gives them no adapter or layout manager, so the code using
     * the binding has to set both before any rows appear.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    public final androidx.recyclerview.widget.RecyclerView recyclerView3;
    public final androidx.recyclerview.widget.RecyclerView recyclerView4;
    public final androidx.recyclerview.widget.RecyclerView recyclerView5;
    public final androidx.recyclerview.widget.RecyclerView recyclerView6;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView imageView5;
    public final android.widget.ImageView imageView6;
    public final android.widget.ImageView imageView7;
    /**
     * Linear layouts declared in name order, which is not the order the constructor receives them
     * in; match a field to its argument by name, not by position.
     */
    public final android.widget.LinearLayout linearLayout10;
    public final android.widget.LinearLayout linearLayout11;
    public final android.widget.LinearLayout linearLayout12;
    public final android.widget.LinearLayout linearLayout13;
    public final android.widget.LinearLayout linearLayout14;
    public final android.widget.LinearLayout linearLayout15;
    public final android.widget.LinearLayout linearLayout16;
    public final android.widget.LinearLayout linearLayout17;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.LinearLayout linearLayout4;
    public final android.widget.LinearLayout linearLayout5;
    public final android.widget.LinearLayout linearLayout6;
    public final android.widget.LinearLayout linearLayout7;
    public final android.widget.LinearLayout linearLayout8;
    public final android.widget.LinearLayout linearLayout9;
    /**
     * Scroll container of the screen; the class only stores it and sets no scroll behavior.
     */
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.RelativeLayout relativeLayout3;
    public final android.widget.RelativeLayout relativeLayout4;
    public final android.widget.RelativeLayout relativeLayout5;
    public final android.view.View view;
    public final android.view.View view2;
    public final android.view.View view3;
    public final android.view.View view4;
    /**
     * The web view is only stored; nothing in this class loads content into it or changes its
     * settings.
     */
    public final android.webkit.WebView webView;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView11;
    public final android.widget.TextView textView12;
    public final android.widget.TextView textView13;
    public final android.widget.TextView textView14;
    public final android.widget.TextView textView15;
    public final android.widget.TextView textView16;
    public final android.widget.TextView textView17;
    public final android.widget.TextView textView18;
    public final android.widget.TextView textView19;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView20;
    public final android.widget.TextView textView21;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    /**
     * Page indicator for the screen; this class does not connect it to viewPager, so the code
     * using the binding links the two if the dots are to follow the pages.
     */
    public final com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator wormDotsIndicator;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final com.google.android.material.button.MaterialButton materialButton;
    public final com.google.android.material.textview.MaterialTextView materialTextView;
    /**
     * These four fields hold bindings of included layouts rather than views; each one is
     * registered in the constructor as contained by this binding, so its views are reached through
     * the child binding's own fields.
     */
    public final com.velvania.shopper.binding.ProductReviewsBinding productReviews;
    public final com.velvania.shopper.binding.ProductPriceInfoBinding productPriceInfo;
    public final com.velvania.shopper.binding.ProductSpecBinding productSpec;
    public final com.velvania.shopper.binding.RelatedProductsBinding relatedProducts;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * The product for this screen; null until a subclass stores one, and protected so subclasses
     * can read and write it while callers go through setItem.
     */
    protected com.velvania.shopper.model.ProductItem item;

    /**
     * Takes the binding component, root view and local field count, then every view in a fixed
     * sequence that differs from the field order above. Many neighbouring parameters share a type,
     * such as runs of TextView and LinearLayout, so swapping two of them in a subclass call still
     * compiles but wires the wrong view to a field; check names whenever this list or the caller
     * is edited.
     */
    protected ProductItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView nestedScrollView, android.widget.ImageView imageView
        , android.widget.Button button, android.widget.Button button2, android.widget.TextView textView
        , android.widget.Button button3, com.velvania.shopper.binding.ProductReviewsBinding productReviews
        , android.widget.LinearLayout linearLayout2, android.widget.TextView textView2
        , com.google.android.material.textview.MaterialTextView materialTextView
        , android.widget.RelativeLayout relativeLayout, android.widget.LinearLayout linearLayout3
        , android.webkit.WebView webView, android.widget.ImageView imageView2
        , android.widget.RelativeLayout relativeLayout2, android.view.View view
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textView3
        , android.widget.RelativeLayout relativeLayout3, android.view.View view2
        , androidx.recyclerview.widget.RecyclerView recyclerView2, android.widget.TextView textView4
        , android.widget.LinearLayout linearLayout4, android.widget.TextView textView5
        , android.widget.LinearLayout linearLayout5, android.widget.TextView textView6
        , android.widget.Button button4, android.widget.TextView textView7
        , android.widget.LinearLayout linearLayout6, android.widget.TextView textView8
        , android.widget.TextView textView9, android.widget.LinearLayout linearLayout7
        , android.widget.LinearLayout linearLayout8, android.widget.TextView textView10
        , com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator wormDotsIndicator
        , android.widget.LinearLayout linearLayout9
        , androidx.recyclerview.widget.RecyclerView recyclerView3
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , com.velvania.shopper.binding.ProductPriceInfoBinding productPriceInfo
        , android.widget.LinearLayout linearLayout10, android.view.View view3
        , com.velvania.shopper.binding.ProductSpecBinding productSpec
        , android.widget.RelativeLayout relativeLayout6, android.widget.ImageView imageView3
        , android.widget.TextView textView11, android.widget.TextView textView12
        , android.widget.LinearLayout linearLayout11, android.widget.TextView textView13
        , android.widget.LinearLayout linearLayout12, android.view.View view5
        , androidx.recyclerview.widget.RecyclerView recyclerView4
        , com.velvania.shopper.binding.RelatedProductsBinding relatedProducts, android.widget.LinearLayout linearLayout13
        , android.widget.TextView textView14, android.widget.TextView textView15, android.widget.ImageView imageView4
        , android.widget.TextView textView16, android.widget.RelativeLayout relativeLayout4
        , android.widget.LinearLayout linearLayout14, android.widget.TextView textView17
        , android.widget.TextView textView18, android.widget.ImageView imageView5
        , android.widget.ImageView imageView6, android.widget.LinearLayout linearLayout15
        , android.widget.LinearLayout linearLayout16, android.widget.ImageView imageView7
        , androidx.recyclerview.widget.RecyclerView recyclerView5, android.view.View view4
        , android.widget.LinearLayout linearLayout17, android.widget.TextView textView19
        , androidx.recyclerview.widget.RecyclerView recyclerView6, android.widget.TextView textView20
        , android.widget.TextView textView21, android.widget.RelativeLayout relativeLayout5
        , android.widget.LinearLayout linearLayout18
        , com.google.android.material.button.MaterialButton materialButton
        , androidx.viewpager2.widget.ViewPager2 viewPager) {
        // The superclass call comes first, as Java requires, so PlainBinding is set up before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned exactly once here; the fields are final, so a view replaced in the
        // hierarchy later needs a new binding instead of a reassignment.
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        this.recyclerView6 = recyclerView6;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.linearLayout14 = linearLayout14;
        this.linearLayout15 = linearLayout15;
        this.linearLayout16 = linearLayout16;
        this.linearLayout17 = linearLayout17;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.nestedScrollView = nestedScrollView;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.webView = webView;
        this.textView = textView;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView2 = textView2;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.wormDotsIndicator = wormDotsIndicator;
        this.constraintLayout = constraintLayout;
        this.materialButton = materialButton;
        this.materialTextView = materialTextView;
        this.productReviews = productReviews;
        // Each included binding is assigned to its field before setContainedBinding is called on
        // it, so the call receives the child binding itself; the library then records this binding
        // as the child's container and routes the child's rebind requests to it.
        setContainedBinding(this.productReviews);
        this.productPriceInfo = productPriceInfo;
        setContainedBinding(this.productPriceInfo);
        this.productSpec = productSpec;
        setContainedBinding(this.productSpec);
        this.relatedProducts = relatedProducts;
        setContainedBinding(this.relatedProducts);
        // The pager gets no adapter here; its pages, and the indicator's link to it, are supplied
        // by the code using this binding.
        this.viewPager = viewPager;
    }

    /**
     * Abstract so the concrete binding decides how a new product reaches the views; callers hand
     * the product here instead of writing the item field.
     */
    public abstract void setItem(com.velvania.shopper.model.ProductItem item);

}
