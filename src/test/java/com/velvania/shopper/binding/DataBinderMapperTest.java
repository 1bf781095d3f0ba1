/*
 * Checks the generated data binding mapper against the R.layout ids. Every layout the mapper maps
 * by its tag key must inflate to the expected binding class with all public View fields filled,
 * and exactly 100 layouts must be mapped. A second test checks that three Impl bindings apply
 * their typefaces once their bindings run. A third checks that getDataBinder rejects a root view
 * whose tag names another layout or that has no tag. Inflation uses a ContextThemeWrapper with
 * AppTheme, so themed attributes in the layouts resolve.
 */
package com.velvania.shopper.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.DataBinderMapperImpl;
import com.velvania.shopper.custom_views.AppTypefaces;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /**
     * Wraps the application in AppTheme; without the theme, layouts that use theme attributes
     * could fail to inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    /**
     * Holds layout names whose binding classes do not follow the plain naming. Most get the
     * camel-case name plus "BindingImpl"; three map to shared binding class names.
     */
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /** Layouts whose binding class is not <CamelCaseName>Binding. */
    private static final Map<String, String> NAMED = new HashMap<>();
    static {
        for (String name : new String[] {"empty_favorite_list", "fragment_delete_basket_item_suggestion",
                "fragment_favorites", "fragment_order_detail", "fragment_profile", "fragment_select_first_variant",
                "fragment_select_second_variant", "item_country_region", "item_filter_detail",
                "item_related_products_banner"}) {
            NAMED.put(name, camel(name) + "BindingImpl");
        }
        NAMED.put("item_favorite", "ProductItemBindingImpl");
        NAMED.put("item_simple_product_list", "ProductPriceBindingImpl");
        NAMED.put("tab_text_view_layout", "SingleTextBindingImpl");
    }

    /**
     * Turns snake case into camel case; for example, "fragment_profile" becomes "FragmentProfile".
     * A leading or doubled underscore produces an empty part, and charAt(0) then throws.
     */
    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    @Test
    public void everyMapperLayoutInflatesToItsBindingWithAllViews() throws Exception {
        int count = 0;
        for (Field f : R.layout.class.getFields()) {
            int layoutId = f.getInt(null);
            // A layout counts as mapped only when the mapper returns its own id for the key
            // "layout/<name>_0"; all other R.layout fields are skipped.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") != layoutId) {
                continue;
            }
            count++;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            // NAMED wins over the default; for example, "item_favorite" expects
            // ProductItemBindingImpl, not ItemFavoriteBinding.
            String expected = NAMED.containsKey(f.getName()) ? NAMED.get(f.getName()) : camel(f.getName()) + "Binding";
            assertEquals(f.getName(), expected, binding.getClass().getSimpleName());
            // Only public fields of View type are checked, and each must have been bound to a view
            // during inflation.
            for (Field view : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(view.getType())) {
                    assertNotNull(f.getName() + "." + view.getName(), view.get(binding));
                }
            }
        }
        // The exact count fails both when a mapped layout is added and when one is dropped.
        assertEquals(100, count);
    }

    @Test
    public void implBindingsSetTheirTypefaces() {
        SingleTextBindingImpl tab = DataBindingUtil.inflate(inflater, R.layout.tab_text_view_layout, null, false);
        ProductPriceBindingImpl price = DataBindingUtil.inflate(inflater, R.layout.item_simple_product_list, null, false);
        ProductItemBindingImpl item = DataBindingUtil.inflate(inflater, R.layout.item_favorite, null, false);
        // Pending bindings run only here, and that is when the typefaces are applied; before this
        // the views may still have the default typeface.
        tab.executePendingBindings();
        price.executePendingBindings();
        item.executePendingBindings();

        // assertSame requires the very Typeface instance AppTypefaces returns, not merely an equal
        // one.
        assertSame(AppTypefaces.getMedium(), tab.textView.getTypeface());
        assertSame(AppTypefaces.getBoldTypeface(), price.textView.getTypeface());
        assertSame(AppTypefaces.getMedium(), price.textView2.getTypeface());
        assertSame(AppTypefaces.getBoldTypeface(), item.button.getTypeface());
        assertSame(AppTypefaces.getMedium(), item.textView.getTypeface());
        assertSame(AppTypefaces.getBoldTypeface(), item.materialTextView.getTypeface());
    }

    @Test
    public void rootTagMustNameTheLayout() {
        View view = inflater.inflate(R.layout.fragment_favorites, null, false);
        // The tag names a different layout than the id passed below, so the mapper rejects it and
        // names both in the message.
        view.setTag("layout/fragment_profile_0");
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_favorites);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for fragment_favorites is invalid. Received: layout/fragment_profile_0", e.getMessage());
        }
        // With no tag at all, the call fails with a separate message.
        view.setTag(null);
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_favorites);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
