/*
 * Shows one HTML page, either a site setting looked up by key or a content item looked up by id,
 * with an optional checkbox whose state can be sent back when the page is closed.
 * Companion.newInstance packs six arguments into a Bundle, and onCreateView reads them back,
 * turning missing strings into empty strings. onCreateView then inflates the binding, obtains
 * SettingViewModel, sets the title, registers LiveData observers and asks the view model for
 * either the setting or the content. The observers fill the title, body or WebView and then call
 * updateCheckBox. The close button posts a SettingReturnEvent on RxBus and triggers back
 * navigation; the binding field must be set before any helper runs.
 */
package com.velvania.shopper.setting;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.binding.FragmentSettingViewerBinding;
import com.velvania.shopper.analytics.Analytics;
import com.velvania.shopper.model.Result;
import com.velvania.shopper.model.data.SiteSettingModel;
import com.velvania.shopper.model.response.ContentHtmlResponse;
import com.velvania.shopper.model.response.GetSiteSettingByKeyResponse;
import com.velvania.shopper.data.error.ErrorEvent;
import com.velvania.shopper.ui.base.BaseFragment;
import com.velvania.shopper.ui.base.BaseViewModel;
import com.velvania.shopper.events.RxBus;
import com.velvania.shopper.event.SettingReturnEvent;
import com.velvania.shopper.util.ExtensionKt;
import com.velvania.shopper.util.Logger;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Launch arguments live in fields that start as empty strings and false, so every helper can test
 * string lengths without null checks, even when the fragment has no arguments.
 */
public final class SettingViewerFragment extends BaseFragment {

    /**
     * Single companion instance; callers create the fragment through Companion.newInstance so that
     * the arguments Bundle is always filled in.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set only in onCreateView. Every helper reads it, and most throw an uninitialized-property
     * exception while it is still null.
     */
    private FragmentSettingViewerBinding binding;
    /**
     * Only ever cleared, in _$_clearFindViewByIdCache, which tolerates a null map.
     */
    private HashMap viewCache;

    /**
     * Simple class name, used as the tag for every Logger call here.
     */
    private final String tag;

    /**
     * Obtained through ViewModelProviders.of(this), so it is scoped to this fragment rather than
     * to its activity.
     */
    private SettingViewModel viewModel;

    /**
     * A non-empty key selects the site-setting path and setupTitle's title rules; an empty key
     * selects the content path, which uses contentId.
     */
    private String settingKey;
    private String contentId;
    /**
     * Key for the SettingReturnEvent; an empty value means closing posts nothing.
     */
    private String returnKey;
    /**
     * HTML label for the checkbox; an empty value hides the checkbox.
     */
    private String checkBoxText;
    /**
     * Initial checked state, applied by updateCheckBox every time a result is rendered.
     */
    private boolean isChecked;
    /**
     * Only the content path reads this flag; site settings always render into the body TextView.
     */
    private boolean isWebView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs after super so the fragment's own teardown finishes before the view cache is
        // emptied.
        _$_clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Throws at once if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned root itself;
        // passing container still lets the root's layout params resolve.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_velvania_setting_viewer, container,
                false);

        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026          false\n        )");

        // Cast to the concrete binding type so the named views (body, title, checkBox, webView and
        // the others) can be reached directly.
        this.binding = (FragmentSettingViewerBinding) binding;

        ViewModel providedViewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(providedViewModel, "ViewModelProviders.of(th\u2026ingViewModel::class.java]");
        viewModel = (SettingViewModel) providedViewModel;

        // Logged on every view creation, whatever key or id is shown.
        Analytics.logScreen("kvkk_mesaj");

        // With no arguments the fields keep their constructor defaults ("" and false), so the
        // fragment falls through to fetchContent("").
        Bundle arguments = getArguments();
        if (arguments != null) {
            String settingKeyArg = arguments.getString("setting_key");
            settingKey = settingKeyArg == null ? "" : settingKeyArg;
            String contentIdArg = arguments.getString("content_id");
            contentId = contentIdArg == null ? "" : contentIdArg;
            String returnKeyArg = arguments.getString("return_key");
            returnKey = returnKeyArg == null ? "" : returnKeyArg;
            String checkBoxTextArg = arguments.getString("check_box_text");
            checkBoxText = checkBoxTextArg != null ? checkBoxTextArg : "";
            // Bundle.getBoolean returns false for an absent key, so omitted flags behave as false.
            isChecked = arguments.getBoolean("is_checked");
            isWebView = arguments.getBoolean("is_web_view");
        }

        Logger.INSTANCE.d(tag, "settingKey: " + settingKey + "," +
                "contentId: " + contentId + ", returnKey: " + returnKey + ", "
                + "checkBoxText: " + checkBoxText +
                ", isChecked: " + isChecked);

        // Runs before any result arrives; on the content path the content observer later
        // overwrites the title text.
        setupTitle();

        // Observers are registered before the fetch starts; LiveData would still hand a later
        // observer the latest value.
        observeViewModel();

        // Without a setting key the page is loaded as a content item by its id
        if (settingKey.length() == 0) {
            Logger.INSTANCE.d(tag, "content çekilecek, id:" + contentId);
            SettingViewModel settingViewModel = viewModel;
            if (settingViewModel == null) {
                // The null check on viewModel is repeated before each use and throws if the field
                // was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            settingViewModel.fetchContent(contentId);

        } else {
            Logger.INSTANCE.d(tag, "setting çekilecek, id:" + settingKey);
            SettingViewModel settingViewModel2 = viewModel;
            if (settingViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            settingViewModel2.fetchSiteSetting(settingKey);

        }

        // The listener reads checkbox state only when clicked, so it can be wired before any data
        // arrives.
        setupCloseButton();

        FragmentSettingViewerBinding fragmentSettingViewerBinding = this.binding;
        if (fragmentSettingViewerBinding != null) {
            // The framework adds this root to the container, since inflate was called with
            // attachToRoot false.
            return fragmentSettingViewerBinding.getRoot();
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;

    }

    /**
     * Every observer is bound to the view's lifecycle, so a recreated view has one of each, and
     * reads binding at callback time. The binding therefore has to be inflated before this is
     * called.
     */
    private final void observeViewModel() {
        SettingViewModel settingViewModel = viewModel;
        if (settingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // true hides the body and shows the progress image; false does the reverse. The WebView is
        // never touched here.
        settingViewModel.getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                Intrinsics.checkNotNullExpressionValue(loading, "loading");
                if (loading.booleanValue()) {
                    TextView textView = binding.body;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.body");
                    textView.setVisibility(View.GONE);
                    ImageView imageView = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.progressBar");
                    imageView.setVisibility(View.VISIBLE);
                    return;
                }

                TextView textView2 = binding.body;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.body");
                textView2.setVisibility(View.VISIBLE);
                ImageView imageView2 = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.progressBar");
                imageView2.setVisibility(View.GONE);
            }
        });

        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Skipped when getContext() is null, that is, when the fragment is no longer attached.
        // Hiding the checkbox here also stops the close button from posting an event.
        baseViewModel.getError().observe(getViewLifecycleOwner(), new Observer<ErrorEvent>() {
            @Override
            public final void onChanged(ErrorEvent errorEvent) {
                Context context = SettingViewerFragment.this.getContext();
                if (context != null) {
                    TextView textView = binding.title;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
                    textView.setVisibility(View.GONE);
                    TextView textView2 = binding.line;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.line");
                    textView2.setVisibility(View.GONE);
                    CheckBox checkBox = binding.checkBox;
                    Intrinsics.checkNotNullExpressionValue(checkBox, "binding.checkBox");
                    checkBox.setVisibility(View.GONE);
                    Toasty.error(context, getString(R.string.something_went_wrong_try_again)).show();
                }
            }
        });

        SettingViewModel settingViewModel2 = viewModel;
        if (settingViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Only Result.Success is handled; any other Result subtype is ignored without feedback.
        settingViewModel2.getSiteSettingResult().observe(getViewLifecycleOwner(), new Observer() {
            public final void onChanged(Result<GetSiteSettingByKeyResponse> result) {
                if (result instanceof Result.Success) {
                    Result.Success<GetSiteSettingByKeyResponse> success = (Result.Success) result;
                    GetSiteSettingByKeyResponse data = success.getData();
                    // A null payload or success == false both show the API message, passing null
                    // to getApiMessage when there is no payload.
                    if (data == null || !data.getSuccess()) {
                        Context context = SettingViewerFragment.this.getContext();
                        if (context != null) {
                            GetSiteSettingByKeyResponse data2 = success.getData();
                            Toasty.error(context, ExtensionKt.getApiMessage(data2 != null ? data2.getMessage() : null)).show();
                        }
                    } else {
                        // A missing model or value renders as an empty body; the title is left as
                        // setupTitle set it.
                        SiteSettingModel data3 = success.getData().getData();
                        String value;
                        if (data3 == null || (value = data3.getValue()) == null) {
                            value = "";
                        }
                        // Uses the same API-level split for Html.fromHtml as the content observer
                        // below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            TextView textView = binding.body;
                            Intrinsics.checkNotNullExpressionValue(textView, "binding.body");
                            textView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            TextView textView = binding.body;
                            Intrinsics.checkNotNullExpressionValue(textView, "binding.body");
                            textView.setText(Html.fromHtml(value));
                        }

                        // The checkbox is set up only after a successful render, so an error
                        // leaves it in its previous state.
                        updateCheckBox();
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                // Bridges the raw Observer callback to the typed handler above by casting the
                // value to Result.
                onChanged((Result) o);
            }
        });

        SettingViewModel settingViewModel3 = viewModel;
        if (settingViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        settingViewModel3.getContentHtml().observe(getViewLifecycleOwner(), new Observer<ContentHtmlResponse>() {
            @Override
            public final void onChanged(ContentHtmlResponse response) {
                // areEqual against true treats a null success flag as a failure.
                if (Intrinsics.areEqual(response.getSuccess(), true)) {
                    ContentHtmlResponse.DataBean data = response.getData();
                    String title;
                    if (data == null || (title = data.getTitle()) == null) {
                        title = "";
                    }
                    ContentHtmlResponse.DataBean data2 = response.getData();
                    String content;
                    if (data2 == null || (content = data2.getContent()) == null) {
                        content = "";
                    }
                    // Html.fromHtml with flags exists only from API 24. FROM_HTML_MODE_COMPACT
                    // puts fewer blank lines between blocks than the
                    // single-argument form used below API 24.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The WebView is hidden first on both API paths, so text mode is the
                        // default and isWebView only ever turns it back on.
                        WebView webView = binding.webView;
                        Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
                        webView.setVisibility(View.GONE);
                        TextView textView = binding.title;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
                        textView.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
                        TextView textView2 = binding.body;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.body");
                        textView2.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        WebView webView2 = binding.webView;
                        Intrinsics.checkNotNullExpressionValue(webView2, "binding.webView");
                        webView2.setVisibility(View.GONE);
                        TextView textView3 = binding.title;
                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.title");
                        textView3.setText(Html.fromHtml(title));
                        TextView textView4 = binding.body;
                        Intrinsics.checkNotNullExpressionValue(textView4, "binding.body");
                        textView4.setText(Html.fromHtml(content));
                    }

                    // In web-view mode the raw content HTML, not the parsed text, is loaded. The
                    // body keeps its parsed text but is hidden, and the null base URL gives
                    // relative links in the content nothing to resolve against.
                    if (isWebView) {
                        TextView textView5 = binding.body;
                        Intrinsics.checkNotNullExpressionValue(textView5, "binding.body");
                        textView5.setVisibility(View.GONE);
                        WebView webView3 = binding.webView;
                        Intrinsics.checkNotNullExpressionValue(webView3, "binding.webView");
                        webView3.setVisibility(View.VISIBLE);
                        binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                    }

                    updateCheckBox();
                } else {
                    // A failed content response shows the API message; the title and body keep
                    // whatever they held before.
                    Context context = SettingViewerFragment.this.getContext();
                    if (context != null) {
                        Toasty.error(context, ExtensionKt.getApiMessage(response.getMessage())).show();
                    }
                }
            }
        });
    }

    /**
     * Every call resets the checkbox to isChecked, so a repeat result delivery overwrites any tick
     * the user made before it.
     */
    private final void updateCheckBox() {
        // Example: checkBoxText "" hides the box; "<b>Accept</b>" shows it with a bold label and
        // its checked state set from isChecked.
        if (checkBoxText.length() == 0) {
            FragmentSettingViewerBinding fragmentSettingViewerBinding = binding;
            if (fragmentSettingViewerBinding != null) {
                CheckBox checkBox = fragmentSettingViewerBinding.checkBox;
                Intrinsics.checkNotNullExpressionValue(checkBox, "binding.checkBox");
                checkBox.setVisibility(View.GONE);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentSettingViewerBinding fragmentSettingViewerBinding2 = binding;
            if (fragmentSettingViewerBinding2 != null) {
                CheckBox checkBox2 = fragmentSettingViewerBinding2.checkBox;
                Intrinsics.checkNotNullExpressionValue(checkBox2, "binding.checkBox");
                checkBox2.setVisibility(View.VISIBLE);
                // The label is parsed as HTML, with the same API 24 split as the page text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FragmentSettingViewerBinding fragmentSettingViewerBinding4 = binding;
                    if (fragmentSettingViewerBinding4 != null) {
                        CheckBox checkBox3 = fragmentSettingViewerBinding4.checkBox;
                        Intrinsics.checkNotNullExpressionValue(checkBox3, "binding.checkBox");
                        checkBox3.setText(Html.fromHtml(checkBoxText, Html.FROM_HTML_MODE_COMPACT));

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentSettingViewerBinding fragmentSettingViewerBinding5 = binding;
                    if (fragmentSettingViewerBinding5 != null) {
                        CheckBox checkBox4 = fragmentSettingViewerBinding5.checkBox;
                        Intrinsics.checkNotNullExpressionValue(checkBox4, "binding.checkBox");
                        checkBox4.setText(Html.fromHtml(checkBoxText));

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                FragmentSettingViewerBinding fragmentSettingViewerBinding6 = binding;
                if (fragmentSettingViewerBinding6 != null) {
                    CheckBox checkBox5 = fragmentSettingViewerBinding6.checkBox;
                    Intrinsics.checkNotNullExpressionValue(checkBox5, "binding.checkBox");
                    // The state always comes from the launch argument, never from an earlier user
                    // choice.
                    checkBox5.setChecked(isChecked);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Must run after binding is set; otherwise it throws.
     */
    private final void setupCloseButton() {
        FragmentSettingViewerBinding fragmentSettingViewerBinding = binding;
        if (fragmentSettingViewerBinding != null) {
            fragmentSettingViewerBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ComponentActivity activity;
                    // Report the checkbox state back only when there is a checkbox and a key to report it under;
                    // a checkbox that a failed load left hidden reports nothing
                    if (checkBoxText.length() > 0 && returnKey.length() > 0 && binding.checkBox.getVisibility() == View.VISIBLE) {
                        // The event carries the checkbox's current state, so a user toggle made
                        // after rendering is what gets reported.
                        RxBus.INSTANCE.post(new SettingReturnEvent(returnKey, binding.checkBox.isChecked()));
                    }
                    // getActivity() is null once the fragment is detached; in that case the click
                    // only (possibly) posts the event and does not navigate.
                    activity = SettingViewerFragment.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }

                }
            });

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only non-empty keys change the title area. An empty key leaves the title visible so the
     * content observer can fill it.
     */
    private final void setupTitle() {
        if (settingKey.length() > 0) {
            // Only this exact key gets the fixed title from resources. Any other setting key hides
            // both the title and the line under it.
            if (Intrinsics.areEqual(settingKey, "KvkkMesaj")) {
                FragmentSettingViewerBinding fragmentSettingViewerBinding = binding;
                if (fragmentSettingViewerBinding != null) {
                    fragmentSettingViewerBinding.title.setText(R.string.kvkk_title);

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                FragmentSettingViewerBinding fragmentSettingViewerBinding2 = binding;
                if (fragmentSettingViewerBinding2 != null) {
                    TextView textView = fragmentSettingViewerBinding2.title;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
                    textView.setVisibility(View.GONE);
                    FragmentSettingViewerBinding fragmentSettingViewerBinding3 = binding;
                    if (fragmentSettingViewerBinding3 != null) {
                        TextView textView2 = fragmentSettingViewerBinding3.line;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.line");
                        textView2.setVisibility(View.GONE);
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Null-tolerant, so calling it before any cache exists does nothing.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The empty-string defaults are what let onCreateView and the helpers call length() on these
     * fields even when no arguments were supplied.
     */
    public SettingViewerFragment() {
        // Uses the class literal, so the tag is the same string for every instance.
        String simpleName = SettingViewerFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");

        this.tag = simpleName;
        this.settingKey = "";
        this.contentId = "";
        this.returnKey = "";
        this.checkBoxText = "";
    }


    /**
     * The private constructor plus the marker overload leave the static Companion field as the
     * only instance created here.
     */
    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws for any null string argument before building the fragment. Example: ("KvkkMesaj",
         * "", "", "", false, false) produces a setting page with the resource title and no
         * checkbox.
         */
        public static final SettingViewerFragment newInstance(String settingKey, String contentId,
                                                       String returnKey, String checkBoxText, boolean isChecked,
        boolean isWebView) {
            Intrinsics.checkNotNullParameter(settingKey, "settingKey");
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(returnKey, "returnKey");
            Intrinsics.checkNotNullParameter(checkBoxText, "checkBoxText");
            SettingViewerFragment fragment = new SettingViewerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("setting_key", settingKey);
            bundle.putString("content_id", contentId);
            bundle.putString("return_key", returnKey);
            bundle.putString("check_box_text", checkBoxText);
            bundle.putBoolean("is_checked", isChecked);
            bundle.putBoolean("is_web_view", isWebView);

            // Arguments are attached before the fragment is returned, so onCreateView always finds
            // them when it is created this way.
            fragment.setArguments(bundle);

            return fragment;
        }

        // Bit 0x20 of the mask means isWebView was omitted and defaults to false
        public static SettingViewerFragment newInstance$default(Companion companion, String settingKey, String contentId, String returnKey, String checkBoxText, boolean isChecked, boolean isWebView, int mask, Object marker) {
            // Example: mask 32 with isWebView true still passes false; all other mask bits are
            // ignored, so every other argument is passed through as given.
            if (((mask & 32) != 0) ) {
                isWebView = false;
            }
            return companion.newInstance(settingKey, contentId, returnKey, checkBoxText, isChecked, isWebView);
        }

    }
}
