package com.example.foldercleanerempty;

public final class R {
    private R() {}

    public static final class anim {
        public static int left_toright = 2130837533;

        private anim() {}
    }

    public static final class color {
        public static int black = 2131034145;
        public static int on_primary = 2131034848;
        public static int on_surface = 2131034849;
        public static int on_surface_var = 2131034850;
        public static int outline_variant = 2131034851;
        public static int primary = 2131034852;
        public static int ripple_material_dark = 2131034861;
        public static int ripple_material_light = 2131034862;
        public static int success = 2131034867;
        public static int surf_container_low = 2131034868;
        public static int teal_200 = 2131034875;
        public static int teal_700 = 2131034876;
        public static int tooltip_background_dark = 2131034877;
        public static int tooltip_background_light = 2131034878;
        public static int white = 2131034879;

        private color() {}
    }

    public static final class drawable {
        public static int app_icon = 2131165306;
        public static int bg_dialog_process = 2131165310;
        public static int bg_settings = 2131165311;
        public static int ic_back = 2131165353;
        public static int ic_clock_black_24dp = 2131165355;
        public static int ic_feedback = 2131165356;
        public static int ic_get_started = 2131165357;
        public static int ic_history = 2131165358;
        public static int ic_internal = 2131165359;
        public static int ic_item_cleaner = 2131165360;
        public static int ic_item_folder = 2131165361;
        public static int ic_keyboard_black_24dp = 2131165362;
        public static int ic_launcher_background = 2131165363;
        public static int ic_launcher_foreground = 2131165364;
        public static int ic_next = 2131165372;
        public static int ic_privacy = 2131165373;
        public static int ic_rate_us = 2131165374;
        public static int ic_rectangle_589 = 2131165375;
        public static int ic_sd_card = 2131165376;
        public static int ic_settings = 2131165378;
        public static int ic_share = 2131165379;
        public static int ic_whole_device = 2131165380;
        public static int img_onboarding1 = 2131165381;
        public static int img_onboarding2 = 2131165382;
        public static int img_pricacy_delete_folder = 2131165383;
        public static int logo = 2131165385;
        public static int navigation_empty_icon = 2131165445;
        public static int test_level_drawable = 2131165458;
        public static int tooltip_frame_dark = 2131165462;
        public static int tooltip_frame_light = 2131165463;

        private drawable() {}
    }

    public static final class font {
        public static int open_sans_bold = 2131230720;
        public static int open_sans_medium = 2131230721;
        public static int open_sans_regular = 2131230722;

        private font() {}
    }

    public static final class id {
        public static int cancel_text = 2131296380;
        public static int cleanButton = 2131296394;
        public static int get_start = 2131296481;
        public static int indicator_layout = 2131296510;
        public static int lottie_main_view = 2131296531;
        public static int lottie_success_view = 2131296532;
        public static int mBtn_Feedback = 2131296534;
        public static int mBtn_Next = 2131296535;
        public static int mBtn_RateUs = 2131296536;
        public static int mBtn_okay = 2131296537;
        public static int mCv_delete = 2131296538;
        public static int mCv_get_started = 2131296539;
        public static int mCv_internal = 2131296540;
        public static int mCv_sd_card = 2131296541;
        public static int mCv_whole_device = 2131296542;
        public static int mEdt_Feedback = 2131296543;
        public static int mIv_back = 2131296544;
        public static int mIv_get_start = 2131296545;
        public static int mIv_history = 2131296546;
        public static int mIv_intro_img = 2131296547;
        public static int mIv_settings = 2131296548;
        public static int mLl_details = 2131296549;
        public static int mMcv_empty_item = 2131296550;
        public static int mMcv_finished = 2131296551;
        public static int mMcv_history_time = 2131296552;
        public static int mNRatingBar = 2131296553;
        public static int mRcv_historydata = 2131296554;
        public static int mRv_empty_folder_data = 2131296555;
        public static int mTv_date = 2131296556;
        public static int mTv_delete_folders = 2131296557;
        public static int mTv_deleted_path = 2131296558;
        public static int mTv_foldername = 2131296559;
        public static int mTv_pricacy_policy = 2131296560;
        public static int mTv_time = 2131296561;
        public static int mTv_title = 2131296562;
        public static int mTv_total_item = 2131296563;
        public static int mTvletUsKnow = 2131296564;
        public static int mTxtCaption1 = 2131296565;
        public static int mTxtCaption2 = 2131296566;
        public static int mTxtTitle = 2131296567;
        public static int mll_privacy_policy = 2131296596;
        public static int mll_rate_us = 2131296597;
        public static int mll_share_with = 2131296598;
        public static int mtv_internal = 2131296629;
        public static int mtv_sd_card = 2131296630;
        public static int mtv_whole_device = 2131296631;
        public static int mtxt_cancel = 2131296632;
        public static int nativeLay = 2131296634;
        public static int statusTextView = 2131296760;

        private id() {}
    }

    public static final class layout {
        public static int activity_demo = 2131492892;
        public static int activity_history = 2131492894;
        public static int activity_history_preview = 2131492895;
        public static int activity_main = 2131492896;
        public static int activity_on_boarding = 2131492897;
        public static int activity_privacy_policy = 2131492898;
        public static int activity_settings = 2131492899;
        public static int activity_splash = 2131492900;
        public static int activity_total_emptyfolder_preview = 2131492901;
        public static int dialog_delete_folders = 2131492923;
        public static int dialog_feedback = 2131492924;
        public static int dialog_process = 2131492925;
        public static int dialog_rateus = 2131492926;
        public static int dialog_storage_permission = 2131492927;
        public static int dialog_success = 2131492928;
        public static int item_empty_folder = 2131492930;
        public static int item_history = 2131492932;

        private layout() {}
    }

    public static final class raw {
        public static int keep = 2131689472;

        private raw() {}
    }

    public static final class string {
        public static int Feedback_Message = 2131755008;
        public static int Feedback_Toast = 2131755009;
        public static int Get_Started = 2131755010;
        public static int admob_app_id = 2131755038;
        public static int app_name = 2131755040;
        public static int app_open_admob = 2131755041;
        public static int appbar_scrolling_view_behavior = 2131755042;
        public static int bnr_admob = 2131755043;
        public static int bording_caption1 = 2131755044;
        public static int bording_caption2 = 2131755045;
        public static int bording_caption3 = 2131755046;
        public static int bording_caption4 = 2131755047;
        public static int bording_title1 = 2131755048;
        public static int bording_title2 = 2131755049;
        public static int bottom_sheet_behavior = 2131755050;
        public static int cancel = 2131755056;
        public static int delete_all = 2131755080;
        public static int delete_caption = 2131755081;
        public static int delete_empty_folder = 2131755082;
        public static int empty_folder_cleaner = 2131755083;
        public static int fab_transformation_scrim_behavior = 2131755087;
        public static int fab_transformation_sheet_behavior = 2131755088;
        public static int feedback = 2131755092;
        public static int feedback_hint = 2131755093;
        public static int finished = 2131755094;
        public static int hide_bottom_view_on_scroll_behavior = 2131755095;
        public static int history = 2131755096;
        public static int int_admob = 2131755098;
        public static int internal = 2131755099;
        public static int items_deleted = 2131755101;
        public static int maybe_later = 2131755139;
        public static int mtrl_picker_confirm = 2131755161;
        public static int native_admob = 2131755202;
        public static int next = 2131755206;
        public static int ok = 2131755217;
        public static int permisssion_caption = 2131755223;
        public static int privacy_caption1 = 2131755224;
        public static int privacy_caption2 = 2131755225;
        public static int privacy_caption3 = 2131755226;
        public static int privacy_policy = 2131755227;
        public static int privacy_policys = 2131755228;
        public static int project_id = 2131755229;
        public static int rate_now = 2131755230;
        public static int rate_us = 2131755231;
        public static int scanning = 2131755239;
        public static int sd_card = 2131755240;
        public static int search_menu_title = 2131755241;
        public static int send = 2131755245;
        public static int settings = 2131755246;
        public static int share_with_friends = 2131755247;
        public static int status_bar_notification_info_overflow = 2131755250;
        public static int storage_permission = 2131755251;
        public static int success = 2131755252;
        public static int tell_others_what_you_think_about_this_app = 2131755253;
        public static int video_admob = 2131755254;
        public static int welcome_to = 2131755256;
        public static int whole_device = 2131755257;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131820553;
        public static int body_medium = 2131821647;
        public static int body_small = 2131821648;
        public static int headline_medium = 2131821649;
        public static int headline_small = 2131821650;
        public static int label_large = 2131821651;
        public static int label_medium = 2131821652;
        public static int title_large = 2131821653;
        public static int title_medium = 2131821654;
        public static int title_small = 2131821655;

        private style() {}
    }

    public static final class styleable {
        public static int[] NiceRatingBar = new int[0];

        private styleable() {}
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int provider_paths = 2131951620;

        private xml() {}
    }
}
