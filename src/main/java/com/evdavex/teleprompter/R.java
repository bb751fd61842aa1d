package com.evdavex.teleprompter;

public final class R {

    public static final class anim {
        public static int anima = 2130771980;

        private anim() {
        }
    }

    public static final class attr {
        public static int backgroundColor = 2130968654;
        public static int direction = 2130968968;
        public static int labelBottomPadding = 2130969211;
        public static int labelCenterPadding = 2130969212;
        public static int labelTopPadding = 2130969214;
        public static int myTextStyle = 2130969458;
        public static int num = 2130969470;
        public static int numColor = 2130969471;
        public static int numSize = 2130969472;
        public static int numStyle = 2130969473;
        public static int text = 2130969724;
        public static int textColor = 2130969768;
        public static int textSize = 2130969786;
        public static int textStyle = 2130969788;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int black_shadow = 2131099682;
        public static int colorButtonGreyBg = 2131099701;
        public static int dark_gray = 2131099713;
        public static int error = 2131099756;
        public static int line1 = 2131099771;
        public static int line2 = 2131099772;
        public static int maindd = 2131100185;
        public static int pink = 2131100400;
        public static int purple_200 = 2131100409;
        public static int purple_500 = 2131100410;
        public static int purple_700 = 2131100411;
        public static int reg = 2131100412;
        public static int savedMsg = 2131100415;
        public static int teal_200 = 2131100426;
        public static int teal_700 = 2131100427;
        public static int transparent = 2131100430;
        public static int transparentBlack = 2131100431;
        public static int transparentBlack2 = 2131100432;
        public static int white = 2131100433;
        public static int white_shadow = 2131100434;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int button_size = 2131165270;
        public static int button_size_big = 2131165271;
        public static int button_size_small = 2131165272;
        public static int corner_radius = 2131165284;
        public static int count_down_text_size = 2131165285;
        public static int double_margin = 2131165337;
        public static int fab_margin = 2131165373;
        public static int half_margin = 2131165377;
        public static int luma_info_width = 2131165388;
        public static int margin = 2131165751;
        public static int menu_button_width = 2131165789;
        public static int padding = 2131166001;
        public static int text_size = 2131166002;
        public static int zoom_level_height = 2131166011;
        public static int zoom_level_width = 2131166012;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int a11 = 2131230761;
        public static int a2 = 2131230762;
        public static int a3 = 2131230763;
        public static int a4 = 2131230764;
        public static int a5 = 2131230765;
        public static int a6 = 2131230766;
        public static int adbloack = 2131230846;
        public static int audio = 2131230849;
        public static int bg_button_round = 2131230852;
        public static int btn_bg1 = 2131230853;
        public static int btn_bg2 = 2131230854;
        public static int btn_bg3 = 2131230855;
        public static int btn_bg4 = 2131230856;
        public static int button1 = 2131230865;
        public static int buttonshape2 = 2131230866;
        public static int camerashape = 2131230867;
        public static int cameratransparent = 2131230868;
        public static int cash1 = 2131230869;
        public static int editstyle = 2131230894;
        public static int fonticon = 2131230974;
        public static int ic_ads_btn = 2131230977;
        public static int ic_arrow_back = 2131230978;
        public static int ic_baseline_add_24 = 2131230980;
        public static int ic_baseline_art_track_24 = 2131230981;
        public static int ic_baseline_close_24 = 2131230982;
        public static int ic_baseline_delete_24 = 2131230983;
        public static int ic_baseline_description_24 = 2131230984;
        public static int ic_baseline_edit_24 = 2131230985;
        public static int ic_baseline_file_download_done_24 = 2131230986;
        public static int ic_baseline_flip_camera_ios_24 = 2131230987;
        public static int ic_baseline_more_vert_24 = 2131230988;
        public static int ic_baseline_ondemand_video_24 = 2131230989;
        public static int ic_baseline_play_arrow_24 = 2131230990;
        public static int ic_baseline_playlist_add_24 = 2131230991;
        public static int ic_baseline_save_alt_24 = 2131230992;
        public static int ic_baseline_video_settings_24 = 2131230993;
        public static int ic_delete = 2131231002;
        public static int ic_edit_main = 2131231003;
        public static int ic_flash_auto = 2131231004;
        public static int ic_flash_off = 2131231005;
        public static int ic_flash_on = 2131231006;
        public static int ic_grid_off = 2131231007;
        public static int ic_grid_on = 2131231008;
        public static int ic_hdr_off = 2131231009;
        public static int ic_hdr_on = 2131231010;
        public static int ic_launcher_background = 2131231012;
        public static int ic_launcher_foreground = 2131231013;
        public static int ic_no_picture = 2131231021;
        public static int ic_outline_camera_enhance = 2131231022;
        public static int ic_outline_camera_front = 2131231023;
        public static int ic_outline_camera_rear = 2131231024;
        public static int ic_play = 2131231025;
        public static int ic_share = 2131231027;
        public static int ic_switch_camera = 2131231028;
        public static int ic_take_picture = 2131231029;
        public static int ic_take_picture2 = 2131231030;
        public static int ic_take_video = 2131231031;
        public static int ic_timer_10 = 2131231032;
        public static int ic_timer_3 = 2131231033;
        public static int ic_timer_off = 2131231034;
        public static int ic_torch_off = 2131231035;
        public static int ic_torch_on = 2131231036;
        public static int ic_video_camera = 2131231037;
        public static int ic_video_camera2 = 2131231038;
        public static int img = 2131231039;
        public static int main = 2131231051;
        public static int mic = 2131231062;
        public static int msg = 2131231063;
        public static int ovalshape = 2131231114;
        public static int shape1 = 2131231115;
        public static int srticon = 2131231116;
        public static int thumbnail = 2131231119;
        public static int video = 2131231122;
        public static int videos = 2131231123;

        private drawable() {
        }
    }

    public static final class id {
        public static int a1 = 2131361806;
        public static int a11 = 2131361807;
        public static int a11ss = 2131361808;
        public static int a2 = 2131361809;
        public static int a22 = 2131361810;
        public static int a22ddd = 2131361811;
        public static int a3 = 2131361812;
        public static int a33 = 2131361813;
        public static int a4 = 2131361814;
        public static int a5 = 2131361815;
        public static int action_video_to_camera = 2131361871;
        public static int action_video_to_preview = 2131361872;
        public static int ad_view_container = 2131361875;
        public static int addline = 2131361877;
        public static int adsblock = 2131361880;
        public static int adslayout = 2131361881;
        public static int adstxt = 2131361882;
        public static int advance = 2131361883;
        public static int advancelist = 2131361884;
        public static int advancescript = 2131361885;
        public static int anim1 = 2131361891;
        public static int anim2 = 2131361892;
        public static int anim3 = 2131361893;
        public static int anim4 = 2131361894;
        public static int attachfile = 2131361902;
        public static int autosave = 2131361908;
        public static int back = 2131361909;
        public static int banner_container = 2131361910;
        public static int bgBottom = 2131361916;
        public static int bgTop = 2131361917;
        public static int bold = 2131361919;
        public static int btnBack = 2131361930;
        public static int btnDelete = 2131361931;
        public static int btnFlash = 2131361932;
        public static int btnFlashAuto = 2131361933;
        public static int btnFlashOff = 2131361934;
        public static int btnFlashOn = 2131361935;
        public static int btnGallery = 2131361936;
        public static int btnGrid = 2131361937;
        public static int btnHdr = 2131361938;
        public static int btnRecordVideo = 2131361939;
        public static int btnShare = 2131361940;
        public static int btnSwitchCamera = 2131361941;
        public static int btnTakePicture = 2131361942;
        public static int btnTimer = 2131361943;
        public static int btnTimer10 = 2131361944;
        public static int btnTimer3 = 2131361945;
        public static int btnTimerOff = 2131361946;
        public static int capturevideo = 2131361952;
        public static int close = 2131361970;
        public static int closeexit = 2131361971;
        public static int date = 2131361993;
        public static int date1 = 2131361994;
        public static int date2 = 2131361995;
        public static int date3 = 2131361996;
        public static int date4 = 2131361997;
        public static int date5 = 2131361998;
        public static int date6 = 2131361999;
        public static int delete = 2131362005;
        public static int description = 2131362008;
        public static int description1 = 2131362009;
        public static int description2 = 2131362010;
        public static int description3 = 2131362011;
        public static int description4 = 2131362012;
        public static int description5 = 2131362013;
        public static int description6 = 2131362014;
        public static int detail1 = 2131362020;
        public static int detail2 = 2131362021;
        public static int detail3 = 2131362022;
        public static int done = 2131362031;
        public static int donetxt = 2131362032;
        public static int edit = 2131362047;
        public static int eight = 2131362049;
        public static int eightlayout = 2131362050;
        public static int first = 2131362118;
        public static int flroot = 2131362130;
        public static int fragmentNavHost = 2131362132;
        public static int frameLayout = 2131362134;
        public static int gridHorizontal1 = 2131362143;
        public static int gridHorizontal2 = 2131362144;
        public static int gridVertical1 = 2131362145;
        public static int gridVertical2 = 2131362146;
        public static int groupGridLines = 2131362147;
        public static int groupPreviewActions = 2131362148;
        public static int icon = 2131362159;
        public static int icon1 = 2131362160;
        public static int icon2 = 2131362161;
        public static int icon3 = 2131362162;
        public static int imagePlay = 2131362169;
        public static int imagePreview = 2131362170;
        public static int italic = 2131362177;
        public static int layout1 = 2131362183;
        public static int layout2 = 2131362184;
        public static int layout3 = 2131362185;
        public static int layoutRoot = 2131362186;
        public static int layoutno = 2131362187;
        public static int leftTop = 2131362190;
        public static int linelist = 2131362196;
        public static int linetxt = 2131362197;
        public static int llFlashOptions = 2131362200;
        public static int llTimerOptions = 2131362201;
        public static int more = 2131362240;
        public static int more1 = 2131362241;
        public static int more2 = 2131362242;
        public static int more3 = 2131362243;
        public static int more4 = 2131362244;
        public static int more5 = 2131362245;
        public static int more6 = 2131362246;
        public static int moreapps = 2131362247;
        public static int name = 2131362273;
        public static int nav_host = 2131362275;
        public static int nolayout = 2131362289;
        public static int normal = 2131362291;
        public static int normalcript = 2131362292;
        public static int one = 2131362300;
        public static int oneone444 = 2131362301;
        public static int oneoness = 2131362302;
        public static int option1 = 2131362303;
        public static int option2 = 2131362304;
        public static int option3 = 2131362305;
        public static int pagerPhotos = 2131362310;
        public static int permission = 2131362322;
        public static int player = 2131362324;
        public static int previewFragment = 2131362328;
        public static int previewFragment2 = 2131362329;
        public static int price1 = 2131362330;
        public static int price2 = 2131362331;
        public static int price3 = 2131362332;
        public static int progress = 2131362333;
        public static int rate = 2131362337;
        public static int rateus = 2131362338;
        public static int rightTop = 2131362346;
        public static int samplelist = 2131362351;
        public static int save = 2131362352;
        public static int savetxt = 2131362355;
        public static int scripttitle1 = 2131362359;
        public static int scripttitle2 = 2131362360;
        public static int scripttitle3 = 2131362361;
        public static int scroll = 2131362362;
        public static int second = 2131362391;
        public static int serial = 2131362395;
        public static int seven = 2131362396;
        public static int sevenlayout = 2131362397;
        public static int share = 2131362398;
        public static int six = 2131362406;
        public static int six22 = 2131362407;
        public static int sixlayout = 2131362408;
        public static int start = 2131362431;
        public static int steps = 2131362438;
        public static int stylelayout = 2131362441;
        public static int subtitletxt = 2131362444;
        public static int text = 2131362461;
        public static int textView2 = 2131362468;
        public static int textsize = 2131362478;
        public static int third = 2131362480;
        public static int three = 2131362481;
        public static int threethree = 2131362482;
        public static int time = 2131362483;
        public static int title = 2131362484;
        public static int title1 = 2131362485;
        public static int title2 = 2131362486;
        public static int title3 = 2131362487;
        public static int title4 = 2131362488;
        public static int title5 = 2131362489;
        public static int title6 = 2131362490;
        public static int titlescript = 2131362493;
        public static int toolbar = 2131362495;
        public static int transparentimage = 2131362506;
        public static int tvCountDown = 2131362508;
        public static int two = 2131362509;
        public static int twotwo = 2131362510;
        public static int txt = 2131362511;
        public static int txt1 = 2131362512;
        public static int txt2 = 2131362513;
        public static int txt3 = 2131362514;
        public static int use = 2131362519;
        public static int videoFragment = 2131362522;
        public static int videoFragment2 = 2131362523;
        public static int videolist = 2131362525;
        public static int videothumb = 2131362526;
        public static int viewBg2 = 2131362527;
        public static int viewFinder = 2131362528;
        public static int viewbootom = 2131362535;

        private id() {
        }
    }

    public static final class layout {
        public static int advanceadapter = 2131558429;
        public static int advancescript = 2131558430;
        public static int advancescriptdialog = 2131558431;
        public static int advancesettingdialog = 2131558432;
        public static int advancetele = 2131558433;
        public static int attachscript = 2131558434;
        public static int camera = 2131558437;
        public static int camera2 = 2131558438;
        public static int closedialog = 2131558439;
        public static int editscriptadapter = 2131558456;
        public static int item_picture = 2131558468;
        public static int lineadddialog = 2131558469;
        public static int listadavncescript = 2131558470;
        public static int listnormalscript = 2131558471;
        public static int listvideo = 2131558472;
        public static int main = 2131558478;
        public static int normalsettingdialog = 2131558525;
        public static int payment = 2131558541;
        public static int player = 2131558542;
        public static int preview = 2131558543;
        public static int preview2 = 2131558544;
        public static int recordadapter = 2131558545;
        public static int scriptadapter = 2131558546;
        public static int simplescript = 2131558550;
        public static int simpletele = 2131558551;
        public static int splash = 2131558552;
        public static int start = 2131558553;
        public static int use = 2131558555;
        public static int video = 2131558556;
        public static int video2 = 2131558557;

        private layout() {
        }
    }

    public static final class menu {
        public static int optionmenu = 2131689472;
        public static int scriptmenu = 2131689473;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131820544;
        public static int nav_graph2 = 2131820545;

        private navigation() {
        }
    }

    public static final class raw {
        public static int attach = 2131951616;
        public static int script = 2131951617;
        public static int script2 = 2131951618;
        public static int video = 2131951619;

        private raw() {
        }
    }

    public static final class string {
        public static int admobbanner = 2132017179;
        public static int admobfirst = 2132017180;
        public static int admobintrestial = 2132017181;
        public static int adsopen = 2132017182;
        public static int app_name = 2132017184;
        public static int fbanner = 2132017284;
        public static int fintrestial = 2132017285;
        public static int label_ok = 2132017289;
        public static int message_no_permissions = 2132017327;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_TelePrompter = 2132083343;
        public static int roundedImageViewRounded = 2132083829;

        private style() {
        }
    }

    public static final class styleable {
        public static int LabelTextView_backgroundColor = 0;
        public static int LabelTextView_direction = 1;
        public static int LabelTextView_labelBottomPadding = 2;
        public static int LabelTextView_labelCenterPadding = 3;
        public static int LabelTextView_labelTopPadding = 4;
        public static int LabelTextView_num = 5;
        public static int LabelTextView_numColor = 6;
        public static int LabelTextView_numSize = 7;
        public static int LabelTextView_numStyle = 8;
        public static int LabelTextView_text = 9;
        public static int LabelTextView_textColor = 10;
        public static int LabelTextView_textSize = 11;
        public static int LabelTextView_textStyle = 12;
        public static int[] LabelTextView = {2130968654, 2130968968, 2130969211, 2130969212, 2130969214, 2130969470, 2130969471, 2130969472, 2130969473, 2130969724, 2130969768, 2130969786, 2130969788};
        public static int[] scrolltextview = {2130969458};
        public static int scrolltextview_myTextStyle = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132213762;
        public static int provider_paths = 2132213763;

        private xml() {
        }
    }

    private R() {
    }
}
