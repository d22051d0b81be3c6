package com.peldavio.library;

public final class R {
    public static final class anim {
        public static final int fade = 2130968576;
        public static final int hold = 2130968577;
        public static final int push_left_in = 2130968579;
        public static final int push_left_out = 2130968580;
        public static final int push_right_in = 2130968581;
        public static final int push_right_out = 2130968582;
        public static final int rail = 2130968583;
        public static final int zoom_enter = 2130968584;
        public static final int zoom_exit = 2130968585;
    }

    public static final class attr {
        public static final int adSize = 2130771974;
        public static final int adSizes = 2130771975;
        public static final int adUnitId = 2130771976;
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771970;
        public static final int colorScheme = 2130771972;
        public static final int imageAspectRatio = 2130771969;
        public static final int imageAspectRatioAdjust = 2130771968;
        public static final int scopeUris = 2130771973;
    }

    public static final class color {
        public static final int color_collection_back = 2131230729;
        public static final int color_notice_back = 2131230728;
        public static final int common_google_signin_btn_text_dark = 2131230730;
        public static final int common_google_signin_btn_text_dark_default = 2131230720;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230721;
        public static final int common_google_signin_btn_text_dark_focused = 2131230722;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230723;
        public static final int common_google_signin_btn_text_light = 2131230731;
        public static final int common_google_signin_btn_text_light_default = 2131230724;
        public static final int common_google_signin_btn_text_light_disabled = 2131230725;
        public static final int common_google_signin_btn_text_light_focused = 2131230726;
        public static final int common_google_signin_btn_text_light_pressed = 2131230727;
        public static final int common_google_signin_btn_tint = 2131230732;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837513;
        public static final int common_google_signin_btn_icon_dark = 2130837514;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837515;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837516;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837517;
        public static final int common_google_signin_btn_icon_disabled = 2130837518;
        public static final int common_google_signin_btn_icon_light = 2130837519;
        public static final int common_google_signin_btn_icon_light_focused = 2130837520;
        public static final int common_google_signin_btn_icon_light_normal = 2130837521;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837522;
        public static final int common_google_signin_btn_text_dark = 2130837523;
        public static final int common_google_signin_btn_text_dark_focused = 2130837524;
        public static final int common_google_signin_btn_text_dark_normal = 2130837525;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837526;
        public static final int common_google_signin_btn_text_disabled = 2130837527;
        public static final int common_google_signin_btn_text_light = 2130837528;
        public static final int common_google_signin_btn_text_light_focused = 2130837529;
        public static final int common_google_signin_btn_text_light_normal = 2130837530;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837531;
        public static final int googleg_disabled_color_18 = 2130837532;
        public static final int googleg_standard_color_18 = 2130837533;
        public static final int img_lib_intro_bg = 2130837910;
        public static final int img_lib_intro_bg_land = 2130837911;
        public static final int img_lib_intro_bg_large_land = 2130837912;
        public static final int img_lib_intro_logo = 2130837913;
        public static final int img_lib_intro_logo_land = 2130837914;
        public static final int img_lib_intro_logo_large_land = 2130837915;
        public static final int quickaction_slider_background = 2130838480;
        public static final int textfield_default = 2130838481;
    }

    public static final class id {
        public static final int adjust_height = 2131361792;
        public static final int adjust_width = 2131361793;
        public static final int auto = 2131361798;
        public static final int dark = 2131361799;
        public static final int icon_only = 2131361795;
        public static final int id_char_back = 2131361833;
        public static final int id_coll_view_grid = 2131361826;
        public static final int id_collection_bottom_title = 2131361828;
        public static final int id_collection_check = 2131361835;
        public static final int id_collection_close_new = 2131361831;
        public static final int id_collection_content_new = 2131361830;
        public static final int id_collection_image = 2131361834;
        public static final int id_collection_layout = 2131361824;
        public static final int id_collection_scroll = 2131361832;
        public static final int id_collection_title = 2131361825;
        public static final int id_collection_title_new = 2131361829;
        public static final int id_imgClose = 2131361827;
        public static final int id_img_collection_new = 2131361801;
        public static final int id_kinder_logo = 2131361837;
        public static final int id_notice_btn_0 = 2131361841;
        public static final int id_notice_btn_1 = 2131361842;
        public static final int id_notice_image_back = 2131361839;
        public static final int id_notice_text = 2131361840;
        public static final int id_notice_title = 2131361838;
        public static final int id_text_collection_name_new = 2131361802;
        public static final int id_text_collection_title = 2131361836;
        public static final int light = 2131361800;
        public static final int none = 2131361794;
        public static final int standard = 2131361796;
        public static final int wide = 2131361797;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131099648;
    }

    public static final class layout {
        public static final int collection_item_new = 2130903040;
        public static final int layout_collection = 2130903042;
        public static final int layout_collection_new = 2130903043;
        public static final int layout_item_collection = 2130903044;
        public static final int layout_item_kinderland = 2130903045;
        public static final int layout_notice_new = 2130903046;
        public static final int main = 2130903047;
    }

    public static final class string {
        public static final int accept = 2131165201;
        public static final int app_name = 2131165212;
        public static final int common_google_play_services_enable_button = 2131165185;
        public static final int common_google_play_services_enable_text = 2131165186;
        public static final int common_google_play_services_enable_title = 2131165187;
        public static final int common_google_play_services_install_button = 2131165188;
        public static final int common_google_play_services_install_text = 2131165189;
        public static final int common_google_play_services_install_title = 2131165190;
        public static final int common_google_play_services_notification_ticker = 2131165191;
        public static final int common_google_play_services_unknown_issue = 2131165184;
        public static final int common_google_play_services_unsupported_text = 2131165192;
        public static final int common_google_play_services_update_button = 2131165193;
        public static final int common_google_play_services_update_text = 2131165194;
        public static final int common_google_play_services_update_title = 2131165195;
        public static final int common_google_play_services_updating_text = 2131165196;
        public static final int common_google_play_services_wear_update_text = 2131165197;
        public static final int common_open_on_phone = 2131165198;
        public static final int common_signin_button_text = 2131165199;
        public static final int common_signin_button_text_long = 2131165200;
        public static final int create_calendar_message = 2131165202;
        public static final int create_calendar_title = 2131165203;
        public static final int debug_menu_ad_information = 2131165204;
        public static final int debug_menu_creative_preview = 2131165205;
        public static final int debug_menu_title = 2131165206;
        public static final int debug_menu_troubleshooting = 2131165207;
        public static final int decline = 2131165208;
        public static final int hello = 2131165211;
        public static final int store_picture_message = 2131165209;
        public static final int store_picture_title = 2131165210;
    }

    public static final class style {
        public static final int LayoutFill = 2131296283;
        public static final int LayoutWrap = 2131296281;
        public static final int LayoutWrap_center = 2131296282;
        public static final int NewDialog = 2131296262;
        public static final int Theme = 2131296284;
        public static final int Theme_IAPTheme = 2131296256;
        public static final int Theme_TransparentTest = 2131296285;
        public static final int TransButton = 2131296280;
        public static final int TransText = 2131296263;
        public static final int TransText_accountEditView = 2131296270;
        public static final int TransText_accountText = 2131296278;
        public static final int TransText_accountView = 2131296269;
        public static final int TransText_listHeader = 2131296275;
        public static final int TransText_loginText = 2131296277;
        public static final int TransText_profileSubTitle = 2131296273;
        public static final int TransText_profileTitle = 2131296267;
        public static final int TransText_profileTitle_single = 2131296274;
        public static final int TransText_salonSubTitle = 2131296271;
        public static final int TransText_salonTitle = 2131296268;
        public static final int TransText_searchTitle = 2131296272;
        public static final int TransText_seatchListText = 2131296279;
        public static final int TransText_whiteLarge = 2131296265;
        public static final int TransText_whiteMiddle = 2131296264;
        public static final int TransText_whiteSmall = 2131296266;
        public static final int TransText_writeText = 2131296276;
        public static final int button_default = 2131296258;
        public static final int main_btn_style = 2131296257;
        public static final int main_text_style = 2131296259;
        public static final int main_top_button_style = 2131296261;
        public static final int recod_iv_style = 2131296260;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
    }
}
