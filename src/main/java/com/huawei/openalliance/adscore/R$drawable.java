/*
 * Maps drawable-style names to fixed int identifiers, one public static final field per name, with
 * no methods, no state that changes and no call order to follow. Every initializer is a literal,
 * so each field is a compile-time constant that Java copies into any class referring to it.
 * Changing a value here therefore does not reach callers that are already compiled until they are
 * rebuilt. The values rise in the order the names are listed, which is alphabetical, and no two
 * fields share a value.
 */
package com.huawei.openalliance.adscore;

/**
 * The class is final and has only constants, so it works purely as a namespace for these
 * identifiers. No code here looks up, checks or resolves an id, and any meaning an id has comes
 * from outside this class.
 */
public final class R$drawable {
    /**
     * The abc_ group runs in steps of one from 2131165190 to 2131165275, with two places where a
     * value is skipped. For example, abc_btn_check_material is 2131165193 while the next field is
     * 2131165195, so 2131165194 is not used by any field here. Code must not assume neighbouring
     * names have consecutive ids or derive one id by adding to another.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * The _000 and _015 suffixes name two separate constants, 2131165195 and 2131165196, and
     * nothing in this class links them as frames of one sequence.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * The values jump here from 2131165275 to 2131165450, a gap of 175. Any code that treats the
     * abc_ constants as a closed range can test value <= 2131165275 without catching dialog_bg or
     * later fields.
     */
    public static final int dialog_bg = 2131165450;
    /**
     * The hiad_ group is also ascending but has irregular gaps, such as 2131165531 to 2131165535
     * and 2131165598 to 2131165599 next to 2131165587 to 2131165592. Group membership therefore
     * follows the name prefix, not any arithmetic on the value.
     */
    public static final int hiad_ad_adchoice = 2131165513;
    public static final int hiad_ad_whythisad_i = 2131165514;
    public static final int hiad_allow_install_checkbox_bg = 2131165515;
    public static final int hiad_allow_install_close = 2131165516;
    public static final int hiad_app_allow_install_dialog_bg = 2131165517;
    public static final int hiad_app_allow_install_dialog_btn_bg = 2131165518;
    public static final int hiad_app_down_btn_installing = 2131165519;
    public static final int hiad_app_down_btn_normal = 2131165521;
    public static final int hiad_app_down_btn_processing = 2131165523;
    public static final int hiad_ar_btn_3d_chosen = 2131165525;
    public static final int hiad_ar_btn_3d_unchosen = 2131165526;
    public static final int hiad_ar_btn_ar_chosen = 2131165527;
    public static final int hiad_ar_btn_ar_unchosen = 2131165528;
    public static final int hiad_ar_detail_card = 2131165529;
    public static final int hiad_ar_detail_card_button = 2131165530;
    public static final int hiad_ar_detail_card_button_hm = 2131165531;
    public static final int hiad_bg_ad_label = 2131165535;
    public static final int hiad_bg_ad_label_half = 2131165536;
    public static final int hiad_bg_ad_source = 2131165537;
    public static final int hiad_bg_permission_circle = 2131165538;
    public static final int hiad_bg_reward_mute_button = 2131165539;
    public static final int hiad_box_checked = 2131165541;
    public static final int hiad_box_uncheck = 2131165542;
    public static final int hiad_btn_bg_selector = 2131165543;
    public static final int hiad_btn_open_normal = 2131165546;
    public static final int hiad_btn_open_pressed = 2131165547;
    public static final int hiad_chevron_right = 2131165549;
    public static final int hiad_click_hint_arc = 2131165559;
    public static final int hiad_click_hint_hand = 2131165560;
    public static final int hiad_close_btn = 2131165561;
    public static final int hiad_close_button = 2131165562;
    public static final int hiad_default_app_icon = 2131165563;
    public static final int hiad_default_dsp_logo = 2131165564;
    public static final int hiad_default_endcard_bg = 2131165565;
    public static final int hiad_default_popup_bg = 2131165566;
    /**
     * Several stems appear with suffixes such as _hm, _elderly and _hm_elderly. Each combination
     * is its own constant with its own value, for example 2131165568 through 2131165571 for the
     * four installing variants. Nothing in this class chooses among them, so a caller wanting a
     * variant must name the field directly.
     */
    public static final int hiad_extand_app_down_btn_installing = 2131165568;
    public static final int hiad_extand_app_down_btn_installing_elderly = 2131165569;
    public static final int hiad_extand_app_down_btn_installing_hm = 2131165570;
    public static final int hiad_extand_app_down_btn_installing_hm_elderly = 2131165571;
    public static final int hiad_extand_app_down_btn_processing = 2131165572;
    public static final int hiad_extand_app_down_btn_processing_elderly = 2131165573;
    public static final int hiad_extand_app_down_btn_processing_hm = 2131165574;
    public static final int hiad_extand_app_down_btn_processing_hm_elderly = 2131165575;
    public static final int hiad_extand_landing_app_down_btn_normal = 2131165576;
    public static final int hiad_extand_landing_app_down_btn_normal_elderly = 2131165577;
    public static final int hiad_extand_landing_app_down_btn_normal_hm = 2131165578;
    public static final int hiad_extand_landing_app_down_btn_normal_hm_elderly = 2131165579;
    public static final int hiad_extand_landing_app_down_btn_pre_scan = 2131165580;
    public static final int hiad_extand_landing_app_down_btn_pre_scan_elderly = 2131165581;
    public static final int hiad_filled_circle = 2131165587;
    public static final int hiad_hollow_circle = 2131165592;
    public static final int hiad_ic_details_more_normal = 2131165593;
    public static final int hiad_ic_load_fail = 2131165594;
    public static final int hiad_installed_notify_close = 2131165596;
    public static final int hiad_installed_notify_optimize_close = 2131165597;
    public static final int hiad_installed_notify_view_bg = 2131165598;
    public static final int hiad_installed_notify_view_down_btn_normal = 2131165599;
    public static final int hiad_installed_notify_view_optimize_bg = 2131165600;
    public static final int hiad_landing_app_down_btn_normal = 2131165601;
    public static final int hiad_linked_app_down_btn_installing = 2131165602;
    public static final int hiad_linked_app_down_btn_installing_elderly = 2131165603;
    public static final int hiad_linked_video_fullscreen = 2131165604;
    public static final int hiad_linked_video_pause = 2131165605;
    public static final int hiad_linked_video_play = 2131165606;
    public static final int hiad_linked_video_refresh = 2131165607;
    public static final int hiad_linked_voice_off = 2131165608;
    public static final int hiad_linked_voice_on = 2131165609;
    public static final int hiad_loading_image = 2131165610;
    public static final int hiad_opendevice_arrow_hm = 2131165611;
    public static final int hiad_play = 2131165613;
    /**
     * The ppswebview stem has the same eight-way suffix layout as the extand group above, but its
     * values (2131165614 to 2131165621) are separate. Swapping one stem for the other changes the
     * id, not only the name.
     */
    public static final int hiad_ppswebview_app_down_btn_installing = 2131165614;
    public static final int hiad_ppswebview_app_down_btn_installing_elderly = 2131165615;
    public static final int hiad_ppswebview_app_down_btn_installing_hm = 2131165616;
    public static final int hiad_ppswebview_app_down_btn_installing_hm_elderly = 2131165617;
    public static final int hiad_ppswebview_app_down_btn_processing = 2131165618;
    public static final int hiad_ppswebview_app_down_btn_processing_elderly = 2131165619;
    public static final int hiad_ppswebview_app_down_btn_processing_hm = 2131165620;
    public static final int hiad_ppswebview_app_down_btn_processing_hm_elderly = 2131165621;
    public static final int hiad_scan = 2131165622;
    public static final int hiad_selector_3d_btn = 2131165623;
    public static final int hiad_selector_ar_btn = 2131165624;
    public static final int hiad_switch_close = 2131165632;
    public static final int hiad_switch_open = 2131165633;
    /**
     * The _eink and _emui variants of hiad_switch_open sit right after the plain form, 2131165633,
     * as 2131165634 and 2131165635, following the alphabetical order of the suffixes.
     */
    public static final int hiad_switch_open_eink = 2131165634;
    public static final int hiad_switch_open_emui = 2131165635;
    public static final int hiad_switch_selector = 2131165636;
    public static final int hiad_switch_selector_switchenable_emui = 2131165637;
    public static final int hiad_template_sound = 2131165638;
    public static final int hiad_template_sound_off = 2131165639;
    public static final int hiad_trial_play_btn = 2131165640;
    public static final int hiad_trial_play_btn2 = 2131165641;
    public static final int hiad_video_buffer_progress = 2131165642;
    public static final int hiad_video_mute = 2131165643;
    public static final int hiad_video_progress_horizontal = 2131165644;
    public static final int hiad_video_progress_horizontal_hm = 2131165645;
    public static final int hiad_video_seekbar_thumb = 2131165646;
    public static final int hiad_video_unmute = 2131165647;
    /**
     * The hw_button_ names come before hwbutton_text_normal_emui because '_' sorts before 'b'.
     * This is why the values 2131165648 to 2131165650 come before 2131165651 even though the
     * prefixes look alike.
     */
    public static final int hw_button_bg_abortdownload = 2131165648;
    public static final int hw_button_bg_download = 2131165649;
    public static final int hw_button_bg_emui10 = 2131165650;
    public static final int hwbutton_text_normal_emui = 2131165651;
    /**
     * This is the last value before the largest gap in the table, from 2131165661 to 2131166126, a
     * difference of 465.
     */
    public static final int ic_opendevice_ic_public_arrow_right_emui10 = 2131165661;
    /**
     * The notification_ and notify_ fields run without gaps from 2131166126 to 2131166137. Because
     * every field is a distinct compile-time constant, any set of them can serve as case labels in
     * one switch statement without a duplicate-label error.
     */
    public static final int notification_action_background = 2131166126;
    public static final int notification_bg = 2131166127;
    public static final int notification_bg_low = 2131166128;
    public static final int notification_bg_low_normal = 2131166129;
    public static final int notification_bg_low_pressed = 2131166130;
    public static final int notification_bg_normal = 2131166131;
    public static final int notification_bg_normal_pressed = 2131166132;
    public static final int notification_icon_background = 2131166133;
    public static final int notification_template_icon_bg = 2131166134;
    public static final int notification_template_icon_low_bg = 2131166135;
    public static final int notification_tile_bg = 2131166136;
    public static final int notify_panel_notification_icon_bg = 2131166137;
    /**
     * The opendevice_ names continue the same run up to 2131166141, and the arrow icon appears
     * both here and, with an ic_ prefix and _emui10 suffix, as a separate field at 2131165661.
     */
    public static final int opendevice_ic_public_arrow_right = 2131166138;
    public static final int opendevice_ic_wlan = 2131166139;
    public static final int opendevice_ic_wlan_emui10 = 2131166140;
    public static final int opendevice_item_normal_selector = 2131166141;
    /**
     * The last three fields jump from 2131166141 to 2131166193 and then rise by one each.
     * transparent_icon, at 2131166195, is the largest value in the class, since the values ascend
     * throughout.
     */
    public static final int tooltip_frame_dark = 2131166193;
    public static final int tooltip_frame_light = 2131166194;
    public static final int transparent_icon = 2131166195;
}
