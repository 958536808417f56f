package com.telretra.app;

/**
 * Each nested class groups one kind of integer id under a name. Every field is static but not
 * final, so none is a compile-time constant. Callers read the current field value at run time
 * rather than having it inlined. The fields cannot be used as switch case labels. Any assignment
 * at run time changes what every later reader sees.
 */
public final class AppResources {
    /**
     * The fragment animations (enter, exit, pop enter, pop exit as NavigationDelegate uses them).
     * aapt gives type 0x01 to attr, so these take their values from R.anim.
     */
    public static final class AttrIds {
        public static int themeAttrA = R.anim.theme_attr_a;
        public static int themeAttrB = R.anim.theme_attr_b;
        public static int themeAttrC = R.anim.theme_attr_c;
        public static int themeAttrD = R.anim.theme_attr_d;
    }
    /**
     * These values rise with declaration order but are not contiguous. For example, boolE is
     * 2131099824 and boolF is 2131100008. Nothing here lets one value be derived from another.
     */
    public static final class BoolIds {
        public static int boolA = 2131099789;
        public static int boolB = 2131099790;
        public static int boolC = 2131099804;
        public static int boolD = 2131099810;
        public static int boolE = 2131099824;
        public static int boolF = 2131100008;
        public static int boolG = 2131100009;
        public static int boolH = 2131100010;
        public static int boolI = 2131100011;
        public static int boolJ = 2131100012;
        public static int boolK = 2131100013;
        public static int boolL = 2131100014;
        public static int boolM = 2131100024;
    }
    /**
     * The eight values are consecutive, 2131230723 through 2131230730. Adding a field between two
     * of them means choosing a literal by hand. Nothing here shifts or renumbers automatically.
     */
    public static final class ColorIds {
        public static int colorA = 2131230723;
        public static int colorB = 2131230724;
        public static int colorC = 2131230725;
        public static int colorD = 2131230726;
        public static int colorE = 2131230727;
        public static int colorF = 2131230728;
        public static int colorG = 2131230729;
        public static int colorH = 2131230730;
        public static int evenRowBackground = R.color.row_even_background;
        public static int oddRowBackground = R.color.row_odd_background;
    }
    /**
     * Values rise with declaration order but with gaps. dimenA is 2131165309 and dimenB is
     * 2131165316. dimenYUpper is 2131165382 and dimenZUpper is 2131165525. Code that steps through
     * this group must use the named fields, not add an offset to dimenA.
     */
    public static final class DimenIds {
        public static int subscription_icon = R.drawable.subscription_icon;
        public static int empty_slot_icon = R.drawable.empty_slot_icon;
        public static int access_dimen = R.drawable.access_dimen;
        public static int p0 = R.drawable.p0;
        public static int n0 = R.drawable.n0;
        public static int dimenA = 2131165309;
        public static int dimenB = 2131165316;
        public static int dimenC = 2131165317;
        public static int dimenD = 2131165322;
        public static int dimenE = 2131165323;
        public static int dimenF = 2131165325;
        public static int dimenG = 2131165326;
        public static int dimenH = 2131165328;
        public static int dimenI = 2131165329;
        public static int dimenJ = 2131165330;
        public static int dimenK = 2131165332;
        public static int dimenL = 2131165333;
        public static int dimenM = 2131165334;
        public static int dimenN = 2131165335;
        public static int dimenO = 2131165336;
        public static int dimenP = 2131165337;
        public static int dimenQ = 2131165338;
        public static int dimenR = 2131165339;
        public static int dimenS = 2131165340;
        public static int dimenT = 2131165341;
        public static int dimenU = 2131165342;
        public static int dimenV = 2131165344;
        public static int dimenW = 2131165345;
        public static int dimenX = 2131165346;
        public static int dimenY = 2131165347;
        public static int dimenZ = 2131165348;
        /**
         * The names continue past a single letter with an Upper suffix, then a 0 suffix.
         * Declaration order follows that naming scheme, and the values here still rise with it.
         */
        public static int dimenAUpper = 2131165353;
        public static int dimenBUpper = 2131165354;
        public static int dimenCUpper = 2131165355;
        public static int dimenDUpper = 2131165356;
        public static int dimenEUpper = 2131165357;
        public static int dimenFUpper = 2131165358;
        public static int dimenGUpper = 2131165359;
        public static int dimenHUpper = 2131165360;
        public static int dimenIUpper = 2131165361;
        public static int dimenJUpper = 2131165362;
        public static int dimenKUpper = 2131165363;
        public static int dimenLUpper = 2131165364;
        public static int dimenMUpper = 2131165365;
        public static int dimenNUpper = 2131165366;
        public static int dimenOUpper = 2131165367;
        public static int dimenPUpper = 2131165372;
        public static int dimenQUpper = 2131165373;
        public static int dimenRUpper = 2131165374;
        public static int dimenSUpper = 2131165375;
        public static int dimenTUpper = 2131165377;
        public static int dimenUUpper = 2131165378;
        public static int dimenVUpper = 2131165379;
        public static int dimenWUpper = 2131165380;
        public static int dimenXUpper = 2131165381;
        public static int dimenYUpper = 2131165382;
        public static int dimenZUpper = 2131165525;
        public static int dimenA0 = 2131165526;
        public static int dimenB0 = 2131165527;
        public static int dimenC0 = 2131165528;
        public static int dimenD0 = 2131165529;
        public static int dimenE0 = 2131165530;
        public static int dimenF0 = 2131165531;
        public static int dimenG0 = 2131165532;
        public static int dimenH0 = 2131165533;
        public static int dimenI0 = 2131165534;
        public static int dimenJ0 = 2131165535;
        public static int dimenK0 = 2131165536;
        public static int dimenL0 = 2131165537;
        public static int dimenM0 = 2131165538;
        public static int dimenN0 = 2131165539;
        public static int dimenO0 = 2131165540;
        public static int dimenP0 = 2131165541;
        public static int dimenQ0 = 2131165542;
        public static int dimenR0 = 2131165543;
        public static int dimenS0 = 2131165545;
        public static int dimenT0 = 2131165546;
        public static int splash_image_1 = R.drawable.splash_image_1;
        public static int splash_image_2 = R.drawable.splash_image_2;
        public static int splash_image_3 = R.drawable.splash_image_3;
        public static int splash_image_4 = R.drawable.splash_image_4;
        public static int notification_icon = R.drawable.notification_icon;
    }
    /**
     * Values rise with declaration order but jump in places. idA is 2131296271 and idB is
     * 2131296344. Because the fields are not final, code that copies one into a local or a
     * collection keeps the value read at that moment, even if the field is assigned again later.
     */
    public static final class IdIds {
        public static int CONTAINER = R.id.container;
        public static int PAGER = R.id.pager;
        public static int TABS = R.id.tabs;
        public static int consultation_web_view = R.id.consultation_web_view;
        public static int error_services_message = R.id.error_services_message;
        public static int access_container = R.id.frameLayout;
        public static int verify_back_button = R.id.verify_back_button;
        public static int verify_email_text = R.id.verify_email_text;
        public static int idA = 2131296271;
        public static int idB = 2131296344;
        public static int idC = 2131296349;
        public static int idD = 2131296357;
        public static int idE = 2131296358;
        public static int idF = 2131296359;
        public static int idG = 2131296360;
        public static int idH = 2131296361;
        public static int idI = 2131296362;
        public static int idJ = 2131296363;
        public static int idK = 2131296364;
        public static int idL = 2131296365;
        public static int idM = 2131296366;
        public static int idN = 2131296367;
        public static int idO = 2131296368;
        public static int idP = 2131296369;
        public static int idQ = 2131296407;
        public static int idR = 2131296415;
        public static int idS = 2131296435;
        public static int idT = 2131296481;
        public static int idU = 2131296508;
        public static int idV = 2131296509;
        public static int idW = 2131296510;
        public static int idX = 2131296511;
        public static int idY = 2131296512;
        public static int idZ = 2131296513;
        public static int idAUpper = 2131296514;
        public static int idBUpper = 2131296515;
        public static int idCUpper = 2131296516;
        public static int idDUpper = 2131296517;
        public static int idEUpper = 2131296518;
        public static int idFUpper = 2131296519;
        public static int idGUpper = 2131296555;
        public static int idHUpper = 2131296556;
        public static int idIUpper = 2131296572;
        public static int idJUpper = 2131296584;
        public static int idKUpper = 2131296590;
        public static int idLUpper = 2131296591;
        public static int idMUpper = 2131296592;
        public static int idNUpper = 2131296593;
        public static int idOUpper = 2131296594;
        public static int idPUpper = 2131296595;
        public static int idQUpper = 2131296596;
        public static int idRUpper = 2131296597;
        public static int idSUpper = 2131296611;
        public static int idTUpper = 2131296612;
        public static int idUUpper = 2131296613;
        public static int idVUpper = 2131296614;
        public static int idWUpper = 2131296615;
        public static int idXUpper = 2131296667;
        public static int idYUpper = 2131296671;
        public static int idZUpper = 2131296685;
        public static int idA0 = 2131296687;
        public static int idB0 = 2131296720;
        public static int idC0 = 2131296765;
        public static int idD0 = 2131296770;
        public static int idE0 = 2131296771;
        public static int idF0 = 2131296803;
        public static int idG0 = 2131296804;
        public static int idH0 = 2131296820;
        public static int idI0 = 2131296826;
        public static int idJ0 = 2131296840;
        public static int idK0 = 2131296841;
        public static int idL0 = 2131296909;
        public static int idM0 = 2131296910;
        public static int idN0 = 2131296911;
        public static int idO0 = 2131296912;
        public static int idP0 = 2131296913;
        public static int idQ0 = 2131296927;
        public static int idR0 = 2131296928;
        public static int idS0 = 2131296929;
        public static int idT0 = 2131296930;
        public static int idU0 = 2131296931;
        public static int idV0 = 2131296932;
        public static int idW0 = 2131296933;
        public static int idX0 = 2131296934;
        public static int idY0 = 2131296935;
        public static int idZ0 = 2131296936;
        public static int idA0Upper = 2131296937;
        public static int idB0Upper = 2131296938;
        public static int idC0Upper = 2131296939;
        public static int idD0Upper = 2131296940;
        public static int idE0Upper = 2131296941;
        public static int idF0Upper = 2131296942;
        public static int idG0Upper = 2131296943;
        public static int idH0Upper = 2131296944;
        public static int idI0Upper = 2131296945;
        public static int idJ0Upper = 2131296946;
        public static int idK0Upper = 2131296947;
        public static int idL0Upper = 2131296948;
        public static int idM0Upper = 2131296949;
        public static int idN0Upper = 2131296950;
        public static int idO0Upper = 2131296951;
        public static int idP0Upper = 2131296952;
        public static int idQ0Upper = 2131296953;
        public static int idR0Upper = 2131296954;
        public static int idS0Upper = 2131296955;
        public static int idT0Upper = 2131296956;
        public static int idU0Upper = 2131296957;
        public static int idV0Upper = 2131296965;
        public static int idW0Upper = 2131296966;
        public static int idX0Upper = 2131296967;
        public static int idY0Upper = 2131296975;
        public static int SPLASH_IMAGE = R.id.splash_image;
        public static int positiveButton = R.id.positiveButton;
        public static int TOOLBAR_CONTAINER = R.id.toolbar_container;
        public static int edit_field_input = R.id.edit_field_input;
        public static int postImage = R.id.postImage;
        public static int postIndex = R.id.postIndex;
    }
    /**
     * This group has a single entry. Anything that looks it up must name themeBase directly.
     */
    public static final class ThemeIds {
        public static int themeBase = 2132017152;
    }
    /**
     * All four values also appear as plain literals in the StyleableIds arrays. layoutB and
     * layoutC are in styleableArray0, and layoutA and layoutD are in styleableArray1. Changing a
     * value here does not change those arrays, so both places must be edited together.
     */
    public static final class LayoutIds {
        public static int layoutA = 2130903459;
        public static int layoutB = 2130903464;
        public static int layoutC = 2130903499;
        public static int layoutD = 2130903871;
    }
    /**
     * From menuD onward the values are consecutive, 2131886422 up to menuE1 at 2131886527. That
     * spans 106 fields, and 2131886527 − 2131886422 = 105. menuA, menuB and menuC sit below that
     * run with gaps between them.
     */
    public static final class MenuIds {
        public static int menuA = 2131886088;
        public static int menuB = 2131886311;
        public static int menuC = 2131886312;
        public static int menuD = 2131886422;
        public static int menuE = 2131886423;
        public static int menuF = 2131886424;
        public static int menuG = 2131886425;
        public static int menuH = 2131886426;
        public static int menuI = 2131886427;
        public static int menuJ = 2131886428;
        public static int menuK = 2131886429;
        public static int menuL = 2131886430;
        public static int menuM = 2131886431;
        public static int menuN = 2131886432;
        public static int menuO = 2131886433;
        public static int menuP = 2131886434;
        public static int menuQ = 2131886435;
        public static int menuR = 2131886436;
        public static int menuS = 2131886437;
        public static int menuT = 2131886438;
        public static int menuU = 2131886439;
        public static int menuV = 2131886440;
        public static int menuW = 2131886441;
        public static int menuX = 2131886442;
        public static int menuY = 2131886443;
        public static int menuZ = 2131886444;
        public static int menuAUpper = 2131886445;
        public static int menuBUpper = 2131886446;
        public static int menuCUpper = 2131886447;
        public static int menuDUpper = 2131886448;
        public static int menuEUpper = 2131886449;
        public static int menuFUpper = 2131886450;
        public static int menuGUpper = 2131886451;
        public static int menuHUpper = 2131886452;
        public static int menuIUpper = 2131886453;
        public static int menuJUpper = 2131886454;
        public static int menuKUpper = 2131886455;
        public static int menuLUpper = 2131886456;
        public static int menuMUpper = 2131886457;
        public static int menuNUpper = 2131886458;
        public static int menuOUpper = 2131886459;
        public static int menuPUpper = 2131886460;
        public static int menuQUpper = 2131886461;
        public static int menuRUpper = 2131886462;
        public static int menuSUpper = 2131886463;
        public static int menuTUpper = 2131886464;
        public static int menuUUpper = 2131886465;
        public static int menuVUpper = 2131886466;
        public static int menuWUpper = 2131886467;
        public static int menuXUpper = 2131886468;
        public static int menuYUpper = 2131886469;
        public static int menuZUpper = 2131886470;
        public static int menuA0 = 2131886471;
        public static int menuB0 = 2131886472;
        public static int menuC0 = 2131886473;
        public static int menuD0 = 2131886474;
        public static int menuE0 = 2131886475;
        public static int menuF0 = 2131886476;
        public static int menuG0 = 2131886477;
        public static int menuH0 = 2131886478;
        public static int menuI0 = 2131886479;
        public static int menuJ0 = 2131886480;
        public static int menuK0 = 2131886481;
        public static int menuL0 = 2131886482;
        public static int menuM0 = 2131886483;
        public static int menuN0 = 2131886484;
        public static int menuO0 = 2131886485;
        public static int menuP0 = 2131886486;
        public static int menuQ0 = 2131886487;
        public static int menuR0 = 2131886488;
        public static int menuS0 = 2131886489;
        public static int menuT0 = 2131886490;
        public static int menuU0 = 2131886491;
        public static int menuV0 = 2131886492;
        public static int menuW0 = 2131886493;
        public static int menuX0 = 2131886494;
        public static int menuY0 = 2131886495;
        public static int menuZ0 = 2131886496;
        public static int menuA0Upper = 2131886497;
        public static int menuB0Upper = 2131886498;
        public static int menuC0Upper = 2131886499;
        public static int menuD0Upper = 2131886500;
        public static int menuE0Upper = 2131886501;
        public static int menuF0Upper = 2131886502;
        public static int menuG0Upper = 2131886503;
        public static int menuH0Upper = 2131886504;
        public static int menuI0Upper = 2131886505;
        public static int menuJ0Upper = 2131886506;
        public static int menuK0Upper = 2131886507;
        public static int menuL0Upper = 2131886508;
        public static int menuM0Upper = 2131886509;
        public static int menuN0Upper = 2131886510;
        public static int menuO0Upper = 2131886511;
        public static int menuP0Upper = 2131886512;
        public static int menuQ0Upper = 2131886513;
        public static int menuR0Upper = 2131886514;
        public static int menuS0Upper = 2131886515;
        public static int menuT0Upper = 2131886516;
        public static int menuU0Upper = 2131886517;
        public static int menuV0Upper = 2131886518;
        public static int menuW0Upper = 2131886519;
        public static int menuX0Upper = 2131886520;
        public static int menuY0Upper = 2131886521;
        public static int menuZ0Upper = 2131886522;
        public static int menuA1 = 2131886523;
        public static int menuB1 = 2131886524;
        public static int menuC1 = 2131886525;
        public static int menuD1 = 2131886526;
        public static int menuE1 = 2131886527;
        public static int datePickerTheme = R.style.DatePickerTheme;
    }
    /**
     * The twelve values are consecutive, 2131623936 through 2131623947, in declaration order.
     */
    public static final class ArrayIds {
        public static int arrayA = 2131623936;
        public static int arrayB = 2131623937;
        public static int arrayC = 2131623938;
        public static int arrayD = 2131623939;
        public static int arrayE = 2131623940;
        public static int arrayF = 2131623941;
        public static int arrayG = 2131623942;
        public static int arrayH = 2131623943;
        public static int arrayI = 2131623944;
        public static int arrayJ = 2131623945;
        public static int arrayK = 2131623946;
        public static int arrayL = 2131623947;
    }
    /**
     * Fields are declared in groups by letter and suffix, not by value. For example, drawableA is
     * 2131820571, the next field drawableA0 is 2131820681, and drawableB is 2131820572. To find a
     * neighbouring or unused value, sort these numbers instead of reading them in declaration
     * order.
     */
    public static final class DrawableIds {
        public static int subscription_title = R.string.subscription_title;
        public static int norrorex_title = R.string.norrorex_title;
        public static int empty_slot_title = R.string.empty_slot_title;
        public static int forgot_pass_sent = R.string.forgot_pass_sent;
        public static int sex_male = R.string.sex_male;
        public static int sex_female = R.string.sex_female;
        public static int gender_male = R.string.gender_male;
        public static int gender_female = R.string.gender_female;
        public static int drawableA = 2131820571;
        public static int drawableA0 = 2131820681;
        public static int drawableA1 = 2131820759;
        public static int drawableA2 = 2131820969;
        public static int drawableAUpper = 2131820627;
        public static int drawableA0Upper = 2131820714;
        public static int drawableA1Upper = 2131820933;
        public static int drawableA2Upper = 2131821003;
        public static int drawableB = 2131820572;
        public static int drawableB0 = 2131820686;
        public static int drawableB1 = 2131820772;
        public static int drawableB2 = 2131820970;
        public static int drawableBUpper = 2131820628;
        public static int drawableB0Upper = 2131820716;
        public static int drawableB1Upper = 2131820934;
        public static int drawableB2Upper = 2131821004;
        public static int drawableC = 2131820573;
        public static int drawableC0 = 2131820688;
        public static int drawableC1 = 2131820773;
        public static int drawableC2 = 2131820971;
        public static int drawableCUpper = 2131820629;
        public static int drawableC0Upper = 2131820717;
        public static int drawableC1Upper = 2131820935;
        public static int drawableC2Upper = 2131821005;
        public static int drawableD = 2131820574;
        public static int drawableD0 = 2131820689;
        public static int drawableD1 = 2131820774;
        public static int drawableD2 = 2131820972;
        public static int drawableDUpper = 2131820630;
        public static int drawableD0Upper = 2131820718;
        public static int drawableD1Upper = 2131820941;
        public static int drawableD2Upper = 2131821006;
        public static int drawableE = 2131820577;
        public static int drawableE0 = 2131820690;
        public static int drawableE1 = 2131820852;
        public static int drawableE2 = 2131820973;
        public static int drawableEUpper = 2131820631;
        public static int drawableE0Upper = 2131820719;
        public static int drawableE1Upper = 2131820942;
        public static int drawableE2Upper = 2131821007;
        public static int drawableF = 2131820579;
        public static int drawableF0 = 2131820691;
        public static int drawableF1 = 2131820866;
        public static int drawableF2 = 2131820974;
        public static int drawableFUpper = 2131820632;
        public static int drawableF0Upper = 2131820720;
        public static int drawableF1Upper = 2131820943;
        public static int drawableF2Upper = 2131821008;
        public static int drawableG = 2131820580;
        public static int drawableG0 = 2131820692;
        public static int drawableG1 = 2131820877;
        public static int drawableG2 = 2131820975;
        public static int drawableGUpper = 2131820633;
        public static int drawableG0Upper = 2131820721;
        public static int drawableG1Upper = 2131820944;
        public static int drawableG2Upper = 2131821009;
        public static int drawableH = 2131820581;
        public static int drawableH0 = 2131820693;
        public static int drawableH1 = 2131820878;
        public static int drawableH2 = 2131820976;
        public static int drawableHUpper = 2131820634;
        public static int drawableH0Upper = 2131820722;
        public static int drawableH1Upper = 2131820945;
        public static int drawableH2Upper = 2131821010;
        public static int drawableI = 2131820583;
        public static int drawableI0 = 2131820694;
        public static int drawableI1 = 2131820879;
        public static int drawableI2 = 2131820977;
        public static int drawableIUpper = 2131820661;
        public static int drawableI0Upper = 2131820723;
        public static int drawableI1Upper = 2131820947;
        public static int drawableI2Upper = 2131821011;
        public static int drawableJ = 2131820584;
        public static int drawableJ0 = 2131820696;
        public static int drawableJ1 = 2131820880;
        public static int drawableJ2 = 2131820978;
        public static int drawableJUpper = 2131820662;
        public static int drawableJ0Upper = 2131820724;
        public static int drawableJ1Upper = 2131820948;
        public static int drawableJ2Upper = 2131821012;
        public static int drawableK = 2131820590;
        public static int drawableK0 = 2131820697;
        public static int drawableK1 = 2131820916;
        public static int drawableK2 = 2131820979;
        public static int drawableKUpper = 2131820663;
        public static int drawableK0Upper = 2131820725;
        public static int drawableK1Upper = 2131820949;
        public static int drawableK2Upper = 2131821013;
        public static int drawableL = 2131820591;
        public static int drawableL0 = 2131820698;
        public static int drawableL1 = 2131820917;
        public static int drawableL2 = 2131820980;
        public static int drawableLUpper = 2131820664;
        public static int drawableL0Upper = 2131820726;
        public static int drawableL1Upper = 2131820950;
        public static int drawableL2Upper = 2131821014;
        public static int drawableM = 2131820592;
        public static int drawableM0 = 2131820699;
        public static int drawableM1 = 2131820918;
        public static int drawableM2 = 2131820981;
        public static int drawableMUpper = 2131820665;
        public static int drawableM0Upper = 2131820727;
        public static int drawableM1Upper = 2131820953;
        public static int drawableM2Upper = 2131821017;
        public static int drawableN = 2131820593;
        public static int drawableN0 = 2131820700;
        public static int drawableN1 = 2131820919;
        public static int drawableN2 = 2131820982;
        public static int drawableNUpper = 2131820666;
        public static int drawableN0Upper = 2131820728;
        public static int drawableN1Upper = 2131820954;
        public static int drawableN2Upper = 2131821018;
        public static int drawableO = 2131820594;
        public static int drawableO0 = 2131820701;
        public static int drawableO1 = 2131820920;
        public static int drawableO2 = 2131820983;
        public static int drawableOUpper = 2131820667;
        public static int drawableO0Upper = 2131820730;
        public static int drawableO1Upper = 2131820955;
        public static int drawableO2Upper = 2131821019;
        public static int drawableP = 2131820595;
        public static int drawableP0 = 2131820702;
        public static int drawableP1 = 2131820921;
        public static int drawableP2 = 2131820984;
        public static int drawablePUpper = 2131820668;
        public static int drawableP0Upper = 2131820731;
        public static int drawableP1Upper = 2131820956;
        public static int drawableP2Upper = 2131821020;
        public static int drawableQ = 2131820596;
        public static int drawableQ0 = 2131820703;
        public static int drawableQ1 = 2131820922;
        public static int drawableQ2 = 2131820985;
        public static int drawableQUpper = 2131820669;
        public static int drawableQ0Upper = 2131820736;
        public static int drawableQ1Upper = 2131820958;
        public static int drawableQ2Upper = 2131821021;
        public static int drawableR = 2131820615;
        public static int drawableR0 = 2131820704;
        public static int drawableR1 = 2131820923;
        public static int drawableR2 = 2131820986;
        public static int drawableRUpper = 2131820670;
        public static int drawableR0Upper = 2131820737;
        public static int drawableR1Upper = 2131820959;
        public static int drawableR2Upper = 2131821022;
        public static int drawableS = 2131820616;
        public static int drawableS0 = 2131820705;
        public static int drawableS1 = 2131820924;
        public static int drawableS2 = 2131820987;
        public static int drawableSUpper = 2131820671;
        public static int drawableS0Upper = 2131820738;
        public static int drawableS1Upper = 2131820960;
        public static int drawableS2Upper = 2131821023;
        public static int drawableT = 2131820619;
        public static int drawableT0 = 2131820706;
        public static int drawableT1 = 2131820925;
        public static int drawableT2 = 2131820988;
        public static int drawableTUpper = 2131820672;
        public static int drawableT0Upper = 2131820739;
        public static int drawableT1Upper = 2131820961;
        public static int drawableT2Upper = 2131821024;
        public static int drawableU = 2131820621;
        public static int drawableU0 = 2131820708;
        public static int drawableU1 = 2131820926;
        public static int drawableU2 = 2131820989;
        public static int drawableUUpper = 2131820673;
        public static int drawableU0Upper = 2131820740;
        public static int drawableU1Upper = 2131820962;
        public static int drawableU2Upper = 2131821025;
        public static int drawableV = 2131820622;
        public static int drawableV0 = 2131820709;
        public static int drawableV1 = 2131820927;
        public static int drawableV2 = 2131820995;
        public static int drawableVUpper = 2131820674;
        public static int drawableV0Upper = 2131820741;
        public static int drawableV1Upper = 2131820963;
        public static int drawableV2Upper = 2131821026;
        public static int drawableW = 2131820623;
        public static int drawableW0 = 2131820710;
        public static int drawableW1 = 2131820928;
        public static int drawableW2 = 2131820997;
        public static int drawableWUpper = 2131820676;
        public static int drawableW0Upper = 2131820742;
        public static int drawableW1Upper = 2131820964;
        public static int drawableW2Upper = 2131821027;
        public static int drawableX = 2131820624;
        public static int drawableX0 = 2131820711;
        public static int drawableX1 = 2131820930;
        public static int drawableX2 = 2131820998;
        public static int drawableXUpper = 2131820677;
        public static int drawableX0Upper = 2131820743;
        public static int drawableX1Upper = 2131820965;
        public static int drawableX2Upper = 2131821028;
        public static int drawableY = 2131820625;
        public static int drawableY0 = 2131820712;
        public static int drawableY1 = 2131820931;
        public static int drawableY2 = 2131820999;
        public static int drawableYUpper = 2131820679;
        public static int drawableY0Upper = 2131820744;
        public static int drawableY1Upper = 2131820966;
        public static int drawableY2Upper = 2131821029;
        public static int drawableZ = 2131820626;
        public static int drawableZ0 = 2131820713;
        public static int drawableZ1 = 2131820932;
        public static int drawableZ2 = 2131821000;
        public static int drawableZUpper = 2131820680;
        public static int drawableZ0Upper = 2131820748;
        public static int drawableZ1Upper = 2131820967;
        public static int emma_session_key = R.string.emma_session_key;
        public static int positiveText = R.string.positiveText;
        public static int negativeText = R.string.negativeText;
    }
    /**
     * Values mostly rise with declaration order, with the exception noted at stringZ, and there
     * are gaps between runs. stringH is 2131034148 and stringI is 2131034153.
     */
    public static final class StringIds {
        public static int GENDER_MALE = R.string.gender_male;
        public static int GENDER_FEMALE = R.string.gender_female;
        public static int GENDER_INDETERMINATE = R.string.gender_indeterminate;
        public static int GENDER_UNKNOWN = R.string.gender_unknown;
        public static int stringA = 2131034141;
        public static int stringB = 2131034142;
        public static int stringC = 2131034143;
        public static int stringD = 2131034144;
        public static int stringE = 2131034145;
        public static int stringF = 2131034146;
        public static int stringG = 2131034147;
        public static int stringH = 2131034148;
        public static int stringI = 2131034153;
        public static int stringJ = 2131034154;
        public static int stringK = 2131034155;
        public static int stringL = 2131034173;
        public static int stringM = 2131034174;
        public static int stringN = 2131034175;
        public static int stringO = 2131034176;
        public static int stringP = 2131034189;
        public static int stringQ = 2131034190;
        public static int stringR = 2131034191;
        public static int stringS = 2131034240;
        public static int stringT = 2131034241;
        public static int stringU = 2131034242;
        public static int stringV = 2131034243;
        public static int stringW = 2131034272;
        public static int stringX = 2131034299;
        public static int stringY = 2131034301;
        public static int stringAUpper = 2131034305;
        public static int stringBUpper = 2131034333;
        /**
         * stringZ is declared after stringBUpper. Its value 2131034302 lies between stringY
         * (2131034301) and stringAUpper (2131034305). Ordering by name and ordering by value
         * therefore differ for this field.
         */
        public static int stringZ = 2131034302;
        public static int stringCUpper = 2131034387;
        public static int stringDUpper = 2131034400;
        public static int stringEUpper = 2131034405;
        public static int stringFUpper = 2131034406;
        public static int stringGUpper = 2131034407;
        public static int stringHUpper = 2131034408;
        public static int stringIUpper = 2131034409;
        public static int stringJUpper = 2131034410;
        public static int stringKUpper = 2131034411;
        public static int stringLUpper = 2131034412;
        public static int stringMUpper = 2131034413;
        public static int stringNUpper = 2131034414;
        public static int stringOUpper = 2131034421;
        public static int stringPUpper = 2131034426;
        public static int stringQUpper = 2131034427;
        public static int stringRUpper = 2131034428;
        public static int stringSUpper = 2131034429;
        public static int notification_color = R.color.notification_color;
    }
    /**
     * Values rise with declaration order with gaps. styleAUpper is 2131492949 and styleBUpper is
     * 2131493047. No field's value can be computed from its position.
     */
    public static final class StyleIds {
        public static int HOME_RIGHT_MENU = R.layout.layout_home_right_menu;
        public static int mainMenu = R.layout.layout_home_right_menu;
        public static int WEB_VIEW = R.layout.web_view;
        public static int fragment_home_your_doctor_online = R.layout.settings_rows;
        public static int MENU_PANEL = R.layout.training_fragment_item;
        public static int menuAppOptions = R.layout.layout_menu_app_options;
        public static int menuProviderOptions = R.layout.layout_menu_telretra_options;
        public static int view_home_video_consultation_error_services = R.layout.view_home_video_consultation_error_services;
        public static int view_home_video_consultation_permission_error = R.layout.view_home_video_consultation_permission_error;
        public static int i = R.layout.fragment_access_sign_up;
        public static int form = R.layout.fragment_access_sign_up;
        public static int activity_access = R.layout.activity_access;
        public static int fragment_access_sign_in = R.layout.login_form;
        public static int fragment_access_forgot_pass = R.layout.search_field;
        public static int j = R.layout.fragment_access_verify_email;
        public static int styleA = 2131492892;
        public static int styleB = 2131492893;
        public static int styleC = 2131492894;
        public static int styleD = 2131492895;
        public static int styleE = 2131492920;
        public static int styleF = 2131492923;
        public static int styleG = 2131492928;
        public static int styleH = 2131492929;
        public static int styleI = 2131492930;
        public static int styleJ = 2131492931;
        public static int styleK = 2131492932;
        public static int styleL = 2131492933;
        public static int styleM = 2131492934;
        public static int styleN = 2131492935;
        public static int styleO = 2131492936;
        public static int styleP = 2131492937;
        public static int styleQ = 2131492938;
        public static int styleR = 2131492939;
        public static int styleS = 2131492940;
        public static int styleT = 2131492941;
        public static int styleU = 2131492943;
        public static int styleV = 2131492944;
        public static int styleW = 2131492945;
        public static int styleX = 2131492946;
        public static int styleY = 2131492947;
        public static int styleZ = 2131492948;
        public static int styleAUpper = 2131492949;
        public static int styleBUpper = 2131493047;
        public static int styleCUpper = 2131493048;
        public static int styleDUpper = 2131493064;
        public static int styleEUpper = 2131493065;
        public static int styleFUpper = 2131493066;
        public static int styleGUpper = 2131493067;
        public static int styleHUpper = 2131493068;
        public static int styleIUpper = 2131493069;
        public static int activity_splash = R.layout.activity_splash;
        public static int IMAGE_ITEM = R.layout.activity_splash;
        public static int auth_form = R.layout.auth_form;
        public static int dialogLayout = R.layout.auth_form;
        public static int loading = R.layout.loading;
        public static int EDIT_TEXT = R.layout.edit_text;
        public static int view_home_video_consultation_webview_warning = R.layout.view_home_video_consultation_webview_warning;
        public static int webViewWarning = R.layout.view_home_video_consultation_webview_warning;
        public static int TOOLBAR_HOME = R.layout.toolbar_home;
        public static int menuUserInfo = R.layout.layout_menu_user_telretra;
        public static int web_consult = R.layout.web_consult;
        public static int postItem = R.layout.post_item;
    }
    /**
     * Each int[] here is followed by int fields holding 0 and 1. Those are the only valid indices
     * into the two-element array above them. Reordering, growing or shrinking an array without
     * updating the fields that follow it makes an index read the wrong slot. An index of 2 or
     * more, or below 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final class StyleableIds {
        /**
         * The elements equal LayoutIds.layoutB (2130903464) and LayoutIds.layoutC (2130903499), in
         * that order. They are copied int literals, so assigning new values to those LayoutIds
         * fields leaves this array unchanged. Neither the array reference nor its elements are
         * final, so any caller can replace either one.
         */
        public static int[] styleableArray0 = {
            2130903464,
            2130903499,
        };
        /**
         * At index 0, styleableArray0 holds 2130903464. At index 1, it holds 2130903499.
         */
        public static int styleableFlagB = 0;
        public static int styleableFlagC = 1;
        /**
         * The elements equal LayoutIds.layoutA (2130903459) and LayoutIds.layoutD (2130903871), in
         * that order. Like styleableArray0, this array is a separate copy and can be replaced or
         * written into at run time.
         */
        public static int[] styleableArray1 = {
            2130903459,
            2130903871,
        };
        /**
         * At index 0, styleableArray1 holds 2130903459. At index 1, it holds 2130903871.
         */
        public static int styleableFlagE = 0;
        public static int styleableFlagF = 1;
    }
}
