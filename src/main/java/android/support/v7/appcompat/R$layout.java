/*
 * Holds int identifiers for layout resources. Calling code passes each one to Android APIs such as
 * LayoutInflater.inflate to pick a layout. The class has no state and no methods, and its fields
 * are read directly by other code.
 */
package android.support.v7.appcompat;

/**
 * The class is final and declares only static constants, so nothing subclasses it and no instance
 * is ever needed to reach its values.
 */
public final class R$layout {
  /**
   * Each field is a static final int set from a constant, which makes it a compile-time constant.
   * The Java compiler copies the value into every class that reads it, so a changed value here
   * reaches callers only once they are recompiled.
   */
  public static final int abc_action_bar_title_item = 2131492864;
  
  public static final int abc_action_bar_up_container = 2131492865;
  
  public static final int abc_action_menu_item_layout = 2131492866;
  
  public static final int abc_action_menu_layout = 2131492867;
  
  public static final int abc_action_mode_bar = 2131492868;
  
  public static final int abc_action_mode_close_item_material = 2131492869;
  
  public static final int abc_activity_chooser_view = 2131492870;
  
  public static final int abc_activity_chooser_view_list_item = 2131492871;
  
  public static final int abc_alert_dialog_button_bar_material = 2131492872;
  
  public static final int abc_alert_dialog_material = 2131492873;
  
  public static final int abc_alert_dialog_title_material = 2131492874;
  
  public static final int abc_dialog_title_material = 2131492875;
  
  public static final int abc_expanded_menu_layout = 2131492876;
  
  public static final int abc_list_menu_item_checkbox = 2131492877;
  
  public static final int abc_list_menu_item_icon = 2131492878;
  
  public static final int abc_list_menu_item_layout = 2131492879;
  
  public static final int abc_list_menu_item_radio = 2131492880;
  
  public static final int abc_popup_menu_header_item_layout = 2131492881;
  
  public static final int abc_popup_menu_item_layout = 2131492882;
  
  public static final int abc_screen_content_include = 2131492883;
  
  public static final int abc_screen_simple = 2131492884;
  
  public static final int abc_screen_simple_overlay_action_mode = 2131492885;
  
  public static final int abc_screen_toolbar = 2131492886;
  
  public static final int abc_search_dropdown_item_icons_2line = 2131492887;
  
  public static final int abc_search_view = 2131492888;
  
  public static final int abc_select_dialog_material = 2131492889;
  
  public static final int abc_tooltip = 2131492890;
  
  /**
   * The values jump from 2131492890 to 2131492974 before this field, so the IDs are not contiguous
   * and no code should derive one ID by adding an offset to another.
   */
  public static final int notification_action = 2131492974;
  
  public static final int notification_action_tombstone = 2131492975;
  
  public static final int notification_template_custom_big = 2131492984;
  
  public static final int notification_template_icon_group = 2131492985;
  
  public static final int notification_template_part_chronometer = 2131492989;
  
  public static final int notification_template_part_time = 2131492990;
  
  /**
   * Another gap, from 2131492990 to 2131492998, sits before this field, and 2131492984 follows
   * 2131492975 above.
   */
  public static final int select_dialog_item_material = 2131492998;
  
  public static final int select_dialog_multichoice_material = 2131492999;
  
  public static final int select_dialog_singlechoice_material = 2131493000;
  
  public static final int support_simple_spinner_dropdown_item = 2131493001;
}
