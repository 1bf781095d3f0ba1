/*
 * Shows a discount-coupon entry dialog and reports the trimmed code to a caller-supplied callback.
 * A caller builds it through Companion.newInstance, which stores the header and an optional
 * prefilled coupon in the arguments Bundle and keeps the two listeners in the instance.
 * onCreateView inflates the binding. onViewCreated then reads the arguments, styles the views,
 * wires the two buttons and shows the keyboard, in that order. Apply passes a non-blank code to
 * applyListener; cancel calls cancelListener. Either button then dismisses the dialog, and
 * onDismiss hides the keyboard.
 */
package com.velvania.shopper.app_modules.basket;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.binding.DialogCouponBinding;
import com.velvania.shopper.util.ColorsAndBackgrounds;
import com.velvania.shopper.util.Tool;

import es.dmoral.toasty.Toasty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public final class CouponDialog extends DialogFragment {

    /**
     * Static entry point for callers; its newInstance is the only place here that fills the
     * arguments Bundle.
     */
    public static final CouponDialogFactory Companion = new CouponDialogFactory();

    /**
     * Set in onCreateView; setupViews and both click handlers read it and null-check it before
     * each use.
     */
    private DialogCouponBinding binding;

    /**
     * Holds "" until readArguments runs, which may set it to null when the argument is absent;
     * setupViews then falls back to the default title string.
     */
    private String header;

    /**
     * Optional code to prefill into the input; stays null when the factory was given no coupon.
     */
    private String appliedCoupon;

    /**
     * Emptied by _$_clearFindViewByIdCache when the view is destroyed.
     */
    private HashMap cachedViews;

    /**
     * Receives the trimmed, non-empty code. A null value marks a dialog rebuilt through the
     * no-argument constructor, and onViewCreated closes that dialog.
     */
    private final Function1<String, Unit> applyListener;

    /**
     * Called by the cancel button just before the dialog is dismissed.
     */
    private final Function0<Unit> cancelListener;

    /**
     * The system rebuilds a shown dialog after a rotation or a restore through this constructor.
     * The listeners are not saved in the Bundle, so the rebuilt dialog closes itself
     * (onViewCreated).
     */
    public CouponDialog() {
        this(null, null);
    }

    /**
     * The listeners are constructor arguments and are not saved in the Bundle.
     */
    public CouponDialog(Function1<? super String, Unit> applyListener, Function0<Unit> cancelListener) {
        super();
        // The cast narrows the wildcard parameter type so the field can be invoked with a String.
        this.applyListener = (Function1<String, Unit>) applyListener;
        this.cancelListener = cancelListener;
        this.header = "";
    }

    /**
     * Both values default to null when there are no arguments or the key is missing. The coupon
     * key is only present when the factory received a non-null coupon.
     */
    private final void readArguments() {
        Bundle arguments = getArguments();
        this.header = arguments != null ? arguments.getString("header") : null;
        Bundle arguments2 = getArguments();
        this.appliedCoupon = arguments2 != null ? arguments2.getString("pre_defined_discount_coupon") : null;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Asked for here, before the dialog gets its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * A transparent window background lets the layout's own button and card drawables define the
     * visible shape.
     */
    private final void setupDialogWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // setStyle only affects a dialog created after this call.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
    }

    /**
     * Wires the buttons against the current binding. Run it after onCreateView; if the binding or
     * a button is null, that button gets no handler.
     */
    private final void bindClickListeners() {
        TextView textView;
        TextView textView2;
        DialogCouponBinding dialogCouponBinding = this.binding;
        if (!(dialogCouponBinding == null || (textView2 = dialogCouponBinding.cancelButton) == null)) {
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CouponDialog.this.cancelListener.invoke();
                    CouponDialog.this.dismiss();
                }
            });
        }
        DialogCouponBinding dialogCouponBinding2 = this.binding;
        if (dialogCouponBinding2 != null && (textView = dialogCouponBinding2.applyButton) != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditText couponInput;
                    Editable text;
                    String input;
                    DialogCouponBinding currentBinding = CouponDialog.this.binding;
                    // Missing views or text give null; otherwise the text is trimmed. For example,
                    // "  SAVE5 " becomes "SAVE5", and "   " becomes "", which fails the check
                    // below.
                    String couponCode = (currentBinding == null || (couponInput = currentBinding.couponInput) == null || (text = couponInput.getText()) == null || (input = text.toString()) == null) ? null : input.trim();
                    boolean hasCode = couponCode != null && couponCode.length() > 0;
                    // Blank input shows a warning toast and returns, so the dialog stays open for
                    // another try. Without a context it returns silently.
                    if (!hasCode || couponCode.equals("")) {
                        Context context = CouponDialog.this.getContext();
                        if (context != null) {
                            Toasty.warning(context, CouponDialog.this.getString(R.string.coupon_code_not_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    }
                    // The listener runs before dismiss, so it gets the code while the dialog is
                    // still attached.
                    CouponDialog.this.applyListener.invoke(couponCode);
                    CouponDialog.this.dismiss();
                }
            });
        }
    }

    /**
     * Styles the window first, then sets the button backgrounds. Tinting comes after that, because
     * setTint acts on the drawables just assigned.
     */
    private final void setupViews() {
        String title;
        TextView textView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        Drawable background;
        Drawable background2;
        ImageView imageView;
        EditText couponInput;
        EditText couponInput2;
        setupDialogWindow();
        Context context = getContext();
        if (context != null) {
            DialogCouponBinding dialogCouponBinding = this.binding;
            if (!(dialogCouponBinding == null || (textView4 = dialogCouponBinding.applyButton) == null)) {
                textView4.setBackground(ContextCompat.getDrawable(context, R.drawable.background_btn_right));
            }
            DialogCouponBinding dialogCouponBinding2 = this.binding;
            if (!(dialogCouponBinding2 == null || (textView3 = dialogCouponBinding2.cancelButton) == null)) {
                textView3.setBackground(ContextCompat.getDrawable(context, R.drawable.background_btn_left));
            }
        }
        // Drawable.setTint exists only from API 21. On older devices the buttons keep the
        // drawables' own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DialogCouponBinding dialogCouponBinding3 = this.binding;
            if (!(dialogCouponBinding3 == null || (textView2 = dialogCouponBinding3.applyButton) == null || (background2 = textView2.getBackground()) == null)) {
                background2.setTint(ColorsAndBackgrounds.INSTANCE.getAppMainColor());
            }
            DialogCouponBinding dialogCouponBinding4 = this.binding;
            if (!(dialogCouponBinding4 == null || (textView = dialogCouponBinding4.cancelButton) == null || (background = textView.getBackground()) == null)) {
                background.setTint(ColorsAndBackgrounds.INSTANCE.getAppMainColor());
            }
        }
        DialogCouponBinding dialogCouponBinding5 = this.binding;
        if (!(dialogCouponBinding5 == null || (textView = dialogCouponBinding5.headerText) == null)) {
            String customHeader = this.header;
            // A null header means no header argument was given, so the string resource for the
            // default title is shown.
            if (customHeader != null) {
                title = customHeader;
            } else {
                title = getString(R.string.discount_coupon);
            }
            textView.setText(title);
        }
        DialogCouponBinding dialogCouponBinding6 = this.binding;
        if (!(dialogCouponBinding6 == null || (imageView = dialogCouponBinding6.couponIcon) == null)) {
            imageView.setColorFilter(ColorsAndBackgrounds.INSTANCE.getAppMainColor());
        }
        String coupon = this.appliedCoupon;
        // Prefills the input and puts the cursor after the last character. For example, "SALE10"
        // gives selection index 6.
        if (coupon != null) {
            DialogCouponBinding dialogCouponBinding7 = this.binding;
            if (!(dialogCouponBinding7 == null || (couponInput2 = dialogCouponBinding7.couponInput) == null)) {
                couponInput2.setText(coupon);
            }
            DialogCouponBinding dialogCouponBinding8 = this.binding;
            if (dialogCouponBinding8 != null && (couponInput = dialogCouponBinding8.couponInput) != null) {
                couponInput.setSelection(coupon.length());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with the fragment's own inflater and no parent, so the passed viewGroup is not
        // used.
        this.binding = DialogCouponBinding.inflate(getLayoutInflater());
        DialogCouponBinding dialogCouponBinding = this.binding;
        if (dialogCouponBinding != null) {
            return dialogCouponBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs for every way the dialog closes, including both buttons and a back press.
        Tool.hideKeyboard(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Only the no-argument constructor leaves the listener null, so a rebuilt dialog closes at
        // once instead of showing buttons that could not report.
        if (applyListener == null) {
            dismiss();
            return;
        }
        // Arguments are read before setupViews because it uses header and appliedCoupon. Listeners
        // are bound after the binding exists.
        readArguments();
        setupViews();
        bindClickListeners();
        Tool.showKeyboard(getActivity());
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final class CouponDialogFactory {
        private CouponDialogFactory() {
        }

        /**
         * The listeners go to the constructor, not the Bundle. The coupon key is written only when
         * the coupon is non-null, so readArguments sees null otherwise.
         */
        public final CouponDialog newInstance(String header, String coupon, Function1<? super String, Unit> applyListener, Function0<Unit> cancelListener) {
            CouponDialog couponDialog = new CouponDialog(applyListener, cancelListener);
            Bundle bundle = new Bundle();
            bundle.putString("header", header);
            if (coupon != null) {
                bundle.putString("pre_defined_discount_coupon", coupon);
            }
            couponDialog.setArguments(bundle);
            return couponDialog;
        }
    }

}
