/*
 * Maps each name to a fixed int identifier and does nothing else: there are no methods and no
 * instance state, only public static final int fields that other code reads by name. Every value
 * has the upper half 0x7f06, and the lower half rises with each field's position in declaration
 * order, from 0x0001 to 0x01cd. Most fields get their value in the declaration, so they are
 * compile-time constants copied into every class that reads them. The rest are declared blank and
 * get their values in the static block at the end. Together the two groups never give two fields
 * the same value, so each identifier names exactly one field.
 */
package app.ui.dimen;

/**
 * Holds only static fields, so code reaches every value as Dimens.name; being final, the class
 * cannot be subclassed, so no subclass can add names or hide these.
 */
public final class Dimens {
  /**
   * Starts an unbroken run: line by line down to action_bar_size, each field takes the next value
   * from 0x7f060001 to 0x7f06004f, so 79 fields cover 79 consecutive values. Because each is
   * initialized with a constant, the Java compiler copies the number into every class that reads
   * it. If a value here changes and those readers are not recompiled, they keep using the old
   * number.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f060001;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f060002;
  public static final int abc_action_bar_default_height_material = 0x7f060003;
  public static final int abc_action_bar_default_padding_end_material = 0x7f060004;
  public static final int abc_action_bar_default_padding_start_material = 0x7f060005;
  public static final int abc_action_bar_elevation_material = 0x7f060006;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060007;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f060008;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f060009;
  public static final int abc_action_bar_stacked_max_height = 0x7f06000a;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f06000b;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06000c;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06000d;
  public static final int abc_action_button_min_height_material = 0x7f06000e;
  public static final int abc_action_button_min_width_material = 0x7f06000f;
  public static final int abc_action_button_min_width_overflow_material = 0x7f060010;
  public static final int abc_alert_dialog_button_bar_height = 0x7f060011;
  public static final int abc_alert_dialog_button_dimen = 0x7f060012;
  public static final int abc_button_inset_horizontal_material = 0x7f060013;
  public static final int abc_button_inset_vertical_material = 0x7f060014;
  public static final int abc_button_padding_horizontal_material = 0x7f060015;
  public static final int abc_button_padding_vertical_material = 0x7f060016;
  public static final int abc_cascading_menus_min_smallest_width = 0x7f060017;
  public static final int abc_config_prefDialogWidth = 0x7f060018;
  public static final int abc_control_corner_material = 0x7f060019;
  public static final int abc_control_inset_material = 0x7f06001a;
  public static final int abc_control_padding_material = 0x7f06001b;
  public static final int abc_dialog_corner_radius_material = 0x7f06001c;
  public static final int abc_dialog_fixed_height_major = 0x7f06001d;
  public static final int abc_dialog_fixed_height_minor = 0x7f06001e;
  public static final int abc_dialog_fixed_width_major = 0x7f06001f;
  public static final int abc_dialog_fixed_width_minor = 0x7f060020;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060021;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f060022;
  public static final int abc_dialog_min_width_major = 0x7f060023;
  public static final int abc_dialog_min_width_minor = 0x7f060024;
  public static final int abc_dialog_padding_material = 0x7f060025;
  public static final int abc_dialog_padding_top_material = 0x7f060026;
  public static final int abc_dialog_title_divider_material = 0x7f060027;
  public static final int abc_disabled_alpha_material_dark = 0x7f060028;
  public static final int abc_disabled_alpha_material_light = 0x7f060029;
  public static final int abc_dropdownitem_icon_width = 0x7f06002a;
  public static final int abc_dropdownitem_text_padding_left = 0x7f06002b;
  public static final int abc_dropdownitem_text_padding_right = 0x7f06002c;
  public static final int abc_edit_text_inset_bottom_material = 0x7f06002d;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f06002e;
  public static final int abc_edit_text_inset_top_material = 0x7f06002f;
  public static final int abc_floating_window_z = 0x7f060030;
  public static final int abc_list_item_height_large_material = 0x7f060031;
  public static final int abc_list_item_height_material = 0x7f060032;
  public static final int abc_list_item_height_small_material = 0x7f060033;
  public static final int abc_list_item_padding_horizontal_material = 0x7f060034;
  public static final int abc_panel_menu_list_width = 0x7f060035;
  public static final int abc_progress_bar_height_material = 0x7f060036;
  public static final int abc_search_view_preferred_height = 0x7f060037;
  public static final int abc_search_view_preferred_width = 0x7f060038;
  public static final int abc_seekbar_track_background_height_material = 0x7f060039;
  public static final int abc_seekbar_track_progress_height_material = 0x7f06003a;
  public static final int abc_select_dialog_padding_start_material = 0x7f06003b;
  public static final int abc_switch_padding = 0x7f06003c;
  public static final int abc_text_size_body_1_material = 0x7f06003d;
  public static final int abc_text_size_body_2_material = 0x7f06003e;
  public static final int abc_text_size_button_material = 0x7f06003f;
  public static final int abc_text_size_caption_material = 0x7f060040;
  public static final int abc_text_size_display_1_material = 0x7f060041;
  public static final int abc_text_size_display_2_material = 0x7f060042;
  public static final int abc_text_size_display_3_material = 0x7f060043;
  public static final int abc_text_size_display_4_material = 0x7f060044;
  public static final int abc_text_size_headline_material = 0x7f060045;
  public static final int abc_text_size_large_material = 0x7f060046;
  public static final int abc_text_size_medium_material = 0x7f060047;
  public static final int abc_text_size_menu_header_material = 0x7f060048;
  public static final int abc_text_size_menu_material = 0x7f060049;
  public static final int abc_text_size_small_material = 0x7f06004a;
  public static final int abc_text_size_subhead_material = 0x7f06004b;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f06004c;
  public static final int abc_text_size_title_material = 0x7f06004d;
  public static final int abc_text_size_title_material_toolbar = 0x7f06004e;
  public static final int action_bar_size = 0x7f06004f;
  /**
   * The run breaks here: after 0x7f06004f the next value is 0x7f060053, so no field in this class
   * holds 0x50, 0x51 or 0x52. Code must not find one field by adding an offset to another, because
   * gaps like this one give a wrong or absent entry.
   */
  public static final int appcompat_dialog_background_inset = 0x7f060053;
  /**
   * Three consecutive values, 0x5c to 0x5e, after another jump from 0x53.
   */
  public static final int cardview_compat_inset_shadow = 0x7f06005c;
  public static final int cardview_default_elevation = 0x7f06005d;
  public static final int cardview_default_radius = 0x7f06005e;
  /**
   * Seven consecutive values, 0x6f through 0x75, taken in declaration order.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f06006f;
  public static final int compat_button_inset_vertical_material = 0x7f060070;
  public static final int compat_button_padding_horizontal_material = 0x7f060071;
  public static final int compat_button_padding_vertical_material = 0x7f060072;
  public static final int compat_control_corner_material = 0x7f060073;
  public static final int compat_notification_large_icon_max_height = 0x7f060074;
  public static final int compat_notification_large_icon_max_width = 0x7f060075;
  /**
   * Holds 0x7f. The next value in the sequence, 0x80, belongs to design_appbar_elevation, which
   * gets it only in the static block.
   */
  public static final int default_dimension = 0x7f06007f;
  /**
   * Declared without an initializer, so this is a blank final. Its value is not a constant
   * expression and is not copied into readers, and it cannot be used as a switch case label or as
   * an annotation element value. Another class that reads it loads the field at run time, and that
   * first read triggers initialization of this class.
   */
  public static final int design_appbar_elevation;
  public static final int design_bottom_navigation_active_item_max_width;
  public static final int design_bottom_navigation_active_item_min_width;
  /**
   * Gets its value inline although the blank finals around it do not. 0x83 follows 0x80, 0x81 and
   * 0x82, which the static block gives to the three fields above, so the merged sequence still
   * rises.
   */
  public static final int design_bottom_navigation_active_text_size = 0x7f060083;
  public static final int design_bottom_navigation_elevation = 0x7f060084;
  /**
   * The six blank finals from here to design_bottom_navigation_shadow_height take 0x85 to 0x8a in
   * the static block. That fills the span between the inline 0x84 above and 0x8b below.
   */
  public static final int design_bottom_navigation_height;
  public static final int design_bottom_navigation_icon_size;
  public static final int design_bottom_navigation_item_max_width;
  public static final int design_bottom_navigation_item_min_width;
  public static final int design_bottom_navigation_margin;
  public static final int design_bottom_navigation_shadow_height;
  public static final int design_bottom_navigation_text_size = 0x7f06008b;
  public static final int design_bottom_sheet_elevation = 0x7f06008c;
  public static final int design_bottom_sheet_modal_elevation = 0x7f06008d;
  /**
   * Blank final set to 0x8e, the one value between the inline 0x8d above and 0x8f below.
   */
  public static final int design_bottom_sheet_peek_height_min;
  public static final int design_fab_border_width = 0x7f06008f;
  public static final int design_fab_elevation = 0x7f060090;
  public static final int design_fab_image_size = 0x7f060091;
  /**
   * Two blank finals, set to 0x92 and 0x93 in the static block, between the inline 0x91 and 0x94.
   */
  public static final int design_fab_size_mini;
  public static final int design_fab_size_normal;
  public static final int design_fab_translation_z_hovered_focused = 0x7f060094;
  public static final int design_fab_translation_z_pressed = 0x7f060095;
  public static final int design_navigation_elevation = 0x7f060096;
  public static final int design_navigation_icon_padding = 0x7f060097;
  /**
   * Blank final set to 0x98, between the inline 0x97 above and 0x99 below.
   */
  public static final int design_navigation_icon_size;
  public static final int design_navigation_item_horizontal_padding = 0x7f060099;
  public static final int design_navigation_item_icon_padding = 0x7f06009a;
  public static final int design_navigation_max_width = 0x7f06009b;
  public static final int design_navigation_padding_bottom = 0x7f06009c;
  public static final int design_navigation_separator_vertical_padding = 0x7f06009d;
  public static final int design_snackbar_action_inline_max_width = 0x7f06009e;
  public static final int design_snackbar_action_text_color_alpha = 0x7f06009f;
  public static final int design_snackbar_background_corner_radius = 0x7f0600a0;
  public static final int design_snackbar_elevation = 0x7f0600a1;
  public static final int design_snackbar_extra_spacing_horizontal = 0x7f0600a2;
  public static final int design_snackbar_max_width = 0x7f0600a3;
  public static final int design_snackbar_min_width = 0x7f0600a4;
  public static final int design_snackbar_padding_horizontal = 0x7f0600a5;
  /**
   * These two blank finals take 0xa6 and 0xa7, between the inline 0xa5 and 0xa8.
   */
  public static final int design_snackbar_padding_vertical;
  public static final int design_snackbar_padding_vertical_2lines;
  public static final int design_snackbar_text_size = 0x7f0600a8;
  public static final int design_tab_max_width = 0x7f0600a9;
  /**
   * Blank final set to 0xaa, between 0xa9 and 0xab. The two blank finals after 0xab take 0xac and
   * 0xad.
   */
  public static final int design_tab_scrollable_min_width;
  public static final int design_tab_text_size = 0x7f0600ab;
  public static final int design_tab_text_size_2line;
  public static final int design_textinput_caption_translate_y;
  /**
   * The values jump from 0xad to 0xb0, so no field here holds 0xae or 0xaf.
   */
  public static final int disabled_alpha_material_dark = 0x7f0600b0;
  public static final int disabled_alpha_material_light = 0x7f0600b1;
  /**
   * Another jump, from 0xb1 to 0xc0. The three fields from here take 0xc0 through 0xc2.
   */
  public static final int fastscroll_default_thickness = 0x7f0600c0;
  public static final int fastscroll_margin = 0x7f0600c1;
  public static final int fastscroll_minimum_range = 0x7f0600c2;
  /**
   * Ten consecutive inline values, 0xc6 through 0xcf, across the next ten declarations.
   */
  public static final int highlight_alpha_material_colored = 0x7f0600c6;
  public static final int highlight_alpha_material_dark = 0x7f0600c7;
  public static final int highlight_alpha_material_light = 0x7f0600c8;
  public static final int hint_alpha_material_dark = 0x7f0600c9;
  public static final int hint_alpha_material_light = 0x7f0600ca;
  public static final int hint_pressed_alpha_material_dark = 0x7f0600cb;
  public static final int hint_pressed_alpha_material_light = 0x7f0600cc;
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600cd;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0600ce;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600cf;
  /**
   * Five consecutive values, 0xd6 through 0xda.
   */
  public static final int material_emphasis_disabled = 0x7f0600d6;
  public static final int material_emphasis_high_type = 0x7f0600d7;
  public static final int material_emphasis_medium = 0x7f0600d8;
  public static final int material_text_view_test_line_height = 0x7f0600d9;
  public static final int material_text_view_test_line_height_override = 0x7f0600da;
  /**
   * Jumps from 0xda to 0xff; from here on the values need three hex digits in the lower half.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0600ff;
  public static final int mtrl_alert_dialog_background_inset_end = 0x7f060100;
  public static final int mtrl_alert_dialog_background_inset_start = 0x7f060101;
  public static final int mtrl_alert_dialog_background_inset_top = 0x7f060102;
  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f060103;
  /**
   * Four blank finals take 0x104 to 0x107, the inline field after them holds 0x108, and the next
   * blank final takes 0x109. A blank final's value is written only in the static block, so
   * changing the value of, for example, mtrl_badge_radius means editing its assignment there, not
   * this line.
   */
  public static final int mtrl_badge_horizontal_edge_offset;
  public static final int mtrl_badge_long_text_horizontal_padding;
  public static final int mtrl_badge_radius;
  public static final int mtrl_badge_text_horizontal_edge_offset;
  public static final int mtrl_badge_text_size = 0x7f060108;
  public static final int mtrl_badge_with_text_radius;
  /**
   * Holds 0x10a inline. The blank final right after it takes 0x10b in the static block.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f06010a;
  public static final int mtrl_bottomappbar_fab_bottom_margin;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f06010c;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f06010d;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f06010e;
  public static final int mtrl_bottomappbar_height = 0x7f06010f;
  /**
   * Twenty-two consecutive inline values, 0x110 through 0x125, one for each field down to
   * mtrl_btn_z.
   */
  public static final int mtrl_btn_corner_radius = 0x7f060110;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7f060111;
  public static final int mtrl_btn_disabled_elevation = 0x7f060112;
  public static final int mtrl_btn_disabled_z = 0x7f060113;
  public static final int mtrl_btn_elevation = 0x7f060114;
  public static final int mtrl_btn_focused_z = 0x7f060115;
  public static final int mtrl_btn_hovered_z = 0x7f060116;
  public static final int mtrl_btn_icon_btn_padding_left = 0x7f060117;
  public static final int mtrl_btn_icon_padding = 0x7f060118;
  public static final int mtrl_btn_inset = 0x7f060119;
  public static final int mtrl_btn_letter_spacing = 0x7f06011a;
  public static final int mtrl_btn_padding_bottom = 0x7f06011b;
  public static final int mtrl_btn_padding_left = 0x7f06011c;
  public static final int mtrl_btn_padding_right = 0x7f06011d;
  public static final int mtrl_btn_padding_top = 0x7f06011e;
  public static final int mtrl_btn_pressed_z = 0x7f06011f;
  public static final int mtrl_btn_stroke_size = 0x7f060120;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f060121;
  public static final int mtrl_btn_text_btn_padding_left = 0x7f060122;
  public static final int mtrl_btn_text_btn_padding_right = 0x7f060123;
  public static final int mtrl_btn_text_size = 0x7f060124;
  public static final int mtrl_btn_z = 0x7f060125;
  /**
   * The calendar fields run from 0x126 to 0x14e without a break: forty-one declarations, forty of
   * them inline. The one blank final, mtrl_calendar_day_height, gets 0x12b from the static block.
   */
  public static final int mtrl_calendar_action_height = 0x7f060126;
  public static final int mtrl_calendar_action_padding = 0x7f060127;
  public static final int mtrl_calendar_bottom_padding = 0x7f060128;
  public static final int mtrl_calendar_content_padding = 0x7f060129;
  public static final int mtrl_calendar_day_corner = 0x7f06012a;
  /**
   * Blank final. Its value, 0x12b, sits between mtrl_calendar_day_corner at 0x12a and
   * mtrl_calendar_day_horizontal_padding at 0x12c.
   */
  public static final int mtrl_calendar_day_height;
  public static final int mtrl_calendar_day_horizontal_padding = 0x7f06012c;
  public static final int mtrl_calendar_day_today_stroke = 0x7f06012d;
  public static final int mtrl_calendar_day_vertical_padding = 0x7f06012e;
  public static final int mtrl_calendar_day_width = 0x7f06012f;
  public static final int mtrl_calendar_days_of_week_height = 0x7f060130;
  public static final int mtrl_calendar_dialog_background_inset = 0x7f060131;
  public static final int mtrl_calendar_header_content_padding = 0x7f060132;
  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f060133;
  public static final int mtrl_calendar_header_divider_thickness = 0x7f060134;
  public static final int mtrl_calendar_header_height = 0x7f060135;
  public static final int mtrl_calendar_header_height_fullscreen = 0x7f060136;
  public static final int mtrl_calendar_header_selection_line_height = 0x7f060137;
  public static final int mtrl_calendar_header_text_padding = 0x7f060138;
  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f060139;
  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f06013a;
  public static final int mtrl_calendar_landscape_header_width = 0x7f06013b;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f06013c;
  public static final int mtrl_calendar_month_horizontal_padding = 0x7f06013d;
  public static final int mtrl_calendar_month_vertical_padding = 0x7f06013e;
  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f06013f;
  public static final int mtrl_calendar_navigation_height = 0x7f060140;
  public static final int mtrl_calendar_navigation_top_padding = 0x7f060141;
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f060142;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f060143;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f060144;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f060145;
  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f060146;
  public static final int mtrl_calendar_text_input_padding_top = 0x7f060147;
  public static final int mtrl_calendar_title_baseline_to_top = 0x7f060148;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f060149;
  public static final int mtrl_calendar_year_corner = 0x7f06014a;
  public static final int mtrl_calendar_year_height = 0x7f06014b;
  public static final int mtrl_calendar_year_horizontal_padding = 0x7f06014c;
  public static final int mtrl_calendar_year_vertical_padding = 0x7f06014d;
  public static final int mtrl_calendar_year_width = 0x7f06014e;
  /**
   * Two blank finals, set to 0x14f and 0x150, ahead of the inline 0x151.
   */
  public static final int mtrl_card_checked_icon_margin;
  public static final int mtrl_card_checked_icon_size;
  public static final int mtrl_card_corner_radius = 0x7f060151;
  public static final int mtrl_card_dragged_z = 0x7f060152;
  public static final int mtrl_card_elevation = 0x7f060153;
  public static final int mtrl_card_spacing = 0x7f060154;
  public static final int mtrl_chip_pressed_translation_z = 0x7f060155;
  public static final int mtrl_chip_text_size = 0x7f060156;
  /**
   * Alternates between the groups: 0x157 and 0x158 are blank finals, 0x159 is inline, and 0x15a is
   * a blank final again.
   */
  public static final int mtrl_edittext_rectangle_top_offset;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f060159;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
  /**
   * Eighteen consecutive inline values, 0x15b through 0x16c, ending at mtrl_fab_elevation.
   */
  public static final int mtrl_extended_fab_bottom_padding = 0x7f06015b;
  public static final int mtrl_extended_fab_corner_radius = 0x7f06015c;
  public static final int mtrl_extended_fab_disabled_elevation = 0x7f06015d;
  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f06015e;
  public static final int mtrl_extended_fab_elevation = 0x7f06015f;
  public static final int mtrl_extended_fab_end_padding = 0x7f060160;
  public static final int mtrl_extended_fab_end_padding_icon = 0x7f060161;
  public static final int mtrl_extended_fab_icon_size = 0x7f060162;
  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f060163;
  public static final int mtrl_extended_fab_min_height = 0x7f060164;
  public static final int mtrl_extended_fab_min_width = 0x7f060165;
  public static final int mtrl_extended_fab_start_padding = 0x7f060166;
  public static final int mtrl_extended_fab_start_padding_icon = 0x7f060167;
  public static final int mtrl_extended_fab_top_padding = 0x7f060168;
  public static final int mtrl_extended_fab_translation_z_base = 0x7f060169;
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f06016a;
  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f06016b;
  public static final int mtrl_fab_elevation = 0x7f06016c;
  /**
   * Blank final set to 0x16d, between the inline 0x16c and 0x16e.
   */
  public static final int mtrl_fab_min_touch_target;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f06016e;
  public static final int mtrl_fab_translation_z_pressed = 0x7f06016f;
  public static final int mtrl_high_ripple_default_alpha = 0x7f060170;
  public static final int mtrl_high_ripple_focused_alpha = 0x7f060171;
  public static final int mtrl_high_ripple_hovered_alpha = 0x7f060172;
  public static final int mtrl_high_ripple_pressed_alpha = 0x7f060173;
  public static final int mtrl_large_touch_target = 0x7f060174;
  public static final int mtrl_low_ripple_default_alpha = 0x7f060175;
  public static final int mtrl_low_ripple_focused_alpha = 0x7f060176;
  public static final int mtrl_low_ripple_hovered_alpha = 0x7f060177;
  public static final int mtrl_low_ripple_pressed_alpha = 0x7f060178;
  public static final int mtrl_min_touch_target_size = 0x7f060179;
  public static final int mtrl_navigation_elevation = 0x7f06017a;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7f06017b;
  public static final int mtrl_navigation_item_icon_padding = 0x7f06017c;
  public static final int mtrl_navigation_item_icon_size = 0x7f06017d;
  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f06017e;
  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f06017f;
  public static final int mtrl_shape_corner_size_large_component = 0x7f060180;
  public static final int mtrl_shape_corner_size_medium_component = 0x7f060181;
  /**
   * Blank final set to 0x182, between 0x181 above and 0x183 below.
   */
  public static final int mtrl_shape_corner_size_small_component;
  public static final int mtrl_slider_halo_radius = 0x7f060183;
  public static final int mtrl_slider_label_padding = 0x7f060184;
  public static final int mtrl_slider_label_radius = 0x7f060185;
  public static final int mtrl_slider_label_square_side = 0x7f060186;
  public static final int mtrl_slider_thumb_elevation = 0x7f060187;
  public static final int mtrl_slider_thumb_radius = 0x7f060188;
  public static final int mtrl_slider_track_height = 0x7f060189;
  public static final int mtrl_slider_track_side_padding = 0x7f06018a;
  public static final int mtrl_slider_track_top = 0x7f06018b;
  public static final int mtrl_slider_widget_height = 0x7f06018c;
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f06018d;
  /**
   * Blank final set to 0x18e, between 0x18d and 0x18f.
   */
  public static final int mtrl_snackbar_background_corner_radius;
  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f06018f;
  public static final int mtrl_snackbar_margin = 0x7f060190;
  public static final int mtrl_switch_thumb_elevation = 0x7f060191;
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f060192;
  public static final int mtrl_textinput_box_corner_radius_small = 0x7f060193;
  /**
   * Four blank finals in a row, set to 0x194, 0x195, 0x196 and 0x197 in the static block, in the
   * same order as declared.
   */
  public static final int mtrl_textinput_box_label_cutout_padding;
  public static final int mtrl_textinput_box_stroke_width_default;
  public static final int mtrl_textinput_box_stroke_width_focused;
  public static final int mtrl_textinput_counter_margin_start;
  /**
   * From here to notification_top_pad_large_text, twenty-five consecutive inline values run from
   * 0x198 to 0x1b0.
   */
  public static final int mtrl_textinput_end_icon_margin_start = 0x7f060198;
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f060199;
  public static final int mtrl_textinput_start_icon_margin_end = 0x7f06019a;
  public static final int mtrl_toolbar_default_height = 0x7f06019b;
  public static final int mtrl_tooltip_arrowSize = 0x7f06019c;
  public static final int mtrl_tooltip_cornerSize = 0x7f06019d;
  public static final int mtrl_tooltip_minHeight = 0x7f06019e;
  public static final int mtrl_tooltip_minWidth = 0x7f06019f;
  public static final int mtrl_tooltip_padding = 0x7f0601a0;
  public static final int mtrl_transition_shared_axis_slide_distance = 0x7f0601a1;
  public static final int notification_action_icon_size = 0x7f0601a2;
  public static final int notification_action_text_size = 0x7f0601a3;
  public static final int notification_big_circle_margin = 0x7f0601a4;
  public static final int notification_content_margin_start = 0x7f0601a5;
  public static final int notification_large_icon_height = 0x7f0601a6;
  public static final int notification_large_icon_width = 0x7f0601a7;
  public static final int notification_main_column_padding_top = 0x7f0601a8;
  public static final int notification_media_narrow_margin = 0x7f0601a9;
  public static final int notification_right_icon_size = 0x7f0601aa;
  public static final int notification_right_side_padding_top = 0x7f0601ab;
  public static final int notification_small_icon_background_padding = 0x7f0601ac;
  public static final int notification_small_icon_size_as_large = 0x7f0601ad;
  public static final int notification_subtext_size = 0x7f0601ae;
  public static final int notification_top_pad = 0x7f0601af;
  public static final int notification_top_pad_large_text = 0x7f0601b0;
  /**
   * Jumps from 0x1b0 to 0x1c5. The last nine fields take 0x1c5 through 0x1cd, one each.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f0601c5;
  public static final int tooltip_corner_radius = 0x7f0601c6;
  public static final int tooltip_horizontal_padding = 0x7f0601c7;
  public static final int tooltip_margin = 0x7f0601c8;
  public static final int tooltip_precise_anchor_extra_offset = 0x7f0601c9;
  public static final int tooltip_precise_anchor_threshold = 0x7f0601ca;
  public static final int tooltip_vertical_padding = 0x7f0601cb;
  public static final int tooltip_y_offset_non_touch = 0x7f0601cc;
  /**
   * Holds the highest value in the class, 0x7f0601cd.
   */
  public static final int tooltip_y_offset_touch = 0x7f0601cd;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Runs once, when the class is initialized, and assigns each blank final in declaration order.
    // The Java compiler rejects the class if any blank final is left unassigned here or assigned
    // twice. For example, this line gives 0x7f060080 to design_appbar_elevation, the value between
    // default_dimension at 0x7f06007f and the inline 0x7f060083.
    design_appbar_elevation = 0x7f060080;
    design_bottom_navigation_active_item_max_width = 0x7f060081;
    design_bottom_navigation_active_item_min_width = 0x7f060082;
    // Six assignments in a row, 0x85 up to 0x8a, matching the six declarations that start with
    // design_bottom_navigation_height.
    design_bottom_navigation_height = 0x7f060085;
    design_bottom_navigation_icon_size = 0x7f060086;
    design_bottom_navigation_item_max_width = 0x7f060087;
    design_bottom_navigation_item_min_width = 0x7f060088;
    design_bottom_navigation_margin = 0x7f060089;
    design_bottom_navigation_shadow_height = 0x7f06008a;
    // 0x8e, the single value between the inline 0x8d and 0x8f.
    design_bottom_sheet_peek_height_min = 0x7f06008e;
    design_fab_size_mini = 0x7f060092;
    design_fab_size_normal = 0x7f060093;
    design_navigation_icon_size = 0x7f060098;
    // 0xa6 and 0xa7 here, then 0xaa, 0xac and 0xad. Each value lies between inline values of
    // neighbouring declarations.
    design_snackbar_padding_vertical = 0x7f0600a6;
    design_snackbar_padding_vertical_2lines = 0x7f0600a7;
    design_tab_scrollable_min_width = 0x7f0600aa;
    design_tab_text_size_2line = 0x7f0600ac;
    design_textinput_caption_translate_y = 0x7f0600ad;
    // The badge group: 0x104 to 0x107 here and 0x109 two lines down. The skipped 0x108 is the
    // inline mtrl_badge_text_size.
    mtrl_badge_horizontal_edge_offset = 0x7f060104;
    mtrl_badge_long_text_horizontal_padding = 0x7f060105;
    mtrl_badge_radius = 0x7f060106;
    mtrl_badge_text_horizontal_edge_offset = 0x7f060107;
    mtrl_badge_with_text_radius = 0x7f060109;
    mtrl_bottomappbar_fab_bottom_margin = 0x7f06010b;
    // 0x12b, the only calendar value set here, between the inline 0x12a and 0x12c.
    mtrl_calendar_day_height = 0x7f06012b;
    // 0x14f and 0x150, the two checked-icon fields, just before the inline 0x151.
    mtrl_card_checked_icon_margin = 0x7f06014f;
    mtrl_card_checked_icon_size = 0x7f060150;
    // 0x157, 0x158 and 0x15a. The value in between, 0x159, is the inline popup vertical offset.
    mtrl_edittext_rectangle_top_offset = 0x7f060157;
    mtrl_exposed_dropdown_menu_popup_elevation = 0x7f060158;
    mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f06015a;
    // 0x16d, between mtrl_fab_elevation at 0x16c and the inline 0x16e.
    mtrl_fab_min_touch_target = 0x7f06016d;
    // 0x182 and 0x18e, each between two inline values of neighbouring declarations.
    mtrl_shape_corner_size_small_component = 0x7f060182;
    mtrl_snackbar_background_corner_radius = 0x7f06018e;
    // Four consecutive values, 0x194 to 0x197, matching the four text-input declarations in the
    // same order.
    mtrl_textinput_box_label_cutout_padding = 0x7f060194;
    mtrl_textinput_box_stroke_width_default = 0x7f060195;
    mtrl_textinput_box_stroke_width_focused = 0x7f060196;
    // Last assignment. After it every field holds its value, and none changes later because every
    // field is final.
    mtrl_textinput_counter_margin_start = 0x7f060197;
  }
}
