/*
 * Int handles for view ids, of the kind findViewById and other Android view lookups take. There
 * are 199 constants filling 2131361792 to 2131361990 with no gap. The values are not in name
 * order; instead, views that share a prefix tend to sit in one numeric block, so a screen's ids
 * can be found by range. Names here are separate from the other R classes, so the same name in
 * R$drawable, R$layout or R$string is a different handle.
 */
package com.ixletia;

public final class R$id {
    /**
     * LinearLayout01 (2131361794) and linearLayout01 (2131361825, below) differ only in the case
     * of the first letter. Java treats them as two names with two values, so mixing them up
     * reaches a different view.
     */
    public static final int LinearLayout01 = 2131361794;
    public static final int LocalListView = 2131361795;
    public static final int ScrollLayout = 2131361856;
    /**
     * The two activity_card_ ids hold the lowest values: textview at 2131361792 and imageview at
     * 2131361793.
     */
    public static final int activity_card_imageview = 2131361793;
    public static final int activity_card_textview = 2131361792;
    /**
     * The three ad_ ids are 2131361869 to 2131361871, with ad_size lowest and ad_content highest.
     * down, down_image and down_point continue at 2131361872 to 2131361874.
     */
    public static final int ad_content = 2131361871;
    public static final int ad_name = 2131361870;
    public static final int ad_size = 2131361869;
    public static final int advisedtasks = 2131361841;
    public static final int animLayout = 2131361859;
    public static final int bodyweb = 2131361917;
    public static final int caifutong = 2131361951;
    public static final int checkLinear = 2131361939;
    public static final int checknoticer = 2131361941;
    /**
     * The detail_ ids run from detail_icon at 2131361796 to detail_head_title at 2131361808.
     * step_text_1 and step_text_2 (2131361800 and 2131361801) and main_relativelayout_header
     * (2131361805) sit inside that block.
     */
    public static final int detail_description = 2131361804;
    public static final int detail_downButton1 = 2131361799;
    public static final int detail_head_back = 2131361807;
    public static final int detail_head_return = 2131361806;
    public static final int detail_head_title = 2131361808;
    public static final int detail_icon = 2131361796;
    public static final int detail_image1 = 2131361802;
    public static final int detail_image2 = 2131361803;
    public static final int detail_jingbi = 2131361798;
    public static final int detail_title = 2131361797;
    /**
     * dialog_view, img and diatextview are consecutive, 2131361906 to 2131361908.
     */
    public static final int dialog_view = 2131361906;
    public static final int dianhua = 2131361954;
    public static final int diatextview = 2131361908;
    public static final int down = 2131361872;
    public static final int down_image = 2131361873;
    public static final int down_point = 2131361874;
    /**
     * ex_header, extop, ex_history_title, exlisterror and exchangelist take 2131361809 to
     * 2131361813. The four exrecordlist ids follow at 2131361814 to 2131361817.
     */
    public static final int ex_header = 2131361809;
    public static final int ex_history_title = 2131361811;
    public static final int exchangelist = 2131361813;
    public static final int exchangerecord = 2131361844;
    public static final int exlisterror = 2131361812;
    public static final int exrecordlistch = 2131361814;
    public static final int exrecordlistnum = 2131361815;
    public static final int exrecordliststatus = 2131361816;
    public static final int exrecordlisttime = 2131361817;
    public static final int extop = 2131361810;
    public static final int fangkui = 2131361953;
    /**
     * The frame_btn_ ids run kcenter_button, rm, jx, sd, kcenter_banner at 2131361819 to
     * 2131361823. After them come kcenter_bannerscroll (2131361824), linearLayout01 (2131361825),
     * kcenter_bannerindicator (2131361826) and frame_listview_kcenter (2131361827).
     */
    public static final int frame_btn_jx = 2131361821;
    public static final int frame_btn_kcenter_banner = 2131361823;
    public static final int frame_btn_kcenter_button = 2131361819;
    public static final int frame_btn_rm = 2131361820;
    public static final int frame_btn_sd = 2131361822;
    public static final int frame_listview_kcenter = 2131361827;
    public static final int gonglu_LocalListView = 2131361818;
    public static final int icon_img = 2131361867;
    public static final int img = 2131361907;
    public static final int indilayout = 2131361918;
    public static final int jiazai = 2131361901;
    public static final int kcenter_bannerindicator = 2131361826;
    public static final int kcenter_bannerscroll = 2131361824;
    public static final int leftLayout = 2131361860;
    public static final int linearLayout01 = 2131361825;
    /**
     * listsz1 to listsz3 take 2131361828 to 2131361830, just after frame_listview_kcenter.
     */
    public static final int listsz1 = 2131361828;
    public static final int listsz2 = 2131361829;
    public static final int listsz3 = 2131361830;
    /**
     * listview_foot_progress (2131361875) is numbered just before listview_foot_more (2131361876),
     * the reverse of their listing here.
     */
    public static final int listview_foot_more = 2131361876;
    public static final int listview_foot_progress = 2131361875;
    public static final int llayout = 2131361858;
    /**
     * The login ids fill 2131361877 to 2131361885, from login_header up to loginrapidin.
     * loginConfirm (2131361883) sits between loginForgetpass and loginRegis.
     */
    public static final int loginConfirm = 2131361883;
    public static final int loginForgetpass = 2131361882;
    public static final int loginRegis = 2131361884;
    public static final int login_detail_title = 2131361879;
    public static final int login_header = 2131361877;
    public static final int loginhbk = 2131361878;
    public static final int loginpassword = 2131361881;
    public static final int loginrapidin = 2131361885;
    public static final int logintel = 2131361880;
    /**
     * The lvbonus_ and lvbo ids span 2131361886 to 2131361893, from lvbonus_header to lvbonuslist.
     * lvbonus without a suffix is 2131361842, in the shouye block.
     */
    public static final int lvbodetail = 2131361891;
    public static final int lvbolv = 2131361889;
    public static final int lvbonus = 2131361842;
    public static final int lvbonus_header = 2131361886;
    public static final int lvbonus_title = 2131361888;
    public static final int lvbonuslist = 2131361893;
    public static final int lvbonuslisterror = 2131361892;
    public static final int lvbonusnums = 2131361890;
    public static final int lvbonustop = 2131361887;
    public static final int mCheckSwithcButton = 2131361866;
    public static final int mainRLayout = 2131361855;
    public static final int main_email_layout = 2131361903;
    /**
     * main_footbar_group (2131361896) comes before its four entries, shouye, kcenter, gonglu and
     * shezhi, at 2131361897 to 2131361900. main_scrolllayout and main_linearlayout_footer sit just
     * below, at 2131361894 and 2131361895.
     */
    public static final int main_footbar_gonglu = 2131361899;
    public static final int main_footbar_group = 2131361896;
    public static final int main_footbar_kcenter = 2131361898;
    public static final int main_footbar_shezhi = 2131361900;
    public static final int main_footbar_shouye = 2131361897;
    /**
     * jiazai, main_head_title, main_email_layout, main_header_email and main_num take 2131361901
     * to 2131361905.
     */
    public static final int main_head_title = 2131361902;
    public static final int main_header_email = 2131361904;
    public static final int main_linearlayout_footer = 2131361895;
    public static final int main_num = 2131361905;
    public static final int main_relativelayout_header = 2131361805;
    public static final int main_scrolllayout = 2131361894;
    /**
     * The message_ ids run 2131361909 to 2131361913 and the msgdetail ids 2131361914 to
     * 2131361916, with bodyweb and indilayout next. msgname and msgpoint, despite the prefix, sit
     * far lower at 2131361862 and 2131361863.
     */
    public static final int message_header = 2131361909;
    public static final int message_history_title = 2131361911;
    public static final int messagereclist = 2131361913;
    public static final int messagetop = 2131361910;
    public static final int msgdetail_header = 2131361914;
    public static final int msgdetailtop = 2131361915;
    public static final int msgdtitle = 2131361916;
    public static final int msgerror = 2131361912;
    public static final int msgname = 2131361862;
    public static final int msgpoint = 2131361863;
    public static final int mychannel = 2131361843;
    /**
     * The mysub ids cover 2131361919 to 2131361931 and include raitono at 2131361924. mysubget1
     * with mysubget1url, and mysubget2 with mysubget2notice, are adjacent pairs.
     */
    public static final int mysub_header = 2131361919;
    public static final int mysub_title = 2131361921;
    public static final int mysubdetail = 2131361923;
    public static final int mysubget1 = 2131361928;
    public static final int mysubget1url = 2131361929;
    public static final int mysubget2 = 2131361930;
    public static final int mysubget2notice = 2131361931;
    public static final int mysublv = 2131361922;
    public static final int mysublvnotice = 2131361925;
    public static final int mysublvtxt = 2131361926;
    public static final int mysubnoticedetail = 2131361927;
    public static final int mysubtop = 2131361920;
    public static final int mytitletop = 2131361967;
    public static final int new_passward = 2131361956;
    public static final int qq = 2131361952;
    public static final int raitono = 2131361924;
    public static final int regidentifier = 2131361940;
    /**
     * The regis and reg ids, together with checkLinear, checknoticer and testLinear, fill
     * 2131361934 to 2131361945, ending at regis_confirm.
     */
    public static final int regis_confirm = 2131361945;
    public static final int regis_detail_title = 2131361936;
    public static final int regis_header = 2131361934;
    public static final int regis_header_back_button = 2131361935;
    public static final int regisgetcheck = 2131361938;
    public static final int registele = 2131361937;
    public static final int regpsw = 2131361942;
    public static final int regpswc = 2131361944;
    public static final int repeat_passward = 2131361957;
    public static final int rightLayout = 2131361861;
    public static final int setbangdingshouji = 2131361955;
    public static final int setnicheng = 2131361947;
    public static final int sharepic = 2131361932;
    /**
     * shou_user_name and shou_user_lv (2131361831 and 2131361832) open a block that runs through
     * the shouyetotal and shouye_ ids to advisedtasks, lvbonus, mychannel, exchangerecord and
     * taskrecord, ending at 2131361845.
     */
    public static final int shou_user_lv = 2131361832;
    public static final int shou_user_name = 2131361831;
    public static final int shouye_finish_task_name = 2131361836;
    public static final int shouye_finish_task_num = 2131361837;
    public static final int shouye_qiandao = 2131361840;
    public static final int shouye_todo_name = 2131361838;
    public static final int shouye_todo_num = 2131361839;
    public static final int shouyetotalname = 2131361834;
    public static final int shouyetotalnotify = 2131361835;
    public static final int shouyetotalnum = 2131361833;
    public static final int startBtn = 2131361857;
    public static final int step_text_1 = 2131361800;
    public static final int step_text_2 = 2131361801;
    /**
     * The task_ and task ids run 2131361958 to 2131361965, from task_header to tasktime, with
     * treclisterror at 2131361961. taskrecord, at 2131361845, lies in the shouye block instead.
     */
    public static final int task_header = 2131361958;
    public static final int task_history_title = 2131361960;
    public static final int taskname = 2131361963;
    public static final int taskpoint = 2131361964;
    public static final int taskreclist = 2131361962;
    public static final int taskrecord = 2131361845;
    public static final int tasktime = 2131361965;
    public static final int tasktop = 2131361959;
    public static final int telEditText = 2131361948;
    public static final int testLinear = 2131361943;
    public static final int text = 2131361864;
    public static final int textView1 = 2131361933;
    public static final int textlin = 2131361868;
    public static final int treclisterror = 2131361961;
    public static final int triangle = 2131361865;
    public static final int tuijie_LocalListView = 2131361846;
    /**
     * tx_zhifubao, tx_caifutong, tx_qb and tx_hf take 2131361847 to 2131361850. txnoticeid,
     * txtotal, txdetail_name and txdetail_name_d follow at 2131361851 to 2131361854.
     */
    public static final int tx_caifutong = 2131361848;
    public static final int tx_detail_confirm = 2131361989;
    public static final int tx_detail_title = 2131361969;
    /**
     * Each tx_dhN id is followed by its _text id and then its _num id, three per row. Row N
     * therefore starts at 2131361971 + 3·(N−1); for N = 4 that gives 2131361980, matching tx_dh4,
     * with tx_dh4_text at 2131361981 and tx_dh4_num at 2131361982.
     */
    public static final int tx_dh1 = 2131361971;
    public static final int tx_dh1_num = 2131361973;
    public static final int tx_dh1_text = 2131361972;
    public static final int tx_dh2 = 2131361974;
    public static final int tx_dh2_num = 2131361976;
    public static final int tx_dh2_text = 2131361975;
    public static final int tx_dh3 = 2131361977;
    public static final int tx_dh3_num = 2131361979;
    public static final int tx_dh3_text = 2131361978;
    public static final int tx_dh4 = 2131361980;
    public static final int tx_dh4_num = 2131361982;
    public static final int tx_dh4_text = 2131361981;
    public static final int tx_dh5 = 2131361983;
    public static final int tx_dh5_num = 2131361985;
    public static final int tx_dh5_text = 2131361984;
    public static final int tx_dh6 = 2131361986;
    public static final int tx_dh6_num = 2131361988;
    public static final int tx_dh6_text = 2131361987;
    /**
     * tx_header, mytitletop, txdtbk, tx_detail_title and txjfs take 2131361966 to 2131361970. They
     * open the block that the tx_dh rows and tx_detail_confirm (2131361989) complete.
     */
    public static final int tx_header = 2131361966;
    public static final int tx_hf = 2131361850;
    public static final int tx_qb = 2131361849;
    public static final int tx_zhifubao = 2131361847;
    public static final int txdetail_name = 2131361853;
    public static final int txdetail_name_d = 2131361854;
    public static final int txdtbk = 2131361968;
    public static final int txjfs = 2131361970;
    public static final int txnoticeid = 2131361851;
    public static final int txtotal = 2131361852;
    /**
     * update_progress is the highest id, 2131361990. The same name in R$layout is 2130903080, a
     * separate handle.
     */
    public static final int update_progress = 2131361990;
    /**
     * version through repeat_passward fill 2131361946 to 2131361957. yanzhengma and fangkui also
     * name strings, whose handles (2131230738 and 2131230745) are unrelated.
     */
    public static final int version = 2131361946;
    public static final int yanzhengma = 2131361949;
    public static final int zhifubao = 2131361950;
}
