/*
 * Maps each dimension name used by the media-router support code and the widgets it builds on to a
 * fixed int identifier. The class holds only public static final int fields, so it has no state to
 * share, no call order and no methods. Callers read a field and get back a plain int, which is an
 * identifier and not a measurement itself. The values rise strictly from top to bottom and no two
 * fields share one.
 */
package android.support.v7.mediarouter;

/**
 * The class is declared final and declares no constructor, so it cannot be subclassed. Java source
 * refers to its fields through the full class name with the dollar sign, for example
 * R$dimen.mr_dialog_fixed_width_major, because it is a top-level class and not a nested one.
 */
public final class R$dimen
{
    /**
     * Every field here is a constant variable, a static final int with a literal initializer, so
     * the Java compiler copies the value into each class that reads it. A class compiled against
     * an older value keeps that older number until it is compiled again. Through this abc_ block
     * each field is one more than the one before, for example 2131165844 then 2131165845.
     */
    public static final int abc_action_bar_content_inset_material = 2131165844;
    public static final int abc_action_bar_content_inset_with_nav = 2131165845;
    public static final int abc_action_bar_default_height_material = 2131165846;
    public static final int abc_action_bar_default_padding_end_material = 2131165847;
    public static final int abc_action_bar_default_padding_start_material = 2131165848;
    public static final int abc_action_bar_elevation_material = 2131165849;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
    public static final int abc_action_bar_progress_bar_size = 2131165853;
    public static final int abc_action_bar_stacked_max_height = 2131165854;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165855;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165856;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165857;
    public static final int abc_action_button_min_height_material = 2131165858;
    public static final int abc_action_button_min_width_material = 2131165859;
    public static final int abc_action_button_min_width_overflow_material = 2131165860;
    public static final int abc_alert_dialog_button_bar_height = 2131165861;
    /**
     * The step by one breaks here: the previous field is 2131165861 and this one is 2131165863, so
     * no field in this class holds 2131165862. The 74 abc_ fields therefore span a range of 75
     * values, and the number of fields cannot be worked out from the first and last values alone.
     */
    public static final int abc_button_inset_horizontal_material = 2131165863;
    public static final int abc_button_inset_vertical_material = 2131165864;
    public static final int abc_button_padding_horizontal_material = 2131165865;
    public static final int abc_button_padding_vertical_material = 2131165866;
    public static final int abc_cascading_menus_min_smallest_width = 2131165867;
    public static final int abc_config_prefDialogWidth = 2131165868;
    public static final int abc_control_corner_material = 2131165869;
    public static final int abc_control_inset_material = 2131165870;
    public static final int abc_control_padding_material = 2131165871;
    public static final int abc_dialog_fixed_height_major = 2131165872;
    public static final int abc_dialog_fixed_height_minor = 2131165873;
    public static final int abc_dialog_fixed_width_major = 2131165874;
    public static final int abc_dialog_fixed_width_minor = 2131165875;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public static final int abc_dialog_list_padding_top_no_title = 2131165877;
    public static final int abc_dialog_min_width_major = 2131165878;
    public static final int abc_dialog_min_width_minor = 2131165879;
    public static final int abc_dialog_padding_material = 2131165880;
    public static final int abc_dialog_padding_top_material = 2131165881;
    public static final int abc_dialog_title_divider_material = 2131165882;
    /**
     * These two abc_ fields and the unprefixed disabled_alpha_material_dark and
     * disabled_alpha_material_light further down have similar names but different values,
     * 2131165883 against 2131165994. Code that reads one name gets a different identifier from
     * code that reads the other.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165883;
    public static final int abc_disabled_alpha_material_light = 2131165884;
    public static final int abc_dropdownitem_icon_width = 2131165885;
    public static final int abc_dropdownitem_text_padding_left = 2131165886;
    public static final int abc_dropdownitem_text_padding_right = 2131165887;
    public static final int abc_edit_text_inset_bottom_material = 2131165888;
    public static final int abc_edit_text_inset_horizontal_material = 2131165889;
    public static final int abc_edit_text_inset_top_material = 2131165890;
    public static final int abc_floating_window_z = 2131165891;
    public static final int abc_list_item_padding_horizontal_material = 2131165892;
    public static final int abc_panel_menu_list_width = 2131165893;
    public static final int abc_progress_bar_height_material = 2131165894;
    public static final int abc_search_view_preferred_height = 2131165895;
    public static final int abc_search_view_preferred_width = 2131165896;
    public static final int abc_seekbar_track_background_height_material = 2131165897;
    public static final int abc_seekbar_track_progress_height_material = 2131165898;
    public static final int abc_select_dialog_padding_start_material = 2131165899;
    public static final int abc_switch_padding = 2131165900;
    public static final int abc_text_size_body_1_material = 2131165901;
    public static final int abc_text_size_body_2_material = 2131165902;
    public static final int abc_text_size_button_material = 2131165903;
    public static final int abc_text_size_caption_material = 2131165904;
    public static final int abc_text_size_display_1_material = 2131165905;
    public static final int abc_text_size_display_2_material = 2131165906;
    public static final int abc_text_size_display_3_material = 2131165907;
    public static final int abc_text_size_display_4_material = 2131165908;
    public static final int abc_text_size_headline_material = 2131165909;
    public static final int abc_text_size_large_material = 2131165910;
    public static final int abc_text_size_medium_material = 2131165911;
    public static final int abc_text_size_menu_header_material = 2131165912;
    public static final int abc_text_size_menu_material = 2131165913;
    public static final int abc_text_size_small_material = 2131165914;
    public static final int abc_text_size_subhead_material = 2131165915;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165916;
    public static final int abc_text_size_title_material = 2131165917;
    public static final int abc_text_size_title_material_toolbar = 2131165918;
    /**
     * The values jump from 2131165918, the last abc_ field, to 2131165994 here, a gap of 76 with
     * no field in this class in between. After this pair there is another gap, from 2131165995 to
     * 2131166001, before the run of seven values from 2131166001 to 2131166007.
     */
    public static final int disabled_alpha_material_dark = 2131165994;
    public static final int disabled_alpha_material_light = 2131165995;
    public static final int highlight_alpha_material_colored = 2131166001;
    public static final int highlight_alpha_material_dark = 2131166002;
    public static final int highlight_alpha_material_light = 2131166003;
    public static final int hint_alpha_material_dark = 2131166004;
    public static final int hint_alpha_material_light = 2131166005;
    public static final int hint_pressed_alpha_material_dark = 2131166006;
    public static final int hint_pressed_alpha_material_light = 2131166007;
    /**
     * The six mr_ fields take the consecutive values 2131166054 to 2131166059. They are ordered by
     * name, so the four volume-group list entries come before the two dialog width entries.
     */
    public static final int mr_controller_volume_group_list_item_height = 2131166054;
    public static final int mr_controller_volume_group_list_item_icon_size = 2131166055;
    public static final int mr_controller_volume_group_list_max_height = 2131166056;
    public static final int mr_controller_volume_group_list_padding_top = 2131166057;
    /**
     * The value 2131166058 is separate from abc_dialog_fixed_width_major, which is 2131165874, and
     * the same holds for the minor pair, 2131166059 against 2131165875. A caller gets whichever
     * identifier it names, and neither field refers to the other.
     */
    public static final int mr_dialog_fixed_width_major = 2131166058;
    public static final int mr_dialog_fixed_width_minor = 2131166059;
    /**
     * The 15 notification_ fields run without gaps from 2131166060 to 2131166074, and the last of
     * them is the largest value in the class. Even that largest value is below the smallest
     * identifier in R$drawable, 2131230727, so no dimension field here has the same number as a
     * drawable field.
     */
    public static final int notification_action_icon_size = 2131166060;
    public static final int notification_action_text_size = 2131166061;
    public static final int notification_big_circle_margin = 2131166062;
    public static final int notification_content_margin_start = 2131166063;
    public static final int notification_large_icon_height = 2131166064;
    public static final int notification_large_icon_width = 2131166065;
    public static final int notification_main_column_padding_top = 2131166066;
    public static final int notification_media_narrow_margin = 2131166067;
    public static final int notification_right_icon_size = 2131166068;
    public static final int notification_right_side_padding_top = 2131166069;
    public static final int notification_small_icon_background_padding = 2131166070;
    public static final int notification_small_icon_size_as_large = 2131166071;
    public static final int notification_subtext_size = 2131166072;
    public static final int notification_top_pad = 2131166073;
    public static final int notification_top_pad_large_text = 2131166074;
}
