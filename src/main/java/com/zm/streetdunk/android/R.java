package com.zm.streetdunk.android;

public final class R {
    public static final class anim {
        public static final int dialog_enter = 2130771968;
        public static final int dialog_exit = 2130771969;
        public static final int translate_in = 2130771970;
        public static final int translate_out = 2130771971;
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130837504;
        public static final int cardCornerRadius = 2130837505;
        public static final int cardElevation = 2130837506;
        public static final int cardMaxElevation = 2130837507;
        public static final int cardPreventCornerOverlap = 2130837508;
        public static final int cardUseCompatPadding = 2130837509;
        public static final int cardViewStyle = 2130837510;
        public static final int contentPadding = 2130837511;
        public static final int contentPaddingBottom = 2130837512;
        public static final int contentPaddingLeft = 2130837513;
        public static final int contentPaddingRight = 2130837514;
        public static final int contentPaddingTop = 2130837515;
        public static final int font = 2130837516;
        public static final int fontProviderAuthority = 2130837517;
        public static final int fontProviderCerts = 2130837518;
        public static final int fontProviderFetchStrategy = 2130837519;
        public static final int fontProviderFetchTimeout = 2130837520;
        public static final int fontProviderPackage = 2130837521;
        public static final int fontProviderQuery = 2130837522;
        public static final int fontStyle = 2130837523;
        public static final int fontWeight = 2130837524;
        public static final int freezesAnimation = 2130837525;
        public static final int gifSource = 2130837526;
        public static final int isOpaque = 2130837527;
    }

    public static final class mipmap {
        public static final int ic_launcher_app = 2131361792;
        public static final int ic_launcher_round_app = 2131361793;
    }

    public static final class drawable {
        public static final int bg = 2131099648;
        public static final int btn_agree = 2131099649;
        public static final int btn_refuse = 2131099650;
        public static final int checkbox_selected = 2131099651;
        public static final int checkbox_style = 2131099652;
        public static final int checkbox_unselected = 2131099653;
        public static final int notification_action_background = 2131099654;
        public static final int notification_bg = 2131099655;
        public static final int notification_bg_low = 2131099656;
        public static final int notification_bg_low_normal = 2131099657;
        public static final int notification_bg_low_pressed = 2131099658;
        public static final int notification_bg_normal = 2131099659;
        public static final int notification_bg_normal_pressed = 2131099660;
        public static final int notification_icon_background = 2131099661;
        public static final int notification_template_icon_bg = 2131099662;
        public static final int notification_template_icon_low_bg = 2131099663;
        public static final int notification_tile_bg = 2131099664;
        public static final int notify_panel_notification_icon_bg = 2131099665;
    }

    public static final class string {
        public static final int agree_tip = 2131427328;
        public static final int agree_title = 2131427329;
        public static final int alert_dialog_title = 2131427330;
        public static final int app_name = 2131427331;
        public static final int check_title = 2131427332;
        public static final int on_back_pressed = 2131427333;
        public static final int person_info_content = 2131427334;
        public static final int person_info_title = 2131427335;
        public static final int policy_tip = 2131427336;
        public static final int policy_title = 2131427337;
        public static final int read_agree_title = 2131427338;
        public static final int refuse_tip = 2131427339;
        public static final int refuse_title = 2131427340;
        public static final int status_bar_notification_info_overflow = 2131427341;
    }

    public static final class color {
        public static final int cardview_dark_background = 2130968576;
        public static final int cardview_light_background = 2130968577;
        public static final int cardview_shadow_end_color = 2130968578;
        public static final int cardview_shadow_start_color = 2130968579;
        public static final int colorAccent = 2130968580;
        public static final int colorPrimary = 2130968581;
        public static final int colorPrimaryDark = 2130968582;
        public static final int notification_action_color_filter = 2130968583;
        public static final int notification_icon_bg_color = 2130968584;
        public static final int notification_material_background_media_default_color = 2130968585;
        public static final int primary_text_default_material_dark = 2130968586;
        public static final int ripple_material_light = 2130968587;
        public static final int secondary_text_default_material_dark = 2130968588;
        public static final int secondary_text_default_material_light = 2130968589;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class layout {
        public static final int notification_action = 2131296256;
        public static final int notification_action_tombstone = 2131296257;
        public static final int notification_media_action = 2131296258;
        public static final int notification_media_cancel_action = 2131296259;
        public static final int notification_template_big_media = 2131296260;
        public static final int notification_template_big_media_custom = 2131296261;
        public static final int notification_template_big_media_narrow = 2131296262;
        public static final int notification_template_big_media_narrow_custom = 2131296263;
        public static final int notification_template_custom_big = 2131296264;
        public static final int notification_template_icon_group = 2131296265;
        public static final int notification_template_lines_media = 2131296266;
        public static final int notification_template_media = 2131296267;
        public static final int notification_template_media_custom = 2131296268;
        public static final int notification_template_part_chronometer = 2131296269;
        public static final int notification_template_part_time = 2131296270;
        public static final int person_info_activity = 2131296271;
        public static final int start_dialog = 2131296272;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230720;
        public static final int status_bar_notification_info_maxnum = 2131230721;
    }

    public static final class id {
        public static final int action0 = 2131165184;
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165189;
        public static final int async = 2131165190;
        public static final int blocking = 2131165191;
        public static final int btn_agree = 2131165192;
        public static final int btn_refuse = 2131165193;
        public static final int cancel_action = 2131165194;
        public static final int chk_agree = 2131165195;
        public static final int chronometer = 2131165196;
        public static final int end_padder = 2131165197;
        public static final int forever = 2131165198;
        public static final int icon = 2131165199;
        public static final int icon_group = 2131165200;
        public static final int info = 2131165201;
        public static final int italic = 2131165202;
        public static final int layout = 2131165203;
        public static final int line1 = 2131165204;
        public static final int line3 = 2131165205;
        public static final int media_actions = 2131165206;
        public static final int normal = 2131165207;
        public static final int notification_background = 2131165208;
        public static final int notification_main_column = 2131165209;
        public static final int notification_main_column_container = 2131165210;
        public static final int right_icon = 2131165211;
        public static final int right_side = 2131165212;
        public static final int status_bar_latest_event_content = 2131165213;
        public static final int text = 2131165214;
        public static final int text2 = 2131165215;
        public static final int time = 2131165216;
        public static final int title = 2131165217;
        public static final int txt_check = 2131165218;
        public static final int txt_content = 2131165219;
        public static final int txt_policy = 2131165220;
        public static final int txt_policy_tip = 2131165221;
        public static final int txt_title = 2131165222;
    }

    public static final class style {
        public static final int AnimationActivity = 2131492864;
        public static final int AppTheme = 2131492865;
        public static final int Base_CardView = 2131492866;
        public static final int CardView = 2131492867;
        public static final int CardView_Dark = 2131492868;
        public static final int CardView_Light = 2131492869;
        public static final int StartDialog = 2131492870;
        public static final int StartTheme = 2131492871;
        public static final int TextAppearance_Compat_Notification = 2131492872;
        public static final int TextAppearance_Compat_Notification_Info = 2131492873;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131492874;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131492875;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131492876;
        public static final int TextAppearance_Compat_Notification_Media = 2131492877;
        public static final int TextAppearance_Compat_Notification_Time = 2131492878;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131492879;
        public static final int TextAppearance_Compat_Notification_Title = 2131492880;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131492881;
        public static final int Widget_Compat_NotificationActionContainer = 2131492882;
        public static final int Widget_Compat_NotificationActionText = 2131492883;
        public static final int checkBoxPersonInfo = 2131492884;
        public static final int dialogAnimation = 2131492885;
    }

    public static final class styleable {
        public static final int[] CardView = {16843071, 16843072, 2130837504, 2130837505, 2130837506, 2130837507, 2130837508,
                                              2130837509, 2130837511, 2130837512, 2130837513, 2130837514, 2130837515};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] FontFamily = {2130837517, 2130837518, 2130837519, 2130837520, 2130837521, 2130837522};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {2130837516, 2130837523, 2130837524};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] GifTextureView = {2130837526, 2130837527};
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifView = {2130837525};
        public static final int GifView_freezesAnimation = 0;
    }
}
