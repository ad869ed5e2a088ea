package com.norlenia.dinofarmfree.huawei.resources;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int Base_Translucent = 2131230723;
    }

    public static final class string {
        private string() {
        }

        public static final int action_settings = 2131165184;
        public static final int app_name = 2131165185;
        public static final int hello_world = 2131165210;
        public static final int hms_abort = 2131165211;
        public static final int hms_abort_message = 2131165212;
        public static final int hms_bindfaildlg_message = 2131165213;
        public static final int hms_bindfaildlg_title = 2131165214;
        public static final int hms_cancel = 2131165215;
        public static final int hms_check_failure = 2131165216;
        public static final int hms_checking = 2131165217;
        public static final int hms_confirm = 2131165218;
        public static final int hms_download_failure = 2131165219;
        public static final int hms_download_no_space = 2131165220;
        public static final int hms_download_retry = 2131165221;
        public static final int hms_downloading_loading = 2131165222;
        public static final int hms_install = 2131165224;
        public static final int hms_install_message = 2131165225;
        public static final int hms_is_spoof = 2131165226;
        public static final int hms_retry = 2131165227;
        public static final int hms_spoof_hints = 2131165228;
        public static final int hms_update = 2131165229;
        public static final int hms_update_continue = 2131165230;
        public static final int hms_update_message = 2131165231;
        public static final int hms_update_message_new = 2131165232;
        public static final int hms_update_nettype = 2131165233;
        public static final int hms_update_title = 2131165234;
        public static final int hwid_huawei_login_button_text = 2131165235;
        public static final int upsdk_app_download_info_new = 2131165236;
        public static final int upsdk_app_download_installing = 2131165237;
        public static final int upsdk_app_size = 2131165238;
        public static final int upsdk_app_version = 2131165239;
        public static final int upsdk_appstore_install = 2131165240;
        public static final int upsdk_cancel = 2131165241;
        public static final int upsdk_checking_update_prompt = 2131165242;
        public static final int upsdk_choice_update = 2131165243;
        public static final int upsdk_detail = 2131165244;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131165245;
        public static final int upsdk_mobile_dld_warn = 2131165246;
        public static final int upsdk_no_available_network_prompt_toast = 2131165247;
        public static final int upsdk_ota_app_name = 2131165248;
        public static final int upsdk_ota_cancel = 2131165249;
        public static final int upsdk_ota_force_cancel_new = 2131165250;
        public static final int upsdk_ota_notify_updatebtn = 2131165251;
        public static final int upsdk_ota_title = 2131165252;
        public static final int upsdk_storage_utils = 2131165253;
        public static final int upsdk_store_url = 2131165254;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131165255;
        public static final int upsdk_third_app_dl_install_failed = 2131165256;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131165257;
        public static final int upsdk_update_check_no_new_version = 2131165258;
    }

    public static final class menu {
        private menu() {
        }

        public static final int main = 2131099648;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_endisable_service = 2131034112;
        public static final int activity_main = 2131034113;
        public static final int hms_download_progress = 2131034114;
        public static final int upsdk_app_dl_progress_dialog = 2131034115;
        public static final int upsdk_ota_update_view = 2131034116;
    }

    public static final class id {
        private id() {
        }

        public static final int action = 2130968576;
        public static final int action_settings = 2130968577;
        public static final int allsize_textview = 2130968578;
        public static final int appsize_textview = 2130968579;
        public static final int cancel_bg = 2130968580;
        public static final int cancel_imageview = 2130968581;
        public static final int content_layout = 2130968582;
        public static final int content_textview = 2130968583;
        public static final int divider = 2130968584;
        public static final int download_info_progress = 2130968585;
        public static final int enable_service_text = 2130968586;
        public static final int hms_message_text = 2130968587;
        public static final int hms_progress_bar = 2130968588;
        public static final int hms_progress_text = 2130968589;
        public static final int name_layout = 2130968590;
        public static final int name_textview = 2130968591;
        public static final int scroll_layout = 2130968592;
        public static final int size_layout = 2130968593;
        public static final int third_app_dl_progress_text = 2130968594;
        public static final int third_app_dl_progressbar = 2130968595;
        public static final int third_app_warn_text = 2130968596;
        public static final int version_layout = 2130968597;
        public static final int version_textview = 2130968598;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int c_buoycircle_icon_normal = 2130903041;
        public static final int hwid_auth_button_background = 2130903042;
        public static final int hwid_auth_button_normal = 2130903043;
        public static final int hwid_auth_button_round_black = 2130903044;
        public static final int hwid_auth_button_round_normal = 2130903045;
        public static final int hwid_auth_button_round_white = 2130903046;
        public static final int hwid_auth_button_white = 2130903047;
        public static final int ic_launcher = 2130903048;
        public static final int ic_launcher_background = 2130903049;
        public static final int ic_launcher_foreground = 2130903050;
        public static final int ic_launcher_round = 2130903051;
        public static final int upsdk_cancel_bg = 2130903053;
        public static final int upsdk_cancel_normal = 2130903054;
        public static final int upsdk_cancel_pressed_bg = 2130903055;
        public static final int upsdk_third_download_bg = 2130903056;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2130837504;
        public static final int activity_vertical_margin = 2130837505;
        public static final int upsdk_margin_l = 2130837506;
        public static final int upsdk_margin_m = 2130837507;
        public static final int upsdk_margin_xs = 2130837508;
        public static final int upsdk_master_body_2 = 2130837509;
        public static final int upsdk_master_subtitle = 2130837510;
    }

    public static final class color {
        private color() {
        }

        public static final int emui_color_gray_1 = 2130771968;
        public static final int emui_color_gray_10 = 2130771969;
        public static final int emui_color_gray_7 = 2130771970;
        public static final int hwid_auth_button_color_black = 2130771971;
        public static final int hwid_auth_button_color_blue = 2130771972;
        public static final int hwid_auth_button_color_border = 2130771973;
        public static final int hwid_auth_button_color_gray = 2130771974;
        public static final int hwid_auth_button_color_red = 2130771975;
        public static final int hwid_auth_button_color_text_black = 2130771976;
        public static final int hwid_auth_button_color_text_white = 2130771977;
        public static final int hwid_auth_button_color_white = 2130771978;
        public static final int upsdk_color_gray_1 = 2130771979;
        public static final int upsdk_color_gray_10 = 2130771980;
        public static final int upsdk_color_gray_7 = 2130771981;
    }
}
