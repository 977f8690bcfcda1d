/*
 * Robolectric tests that log in against a local server held by ServerRule, open the app's payment,
 * balance, budget, leave, score, eating, exam, food and QR screens, and check what they show and
 * send. Each test calls login first, then reaches a screen through the More grid, a push-style
 * intent or taps from the previous screen. The helpers lay out a RecyclerView at phone size to
 * read one row, wait for a list to reach an exact row count, and find a fragment or an unnamed
 * view. Saved results are read from the server's data under its lock. Some tests replace request
 * handlers in the server's private route map, or stop the server, to produce empty, failing or
 * unreachable answers.
 */
package com.galdelix.westland;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import com.galdelix.westland.more.RecordScoreActivity;
import com.galdelix.westland.more.eatingreport.EatingReportActivity;
import com.galdelix.westland.more.eatingreport.eatingdetail.EatingReportDetailActivity;
import com.galdelix.westland.more.examschedule.ExamScheduleActivity;
import com.galdelix.westland.more.foodschedule.FoodScheduleActivity;
import com.galdelix.westland.more.foodschedule.ShowFoodActivity;
import com.galdelix.westland.more.leaverequest.LeaveRequestActivity;
import com.galdelix.westland.more.leaverequest.ListReqeustLeaveFormFragment;
import com.galdelix.westland.more.leaverequest.ReqeustLeaveFormFragment;
import com.galdelix.westland.more.myqrcode.MyQRCode;
import com.galdelix.westland.more.recordscore.ScoreListActivity;
import com.galdelix.westland.more.recordscore.StudentListActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import org.robolectric.RuntimeEnvironment;
import java.util.Calendar;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.lang.reflect.Field;
import schoolserver.SchoolServer;
import com.galdelix.westland.model.PayItemData;
import com.galdelix.westland.model.PaymentItem;
import com.galdelix.westland.payment.PaymentAdapter;
import com.galdelix.westland.payment.PaymentItemAdapter;
import java.util.function.Predicate;
import schoolserver.MoneyApi;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.RadioButton;
import com.galdelix.westland.balance.BalanceActivity;
import com.galdelix.westland.balance.BalanceTransaction;
import com.galdelix.westland.balance.DailogFragmentBalance;
import com.galdelix.westland.balance.setupeatingschedule.ActivitySaveEatingSchedule;
import com.galdelix.westland.balance.setupeatingschedule.SetUpEatingSchedule;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelix.westland.fragmenthistorypayment.HistoryPaymentFragment;
import com.galdelix.westland.fragmentnextpayment.ActivityInvoiceDetail;
import com.galdelix.westland.fragmentnextpayment.ActivityPaymentMethod;
import com.galdelix.westland.fragmentnextpayment.PaymentFragment;
import com.galdelix.westland.payment.PaymentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Payment, balance, daily budget, leave requests, scores, eating report, exams, food and the QR code, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * Each test calls login on this rule before opening a screen, and the tests reach its server
     * field both for the saved data and for the route map.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();


    /** Row i of a list, laid out as on a phone screen. */
    private static View row(RecyclerView list, int i) {
        // The list needs an exact size before it lays out any rows. Without one, no holders are
        // bound and findViewHolderForAdapterPosition returns null, so every row lookup would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // scrollToPosition only records the target, and the second layout puts row i on screen.
        // Bringing the last row of a page into view this way is also how the leave tests make the
        // list ask for its next page.
        list.scrollToPosition(i);
        list.layout(0, 0, 1080, 1920);
        // This is null when row i was not laid out, so the assertion fails with the row number
        // rather than with a NullPointerException later.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    /**
     * The cast assumes the id names a TextView or a subclass of it. Buttons such as btnStatus
     * qualify because Button extends TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The count must match exactly, so a list that already holds more rows than expected never
     * satisfies the wait. The list is returned so that row() can be called on it straight away.
     */
    private static RecyclerView awaitRows(View parent, int id, int count) {
        RecyclerView list = parent.findViewById(id);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Only the activity's own fragment list is searched, not child fragment managers, and the
        // first instance of the type wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void paymentFromTheMoreGridShowsChildrenInvoiceMethodsAndHistory() {
        // These credentials belong to the seeded parent account that every test here uses.
        serverRule.login("sokha", "sokha123");
        // The number picks the More grid item that opens the screen, and fromMoreGrid checks that
        // the opened activity has the given class.
        PaymentActivity payment = ServerRule.fromMoreGrid(4, PaymentActivity.class);

        // requireView throws if the fragment has not created its view, so this also checks that
        // the payment tab is set up.
        View next = fragment(payment, PaymentFragment.class).requireView();
        RecyclerView children = awaitRows(next, R.id.rcyList, 2);
        assertEquals("Chan Visal", text(row(children, 0), R.id.tvStudentName));
        assertEquals("Grade 1 A", text(row(children, 1), R.id.tvStudentClass));
        // The pay button on the first child leads to the invoice, and the invoice's method button
        // leads to the payment-method list.
        row(children, 0).findViewById(R.id.btnPayment).performClick();
        ActivityInvoiceDetail invoice = ServerRule.next(payment, ActivityInvoiceDetail.class);
        invoice.findViewById(R.id.btnPaymentMethod).performClick();
        ActivityPaymentMethod method = ServerRule.next(invoice, ActivityPaymentMethod.class);
        RecyclerView methods = method.findViewById(R.id.rclPayment);
        assertEquals(3, methods.getAdapter().getItemCount());
        // A tap on a method row marks it as chosen, and getCreatedFromResId shows which drawable
        // resource built its background.
        row(methods, 1).performClick();
        assertEquals(R.drawable.item_selected_background_payment_method,
                shadowOf(row(methods, 1).findViewById(R.id.lnBackground).getBackground()).getCreatedFromResId());

        // The history fragment lives in the same PaymentActivity as the next-payment fragment, so
        // both are found in one fragment manager.
        View history = fragment(payment, HistoryPaymentFragment.class).requireView();
        RecyclerView groups = awaitRows(history, R.id.rcyList, 2);
        assertEquals("School bus", text(row(groups, 0), R.id.tvTitlePayment));
        // The group row contains its own list. row() measures that inner list on its own at full
        // size, so its rows bind whatever size the outer row gives it.
        RecyclerView tuition = row(groups, 1).findViewById(R.id.rcPaymentItem);
        assertEquals(2, tuition.getAdapter().getItemCount());
        assertEquals("Chan Sreyneang (WS-1002)", text(row(tuition, 1), R.id.tvTitlePayments));
        assertEquals("950.00 $", text(row(tuition, 1), R.id.tvamount));
    }
    @Test
    public void balanceShowsChildrenThenTransactionsThenTheDetailDialog() {
        serverRule.login("sokha", "sokha123");
        BalanceActivity balance = ServerRule.fromMoreGrid(10, BalanceActivity.class);
        // Three rows are shown for this account. The assertions pin the exact text formats, and
        // the total in row 0 has no space before the dollar sign, unlike the per-child balance in
        // row 1.
        RecyclerView rows = awaitRows(balance.getWindow().getDecorView(), R.id.rcyList, 3);
        assertEquals("23.50$", text(row(rows, 0), R.id.tvTotalAmount));
        assertEquals("14.50 $", text(row(rows, 1), R.id.mAcountBalance));
        assertEquals("CARD-55102", text(row(rows, 2), R.id.mAccountNumber));
        // A tap on a child's row opens that child's transaction list.
        row(rows, 1).performClick();

        BalanceTransaction transactions = ServerRule.next(balance, BalanceTransaction.class);
        RecyclerView dbg = transactions.findViewById(R.id.rcyList);
        RecyclerView days = awaitRows(transactions.getWindow().getDecorView(), R.id.rcyList, 2);
        assertEquals("2024-05-07", text(row(days, 0), R.id.tvBalanceDate));
        // Each day row holds a nested list of that day's transactions.
        RecyclerView firstDay = row(days, 1).findViewById(R.id.rcItemDetail);
        assertEquals(2, firstDay.getAdapter().getItemCount());
        View lunch = row(firstDay, 0);
        assertEquals("Canteen lunch", text(lunch, R.id.tvCashType));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // taps within a second of the clock's start are ignored
        lunch.performClick();
        // Idling runs the posted fragment transaction, so the detail dialog is attached before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        View dialog = fragment(transactions, DailogFragmentBalance.class).requireView();
        // The content area becomes visible only once the detail answer has filled it, so the texts
        // below are read after that.
        ServerRule.await(() -> dialog.findViewById(R.id.lnContent).getVisibility() == View.VISIBLE);
        assertEquals("TR-2024-0002", text(dialog, R.id.tvtransaction_no));
        assertEquals("-2.50 $", text(dialog, R.id.tvamount));
        // The text is trimmed, so whitespace around the shown detail does not affect the
        // comparison.
        assertEquals("Fried rice, orange juice", text(dialog, R.id.tvdetail).trim());
    }

    /** The budget screen of the first child, reached from the balance menu. */
    private ActivitySaveEatingSchedule openBudget(Activity balance) {
        // The shadow's clickMenuItem sends the balance menu action to the activity as a real menu
        // tap would.
        shadowOf(balance).clickMenuItem(R.id.action_balance);
        SetUpEatingSchedule children = ServerRule.next(balance, SetUpEatingSchedule.class);
        row(awaitRows(children.getWindow().getDecorView(), R.id.rcyList, 2), 0).performClick();
        return ServerRule.next(children, ActivitySaveEatingSchedule.class);
    }

    /** The form's send button (the layout gives it no id). */
    private static View sendButton(Activity screen) {
        // RadioButton is a CompoundButton and therefore a Button, so excluding CompoundButton
        // skips the two mode choices. The first plain Button in depth-first order is taken as the
        // send button.
        return find(screen.getWindow().getDecorView(), v -> v instanceof Button && !(v instanceof CompoundButton));
    }

    private static void submit(Activity screen) {
        sendButton(screen).performClick();
        // The screen finishes itself after a successful save, and the wait ends once it is
        // finishing.
        ServerRule.await(screen::isFinishing);
        assertEquals("Success.", ShadowToast.getTextOfLatestToast());
    }

    /** The first view in the tree that matches (for views the layout gives no id). */
    private static View find(View v, Predicate<View> match) {
        // The search is pre-order and depth-first, and the parent is tested before its children.
        // It returns null when nothing matches, and callers use the result directly.
        if (match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void dailyBudgetRefusesANegativeAmountAndIsSavedPerWeekdayOrForEveryDayAndShownAgain() {
        serverRule.login("sokha", "sokha123");
        BalanceActivity balance = ServerRule.fromMoreGrid(10, BalanceActivity.class);
        ActivitySaveEatingSchedule budget = openBudget(balance);
        assertEquals("ចាន់ វិសាល (Chan Visal)", text(budget.getWindow().getDecorView(), R.id.txtName));
        EditText allDay = budget.findViewById(R.id.edAllDay);
        // The saved amount arrives asynchronously. Waiting for "3" keeps the loaded value from
        // overwriting the edit made next.
        ServerRule.await(() -> allDay.getText().toString().equals("3"));
        // A budget saved as one daily amount is shown with the every-day choice selected.
        assertTrue(((RadioButton) budget.findViewById(R.id.everyday_check)).isChecked());
        allDay.setText("-2");
        sendButton(budget).performClick();
        // A negative amount is refused with a "Fail." toast, and the screen stays open.
        ServerRule.await(() -> "Fail.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(budget.isFinishing());
        // The server's data is read under its monitor, as every test here does when checking saved
        // state.
        synchronized (serverRule.server.data) {
            // The stored amount for child 1001 is still "3", so the refused value was not saved.
            assertEquals("3", serverRule.server.data.money.budgets.get("1001").dailyAmount);
        }

        // In per-weekday mode the single daily field is disabled, and only the weekday fields
        // count.
        budget.findViewById(R.id.byday_check).performClick();
        assertFalse(allDay.isEnabled());
        ((EditText) budget.findViewById(R.id.edMonDay)).setText("2");
        ((EditText) budget.findViewById(R.id.edFriDay)).setText("4.5");
        submit(budget);

        // The budget screen is opened again to prove the weekday values were stored. Friday's
        // "4.5" is awaited because it loads asynchronously, and Monday is then checked once
        // loading is done.
        ActivitySaveEatingSchedule again = openBudget(balance);
        EditText friday = again.findViewById(R.id.edFriDay);
        ServerRule.await(() -> friday.getText().toString().equals("4.5"));
        assertTrue(((RadioButton) again.findViewById(R.id.byday_check)).isChecked());
        assertEquals("2", ((EditText) again.findViewById(R.id.edMonDay)).getText().toString());

        // Switching back to every day with 6 must store the single amount again and re-enable its
        // field when the screen is shown next.
        again.findViewById(R.id.everyday_check).performClick();
        ((EditText) again.findViewById(R.id.edAllDay)).setText("6");
        submit(again);
        EditText shown = openBudget(balance).findViewById(R.id.edAllDay);
        ServerRule.await(() -> shown.getText().toString().equals("6"));
        assertTrue(shown.isEnabled());
    }
    /** LeaveRequestActivity as the push of type "10" opens it (utils/onOpenRecieve.kt). */
    private static LeaveRequestActivity openLeaveFromPush() {
        // The intent repeats what a type "10" push sends: the type extra, a data extra of 1, and
        // the new-task and clear-task flags. setup() then takes the activity through create, start
        // and resume.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LeaveRequestActivity.class);
        push.putExtra("type", "10");
        push.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        push.putExtra("data", 1);
        return Robolectric.buildActivity(LeaveRequestActivity.class, push).setup().get();
    }

    /** Taps a date field and picks a date in the picker it opens, as its OK button does. */
    private static void pickDate(ReqeustLeaveFormFragment form, int field, int year, int month, int day) {
        // The tap opens the date picker dialog, and idling shows it. onDateSet is then called with
        // that picker, as its OK button would call it.
        form.requireView().findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        // The month is 0-based, as in Calendar, so 5 is June. The leave is sent as 2024-06-12 to
        // 2024-06-14.
        form.onDateSet(form.getCdp(), year, month, day);
        // The dialog is closed so that the next tap on a date field opens a new picker.
        form.getCdp().dismiss();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void leaveRequestFromItsPushListsPagesAndSendsARequestWithAValidSpan() {
        serverRule.login("sokha", "sokha123");
        LeaveRequestActivity leave = openLeaveFromPush();
        View listView = fragment(leave, ListReqeustLeaveFormFragment.class).requireView();
        // The first page holds 10 rows.
        RecyclerView list = awaitRows(listView, R.id.rcyList, 10);
        assertEquals("Doctor's appointment", text(row(list, 0), R.id.tvReasion));
        // Bringing the last row of the first page into view makes the list load the next page,
        // which adds 2 rows for 12 in all.
        row(list, 9);
        ServerRule.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Chan Visal", text(row(list, 11), R.id.txtStudentName));

        ReqeustLeaveFormFragment form = fragment(leave, ReqeustLeaveFormFragment.class);
        Spinner child = form.requireView().findViewById(R.id.spinnerSelectChild);
        ServerRule.await(() -> child.getAdapter() != null && child.getAdapter().getCount() == 2);
        // Picking the second child makes the request carry student 1002 and class 12.
        choose(child, 1);
        pickDate(form, R.id.txtStartDate, 2024, 5, 12);
        // An end date of 10 June before the 12 June start is rejected at once with a toast.
        pickDate(form, R.id.toDataListner, 2024, 5, 10);
        assertEquals("Date select wrong", ShadowToast.getTextOfLatestToast());
        ((EditText) find(form.requireView(), v -> v instanceof EditText && v.getId() == View.NO_ID)).setText("Dentist");
        form.requireView().findViewById(R.id.btnSendRequest).performClick();
        // Sending is refused while the end date is still invalid.
        assertEquals("Select date wrong.", ShadowToast.getTextOfLatestToast());

        // 12 to 14 June counted inclusively gives the amount_day of 3 checked below.
        pickDate(form, R.id.toDataListner, 2024, 5, 14);
        form.requireView().findViewById(R.id.btnSendRequest).performClick();
        ServerRule.await(leave::isFinishing);
        assertEquals("Request leave success", ShadowToast.getTextOfLatestToast());
        synchronized (serverRule.server.data) {
            List<MoneyApi.Leave> leaves = serverRule.server.data.money.leaves;
            // The request just sent is the last leave in the server's list.
            MoneyApi.Leave sent = leaves.get(leaves.size() - 1);
            assertEquals("1002 12 2024-06-12 2024-06-14 3 Dentist", sent.studentid + " " + sent.class_id + " "
                    + sent.from_date + " " + sent.to_date + " " + sent.amount_day + " " + sent.reason);
        }
    }

    @Test
    public void recordScoreGoesFromChildrenToReportsToTheReport() {
        serverRule.login("sokha", "sokha123");
        StudentListActivity children = ServerRule.fromMoreGrid(11, StudentListActivity.class);
        row(awaitRows(children.getWindow().getDecorView(), R.id.rcyList, 2), 0).performClick();
        ScoreListActivity reports = ServerRule.next(children, ScoreListActivity.class);
        RecyclerView list = awaitRows(reports.getWindow().getDecorView(), R.id.rcyList, 2);
        // The toolbar title belongs to the report list screen itself.
        assertEquals("Progress Report", text(reports.getWindow().getDecorView(), R.id.tvToolbarTitle));
        assertEquals("Term 2 Progress Report", text(row(list, 1), R.id.tvTeachName));
        row(list, 1).performClick();
        RecordScoreActivity report = ServerRule.next(reports, RecordScoreActivity.class);
        WebView page = report.findViewById(R.id.webViewRender);
        // The report is rendered through loadDataWithBaseURL, so the wait ends when the shadow
        // records that call. The HTML then holds the subject grades.
        ServerRule.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("English: A-, Mathematics: A"));
    }

    @Test
    public void eatingReportShowsAChildsDaysWithTheirFoods() {
        serverRule.login("sokha", "sokha123");
        EatingReportActivity children = ServerRule.fromMoreGrid(12, EatingReportActivity.class);
        row(awaitRows(children.getWindow().getDecorView(), R.id.rcyList, 2), 0).performClick();
        EatingReportDetailActivity report = ServerRule.next(children, EatingReportDetailActivity.class);
        RecyclerView days = awaitRows(report.getWindow().getDecorView(), R.id.rcyList, 2);
        assertEquals("2024-05-07", text(row(days, 0), R.id.textEatingDate));
        assertEquals(report.getString(R.string.amount_string) + " 3.00 $", text(row(days, 0), R.id.mTotalAmount));
        RecyclerView foods = row(days, 1).findViewById(R.id.listEatingRcyl);
        assertEquals("Orange juice", text(row(foods, 1), R.id.tvTitleFood));
        assertEquals("1.00 $", text(row(foods, 1), R.id.txtFoodPrice));
    }

    @Test
    public void examScheduleShowsTheSchoolsTimetable() {
        serverRule.login("sokha", "sokha123");
        ExamScheduleActivity exams = ServerRule.fromMoreGrid(13, ExamScheduleActivity.class);
        WebView page = exams.findViewById(R.id.webViewRender);
        ServerRule.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The WebView gets the server's exam_schedule HTML exactly, unchanged.
        assertEquals(serverRule.server.data.money.exam_schedule, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position, false); // the one-argument form is the host's, with no row view
        // Laying out the spinner lets it settle the new selection and post its item-selected
        // callback, which idling the main looper then runs.
        spinner.measure(0, 0);
        spinner.layout(0, 0, 500, 100);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void foodScheduleChoosesFoodsPerWeekdayAndShowsAndRemovesThem() {
        serverRule.login("sokha", "sokha123");
        FoodScheduleActivity food = ServerRule.fromMoreGrid(14, FoodScheduleActivity.class);
        Spinner days = food.findViewById(R.id.spinner_Days);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Monday: (2+5)%7 = 0; Sunday: (1+5)%7 =
        // 6; Saturday: (7+5)%7 = 5.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday = 0
        assertEquals(today, days.getSelectedItemPosition());
        Spinner category = food.findViewById(R.id.spinner_category);
        // The food categories load from the server, and two are expected.
        ServerRule.await(() -> category.getAdapter() != null && category.getAdapter().getCount() == 2);
        ServerRule.awaitQuiet(); // today's foods come first: their answer and next page must not land on Monday's list
        choose(days, 0);
        RecyclerView meals = food.findViewById(R.id.cylProduct);
        ServerRule.awaitQuiet();
        // Monday has 3 foods. One is already chosen, so its label reads "Selected", while the
        // others read "Select".
        assertEquals(3, meals.getAdapter().getItemCount());
        assertEquals("Noodle soup", text(row(meals, 1), R.id.txProductName));
        assertEquals("Selected", text(row(meals, 1), R.id.btnStatus));
        assertEquals("Select", text(row(meals, 0), R.id.btnStatus));
        // Tapping Select sends the choice, and the label turns to "Selected" once the answer
        // arrives.
        row(meals, 0).findViewById(R.id.btnStatus).performClick();
        ServerRule.await(() -> text(row(meals, 0), R.id.btnStatus).equals("Selected"));

        // The show action opens the list of foods already chosen.
        shadowOf(food).clickMenuItem(R.id.action_show);
        ShowFoodActivity chosen = ServerRule.next(food, ShowFoodActivity.class);
        ServerRule.awaitQuiet();
        choose(chosen.findViewById(R.id.spinner_Days), 0);
        RecyclerView list = chosen.findViewById(R.id.cylProduct);
        ServerRule.awaitQuiet();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Noodle soup", text(row(list, 0), R.id.txProductName));
        // Tapping the status of a chosen food removes it, so the list drops from 2 rows to 1.
        row(list, 0).findViewById(R.id.btnStatus).performClick();
        ServerRule.awaitQuiet();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Fried rice", text(row(list, 0), R.id.txProductName));
        // Tuesday, index 1, has no chosen foods, so the list is emptied and the no-data toast is
        // shown.
        choose(chosen.findViewById(R.id.spinner_Days), 1);
        ServerRule.awaitQuiet();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(chosen.getString(R.string.no_data_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myQrCodeEncodesTheFamilyCode() throws Exception {
        serverRule.login("sokha", "sokha123");
        MyQRCode qr = ServerRule.fromMoreGrid(15, MyQRCode.class);
        // The QR image is expected to be a BitmapDrawable, and the cast fails otherwise.
        Bitmap image = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.mGenerateQRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // getPixels fills the array with ARGB values row by row, using the width as the stride.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // ZXing turns the ARGB pixels into luminance, HybridBinarizer makes them black and white,
        // and QRCodeReader decodes the result. decode throws if no code is found, which is why the
        // test declares Exception.
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        assertEquals("FAM-0101", new QRCodeReader().decode(bits).getText());
    }

    /** The stand-in server's handlers by path, to give answers its seed can't. */
    @SuppressWarnings("unchecked")
    private Map<String, SchoolServer.Handler> routes() throws Exception {
        // The route map is a private field, so it is opened by reflection. A put into it replaces
        // the handler for a path on this rule's server.
        Field routes = SchoolServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        // The unchecked cast assumes the field holds a Map keyed by request path.
        return (Map<String, SchoolServer.Handler>) routes.get(serverRule.server);
    }

    @Test
    public void eatingReportRefreshedToAnEmptyListClearsItsRows() throws Exception {
        serverRule.login("sokha", "sokha123");
        EatingReportActivity children = ServerRule.fromMoreGrid(12, EatingReportActivity.class);
        RecyclerView list = awaitRows(children.getWindow().getDecorView(), R.id.rcyList, 2);
        // The first load must be complete before the handler is swapped, or its answer could come
        // from the new handler.
        ServerRule.awaitQuiet();
        // From now on the children list answers with an empty listStudent array.
        routes().put("family/list_student_family", req -> SchoolServer.obj("listStudent", new ArrayList<>()));
        // onRefresh is called directly, as a pull to refresh would call it.
        children.onRefresh();
        ServerRule.awaitQuiet();
        // The old rows must be cleared, not kept, when the refreshed list is empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void paymentBearsAnAnswerWithoutItsClassListAndReusedRowsShowTheirOwnData() throws Exception {
        serverRule.login("sokha", "sokha123");
        // The class request now gets an answer without the class list.
        routes().put("family/student_class", req -> SchoolServer.obj());
        // The activity is built directly, without the grid, so its first load uses the replaced
        // handler.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        ServerRule.awaitQuiet();
        View next = fragment(payment, PaymentFragment.class).requireView();
        // The next-payment list stays empty and the screen does not fail.
        assertEquals(0, ((RecyclerView) next.findViewById(R.id.rcyList)).getAdapter().getItemCount());

        ViewGroup parent = payment.findViewById(android.R.id.content);
        // unpaid gets no amount, and paid gets one.
        PayItemData unpaid = new PayItemData(), paid = new PayItemData();
        paid.setAmount("950.00 $");
        PaymentItemAdapter items = new PaymentItemAdapter(new ArrayList<>(List.of(unpaid, paid)));
        RecyclerView.ViewHolder item = items.createViewHolder(parent, 0);
        // One holder is bound to the unpaid item and then to the paid one. The amount must show
        // again afterwards, so each bind sets the visibility for its own item.
        items.bindViewHolder(item, 0);
        items.bindViewHolder(item, 1);
        assertEquals(View.VISIBLE, item.itemView.findViewById(R.id.tvamount).getVisibility());

        PaymentItem bus = new PaymentItem();
        bus.setPaymentType("School bus");
        bus.setData(new ArrayList<>(List.of(paid)));
        // The second group has no type and no items.
        PaymentAdapter groups = new PaymentAdapter(payment, new ArrayList<>(List.of(bus, new PaymentItem())));
        RecyclerView.ViewHolder group = groups.createViewHolder(parent, 0);
        groups.bindViewHolder(group, 0);
        // After the bus group, the same holder is bound to the empty group. Its title must be
        // hidden and its nested list must have no adapter, so nothing carries over from the bus
        // group.
        groups.bindViewHolder(group, 1);
        assertEquals(View.GONE, group.itemView.findViewById(R.id.tvTitlePayment).getVisibility());
        assertNull(((RecyclerView) group.itemView.findViewById(R.id.rcPaymentItem)).getAdapter());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void leaveListBearsFailedAndEmptyPagesAndReusedRowsAndTheFormTellsASendWithoutNetwork() throws Exception {
        serverRule.login("sokha", "sokha123");
        LeaveRequestActivity leave = openLeaveFromPush();
        ListReqeustLeaveFormFragment listed = fragment(leave, ListReqeustLeaveFormFragment.class);
        RecyclerView list = awaitRows(listed.requireView(), R.id.rcyList, 10);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder is created directly so it can be bound to two different rows in turn.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(list, adapter.getItemViewType(0));
        // Row 1 is approved and can be tapped, and row 0 is pending. Binding row 0 after row 1
        // must remove the listener that row 1 set.
        adapter.bindViewHolder(reused, 1);
        assertEquals("Approved", text(reused.itemView, R.id.tvAdminApprove));
        assertTrue(reused.itemView.hasOnClickListeners());
        adapter.bindViewHolder(reused, 0);
        assertEquals("Pending", text(reused.itemView, R.id.tvAdminApprove));
        assertFalse(reused.itemView.hasOnClickListeners());

        Map<String, SchoolServer.Handler> routes = routes();
        // The seeded handler is kept so that the first page can still be answered through it.
        SchoolServer.Handler leaves = routes.get("family/list_student_permission");
        routes.put("family/list_student_permission", req -> {
            // Pages after the first now fail on the server. Scrolling to the end must leave the 10
            // rows in place.
            if (req.intParam("offset", 1) > 1) throw new IllegalStateException("later pages fail");
            return leaves.handle(req);
        });
        row(list, 9);
        ServerRule.awaitQuiet();
        assertEquals(10, adapter.getItemCount());

        // Later pages now get an answer without any rows.
        routes.put("family/list_student_permission", req -> req.intParam("offset", 1) > 1 ? SchoolServer.obj() : leaves.handle(req));
        // The refresh reloads the first page. The scroll then asks for the empty second page, and
        // the count stays at 10.
        listed.onRefresh();
        ServerRule.awaitQuiet();
        row(list, 9);
        ServerRule.awaitQuiet();
        assertEquals(10, adapter.getItemCount());

        ReqeustLeaveFormFragment form = fragment(leave, ReqeustLeaveFormFragment.class);
        pickDate(form, R.id.txtStartDate, 2024, 5, 12);
        pickDate(form, R.id.toDataListner, 2024, 5, 14);
        // With the server stopped, the send cannot connect. The form shows "connectionError" and
        // the activity stays open.
        serverRule.server.stop();
        form.requireView().findViewById(R.id.btnSendRequest).performClick();
        ServerRule.await(() -> "connectionError".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(leave.isFinishing());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void balanceReusedRowsKeepOneDividerAndTheirColourAndLateOrOfflineFailuresAreBorne() throws Exception {
        serverRule.login("sokha", "sokha123");
        BalanceActivity balance = ServerRule.fromMoreGrid(10, BalanceActivity.class);
        row(awaitRows(balance.getWindow().getDecorView(), R.id.rcyList, 3), 1).performClick();
        BalanceTransaction transactions = ServerRule.next(balance, BalanceTransaction.class);
        RecyclerView days = awaitRows(transactions.getWindow().getDecorView(), R.id.rcyList, 2);
        RecyclerView.Adapter dayAdapter = days.getAdapter();
        // A holder of day row 1's type is created and bound twice to the same row.
        RecyclerView.ViewHolder day = dayAdapter.createViewHolder(days, dayAdapter.getItemViewType(1));
        dayAdapter.bindViewHolder(day, 1);
        dayAdapter.bindViewHolder(day, 1);
        RecyclerView items = day.itemView.findViewById(R.id.rcItemDetail);
        // Rebinding must not add another divider, so exactly one decoration remains.
        assertEquals(1, items.getItemDecorationCount());
        RecyclerView.Adapter itemAdapter = items.getAdapter();
        // The holder is bound to transaction 0 and then to transaction 1. Its amount colour must
        // match a fresh holder's, so no colour is left over from transaction 0.
        RecyclerView.ViewHolder item = itemAdapter.createViewHolder(items, 0);
        itemAdapter.bindViewHolder(item, 0);
        itemAdapter.bindViewHolder(item, 1);
        RecyclerView.ViewHolder fresh = itemAdapter.createViewHolder(items, 0);
        assertEquals(((TextView) fresh.itemView.findViewById(R.id.tvAmountCash)).getCurrentTextColor(),
                ((TextView) item.itemView.findViewById(R.id.tvAmountCash)).getCurrentTextColor());

        // The detail request waits 300 ms and then fails, so the failure arrives after the dialog
        // is closed.
        routes().put("family/getbalancetransaction_detail", req -> {
            Thread.sleep(300);
            throw new IllegalStateException("detail fails after the dialog is gone");
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // taps within a second of the clock's start are ignored
        // The first transaction of day row 1 is tapped to open its detail dialog.
        row(row(days, 1).findViewById(R.id.rcItemDetail), 0).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is dismissed, and pending transactions are run at once, so it is gone before
        // the failing answer comes back.
        fragment(transactions, DailogFragmentBalance.class).dismiss();
        transactions.getSupportFragmentManager().executePendingTransactions();
        ServerRule.awaitQuiet();
        // The late failure must not finish the transaction screen.
        assertFalse(transactions.isFinishing());

        ActivitySaveEatingSchedule budget = openBudget(balance);
        EditText allDay = budget.findViewById(R.id.edAllDay);
        ServerRule.await(() -> allDay.getText().toString().equals("3"));
        // The server stops after the budget has loaded, so the send cannot connect. The screen
        // shows "connectionError" and stays open.
        serverRule.server.stop();
        sendButton(budget).performClick();
        ServerRule.await(() -> "connectionError".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(budget.isFinishing());
    }
}
