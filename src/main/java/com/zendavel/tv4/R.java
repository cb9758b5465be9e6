package com.zendavel.tv4;

public final class R {

    private R() {
    }

    public static final class color {

        public static int black = 2131034145;
        public static int white = 2131034886;

        private color() {
        }
    }

    public static final class drawable {

        public static int arrow_down = 2131165304;
        public static int arrow_up = 2131165305;
        public static int bg_0 = 2131165308;
        public static int bg_1 = 2131165309;
        public static int bg_10 = 2131165310;
        public static int bg_100 = 2131165311;
        public static int bg_107 = 2131165312;
        public static int bg_108 = 2131165313;
        public static int bg_109 = 2131165314;
        public static int bg_11 = 2131165315;
        public static int bg_12 = 2131165316;
        public static int bg_14 = 2131165317;
        public static int bg_2 = 2131165318;
        public static int bg_301 = 2131165319;
        public static int bg_302 = 2131165320;
        public static int bg_303 = 2131165321;
        public static int bg_304 = 2131165322;
        public static int bg_305 = 2131165323;
        public static int bg_306 = 2131165324;
        public static int bg_307 = 2131165325;
        public static int bg_308 = 2131165326;
        public static int bg_309 = 2131165327;
        public static int bg_310 = 2131165328;
        public static int bg_501 = 2131165329;
        public static int bg_502 = 2131165330;
        public static int bg_7 = 2131165331;
        public static int bg_8 = 2131165332;
        public static int bg_9 = 2131165333;
        public static int big_btn0007 = 2131165334;
        public static int f1 = 2131165348;
        public static int f2 = 2131165349;
        public static int f3 = 2131165350;
        public static int f4 = 2131165351;
        public static int f5 = 2131165352;
        public static int f6 = 2131165353;
        public static int ic_launcher_background = 2131165364;
        public static int ic_launcher_foreground = 2131165365;
        public static int ic_type_14 = 2131165374;
        public static int icon = 2131165375;
        public static int n0 = 2131165435;
        public static int n1 = 2131165436;
        public static int n2 = 2131165437;
        public static int n3 = 2131165438;
        public static int n4 = 2131165439;
        public static int n5 = 2131165440;
        public static int n6 = 2131165441;
        public static int n7 = 2131165442;
        public static int n8 = 2131165443;
        public static int n9 = 2131165444;
        public static int navi_shadow = 2131165445;

        private drawable() {
        }
    }

    public static final class id {

        public static int Button01 = 2131230723;
        public static int _Button01 = 2131230735;
        public static int _buttonAdd = 2131230736;
        public static int _buttonDelete = 2131230737;
        public static int _buttonNum0 = 2131230738;
        public static int _buttonNum1 = 2131230739;
        public static int _buttonNum2 = 2131230740;
        public static int _buttonNum3 = 2131230741;
        public static int _buttonNum4 = 2131230742;
        public static int _buttonNum5 = 2131230743;
        public static int _buttonNum6 = 2131230744;
        public static int _buttonNum7 = 2131230745;
        public static int _buttonNum8 = 2131230746;
        public static int _buttonNum9 = 2131230747;
        public static int _buttonpgdown = 2131230748;
        public static int _buttonpgup = 2131230749;
        public static int b_space = 2131230823;
        public static int buttonAdd = 2131230835;
        public static int buttonDelete = 2131230836;
        public static int buttonExit = 2131230837;
        public static int buttonF1 = 2131230838;
        public static int buttonF2 = 2131230839;
        public static int buttonF3 = 2131230840;
        public static int buttonF4 = 2131230841;
        public static int buttonF5 = 2131230842;
        public static int buttonF6 = 2131230843;
        public static int buttonLeft = 2131230844;
        public static int buttonLogout = 2131230845;
        public static int buttonRight = 2131230847;
        public static int buttonSet = 2131230848;
        public static int buttonSet1 = 2131230849;
        public static int buttonSort1 = 2131230850;
        public static int buttonTemp = 2131230851;
        public static int button_F1 = 2131230852;
        public static int button_F2 = 2131230853;
        public static int button_F3 = 2131230854;
        public static int button_F4 = 2131230855;
        public static int button_F5 = 2131230856;
        public static int button_F6 = 2131230857;
        public static int button_Fire = 2131230858;
        public static int button_down = 2131230859;
        public static int button_frame = 2131230860;
        public static int button_frame2 = 2131230861;
        public static int button_frame3 = 2131230862;
        public static int button_up = 2131230863;
        public static int edt_edit = 2131230938;
        public static int main = 2131231008;
        public static int mobile_txt = 2131231037;
        public static int patternView = 2131231116;
        public static int pwd_edit = 2131231125;
        public static int pwd_txt = 2131231126;
        public static int scrollView1 = 2131231147;
        public static int tableRow1 = 2131231201;
        public static int tableRow2 = 2131231202;
        public static int tableRow3 = 2131231203;
        public static int tableRow4 = 2131231204;
        public static int tableRow5 = 2131231205;
        public static int tableRow6 = 2131231206;
        public static int tableRow7 = 2131231207;
        public static int tableRow8 = 2131231208;
        public static int webView1 = 2131231271;
        public static int web_font_big = 2131231272;
        public static int web_font_small = 2131231273;
        public static int webview = 2131231274;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_main = 2131427356;
        public static int activity_main_05 = 2131427357;
        public static int activity_web = 2131427358;
        public static int adult_layout = 2131427359;
        public static int menu = 2131427397;

        private layout() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {

        public static int action_settings = 2131689499;
        public static int app_name = 2131689501;
        public static int main_msg1 = 2131689544;
        public static int yes = 2131689641;

        private string() {
        }
    }

    public static final class style {

        public static int Base_Theme_Tv4 = 2131755128;
        public static int Theme_Tv4 = 2131755637;

        private style() {
        }
    }

    public static final class xml {

        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
