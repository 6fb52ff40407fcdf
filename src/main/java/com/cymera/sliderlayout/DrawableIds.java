/*
 * Holds a fixed table of named int constants, one per drawable name, in an abc_ group and a
 * notification group, plus one more value, ic_default, that is set in a static initializer. The
 * class has no methods and no state beyond these fields, so other code only reads them by name.
 * All fields except ic_default are compile-time constants, so their values are copied into any
 * class that reads them when that class is compiled. ic_default is instead read from this class at
 * run time, once the class has been initialized.
 */
package com.cymera.sliderlayout;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and an instance would carry nothing.
 */
public final class DrawableIds {

    /**
     * This blank final is assigned only in the static block, so it is not a compile-time constant.
     * It cannot be used as a switch case label, and readers get the value set during class
     * initialization rather than a copy placed into their own bytecode.
     */
    public static final int ic_default;

    //--------------------------------------
    // Constants
    //--------------------------------------

    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    /**
     * From here on, each value is a literal, so changing one means recompiling every class that
     * uses it. Otherwise those classes keep the old number. Across the class the values are
     * distinct and rise in declaration order, with some integers skipped, for example between
     * abc_btn_check_material and abc_btn_check_to_on_mtrl_000.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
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
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The notification names start after a wide jump from the last abc value, 2131230805, to
     * 2131230945. ic_default, 2131230890, falls inside that gap, so a value's position alone does
     * not show which group its name belongs to.
     */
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
    /**
     * This is the last constant in the list. A name added after it should get a value that no
     * other field uses, ic_default included, because two fields with equal values would be
     * indistinguishable to any code that compares these ints.
     */
    public static final int notify_panel_notification_icon_bg = 2131230956;

    static {
        // Runs once when the class is initialized, before any read of ic_default returns. The
        // value lies between the two groups of literals and matches none of them.
        ic_default = 2131230890;
    }

}
