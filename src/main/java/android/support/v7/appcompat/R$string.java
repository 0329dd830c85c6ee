/*
 * Holds int identifiers for string resources, which calling code passes to calls such as
 * Resources.getString or Context.getString to fetch the text. The class has no state or methods,
 * only constants read in place.
 */
package android.support.v7.appcompat;

public final class R$string {
  /**
   * As a compile-time constant this int is inlined into each reading class at compile time, so
   * editing it alone does not change code that was already compiled against it.
   */
  public static final int abc_action_bar_home_description = 2131755009;
  
  public static final int abc_action_bar_up_description = 2131755010;
  
  public static final int abc_action_menu_overflow_description = 2131755011;
  
  public static final int abc_action_mode_done = 2131755012;
  
  public static final int abc_activity_chooser_view_see_all = 2131755013;
  
  public static final int abc_activitychooserview_choose_application = 2131755014;
  
  public static final int abc_capital_off = 2131755015;
  
  public static final int abc_capital_on = 2131755016;
  
  public static final int abc_font_family_body_1_material = 2131755017;
  
  public static final int abc_font_family_body_2_material = 2131755018;
  
  public static final int abc_font_family_button_material = 2131755019;
  
  public static final int abc_font_family_caption_material = 2131755020;
  
  public static final int abc_font_family_display_1_material = 2131755021;
  
  public static final int abc_font_family_display_2_material = 2131755022;
  
  public static final int abc_font_family_display_3_material = 2131755023;
  
  public static final int abc_font_family_display_4_material = 2131755024;
  
  public static final int abc_font_family_headline_material = 2131755025;
  
  public static final int abc_font_family_menu_material = 2131755026;
  
  public static final int abc_font_family_subhead_material = 2131755027;
  
  public static final int abc_font_family_title_material = 2131755028;
  
  public static final int abc_search_hint = 2131755029;
  
  public static final int abc_searchview_description_clear = 2131755030;
  
  public static final int abc_searchview_description_query = 2131755031;
  
  public static final int abc_searchview_description_search = 2131755032;
  
  public static final int abc_searchview_description_submit = 2131755033;
  
  public static final int abc_searchview_description_voice = 2131755034;
  
  public static final int abc_shareactionprovider_share_with = 2131755035;
  
  public static final int abc_shareactionprovider_share_with_application = 2131755036;
  
  public static final int abc_toolbar_collapse_description = 2131755037;
  
  /**
   * The values skip from 2131755037 to 2131755214 here, so the string IDs are not one continuous
   * run and cannot be walked by incrementing.
   */
  public static final int search_menu_title = 2131755214;
  
  /**
   * The IDs rise in declaration order throughout this class, yet the jump from 2131755214 to
   * 2131755224 shows their spacing is uneven.
   */
  public static final int status_bar_notification_info_overflow = 2131755224;
}
