/*
 * Int handles for 64 string resources, for Android text lookups. They fill 2131230720 to
 * 2131230783 without gaps. The values do not follow name order: app_name holds the lowest value,
 * 2131230720, and signed the highest, 2131230783.
 */
package com.ixletia;

public final class R$string {
    public static final int about = 2131230757;
    public static final int amend = 2131230727;
    public static final int app_name = 2131230720;
    public static final int app_run_code_error = 2131230772;
    public static final int cancel = 2131230730;
    public static final int check_number_passward = 2131230777;
    public static final int chongsi = 2131230778;
    public static final int dangqianbanben = 2131230739;
    public static final int ex_record_notice = 2131230748;
    public static final int exit = 2131230726;
    public static final int exitbackground = 2131230728;
    public static final int exitt = 2131230758;
    public static final int fangkui = 2131230745;
    public static final int fill_in_number = 2131230780;
    /**
     * shouye, kcenter, shezhi and gl follow app_name directly, at 2131230721 to 2131230724.
     */
    public static final int gl = 2131230724;
    public static final int guangwang = 2131230744;
    /**
     * Eight strings named for errors or connectivity form one block. It runs from
     * network_not_connected at 2131230766 through json_parser_failed, io_exception_error,
     * http_status_code_error, http_exception_error, socket_exception_error and app_run_code_error
     * to url_code_error at 2131230773.
     */
    public static final int http_exception_error = 2131230770;
    public static final int http_status_code_error = 2131230769;
    public static final int io_exception_error = 2131230768;
    public static final int jiesuojiemian = 2131230753;
    public static final int jingbi = 2131230776;
    public static final int json_parser_failed = 2131230767;
    public static final int kcenter = 2131230722;
    public static final int kefuqq = 2131230740;
    public static final int lianxifangshi = 2131230746;
    /**
     * The five load_ strings run 2131230759 to 2131230763 in the order load_ing, load_more,
     * load_empty, load_init, load_full, not the order listed here.
     */
    public static final int load_empty = 2131230761;
    public static final int load_full = 2131230763;
    public static final int load_ing = 2131230759;
    public static final int load_init = 2131230762;
    public static final int load_more = 2131230760;
    public static final int moren = 2131230764;
    public static final int network_not_connected = 2131230766;
    public static final int nicheng = 2131230736;
    public static final int nodatanotice = 2131230750;
    public static final int noexhistorydatanotice = 2131230751;
    public static final int note = 2131230725;
    /**
     * ok (2131230729) and cancel (2131230730) are adjacent values.
     */
    public static final int ok = 2131230729;
    public static final int password_less_6 = 2131230781;
    public static final int regis_check_notice = 2131230765;
    public static final int shezhi = 2131230723;
    public static final int shoujihaoma = 2131230737;
    public static final int shouye = 2131230721;
    public static final int signed = 2131230783;
    public static final int socket_exception_error = 2131230771;
    /**
     * step_text_1 and step_text_2 (2131230774 and 2131230775) share their names with R$id
     * constants at 2131361800 and 2131361801. The strings and the view ids are separate handles.
     */
    public static final int step_text_1 = 2131230774;
    public static final int step_text_2 = 2131230775;
    public static final int task_record_notice = 2131230749;
    public static final int tengxunhao = 2131230743;
    public static final int tikuanshezhi = 2131230752;
    public static final int tongzhixiaoxi = 2131230754;
    public static final int tx_confirm_bt = 2131230735;
    public static final int txxiangxi = 2131230733;
    public static final int txxiangxidw = 2131230734;
    public static final int update = 2131230756;
    public static final int url_code_error = 2131230773;
    public static final int used_inexistence = 2131230779;
    public static final int wait = 2131230782;
    public static final int weixinhao = 2131230741;
    public static final int wentifankui = 2131230755;
    public static final int xinlanghao = 2131230742;
    public static final int xiugaimima = 2131230731;
    public static final int yanzhengma = 2131230738;
    public static final int youxiang = 2131230747;
    public static final int zhanghaoshezhi = 2131230732;
}
