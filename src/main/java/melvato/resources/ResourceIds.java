/*
 * Holds int identifiers sorted into five nested final classes; each field is a public static final
 * int, and no method here reads or changes them. Callers read a field such as ResourceIds.Id.map
 * and pass the int on. Most fields have an inline literal, which makes them compile-time
 * constants: the compiler copies the value into every class that names them. A few are left blank
 * and set in their class's static block, so they are read at run time, after that nested class is
 * initialised. Within each class all values share the same upper 16 bits, so values from different
 * classes never collide.
 */
package melvato.resources;

/**
 * ResourceIds has no fields or methods of its own, only nested classes. Every member is static, so
 * no code needs an instance; the implicit public constructor exists only because none is declared.
 */
public final class ResourceIds {
  /**
   * All values here have the upper half 0x7f02. They run up one at a time in declaration order
   * from 0x7f020000 (2130837504 in decimal) to 0x7f020054, then continue at 0x7f02005c. Don't
   * compute one value from its neighbour. Every literal starts with 0x7f, below 0x80, so each int
   * is positive and signed comparisons behave as expected.
   */
  public static final class Drawable {
    /**
     * This initializer is a constant expression, so the field is a constant variable. It may
     * appear as a case label in a switch over an int. Code that uses it holds the literal itself,
     * so a new number here reaches other classes only when they are rebuilt too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    public static final int common_full_open_on_phone = 0x7f02003b;
    public static final int common_ic_googleplayservices = 0x7f02003c;
    public static final int common_signin_btn_icon_dark = 0x7f02003d;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f02003e;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02003f;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020040;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020041;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020042;
    public static final int common_signin_btn_icon_focus_light = 0x7f020043;
    public static final int common_signin_btn_icon_light = 0x7f020044;
    public static final int common_signin_btn_icon_normal_dark = 0x7f020045;
    public static final int common_signin_btn_icon_normal_light = 0x7f020046;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f020047;
    public static final int common_signin_btn_icon_pressed_light = 0x7f020048;
    public static final int common_signin_btn_text_dark = 0x7f020049;
    public static final int common_signin_btn_text_disabled_dark = 0x7f02004a;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02004b;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f02004c;
    public static final int common_signin_btn_text_disabled_light = 0x7f02004d;
    public static final int common_signin_btn_text_focus_dark = 0x7f02004e;
    public static final int common_signin_btn_text_focus_light = 0x7f02004f;
    public static final int common_signin_btn_text_light = 0x7f020050;
    public static final int common_signin_btn_text_normal_dark = 0x7f020051;
    public static final int common_signin_btn_text_normal_light = 0x7f020052;
    public static final int common_signin_btn_text_pressed_dark = 0x7f020053;
    public static final int common_signin_btn_text_pressed_light = 0x7f020054;
    /**
     * ic_file and ic_folder have no initializer. The static block below must assign each exactly
     * once, or this class does not compile. They are not constant variables, so `case
     * ResourceIds.Drawable.ic_file:` is rejected. Reading either one first initialises Drawable.
     */
    public static final int ic_file;
    public static final int ic_folder;
    /**
     * The ic_plusone_* fields continue the run at 0x7f02005c, just above ic_folder's 0x7f02005a
     * from the static block, and powered_by_google_light ends it at 0x7f020061.
     */
    public static final int ic_plusone_medium_off_client = 0x7f02005c;
    public static final int ic_plusone_small_off_client = 0x7f02005d;
    public static final int ic_plusone_standard_off_client = 0x7f02005e;
    public static final int ic_plusone_tall_off_client = 0x7f02005f;
    public static final int powered_by_google_dark = 0x7f020060;
    public static final int powered_by_google_light = 0x7f020061;

    static {
      // ic_file becomes 0x7f020059 and ic_folder 0x7f02005a. The JVM runs this block once, when
      // Drawable is initialised, and no other thread sees these fields before the assignments
      // finish. Until then, an inline constant such as abc_btn_check_material already works as a
      // case label.
      ic_file = 0x7f020059;
      ic_folder = 0x7f02005a;
    }
  }

  /**
   * All values here have the upper half 0x7f0d (base 2131558400). The fields are declared in name
   * order, not value order. For example, action_bar is 0x7f0d0055, while the next field,
   * action_bar_activity_content, is 0x7f0d0003. Code that needs these sorted by value must sort
   * them itself.
   */
  public static final class Id {
    public static final int action_bar = 0x7f0d0055;
    public static final int action_bar_activity_content = 0x7f0d0003;
    public static final int action_bar_container = 0x7f0d0054;
    public static final int action_bar_root = 0x7f0d0050;
    public static final int action_bar_spinner = 0x7f0d0002;
    public static final int action_bar_subtitle = 0x7f0d0039;
    public static final int action_bar_title = 0x7f0d0038;
    public static final int action_context_bar = 0x7f0d0056;
    public static final int action_menu_divider = 0x7f0d0005;
    public static final int action_menu_presenter = 0x7f0d0006;
    public static final int action_mode_bar = 0x7f0d0052;
    public static final int action_mode_bar_stub = 0x7f0d0051;
    public static final int action_mode_close_button = 0x7f0d003a;
    public static final int activity_chooser_view_content = 0x7f0d003b;
    public static final int adjust_height = 0x7f0d0009;
    public static final int adjust_width = 0x7f0d000a;
    public static final int alertTitle = 0x7f0d0045;
    public static final int always = 0x7f0d002e;
    public static final int beginning = 0x7f0d0035;
    public static final int book_now = 0x7f0d0019;
    /**
     * btFileDialogCancel and btFileDialogOk get their values only in the static block below. So do
     * currentDir, fdrowimage, fdrowtext, fileList, map and mapType further down. Each read goes
     * through Id's initialisation, and none of them can be a case label in a switch over an int.
     */
    public static final int btFileDialogCancel;
    public static final int btFileDialogOk;
    public static final int btGeoFormat = 0x7f0d0071;
    public static final int btOk = 0x7f0d0070;
    public static final int btSaveDlgCancel = 0x7f0d007e;
    public static final int btSaveDlgOk = 0x7f0d007f;
    public static final int button1 = 0x7f0d0083;
    public static final int buttonLayout = 0x7f0d0074;
    public static final int buttonPanel = 0x7f0d004b;
    public static final int buyButton = 0x7f0d0015;
    public static final int buy_now = 0x7f0d001a;
    public static final int buy_with_google = 0x7f0d001b;
    public static final int checkbox = 0x7f0d004d;
    public static final int classic = 0x7f0d001d;
    public static final int collapseActionView = 0x7f0d002f;
    public static final int contentPanel = 0x7f0d0046;
    /**
     * currentDir is a blank final set to 0x7f0d0072 in the static block. fileList (0x7f0d0073) and
     * buttonLayout (0x7f0d0074, inline) follow it numerically.
     */
    public static final int currentDir;
    public static final int custom = 0x7f0d004a;
    public static final int customPanel = 0x7f0d0049;
    public static final int decor_content_parent = 0x7f0d0053;
    public static final int default_activity_button = 0x7f0d003e;
    public static final int dialog = 0x7f0d0033;
    public static final int disableHome = 0x7f0d0023;
    public static final int donate_with_google = 0x7f0d001c;
    public static final int dropdown = 0x7f0d0034;
    public static final int edSaveDlgFile = 0x7f0d007b;
    public static final int edSaveDlgFolder = 0x7f0d007d;
    public static final int edit_query = 0x7f0d0057;
    public static final int end = 0x7f0d0036;
    public static final int expand_activities_button = 0x7f0d003c;
    public static final int expanded_menu = 0x7f0d004c;
    /**
     * fdrowimage and fdrowtext are blank finals, assigned 0x7f0d0078 and 0x7f0d0077. Their values
     * run in the reverse of their name order.
     */
    public static final int fdrowimage;
    public static final int fdrowtext;
    public static final int ff = 0x7f0d0079;
    public static final int fileList;
    public static final int gpsEditLatText = 0x7f0d006a;
    public static final int gpsEditLonText = 0x7f0d006d;
    public static final int grayscale = 0x7f0d001e;
    public static final int holo_dark = 0x7f0d0010;
    public static final int holo_light = 0x7f0d0011;
    public static final int home = 0x7f0d0000;
    public static final int homeAsUp = 0x7f0d0024;
    public static final int hybrid = 0x7f0d000c;
    public static final int icon = 0x7f0d0040;
    public static final int ifRoom = 0x7f0d0030;
    public static final int image = 0x7f0d003d;
    public static final int linearLayout1 = 0x7f0d006f;
    public static final int listMode = 0x7f0d0021;
    public static final int list_item = 0x7f0d003f;
    /**
     * map and mapType are blank finals. The static block gives them 0x7f0d0080 and 0x7f0d0081,
     * just below the inline map_fragment at 0x7f0d0082.
     */
    public static final int map;
    public static final int mapType;
    public static final int map_fragment = 0x7f0d0082;
    public static final int match_parent = 0x7f0d0017;
    public static final int middle = 0x7f0d0037;
    public static final int monochrome = 0x7f0d001f;
    public static final int multiply = 0x7f0d0029;
    public static final int never = 0x7f0d0031;
    public static final int none = 0x7f0d000b;
    public static final int normal = 0x7f0d000d;
    public static final int parentPanel = 0x7f0d0042;
    public static final int production = 0x7f0d0012;
    public static final int progress_circular = 0x7f0d0007;
    public static final int progress_horizontal = 0x7f0d0008;
    public static final int radio = 0x7f0d004f;
    public static final int sandbox = 0x7f0d0013;
    public static final int satellite = 0x7f0d000e;
    public static final int screen = 0x7f0d002a;
    public static final int scrollView = 0x7f0d0047;
    public static final int search_badge = 0x7f0d0059;
    public static final int search_bar = 0x7f0d0058;
    public static final int search_button = 0x7f0d005a;
    public static final int search_close_btn = 0x7f0d005f;
    public static final int search_edit_frame = 0x7f0d005b;
    public static final int search_go_btn = 0x7f0d0061;
    public static final int search_mag_icon = 0x7f0d005c;
    public static final int search_plate = 0x7f0d005d;
    public static final int search_src_text = 0x7f0d005e;
    public static final int search_voice_btn = 0x7f0d0062;
    public static final int select_dialog_listview = 0x7f0d0063;
    public static final int selectionDetails = 0x7f0d0016;
    public static final int shortcut = 0x7f0d004e;
    public static final int showCustom = 0x7f0d0025;
    public static final int showHome = 0x7f0d0026;
    public static final int showTitle = 0x7f0d0027;
    public static final int slide = 0x7f0d0020;
    public static final int split_action_bar = 0x7f0d0004;
    public static final int src_atop = 0x7f0d002b;
    public static final int src_in = 0x7f0d002c;
    public static final int src_over = 0x7f0d002d;
    public static final int strict_sandbox = 0x7f0d0014;
    public static final int submit_area = 0x7f0d0060;
    public static final int tabMode = 0x7f0d0022;
    public static final int tableLayout1 = 0x7f0d0067;
    public static final int tableRow1 = 0x7f0d0068;
    public static final int tableRow2 = 0x7f0d006b;
    public static final int terrain = 0x7f0d000f;
    public static final int textSpacerNoButtons = 0x7f0d0048;
    public static final int textView2 = 0x7f0d006c;
    public static final int title = 0x7f0d0041;
    public static final int title_template = 0x7f0d0044;
    public static final int topPanel = 0x7f0d0043;
    public static final int txt01 = 0x7f0d007a;
    public static final int txtGeoInfo = 0x7f0d0069;
    public static final int txtProviderName = 0x7f0d0086;
    public static final int txtSatNum = 0x7f0d0084;
    public static final int txtWaitGps = 0x7f0d0085;
    public static final int txtWptEditWarning = 0x7f0d006e;
    public static final int txtx02 = 0x7f0d007c;
    public static final int up = 0x7f0d0001;
    public static final int useLogo = 0x7f0d0028;
    public static final int withText = 0x7f0d0032;
    public static final int wrap_content = 0x7f0d0018;

    static {
      // This block assigns all eight Id blank finals, in name order. Declaring another blank final
      // above without assigning it here, or assigning one twice, is a compile error. The values
      // fill 0x7f0d0072 to 0x7f0d0078 except 0x7f0d0074, which is the inline buttonLayout, plus
      // 0x7f0d0080 and 0x7f0d0081.
      btFileDialogCancel = 0x7f0d0075;
      btFileDialogOk = 0x7f0d0076;
      currentDir = 0x7f0d0072;
      fdrowimage = 0x7f0d0078;
      fdrowtext = 0x7f0d0077;
      fileList = 0x7f0d0073;
      map = 0x7f0d0080;
      mapType = 0x7f0d0081;
    }
  }

  /**
   * All values here have the upper half 0x7f03; the first is 0x7f030000, or 2130903040 in decimal.
   * Unlike Id and Str, declaration order here also goes up by value, including the three fields
   * set in the static block.
   */
  public static final class Layout {
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_material = 0x7f030009;
    public static final int abc_dialog_title_material = 0x7f03000a;
    public static final int abc_expanded_menu_layout = 0x7f03000b;
    public static final int abc_list_menu_item_checkbox = 0x7f03000c;
    public static final int abc_list_menu_item_icon = 0x7f03000d;
    public static final int abc_list_menu_item_layout = 0x7f03000e;
    public static final int abc_list_menu_item_radio = 0x7f03000f;
    public static final int abc_popup_menu_item_layout = 0x7f030010;
    public static final int abc_screen_content_include = 0x7f030011;
    public static final int abc_screen_simple = 0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
    public static final int abc_screen_toolbar = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_select_dialog_material = 0x7f030017;
    public static final int abc_simple_dropdown_hint = 0x7f030018;
    /**
     * edit_location_dlg is 0x7f03001a. The blank finals file_list_dialog and file_list_row come
     * next in name order and are set to the following two values, 0x7f03001b and 0x7f03001c.
     */
    public static final int edit_location_dlg = 0x7f03001a;
    /**
     * file_list_dialog, file_list_row and map_fragment_with_osm are blank finals filled in by the
     * static block. Reading one of them initialises Layout. Reading an inline constant such as
     * file_save_dialog does not, because its value is already copied into the calling code.
     */
    public static final int file_list_dialog;
    public static final int file_list_row;
    public static final int file_save_dialog = 0x7f03001d;
    public static final int get_map_location = 0x7f03001f;
    public static final int map_fragment_with_osm;
    public static final int map_pickup_dlg = 0x7f030021;
    public static final int select_dialog_item_material = 0x7f030022;
    public static final int select_dialog_multichoice_material = 0x7f030023;
    public static final int select_dialog_singlechoice_material = 0x7f030024;
    public static final int support_simple_spinner_dropdown_item = 0x7f030025;
    public static final int wait_gps_dlg = 0x7f030026;

    static {
      // These three values fit between their inline neighbours, which keeps values rising in
      // declaration order. edit_location_dlg (…1a) comes before the pair …1b and …1c, then
      // file_save_dialog (…1d). get_map_location (…1f) comes before map_fragment_with_osm (…20),
      // then map_pickup_dlg (…21).
      file_list_dialog = 0x7f03001b;
      file_list_row = 0x7f03001c;
      map_fragment_with_osm = 0x7f030020;
    }
  }

  /**
   * All values here have the upper half 0x7f08 (base 2131230720). The fields are in name order,
   * not value order. For example, abc_action_bar_home_description is 0x7f080027, the field after
   * it is 0x7f08002b, and abc_action_mode_done, later in the list, is the smallest of the abc_
   * group at 0x7f080026.
   */
  public static final class Str {
    public static final int abc_action_bar_home_description = 0x7f080027;
    public static final int abc_action_bar_home_description_format = 0x7f08002b;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f08002c;
    public static final int abc_action_bar_up_description = 0x7f080028;
    public static final int abc_action_menu_overflow_description = 0x7f080029;
    public static final int abc_action_mode_done = 0x7f080026;
    public static final int abc_activity_chooser_view_see_all = 0x7f080034;
    public static final int abc_activitychooserview_choose_application = 0x7f080033;
    public static final int abc_search_hint = 0x7f08002e;
    public static final int abc_searchview_description_clear = 0x7f080030;
    public static final int abc_searchview_description_query = 0x7f08002f;
    public static final int abc_searchview_description_search = 0x7f08002d;
    public static final int abc_searchview_description_submit = 0x7f080031;
    public static final int abc_searchview_description_voice = 0x7f080032;
    public static final int abc_shareactionprovider_share_with = 0x7f080036;
    public static final int abc_shareactionprovider_share_with_application = 0x7f080035;
    public static final int abc_toolbar_collapse_description = 0x7f08002a;
    public static final int accept = 0x7f080002;
    /**
     * cancel is an inline constant at 0x7f080038. ok, a blank final one step lower at 0x7f080037,
     * gets its value only in the static block, so only cancel can be a case label.
     */
    public static final int cancel = 0x7f080038;
    public static final int common_android_wear_notification_needs_update_text = 0x7f080009;
    public static final int common_android_wear_update_text = 0x7f080016;
    public static final int common_android_wear_update_title = 0x7f080014;
    public static final int common_google_play_services_enable_button = 0x7f080012;
    public static final int common_google_play_services_enable_text = 0x7f080011;
    public static final int common_google_play_services_enable_title = 0x7f080010;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f08000b;
    public static final int common_google_play_services_install_button = 0x7f08000f;
    public static final int common_google_play_services_install_text_phone = 0x7f08000d;
    public static final int common_google_play_services_install_text_tablet = 0x7f08000e;
    public static final int common_google_play_services_install_title = 0x7f08000c;
    public static final int common_google_play_services_invalid_account_text = 0x7f08001a;
    public static final int common_google_play_services_invalid_account_title = 0x7f080019;
    public static final int common_google_play_services_needs_enabling_title = 0x7f08000a;
    public static final int common_google_play_services_network_error_text = 0x7f080018;
    public static final int common_google_play_services_network_error_title = 0x7f080017;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f080007;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f080008;
    public static final int common_google_play_services_notification_ticker = 0x7f080006;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f080024;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f080023;
    public static final int common_google_play_services_unknown_issue = 0x7f08001b;
    public static final int common_google_play_services_unsupported_text = 0x7f08001d;
    public static final int common_google_play_services_unsupported_title = 0x7f08001c;
    public static final int common_google_play_services_update_button = 0x7f08001e;
    public static final int common_google_play_services_update_text = 0x7f080015;
    public static final int common_google_play_services_update_title = 0x7f080013;
    public static final int common_open_on_phone = 0x7f080021;
    public static final int common_signin_button_text = 0x7f08001f;
    public static final int common_signin_button_text_long = 0x7f080020;
    public static final int commono_google_play_services_api_unavailable_text = 0x7f080022;
    public static final int create_calendar_message = 0x7f080005;
    public static final int create_calendar_title = 0x7f080004;
    public static final int decline = 0x7f080003;
    /**
     * The seven gps* fields, plus no, ok and yes, are blank finals set in the static block below.
     * Callers read their values from Str at run time, which initialises the class on first use.
     * None of the ten can be a case label.
     */
    public static final int gpsCheckTimeout;
    public static final int gpsDoneAccuracy;
    public static final int gpsErrorUpdateInterval;
    public static final int gpsMinAccuracy;
    public static final int gpsMinDistance;
    public static final int gpsNormalUpdateInterval;
    public static final int gpsWaitTimeout;
    public static final int image_menu_make_photo = 0x7f080042;
    public static final int image_menu_select_image_from_gallery = 0x7f080041;
    public static final int image_not_support_photo = 0x7f080040;
    public static final int image_photo_error_copy_file = 0x7f080043;
    /**
     * no and ok have no initializer. Their values, 0x7f080045 and 0x7f080037, come from the static
     * block. no is the largest value in Str.
     */
    public static final int no;
    public static final int ok;
    public static final int store_picture_message = 0x7f080001;
    public static final int store_picture_title = 0x7f080000;
    public static final int wallet_buy_button_place_holder = 0x7f080025;
    /**
     * yes is declared last, after wallet_buy_button_place_holder. Its value, 0x7f080044, still
     * sits between image_photo_error_copy_file (…43) and no (…45).
     */
    public static final int yes;

    static {
      // Here the gps* fields are set in name order, but the values run the other way.
      // gpsWaitTimeout has the lowest, 0x7f080039, and gpsDoneAccuracy the highest, 0x7f08003f.
      // The seven fill the range 0x7f080039 to 0x7f08003f one value each, between ok-adjacent
      // cancel (…38) and image_not_support_photo (…40).
      gpsCheckTimeout = 0x7f08003c;
      gpsDoneAccuracy = 0x7f08003f;
      gpsErrorUpdateInterval = 0x7f08003b;
      gpsMinAccuracy = 0x7f08003e;
      gpsMinDistance = 0x7f08003d;
      gpsNormalUpdateInterval = 0x7f08003a;
      gpsWaitTimeout = 0x7f080039;
      // no, ok and yes are set last. Leaving any of the ten blank finals unassigned in this block
      // stops Str from compiling.
      no = 0x7f080045;
      ok = 0x7f080037;
      yes = 0x7f080044;
    }
  }

  /**
   * Xml holds a single field with the upper half 0x7f05, unique among the five classes. That field
   * has no inline initializer, so the first read of it initialises Xml.
   */
  public static final class Xml {
    /**
     * gps_tracker_pref is a blank final. It is not a compile-time constant, so it cannot be a case
     * label, and callers read it from Xml at run time.
     */
    public static final int gps_tracker_pref;

    static {
      // The only assignment in Xml sets 0x7f050000, which is 2131034112 in decimal and the lowest
      // value in its range.
      gps_tracker_pref = 0x7f050000;
    }
  }
}
