package com.brivilio.jordanteleguide;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int blue = 2130968576;
        public static final int button_selector = 2130968580;
        public static final int menu_green = 2130968579;
        public static final int sky_blue = 2130968578;
        public static final int white = 2130968577;
    }

    public static final class drawable {
        public static final int add_to___fav = 2130837504;
        public static final int add_to_fav = 2130837505;
        public static final int customshape = 2130837506;
        public static final int delete_fav = 2130837507;
        public static final int delete_fav____ = 2130837508;
        public static final int ic_launcher = 2130837509;
        public static final int menu_selected = 2130837510;
        public static final int menu_separator = 2130837511;
        public static final int menu_unselected = 2130837512;
        public static final int select_row = 2130837513;
        public static final int separator_content = 2130837514;
        public static final int splash = 2130837515;
        public static final int title = 2130837516;
        public static final int top_fav_icon = 2130837517;
        public static final int top_fav_icon_selected = 2130837518;
        public static final int top_search_icon = 2130837519;
        public static final int top_search_icon_selected = 2130837520;
        public static final int top_separator = 2130837521;
    }

    public static final class id {
        public static final int addFriendTableRow = 2131099652;
        public static final int admobRelativeLayout = 2131099660;
        public static final int banks = 2131099668;
        public static final int contactsList = 2131099672;
        public static final int deleteFavoriateButton = 2131099653;
        public static final int doctors = 2131099671;
        public static final int embassies = 2131099669;
        public static final int favoriateButton = 2131099659;
        public static final int favoriteRowButton = 2131099650;
        public static final int governmentalCenters = 2131099667;
        public static final int hospitals = 2131099666;
        public static final int hotel = 2131099663;
        public static final int listView = 2131099651;
        public static final int mainTopButton = 2131099655;
        public static final int menuLayout = 2131099662;
        public static final int menuScrollView = 2131099661;
        public static final int name = 2131099648;
        public static final int number = 2131099649;
        public static final int readContactButton = 2131099673;
        public static final int restaurants = 2131099670;
        public static final int searchButton = 2131099657;
        public static final int searchEditText = 2131099676;
        public static final int searchLayout = 2131099675;
        public static final int select_search_cat = 2131099674;
        public static final int separator = 2131099656;
        public static final int separator1 = 2131099658;
        public static final int services = 2131099665;
        public static final int titleLayout = 2131099654;
        public static final int universities = 2131099664;
    }

    public static final class layout {
        public static final int contact_row = 2130903040;
        public static final int contacts_list_activity = 2130903041;
        public static final int favorite_contact_row = 2130903042;
        public static final int favorite_screen = 2130903043;
        public static final int main = 2130903044;
        public static final int read_contact = 2130903045;
        public static final int select_search_cat = 2130903046;
        public static final int serach_activity = 2130903047;
        public static final int splash = 2130903048;
    }

    public static final class string {
        public static final int Confirm_username_and_password = 2131034144;
        public static final int Operation_successfully = 2131034126;
        public static final int This_email_not_registered = 2131034134;
        public static final int accept = 2131034118;
        public static final int accept_request = 2131034127;
        public static final int add_to_favorites_done = 2131034170;
        public static final int app_name = 2131034112;
        public static final int banks = 2131034163;
        public static final int beauty_salons = 2131034164;
        public static final int block = 2131034129;
        public static final int call = 2131034152;
        public static final int call_message = 2131034153;
        public static final int cancel = 2131034124;
        public static final int country = 2131034145;
        public static final int delete = 2131034137;
        public static final int do_u_want_add = 2131034154;
        public static final int do_u_want_delete = 2131034156;
        public static final int do_u_want_send_friend_request = 2131034141;
        public static final int do_you_want_to_delete = 2131034138;
        public static final int doctors = 2131034167;
        public static final int email = 2131034132;
        public static final int embassies = 2131034165;
        public static final int empty_string = 2131034171;
        public static final int error = 2131034140;
        public static final int excuse = 2131034130;
        public static final int exit_confirmation = 2131034120;
        public static final int from_favorites = 2131034157;
        public static final int governmental_centers = 2131034162;
        public static final int group = 2131034150;
        public static final int hospitals = 2131034160;
        public static final int hotels = 2131034161;
        public static final int login_fill_fields = 2131034115;
        public static final int logout = 2131034119;
        public static final int more = 2131034147;
        public static final int my_friends_location = 2131034148;
        public static final int name = 2131034125;
        public static final int no = 2131034122;
        public static final int no_internet_msg = 2131034139;
        public static final int no_people = 2131034131;
        public static final int note = 2131034136;
        public static final int password = 2131034143;
        public static final int please_select_cat = 2131034169;
        public static final int public_string = 2131034149;
        public static final int regregister_msg = 2131034114;
        public static final int reject = 2131034128;
        public static final int reregister = 2131034113;
        public static final int reset_password = 2131034133;
        public static final int restaurants = 2131034166;
        public static final int serach_hint = 2131034168;
        public static final int services = 2131034159;
        public static final int settings = 2131034151;
        public static final int sex = 2131034146;
        public static final int sms = 2131034123;
        public static final int sorry = 2131034135;
        public static final int to_favorites = 2131034155;
        public static final int try_again = 2131034116;
        public static final int universities = 2131034158;
        public static final int username = 2131034142;
        public static final int username_or_password_error = 2131034117;
        public static final int yes = 2131034121;
    }
}
