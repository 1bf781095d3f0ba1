/*
 * Maps names to fixed int values through static final fields of one holder class, with no methods
 * and no instance state. Most fields take their value in the declaration, which makes them
 * compile-time constants that javac copies into any class that reads them. Twelve are blank finals
 * whose values are set in the static block at the end, so reads of those go through the field at
 * run time and first trigger initialization of Dimens. Sorted by name, the values form ascending
 * runs of consecutive numbers from 2131099649 to 2131100109, with gaps between name groups.
 */
package app.res;

/**
 * Final, so it cannot be subclassed; every field is a static final int, so nothing here changes
 * once class initialization finishes.
 */
public final class Dimens {
    /**
     * Values in this run climb by one per name in name order: 2131099649 here, 2131099650 on the
     * next line, up to 2131099657, after which two blank finals take 2131099658 and 2131099659. A
     * value written in a declaration like this one reaches other classes only after they are
     * recompiled, because they hold an inlined copy.
     */
    public static final int abc_action_bar_content_inset_material = 2131099649;
    public static final int abc_action_bar_content_inset_with_nav = 2131099650;
    public static final int abc_action_bar_default_height_material = 2131099651;
    public static final int abc_action_bar_default_padding_end_material = 2131099652;
    public static final int abc_action_bar_default_padding_start_material = 2131099653;
    public static final int abc_action_bar_elevation_material = 2131099654;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099655;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099656;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099657;
    /**
     * Blank final: its value, 2131099658, comes from the static block, yet it still sits in the
     * same numbered sequence as its neighbours. Not being a constant variable, it cannot serve as
     * a switch case label, and editing its value in the static block takes effect for readers
     * without recompiling them.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * Resumes at 2131099660, one past the value the static block gives the stacked tab width; no
     * two fields in this class share a value.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099660;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099661;
    public static final int abc_action_button_min_height_material = 2131099662;
    public static final int abc_action_button_min_width_material = 2131099663;
    public static final int abc_action_button_min_width_overflow_material = 2131099664;
    public static final int abc_alert_dialog_button_bar_height = 2131099665;
    public static final int abc_alert_dialog_button_dimen = 2131099666;
    public static final int abc_button_inset_horizontal_material = 2131099667;
    public static final int abc_button_inset_vertical_material = 2131099668;
    public static final int abc_button_padding_horizontal_material = 2131099669;
    public static final int abc_button_padding_vertical_material = 2131099670;
    /**
     * Another pair of blank finals, given 2131099671 and 2131099672 in the static block, filling
     * the slot between 2131099670 above and 2131099673 below.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131099673;
    public static final int abc_control_inset_material = 2131099674;
    public static final int abc_control_padding_material = 2131099675;
    public static final int abc_dialog_corner_radius_material = 2131099676;
    public static final int abc_dialog_fixed_height_major = 2131099677;
    public static final int abc_dialog_fixed_height_minor = 2131099678;
    public static final int abc_dialog_fixed_width_major = 2131099679;
    public static final int abc_dialog_fixed_width_minor = 2131099680;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099681;
    public static final int abc_dialog_list_padding_top_no_title = 2131099682;
    public static final int abc_dialog_min_width_major = 2131099683;
    public static final int abc_dialog_min_width_minor = 2131099684;
    public static final int abc_dialog_padding_material = 2131099685;
    public static final int abc_dialog_padding_top_material = 2131099686;
    public static final int abc_dialog_title_divider_material = 2131099687;
    public static final int abc_disabled_alpha_material_dark = 2131099688;
    public static final int abc_disabled_alpha_material_light = 2131099689;
    /**
     * Blank finals set to 2131099690 and 2131099691 in the static block; the right padding on the
     * line after continues with 2131099692.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131099692;
    public static final int abc_edit_text_inset_bottom_material = 2131099693;
    public static final int abc_edit_text_inset_horizontal_material = 2131099694;
    public static final int abc_edit_text_inset_top_material = 2131099695;
    public static final int abc_floating_window_z = 2131099696;
    public static final int abc_list_item_height_large_material = 2131099697;
    public static final int abc_list_item_height_material = 2131099698;
    public static final int abc_list_item_height_small_material = 2131099699;
    public static final int abc_list_item_padding_horizontal_material = 2131099700;
    public static final int abc_panel_menu_list_width = 2131099701;
    public static final int abc_progress_bar_height_material = 2131099702;
    /**
     * Blank finals at 2131099703 and 2131099704, between the progress bar height at 2131099702 and
     * the seekbar track value at 2131099705.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131099705;
    public static final int abc_seekbar_track_progress_height_material = 2131099706;
    public static final int abc_select_dialog_padding_start_material = 2131099707;
    public static final int abc_switch_padding = 2131099708;
    public static final int abc_text_size_body_1_material = 2131099709;
    public static final int abc_text_size_body_2_material = 2131099710;
    public static final int abc_text_size_button_material = 2131099711;
    public static final int abc_text_size_caption_material = 2131099712;
    public static final int abc_text_size_display_1_material = 2131099713;
    public static final int abc_text_size_display_2_material = 2131099714;
    public static final int abc_text_size_display_3_material = 2131099715;
    public static final int abc_text_size_display_4_material = 2131099716;
    public static final int abc_text_size_headline_material = 2131099717;
    public static final int abc_text_size_large_material = 2131099718;
    public static final int abc_text_size_medium_material = 2131099719;
    public static final int abc_text_size_menu_header_material = 2131099720;
    public static final int abc_text_size_menu_material = 2131099721;
    public static final int abc_text_size_small_material = 2131099722;
    public static final int abc_text_size_subhead_material = 2131099723;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099724;
    public static final int abc_text_size_title_material = 2131099725;
    public static final int abc_text_size_title_material_toolbar = 2131099726;
    /**
     * Values jump from 2131099726 on the line above to 2131099759 here; none of the 32 numbers
     * between belongs to a field in this class.
     */
    public static final int compat_button_inset_horizontal_material = 2131099759;
    public static final int compat_button_inset_vertical_material = 2131099760;
    public static final int compat_button_padding_horizontal_material = 2131099761;
    public static final int compat_button_padding_vertical_material = 2131099762;
    public static final int compat_control_corner_material = 2131099763;
    public static final int compat_notification_large_icon_max_height = 2131099764;
    public static final int compat_notification_large_icon_max_width = 2131099765;
    /**
     * Another gap, from 2131099765 to 2131099824; no field in this class holds a number between
     * them.
     */
    public static final int disabled_alpha_material_dark = 2131099824;
    public static final int disabled_alpha_material_light = 2131099825;
    public static final int highlight_alpha_material_colored = 2131099846;
    public static final int highlight_alpha_material_dark = 2131099847;
    public static final int highlight_alpha_material_light = 2131099848;
    public static final int hint_alpha_material_dark = 2131099849;
    public static final int hint_alpha_material_light = 2131099850;
    public static final int hint_pressed_alpha_material_dark = 2131099851;
    public static final int hint_pressed_alpha_material_light = 2131099852;
    /**
     * The notification run begins at 2131100066 and climbs by one to 2131100080 at the top pad for
     * large text, with no gaps inside the run.
     */
    public static final int notification_action_icon_size = 2131100066;
    public static final int notification_action_text_size = 2131100067;
    public static final int notification_big_circle_margin = 2131100068;
    public static final int notification_content_margin_start = 2131100069;
    public static final int notification_large_icon_height = 2131100070;
    public static final int notification_large_icon_width = 2131100071;
    public static final int notification_main_column_padding_top = 2131100072;
    public static final int notification_media_narrow_margin = 2131100073;
    public static final int notification_right_icon_size = 2131100074;
    public static final int notification_right_side_padding_top = 2131100075;
    public static final int notification_small_icon_background_padding = 2131100076;
    public static final int notification_small_icon_size_as_large = 2131100077;
    public static final int notification_subtext_size = 2131100078;
    public static final int notification_top_pad = 2131100079;
    public static final int notification_top_pad_large_text = 2131100080;
    /**
     * Tooltip run from 2131100102 to 2131100109; four of its eight values come from the static
     * block rather than the declarations.
     */
    public static final int tooltip_corner_radius = 2131100102;
    public static final int tooltip_horizontal_padding = 2131100103;
    public static final int tooltip_margin = 2131100104;
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131100107;
    /**
     * The last two blank finals, set to 2131100108 and 2131100109; the latter is the largest value
     * in the class.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Java requires each blank final above to be assigned exactly once here, and the compiler
        // rejects the class if one is missing or set twice. The block runs once, when Dimens is
        // initialized; that happens on the first read of any of these twelve fields, but not on
        // reads of the declaration constants, which are inlined. Statement order does not matter,
        // since no assignment reads another field.
        abc_action_bar_stacked_max_height = 2131099658;
        abc_action_bar_stacked_tab_max_width = 2131099659;
        abc_cascading_menus_min_smallest_width = 2131099671;
        abc_config_prefDialogWidth = 2131099672;
        abc_dropdownitem_icon_width = 2131099690;
        abc_dropdownitem_text_padding_left = 2131099691;
        abc_search_view_preferred_height = 2131099703;
        abc_search_view_preferred_width = 2131099704;
        // The tooltip assignments fill the holes at 2131100105, 2131100106, 2131100108 and
        // 2131100109 left between the tooltip fields that carry their value in the declaration.
        tooltip_precise_anchor_extra_offset = 2131100105;
        tooltip_precise_anchor_threshold = 2131100106;
        tooltip_y_offset_non_touch = 2131100108;
        tooltip_y_offset_touch = 2131100109;
    }
}
