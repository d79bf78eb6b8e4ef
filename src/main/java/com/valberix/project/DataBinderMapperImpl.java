/*
 * Maps Android layout resource ids and view tags to the matching data binding classes for this
 * package's layouts, and maps binding-variable ids back to their names. getDataBinder first turns
 * a resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the one tag string accepted for that layout before it builds the binding
 * object. getLayoutId works in the other direction, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. collectDependencies
 * hands out three further mappers, and all lookup tables are static, filled once during class
 * initialization and only read afterwards.
 */
package com.valberix.project;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.databinding.FragmentBindPhoneBindingImpl;
import com.valberix.project.databinding.FragmentBindPhonefailedBindingImpl;
import com.valberix.project.databinding.FragmentCashDeskBindingImpl;
import com.valberix.project.databinding.FragmentCouponDetailBindingImpl;
import com.valberix.project.databinding.FragmentCourseEvaluateBindingImpl;
import com.valberix.project.databinding.FragmentLoginBindingImpl;
import com.valberix.project.databinding.FragmentModifyPhoneBindingImpl;
import com.valberix.project.databinding.FragmentSetLoginpwdBindingImpl;
import com.valberix.project.databinding.FragmentThirdBindBindingImpl;
import com.valberix.project.databinding.ItemAddressBindingImpl;
import com.valberix.project.databinding.ItemAddressPickerBindingImpl;
import com.valberix.project.databinding.ItemCancelOrderBindingImpl;
import com.valberix.project.databinding.ItemCashDeskItemBindingImpl;
import com.valberix.project.databinding.ItemCashDeskItemPriceBindingImpl;
import com.valberix.project.databinding.ItemCashDeskPayBindingImpl;
import com.valberix.project.databinding.ItemCashDeskPaymentTitleBindingImpl;
import com.valberix.project.databinding.ItemCellPrivilegeBindingImpl;
import com.valberix.project.databinding.ItemCommentBindingImpl;
import com.valberix.project.databinding.ItemCouponBindingImpl;
import com.valberix.project.databinding.ItemCouponEmptyBindingImpl;
import com.valberix.project.databinding.ItemCouponRuleBindingImpl;
import com.valberix.project.databinding.ItemCourseCardBindingImpl;
import com.valberix.project.databinding.ItemCourseDetailBindingImpl;
import com.valberix.project.databinding.ItemCourseEmptyBindingImpl;
import com.valberix.project.databinding.ItemCourseLabelBindingImpl;
import com.valberix.project.databinding.ItemCoursePeriodBindingImpl;
import com.valberix.project.databinding.ItemCourseRecordEmptyBindingImpl;
import com.valberix.project.databinding.ItemCourseSectionBindingImpl;
import com.valberix.project.databinding.ItemCourseSectionSubtitleBindingImpl;
import com.valberix.project.databinding.ItemErrorIndicatorBindingImpl;
import com.valberix.project.databinding.ItemEvaluateEmptyBindingImpl;
import com.valberix.project.databinding.ItemExclusivePrivilegeBindingImpl;
import com.valberix.project.databinding.ItemExpireCourseBindingImpl;
import com.valberix.project.databinding.ItemExtraSubtitleBindingImpl;
import com.valberix.project.databinding.ItemGradeLevelBindingImpl;
import com.valberix.project.databinding.ItemGrayBackgroundBindingImpl;
import com.valberix.project.databinding.ItemHomeBannerBindingImpl;
import com.valberix.project.databinding.ItemLayoutPayBindingImpl;
import com.valberix.project.databinding.ItemLoadMoreBindingImpl;
import com.valberix.project.databinding.ItemLogoutBindingImpl;
import com.valberix.project.databinding.ItemMemberGradeBindingImpl;
import com.valberix.project.databinding.ItemMemberNewsBindingImpl;
import com.valberix.project.databinding.ItemMemberNewsContentBindingImpl;
import com.valberix.project.databinding.ItemMemberPayBindingImpl;
import com.valberix.project.databinding.ItemMemberSubcourseBindingImpl;
import com.valberix.project.databinding.ItemMemberTitleBindingImpl;
import com.valberix.project.databinding.ItemMessageBindingImpl;
import com.valberix.project.databinding.ItemMoreBindingImpl;
import com.valberix.project.databinding.ItemMoreHeadBindingImpl;
import com.valberix.project.databinding.ItemMoreSelectCourseBindingImpl;
import com.valberix.project.databinding.ItemNoMoreBindingImpl;
import com.valberix.project.databinding.ItemNotificationBindingImpl;
import com.valberix.project.databinding.ItemNotificationEmptyBindingImpl;
import com.valberix.project.databinding.ItemOrderBindingImpl;
import com.valberix.project.databinding.ItemOrderCancellationBindingImpl;
import com.valberix.project.databinding.ItemOrderCountDownBindingImpl;
import com.valberix.project.databinding.ItemOrderCourseBindingImpl;
import com.valberix.project.databinding.ItemOrderDetailBindingImpl;
import com.valberix.project.databinding.ItemOrderEmptyBindingImpl;
import com.valberix.project.databinding.ItemOrderOperationBindingImpl;
import com.valberix.project.databinding.ItemPayFailedMenuBindingImpl;
import com.valberix.project.databinding.ItemPayResultBindingImpl;
import com.valberix.project.databinding.ItemPaySelectBindingImpl;
import com.valberix.project.databinding.ItemPaySuccessMenuBindingImpl;
import com.valberix.project.databinding.ItemProfileBindingImpl;
import com.valberix.project.databinding.ItemProfileHeaderBindingImpl;
import com.valberix.project.databinding.ItemProfileLoginBindingImpl;
import com.valberix.project.databinding.ItemRecommendHeadBindingImpl;
import com.valberix.project.databinding.ItemRecommendHeadV2BindingImpl;
import com.valberix.project.databinding.ItemRecommendTeacherBindingImpl;
import com.valberix.project.databinding.ItemSectionBindingImpl;
import com.valberix.project.databinding.ItemSectionsSubTitleBindingImpl;
import com.valberix.project.databinding.ItemSelectCouponBindingImpl;
import com.valberix.project.databinding.ItemSelectTeacherEmptyBindingImpl;
import com.valberix.project.databinding.ItemSettingBindingImpl;
import com.valberix.project.databinding.ItemSettingDownloadOfflineBindingImpl;
import com.valberix.project.databinding.ItemSettingMusicBindingImpl;
import com.valberix.project.databinding.ItemSettingVideoQualityBindingImpl;
import com.valberix.project.databinding.ItemSinglePayWayBindingImpl;
import com.valberix.project.databinding.ItemSpaceBindingImpl;
import com.valberix.project.databinding.ItemStageBindingImpl;
import com.valberix.project.databinding.ItemStudentFileBindingImpl;
import com.valberix.project.databinding.ItemStudentFileHeadBindingImpl;
import com.valberix.project.databinding.ItemStudentFileLevelBindingImpl;
import com.valberix.project.databinding.ItemStudentGridRightsBindingImpl;
import com.valberix.project.databinding.ItemStudentInfoBindingImpl;
import com.valberix.project.databinding.ItemSubTitleBindingImpl;
import com.valberix.project.databinding.ItemSyncCourseBindingImpl;
import com.valberix.project.databinding.ItemTeacherBindingImpl;
import com.valberix.project.databinding.ItemTeacherCardBindingImpl;
import com.valberix.project.databinding.ItemTeacherEmptyBindingImpl;
import com.valberix.project.databinding.ItemToBeCommentedBindingImpl;
import com.valberix.project.databinding.ItemUserCoursesEmptyBindingImpl;
import com.valberix.project.databinding.MainBatteryLayoutBindingImpl;
import com.valberix.project.databinding.RecommendTeacherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup, plus the import of its binding class. If one of these is left out, the
 * layout resolves in one direction but not the other. For instance, getLayoutId could know a tag
 * while getDataBinder returns null for that layout's resource id, or a case could exist that the
 * lookup table never selects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats a result of 0 as a layout this class does not handle, so no layout may be
   * given the value 0.
   */
  private static final int LAYOUT_FRAGMENTBINDPHONE = 1;

  /**
   * The values run without gaps from 1 to 95 in alphabetical order of the layout names. They mean
   * nothing beyond choosing a switch case, so they only have to be unique and positive.
   */
  private static final int LAYOUT_FRAGMENTBINDPHONEFAILED = 2;

  private static final int LAYOUT_FRAGMENTCASHDESK = 3;

  private static final int LAYOUT_FRAGMENTCOUPONDETAIL = 4;

  private static final int LAYOUT_FRAGMENTCOURSEEVALUATE = 5;

  private static final int LAYOUT_FRAGMENTLOGIN = 6;

  private static final int LAYOUT_FRAGMENTMODIFYPHONE = 7;

  private static final int LAYOUT_FRAGMENTSETLOGINPWD = 8;

  private static final int LAYOUT_FRAGMENTTHIRDBIND = 9;

  /**
   * Item layouts begin here at 10, after the nine fragment layouts at 1 through 9. A new layout
   * can take the next free value after 95, because only uniqueness and a positive value are
   * required. Inserting it alphabetically would mean renumbering every constant after it.
   */
  private static final int LAYOUT_ITEMADDRESS = 10;

  private static final int LAYOUT_ITEMADDRESSPICKER = 11;

  private static final int LAYOUT_ITEMCANCELORDER = 12;

  private static final int LAYOUT_ITEMCASHDESKITEM = 13;

  private static final int LAYOUT_ITEMCASHDESKITEMPRICE = 14;

  private static final int LAYOUT_ITEMCASHDESKPAY = 15;

  private static final int LAYOUT_ITEMCASHDESKPAYMENTTITLE = 16;

  private static final int LAYOUT_ITEMCELLPRIVILEGE = 17;

  /**
   * LAYOUT_ITEMCOMMENT (18) and LAYOUT_ITEMTOBECOMMENTED (92) belong to unrelated layouts. The
   * alphabetical numbering puts them far apart, even though their names share a word.
   */
  private static final int LAYOUT_ITEMCOMMENT = 18;

  private static final int LAYOUT_ITEMCOUPON = 19;

  private static final int LAYOUT_ITEMCOUPONEMPTY = 20;

  private static final int LAYOUT_ITEMCOUPONRULE = 21;

  private static final int LAYOUT_ITEMCOURSECARD = 22;

  private static final int LAYOUT_ITEMCOURSEDETAIL = 23;

  private static final int LAYOUT_ITEMCOURSEEMPTY = 24;

  private static final int LAYOUT_ITEMCOURSELABEL = 25;

  private static final int LAYOUT_ITEMCOURSEPERIOD = 26;

  private static final int LAYOUT_ITEMCOURSERECORDEMPTY = 27;

  private static final int LAYOUT_ITEMCOURSESECTION = 28;

  private static final int LAYOUT_ITEMCOURSESECTIONSUBTITLE = 29;

  private static final int LAYOUT_ITEMERRORINDICATOR = 30;

  private static final int LAYOUT_ITEMEVALUATEEMPTY = 31;

  private static final int LAYOUT_ITEMEXCLUSIVEPRIVILEGE = 32;

  private static final int LAYOUT_ITEMEXPIRECOURSE = 33;

  private static final int LAYOUT_ITEMEXTRASUBTITLE = 34;

  private static final int LAYOUT_ITEMGRADELEVEL = 35;

  private static final int LAYOUT_ITEMGRAYBACKGROUND = 36;

  private static final int LAYOUT_ITEMHOMEBANNER = 37;

  private static final int LAYOUT_ITEMLAYOUTPAY = 38;

  private static final int LAYOUT_ITEMLOADMORE = 39;

  private static final int LAYOUT_ITEMLOGOUT = 40;

  private static final int LAYOUT_ITEMMEMBERGRADE = 41;

  private static final int LAYOUT_ITEMMEMBERNEWS = 42;

  private static final int LAYOUT_ITEMMEMBERNEWSCONTENT = 43;

  private static final int LAYOUT_ITEMMEMBERPAY = 44;

  private static final int LAYOUT_ITEMMEMBERSUBCOURSE = 45;

  private static final int LAYOUT_ITEMMEMBERTITLE = 46;

  private static final int LAYOUT_ITEMMESSAGE = 47;

  private static final int LAYOUT_ITEMMORE = 48;

  private static final int LAYOUT_ITEMMOREHEAD = 49;

  private static final int LAYOUT_ITEMMORESELECTCOURSE = 50;

  private static final int LAYOUT_ITEMNOMORE = 51;

  private static final int LAYOUT_ITEMNOTIFICATION = 52;

  private static final int LAYOUT_ITEMNOTIFICATIONEMPTY = 53;

  private static final int LAYOUT_ITEMORDER = 54;

  private static final int LAYOUT_ITEMORDERCANCELLATION = 55;

  private static final int LAYOUT_ITEMORDERCOUNTDOWN = 56;

  private static final int LAYOUT_ITEMORDERCOURSE = 57;

  private static final int LAYOUT_ITEMORDERDETAIL = 58;

  private static final int LAYOUT_ITEMORDEREMPTY = 59;

  private static final int LAYOUT_ITEMORDEROPERATION = 60;

  private static final int LAYOUT_ITEMPAYFAILEDMENU = 61;

  private static final int LAYOUT_ITEMPAYRESULT = 62;

  private static final int LAYOUT_ITEMPAYSELECT = 63;

  private static final int LAYOUT_ITEMPAYSUCCESSMENU = 64;

  private static final int LAYOUT_ITEMPROFILE = 65;

  private static final int LAYOUT_ITEMPROFILEHEADER = 66;

  private static final int LAYOUT_ITEMPROFILELOGIN = 67;

  private static final int LAYOUT_ITEMRECOMMENDHEAD = 68;

  private static final int LAYOUT_ITEMRECOMMENDHEADV2 = 69;

  private static final int LAYOUT_ITEMRECOMMENDTEACHER = 70;

  /**
   * LAYOUT_ITEMSECTION (71) and LAYOUT_ITEMSECTIONSSUBTITLE (72) belong to item_section and
   * item_sections_sub_title. These are two separate layouts whose names differ by a plural s, and
   * each has its own binding class and its own tag.
   */
  private static final int LAYOUT_ITEMSECTION = 71;

  private static final int LAYOUT_ITEMSECTIONSSUBTITLE = 72;

  private static final int LAYOUT_ITEMSELECTCOUPON = 73;

  private static final int LAYOUT_ITEMSELECTTEACHEREMPTY = 74;

  private static final int LAYOUT_ITEMSETTING = 75;

  private static final int LAYOUT_ITEMSETTINGDOWNLOADOFFLINE = 76;

  private static final int LAYOUT_ITEMSETTINGMUSIC = 77;

  private static final int LAYOUT_ITEMSETTINGVIDEOQUALITY = 78;

  private static final int LAYOUT_ITEMSINGLEPAYWAY = 79;

  private static final int LAYOUT_ITEMSPACE = 80;

  private static final int LAYOUT_ITEMSTAGE = 81;

  private static final int LAYOUT_ITEMSTUDENTFILE = 82;

  private static final int LAYOUT_ITEMSTUDENTFILEHEAD = 83;

  private static final int LAYOUT_ITEMSTUDENTFILELEVEL = 84;

  private static final int LAYOUT_ITEMSTUDENTGRIDRIGHTS = 85;

  private static final int LAYOUT_ITEMSTUDENTINFO = 86;

  private static final int LAYOUT_ITEMSUBTITLE = 87;

  private static final int LAYOUT_ITEMSYNCCOURSE = 88;

  private static final int LAYOUT_ITEMTEACHER = 89;

  private static final int LAYOUT_ITEMTEACHERCARD = 90;

  private static final int LAYOUT_ITEMTEACHEREMPTY = 91;

  private static final int LAYOUT_ITEMTOBECOMMENTED = 92;

  private static final int LAYOUT_ITEMUSERCOURSESEMPTY = 93;

  /**
   * main_battery_layout and recommend_teacher lack the fragment_ or item_ prefix, so they sort
   * after all item_ layouts and take the last two values, 94 and 95.
   */
  private static final int LAYOUT_MAINBATTERYLAYOUT = 94;

  /**
   * 95 is both the highest local id and the number of layouts. It is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_RECOMMENDTEACHER = 95;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. SparseIntArray
   * keeps its keys sorted and finds them by binary search, so the order of the put calls below
   * does not affect lookups. The constructor argument only sets the starting size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);

  static {
    // This block runs once, when the class is initialized, before any getDataBinder call can read
    // the table. Nothing writes to the table after this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phonefailed, LAYOUT_FRAGMENTBINDPHONEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_desk, LAYOUT_FRAGMENTCASHDESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_detail, LAYOUT_FRAGMENTCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_evaluate, LAYOUT_FRAGMENTCOURSEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_phone, LAYOUT_FRAGMENTMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_loginpwd, LAYOUT_FRAGMENTSETLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_bind, LAYOUT_FRAGMENTTHIRDBIND);
    // From here on, each item_ resource id maps to its local id. SparseIntArray.put replaces an
    // existing value, so a resource id put twice keeps only the later local id; each R.layout
    // entry must therefore appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_picker, LAYOUT_ITEMADDRESSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_order, LAYOUT_ITEMCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_desk_item, LAYOUT_ITEMCASHDESKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_desk_item_price, LAYOUT_ITEMCASHDESKITEMPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_desk_pay, LAYOUT_ITEMCASHDESKPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_desk_payment_title, LAYOUT_ITEMCASHDESKPAYMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cell_privilege, LAYOUT_ITEMCELLPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_empty, LAYOUT_ITEMCOUPONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_rule, LAYOUT_ITEMCOUPONRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_card, LAYOUT_ITEMCOURSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_detail, LAYOUT_ITEMCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_empty, LAYOUT_ITEMCOURSEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_label, LAYOUT_ITEMCOURSELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_period, LAYOUT_ITEMCOURSEPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_record_empty, LAYOUT_ITEMCOURSERECORDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_section, LAYOUT_ITEMCOURSESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_section_subtitle, LAYOUT_ITEMCOURSESECTIONSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error_indicator, LAYOUT_ITEMERRORINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluate_empty, LAYOUT_ITEMEVALUATEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exclusive_privilege, LAYOUT_ITEMEXCLUSIVEPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expire_course, LAYOUT_ITEMEXPIRECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extra_subtitle, LAYOUT_ITEMEXTRASUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_level, LAYOUT_ITEMGRADELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gray_background, LAYOUT_ITEMGRAYBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_pay, LAYOUT_ITEMLAYOUTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logout, LAYOUT_ITEMLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_grade, LAYOUT_ITEMMEMBERGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_news, LAYOUT_ITEMMEMBERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_news_content, LAYOUT_ITEMMEMBERNEWSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_pay, LAYOUT_ITEMMEMBERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_subcourse, LAYOUT_ITEMMEMBERSUBCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_title, LAYOUT_ITEMMEMBERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more, LAYOUT_ITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_head, LAYOUT_ITEMMOREHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_select_course, LAYOUT_ITEMMORESELECTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_more, LAYOUT_ITEMNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_empty, LAYOUT_ITEMNOTIFICATIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_cancellation, LAYOUT_ITEMORDERCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_count_down, LAYOUT_ITEMORDERCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_course, LAYOUT_ITEMORDERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_empty, LAYOUT_ITEMORDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_operation, LAYOUT_ITEMORDEROPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_failed_menu, LAYOUT_ITEMPAYFAILEDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_result, LAYOUT_ITEMPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_select, LAYOUT_ITEMPAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_success_menu, LAYOUT_ITEMPAYSUCCESSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_header, LAYOUT_ITEMPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_login, LAYOUT_ITEMPROFILELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_head, LAYOUT_ITEMRECOMMENDHEAD);
    // item_recommend_head and item_recommend_head_v2 are two distinct resources with local ids 68
    // and 69. In this table the _v2 layout is not treated as a form of the first one, and it
    // resolves to its own binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_head_v2, LAYOUT_ITEMRECOMMENDHEADV2);
    // R.layout.item_recommend_teacher (70) and R.layout.recommend_teacher (95) are separate
    // resources. They map to ItemRecommendTeacherBindingImpl and RecommendTeacherBindingImpl
    // respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_teacher, LAYOUT_ITEMRECOMMENDTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section, LAYOUT_ITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sections_sub_title, LAYOUT_ITEMSECTIONSSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_coupon, LAYOUT_ITEMSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_teacher_empty, LAYOUT_ITEMSELECTTEACHEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_download_offline, LAYOUT_ITEMSETTINGDOWNLOADOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_music, LAYOUT_ITEMSETTINGMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_video_quality, LAYOUT_ITEMSETTINGVIDEOQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_pay_way, LAYOUT_ITEMSINGLEPAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space, LAYOUT_ITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stage, LAYOUT_ITEMSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_file, LAYOUT_ITEMSTUDENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_file_head, LAYOUT_ITEMSTUDENTFILEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_file_level, LAYOUT_ITEMSTUDENTFILELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_grid_rights, LAYOUT_ITEMSTUDENTGRIDRIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_info, LAYOUT_ITEMSTUDENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_title, LAYOUT_ITEMSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sync_course, LAYOUT_ITEMSYNCCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher, LAYOUT_ITEMTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_card, LAYOUT_ITEMTEACHERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_empty, LAYOUT_ITEMTEACHEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_to_be_commented, LAYOUT_ITEMTOBECOMMENTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_courses_empty, LAYOUT_ITEMUSERCOURSESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_battery_layout, LAYOUT_MAINBATTERYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_teacher, LAYOUT_RECOMMENDTEACHER);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. The resource id is first
   * translated to a local id. A result of 0 means the layout is not listed here, and the method
   * returns null without reading the view. For a listed layout, the view's tag must be present and
   * must equal the one accepted tag string; otherwise an exception is thrown instead of null being
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.item_coupon yields 19 (LAYOUT_ITEMCOUPON). Passing the resource id
    // of a layout handled by another mapper, or any id never put into the table, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this branch reads the view. So when the layout id is unknown, a view with a null tag
    // causes no error and the method falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read once into a final local. The null check, the comparison in the chosen case
      // and the error message therefore all use the same object.
      final Object tag = view.getTag();
      // Every listed layout requires a tag, so this check comes before the switch. A view with no
      // tag fails with a RuntimeException whatever listed layout was asked for, and no binding
      // object is created.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The layout id chooses the case, and the tag only confirms it. Each case accepts exactly
      // one tag: "layout/", then the layout name, then "_0", compared with String.equals, so the
      // match is exact and case-sensitive. Every case either returns a new binding or throws, so
      // no case falls through to the next one.
      switch(localizedLayoutId) {
        // Worked path: getDataBinder(component, view, R.layout.fragment_bind_phone) looks up 1 and
        // lands here. It returns a new FragmentBindPhoneBindingImpl only if the view's tag is
        // "layout/fragment_bind_phone_0". Every successful call builds a new binding object, and
        // nothing is cached in this class.
        case  LAYOUT_FRAGMENTBINDPHONE: {
          // The string literal is the receiver of equals. A tag that is not a String, such as an
          // Integer set on the view elsewhere, therefore compares unequal and leads to the
          // exception below rather than a ClassCastException.
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new FragmentBindPhoneBindingImpl(component, view);
          }
          // The message is built by string concatenation, so the received tag is shown through its
          // toString. This path is reached by a view inflated from a different layout than
          // layoutId names, or a view whose tag was replaced after inflation.
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        // fragment_bind_phonefailed is a different layout from fragment_bind_phone. Because equals
        // compares the full string, "layout/fragment_bind_phone_0" is rejected in this case, and
        // "layout/fragment_bind_phonefailed_0" is rejected in the case above.
        case  LAYOUT_FRAGMENTBINDPHONEFAILED: {
          if ("layout/fragment_bind_phonefailed_0".equals(tag)) {
            return new FragmentBindPhonefailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phonefailed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHDESK: {
          if ("layout/fragment_cash_desk_0".equals(tag)) {
            return new FragmentCashDeskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_desk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONDETAIL: {
          if ("layout/fragment_coupon_detail_0".equals(tag)) {
            return new FragmentCouponDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEEVALUATE: {
          if ("layout/fragment_course_evaluate_0".equals(tag)) {
            return new FragmentCourseEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYPHONE: {
          if ("layout/fragment_modify_phone_0".equals(tag)) {
            return new FragmentModifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETLOGINPWD: {
          if ("layout/fragment_set_loginpwd_0".equals(tag)) {
            return new FragmentSetLoginpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_loginpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDBIND: {
          if ("layout/fragment_third_bind_0".equals(tag)) {
            return new FragmentThirdBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_bind is invalid. Received: " + tag);
        }
        // The item_ cases follow the same pattern as the fragment_ ones. No two cases share a tag
        // string or a binding class.
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSPICKER: {
          if ("layout/item_address_picker_0".equals(tag)) {
            return new ItemAddressPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANCELORDER: {
          if ("layout/item_cancel_order_0".equals(tag)) {
            return new ItemCancelOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancel_order is invalid. Received: " + tag);
        }
        // item_cash_desk_item (13) and item_cash_desk_item_price (14) have names where one is a
        // prefix of the other. Because the comparison is exact, a view tagged
        // "layout/item_cash_desk_item_price_0" passed with R.layout.item_cash_desk_item throws
        // here rather than being bound as the shorter layout.
        case  LAYOUT_ITEMCASHDESKITEM: {
          if ("layout/item_cash_desk_item_0".equals(tag)) {
            return new ItemCashDeskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_desk_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHDESKITEMPRICE: {
          if ("layout/item_cash_desk_item_price_0".equals(tag)) {
            return new ItemCashDeskItemPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_desk_item_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHDESKPAY: {
          if ("layout/item_cash_desk_pay_0".equals(tag)) {
            return new ItemCashDeskPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_desk_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHDESKPAYMENTTITLE: {
          if ("layout/item_cash_desk_payment_title_0".equals(tag)) {
            return new ItemCashDeskPaymentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_desk_payment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCELLPRIVILEGE: {
          if ("layout/item_cell_privilege_0".equals(tag)) {
            return new ItemCellPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cell_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        // The three coupon layouts, item_coupon, item_coupon_empty and item_coupon_rule, sit at
        // 19, 20 and 21. A view from item_coupon_empty passed with R.layout.item_coupon fails here
        // with "The tag for item_coupon is invalid. Received: layout/item_coupon_empty_0".
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONEMPTY: {
          if ("layout/item_coupon_empty_0".equals(tag)) {
            return new ItemCouponEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONRULE: {
          if ("layout/item_coupon_rule_0".equals(tag)) {
            return new ItemCouponRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSECARD: {
          if ("layout/item_course_card_0".equals(tag)) {
            return new ItemCourseCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDETAIL: {
          if ("layout/item_course_detail_0".equals(tag)) {
            return new ItemCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEEMPTY: {
          if ("layout/item_course_empty_0".equals(tag)) {
            return new ItemCourseEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELABEL: {
          if ("layout/item_course_label_0".equals(tag)) {
            return new ItemCourseLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEPERIOD: {
          if ("layout/item_course_period_0".equals(tag)) {
            return new ItemCoursePeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSERECORDEMPTY: {
          if ("layout/item_course_record_empty_0".equals(tag)) {
            return new ItemCourseRecordEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_record_empty is invalid. Received: " + tag);
        }
        // item_course_section and item_course_section_subtitle (28 and 29) are matched separately.
        // The subtitle binding is never returned for the plain section tag, and the plain section
        // binding is never returned for the subtitle tag.
        case  LAYOUT_ITEMCOURSESECTION: {
          if ("layout/item_course_section_0".equals(tag)) {
            return new ItemCourseSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSESECTIONSUBTITLE: {
          if ("layout/item_course_section_subtitle_0".equals(tag)) {
            return new ItemCourseSectionSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_section_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMERRORINDICATOR: {
          if ("layout/item_error_indicator_0".equals(tag)) {
            return new ItemErrorIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATEEMPTY: {
          if ("layout/item_evaluate_empty_0".equals(tag)) {
            return new ItemEvaluateEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluate_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCLUSIVEPRIVILEGE: {
          if ("layout/item_exclusive_privilege_0".equals(tag)) {
            return new ItemExclusivePrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exclusive_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPIRECOURSE: {
          if ("layout/item_expire_course_0".equals(tag)) {
            return new ItemExpireCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expire_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTRASUBTITLE: {
          if ("layout/item_extra_subtitle_0".equals(tag)) {
            return new ItemExtraSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extra_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADELEVEL: {
          if ("layout/item_grade_level_0".equals(tag)) {
            return new ItemGradeLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRAYBACKGROUND: {
          if ("layout/item_gray_background_0".equals(tag)) {
            return new ItemGrayBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gray_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBANNER: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPAY: {
          if ("layout/item_layout_pay_0".equals(tag)) {
            return new ItemLayoutPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADMORE: {
          if ("layout/item_load_more_0".equals(tag)) {
            return new ItemLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGOUT: {
          if ("layout/item_logout_0".equals(tag)) {
            return new ItemLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERGRADE: {
          if ("layout/item_member_grade_0".equals(tag)) {
            return new ItemMemberGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_grade is invalid. Received: " + tag);
        }
        // item_member_news and item_member_news_content are distinct layouts with their own
        // binding classes, ItemMemberNewsBindingImpl and ItemMemberNewsContentBindingImpl. The
        // shorter name accepts only its own full tag.
        case  LAYOUT_ITEMMEMBERNEWS: {
          if ("layout/item_member_news_0".equals(tag)) {
            return new ItemMemberNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERNEWSCONTENT: {
          if ("layout/item_member_news_content_0".equals(tag)) {
            return new ItemMemberNewsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_news_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERPAY: {
          if ("layout/item_member_pay_0".equals(tag)) {
            return new ItemMemberPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERSUBCOURSE: {
          if ("layout/item_member_subcourse_0".equals(tag)) {
            return new ItemMemberSubcourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_subcourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERTITLE: {
          if ("layout/item_member_title_0".equals(tag)) {
            return new ItemMemberTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        // item_more, item_more_head and item_more_select_course (48 to 50) share the item_more
        // prefix. Only a tag equal to "layout/item_more_0" reaches ItemMoreBindingImpl.
        case  LAYOUT_ITEMMORE: {
          if ("layout/item_more_0".equals(tag)) {
            return new ItemMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREHEAD: {
          if ("layout/item_more_head_0".equals(tag)) {
            return new ItemMoreHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORESELECTCOURSE: {
          if ("layout/item_more_select_course_0".equals(tag)) {
            return new ItemMoreSelectCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_select_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOMORE: {
          if ("layout/item_no_more_0".equals(tag)) {
            return new ItemNoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONEMPTY: {
          if ("layout/item_notification_empty_0".equals(tag)) {
            return new ItemNotificationEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_empty is invalid. Received: " + tag);
        }
        // The seven order layouts, item_order through item_order_operation (54 to 60), each have
        // their own case. The count-down layout's tag is "layout/item_order_count_down_0", with an
        // underscore between every word of the resource name.
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCANCELLATION: {
          if ("layout/item_order_cancellation_0".equals(tag)) {
            return new ItemOrderCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCOUNTDOWN: {
          if ("layout/item_order_count_down_0".equals(tag)) {
            return new ItemOrderCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCOURSE: {
          if ("layout/item_order_course_0".equals(tag)) {
            return new ItemOrderCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAIL: {
          if ("layout/item_order_detail_0".equals(tag)) {
            return new ItemOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDEREMPTY: {
          if ("layout/item_order_empty_0".equals(tag)) {
            return new ItemOrderEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDEROPERATION: {
          if ("layout/item_order_operation_0".equals(tag)) {
            return new ItemOrderOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYFAILEDMENU: {
          if ("layout/item_pay_failed_menu_0".equals(tag)) {
            return new ItemPayFailedMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_failed_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYRESULT: {
          if ("layout/item_pay_result_0".equals(tag)) {
            return new ItemPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYSELECT: {
          if ("layout/item_pay_select_0".equals(tag)) {
            return new ItemPaySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYSUCCESSMENU: {
          if ("layout/item_pay_success_menu_0".equals(tag)) {
            return new ItemPaySuccessMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_success_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILE: {
          if ("layout/item_profile_0".equals(tag)) {
            return new ItemProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEHEADER: {
          if ("layout/item_profile_header_0".equals(tag)) {
            return new ItemProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILELOGIN: {
          if ("layout/item_profile_login_0".equals(tag)) {
            return new ItemProfileLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDHEAD: {
          if ("layout/item_recommend_head_0".equals(tag)) {
            return new ItemRecommendHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_head is invalid. Received: " + tag);
        }
        // The _v2 suffix is part of the resource name, so the accepted tag is
        // "layout/item_recommend_head_v2_0". The version suffix sits before the trailing "_0".
        case  LAYOUT_ITEMRECOMMENDHEADV2: {
          if ("layout/item_recommend_head_v2_0".equals(tag)) {
            return new ItemRecommendHeadV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_head_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDTEACHER: {
          if ("layout/item_recommend_teacher_0".equals(tag)) {
            return new ItemRecommendTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTION: {
          if ("layout/item_section_0".equals(tag)) {
            return new ItemSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
        }
        // The resource name is item_sections_sub_title, with a plural "sections" and "sub_title"
        // as two words, and the tag must be spelled the same way. It differs from item_sub_title
        // (87), item_extra_subtitle (34) and item_course_section_subtitle (29), which each have
        // their own case.
        case  LAYOUT_ITEMSECTIONSSUBTITLE: {
          if ("layout/item_sections_sub_title_0".equals(tag)) {
            return new ItemSectionsSubTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sections_sub_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCOUPON: {
          if ("layout/item_select_coupon_0".equals(tag)) {
            return new ItemSelectCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTEACHEREMPTY: {
          if ("layout/item_select_teacher_empty_0".equals(tag)) {
            return new ItemSelectTeacherEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_teacher_empty is invalid. Received: " + tag);
        }
        // item_setting and its three variants for offline download, music and video quality (75 to
        // 78) share a prefix. They are still bound to four different classes.
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGDOWNLOADOFFLINE: {
          if ("layout/item_setting_download_offline_0".equals(tag)) {
            return new ItemSettingDownloadOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_download_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGMUSIC: {
          if ("layout/item_setting_music_0".equals(tag)) {
            return new ItemSettingMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGVIDEOQUALITY: {
          if ("layout/item_setting_video_quality_0".equals(tag)) {
            return new ItemSettingVideoQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_video_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLEPAYWAY: {
          if ("layout/item_single_pay_way_0".equals(tag)) {
            return new ItemSinglePayWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_pay_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPACE: {
          if ("layout/item_space_0".equals(tag)) {
            return new ItemSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAGE: {
          if ("layout/item_stage_0".equals(tag)) {
            return new ItemStageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stage is invalid. Received: " + tag);
        }
        // item_student_file, item_student_file_head and item_student_file_level (82 to 84) follow
        // the same rule. Because the layout id chooses the case, passing
        // R.layout.item_student_file_head with a view tagged for item_student_file throws from the
        // next case, not this one.
        case  LAYOUT_ITEMSTUDENTFILE: {
          if ("layout/item_student_file_0".equals(tag)) {
            return new ItemStudentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTFILEHEAD: {
          if ("layout/item_student_file_head_0".equals(tag)) {
            return new ItemStudentFileHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_file_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTFILELEVEL: {
          if ("layout/item_student_file_level_0".equals(tag)) {
            return new ItemStudentFileLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_file_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTGRIDRIGHTS: {
          if ("layout/item_student_grid_rights_0".equals(tag)) {
            return new ItemStudentGridRightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_grid_rights is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTINFO: {
          if ("layout/item_student_info_0".equals(tag)) {
            return new ItemStudentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBTITLE: {
          if ("layout/item_sub_title_0".equals(tag)) {
            return new ItemSubTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYNCCOURSE: {
          if ("layout/item_sync_course_0".equals(tag)) {
            return new ItemSyncCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sync_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHER: {
          if ("layout/item_teacher_0".equals(tag)) {
            return new ItemTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher is invalid. Received: " + tag);
        }
        // item_teacher, item_teacher_card and item_teacher_empty are checked the same way. The
        // other teacher layouts in the list, item_recommend_teacher and item_select_teacher_empty,
        // are also separate cases.
        case  LAYOUT_ITEMTEACHERCARD: {
          if ("layout/item_teacher_card_0".equals(tag)) {
            return new ItemTeacherCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHEREMPTY: {
          if ("layout/item_teacher_empty_0".equals(tag)) {
            return new ItemTeacherEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOBECOMMENTED: {
          if ("layout/item_to_be_commented_0".equals(tag)) {
            return new ItemToBeCommentedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_to_be_commented is invalid. Received: " + tag);
        }
        // Each empty-state layout has its own case and its own binding class: item_coupon_empty,
        // item_course_empty, item_course_record_empty, item_evaluate_empty,
        // item_notification_empty, item_order_empty, item_select_teacher_empty, item_teacher_empty
        // and this one. None of them accepts another's tag.
        case  LAYOUT_ITEMUSERCOURSESEMPTY: {
          if ("layout/item_user_courses_empty_0".equals(tag)) {
            return new ItemUserCoursesEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_courses_empty is invalid. Received: " + tag);
        }
        // The last two cases are the layouts without a fragment_ or item_ prefix. They behave
        // exactly like the others.
        case  LAYOUT_MAINBATTERYLAYOUT: {
          if ("layout/main_battery_layout_0".equals(tag)) {
            return new MainBatteryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_battery_layout is invalid. Received: " + tag);
        }
        // The layout id picks the case: R.layout.recommend_teacher with a view tagged
        // "layout/item_recommend_teacher_0" throws here. That tag would have been accepted under
        // local id 70.
        case  LAYOUT_RECOMMENDTEACHER: {
          if ("layout/recommend_teacher_0".equals(tag)) {
            return new RecommendTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_teacher is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every local id
    // stored there has a case that returns or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. A null or empty array yields null before
   * any lookup. For a listed layout, the first view's tag is still required, but the switch below
   * has no case, so a listed layout with a tagged first view also yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // views[0] below would throw on an empty array, so this guard must stay ahead of it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method. An unknown layout id gives 0 and skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view of the array is examined; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this mapper is handled as multiple roots, so control always leaves this
      // switch without returning.
      switch(localizedLayoutId) {
      }
    }
    // Every path past the checks above ends here. This overload therefore returns null or throws
    // the missing-tag RuntimeException, and it never returns a binding.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: given a tag such as "layout/item_coupon_0", it
   * returns R.layout.item_coupon. A tag that is not listed returns 0, including one that differs
   * only in its suffix from "_0". Callers must therefore treat 0 as unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // The map holds no null key, so this early return gives the same 0 a lookup would. It does so
    // without touching InnerLayoutIdLookup and therefore without starting that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and runs its static
    // block. The map is therefore built on the first getLayoutId call with a non-null tag, not
    // when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing that null directly would throw
    // NullPointerException. The null is therefore turned into 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable from its numeric id by reading InnerBrLookup. Keys 0 to
   * 49 are filled, so 3 yields "viewmodel" and 0 yields "_all". An id of 50, a negative id or any
   * other missing key yields null, because SparseArray.get returns null for absent keys and no
   * default string is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Unlike getLayoutId, there is nothing to convert here: the return type is String, so a null
    // from the table passes straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that lookups can be handed to: the base-adapters mapper from the
   * data binding library and one mapper from each of two further packages. Each call creates a new
   * list and three new mapper instances, so callers do not share them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three add calls below, so the backing array does not
    // grow while the list is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baijiayun.live.ui.DataBinderMapperImpl());
    result.add(new com.sj.arch.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. As a nested static class, it is
   * initialized only on first use, so the table is not built until a name is requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 51 is only a starting size. The block below puts 50 entries with keys 0 to 49, each
     * key once, so no put overwrites an earlier one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      // Key 0 maps to "_all", the name the data binding library uses for id 0, which refers to
      // every property at once. Variable names proper start at key 1.
      sKeys.put(0, "_all");
      // The keys are added in ascending order, so SparseArray can append each entry to its sorted
      // arrays. Every later lookup is a binary search over the 50 keys.
      sKeys.put(1, "handsupViewModel");
      sKeys.put(2, "showTechSupport");
      sKeys.put(3, "viewmodel");
      sKeys.put(4, "errorModel");
      sKeys.put(5, "chatFragment");
      sKeys.put(6, "checkUnique");
      sKeys.put(7, "loadingFragment");
      sKeys.put(8, "errorFragment");
      sKeys.put(9, "message");
      sKeys.put(10, "user");
      sKeys.put(11, "pptviewmodel");
      sKeys.put(12, "gradeInfo");
      sKeys.put(13, "courseBean");
      sKeys.put(14, "isLast");
      sKeys.put(15, "memberRights");
      sKeys.put(16, "privacy");
      sKeys.put(17, "rule");
      sKeys.put(18, "cashItem");
      // Worked example: convertBrIdToString(19) returns "countDownField" and
      // convertBrIdToString(20) returns "videoQuality". Each id maps to exactly one string.
      sKeys.put(19, "countDownField");
      sKeys.put(20, "videoQuality");
      sKeys.put(21, "teacher");
      sKeys.put(22, "file");
      sKeys.put(23, "couponSelect");
      sKeys.put(24, "subTitle");
      sKeys.put(25, "isEditable");
      sKeys.put(26, "isCommented");
      sKeys.put(27, "teacherBean");
      sKeys.put(28, "couponRule");
      sKeys.put(29, "member");
      sKeys.put(30, "course");
      sKeys.put(31, "lastPosition");
      sKeys.put(32, "value");
      // "bean" (33), "value" (32) and "item" (39) are separate entries from "courseBean" (13) and
      // "teacherBean" (27). The lookup matches the exact id only, with no matching on any part of
      // the name.
      sKeys.put(33, "bean");
      sKeys.put(34, "addressData");
      sKeys.put(35, "order");
      sKeys.put(36, "isCoupon");
      sKeys.put(37, "scheduleTitle");
      sKeys.put(38, "hideLastDivider");
      sKeys.put(39, "item");
      sKeys.put(40, "coupon");
      sKeys.put(41, "level");
      sKeys.put(42, "isNameShown");
      sKeys.put(43, "extraSubTitle");
      sKeys.put(44, "hidePrice");
      sKeys.put(45, "menu");
      sKeys.put(46, "menuItem");
      sKeys.put(47, "schedule");
      sKeys.put(48, "name");
      // 49 is the highest key, so convertBrIdToString returns null for any id above it.
      sKeys.put(49, "evaluate");
    }
  }

  /**
   * Holds the tag-to-resource table used by getLayoutId, and like InnerBrLookup it is filled on
   * first use. It covers the same 95 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact tag
   * string each case of getDataBinder accepts. The two directions stay consistent only while both
   * lists are edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The HashMap capacity of 95 is only a starting size: the map grows as needed while the 95
     * entries below go in. After this block it is only read.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(95);

    static {
      // Each key is "layout/", then the resource name, then "_0", and each value is the matching
      // R.layout id. For example, "layout/fragment_bind_phone_0" maps to
      // R.layout.fragment_bind_phone, the same pair getDataBinder checks in its
      // LAYOUT_FRAGMENTBINDPHONE case.
      sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_bind_phonefailed_0", R.layout.fragment_bind_phonefailed);
      sKeys.put("layout/fragment_cash_desk_0", R.layout.fragment_cash_desk);
      sKeys.put("layout/fragment_coupon_detail_0", R.layout.fragment_coupon_detail);
      sKeys.put("layout/fragment_course_evaluate_0", R.layout.fragment_course_evaluate);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_modify_phone_0", R.layout.fragment_modify_phone);
      sKeys.put("layout/fragment_set_loginpwd_0", R.layout.fragment_set_loginpwd);
      sKeys.put("layout/fragment_third_bind_0", R.layout.fragment_third_bind);
      // A tag that differs from these keys in any character is not found, and getLayoutId returns
      // 0. Examples are a tag without the "layout/" prefix or with a "_1" suffix.
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_address_picker_0", R.layout.item_address_picker);
      sKeys.put("layout/item_cancel_order_0", R.layout.item_cancel_order);
      sKeys.put("layout/item_cash_desk_item_0", R.layout.item_cash_desk_item);
      sKeys.put("layout/item_cash_desk_item_price_0", R.layout.item_cash_desk_item_price);
      sKeys.put("layout/item_cash_desk_pay_0", R.layout.item_cash_desk_pay);
      sKeys.put("layout/item_cash_desk_payment_title_0", R.layout.item_cash_desk_payment_title);
      sKeys.put("layout/item_cell_privilege_0", R.layout.item_cell_privilege);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_coupon_empty_0", R.layout.item_coupon_empty);
      sKeys.put("layout/item_coupon_rule_0", R.layout.item_coupon_rule);
      sKeys.put("layout/item_course_card_0", R.layout.item_course_card);
      sKeys.put("layout/item_course_detail_0", R.layout.item_course_detail);
      sKeys.put("layout/item_course_empty_0", R.layout.item_course_empty);
      sKeys.put("layout/item_course_label_0", R.layout.item_course_label);
      sKeys.put("layout/item_course_period_0", R.layout.item_course_period);
      sKeys.put("layout/item_course_record_empty_0", R.layout.item_course_record_empty);
      sKeys.put("layout/item_course_section_0", R.layout.item_course_section);
      sKeys.put("layout/item_course_section_subtitle_0", R.layout.item_course_section_subtitle);
      sKeys.put("layout/item_error_indicator_0", R.layout.item_error_indicator);
      sKeys.put("layout/item_evaluate_empty_0", R.layout.item_evaluate_empty);
      sKeys.put("layout/item_exclusive_privilege_0", R.layout.item_exclusive_privilege);
      sKeys.put("layout/item_expire_course_0", R.layout.item_expire_course);
      sKeys.put("layout/item_extra_subtitle_0", R.layout.item_extra_subtitle);
      sKeys.put("layout/item_grade_level_0", R.layout.item_grade_level);
      sKeys.put("layout/item_gray_background_0", R.layout.item_gray_background);
      sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
      sKeys.put("layout/item_layout_pay_0", R.layout.item_layout_pay);
      sKeys.put("layout/item_load_more_0", R.layout.item_load_more);
      sKeys.put("layout/item_logout_0", R.layout.item_logout);
      sKeys.put("layout/item_member_grade_0", R.layout.item_member_grade);
      sKeys.put("layout/item_member_news_0", R.layout.item_member_news);
      sKeys.put("layout/item_member_news_content_0", R.layout.item_member_news_content);
      sKeys.put("layout/item_member_pay_0", R.layout.item_member_pay);
      sKeys.put("layout/item_member_subcourse_0", R.layout.item_member_subcourse);
      sKeys.put("layout/item_member_title_0", R.layout.item_member_title);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_more_0", R.layout.item_more);
      sKeys.put("layout/item_more_head_0", R.layout.item_more_head);
      sKeys.put("layout/item_more_select_course_0", R.layout.item_more_select_course);
      sKeys.put("layout/item_no_more_0", R.layout.item_no_more);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_notification_empty_0", R.layout.item_notification_empty);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_cancellation_0", R.layout.item_order_cancellation);
      sKeys.put("layout/item_order_count_down_0", R.layout.item_order_count_down);
      sKeys.put("layout/item_order_course_0", R.layout.item_order_course);
      sKeys.put("layout/item_order_detail_0", R.layout.item_order_detail);
      sKeys.put("layout/item_order_empty_0", R.layout.item_order_empty);
      sKeys.put("layout/item_order_operation_0", R.layout.item_order_operation);
      sKeys.put("layout/item_pay_failed_menu_0", R.layout.item_pay_failed_menu);
      sKeys.put("layout/item_pay_result_0", R.layout.item_pay_result);
      sKeys.put("layout/item_pay_select_0", R.layout.item_pay_select);
      sKeys.put("layout/item_pay_success_menu_0", R.layout.item_pay_success_menu);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_profile_header_0", R.layout.item_profile_header);
      sKeys.put("layout/item_profile_login_0", R.layout.item_profile_login);
      sKeys.put("layout/item_recommend_head_0", R.layout.item_recommend_head);
      // The _v2 layout's key keeps the suffix inside the name, "layout/item_recommend_head_v2_0".
      // It is a different key from "layout/item_recommend_head_0" on the line above.
      sKeys.put("layout/item_recommend_head_v2_0", R.layout.item_recommend_head_v2);
      sKeys.put("layout/item_recommend_teacher_0", R.layout.item_recommend_teacher);
      sKeys.put("layout/item_section_0", R.layout.item_section);
      sKeys.put("layout/item_sections_sub_title_0", R.layout.item_sections_sub_title);
      sKeys.put("layout/item_select_coupon_0", R.layout.item_select_coupon);
      sKeys.put("layout/item_select_teacher_empty_0", R.layout.item_select_teacher_empty);
      sKeys.put("layout/item_setting_0", R.layout.item_setting);
      sKeys.put("layout/item_setting_download_offline_0", R.layout.item_setting_download_offline);
      sKeys.put("layout/item_setting_music_0", R.layout.item_setting_music);
      sKeys.put("layout/item_setting_video_quality_0", R.layout.item_setting_video_quality);
      sKeys.put("layout/item_single_pay_way_0", R.layout.item_single_pay_way);
      sKeys.put("layout/item_space_0", R.layout.item_space);
      sKeys.put("layout/item_stage_0", R.layout.item_stage);
      sKeys.put("layout/item_student_file_0", R.layout.item_student_file);
      sKeys.put("layout/item_student_file_head_0", R.layout.item_student_file_head);
      sKeys.put("layout/item_student_file_level_0", R.layout.item_student_file_level);
      sKeys.put("layout/item_student_grid_rights_0", R.layout.item_student_grid_rights);
      sKeys.put("layout/item_student_info_0", R.layout.item_student_info);
      sKeys.put("layout/item_sub_title_0", R.layout.item_sub_title);
      sKeys.put("layout/item_sync_course_0", R.layout.item_sync_course);
      sKeys.put("layout/item_teacher_0", R.layout.item_teacher);
      sKeys.put("layout/item_teacher_card_0", R.layout.item_teacher_card);
      sKeys.put("layout/item_teacher_empty_0", R.layout.item_teacher_empty);
      sKeys.put("layout/item_to_be_commented_0", R.layout.item_to_be_commented);
      sKeys.put("layout/item_user_courses_empty_0", R.layout.item_user_courses_empty);
      sKeys.put("layout/main_battery_layout_0", R.layout.main_battery_layout);
      // The last entry mirrors the last switch case. A new layout needs a line here with exactly
      // the string its getDataBinder case compares against.
      sKeys.put("layout/recommend_teacher_0", R.layout.recommend_teacher);
    }
  }
}
