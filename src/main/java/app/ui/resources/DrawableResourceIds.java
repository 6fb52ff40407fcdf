/*
 * Holds public int constants naming drawable resources, so other code can refer to each drawable
 * by field name instead of a raw number; there are no methods and no mutable state. Values rise
 * strictly in declaration order, so no two fields share one. Most fields are compile-time
 * constants whose literal is copied into callers when they compile, so editing a value here leaves
 * already-compiled callers with the old number. The seven blank finals set in the static block are
 * instead read from this class at run time.
 */
package app.ui.resources;

/**
 * A resource id collection of {@code drawable} resources.
 */
public final class DrawableResourceIds {
	/**
	 * The run from here down to abc_spinner_textfield_background_material is consecutive, one per
	 * line from 2131230727 up to 2131230789; below it the sequence has gaps.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material = 2131230729;
	public static final int abc_btn_check_material = 2131230730;
	public static final int abc_btn_check_material_anim = 2131230731;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
	public static final int abc_btn_colored_material = 2131230734;
	public static final int abc_btn_default_mtrl_shape = 2131230735;
	public static final int abc_btn_radio_material = 2131230736;
	public static final int abc_btn_radio_material_anim = 2131230737;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
	public static final int abc_cab_background_internal_bg = 2131230742;
	public static final int abc_cab_background_top_material = 2131230743;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
	public static final int abc_control_background_material = 2131230745;
	public static final int abc_dialog_material_background = 2131230746;
	public static final int abc_edit_text_material = 2131230747;
	public static final int abc_ic_ab_back_material = 2131230748;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
	public static final int abc_ic_clear_material = 2131230750;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
	public static final int abc_ic_go_search_api_material = 2131230752;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
	public static final int abc_ic_menu_overflow_material = 2131230755;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
	public static final int abc_ic_search_api_material = 2131230759;
	public static final int abc_ic_voice_search_api_material = 2131230760;
	public static final int abc_item_background_holo_dark = 2131230761;
	public static final int abc_item_background_holo_light = 2131230762;
	public static final int abc_list_divider_material = 2131230763;
	public static final int abc_list_divider_mtrl_alpha = 2131230764;
	public static final int abc_list_focused_holo = 2131230765;
	public static final int abc_list_longpressed_holo = 2131230766;
	public static final int abc_list_pressed_holo_dark = 2131230767;
	public static final int abc_list_pressed_holo_light = 2131230768;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
	public static final int abc_list_selector_background_transition_holo_light = 2131230770;
	public static final int abc_list_selector_disabled_holo_dark = 2131230771;
	public static final int abc_list_selector_disabled_holo_light = 2131230772;
	public static final int abc_list_selector_holo_dark = 2131230773;
	public static final int abc_list_selector_holo_light = 2131230774;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
	public static final int abc_popup_background_mtrl_mult = 2131230776;
	public static final int abc_ratingbar_indicator_material = 2131230777;
	public static final int abc_ratingbar_material = 2131230778;
	public static final int abc_ratingbar_small_material = 2131230779;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
	public static final int abc_seekbar_thumb_material = 2131230785;
	public static final int abc_seekbar_tick_mark_material = 2131230786;
	public static final int abc_seekbar_track_material = 2131230787;
	public static final int abc_spinner_mtrl_am_alpha = 2131230788;
	public static final int abc_spinner_textfield_background_material = 2131230789;
	/**
	 * The value skips from 2131230789 to 2131230792 at this field, so ids cannot be derived from a
	 * neighbour by adding one; refer to each by its field name.
	 */
	public static final int abc_switch_thumb_material = 2131230792;
	public static final int abc_switch_track_mtrl_alpha = 2131230793;
	public static final int abc_tab_indicator_material = 2131230794;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
	public static final int abc_text_cursor_material = 2131230796;
	/**
	 * Another skip, from 2131230796 to 2131230800; no field in this class holds the values in
	 * between.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
	public static final int abc_textfield_default_mtrl_alpha = 2131230801;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
	public static final int abc_textfield_search_material = 2131230804;
	public static final int abc_vector_test = 2131230805;
	public static final int avd_hide_password = 2131230810;
	public static final int avd_show_password = 2131230811;
	/**
	 * The value jumps from 2131230811 on the previous field to 2131230828 here.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230828;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230829;
	public static final int btn_checkbox_unchecked_mtrl = 2131230830;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230831;
	public static final int btn_radio_off_mtrl = 2131230832;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230833;
	public static final int btn_radio_on_mtrl = 2131230834;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230835;
	public static final int design_fab_background = 2131230873;
	public static final int design_ic_visibility = 2131230874;
	public static final int design_ic_visibility_off = 2131230875;
	/**
	 * This blank final is assigned 2131230876 in the static block, which fits between its
	 * neighbours 2131230875 and 2131230877, so the ascending order still holds. Because it is not
	 * a constant expression, it cannot be used as a switch case label, and reading it triggers
	 * initialization of this class.
	 */
	public static final int design_password_eye;
	public static final int design_snackbar_background = 2131230877;
	/**
	 * ic_clock_black_24dp and ic_keyboard_black_24dp are ten apart, at 2131230888 and 2131230898,
	 * and the next field is at 2131230907.
	 */
	public static final int ic_clock_black_24dp = 2131230888;
	public static final int ic_keyboard_black_24dp = 2131230898;
	/**
	 * The four fields from here are consecutive, 2131230907 to 2131230910.
	 */
	public static final int ic_mtrl_checked_circle = 2131230907;
	public static final int ic_mtrl_chip_checked_black = 2131230908;
	public static final int ic_mtrl_chip_checked_circle = 2131230909;
	public static final int ic_mtrl_chip_close_circle = 2131230910;
	public static final int material_cursor_drawable = 2131230923;
	/**
	 * Like design_password_eye, this field and material_ic_edit_black_24dp, mtrl_dropdown_arrow,
	 * mtrl_ic_arrow_drop_down, mtrl_ic_cancel and navigation_empty_icon get their values in the
	 * static block: 2131230924, 2131230926, 2131230934, 2131230935, 2131230937 and 2131230943.
	 * Each is one above the field declared just before it.
	 */
	public static final int material_ic_calendar_black_24dp;
	public static final int material_ic_clear_black_24dp = 2131230925;
	public static final int material_ic_edit_black_24dp;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230927;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230928;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230929;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230930;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131230931;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131230932;
	public static final int mtrl_dialog_background = 2131230933;
	public static final int mtrl_dropdown_arrow;
	public static final int mtrl_ic_arrow_drop_down;
	public static final int mtrl_ic_arrow_drop_up = 2131230936;
	/**
	 * Its static-block value 2131230937 sits one above mtrl_ic_arrow_drop_up and one below
	 * mtrl_ic_error.
	 */
	public static final int mtrl_ic_cancel;
	public static final int mtrl_ic_error = 2131230938;
	public static final int mtrl_navigation_bar_item_background = 2131230939;
	public static final int mtrl_popupmenu_background = 2131230940;
	public static final int mtrl_popupmenu_background_dark = 2131230941;
	public static final int mtrl_tabs_default_indicator = 2131230942;
	/**
	 * navigation_empty_icon receives 2131230943 in the static block, and the next field starts at
	 * 2131230945, so no field here uses 2131230944.
	 */
	public static final int navigation_empty_icon;
	public static final int notification_action_background = 2131230945;
	public static final int notification_bg = 2131230946;
	public static final int notification_bg_low = 2131230947;
	public static final int notification_bg_low_normal = 2131230948;
	public static final int notification_bg_low_pressed = 2131230949;
	public static final int notification_bg_normal = 2131230950;
	public static final int notification_bg_normal_pressed = 2131230951;
	public static final int notification_icon_background = 2131230952;
	public static final int notification_template_icon_bg = 2131230953;
	public static final int notification_template_icon_low_bg = 2131230954;
	public static final int notification_tile_bg = 2131230955;
	public static final int notify_panel_notification_icon_bg = 2131230956;
	/**
	 * After notify_panel_notification_icon_bg at 2131230956, the values jump to 2131230988; the
	 * last three fields are consecutive again.
	 */
	public static final int test_custom_background = 2131230988;
	public static final int tooltip_frame_dark = 2131230989;
	public static final int tooltip_frame_light = 2131230990;

	static {
		// Java requires each blank static final to be assigned exactly once by the end of this
		// block, so dropping one of these assignments or assigning a field twice fails
		// compilation. The order of the assignments has no effect on the resulting values.
		design_password_eye = 2131230876;
		material_ic_calendar_black_24dp = 2131230924;
		material_ic_edit_black_24dp = 2131230926;
		mtrl_dropdown_arrow = 2131230934;
		mtrl_ic_arrow_drop_down = 2131230935;
		mtrl_ic_cancel = 2131230937;
		navigation_empty_icon = 2131230943;
	}
}
