package com.rentaren.tools.electrician.simulation;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int scale_animation = 0x7f010048;
        public static final int shake_anim = 0x7f010049;
        public static final int shake_interpolator = 0x7f01004a;

        private anim() {
        }
    }

    public static final class color {
        public static final int bg_app = 0x7f050023;
        public static final int bg_tab = 0x7f050028;
        public static final int colorAccent = 0x7f050053;
        public static final int colorPrimary = 0x7f050054;
        public static final int colorPrimaryDark = 0x7f050055;
        public static final int sl_tab_text_color = 0x7f050102;
        public static final int textColor = 0x7f05010d;
        public static final int textColorHint = 0x7f05010e;
        public static final int text_color = 0x7f05010f;
        public static final int text_gray_color = 0x7f050111;
        public static final int theme_blue = 0x7f050113;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_delete_red_24 = 0x7f070073;
        public static final int ic_launcher_background = 0x7f070076;
        public static final int ic_launcher_foreground = 0x7f070077;
        public static final int layer_list_bg_hearder = 0x7f070090;
        public static final int sl_tab_discover = 0x7f0700c3;
        public static final int sl_tab_my = 0x7f0700c4;
        public static final int sl_tab_simulation = 0x7f0700c5;
        public static final int sp_bg_comb_n = 0x7f0700c8;
        public static final int sp_bg_comb_s = 0x7f0700c9;
        public static final int sp_bg_edit = 0x7f0700cc;
        public static final int sp_bg_home_top = 0x7f0700d2;
        public static final int sp_bg_uid_copy = 0x7f0700e2;
        public static final int sp_bg_white_r10 = 0x7f0700e3;
        public static final int sp_btn_login = 0x7f0700f1;
        public static final int sp_dot_red = 0x7f0700ff;
        public static final int sp_mark_gradient_red = 0x7f070103;
        public static final int wir_bg_blue_card = 0x7f07012e;
        public static final int wir_bg_green_card = 0x7f07012f;
        public static final int wir_bg_white_list = 0x7f070130;
        public static final int wir_seach_top = 0x7f070131;

        private drawable() {
        }
    }

    public static final class ViewIds {
        public static final int banner = 0x7f08005e;
        public static final int btn_login_commit = 0x7f08006d;
        public static final int btn_submit = 0x7f08006e;
        public static final int check_box = 0x7f080078;
        public static final int cv_register_countdown = 0x7f080096;
        public static final int ed_input_more = 0x7f0800b8;
        public static final int ed_key = 0x7f0800b9;
        public static final int ed_userName = 0x7f0800bc;
        public static final int et_login_password = 0x7f0800c4;
        public static final int et_login_phone = 0x7f0800c5;
        public static final int fl_container = 0x7f0800d0;
        public static final int fl_container_splash = 0x7f0800d2;
        public static final int iv_empty_icon = 0x7f08010c;
        public static final int iv_header = 0x7f08010e;
        public static final int iv_icon = 0x7f08010f;
        public static final int iv_login_logo = 0x7f080114;
        public static final int iv_login_qq = 0x7f080115;
        public static final int iv_login_wechat = 0x7f080116;
        public static final int iv_nav_back = 0x7f080118;
        public static final int iv_notice = 0x7f08011a;
        public static final int iv_set = 0x7f080123;
        public static final int iv_splash_name = 0x7f080124;
        public static final int iv_tab_discover = 0x7f080128;
        public static final int iv_tab_my = 0x7f080129;
        public static final int iv_tab_wiring = 0x7f08012a;
        public static final int iv_update_red = 0x7f08012d;
        public static final int iv_vip = 0x7f08012e;
        public static final int iv_vip_mark_gold = 0x7f08012f;
        public static final int ll_agreement = 0x7f080147;
        public static final int ll_collect = 0x7f08014e;
        public static final int ll_combo = 0x7f08014f;
        public static final int ll_container = 0x7f080150;
        public static final int ll_container_bottom = 0x7f080151;
        public static final int ll_container_check_mode = 0x7f080152;
        public static final int ll_container_empty = 0x7f080153;
        public static final int ll_container_hot = 0x7f080154;
        public static final int ll_container_login = 0x7f080155;
        public static final int ll_container_qq = 0x7f080157;
        public static final int ll_container_s = 0x7f080161;
        public static final int ll_container_tab = 0x7f080163;
        public static final int ll_container_uid = 0x7f080164;
        public static final int ll_container_usercenter_menu = 0x7f080165;
        public static final int ll_container_vip_card = 0x7f080166;
        public static final int ll_container_wechat = 0x7f080167;
        public static final int ll_container_zh = 0x7f080168;
        public static final int ll_cover = 0x7f080169;
        public static final int ll_draft = 0x7f08016d;
        public static final int ll_follow = 0x7f08016e;
        public static final int ll_go_mores = 0x7f080170;
        public static final int ll_item_about_me = 0x7f080172;
        public static final int ll_item_feedback = 0x7f080173;
        public static final int ll_item_help = 0x7f080174;
        public static final int ll_item_privacy_policy = 0x7f080175;
        public static final int ll_item_service = 0x7f080176;
        public static final int ll_item_share = 0x7f080177;
        public static final int ll_item_useragreement = 0x7f080178;
        public static final int ll_item_version = 0x7f080179;
        public static final int ll_login = 0x7f08017a;
        public static final int ll_login_body = 0x7f08017b;
        public static final int ll_login_other = 0x7f08017c;
        public static final int ll_loing_account = 0x7f08017d;
        public static final int ll_my_wiring = 0x7f08017f;
        public static final int ll_search_input = 0x7f08018b;
        public static final int ll_select_search_type = 0x7f08018c;
        public static final int ll_sort = 0x7f08018d;
        public static final int ll_tab_discover = 0x7f08018f;
        public static final int ll_tab_my = 0x7f080190;
        public static final int ll_tab_wiring = 0x7f080191;
        public static final int ll_userinfo = 0x7f080195;
        public static final int ll_vip = 0x7f080196;
        public static final int ll_works = 0x7f08019b;
        public static final int magic_indicator = 0x7f0801a8;
        public static final int recycler_view = 0x7f080214;
        public static final int rl_anim = 0x7f08021e;
        public static final int rl_container_pay = 0x7f08021f;
        public static final int rl_left_card = 0x7f080221;
        public static final int rl_navigation_bar = 0x7f080222;
        public static final int rl_right_card = 0x7f080224;
        public static final int rl_topBar = 0x7f080225;
        public static final int rv_combo = 0x7f08022e;
        public static final int rv_privilege = 0x7f080233;
        public static final int sb_setting_about = 0x7f08023b;
        public static final int sb_setting_auto = 0x7f08023c;
        public static final int sb_setting_cache = 0x7f08023d;
        public static final int sb_setting_del_user = 0x7f08023e;
        public static final int sb_setting_exit = 0x7f08023f;
        public static final int sb_setting_language = 0x7f080240;
        public static final int sb_setting_password = 0x7f080241;
        public static final int sb_setting_phone = 0x7f080242;
        public static final int sb_setting_privacy = 0x7f080243;
        public static final int sb_setting_remove_privacy = 0x7f080244;
        public static final int sb_setting_switch = 0x7f080245;
        public static final int sb_setting_update = 0x7f080246;
        public static final int sb_setting_user_agreement = 0x7f080247;
        public static final int scroll_view = 0x7f08024e;
        public static final int smart_refresh_layout = 0x7f080267;
        public static final int swipe_refresh_layout = 0x7f08028c;
        public static final int title_bar = 0x7f0802b2;
        public static final int tv_agreement = 0x7f0802d0;
        public static final int tv_app_icp = 0x7f0802d6;
        public static final int tv_btn_fllow = 0x7f0802dc;
        public static final int tv_btn_submit = 0x7f0802e1;
        public static final int tv_choose_type = 0x7f0802e4;
        public static final int tv_combo = 0x7f0802e7;
        public static final int tv_date = 0x7f0802eb;
        public static final int tv_fans_num = 0x7f0802fb;
        public static final int tv_feedback_newmsg = 0x7f0802fc;
        public static final int tv_fllow_num = 0x7f0802fe;
        public static final int tv_gold_vip_endtime1 = 0x7f080301;
        public static final int tv_gomore = 0x7f080302;
        public static final int tv_hit = 0x7f080304;
        public static final int tv_hot_title = 0x7f080306;
        public static final int tv_kt = 0x7f080309;
        public static final int tv_login = 0x7f08030d;
        public static final int tv_login_forget = 0x7f08030e;
        public static final int tv_name = 0x7f080312;
        public static final int tv_nilkname = 0x7f080313;
        public static final int tv_old_price = 0x7f080317;
        public static final int tv_price = 0x7f080325;
        public static final int tv_privacy_policy = 0x7f080326;
        public static final int tv_privilege_title = 0x7f080327;
        public static final int tv_rmb_str = 0x7f080334;
        public static final int tv_search_more = 0x7f080335;
        public static final int tv_submit_price = 0x7f08033e;
        public static final int tv_tab_discover = 0x7f080340;
        public static final int tv_tab_my = 0x7f080341;
        public static final int tv_tab_wiring = 0x7f080343;
        public static final int tv_top_slogan = 0x7f08034a;
        public static final int tv_uid = 0x7f08034e;
        public static final int tv_uid_copy = 0x7f08034f;
        public static final int tv_version = 0x7f080353;
        public static final int tv_vip_agreement = 0x7f080354;
        public static final int tv_vip_card_title = 0x7f080355;
        public static final int tv_vip_endtime = 0x7f080356;
        public static final int tv_works_num = 0x7f080359;
        public static final int tv_zh = 0x7f08035d;
        public static final int v_check_data = 0x7f080375;
        public static final int view_pager = 0x7f08037d;

        private ViewIds() {
        }
    }

    public static final class layout {
        public static final int activity_account_login = 0x7f0b001c;
        public static final int activity_blank_more = 0x7f0b001d;
        public static final int activity_combo = 0x7f0b0020;
        public static final int activity_follow_and_fans = 0x7f0b0021;
        public static final int activity_launch = 0x7f0b0022;
        public static final int activity_login = 0x7f0b0023;
        public static final int activity_main = 0x7f0b0024;
        public static final int activity_more_wiring = 0x7f0b0025;
        public static final int activity_only_look = 0x7f0b0026;
        public static final int activity_phone_login = 0x7f0b0027;
        public static final int activity_setting = 0x7f0b0028;
        public static final int activity_unsubscribe_user = 0x7f0b002a;
        public static final int activity_user_center = 0x7f0b002b;
        public static final int activity_wx_pay = 0x7f0b002c;
        public static final int fragment_discover = 0x7f0b0065;
        public static final int fragment_my = 0x7f0b0066;
        public static final int fragment_plaza = 0x7f0b0067;
        public static final int fragment_tab_simulation = 0x7f0b0068;
        public static final int fragment_usercenter_list = 0x7f0b0069;
        public static final int fragment_usercenter_list_pull_down_up = 0x7f0b006a;
        public static final int fragment_winnow = 0x7f0b006b;
        public static final int item_vip_combo = 0x7f0b0079;
        public static final int item_vip_privilege = 0x7f0b007b;
        public static final int item_wiring_cloud = 0x7f0b007c;
        public static final int layout_empty_list_b = 0x7f0b0080;
        public static final int layout_hotlist_footer_view = 0x7f0b0083;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int back = 0x7f0c0000;
        public static final int banner2 = 0x7f0c0001;
        public static final int card_add = 0x7f0c0007;
        public static final int collect = 0x7f0c0008;
        public static final int combo_back = 0x7f0c000d;
        public static final int combo_bg_userinfo = 0x7f0c000e;
        public static final int combo_top = 0x7f0c000f;
        public static final int def_header = 0x7f0c006c;
        public static final int drafts = 0x7f0c0074;
        public static final int ed_hit_pwd = 0x7f0c0075;
        public static final int ed_hit_user = 0x7f0c0076;
        public static final int follow = 0x7f0c0078;
        public static final int ic_launcher = 0x7f0c0089;
        public static final int ic_launcher_round = 0x7f0c008a;
        public static final int icon = 0x7f0c00a8;
        public static final int like = 0x7f0c00a9;
        public static final int likes = 0x7f0c00aa;
        public static final int more = 0x7f0c00ad;
        public static final int my_bg_userinfo = 0x7f0c00af;
        public static final int my_item_feedback = 0x7f0c00b0;
        public static final int my_item_help = 0x7f0c00b1;
        public static final int my_item_privacy = 0x7f0c00b2;
        public static final int my_item_refund = 0x7f0c00b3;
        public static final int my_item_refund1 = 0x7f0c00b4;
        public static final int my_item_service = 0x7f0c00b5;
        public static final int my_item_share = 0x7f0c00b6;
        public static final int my_item_updata = 0x7f0c00b7;
        public static final int my_setting = 0x7f0c00b8;
        public static final int nav_left = 0x7f0c00b9;
        public static final int nav_search = 0x7f0c00ba;
        public static final int pulld = 0x7f0c00c2;
        public static final int qq_icon = 0x7f0c00c3;
        public static final int right_gray = 0x7f0c00c5;
        public static final int sort = 0x7f0c00d0;
        public static final int tab_discover_n = 0x7f0c00d1;
        public static final int tab_discover_s = 0x7f0c00d2;
        public static final int tab_my_n = 0x7f0c00d3;
        public static final int tab_my_s = 0x7f0c00d4;
        public static final int tab_simulation_n = 0x7f0c00d5;
        public static final int tab_simulation_s = 0x7f0c00d6;
        public static final int vip = 0x7f0c00da;
        public static final int vip_mark = 0x7f0c00dd;
        public static final int warning = 0x7f0c00de;
        public static final int wechat_icon = 0x7f0c00df;
        public static final int works = 0x7f0c00e0;
        public static final int yzt = 0x7f0c00e1;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0f0020;

        private string() {
        }
    }

    public static final class style {
        public static final int AdFullscreen = 0x7f100001;
        public static final int FullScreenTheme = 0x7f1000fe;
        public static final int SplashTheme = 0x7f100146;
        public static final int Theme_SnIp = 0x7f1001f4;
        public static final int Theme_SnTools = 0x7f1001f5;
        public static final int iv_my_item = 0x7f100300;
        public static final int iv_usercenterMore = 0x7f100302;
        public static final int line_full = 0x7f100303;
        public static final int line_full_h = 0x7f100304;
        public static final int line_magin_15 = 0x7f100307;
        public static final int ll_usercenterItem = 0x7f10030a;
        public static final int space_horizontal = 0x7f10030b;
        public static final int space_vertical = 0x7f10030c;
        public static final int tab_btn_img = 0x7f10030d;
        public static final int tab_btn_ll = 0x7f10030e;
        public static final int tab_btn_text = 0x7f10030f;
        public static final int tv_usercenterTitle = 0x7f100317;
        public static final int tv_usercenterTitle1 = 0x7f100318;
        public static final int wx = 0x7f10031a;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 0x7f120000;
        public static final int network_security_config = 0x7f120001;
        public static final int pangle_file_paths = 0x7f120002;

        private xml() {
        }
    }
}
