package com.elsavo.app;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Keeps one private int constant per layout name, to be used as keys and values in
 * INTERNAL_LAYOUT_ID_LOOKUP. The constants shown run from 192 to 385 with no gaps and no repeats.
 * Two names with the same number would be impossible to tell apart once stored in the lookup, so
 * any new constant needs a number not already taken.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESITEM = 192;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESRULEITEM = 193;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESSUMMARYITEM = 194;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESSUMMARYNOTE = 195;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESTICKETITEM = 196;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESTICKETPRODUCT = 197;

  private static final int LAYOUT_ADAPTERITEMHPRESTSETUP = 198;

  private static final int LAYOUT_ADAPTERITEMHPRESTSETUPNOTE = 199;

  private static final int LAYOUT_ADAPTERITEMHPREVIEW = 200;

  private static final int LAYOUT_ADAPTERITEMHPREVIEWS = 201;

  private static final int LAYOUT_ADAPTERITEMHPREWARD = 202;

  private static final int LAYOUT_ADAPTERITEMHPREWARDV2 = 203;

  private static final int LAYOUT_ADAPTERITEMHPREWARDS = 204;

  private static final int LAYOUT_ADAPTERITEMHPSAMPLING = 205;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHCTA = 206;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHHEADER = 207;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHLOCATION = 208;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHPRODUCT = 209;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHRAIL = 210;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHRAILS = 211;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHTAB = 212;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHTABS = 213;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHTOPCARD = 214;

  private static final int LAYOUT_ADAPTERITEMHPSECTION = 215;

  private static final int LAYOUT_ADAPTERITEMHPSECTIONHEADERITEM = 216;

  private static final int LAYOUT_ADAPTERITEMHPSECTIONS = 217;

  private static final int LAYOUT_ADAPTERITEMHPSELECTCREDITPLAN = 218;

  private static final int LAYOUT_ADAPTERITEMHPSHOPCAT = 219;

  private static final int LAYOUT_ADAPTERITEMHPSHOPCATITEM = 220;

  private static final int LAYOUT_ADAPTERITEMHPSHOPCATROW = 221;

  private static final int LAYOUT_ADAPTERITEMHPSITEWIDEMESSAGE = 222;

  private static final int LAYOUT_ADAPTERITEMHPSOAFILTER = 223;

  private static final int LAYOUT_ADAPTERITEMHPTABBEDHORIZONTALPRODUCTS = 224;

  private static final int LAYOUT_ADAPTERITEMHPUPLOADDETAILS = 225;

  private static final int LAYOUT_ADAPTERITEMHPWALLETFILTER = 226;

  private static final int LAYOUT_ADAPTERITEMHPWALLETFREQAMOUNT = 227;

  private static final int LAYOUT_ADAPTERITEMHPWALLETV2 = 228;

  private static final int LAYOUT_ADAPTERITEMHPZPLOTP = 229;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSANIM = 230;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSDELIVERYITEM = 231;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSHEADER = 232;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSHELP = 233;

  private static final int LAYOUT_ADAPTERITEMOUTLETITEMVIEW = 234;

  private static final int LAYOUT_ADAPTERITEMOUTLETRESULTITEMVIEW = 235;

  private static final int LAYOUT_ADAPTERITEMREASON = 236;

  private static final int LAYOUT_ADAPTERITEMSEARCHSUGGESTION = 237;

  private static final int LAYOUT_ADAPTERITEMSPACE = 238;

  private static final int LAYOUT_ADAPTERITEMTAB = 239;

  private static final int LAYOUT_ADAPTERITEMTPTLISTPOPUPITEM = 240;

  private static final int LAYOUT_ADAPTERITEMUNIVERSALLISTPOPUPITEM = 241;

  private static final int LAYOUT_ADAPTERORDERHISTORYITEM = 242;

  private static final int LAYOUT_ADAPTERPLACEDORDERHEADERITEM = 243;

  private static final int LAYOUT_ADAPTERSHIMMER = 244;

  private static final int LAYOUT_BOTTOMSHEETCHANGEDELIVERYSLOT = 245;

  private static final int LAYOUT_BOTTOMSHEETFILTEROPTIONS = 246;

  private static final int LAYOUT_BOTTOMSHEETHPCHOOSEDOC = 247;

  private static final int LAYOUT_BOTTOMSHEETHPPLUS = 248;

  private static final int LAYOUT_BOTTOMSHEETHPSHOPIMAGE = 249;

  private static final int LAYOUT_BOTTOMSHEETREASONS = 250;

  private static final int LAYOUT_BOTTOMSHEETREFUNDDETAILS = 251;

  private static final int LAYOUT_BOTTOMSHEETSLOTERROR = 252;

  private static final int LAYOUT_BOTTOMSHEETTIMEPICKER = 253;

  private static final int LAYOUT_BOTTOMSHEETTPTPOPUP = 254;

  private static final int LAYOUT_BOTTOMSHEETUNIVERSALLISTPOPUP = 255;

  private static final int LAYOUT_BOTTOMSHEETUNIVERSALWIDGETPOPUP = 256;

  private static final int LAYOUT_BOTTOMSHEETZPLOTP = 257;

  private static final int LAYOUT_DIALOGDOWNLOADSTATEMENT = 258;

  private static final int LAYOUT_DIALOGFRAGMENTHPSUCCESSPOPUPWITHBACKGROUNDLOTTIE = 259;

  private static final int LAYOUT_DIALOGHPMEDIAPICKER = 260;

  private static final int LAYOUT_FRAGMENTCREDITACTIVATION = 261;

  private static final int LAYOUT_FRAGMENTCREDITONBOARD = 262;

  private static final int LAYOUT_FRAGMENTCREDITPLANS = 263;

  private static final int LAYOUT_FRAGMENTCREDITTERMSANDCONDITIONS = 264;

  private static final int LAYOUT_FRAGMENTDIALOGFULLIMAGE = 265;

  private static final int LAYOUT_FRAGMENTHPACCOUNT = 266;

  private static final int LAYOUT_FRAGMENTHPBASEFULLSCREENDIALOG = 267;

  private static final int LAYOUT_FRAGMENTHPCHANGEPASSWORD = 268;

  private static final int LAYOUT_FRAGMENTHPCREDIT = 269;

  private static final int LAYOUT_FRAGMENTHPCREDITPAYMENT = 270;

  private static final int LAYOUT_FRAGMENTHPDELETEACCOUNT = 271;

  private static final int LAYOUT_FRAGMENTHPDELETEDACCOUNT = 272;

  private static final int LAYOUT_FRAGMENTHPEDITOUTLET = 273;

  private static final int LAYOUT_FRAGMENTHPEDITPROFILE = 274;

  private static final int LAYOUT_FRAGMENTHPGENERICLISTING = 275;

  private static final int LAYOUT_FRAGMENTHPHOME = 276;

  private static final int LAYOUT_FRAGMENTHPINTRO = 277;

  private static final int LAYOUT_FRAGMENTHPISSUETICKETDETAILS = 278;

  private static final int LAYOUT_FRAGMENTHPITEMSCHEDULE = 279;

  private static final int LAYOUT_FRAGMENTHPITEMSLISTINGSCHEDULE = 280;

  private static final int LAYOUT_FRAGMENTHPNPS = 281;

  private static final int LAYOUT_FRAGMENTHPOFFERS = 282;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILS = 283;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSDELIVERY = 284;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSISSUES = 285;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSITEMS = 286;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSSUMMARY = 287;

  private static final int LAYOUT_FRAGMENTHPORDERLISTING = 288;

  private static final int LAYOUT_FRAGMENTHPORDERSCHEDULINGSETTINGS = 289;

  private static final int LAYOUT_FRAGMENTHPPASSWORD = 290;

  private static final int LAYOUT_FRAGMENTHPPAYMENTFAILEDPOPUP = 291;

  private static final int LAYOUT_FRAGMENTHPPRODUCTBIGIMAGE = 292;

  private static final int LAYOUT_FRAGMENTHPPRODUCTDETAILS = 293;

  private static final int LAYOUT_FRAGMENTHPPRODUCTIMAGE = 294;

  private static final int LAYOUT_FRAGMENTHPPRODUCTREQUEST = 295;

  private static final int LAYOUT_FRAGMENTHPPROFILE = 296;

  private static final int LAYOUT_FRAGMENTHPPROFILENAME = 297;

  private static final int LAYOUT_FRAGMENTHPQLDETAIL = 298;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUES = 299;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUESITEM = 300;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUESSUMMARY = 301;

  private static final int LAYOUT_FRAGMENTHPRESETPASSWORD = 302;

  private static final int LAYOUT_FRAGMENTHPSCHEDULEPAYMENT = 303;

  private static final int LAYOUT_FRAGMENTHPSEMISERVICEABLE = 304;

  private static final int LAYOUT_FRAGMENTHPSERVICEABLE = 305;

  private static final int LAYOUT_FRAGMENTHPSIMILARPRODUCTS = 306;

  private static final int LAYOUT_FRAGMENTHPTABS = 307;

  private static final int LAYOUT_FRAGMENTHPUNSERVICEABLE = 308;

  private static final int LAYOUT_FRAGMENTHPWALLET = 309;

  private static final int LAYOUT_FRAGMENTHPWEBPAGE = 310;

  private static final int LAYOUT_FRAGMENTMERCHANTPROMOTION = 311;

  private static final int LAYOUT_FRAGMENTMERCHANTTC = 312;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSV2 = 313;

  private static final int LAYOUT_FRAGMENTSIDENAV = 314;

  private static final int LAYOUT_HPCATEGORIESLISTPOPUPWINDOWITEM = 315;

  private static final int LAYOUT_HPDATEPICKERPOPUP = 316;

  private static final int LAYOUT_HPDELIVERYPRODUCTSPOPUP = 317;

  private static final int LAYOUT_INTROTABITEM = 318;

  private static final int LAYOUT_ITEMMERCHANTTCINFO = 319;

  private static final int LAYOUT_LAYOUTCHANGEPHONENUMBER = 320;

  private static final int LAYOUT_LAYOUTCHECKOUTHEADEROPTIONS = 321;

  private static final int LAYOUT_LAYOUTHPCAROUSEL = 322;

  private static final int LAYOUT_LAYOUTHPNPS = 323;

  private static final int LAYOUT_LAYOUTHPNPSITEM = 324;

  private static final int LAYOUT_LAYOUTITEMPAYMENTDETAILS = 325;

  private static final int LAYOUT_LAYOUTITEMPAYMENTTOTALDETAILS = 326;

  private static final int LAYOUT_LAYOUTITEMREFUNDDETAILS = 327;

  private static final int LAYOUT_LAYOUTITEMREFUNDSTEPS = 328;

  private static final int LAYOUT_LAYOUTNOTEONBOARDING = 329;

  private static final int LAYOUT_LAYOUTORDERDETAILSORDERSTATUS = 330;

  private static final int LAYOUT_LAYOUTORDERDETAILSORDERSTATUSV2 = 331;

  private static final int LAYOUT_LAYOUTORDERDETAILSREDIRECTIONTAG = 332;

  private static final int LAYOUT_LAYOUTORDERDETAILSREFUNDSUMMARY = 333;

  private static final int LAYOUT_LAYOUTOUTLETITEM = 334;

  private static final int LAYOUT_LAYOUTOUTLETITEMCONTACT = 335;

  private static final int LAYOUT_LAYOUTOUTLETITEMCONTACTEDIT = 336;

  private static final int LAYOUT_LAYOUTPASSWORDRULE = 337;

  private static final int LAYOUT_LAYOUTPROFILEOUTLETS = 338;

  private static final int LAYOUT_LAYOUTREFUNDITEM = 339;

  /**
   * Declaration order is not number order from here on. CONFIRMATION, REPORTISSUESEXIT and
   * VERIFYOTP hold 340, 341 and 342, while APPMODE, CARTPRODUCTCHECK and CODINFO hold 343 to 345,
   * even though they are declared first. Renumbering these by their position would swap ids
   * between layouts. Any code that stored or compared the old numbers would then point at the
   * wrong layout.
   */
  private static final int LAYOUT_POPUPHPAPPMODE = 343;

  private static final int LAYOUT_POPUPHPCARTPRODUCTCHECK = 344;

  private static final int LAYOUT_POPUPHPCODINFO = 345;

  /**
   * 340 is the lowest of the out-of-order popup ids. It follows LAYOUT_LAYOUTREFUNDITEM at 339, so
   * the run stays unbroken even though the names are interleaved.
   */
  private static final int LAYOUT_POPUPHPCONFIRMATION = 340;

  private static final int LAYOUT_POPUPHPNPS = 346;

  private static final int LAYOUT_POPUPHPPAYMENTDETAILS = 347;

  private static final int LAYOUT_POPUPHPREFUNDDETAILS = 348;

  private static final int LAYOUT_POPUPHPREPORTISSUESEXIT = 341;

  private static final int LAYOUT_POPUPHPREPORTISSUESTICKETRAISEDSUCCESS = 349;

  private static final int LAYOUT_POPUPHPVERIFYOTP = 342;

  /**
   * Numbering is back in declaration order from 350. Each later constant is one more than the one
   * above it.
   */
  private static final int LAYOUT_POPUPLOCATIONADDRESS = 350;

  private static final int LAYOUT_RVITEMHPCARTEXPANDABLECATEGORY = 351;

  private static final int LAYOUT_RVITEMHPCARTPRODUCT = 352;

  private static final int LAYOUT_RVITEMHPCARTPRODUCTCHECKBOX = 353;

  private static final int LAYOUT_SERVICEABLETABITEM = 354;

  private static final int LAYOUT_TABITEM = 355;

  private static final int LAYOUT_UNIVERSALBOTTOMSHEET = 356;

  private static final int LAYOUT_UNIVERSALPOPUP = 357;

  private static final int LAYOUT_VIEWBULKOFFERITEM = 358;

  private static final int LAYOUT_VIEWBULKOFFERITEMV2 = 359;

  private static final int LAYOUT_VIEWCONTACTUSITEM = 360;

  private static final int LAYOUT_VIEWCREDITTRANSACTIONDETAILITEM = 361;

  private static final int LAYOUT_VIEWCREDITTRANSACTIONMESSAGEDETAILITEM = 362;

  private static final int LAYOUT_VIEWDELIVERYPRODUCT = 363;

  private static final int LAYOUT_VIEWHPCHECKOUTITEM = 364;

  private static final int LAYOUT_VIEWHPCREDITMANAGEMENT = 365;

  private static final int LAYOUT_VIEWHPDELIVERYPRODUCTSPOPUP = 366;

  private static final int LAYOUT_VIEWHPEMPTYCART = 367;

  private static final int LAYOUT_VIEWHPQLCOLLAPSEDTOOLBAR = 368;

  private static final int LAYOUT_VIEWHPQLEXPANDEDTOOLBAR = 369;

  private static final int LAYOUT_VIEWHPSEARCHBAR = 370;

  private static final int LAYOUT_VIEWHPTOOLBAR = 371;

  private static final int LAYOUT_VIEWHPTOOLBARV2 = 372;

  private static final int LAYOUT_VIEWHPWALLETMANAGEMENT = 373;

  private static final int LAYOUT_VIEWICONTEXTVIEWWITHUNDERLINE = 374;

  private static final int LAYOUT_VIEWITEMTOOLTIPLISTITEM = 375;

  private static final int LAYOUT_VIEWMENUITEM = 376;

  private static final int LAYOUT_VIEWMENUITEMDEBUGAPPINFO = 377;

  private static final int LAYOUT_VIEWMENUITEMHEADER = 378;

  private static final int LAYOUT_VIEWMENUITEMLOGOUT = 379;

  private static final int LAYOUT_VIEWMENUSECTION = 380;

  private static final int LAYOUT_VIEWMENUSEPARATOR = 381;

  private static final int LAYOUT_VIEWOFFERITEM = 382;

  private static final int LAYOUT_VIEWORDERDELIVERYSTATUSAEROBAR = 383;

  private static final int LAYOUT_VIEWOUTLETDOCUMENTITEM = 384;

  /**
   * 385 is the highest id here and the same number passed as the lookup's capacity below. A
   * constant added after this one would take 386.
   */
  private static final int LAYOUT_VIEWTOOLTIPDELIVERYCHARGESLOTS = 385;

  /**
   * The 385 passed to SparseIntArray is an initial capacity, not a limit. Storing more entries
   * grows the array instead of failing, so going past 385 costs a reallocation but breaks nothing.
   * get(key) on a key never put returns 0. No constant here is 0, so a 0 result can only mean the
   * key was not found. That holds only while every layout number stays above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(385);
}
