package com.selvitro.data.business.simulation;

public final class R {
    private R() {
    }

    /**
     * 布局资源
     */
    public static final class layout {
        private layout() {
        }

        public static final int activity_check_list;
        public static final int activity_simulation;
        public static final int dialog_save_data;
        public static final int item_check_simulation;
        public static final int item_follow_or_fans;
        public static final int item_local_simulation;
        public static final int item_my_simulation;
        public static final int item_popup_wiring;
        public static final int item_select_comp;
        public static final int item_simulation;
        public static final int layout_complist_footer_view;
        public static final int layout_empty_list_b = 2131427456;
        public static final int popup_delete_line;
        public static final int popup_search_sort_list;
        public static final int popup_search_type_list;
        public static final int popup_select_comps;

        static {
            activity_check_list = 2131427359;
            activity_simulation = 2131427369;
            dialog_save_data = 2131427414;
            item_check_simulation = 2131427436;
            item_follow_or_fans = 2131427437;
            item_local_simulation = 2131427438;
            item_my_simulation = 2131427440;
            item_popup_wiring = 2131427443;
            item_select_comp = 2131427444;
            item_simulation = 2131427446;
            layout_complist_footer_view = 2131427454;
            popup_delete_line = 2131427517;
            popup_search_sort_list = 2131427519;
            popup_search_type_list = 2131427520;
            popup_select_comps = 2131427521;
        }
    }

    /**
     * 字符串资源
     */
    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689504;
    }

    /**
     * 样式资源
     */
    public static final class style {
        private style() {
        }

        public static final int Theme_SnTools = 2131755509;
    }

    /**
     * 颜色资源
     */
    public static final class color {
        private color() {
        }

        public static final int bg_blue_circuit_diagram = 2131034149;
        public static final int black = 2131034154;
        public static final int canvas_bg_eidit;
        public static final int color_def;
        public static final int color_select;
        public static final int purple_200 = 2131034359;
        public static final int purple_500 = 2131034360;
        public static final int purple_700 = 2131034361;
        public static final int teal_200 = 2131034377;
        public static final int teal_700 = 2131034378;
        public static final int white = 2131034399;

        static {
            canvas_bg_eidit = 2131034189;
            color_def = 2131034198;
            color_select = 2131034199;
        }
    }

    /**
     * 小图标
     */
    public static final class mipmap {
        private mipmap() {
        }

        public static final int com_pa_0 = 2131492873;
        public static final int com_pv_0 = 2131492874;
        public static final int com_pv_220 = 2131492875;
        public static final int com_pv_380 = 2131492876;
        public static final int comp_buzzer_0;
        public static final int comp_buzzer_1;
        public static final int comp_cz;
        public static final int comp_ebe = 2131492883;
        public static final int comp_energy_meter_2p;
        public static final int comp_float_switch_0;
        public static final int comp_float_switch_1;
        public static final int comp_fluorescent_0 = 2131492887;
        public static final int comp_fluorescent_1 = 2131492888;
        public static final int comp_fr_0;
        public static final int comp_fr_1;
        public static final int comp_fsu = 2131492891;
        public static final int comp_fuse_1p;
        public static final int comp_fuse_2p;
        public static final int comp_fuse_3p;
        public static final int comp_inductive_ballast = 2131492895;
        public static final int comp_ka_14_points_0;
        public static final int comp_ka_14_points_1;
        public static final int comp_ka_8_points_0;
        public static final int comp_ka_8_points_1;
        public static final int comp_kk_1p_0;
        public static final int comp_kk_1p_1;
        public static final int comp_kk_2p_0;
        public static final int comp_kk_2p_1;
        public static final int comp_kk_3p_0;
        public static final int comp_kk_3p_1;
        public static final int comp_km_nc;
        public static final int comp_km_nc_1;
        public static final int comp_km_no;
        public static final int comp_km_no_1;
        public static final int comp_km_nonc;
        public static final int comp_km_nonc2;
        public static final int comp_km_nonc2_1;
        public static final int comp_km_nonc_1;
        public static final int comp_knob_switch_0;
        public static final int comp_knob_switch_1;
        public static final int comp_knob_switch_2;
        public static final int comp_kt_beaker_delay_0;
        public static final int comp_kt_beaker_delay_1;
        public static final int comp_kt_power_on_delay_0;
        public static final int comp_kt_power_on_delay_1;
        public static final int comp_lamb_0;
        public static final int comp_lamb_1;
        public static final int comp_led_green_0;
        public static final int comp_led_green_1;
        public static final int comp_led_red_0;
        public static final int comp_led_red_1;
        public static final int comp_led_yellow_0;
        public static final int comp_led_yellow_1;
        public static final int comp_mark_text;
        public static final int comp_motor;
        public static final int comp_motor2;
        public static final int comp_motor2_turn0;
        public static final int comp_motor3;
        public static final int comp_motor3_trun0;
        public static final int comp_motor_turn0;
        public static final int comp_motor_turn1;
        public static final int comp_motor_turn2;
        public static final int comp_motor_turn3;
        public static final int comp_off22_0;
        public static final int comp_off22_1;
        public static final int comp_off22_2;
        public static final int comp_off22_3;
        public static final int comp_on_off11;
        public static final int comp_on_off12;
        public static final int comp_on_off21;
        public static final int comp_on_off22;
        public static final int comp_rcd_1p_0;
        public static final int comp_rcd_1p_1;
        public static final int comp_rcd_2p_0;
        public static final int comp_rcd_2p_1;
        public static final int comp_rcd_3p_0;
        public static final int comp_rcd_3p_1;
        public static final int comp_sb_green_0;
        public static final int comp_sb_green_1;
        public static final int comp_sb_red_0;
        public static final int comp_sb_red_1;
        public static final int comp_scram_switch_0;
        public static final int comp_scram_switch_1;
        public static final int comp_sk_breaker_0;
        public static final int comp_sk_breaker_1;
        public static final int comp_ssr_0 = 2131492961;
        public static final int comp_ssr_1 = 2131492962;
        public static final int comp_switch_power;
        public static final int comp_terminal;
        public static final int comp_terminal_strip_h;
        public static final int comp_terminal_strip_v;
        public static final int comp_time_onoff = 2131492967;
        public static final int comp_transformer = 2131492968;
        public static final int comp_travel_switch_0;
        public static final int comp_travel_switch_1;
        public static final int def_header;
        public static final int delete = 2131492973;
        public static final int editor = 2131492983;
        public static final int header_addfollow;
        public static final int header_follow;
        public static final int ic_launcher = 2131493001;
        public static final int ic_launcher_round = 2131493002;
        public static final int ic_pop_left = 2131493005;
        public static final int ic_simulation_add = 2131493014;
        public static final int ic_simulation_add_def;
        public static final int ic_simulation_before;
        public static final int ic_simulation_before_def;
        public static final int ic_simulation_close = 2131493018;
        public static final int ic_simulation_edit = 2131493019;
        public static final int ic_simulation_edit_def;
        public static final int ic_simulation_next;
        public static final int ic_simulation_next_def;
        public static final int ic_simulation_reset = 2131493023;
        public static final int ic_simulation_reset_def;
        public static final int ic_simulation_save = 2131493025;
        public static final int ic_simulation_save_def;
        public static final int ic_simulation_scale = 2131493027;
        public static final int ic_table_edit = 2131493028;
        public static final int ic_title_right = 2131493029;
        public static final int like;
        public static final int likes;
        public static final int more = 2131493037;
        public static final int select_comp_vip = 2131493062;
        public static final int tips = 2131493079;

        static {
            comp_buzzer_0 = 2131492880;
            comp_buzzer_1 = 2131492881;
            comp_cz = 2131492882;
            comp_energy_meter_2p = 2131492884;
            comp_float_switch_0 = 2131492885;
            comp_float_switch_1 = 2131492886;
            comp_fr_0 = 2131492889;
            comp_fr_1 = 2131492890;
            comp_fuse_1p = 2131492892;
            comp_fuse_2p = 2131492893;
            comp_fuse_3p = 2131492894;
            comp_ka_14_points_0 = 2131492896;
            comp_ka_14_points_1 = 2131492897;
            comp_ka_8_points_0 = 2131492898;
            comp_ka_8_points_1 = 2131492899;
            comp_kk_1p_0 = 2131492900;
            comp_kk_1p_1 = 2131492901;
            comp_kk_2p_0 = 2131492902;
            comp_kk_2p_1 = 2131492903;
            comp_kk_3p_0 = 2131492904;
            comp_kk_3p_1 = 2131492905;
            comp_km_nc = 2131492906;
            comp_km_nc_1 = 2131492907;
            comp_km_no = 2131492908;
            comp_km_no_1 = 2131492909;
            comp_km_nonc = 2131492910;
            comp_km_nonc2 = 2131492911;
            comp_km_nonc2_1 = 2131492912;
            comp_km_nonc_1 = 2131492913;
            comp_knob_switch_0 = 2131492914;
            comp_knob_switch_1 = 2131492915;
            comp_knob_switch_2 = 2131492916;
            comp_kt_beaker_delay_0 = 2131492917;
            comp_kt_beaker_delay_1 = 2131492918;
            comp_kt_power_on_delay_0 = 2131492919;
            comp_kt_power_on_delay_1 = 2131492920;
            comp_lamb_0 = 2131492921;
            comp_lamb_1 = 2131492922;
            comp_led_green_0 = 2131492923;
            comp_led_green_1 = 2131492924;
            comp_led_red_0 = 2131492925;
            comp_led_red_1 = 2131492926;
            comp_led_yellow_0 = 2131492927;
            comp_led_yellow_1 = 2131492928;
            comp_mark_text = 2131492929;
            comp_motor = 2131492930;
            comp_motor2 = 2131492931;
            comp_motor2_turn0 = 2131492932;
            comp_motor3 = 2131492933;
            comp_motor3_trun0 = 2131492934;
            comp_motor_turn0 = 2131492935;
            comp_motor_turn1 = 2131492936;
            comp_motor_turn2 = 2131492937;
            comp_motor_turn3 = 2131492938;
            comp_off22_0 = 2131492939;
            comp_off22_1 = 2131492940;
            comp_off22_2 = 2131492941;
            comp_off22_3 = 2131492942;
            comp_on_off11 = 2131492943;
            comp_on_off12 = 2131492944;
            comp_on_off21 = 2131492945;
            comp_on_off22 = 2131492946;
            comp_rcd_1p_0 = 2131492947;
            comp_rcd_1p_1 = 2131492948;
            comp_rcd_2p_0 = 2131492949;
            comp_rcd_2p_1 = 2131492950;
            comp_rcd_3p_0 = 2131492951;
            comp_rcd_3p_1 = 2131492952;
            comp_sb_green_0 = 2131492953;
            comp_sb_green_1 = 2131492954;
            comp_sb_red_0 = 2131492955;
            comp_sb_red_1 = 2131492956;
            comp_scram_switch_0 = 2131492957;
            comp_scram_switch_1 = 2131492958;
            comp_sk_breaker_0 = 2131492959;
            comp_sk_breaker_1 = 2131492960;
            comp_switch_power = 2131492963;
            comp_terminal = 2131492964;
            comp_terminal_strip_h = 2131492965;
            comp_terminal_strip_v = 2131492966;
            comp_travel_switch_0 = 2131492969;
            comp_travel_switch_1 = 2131492970;
            def_header = 2131492972;
            header_addfollow = 2131492987;
            header_follow = 2131492988;
            ic_simulation_add_def = 2131493015;
            ic_simulation_before = 2131493016;
            ic_simulation_before_def = 2131493017;
            ic_simulation_edit_def = 2131493020;
            ic_simulation_next = 2131493021;
            ic_simulation_next_def = 2131493022;
            ic_simulation_reset_def = 2131493024;
            ic_simulation_save_def = 2131493026;
            like = 2131493033;
            likes = 2131493034;
        }
    }

    /**
     * 原始资源
     */
    public static final class raw {
        private raw() {
        }

        public static final int com_km_va;
        public static final int comp_krrj = 2131623937;
        public static final int comp_onoff_click;
        public static final int comp_onoff_kk;
        public static final int erro_short;

        static {
            com_km_va = 2131623936;
            comp_onoff_click = 2131623938;
            comp_onoff_kk = 2131623939;
            erro_short = 2131623940;
        }
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher_background = 2131165302;
        public static final int ic_launcher_foreground = 2131165303;
        public static final int magnifierdest;
        public static final int magnifierdest1 = 2131165332;
        public static final int sh_bg_sol_blue_checkstatus;
        public static final int sh_bg_sol_gray_checkstatus;
        public static final int sh_bg_sol_green_checkstatus;
        public static final int sh_bg_sol_red_checkstatus;
        public static final int sh_bg_sol_red_hotmark = 2131165371;
        public static final int sh_btn_sol_bule_r4 = 2131165373;
        public static final int sp_bg_sol_white_r3 = 2131165407;
        public static final int sp_bg_sol_white_str_gray_r10 = 2131165408;
        public static final int sp_btn_sol_blue_r30 = 2131165429;
        public static final int sp_btn_sol_green_r25 = 2131165430;
        public static final int sp_btn_sol_green_r8 = 2131165431;
        public static final int sp_btn_sol_orange_r8 = 2131165432;
        public static final int sp_btn_sol_red_follow;
        public static final int sp_btn_sol_red_r8 = 2131165434;
        public static final int sp_btn_sol_white_str_red_follow;

        static {
            magnifierdest = 2131165331;
            sh_bg_sol_blue_checkstatus = 2131165367;
            sh_bg_sol_gray_checkstatus = 2131165368;
            sh_bg_sol_green_checkstatus = 2131165369;
            sh_bg_sol_red_checkstatus = 2131165370;
            sp_btn_sol_red_follow = 2131165433;
            sp_btn_sol_white_str_red_follow = 2131165435;
        }
    }

    /**
     * 视图ID资源
     */
    public static final class id {
        private id() {
        }

        public static final int btn_exit_selec_scale;
        public static final int btn_submit;
        public static final int ed_title;
        public static final int fl_container_content;
        public static final int fl_header;
        public static final int iv_arrow = 2131230978;
        public static final int iv_btn_;
        public static final int iv_btn_follow;
        public static final int iv_close;
        public static final int iv_collect;
        public static final int iv_delete = 2131230983;
        public static final int iv_edit_name = 2131230987;
        public static final int iv_header;
        public static final int iv_icon;
        public static final int iv_img;
        public static final int iv_img1;
        public static final int iv_img2;
        public static final int iv_like_img;
        public static final int iv_nav;
        public static final int iv_nav_right_scale;
        public static final int iv_op_add;
        public static final int iv_op_before;
        public static final int iv_op_edit;
        public static final int iv_op_next;
        public static final int iv_op_reset;
        public static final int iv_op_save;
        public static final int iv_op_scale;
        public static final int iv_tipsbottom;
        public static final int iv_vip;
        public static final int ll_collect;
        public static final int ll_container_empty;
        public static final int ll_container_op;
        public static final int ll_container_scale;
        public static final int ll_nav;
        public static final int ll_op_add;
        public static final int ll_op_back;
        public static final int ll_op_before;
        public static final int ll_op_edit;
        public static final int ll_op_next;
        public static final int ll_op_reset;
        public static final int ll_op_save;
        public static final int ll_op_scale;
        public static final int ll_right = 2131231114;
        public static final int ll_tag = 2131231122;
        public static final int ll_user;
        public static final int recycler_view;
        public static final int seek_bar;
        public static final int simulationConnectionView;
        public static final int st_isshow;
        public static final int tv_btn_go_edit;
        public static final int tv_btn_op_follow;
        public static final int tv_collect;
        public static final int tv_copyright_class;
        public static final int tv_cv_tip;
        public static final int tv_del_item = 2131231468;
        public static final int tv_gomore;
        public static final int tv_hit = 2131231492;
        public static final int tv_hot_more;
        public static final int tv_iden;
        public static final int tv_like;
        public static final int tv_local_text;
        public static final int tv_local_time;
        public static final int tv_name;
        public static final int tv_ok;
        public static final int tv_ok_and_hot;
        public static final int tv_op_add;
        public static final int tv_op_before;
        public static final int tv_op_edit;
        public static final int tv_op_next;
        public static final int tv_op_reset;
        public static final int tv_op_save;
        public static final int tv_op_scale;
        public static final int tv_refuse;
        public static final int tv_select_scale;
        public static final int tv_show_status;
        public static final int tv_text;
        public static final int tv_time;
        public static final int tv_title;
        public static final int tv_user_name;

        static {
            btn_exit_selec_scale = 2131230827;
            btn_submit = 2131230830;
            ed_title = 2131230907;
            fl_container_content = 2131230929;
            fl_header = 2131230931;
            iv_btn_ = 2131230979;
            iv_btn_follow = 2131230980;
            iv_close = 2131230981;
            iv_collect = 2131230982;
            iv_header = 2131230990;
            iv_icon = 2131230991;
            iv_img = 2131230992;
            iv_img1 = 2131230993;
            iv_img2 = 2131230994;
            iv_like_img = 2131230995;
            iv_nav = 2131230999;
            iv_nav_right_scale = 2131231001;
            iv_op_add = 2131231003;
            iv_op_before = 2131231004;
            iv_op_edit = 2131231005;
            iv_op_next = 2131231006;
            iv_op_reset = 2131231007;
            iv_op_save = 2131231008;
            iv_op_scale = 2131231009;
            iv_tipsbottom = 2131231020;
            iv_vip = 2131231022;
            ll_collect = 2131231054;
            ll_container_empty = 2131231059;
            ll_container_op = 2131231062;
            ll_container_scale = 2131231074;
            ll_nav = 2131231104;
            ll_op_add = 2131231105;
            ll_op_back = 2131231106;
            ll_op_before = 2131231107;
            ll_op_edit = 2131231108;
            ll_op_next = 2131231109;
            ll_op_reset = 2131231110;
            ll_op_save = 2131231111;
            ll_op_scale = 2131231112;
            ll_user = 2131231124;
            recycler_view = 2131231252;
            seek_bar = 2131231322;
            simulationConnectionView = 2131231330;
            st_isshow = 2131231359;
            tv_btn_go_edit = 2131231453;
            tv_btn_op_follow = 2131231455;
            tv_collect = 2131231462;
            tv_copyright_class = 2131231465;
            tv_cv_tip = 2131231466;
            tv_gomore = 2131231490;
            tv_hot_more = 2131231493;
            tv_iden = 2131231495;
            tv_like = 2131231498;
            tv_local_text = 2131231499;
            tv_local_time = 2131231500;
            tv_name = 2131231506;
            tv_ok = 2131231509;
            tv_ok_and_hot = 2131231510;
            tv_op_add = 2131231512;
            tv_op_before = 2131231513;
            tv_op_edit = 2131231514;
            tv_op_next = 2131231515;
            tv_op_reset = 2131231516;
            tv_op_save = 2131231517;
            tv_op_scale = 2131231518;
            tv_refuse = 2131231539;
            tv_select_scale = 2131231543;
            tv_show_status = 2131231547;
            tv_text = 2131231556;
            tv_time = 2131231557;
            tv_title = 2131231559;
            tv_user_name = 2131231570;
        }
    }
}
