/*
 * Maps each drawable name used by the media-router support code and the widgets it builds on to a
 * fixed int identifier, in the same form as R$dimen. The fields are constant ints sorted by name,
 * and their values rise with that order, so names next to each other mostly get values next to
 * each other. Several groups are numbered frame sequences whose values rise by a fixed step per
 * frame, while others are dark and light variants of one image. The class has no methods or state,
 * so a caller reads a field and passes the int on wherever a drawable identifier is expected.
 */
package android.support.v7.mediarouter;

/**
 * The class is final and declares no constructor, and source refers to it by the full name with
 * the dollar sign. All its values, from 2131230727 to 2131231221, lie above every value in
 * R$dimen, so an identifier from one class never equals one from the other.
 */
public final class R$drawable
{
    /**
     * Each field is a constant variable, so the compiler copies its value into every class that
     * reads it, and a changed value reaches those classes only when they are compiled again. The
     * abc_ block rises by one from 2131230727 here to 2131230809 for abc_vector_test, with 83
     * fields and no gaps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    /**
     * The numeric suffix is not an offset: abc_btn_check_to_on_mtrl_000 is 2131230731 and
     * abc_btn_check_to_on_mtrl_015 is 2131230732, one apart and not fifteen. Only these two frames
     * are named here, so code cannot reach an in-between frame by adding to the first value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    /**
     * The same holds for the switch pair: the suffixes 00001 and 00012 sit on the consecutive
     * values 2131230738 and 2131230739.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    /**
     * This pair also differs by one, 2131230784 and 2131230785, even though the suffixes are 000
     * and 005.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * The values jump from 2131230809, abc_vector_test, to 2131230963 here, so no field in this
     * class holds any value in between. The ic_ fields that follow also leave gaps, for example
     * between 2131230964 and 2131230968.
     */
    public static final int ic_audiotrack_dark = 2131230963;
    public static final int ic_audiotrack_light = 2131230964;
    public static final int ic_dialog_close_dark = 2131230968;
    public static final int ic_dialog_close_light = 2131230969;
    /**
     * The 16 collapse frames, 00 to 15, hold the consecutive values 2131230975 to 2131230990.
     * Within this run, frame n equals 2131230975 plus n; for frame 05 that gives 2131230975 + 5 =
     * 2131230980, which matches the field. That sum holds only for the values listed here, and
     * nothing in the class enforces it.
     */
    public static final int ic_group_collapse_00 = 2131230975;
    public static final int ic_group_collapse_01 = 2131230976;
    public static final int ic_group_collapse_02 = 2131230977;
    public static final int ic_group_collapse_03 = 2131230978;
    public static final int ic_group_collapse_04 = 2131230979;
    public static final int ic_group_collapse_05 = 2131230980;
    public static final int ic_group_collapse_06 = 2131230981;
    public static final int ic_group_collapse_07 = 2131230982;
    public static final int ic_group_collapse_08 = 2131230983;
    public static final int ic_group_collapse_09 = 2131230984;
    public static final int ic_group_collapse_10 = 2131230985;
    public static final int ic_group_collapse_11 = 2131230986;
    public static final int ic_group_collapse_12 = 2131230987;
    public static final int ic_group_collapse_13 = 2131230988;
    public static final int ic_group_collapse_14 = 2131230989;
    public static final int ic_group_collapse_15 = 2131230990;
    /**
     * The expand frames continue straight on from the collapse frames, so collapse_15 is
     * 2131230990 and expand_00 is 2131230991. Frame n of expand is 2131230991 plus n, which makes
     * expand_15 2131231006, and an index past 15 would land outside this run.
     */
    public static final int ic_group_expand_00 = 2131230991;
    public static final int ic_group_expand_01 = 2131230992;
    public static final int ic_group_expand_02 = 2131230993;
    public static final int ic_group_expand_03 = 2131230994;
    public static final int ic_group_expand_04 = 2131230995;
    public static final int ic_group_expand_05 = 2131230996;
    public static final int ic_group_expand_06 = 2131230997;
    public static final int ic_group_expand_07 = 2131230998;
    public static final int ic_group_expand_08 = 2131230999;
    public static final int ic_group_expand_09 = 2131231000;
    public static final int ic_group_expand_10 = 2131231001;
    public static final int ic_group_expand_11 = 2131231002;
    public static final int ic_group_expand_12 = 2131231003;
    public static final int ic_group_expand_13 = 2131231004;
    public static final int ic_group_expand_14 = 2131231005;
    public static final int ic_group_expand_15 = 2131231006;
    public static final int ic_media_pause_dark = 2131231012;
    public static final int ic_media_pause_light = 2131231013;
    public static final int ic_media_play_dark = 2131231014;
    public static final int ic_media_play_light = 2131231015;
    /**
     * For the connected sequence the dark and light variants alternate, so each frame takes two
     * values. Frame n dark is 2131231022 plus 2n and light is that plus one. For frame 22, dark is
     * 2131231022 + 44 = 2131231066 and light is 2131231067, both matching the fields. The sequence
     * has 23 frames, numbered 00 to 22.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231022;
    public static final int ic_mr_button_connected_00_light = 2131231023;
    public static final int ic_mr_button_connected_01_dark = 2131231024;
    public static final int ic_mr_button_connected_01_light = 2131231025;
    public static final int ic_mr_button_connected_02_dark = 2131231026;
    public static final int ic_mr_button_connected_02_light = 2131231027;
    public static final int ic_mr_button_connected_03_dark = 2131231028;
    public static final int ic_mr_button_connected_03_light = 2131231029;
    public static final int ic_mr_button_connected_04_dark = 2131231030;
    public static final int ic_mr_button_connected_04_light = 2131231031;
    public static final int ic_mr_button_connected_05_dark = 2131231032;
    public static final int ic_mr_button_connected_05_light = 2131231033;
    public static final int ic_mr_button_connected_06_dark = 2131231034;
    public static final int ic_mr_button_connected_06_light = 2131231035;
    public static final int ic_mr_button_connected_07_dark = 2131231036;
    public static final int ic_mr_button_connected_07_light = 2131231037;
    public static final int ic_mr_button_connected_08_dark = 2131231038;
    public static final int ic_mr_button_connected_08_light = 2131231039;
    public static final int ic_mr_button_connected_09_dark = 2131231040;
    public static final int ic_mr_button_connected_09_light = 2131231041;
    public static final int ic_mr_button_connected_10_dark = 2131231042;
    public static final int ic_mr_button_connected_10_light = 2131231043;
    public static final int ic_mr_button_connected_11_dark = 2131231044;
    public static final int ic_mr_button_connected_11_light = 2131231045;
    public static final int ic_mr_button_connected_12_dark = 2131231046;
    public static final int ic_mr_button_connected_12_light = 2131231047;
    public static final int ic_mr_button_connected_13_dark = 2131231048;
    public static final int ic_mr_button_connected_13_light = 2131231049;
    public static final int ic_mr_button_connected_14_dark = 2131231050;
    public static final int ic_mr_button_connected_14_light = 2131231051;
    public static final int ic_mr_button_connected_15_dark = 2131231052;
    public static final int ic_mr_button_connected_15_light = 2131231053;
    public static final int ic_mr_button_connected_16_dark = 2131231054;
    public static final int ic_mr_button_connected_16_light = 2131231055;
    public static final int ic_mr_button_connected_17_dark = 2131231056;
    public static final int ic_mr_button_connected_17_light = 2131231057;
    public static final int ic_mr_button_connected_18_dark = 2131231058;
    public static final int ic_mr_button_connected_18_light = 2131231059;
    public static final int ic_mr_button_connected_19_dark = 2131231060;
    public static final int ic_mr_button_connected_19_light = 2131231061;
    public static final int ic_mr_button_connected_20_dark = 2131231062;
    public static final int ic_mr_button_connected_20_light = 2131231063;
    public static final int ic_mr_button_connected_21_dark = 2131231064;
    public static final int ic_mr_button_connected_21_light = 2131231065;
    public static final int ic_mr_button_connected_22_dark = 2131231066;
    public static final int ic_mr_button_connected_22_light = 2131231067;
    /**
     * The connecting sequence starts right after the last connected value, at 2131231068, and uses
     * the same layout of 23 frames with dark and light alternating. Frame n dark is 2131231068
     * plus 2n, so frame 22 dark is 2131231068 + 44 = 2131231112, and its light variant is
     * 2131231113.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231068;
    public static final int ic_mr_button_connecting_00_light = 2131231069;
    public static final int ic_mr_button_connecting_01_dark = 2131231070;
    public static final int ic_mr_button_connecting_01_light = 2131231071;
    public static final int ic_mr_button_connecting_02_dark = 2131231072;
    public static final int ic_mr_button_connecting_02_light = 2131231073;
    public static final int ic_mr_button_connecting_03_dark = 2131231074;
    public static final int ic_mr_button_connecting_03_light = 2131231075;
    public static final int ic_mr_button_connecting_04_dark = 2131231076;
    public static final int ic_mr_button_connecting_04_light = 2131231077;
    public static final int ic_mr_button_connecting_05_dark = 2131231078;
    public static final int ic_mr_button_connecting_05_light = 2131231079;
    public static final int ic_mr_button_connecting_06_dark = 2131231080;
    public static final int ic_mr_button_connecting_06_light = 2131231081;
    public static final int ic_mr_button_connecting_07_dark = 2131231082;
    public static final int ic_mr_button_connecting_07_light = 2131231083;
    public static final int ic_mr_button_connecting_08_dark = 2131231084;
    public static final int ic_mr_button_connecting_08_light = 2131231085;
    public static final int ic_mr_button_connecting_09_dark = 2131231086;
    public static final int ic_mr_button_connecting_09_light = 2131231087;
    public static final int ic_mr_button_connecting_10_dark = 2131231088;
    public static final int ic_mr_button_connecting_10_light = 2131231089;
    public static final int ic_mr_button_connecting_11_dark = 2131231090;
    public static final int ic_mr_button_connecting_11_light = 2131231091;
    public static final int ic_mr_button_connecting_12_dark = 2131231092;
    public static final int ic_mr_button_connecting_12_light = 2131231093;
    public static final int ic_mr_button_connecting_13_dark = 2131231094;
    public static final int ic_mr_button_connecting_13_light = 2131231095;
    public static final int ic_mr_button_connecting_14_dark = 2131231096;
    public static final int ic_mr_button_connecting_14_light = 2131231097;
    public static final int ic_mr_button_connecting_15_dark = 2131231098;
    public static final int ic_mr_button_connecting_15_light = 2131231099;
    public static final int ic_mr_button_connecting_16_dark = 2131231100;
    public static final int ic_mr_button_connecting_16_light = 2131231101;
    public static final int ic_mr_button_connecting_17_dark = 2131231102;
    public static final int ic_mr_button_connecting_17_light = 2131231103;
    public static final int ic_mr_button_connecting_18_dark = 2131231104;
    public static final int ic_mr_button_connecting_18_light = 2131231105;
    public static final int ic_mr_button_connecting_19_dark = 2131231106;
    public static final int ic_mr_button_connecting_19_light = 2131231107;
    public static final int ic_mr_button_connecting_20_dark = 2131231108;
    public static final int ic_mr_button_connecting_20_light = 2131231109;
    public static final int ic_mr_button_connecting_21_dark = 2131231110;
    public static final int ic_mr_button_connecting_21_light = 2131231111;
    public static final int ic_mr_button_connecting_22_dark = 2131231112;
    public static final int ic_mr_button_connecting_22_light = 2131231113;
    /**
     * The disabled and disconnected pairs follow straight on from the last connecting frame,
     * 2131231113, taking 2131231114 to 2131231117. The alphabetical order puts disabled before
     * disconnected.
     */
    public static final int ic_mr_button_disabled_dark = 2131231114;
    public static final int ic_mr_button_disabled_light = 2131231115;
    public static final int ic_mr_button_disconnected_dark = 2131231116;
    public static final int ic_mr_button_disconnected_light = 2131231117;
    /**
     * ic_mr_button_grey is the one ic_mr_button field with no dark or light variant, and it holds
     * a single value, 2131231118.
     */
    public static final int ic_mr_button_grey = 2131231118;
    /**
     * Sorting by full name splits this dark and light pair. ic_vol_type_speaker_dark is
     * 2131231129, but ic_vol_type_speaker_light is 2131231132, because the two speaker_group
     * fields, 2131231130 and 2131231131, sort between them. The light variant is therefore not
     * always the dark value plus one.
     */
    public static final int ic_vol_type_speaker_dark = 2131231129;
    public static final int ic_vol_type_speaker_group_dark = 2131231130;
    public static final int ic_vol_type_speaker_group_light = 2131231131;
    public static final int ic_vol_type_speaker_light = 2131231132;
    public static final int ic_vol_type_tv_dark = 2131231133;
    public static final int ic_vol_type_tv_light = 2131231134;
    /**
     * The 18 mr_ fields take the consecutive values 2131231184 to 2131231201. Within this block
     * each pair happens to be adjacent, with dark first and light second, because no other name
     * sorts between them.
     */
    public static final int mr_button_connected_dark = 2131231184;
    public static final int mr_button_connected_light = 2131231185;
    public static final int mr_button_connecting_dark = 2131231186;
    public static final int mr_button_connecting_light = 2131231187;
    public static final int mr_button_dark = 2131231188;
    public static final int mr_button_light = 2131231189;
    public static final int mr_dialog_close_dark = 2131231190;
    public static final int mr_dialog_close_light = 2131231191;
    public static final int mr_dialog_material_background_dark = 2131231192;
    public static final int mr_dialog_material_background_light = 2131231193;
    /**
     * mr_group_collapse, 2131231194, and mr_group_expand, 2131231195, are values of their own,
     * separate from every ic_group_collapse and ic_group_expand frame field. Code reading one of
     * these gets a single identifier and not the start of the frame run.
     */
    public static final int mr_group_collapse = 2131231194;
    public static final int mr_group_expand = 2131231195;
    public static final int mr_media_pause_dark = 2131231196;
    public static final int mr_media_pause_light = 2131231197;
    public static final int mr_media_play_dark = 2131231198;
    public static final int mr_media_play_light = 2131231199;
    public static final int mr_vol_type_audiotrack_dark = 2131231200;
    public static final int mr_vol_type_audiotrack_light = 2131231201;
    /**
     * The 12 notification fields run without gaps from 2131231210 to 2131231221, and the last of
     * them is the largest value in this class. Between the mr_ block, which ends at 2131231201,
     * and this block there is a gap with no field.
     */
    public static final int notification_action_background = 2131231210;
    public static final int notification_bg = 2131231211;
    public static final int notification_bg_low = 2131231212;
    public static final int notification_bg_low_normal = 2131231213;
    public static final int notification_bg_low_pressed = 2131231214;
    public static final int notification_bg_normal = 2131231215;
    public static final int notification_bg_normal_pressed = 2131231216;
    public static final int notification_icon_background = 2131231217;
    public static final int notification_template_icon_bg = 2131231218;
    public static final int notification_template_icon_low_bg = 2131231219;
    public static final int notification_tile_bg = 2131231220;
    public static final int notify_panel_notification_icon_bg = 2131231221;
}
