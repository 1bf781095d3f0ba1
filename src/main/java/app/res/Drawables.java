/*
 * Holds a second set of named int values in the same two styles as Dimens: most fields are
 * compile-time constants with their value in the declaration, and 46 are blank finals filled in by
 * the static block at the end. Sorted by name, the values run from 2131165192 to 2131165888, a
 * range that does not overlap the Dimens values. The first 86 names fill 2131165192 through
 * 2131165277 with no gap while mixing both styles, so where a value falls in the sequence does not
 * depend on which style sets it.
 */
package app.res;

/**
 * Final holder with no methods; as in Dimens, the blank finals are read at run time and trigger
 * initialization, while the other fields are inlined into readers when those are compiled.
 */
public final class Drawables {
    /**
     * First and lowest value, 2131165192, assigned in the static block; the declaration constant
     * on the next line takes 2131165193.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = 2131165193;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * Two declaration constants, 2131165197 and 2131165198, sit between the check animation at
     * 2131165196 and the colored button at 2131165199, both of which are blank finals.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;
    /**
     * Three blank finals in a row take 2131165207 to 2131165209; a declaration constant follows
     * with 2131165210.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131165210;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165214;
    public static final int abc_ic_clear_material = 2131165215;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131165217;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131165220;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131165224;
    public static final int abc_ic_star_black_16dp = 2131165225;
    public static final int abc_ic_star_black_36dp = 2131165226;
    public static final int abc_ic_star_black_48dp = 2131165227;
    public static final int abc_ic_star_half_black_16dp = 2131165228;
    public static final int abc_ic_star_half_black_36dp = 2131165229;
    public static final int abc_ic_star_half_black_48dp = 2131165230;
    public static final int abc_ic_voice_search_api_material = 2131165231;
    public static final int abc_item_background_holo_dark = 2131165232;
    public static final int abc_item_background_holo_light = 2131165233;
    public static final int abc_list_divider_material = 2131165234;
    /**
     * Blank final at 2131165235, between the list divider at 2131165234 and the focused list item
     * at 2131165236.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131165236;
    public static final int abc_list_longpressed_holo = 2131165237;
    public static final int abc_list_pressed_holo_dark = 2131165238;
    public static final int abc_list_pressed_holo_light = 2131165239;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165240;
    public static final int abc_list_selector_background_transition_holo_light = 2131165241;
    public static final int abc_list_selector_disabled_holo_dark = 2131165242;
    public static final int abc_list_selector_disabled_holo_light = 2131165243;
    public static final int abc_list_selector_holo_dark = 2131165244;
    public static final int abc_list_selector_holo_light = 2131165245;
    /**
     * Five blank finals take 2131165246 through 2131165250; the scrubber constants after them
     * continue from 2131165251.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165251;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165252;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165253;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165254;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165255;
    /**
     * Eight blank finals, 2131165256 to 2131165263, come before the single declaration constant at
     * 2131165264, after which twelve more blank finals run to 2131165276.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165264;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * 2131165277, the last value of the unbroken run; the next line jumps to 2131165306.
     */
    public static final int abc_vector_test = 2131165277;
    public static final int btn_checkbox_checked_mtrl = 2131165306;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165307;
    public static final int btn_checkbox_unchecked_mtrl = 2131165308;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165309;
    /**
     * 2131165310 is skipped between the checkbox values ending at 2131165309 and this one; the
     * radio values then run to 2131165314.
     */
    public static final int btn_radio_off_mtrl = 2131165311;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165312;
    public static final int btn_radio_on_mtrl = 2131165313;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165314;
    /**
     * Jump to 2131165844; 2131165845 belongs to no field here, so the background run below starts
     * at 2131165846 and climbs to 2131165856 without further gaps.
     */
    public static final int notification_action_background = 2131165844;
    public static final int notification_bg = 2131165846;
    public static final int notification_bg_low = 2131165847;
    public static final int notification_bg_low_normal = 2131165848;
    public static final int notification_bg_low_pressed = 2131165849;
    public static final int notification_bg_normal = 2131165850;
    public static final int notification_bg_normal_pressed = 2131165851;
    public static final int notification_icon_background = 2131165852;
    public static final int notification_template_icon_bg = 2131165853;
    public static final int notification_template_icon_low_bg = 2131165854;
    public static final int notification_tile_bg = 2131165855;
    public static final int notify_panel_notification_icon_bg = 2131165856;
    /**
     * Final pair, 2131165887 and 2131165888, the largest values in the class.
     */
    public static final int tooltip_frame_dark = 2131165887;
    public static final int tooltip_frame_light = 2131165888;

    static {
        // Assigns every blank final, each exactly once as Java requires; leaving one out or adding
        // a second assignment fails compilation. It runs a single time during initialization of
        // Drawables, triggered by the first read of any of these fields. No line depends on
        // another, so order is free, though here it follows the declarations.
        abc_ab_share_pack_mtrl_alpha = 2131165192;
        abc_btn_borderless_material = 2131165194;
        abc_btn_check_material = 2131165195;
        abc_btn_check_material_anim = 2131165196;
        abc_btn_colored_material = 2131165199;
        abc_btn_default_mtrl_shape = 2131165200;
        abc_btn_radio_material = 2131165201;
        abc_btn_radio_material_anim = 2131165202;
        abc_cab_background_internal_bg = 2131165207;
        abc_cab_background_top_material = 2131165208;
        abc_cab_background_top_mtrl_alpha = 2131165209;
        abc_dialog_material_background = 2131165211;
        abc_edit_text_material = 2131165212;
        abc_ic_ab_back_material = 2131165213;
        abc_ic_commit_search_api_mtrl_alpha = 2131165216;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165218;
        abc_ic_menu_cut_mtrl_alpha = 2131165219;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165221;
        abc_ic_menu_selectall_mtrl_alpha = 2131165222;
        abc_ic_menu_share_mtrl_alpha = 2131165223;
        // Each assignment skips exactly the numbers held by declaration constants: after
        // 2131165235 the next here is 2131165246, because 2131165236 to 2131165245 belong to the
        // ten list constants declared between those two fields.
        abc_list_divider_mtrl_alpha = 2131165235;
        abc_menu_hardkey_panel_mtrl_mult = 2131165246;
        abc_popup_background_mtrl_mult = 2131165247;
        abc_ratingbar_indicator_material = 2131165248;
        abc_ratingbar_material = 2131165249;
        abc_ratingbar_small_material = 2131165250;
        abc_seekbar_thumb_material = 2131165256;
        abc_seekbar_tick_mark_material = 2131165257;
        abc_seekbar_track_material = 2131165258;
        abc_spinner_mtrl_am_alpha = 2131165259;
        abc_spinner_textfield_background_material = 2131165260;
        abc_switch_thumb_material = 2131165261;
        abc_switch_track_mtrl_alpha = 2131165262;
        abc_tab_indicator_material = 2131165263;
        abc_text_cursor_material = 2131165265;
        abc_text_select_handle_left_mtrl_dark = 2131165266;
        abc_text_select_handle_left_mtrl_light = 2131165267;
        abc_text_select_handle_middle_mtrl_dark = 2131165268;
        abc_text_select_handle_middle_mtrl_light = 2131165269;
        abc_text_select_handle_right_mtrl_dark = 2131165270;
        abc_text_select_handle_right_mtrl_light = 2131165271;
        abc_textfield_activated_mtrl_alpha = 2131165272;
        abc_textfield_default_mtrl_alpha = 2131165273;
        abc_textfield_search_activated_mtrl_alpha = 2131165274;
        abc_textfield_search_default_mtrl_alpha = 2131165275;
        // Last assignment, 2131165276; the one larger value in the unbroken run, 2131165277, is
        // the declaration constant for the vector test.
        abc_textfield_search_material = 2131165276;
    }
}
