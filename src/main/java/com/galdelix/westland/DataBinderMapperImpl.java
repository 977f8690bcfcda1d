/*
 * Resolves Android data binding objects for this app's layouts: given a layout resource id and its
 * inflated root view, getDataBinder picks the matching binding class and constructs it. A static
 * SparseIntArray first turns the resource id into a dense internal number from 1 to 47. A switch
 * on that number then checks the root view's tag before constructing the binding. getLayoutId runs
 * the reverse direction, from a tag string back to a resource id, through a lazily built HashMap,
 * and convertBrIdToString maps bindable-property ids to their names. collectDependencies hands
 * back one further mapper from the base adapters library, and all tables are filled in static
 * initializers and only read afterwards.
 */
package com.galdelix.westland;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdelix.westland.databinding.ActivityAnnouncementBindingImpl;
import com.galdelix.westland.databinding.ActivityAttendentBindingImpl;
import com.galdelix.westland.databinding.ActivityBalanceBindingImpl;
import com.galdelix.westland.databinding.ActivityBalanceTransactionBindingImpl;
import com.galdelix.westland.databinding.ActivityBrandLocationBindingImpl;
import com.galdelix.westland.databinding.ActivityCallUsBindingImpl;
import com.galdelix.westland.databinding.ActivityChatDetailBindingImpl;
import com.galdelix.westland.databinding.ActivityCommentBindingImpl;
import com.galdelix.westland.databinding.ActivityContactUsBindingImpl;
import com.galdelix.westland.databinding.ActivityFaqBindingImpl;
import com.galdelix.westland.databinding.ActivityHomeStudentBindingImpl;
import com.galdelix.westland.databinding.ActivityHomeTeacherBindingImpl;
import com.galdelix.westland.databinding.ActivityHomeworkBindingImpl;
import com.galdelix.westland.databinding.ActivityLearningGoalDetailBindingImpl;
import com.galdelix.westland.databinding.ActivityLoginBindingImpl;
import com.galdelix.westland.databinding.ActivityMainBindingImpl;
import com.galdelix.westland.databinding.ActivityMyaccountBindingImpl;
import com.galdelix.westland.databinding.ActivityNewsPageBindingImpl;
import com.galdelix.westland.databinding.ActivityOptionScreenBindingImpl;
import com.galdelix.westland.databinding.ActivityPaymentBindingImpl;
import com.galdelix.westland.databinding.ActivityPaymentInvoiceDetailBindingImpl;
import com.galdelix.westland.databinding.ActivityPaymentMethodBindingImpl;
import com.galdelix.westland.databinding.ActivityQuizeBindingImpl;
import com.galdelix.westland.databinding.ActivitySaveEatingScheduelBindingImpl;
import com.galdelix.westland.databinding.ActivityScheduleBindingImpl;
import com.galdelix.westland.databinding.ActivityScoreListBindingImpl;
import com.galdelix.westland.databinding.ActivitySetUpEatingScheduleBindingImpl;
import com.galdelix.westland.databinding.ActivityStudentClassBindingImpl;
import com.galdelix.westland.databinding.ActivityTeacherChatBindingImpl;
import com.galdelix.westland.databinding.ActivityVideoBindingImpl;
import com.galdelix.westland.databinding.FragmentCampusesBindingImpl;
import com.galdelix.westland.databinding.FragmentChatBindingImpl;
import com.galdelix.westland.databinding.FragmentDayScheduleBindingImpl;
import com.galdelix.westland.databinding.FragmentFormRequestLeaveBindingImpl;
import com.galdelix.westland.databinding.FragmentHistoryPaymentBindingImpl;
import com.galdelix.westland.databinding.FragmentHomeworkBindingImpl;
import com.galdelix.westland.databinding.FragmentInquiryBindingImpl;
import com.galdelix.westland.databinding.FragmentListRequestLeaveBindingImpl;
import com.galdelix.westland.databinding.FragmentMoreBindingImpl;
import com.galdelix.westland.databinding.FragmentNextPaymentBindingImpl;
import com.galdelix.westland.databinding.FragmentPaymentBindingImpl;
import com.galdelix.westland.databinding.FragmentPersonalLearningGoalBindingImpl;
import com.galdelix.westland.databinding.FragmentTeacherAddHomworkBindingImpl;
import com.galdelix.westland.databinding.FragmentTimelineBindingImpl;
import com.galdelix.westland.databinding.FramgntAbsanceBindingImpl;
import com.galdelix.westland.databinding.FramgntAttdBindingImpl;
import com.galdelix.westland.databinding.ViewLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask this class for bindings by layout
 * id. It holds no instance fields, so every instance answers every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers are dense and start at 1, not 0, because SparseIntArray.get returns 0
   * for a key it does not hold. getDataBinder relies on that to tell a known layout (result above
   * 0) from an unknown one. Each constant must stay unique and match exactly one case label and
   * one put in the static block below.
   */
  private static final int LAYOUT_ACTIVITYANNOUNCEMENT = 1;

  private static final int LAYOUT_ACTIVITYATTENDENT = 2;

  private static final int LAYOUT_ACTIVITYBALANCE = 3;

  private static final int LAYOUT_ACTIVITYBALANCETRANSACTION = 4;

  private static final int LAYOUT_ACTIVITYBRANDLOCATION = 5;

  private static final int LAYOUT_ACTIVITYCALLUS = 6;

  private static final int LAYOUT_ACTIVITYCHATDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCOMMENT = 8;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 9;

  private static final int LAYOUT_ACTIVITYFAQ = 10;

  private static final int LAYOUT_ACTIVITYHOMESTUDENT = 11;

  private static final int LAYOUT_ACTIVITYHOMETEACHER = 12;

  private static final int LAYOUT_ACTIVITYHOMEWORK = 13;

  private static final int LAYOUT_ACTIVITYLEARNINGGOALDETAIL = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 17;

  private static final int LAYOUT_ACTIVITYNEWSPAGE = 18;

  private static final int LAYOUT_ACTIVITYOPTIONSCREEN = 19;

  private static final int LAYOUT_ACTIVITYPAYMENT = 20;

  private static final int LAYOUT_ACTIVITYPAYMENTINVOICEDETAIL = 21;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHOD = 22;

  private static final int LAYOUT_ACTIVITYQUIZE = 23;

  private static final int LAYOUT_ACTIVITYSAVEEATINGSCHEDUEL = 24;

  private static final int LAYOUT_ACTIVITYSCHEDULE = 25;

  private static final int LAYOUT_ACTIVITYSCORELIST = 26;

  private static final int LAYOUT_ACTIVITYSETUPEATINGSCHEDULE = 27;

  private static final int LAYOUT_ACTIVITYSTUDENTCLASS = 28;

  private static final int LAYOUT_ACTIVITYTEACHERCHAT = 29;

  private static final int LAYOUT_ACTIVITYVIDEO = 30;

  private static final int LAYOUT_FRAGMENTCAMPUSES = 31;

  private static final int LAYOUT_FRAGMENTCHAT = 32;

  private static final int LAYOUT_FRAGMENTDAYSCHEDULE = 33;

  private static final int LAYOUT_FRAGMENTFORMREQUESTLEAVE = 34;

  private static final int LAYOUT_FRAGMENTHISTORYPAYMENT = 35;

  private static final int LAYOUT_FRAGMENTHOMEWORK = 36;

  private static final int LAYOUT_FRAGMENTINQUIRY = 37;

  private static final int LAYOUT_FRAGMENTLISTREQUESTLEAVE = 38;

  private static final int LAYOUT_FRAGMENTMORE = 39;

  private static final int LAYOUT_FRAGMENTNEXTPAYMENT = 40;

  private static final int LAYOUT_FRAGMENTPAYMENT = 41;

  private static final int LAYOUT_FRAGMENTPERSONALLEARNINGGOAL = 42;

  private static final int LAYOUT_FRAGMENTTEACHERADDHOMWORK = 43;

  private static final int LAYOUT_FRAGMENTTIMELINE = 44;

  private static final int LAYOUT_FRAMGNTABSANCE = 45;

  private static final int LAYOUT_FRAMGNTATTD = 46;

  /**
   * The highest number, 47, equals the count of layouts handled here, and the same figure sizes
   * both lookup tables. Adding a layout means a new constant, a put in each table and a new switch
   * case in getDataBinder.
   */
  private static final int LAYOUT_VIEWLOADING = 47;

  /**
   * Maps R.layout resource ids, which are large arbitrary ints, to the small internal numbers
   * above so the switch in getDataBinder can branch on compact constants. The initial capacity of
   * 47 is only a sizing hint; SparseIntArray grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one layout resource with its constant; a resource id put twice would keep
    // only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_announcement, LAYOUT_ACTIVITYANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_attendent, LAYOUT_ACTIVITYATTENDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_balance_transaction, LAYOUT_ACTIVITYBALANCETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_brand_location, LAYOUT_ACTIVITYBRANDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_call_us, LAYOUT_ACTIVITYCALLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_chat_detail, LAYOUT_ACTIVITYCHATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_home_student, LAYOUT_ACTIVITYHOMESTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_home_teacher, LAYOUT_ACTIVITYHOMETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_homework, LAYOUT_ACTIVITYHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_learning_goal_detail, LAYOUT_ACTIVITYLEARNINGGOALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_myaccount, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_news_page, LAYOUT_ACTIVITYNEWSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_option_screen, LAYOUT_ACTIVITYOPTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_payment_invoice_detail, LAYOUT_ACTIVITYPAYMENTINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_payment_method, LAYOUT_ACTIVITYPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_quize, LAYOUT_ACTIVITYQUIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_save_eating_scheduel, LAYOUT_ACTIVITYSAVEEATINGSCHEDUEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_score_list, LAYOUT_ACTIVITYSCORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_set_up_eating_schedule, LAYOUT_ACTIVITYSETUPEATINGSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_student_class, LAYOUT_ACTIVITYSTUDENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_teacher_chat, LAYOUT_ACTIVITYTEACHERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    // Entries for the fragment_ layouts take numbers 31 to 44. The order of puts does not affect
    // lookups, because SparseIntArray keeps its keys sorted itself and searches them by binary
    // search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_campuses, LAYOUT_FRAGMENTCAMPUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_day_schedule, LAYOUT_FRAGMENTDAYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_form_request_leave, LAYOUT_FRAGMENTFORMREQUESTLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_history_payment, LAYOUT_FRAGMENTHISTORYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_homework, LAYOUT_FRAGMENTHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_inquiry, LAYOUT_FRAGMENTINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_list_request_leave, LAYOUT_FRAGMENTLISTREQUESTLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_next_payment, LAYOUT_FRAGMENTNEXTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_personal_learning_goal, LAYOUT_FRAGMENTPERSONALLEARNINGGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_teacher_add_homwork, LAYOUT_FRAGMENTTEACHERADDHOMWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.framgnt_absance, LAYOUT_FRAMGNTABSANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.framgnt_attd, LAYOUT_FRAMGNTATTD);
    // Last entry: each constant from 1 to 47 has exactly one resource mapped to it, so every case
    // in the getDataBinder switch can be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdelix.westland.R.layout.view_loading, LAYOUT_VIEWLOADING);
  }

  /**
   * Builds the binding for a single-root layout. It translates layoutId to its internal number and
   * requires a non-null tag on the root view. The matching case then compares the tag with the
   * exact string it expects and constructs the binding class on a match. Example:
   * R.layout.fragment_chat gives 32, the LAYOUT_FRAGMENTCHAT case sees the tag
   * "layout/fragment_chat_0" and returns a new FragmentChatBindingImpl. A layout not in the table
   * returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from INTERNAL_LAYOUT_ID_LOOKUP yields 0 here, which matches no
    // constant.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of the 47 known here, so the whole block is skipped and the
    // method falls through to return null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected with a RuntimeException. The tag is what
      // each case below uses to confirm that the view belongs to the expected layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. equals is called on the string literal, so a tag of any
      // type, for example a non-String object, simply fails the comparison instead of causing a
      // ClassCastException. A failed comparison throws IllegalArgumentException naming the layout
      // and echoing the received tag. No case falls through to the next, since each block ends in
      // return or throw.
      switch(localizedLayoutId) {
        // Case 1. The switch branches by value, so the order of the case blocks mirrors the
        // numbering only for readability.
        case  LAYOUT_ACTIVITYANNOUNCEMENT: {
          // Example: if a view passed with this layout id carries the tag
          // "layout/activity_main_0", equals is false and the throw below fires with that tag in
          // its message.
          if ("layout/activity_announcement_0".equals(tag)) {
            return new ActivityAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDENT: {
          if ("layout/activity_attendent_0".equals(tag)) {
            return new ActivityAttendentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCETRANSACTION: {
          if ("layout/activity_balance_transaction_0".equals(tag)) {
            return new ActivityBalanceTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDLOCATION: {
          if ("layout/activity_brand_location_0".equals(tag)) {
            return new ActivityBrandLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLUS: {
          if ("layout/activity_call_us_0".equals(tag)) {
            return new ActivityCallUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATDETAIL: {
          if ("layout/activity_chat_detail_0".equals(tag)) {
            return new ActivityChatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESTUDENT: {
          if ("layout/activity_home_student_0".equals(tag)) {
            return new ActivityHomeStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMETEACHER: {
          if ("layout/activity_home_teacher_0".equals(tag)) {
            return new ActivityHomeTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORK: {
          if ("layout/activity_homework_0".equals(tag)) {
            return new ActivityHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNINGGOALDETAIL: {
          if ("layout/activity_learning_goal_detail_0".equals(tag)) {
            return new ActivityLearningGoalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learning_goal_detail is invalid. Received: " + tag);
        }
        // Trace for number 15: R.layout.activity_login maps here, only the tag
        // "layout/activity_login_0" is accepted, and any other tag, such as
        // "layout/activity_login_1", throws with that tag in the message.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if ("layout/activity_myaccount_0".equals(tag)) {
            return new ActivityMyaccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSPAGE: {
          if ("layout/activity_news_page_0".equals(tag)) {
            return new ActivityNewsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPTIONSCREEN: {
          if ("layout/activity_option_screen_0".equals(tag)) {
            return new ActivityOptionScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_option_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTINVOICEDETAIL: {
          if ("layout/activity_payment_invoice_detail_0".equals(tag)) {
            return new ActivityPaymentInvoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTMETHOD: {
          if ("layout/activity_payment_method_0".equals(tag)) {
            return new ActivityPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIZE: {
          if ("layout/activity_quize_0".equals(tag)) {
            return new ActivityQuizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEEATINGSCHEDUEL: {
          if ("layout/activity_save_eating_scheduel_0".equals(tag)) {
            return new ActivitySaveEatingScheduelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_eating_scheduel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULE: {
          if ("layout/activity_schedule_0".equals(tag)) {
            return new ActivityScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCORELIST: {
          if ("layout/activity_score_list_0".equals(tag)) {
            return new ActivityScoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPEATINGSCHEDULE: {
          if ("layout/activity_set_up_eating_schedule_0".equals(tag)) {
            return new ActivitySetUpEatingScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_up_eating_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTCLASS: {
          if ("layout/activity_student_class_0".equals(tag)) {
            return new ActivityStudentClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERCHAT: {
          if ("layout/activity_teacher_chat_0".equals(tag)) {
            return new ActivityTeacherChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        // Numbers 31 to 44 belong to layouts whose names begin with fragment_. Their cases check
        // tags and construct bindings exactly like the activity_ cases above.
        case  LAYOUT_FRAGMENTCAMPUSES: {
          if ("layout/fragment_campuses_0".equals(tag)) {
            return new FragmentCampusesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_campuses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYSCHEDULE: {
          if ("layout/fragment_day_schedule_0".equals(tag)) {
            return new FragmentDayScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMREQUESTLEAVE: {
          if ("layout/fragment_form_request_leave_0".equals(tag)) {
            return new FragmentFormRequestLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_request_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYPAYMENT: {
          if ("layout/fragment_history_payment_0".equals(tag)) {
            return new FragmentHistoryPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWORK: {
          if ("layout/fragment_homework_0".equals(tag)) {
            return new FragmentHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINQUIRY: {
          if ("layout/fragment_inquiry_0".equals(tag)) {
            return new FragmentInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTREQUESTLEAVE: {
          if ("layout/fragment_list_request_leave_0".equals(tag)) {
            return new FragmentListRequestLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_request_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEXTPAYMENT: {
          if ("layout/fragment_next_payment_0".equals(tag)) {
            return new FragmentNextPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_next_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALLEARNINGGOAL: {
          if ("layout/fragment_personal_learning_goal_0".equals(tag)) {
            return new FragmentPersonalLearningGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_learning_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERADDHOMWORK: {
          if ("layout/fragment_teacher_add_homwork_0".equals(tag)) {
            return new FragmentTeacherAddHomworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_add_homwork is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMELINE: {
          if ("layout/fragment_timeline_0".equals(tag)) {
            return new FragmentTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
        }
        // Cases 45 and 46 follow the same pattern. Their tag literals must stay spelled exactly as
        // the matching keys in InnerLayoutIdLookup, because getLayoutId and this switch agree only
        // while those strings are identical.
        case  LAYOUT_FRAMGNTABSANCE: {
          if ("layout/framgnt_absance_0".equals(tag)) {
            return new FramgntAbsanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for framgnt_absance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMGNTATTD: {
          if ("layout/framgnt_attd_0".equals(tag)) {
            return new FramgntAttdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for framgnt_attd is invalid. Received: " + tag);
        }
        // Last case, number 47. A layout added after it needs a constant above 47 so that no
        // existing number is reused.
        case  LAYOUT_VIEWLOADING: {
          if ("layout/view_loading_0".equals(tag)) {
            return new ViewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown; every known layout either returns a binding or throws
    // inside the switch.
    return null;
  }

  /**
   * Variant for layouts whose root is made of several views. It validates the array and the first
   * view's tag the same way as the single-view method, but its switch has no cases, so every call
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is always in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method; unknown ids skip straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws for a known layout even though no binding is produced afterward, so a caller
        // passing an untagged first view of a known layout gets this exception rather than null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id, for tags of the form "layout/<name>_0".
   * Example: "layout/fragment_more_0" returns R.layout.fragment_more, while
   * "layout/fragment_more_1" or any other unknown string returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the map is touched, so a null tag never triggers loading of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // map. The cost of building the 47 entries is therefore paid on the first non-null call rather
    // than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key. Mapping that to 0 avoids the
    // NullPointerException that unboxing null into the int return value would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property id to its name via InnerBrLookup. Only ids 0 and 1 are present. Any
   * other id, including a negative one, gets null from SparseArray.get, and that null is passed
   * straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on, here exactly one. The list and the mapper are built
   * fresh on each call, so a caller may modify the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library-level mapper has the same simple name as this class but lives in another
    // package, so the fully qualified name is needed to refer to it here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds bindable-property names in a nested class so the SparseArray is built only when
   * convertBrIdToString first reads it. Java runs this static block on that first access, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 is only an initial size; two entries are stored, and the array would grow if more
     * were put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      // Id 1 is the only named property besides 0. convertBrIdToString(1) returns "viewModel",
      // convertBrIdToString(0) returns "_all", and convertBrIdToString(2) returns null.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-resource table behind getLayoutId, kept in its own nested class so that it is built
   * lazily on first use. Its keys must be the exact strings the cases in getDataBinder compare
   * against. If the two disagree, getLayoutId and getDataBinder would resolve the same layout
   * differently.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 47 up to a 64-slot table with a resize threshold of 48 (64 ×
     * 0.75). All 47 entries therefore fit without any rehashing during the puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key is "layout/" plus the layout name plus "_0", matching the tag literal tested in
      // the corresponding getDataBinder case. Keys are unique, so no put overwrites another.
      sKeys.put("layout/activity_announcement_0", com.galdelix.westland.R.layout.activity_announcement);
      sKeys.put("layout/activity_attendent_0", com.galdelix.westland.R.layout.activity_attendent);
      sKeys.put("layout/activity_balance_0", com.galdelix.westland.R.layout.activity_balance);
      sKeys.put("layout/activity_balance_transaction_0", com.galdelix.westland.R.layout.activity_balance_transaction);
      sKeys.put("layout/activity_brand_location_0", com.galdelix.westland.R.layout.activity_brand_location);
      sKeys.put("layout/activity_call_us_0", com.galdelix.westland.R.layout.activity_call_us);
      sKeys.put("layout/activity_chat_detail_0", com.galdelix.westland.R.layout.activity_chat_detail);
      sKeys.put("layout/activity_comment_0", com.galdelix.westland.R.layout.activity_comment);
      sKeys.put("layout/activity_contact_us_0", com.galdelix.westland.R.layout.activity_contact_us);
      sKeys.put("layout/activity_faq_0", com.galdelix.westland.R.layout.activity_faq);
      sKeys.put("layout/activity_home_student_0", com.galdelix.westland.R.layout.activity_home_student);
      sKeys.put("layout/activity_home_teacher_0", com.galdelix.westland.R.layout.activity_home_teacher);
      sKeys.put("layout/activity_homework_0", com.galdelix.westland.R.layout.activity_homework);
      sKeys.put("layout/activity_learning_goal_detail_0", com.galdelix.westland.R.layout.activity_learning_goal_detail);
      sKeys.put("layout/activity_login_0", com.galdelix.westland.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.galdelix.westland.R.layout.activity_main);
      sKeys.put("layout/activity_myaccount_0", com.galdelix.westland.R.layout.activity_myaccount);
      sKeys.put("layout/activity_news_page_0", com.galdelix.westland.R.layout.activity_news_page);
      sKeys.put("layout/activity_option_screen_0", com.galdelix.westland.R.layout.activity_option_screen);
      sKeys.put("layout/activity_payment_0", com.galdelix.westland.R.layout.activity_payment);
      sKeys.put("layout/activity_payment_invoice_detail_0", com.galdelix.westland.R.layout.activity_payment_invoice_detail);
      sKeys.put("layout/activity_payment_method_0", com.galdelix.westland.R.layout.activity_payment_method);
      sKeys.put("layout/activity_quize_0", com.galdelix.westland.R.layout.activity_quize);
      sKeys.put("layout/activity_save_eating_scheduel_0", com.galdelix.westland.R.layout.activity_save_eating_scheduel);
      sKeys.put("layout/activity_schedule_0", com.galdelix.westland.R.layout.activity_schedule);
      sKeys.put("layout/activity_score_list_0", com.galdelix.westland.R.layout.activity_score_list);
      sKeys.put("layout/activity_set_up_eating_schedule_0", com.galdelix.westland.R.layout.activity_set_up_eating_schedule);
      sKeys.put("layout/activity_student_class_0", com.galdelix.westland.R.layout.activity_student_class);
      sKeys.put("layout/activity_teacher_chat_0", com.galdelix.westland.R.layout.activity_teacher_chat);
      sKeys.put("layout/activity_video_0", com.galdelix.westland.R.layout.activity_video);
      sKeys.put("layout/fragment_campuses_0", com.galdelix.westland.R.layout.fragment_campuses);
      sKeys.put("layout/fragment_chat_0", com.galdelix.westland.R.layout.fragment_chat);
      sKeys.put("layout/fragment_day_schedule_0", com.galdelix.westland.R.layout.fragment_day_schedule);
      sKeys.put("layout/fragment_form_request_leave_0", com.galdelix.westland.R.layout.fragment_form_request_leave);
      sKeys.put("layout/fragment_history_payment_0", com.galdelix.westland.R.layout.fragment_history_payment);
      sKeys.put("layout/fragment_homework_0", com.galdelix.westland.R.layout.fragment_homework);
      sKeys.put("layout/fragment_inquiry_0", com.galdelix.westland.R.layout.fragment_inquiry);
      sKeys.put("layout/fragment_list_request_leave_0", com.galdelix.westland.R.layout.fragment_list_request_leave);
      sKeys.put("layout/fragment_more_0", com.galdelix.westland.R.layout.fragment_more);
      sKeys.put("layout/fragment_next_payment_0", com.galdelix.westland.R.layout.fragment_next_payment);
      sKeys.put("layout/fragment_payment_0", com.galdelix.westland.R.layout.fragment_payment);
      sKeys.put("layout/fragment_personal_learning_goal_0", com.galdelix.westland.R.layout.fragment_personal_learning_goal);
      sKeys.put("layout/fragment_teacher_add_homwork_0", com.galdelix.westland.R.layout.fragment_teacher_add_homwork);
      sKeys.put("layout/fragment_timeline_0", com.galdelix.westland.R.layout.fragment_timeline);
      sKeys.put("layout/framgnt_absance_0", com.galdelix.westland.R.layout.framgnt_absance);
      sKeys.put("layout/framgnt_attd_0", com.galdelix.westland.R.layout.framgnt_attd);
      // Last of the 47 entries. This map and INTERNAL_LAYOUT_ID_LOOKUP cover the same set of
      // layouts, one keyed by tag string and the other by resource id.
      sKeys.put("layout/view_loading_0", com.galdelix.westland.R.layout.view_loading);
    }
  }
}
